/*
 * Binds a list of payment-request records to RecyclerView rows. onCreateViewHolder inflates the
 * row layout into a PaymentRequestViewHolder that caches its text views, and onBindViewHolder
 * fills them from the record at the given position. The request date and the approval date both
 * pass through formatDate and formatTime, which turn epoch-second strings into "date | time" text
 * and fall back to the current time when a string will not parse. The status label is coloured
 * according to its value.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getpaymentreqres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;

public class PaymentRequestAdapter2 extends RecyclerView.Adapter<PaymentRequestAdapter2.PaymentRequestViewHolder> {
    /**
     * Held per instance and read on every bind. The reference is stored without a copy, so later
     * changes to the list show once the caller notifies the adapter.
     */
    List<getpaymentreqres_dto.Record> records;
    Context context;


    public PaymentRequestAdapter2(Context c, List<getpaymentreqres_dto.Record> getpaymentreqres) {
        context = c;
        records = getpaymentreqres;
    }
    @Override
    public int getItemCount() {
        return records.size();
    }

    public class PaymentRequestViewHolder extends RecyclerView.ViewHolder {

        TextView transactionIdText;
        TextView dateText;
        TextView requestToText;
        TextView responseTimeText;
        TextView statusText;
        TextView referenceIdText;
        TextView amountText;



        public PaymentRequestViewHolder(View view) {
            super(view);
            transactionIdText = view.findViewById(R.id.tid);
            dateText = view.findViewById(R.id.date);
            requestToText = view.findViewById(R.id.ref_to);
            responseTimeText = view.findViewById(R.id.res_time);
            statusText = view.findViewById(R.id.status);
            referenceIdText = view.findViewById(R.id.rid);
            amountText = view.findViewById(R.id.amt);


        }
    }
    public String formatDate(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try{
            // Seconds are scaled to milliseconds, so "90" becomes 90000. Long.parseLong throws
            // NumberFormatException for both null and "", so a missing date is shown as the
            // current time.
            cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        }catch (NumberFormatException e){
            // Unparsable timestamp: keep the current time
        }
        String date;
        // Gives a two-digit day, the full month name and a four-digit year, joined by hyphens.
        date = DateFormat.format("dd-MMMM-yyyy", cal).toString();


        return date;
    }

    public String formatTime(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try{
            cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        }catch (NumberFormatException e){
            // Unparsable timestamp: keep the current time
        }
        String time;
        // Uses a 12-hour clock with an AM/PM marker, and the trailing space in the pattern is kept
        // in the label.
        time = DateFormat.format("hh:mm a ", cal).toString();

        return time;
    }

    @Override
    public void onBindViewHolder(PaymentRequestAdapter2.PaymentRequestViewHolder holder, int position) {
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getRequestId());
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
        // The approval time goes through the same helpers, so an unparsable approval date shows
        // the moment of binding.
        holder.responseTimeText.setText(formatDate(records.get(position).getApproveDate()) + " | " + formatTime(records.get(position).getApproveDate()));
        holder.requestToText.setText(records.get(position).getRequestTo());
        holder.referenceIdText.setText("Ref ID : " + records.get(position).getReferenceId());
        holder.amountText.setText("₹ " + records.get(position).getAmount());
        // contentEquals compares exact, case-sensitive text: "Approved" maps to dgreen, "Pending"
        // to yellow and "Rejected" to red, and each branch also sets the text.
        if (records.get(position).getStatus().contentEquals("Approved")) {

            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {

            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Rejected")) {

            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }


    }

    @NonNull
    @Override
    public PaymentRequestAdapter2.PaymentRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_payment_customlist_, parent, false);
        // Runs on every holder creation and uses the parent's context.
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new PaymentRequestViewHolder(view);
    }
}
