/*
 * Opens a date picker when the date row is tapped, after hiding the soft keyboard, seeded with the
 * year, month and day given at construction. The chosen date goes to a DateSetListener, which
 * reaches the fragment and calendar through the fields kept here.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class DatePickerClickListener implements View.OnClickListener{
    final DaybookFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DatePickerClickListener(DaybookFragment daybookFragment,Calendar calendar,int year, int month, int date) {
        fragment = daybookFragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = date;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils.hideKeyboard(fragment.requireActivity());

        DateSetListener dateSetListener = new DateSetListener(this);


        DatePickerDialog dpDialog = new DatePickerDialog(fragment.getActivity(), R.style.DialogTheme, dateSetListener, year, month, day);

        dpDialog.show();
        dpDialog.setCancelable(true);
    }
}
