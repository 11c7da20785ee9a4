/*
 * Stores the end date chosen in the picker into the shared Calendar and the activity's to-date
 * fields, then shows it in the range dialog.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class LedgerToDateSetListener implements DatePickerDialog.OnDateSetListener{

    final LedgerToDateClickListener clickListener;

    LedgerToDateSetListener(final LedgerToDateClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        clickListener.calendar.set(Calendar.YEAR, year);
        // Picker months are zero-based like Calendar.MONTH, so the value goes in unchanged.
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // This call also sets toDisplayText, which is read just below, and toApiDate, which is
        // sent with the next ledger request.
        clickListener.activity.toDate = clickListener.activity
                .formatToDate(clickListener.calendar);
        dmt_ledger.DateRangeDialog.toDateText
                .setText(clickListener.activity.toDisplayText);
    }
}
