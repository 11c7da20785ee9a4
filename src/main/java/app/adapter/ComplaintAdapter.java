/*
 * Fills one dispute record per row: transaction number, submission date and time, outlet, mobile
 * number, amount, message, admin remark, status, live id and operator. The records sit in a static
 * list shared by every instance and replaced by each constructor call. Date and time both come
 * from the same epoch-seconds string through formatDate and formatTime. The status text is
 * coloured green, yellow or red according to its value.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getdisputelistres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ComplaintViewHolder> {

    Context context;
    /**
     * Static, so getItemCount and onBindViewHolder of every instance read the list passed to the
     * latest constructor.
     */
    public static List<getdisputelistres_dto.Record> records;
    public ComplaintAdapter(Context context, List<getdisputelistres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Treats the text as seconds since the epoch and multiplies by 1000 for Calendar, so "90"
     * becomes 90000 ms. A non-numeric string leaves the calendar at the current time, so today's
     * date is shown. The pattern gives the day, the full month name and a four-digit year, joined
     * by hyphens.
     */
    public String formatDate(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try{
            calendar.setTimeInMillis(Long.parseLong((String) s)*1000);
        }catch(NumberFormatException e){
        }
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    /**
     * Parses the text the same way as formatDate, but the pattern gives a 12-hour clock with
     * minutes, an AM/PM marker and a trailing space.
     */
    public String formatTime(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try{
            calendar.setTimeInMillis(Long.parseLong((String) s)*1000);
        }catch(NumberFormatException e){
        }
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ComplaintViewHolder holder, int position) {

        holder.transactionIdText.setText("Trans ID : "+records.get(position).getTransactionNumber());
        // The add date is parsed twice, once for each formatter, and the two parts are joined with
        // " | ".
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) +" | "+formatTime(records.get(position).getAddDate()));
        holder.outletNameText.setText(records.get(position).getOutletName());
        holder.mobileText.setText(records.get(position).getMobileNumber());
        holder.amountText.setText("₹ "+records.get(position).getTransactionAmount());
        holder.messageText.setText(records.get(position).getMessage());
        holder.remarkText.setText(records.get(position).getAdminRemark());

        // Matching is exact and case-sensitive. "Canceled" and "Decline" share the red colour.
        if (records.get(position).getRequestStatus().contentEquals("Solved")) {
            holder.statusText.setText(records.get(position).getRequestStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if(records.get(position).getRequestStatus().contentEquals("Pending")){
            holder.statusText.setText(records.get(position).getRequestStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));

        }
        else if(records.get(position).getRequestStatus().contentEquals("Canceled") || records.get(position).getRequestStatus().contentEquals("Decline")){
            holder.statusText.setText(records.get(position).getRequestStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));

        }

        holder.liveIdText.setText(records.get(position).getLiveId());
        holder.operatorText.setText(records.get(position).getOperatorName());



    }

    @Override
    public ComplaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder also calls FontUtil.setFont with the same font family and asset path.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complain_custom,parent,false);

        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ComplaintViewHolder(view);
    }

    public class ComplaintViewHolder extends RecyclerView.ViewHolder{

        LinearLayout root;
        TextView transactionIdText,dateText,amountText,outletNameText,mobileText,messageText,remarkText,statusText,liveIdText,operatorText;

        public ComplaintViewHolder(@NonNull View itemView) {
            super(itemView);

            // These lookups depend on complain_custom defining each id; if an id is absent, its
            // field stays null.
            root=itemView.findViewById(R.id.rl);
            transactionIdText=itemView.findViewById(R.id.tid);
            dateText=itemView.findViewById(R.id.date);
            amountText=itemView.findViewById(R.id.amt);
            outletNameText=itemView.findViewById(R.id.oname);
            mobileText=itemView.findViewById(R.id.mob);
            messageText=itemView.findViewById(R.id.msg);
            remarkText=itemView.findViewById(R.id.res);
            statusText=itemView.findViewById(R.id.status);
            liveIdText=itemView.findViewById(R.id.liveid);
            operatorText=itemView.findViewById(R.id.op);
        }
    }
}
