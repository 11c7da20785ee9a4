/*
 * Opens a themed date picker for the ledger's start date, hiding the keyboard first. The picker's
 * callback, LedgerFromDateSetListener, reads this listener's Calendar and activity to store the
 * chosen date.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class LedgerFromDateClickListener implements View.OnClickListener {

    final dmt_ledger activity;
    final Calendar calendar;
    /**
     * These are fixed at construction, so the picker always reopens on this date rather than on
     * the last one picked.
     */
    final int year;
    final int month;
    final int day;

    LedgerFromDateClickListener(final dmt_ledger activity,
                                 final Calendar calendar,
                                 final int year,
                                 final int month,
                                 final int day) {
        this.activity = activity;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }


    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(activity);
        DatePickerDialog datePicker = new DatePickerDialog(activity, R.style.DialogTheme,
                new LedgerFromDateSetListener(this), year, month,
                day);
        datePicker.show();
    }
}
