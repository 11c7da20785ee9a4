/*
 * Applies a date chosen in the picker to the daybook fragment. It writes the date into the shared
 * calendar, then refreshes the fragment's date label and selection counter. When a network
 * connection exists it reloads the daybook; otherwise it shows a snackbar. All state it changes
 * lives on the fragment and calendar reached through the DatePickerClickListener.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.app.mobipaisa.Activity.Dashboard;

import java.util.Calendar;

import utils.NetworkUtils;
import utils.SnackbarUtil;

class DateSetListener implements DatePickerDialog.OnDateSetListener{
    final DatePickerClickListener listener;

    DateSetListener(DatePickerClickListener datePickerClickListener) {
        listener = datePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

        listener.calendar.set(Calendar.YEAR, i);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged; March
        // arrives as 2.
        listener.calendar.set(Calendar.MONTH, i1);
        listener.calendar.set(Calendar.DAY_OF_MONTH, i2);

        // Besides returning the dd-MMM label, formatSelectedDate also sets the fragment's apiDate,
        // which the fetchDaybook call below sends.
        listener.fragment.selectedDate = listener.fragment.formatSelectedDate(listener.calendar);

        listener.fragment.selectionCount = listener.fragment.selectionCount + 1;

        listener.fragment.dateLayout.setVisibility(View.GONE);
        listener.fragment.dateTextLayout.setVisibility(View.VISIBLE);

        listener.fragment.dateText.setText("Date : " + listener.fragment.selectedDate);

        listener.fragment.countText.setText(String.valueOf(listener.fragment.selectionCount));

        boolean networkStatus = NetworkUtils.isConnected(listener.fragment.getActivity());
        if (networkStatus) {

            listener.fragment.progressDialog.show();
            listener.fragment.fetchDaybook();

        } else {

            String message = "No Internet Connection";
            SnackbarUtil.show(Dashboard.rootLayout, message, listener.fragment.requireActivity());
        }


    }
}
