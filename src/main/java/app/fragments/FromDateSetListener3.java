/*
 * Applies a picked start date: it writes the date into the click listener's calendar, turns it
 * into request and display strings, and shows the display form in the filter dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    final FromDateClickListener3 clickListener;

    FromDateSetListener3(FromDateClickListener3 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        clickListener.calendar.set(Calendar.YEAR,year);
        clickListener.calendar.set(Calendar.MONTH,month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH,day);

        FromDateClickListener3 listener = clickListener;
        // formatFromDate sets fragment.fromDisplay, so it must run before the next line reads that
        // field.
        ProfitReportFragment3.fromDate = listener.fragment.formatFromDate(listener.calendar);
        ProfitReportFragment3.DateFilterDialog.fromDateText.setText(clickListener.fragment.fromDisplay);

    }
}
