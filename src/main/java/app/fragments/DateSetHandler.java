/*
 * Writes a date picked in the start-date dialog into the click listener's calendar, stores the
 * fragment's formatted start date, and updates the static from-date text view in
 * TransactionHistoryFragment.DateDialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    final DateFieldClickListener clickListener;

    DateSetHandler(DateFieldClickListener dateFieldClickListener) {
        this.clickListener = dateFieldClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; monthOfYear is zero-based, as
        // Calendar expects.
        this.clickListener.calendar.set(1, year);
        this.clickListener.calendar.set(2, monthOfYear);
        this.clickListener.calendar.set(5, dayOfMonth);
        this.clickListener.fragment.startDate = this.clickListener.fragment.formatFromDate(this.clickListener.calendar);
        TransactionHistoryFragment.DateDialog.fromDateText.setText(this.clickListener.fragment.fromDisplayDate);
    }
}
