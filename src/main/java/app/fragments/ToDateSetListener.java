/*
 * Takes the end date chosen in the picker and stores it in the click listener's Calendar. It then
 * has the fragment format it and shows the label in the range dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener
{

    final ToDateClickListener clickListener;

    ToDateSetListener(ToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged.
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ProfitReportFragment.toDate= clickListener.fragment.formatToDate(clickListener.calendar);
        ProfitReportFragment.DateRangeDialog.toDateText.setText(clickListener.fragment.toDateLabel);
    }
}
