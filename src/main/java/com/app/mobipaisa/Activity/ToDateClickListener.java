/*
 * Opens a date picker for the end of the range, seeded with the year, month and day fixed at
 * construction, and gives it a ToDateSetListener that writes the chosen day back into the
 * activity.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class ToDateClickListener implements View.OnClickListener {

    /**
     * The set listener reads these fields to reach the activity and the calendar it updates.
     */
    final DMT_transactionHistory activity;
    final int day,month,year;
    final Calendar calendar;

    ToDateClickListener(DMT_transactionHistory activity,Calendar calendar,int year,int month,int day)
    {
        this.calendar = calendar;
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(activity);
        ToDateSetListener listener = new ToDateSetListener(this);
        DatePickerDialog dialog = new DatePickerDialog(activity,R.style.DialogTheme,listener,year,month,day);
        dialog.show();
    }
}
