/*
 * Opens a date picker for the end of the date range when its view is tapped, after hiding the soft
 * keyboard. The picked date goes to a ToDateSetListener4, which reads this listener's fragment and
 * calendar fields.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.app.mobipaisa.R;

import java.util.Calendar;

import utils.NetworkUtils;

class ToDateClickListener4 implements View.OnClickListener
{
    final PaymentRequestFragment fragment;
    final Calendar c;
    final int year;
    final int month;
    final int day;

    ToDateClickListener4(PaymentRequestFragment fragment, Calendar c, int year, int month, int day) {
        this.fragment = fragment;
        this.c = c;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(fragment.getActivity());
        ToDateSetListener4 dateSetListener=new ToDateSetListener4(this);
        // The picker always opens at the year, month and day given at construction, not at the
        // last date stored in c, because those three fields are final.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), R.style.DialogTheme,dateSetListener, year, month, day);
        datePickerDialog.show();
    }
}
