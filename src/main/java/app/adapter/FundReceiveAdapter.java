/*
 * Shows a list of fund-received records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row layout and wraps it in a FundReceiveViewHolder that caches the row's views, and
 * onBindViewHolder then fills those views from the record at the given position. Transaction times
 * arrive as strings of epoch seconds and pass through formatDate and formatTime to build one "date
 * | time" label. The auto-credit badge and the remark row are shown or hidden for each record, so
 * every bind sets their visibility explicitly.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getfundrcvhistoryres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;

/*
  Adapter class for RecyclerView to display a list of funds received records.
 */
public class FundReceiveAdapter extends RecyclerView.Adapter<FundReceiveAdapter.FundReceiveViewHolder> {
    /**
     * Static, so every instance of this adapter shares it; each constructor call replaces it, and
     * all instances then read the list passed last.
     */
    public static List<getfundrcvhistoryres_dto.Record> records;
    /**
     * Used only to look up the colour resources for the auto-credit badge.
     */
    Context context;

    // Constructor to initialize the adapter with context and list
    public FundReceiveAdapter(Context c, List<getfundrcvhistoryres_dto.Record> getfundrcvres) {
        context = c;
        records = getfundrcvres;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return records.size();
    }

    /*
      ViewHolder class to hold and reuse views for each item in the RecyclerView
     */
    public class FundReceiveViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdText;
        TextView dateText;
        TextView amountText;
        TextView balanceText;
        TextView outletNameText;
        TextView mobileText;
        TextView remarkText;
        TextView autoCreditText;
        LinearLayout rowLayout;
        LinearLayout remarkLayout;

        // Initializing the view
        public FundReceiveViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            transactionIdText = view.findViewById(R.id.tid);
            dateText = view.findViewById(R.id.date);
            amountText = view.findViewById(R.id.amt);
            balanceText = view.findViewById(R.id.bal);
            outletNameText = view.findViewById(R.id.oname);
            mobileText = view.findViewById(R.id.mob);
            autoCreditText = view.findViewById(R.id.autocredit);
            remarkLayout = view.findViewById(R.id.ll5);
            remarkText = view.findViewById(R.id.remark);
        }
    }

    //Defines the formatted form of the calendar result as for user readability
    public String formatDate(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The string holds epoch seconds, so it is scaled to milliseconds, and "90" becomes 90000
        // ms. Nothing here catches errors, so a non-numeric value throws NumberFormatException and
        // a non-String CharSequence throws ClassCastException.
        cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        // Gives a two-digit day, the full month name and a four-digit year, joined by hyphens.
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    //Defines the formatted form of the calendar result as for user readability
    public String formatTime(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        // Uses a 12-hour clock with an AM/PM marker, and the trailing space in the pattern is kept
        // in the label.
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    // Binding data to ViewHolder for each item position
    @Override
    public void onBindViewHolder(FundReceiveViewHolder holder, int position) {
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        // The same timestamp is parsed twice, once by each helper, and the two results are joined
        // with " | ".
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.outletNameText.setText(records.get(position).getOutletName());
        holder.mobileText.setText(records.get(position).getMobileNumber());
        holder.amountText.setText("₹ " + records.get(position).getTransactionAmount());
        holder.balanceText.setText("₹ " + records.get(position).getUserBalance());

        // Set AutoCredit status and apply color filter based on the status
        if (records.get(position).getAutoCredit() != null) {
            holder.autoCreditText.setVisibility(View.VISIBLE);
            if (records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")) {
                holder.autoCreditText.setText(records.get(position).getAutoCredit().toString());
                // SRC_ATOP tints only the opaque pixels of the background drawable, so the badge
                // keeps its shape.
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.autoCreditText.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            holder.autoCreditText.setVisibility(View.GONE);
        }

        // Set remark text if available
        if (records.get(position).getRemark() != null && !"".equals(records.get(position).getRemark())) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkText.setText(records.get(position).getRemark());
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
            holder.remarkText.setText("");
        }
    }

    // Inflating the XML layout and returning ViewHolder
    @NonNull
    @Override
    public FundReceiveAdapter.FundReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundrcvd_custom, parent, false);
        // Runs for every new view holder and uses the parent's context rather than the stored
        // adapter context.
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Return the new ViewHolder
        return new FundReceiveViewHolder(view);
    }
}
