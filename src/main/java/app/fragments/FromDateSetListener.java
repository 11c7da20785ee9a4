/*
 * Takes the start date chosen in the picker and stores it in the click listener's Calendar. It
 * then has the fragment format it and shows the label in the range dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final FromDateClickListener clickListener;

    FromDateSetListener(FromDateClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged.
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ProfitReportFragment.fromDate= clickListener.fragment.formatFromDate(clickListener.calendar);
        ProfitReportFragment.DateRangeDialog.fromDateText.setText(clickListener.fragment.fromDateLabel);
    }
}
