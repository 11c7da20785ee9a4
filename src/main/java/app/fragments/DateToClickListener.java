/*
 * Opens a date picker for the end of the date range, first hiding the soft keyboard. The chosen
 * date goes to DateToSetListener, which reaches the fragment and calendar through this object's
 * fields.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class DateToClickListener implements View.OnClickListener{
    final RechargeHistoryFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DateToClickListener(RechargeHistoryFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {

        NetworkUtils.hideKeyboard(this.fragment.requireActivity());

        DatePickerDialog.OnDateSetListener dateSetListener = (new DateToSetListener(this));

        // The picker opens on the day fixed at construction, not on the calendar's latest value,
        // so reopening does not start from the last pick.
        new DatePickerDialog(this.fragment.getActivity(), R.style.DialogTheme,dateSetListener,this.year, this.month, this.day).show();
    }
}
