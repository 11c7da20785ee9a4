/*
 * Stores the start date chosen in the picker into the shared Calendar and the activity's from-date
 * fields, then shows it in the range dialog.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class LedgerFromDateSetListener implements DatePickerDialog.OnDateSetListener{

    final LedgerFromDateClickListener clickListener;

    LedgerFromDateSetListener(final LedgerFromDateClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // formatFromDate also sets fromDisplayText and fromApiDate, so it must run before the next
        // line reads fromDisplayText.
        clickListener.activity.fromDate = clickListener.activity.formatFromDate(clickListener.calendar);
        dmt_ledger.DateRangeDialog.fromDateText.setText(clickListener.activity.fromDisplayText);
    }
}
