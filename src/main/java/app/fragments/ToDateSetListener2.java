/*
 * Writes the date picked in the end-date dialog into the click listener's Calendar. It then lets
 * ProfitReportFragment2 reformat that Calendar and shows the display form in
 * DateRangeDialog.toDateText.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final
    ToDateClickListener2 clickListener;

    ToDateSetListener2(ToDateClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // formatToDate sets toDisplayDate as a side effect, so it must run before the next line
        // reads it.
        ProfitReportFragment2.toDate = clickListener.fragment.formatToDate(clickListener.calendar);
        ProfitReportFragment2.DateRangeDialog.toDateText.setText(clickListener.fragment.toDisplayDate);
    }
}
