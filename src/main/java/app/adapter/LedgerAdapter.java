/*
 * A RecyclerView adapter that lists ledger entries, one row per record, from a static list that
 * each new adapter replaces. Each row shows the outlet name split into name and mobile, a date and
 * time built from the transaction time in epoch seconds, a signed amount coloured for Credit or
 * Debit, the transaction number, the balance, a coloured status, and a remark row when there is a
 * remark.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.FontUtil;

import com.app.mobipaisa.Dto.Response.getledgerrepres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.LedgerViewHolder> {
    /**
     * Static, so every LedgerAdapter shares the list passed to the most recent constructor.
     */
    public static List<getledgerrepres_dto.Record> records;
    Context context;
    public LedgerAdapter(Context context, List<getledgerrepres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The value must be a String of whole seconds since the epoch: it is cast to String, parsed as
     * a long and multiplied by 1000 to give milliseconds. The result shows the day, the full month
     * name and a four-digit year, for example "05-March-" followed by the year.
     */
    public String formatDate(CharSequence s){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as formatDate and gives 12-hour time with
     * an AM/PM marker. The pattern ends in a space, which the " | " separator follows.
     */
    public String formatTime(CharSequence s){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }



    @Override
    public void onBindViewHolder(LedgerViewHolder holder, int position) {
        String name = records.get(position).getOutletName();

        // Outlet name comes as "name:mobile"
        if (!name.contentEquals("null")) {
            String[] separated = name.split(":");
            String operatorname = separated[0];
            String mobileno = separated[1];
            holder.mobileText.setText(mobileno);
            holder.operatorNameText.setText(operatorname);
        }
        else {
            holder.mobileText.setText("");
            holder.operatorNameText.setText("");
        }
        // Date and time come from the same timestamp and are joined as "date | time".
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | "+formatTime(records.get(position).getTransactionTime()));
        // This "type- ₹ amount" text stays only when the type is neither Credit nor Debit; in that
        // case no colour is set, so the holder keeps the colour from its last bind.
        holder.amountText.setText(records.get(position).getTransactionType()+"- ₹ "+records.get(position).getTransactionAmount());
        if (records.get(position).getTransactionType().contentEquals("Credit")) {
            holder.amountText.setText("+ ₹ "+records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getTransactionType().contentEquals("Debit")) {
            holder.amountText.setText("- ₹ "+records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.transactionIdText.setText(records.get(position).getTransactionNumber());
        holder.balanceText.setText("₹ "+records.get(position).getUserBalance());
        // Only these four statuses set text and colour; any other value leaves the status view as
        // it was from the holder's last bind.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Refund")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorApp));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The remark row is shown only when the record has a remark and hidden otherwise, so a
        // reused holder does not keep an earlier row's remark.
        if (records.get(position).getRemark() != null && !records.get(position).getRemark().isEmpty()) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkText.setText(records.get(position).getRemark());
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
            holder.remarkText.setText("");
        }

    }


    @Override
    public LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new LedgerViewHolder(view);
    }

    /**
     * Looks up each row's views once, including the remark container that onBindViewHolder shows
     * or hides.
     */
    public class LedgerViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, operatorNameText, mobileText, amountText, transactionIdText, remarkText, statusText, balanceText;
        LinearLayout rootLayout, remarkLayout;

        public LedgerViewHolder(View v) {
            super(v);
            rootLayout = (LinearLayout) v.findViewById(R.id.rl);
            dateText = (TextView) v.findViewById(R.id.date);
            amountText = (TextView) v.findViewById(R.id.amt);
            operatorNameText = (TextView) v.findViewById(R.id.oname);
            mobileText = (TextView) v.findViewById(R.id.mob);
            statusText = (TextView) v.findViewById(R.id.status);
            transactionIdText = (TextView) v.findViewById(R.id.lid);
            balanceText = (TextView) v.findViewById(R.id.bal);
            remarkLayout = (LinearLayout) v.findViewById(R.id.ll5);
            remarkText = (TextView) v.findViewById(R.id.remark);
        }
    }
}
