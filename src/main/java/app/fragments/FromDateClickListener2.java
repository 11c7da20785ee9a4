/*
 * Opens a themed DatePickerDialog for the report's start date after hiding the keyboard. It holds
 * the fragment and the Calendar that FromDateSetListener2 later writes. The picker always opens on
 * the year, month and day given at construction, not on the last date picked.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;
import utils.NetworkUtils;

import java.util.Calendar;

class FromDateClickListener2 implements View.OnClickListener {
    final ProfitReportFragment2 fragment;
    final
    Calendar calendar;
    /**
     * month is zero-based, as in Calendar.MONTH.
     */
    final int year;
    final int month;
    final int day;

    FromDateClickListener2(ProfitReportFragment2 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(fragment.requireActivity());
        FromDateSetListener2 setListener =
                new FromDateSetListener2(this);

        DatePickerDialog dpd = new DatePickerDialog(fragment.getActivity(), R.style.DialogTheme, setListener, year, month, day);

        dpd.show();
    }
}
