/*
 * Writes the end date picked in the dialog into its own calendar, stores the fragment's short
 * label and request date through formatToDate, and shows the longer display form in the date
 * dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateToSetListener implements DatePickerDialog.OnDateSetListener{
    final DateToClickListener clickListener;

    DateToSetListener(DateToClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int yy, int mm, int dd) {
        clickListener.calendar.set(Calendar.YEAR, yy);
        clickListener.calendar.set(Calendar.MONTH, mm);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dd);

        // formatToDate sets toDisplay as a side effect, so it must run before the text is set
        // below.
        clickListener.fragment.toDate = clickListener.fragment.formatToDate(clickListener.calendar);
        RechargeHistoryFragment.DateDialog.toDateText.setText(clickListener.fragment.toDisplay);
    }
}
