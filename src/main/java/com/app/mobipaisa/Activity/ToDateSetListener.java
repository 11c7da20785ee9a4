/*
 * Receives the picked end date, stores it in the shared calendar, and lets formatToDate set
 * toDate, toDisplayDate and toDateParam before the long text is shown in the date dialog.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener
{

    private final ToDateClickListener clickListener;

    ToDateSetListener(ToDateClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // DatePicker months are zero-based, like Calendar.MONTH, so they are copied unchanged.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        clickListener.activity.toDate = clickListener.activity.formatToDate(clickListener.calendar);
        DMT_transactionHistory.DateRangeDialog.toDayText.setText(clickListener.activity.toDisplayDate);
    }

}
