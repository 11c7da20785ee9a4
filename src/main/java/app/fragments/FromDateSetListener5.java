/*
 * Takes the date picked in the From picker, writes it into the click listener's calendar and has
 * the fragment format it, then shows the long form in the date dialog's From label.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FromDateSetListener5 implements DatePickerDialog.OnDateSetListener {
    final FromDateClickListener5 clickListener;

    FromDateSetListener5(FromDateClickListener5 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 1, 2 and 5 are Calendar's YEAR, MONTH and DAY_OF_MONTH fields; monthOfYear is
        // zero-based, as Calendar.MONTH is.
        this.clickListener.calendar.set(1, year);
        this.clickListener.calendar.set(2, monthOfYear);
        this.clickListener.calendar.set(5, dayOfMonth);
        // formatFromDate also sets fromDateText and fromApiDate, so the label below must be set
        // after this call.
        this.clickListener.fragment.fromDate = this.clickListener.fragment.formatFromDate(this.clickListener.calendar);
        ReceivePaymentFragment.DateDialog.fromDateLabel.setText(this.clickListener.fragment.fromDateText);
    }
}
