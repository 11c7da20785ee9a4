/*
 * Opens the To date picker when its row in the date filter dialog is tapped, hiding the soft
 * keyboard first; the picked date is then handled by a ToDateSetListener5 that reads this
 * listener's calendar and fragment.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class ToDateClickListener5 implements View.OnClickListener {
    final ReceivePaymentFragment fragment;
    /**
     * Calendar the set listener writes the picked date into before the fragment formats it.
     */
    final Calendar calendar;
    /**
     * Start date for the picker, with month zero-based as in Calendar; these are fixed at
     * construction, so the picker opens on this date every time, not on the last date picked.
     */
    final int year;
    final int month;
    final int day;

    ToDateClickListener5(ReceivePaymentFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(fragment.requireActivity());
        ToDateSetListener5 date = new ToDateSetListener5(this);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(),
                R.style.DialogTheme, date, this.year, this.month, this.day);
        datePickerDialog.show();
    }
}
