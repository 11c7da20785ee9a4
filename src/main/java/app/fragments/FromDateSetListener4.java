/*
 * Writes a date picked for the start of the range into the click listener's calendar, has the
 * fragment format it, and shows the long form in the date-range dialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener4 implements DatePickerDialog.OnDateSetListener
{
    final FromDateClickListener4 clickListener;

    FromDateSetListener4(FromDateClickListener4 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        clickListener.c.set(Calendar.YEAR,year);
        clickListener.c.set(Calendar.MONTH,month);
        clickListener.c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        // formatFromDate sets fromDisplayDate and fromApiDate as side effects, so it must run
        // before fromDisplayDate is read on the next line.
        clickListener.fragment.fromDate= clickListener.fragment.formatFromDate(clickListener.c);
        PaymentRequestFragment.DateRangeDialog.fromDateText.setText(clickListener.fragment.fromDisplayDate);

    }
}
