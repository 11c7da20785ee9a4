/*
 * Applies a picked end date: it writes the date into the click listener's calendar, turns it into
 * request and display strings, and shows the display form in the filter dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener3 implements DatePickerDialog.OnDateSetListener {
    final ToDateClickListener3 clickListener;

    ToDateSetListener3(ToDateClickListener3 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        clickListener.calendar.set(Calendar.YEAR,year);
        clickListener.calendar.set(Calendar.MONTH,month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH,day);

        ToDateClickListener3 listener = clickListener;
        // formatToDate sets fragment.toDisplay, so it must run before the next line reads that
        // field.
        ProfitReportFragment3.toDate = listener.fragment.formatToDate(listener.calendar);
        ProfitReportFragment3.DateFilterDialog.toDateText.setText(clickListener.fragment.toDisplay);
    }
}
