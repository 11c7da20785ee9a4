package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;
import utils.NetworkUtils;

import java.util.Calendar;

/**
 * Counterpart of FromDateClickListener2 for the end date. The picker always opens on the date it
 * was built with, not on the last date picked.
 */
class ToDateClickListener2 implements View.OnClickListener {
    final ProfitReportFragment2 fragment;
    final
    Calendar calendar;
    /**
     * These three never change, and a pick updates only calendar, so every click reopens the
     * picker at the construction date.
     */
    final int year;
    final int month;
    final int day;

    ToDateClickListener2(ProfitReportFragment2 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // requireActivity throws if the fragment is no longer attached, so a late click fails here
        // before any dialog is built.
        NetworkUtils.hideKeyboard(fragment.requireActivity());
        ToDateSetListener2 setListener =
                new ToDateSetListener2(this);

        // The month is zero-based, as in Calendar, so it passes through unchanged.
        DatePickerDialog dpd = new DatePickerDialog(fragment.getActivity(), R.style.DialogTheme, setListener, year, month, day);

        dpd.show();
    }
}
