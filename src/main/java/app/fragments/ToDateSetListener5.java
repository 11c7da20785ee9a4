/*
 * Takes the date picked in the To picker, writes it into the click listener's calendar and has the
 * fragment format it, then shows the long form in the date dialog's To label.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ToDateSetListener5 implements DatePickerDialog.OnDateSetListener {
    final ToDateClickListener5 clickListener;

    ToDateSetListener5(ToDateClickListener5 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 1, 2 and 5 are Calendar's YEAR, MONTH and DAY_OF_MONTH fields; monthOfYear is
        // zero-based, as Calendar.MONTH is.
        this.clickListener.calendar.set(1, year);
        this.clickListener.calendar.set(2, monthOfYear);
        this.clickListener.calendar.set(5, dayOfMonth);
        // formatToDate also sets toDateText and toApiDate, so the label below must be set after
        // this call.
        this.clickListener.fragment.toDate = this.clickListener.fragment.formatToDate(this.clickListener.calendar);
        ReceivePaymentFragment.DateDialog.toDateLabel.setText(this.clickListener.fragment.toDateText);
    }
}
