/*
 * Opens a date picker for the end of the report range, seeded with the day given at construction.
 * The chosen date goes to ToDateSetListener3, which reads this object's fragment and calendar.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import utils.NetworkUtils;

import com.app.mobipaisa.R;

import java.util.Calendar;

class ToDateClickListener3 implements View.OnClickListener {
    final ProfitReportFragment3 fragment;
    final Calendar calendar;
    /**
     * Month is zero-based, as both Calendar.MONTH and DatePickerDialog expect, so it is passed
     * through unchanged.
     */
    final int year, month, day;

    ToDateClickListener3(ProfitReportFragment3 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils.hideKeyboard(fragment.getActivity());
        DatePickerDialog.OnDateSetListener listener = new ToDateSetListener3(this);
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
