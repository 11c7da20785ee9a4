/*
 * Writes a date picked for the end of the range into the click listener's calendar, has the
 * fragment format it, and shows the long form in the date-range dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener4 implements DatePickerDialog.OnDateSetListener
{
    final ToDateClickListener4 clickListener;

    ToDateSetListener4(ToDateClickListener4 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        clickListener.c.set(Calendar.YEAR,year);
        clickListener.c.set(Calendar.MONTH,month);
        clickListener.c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        // formatToDate sets toDisplayDate and toApiDate as side effects, so it must run before
        // toDisplayDate is read on the next line.
        clickListener.fragment.toDate= clickListener.fragment.formatToDate(clickListener.c);
        PaymentRequestFragment.DateRangeDialog.toDateText.setText(clickListener.fragment.toDisplayDate);
    }
}
