/*
 * Writes a date picked in the end-date dialog into the click listener's calendar, stores the
 * fragment's formatted end date, and updates the static to-date text view in
 * TransactionHistoryFragment.DateDialog.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SecondDateSetHandler implements DatePickerDialog.OnDateSetListener {
    final SecondDateFieldClickListener clickListener;

    SecondDateSetHandler(SecondDateFieldClickListener secondDateFieldClickListener) {
        this.clickListener = secondDateFieldClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; monthOfYear is zero-based,
        // matching Calendar's months.
        this.clickListener.calendar.set(1, year);
        this.clickListener.calendar.set(2, monthOfYear);
        this.clickListener.calendar.set(5, dayOfMonth);
        this.clickListener.fragment.endDate = this.clickListener.fragment.formatToDate(this.clickListener.calendar);
        TransactionHistoryFragment.DateDialog.toDateText.setText(this.clickListener.fragment.toDisplayDate);
    }
}
