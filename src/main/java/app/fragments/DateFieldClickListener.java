/*
 * Opens a themed date picker for the start date when its field is tapped, hiding the keyboard
 * first. The dialog is seeded with the stored year, month and day. The chosen date is handled by a
 * DateSetHandler, which reads this listener's fragment and calendar fields.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import utils.NetworkUtils;
import com.app.mobipaisa.R;

import java.util.Calendar;

class DateFieldClickListener implements View.OnClickListener {
    final TransactionHistoryFragment fragment;
    /**
     * Shared with DateSetHandler, which writes the picked date into it; the year, month and day
     * below only seed the dialog and are never updated.
     */
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DateFieldClickListener(TransactionHistoryFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(this.fragment.getActivity());
        DatePickerDialog.OnDateSetListener listener = new DateSetHandler(this);
        new DatePickerDialog(this.fragment.getContext(),
                R.style.DialogTheme,
                listener,
                this.year,
                this.month,
                this.day).show();
    }
}
