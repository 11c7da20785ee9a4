/*
 * Renders ledger records as rows with date and time, a signed and coloured amount, outlet name and
 * mobile, live id, running balance and a coloured status. Binding and the count read the private
 * ledgerRecords list, which is the same list the constructor also stores in the static records
 * field. Timestamps arrive as strings of Unix seconds, and formatDate and formatTime turn them
 * into a date and a 12-hour time.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getchildledgerrepres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;

public class LedgerAdapter2 extends RecyclerView.Adapter<app.adapter.LedgerAdapter2.LedgerViewHolder> {
    Context context;
    /**
     * Static and replaced by each new instance; this class itself reads only ledgerRecords.
     */
    public static List<getchildledgerrepres_dto.Record> records;
    private final List<getchildledgerrepres_dto.Record> ledgerRecords;

    public LedgerAdapter2(Context context, List<getchildledgerrepres_dto.Record> records){
        this.context = context;
        this.records = records;
        this.ledgerRecords = records;
    }

    public class LedgerViewHolder extends RecyclerView.ViewHolder{

        TextView dateText, amountText, outletText, mobileText, statusText, liveIdText, balanceText;
        LinearLayout root;

        public LedgerViewHolder(View view){
            super(view);
            root = view.findViewById(R.id.rl);
            dateText = view.findViewById(R.id.date);
            amountText = view.findViewById(R.id.amt);
            outletText = view.findViewById(R.id.oname);
            mobileText = view.findViewById(R.id.mob);
            statusText = view.findViewById(R.id.status);
            liveIdText = view.findViewById(R.id.lid);
            balanceText = view.findViewById(R.id.bal);
        }
    }

    @Override
    public int getItemCount() {
        return ledgerRecords.size();
    }

    /**
     * Expects a String of whole seconds since the epoch: the cast fails for other CharSequence
     * types and parseLong fails for non-digits. Multiplying by 1000 gives the milliseconds
     * Calendar needs, and the pattern yields the day, the full month name and the four-digit year.
     */
    public String formatDate(CharSequence time){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Parses the timestamp the same way as formatDate; the pattern gives a 12-hour clock with an
     * AM/PM marker and a trailing space, e.g. 14:05 becomes "02:05 PM ".
     */
    public String formatTime(CharSequence time){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String date = DateFormat.format("hh:mm a ", cal).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(@NonNull app.adapter.LedgerAdapter2.LedgerViewHolder holder, int position) {
        // This local list shadows the static records field, so binding always uses this adapter's
        // own list.
        List<getchildledgerrepres_dto.Record> records = ledgerRecords;

        String outletName = records.get(position).getOutletName();
        // The literal text "null" marks a record without an outlet, and both fields are then
        // cleared so a recycled row shows nothing. Otherwise the value needs a colon, e.g. "Shop
        // A:12345" gives name "Shop A" and mobile "12345"; without a colon, fields[1] throws.
        if(!outletName.contentEquals("null")){
            String[] fields = outletName.split(":");
            String name = fields[0];
            String mobile = fields[1];

            holder.outletText.setText(name);
            holder.mobileText.setText(mobile);
        } else{
            holder.outletText.setText("");
            holder.mobileText.setText("");
        }
        // The date and the time are joined with " | " in a single line.
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime())+" | "+formatTime(records.get(position).getTransactionTime()));
        // This generic text stays only when the type is neither Credit nor Debit, e.g. "Refund- ₹
        // 50"; the two branches below replace it with a signed amount and a colour.
        holder.amountText.setText(records.get(position).getTransactionType()+"- ₹ "+records.get(position).getTransactionAmount());
        if(records.get(position).getTransactionType().contentEquals("Credit")){
            holder.amountText.setText("+ ₹ "+records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if(records.get(position).getTransactionType().contentEquals("Debit")){
            holder.amountText.setText("- ₹ "+records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.liveIdText.setText(records.get(position).getLiveId());
        holder.balanceText.setText("₹ "+records.get(position).getUserBalance());
        // Status text is written only for Success, Refund, Pending or Failed, each with its own
        // colour; no other status is written.
        if(records.get(position).getStatus().contentEquals("Success")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Refund")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorApp));
        } else if (records.get(position).getStatus().contentEquals("Pending")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if(records.get(position).getStatus().contentEquals("Failed")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new LedgerViewHolder(view);
    }
}
