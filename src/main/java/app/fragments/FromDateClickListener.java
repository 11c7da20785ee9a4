/*
 * Opens a date picker for the report's start date and passes the chosen date to a
 * FromDateSetListener, which writes it back through the fragment.
 */
package app.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import utils.NetworkUtils;

import java.util.Calendar;

class FromDateClickListener implements View.OnClickListener
{

    final ProfitReportFragment fragment;
    final Calendar calendar;
    /**
     * These are fixed at construction, so every click reopens the picker at this date rather than
     * at the last date chosen.
     */
    final int year,month,day;

    FromDateClickListener(ProfitReportFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        Activity activity=fragment.getActivity();
        // The keyboard is hidden first so it does not cover the picker.
        NetworkUtils.hideKeyboard(activity);
        FromDateSetListener fromDateListener=new FromDateSetListener(this);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, fromDateListener,
                year, month, day);
        datePickerDialog.show();
    }
}
