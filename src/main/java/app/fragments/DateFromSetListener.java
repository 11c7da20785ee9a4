/*
 * Writes the start date picked in the dialog into the shared calendar, stores the fragment's short
 * label and request date through formatFromDate, and shows the longer display form in the date
 * dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateFromSetListener implements DatePickerDialog.OnDateSetListener{
    final DateFromClickListener clickListener;

    DateFromSetListener(DateFromClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int yy, int mm, int dd) {
        clickListener.calendar.set(Calendar.YEAR, yy);
        // Picker months are zero-based like Calendar.MONTH, so mm is stored unchanged; 0 is
        // January.
        clickListener.calendar.set(Calendar.MONTH, mm);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dd);

        // This must run before the next line because formatFromDate sets fromDisplay as a side
        // effect.
        clickListener.fragment.fromDate = clickListener.fragment.formatFromDate(clickListener.calendar);
        RechargeHistoryFragment.DateDialog.fromDateText.setText(clickListener.fragment.fromDisplay);
    }
}
