/*
 * Receives the picked start date, stores it in the shared calendar, and lets formatFromDate set
 * fromDate, fromDisplayDate and fromDateParam before the long text is shown in the date dialog.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{

    private final FromDateClickListener clickListener;
    FromDateSetListener(FromDateClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // DatePicker months are zero-based, like Calendar.MONTH, so they are copied unchanged.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        clickListener.activity.fromDate = clickListener.activity.formatFromDate(clickListener.calendar);
        DMT_transactionHistory.DateRangeDialog.fromDayText.setText(clickListener.activity.fromDisplayDate);
    }

}
