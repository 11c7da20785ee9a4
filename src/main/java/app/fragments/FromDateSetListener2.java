/*
 * Writes the date picked in the start-date dialog into the click listener's Calendar. It then lets
 * ProfitReportFragment2 reformat that Calendar and shows the display form in
 * DateRangeDialog.fromDateText.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final
    FromDateClickListener2 clickListener;

    FromDateSetListener2(FromDateClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // formatFromDate sets fromDisplayDate as a side effect, so it must run before the next
        // line reads it.
        ProfitReportFragment2.fromDate = clickListener.fragment.formatFromDate(clickListener.calendar);
        ProfitReportFragment2.DateRangeDialog.fromDateText.setText(clickListener.fragment.fromDisplayDate);
    }
}
