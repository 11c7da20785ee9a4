/*
 * Shows margin rows for either DMT or AEPS records, using one row layout for both. The constructor
 * decides which: the two-argument form stores DMT records and leaves serviceType empty, and the
 * three-argument form stores AEPS records and a service type. onBindViewHolder and getItemCount
 * both branch on serviceType equal to "aeps", reading the AEPS list only then and the DMT list
 * otherwise. The lists are static fields, so each construction replaces the list that every
 * instance of this class reads.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getmarginrateres_dto;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class MarginDmtAepsAdapter extends RecyclerView.Adapter<MarginDmtAepsAdapter.MarginDmtAepsHolder> {


    Context context;

    /**
     * Each constructor sets only one of these two lists, so the other keeps whatever an earlier
     * adapter stored there, or null if none did.
     */
    public static List<getmarginrateres_dto.dmtRecord> dmtRecords;
    public static List<getmarginrateres_dto.aepsRecord> aepsRecords;
    /**
     * Starts empty so that the DMT constructor, which never sets it, takes the DMT branch; equals
     * is called on it, so it must not be null.
     */
    String serviceType="";

    public MarginDmtAepsAdapter(Context context, List<getmarginrateres_dto.dmtRecord> dmtRecords) {
        this.context = context;
        this.dmtRecords = dmtRecords;

    }
    /**
     * Only "aeps", matched case-sensitively, selects the AEPS list; with any other value the
     * adapter reads dmtRecords, just as the DMT constructor does.
     */
    public MarginDmtAepsAdapter(Context context, List<getmarginrateres_dto.aepsRecord> aepsRecords, String serviceType) {
        this.context = context;
        this.aepsRecords = aepsRecords;
        this.serviceType = serviceType;

    }

    @Override
    public MarginDmtAepsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margindmt_customlist_, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginDmtAepsHolder(view) ;
    }

    @Override
    public void onBindViewHolder(MarginDmtAepsAdapter.MarginDmtAepsHolder holder, final int position) {

        // The branch fills all five views: amountRangeText gets the service name "AEPS" or "DMT"
        // rather than an amount, and rangeText wraps the record's amountRange text, so "100-5000"
        // shows as "[₹ 100-5000]".
        if (serviceType.equals("aeps")){

            holder.amountRangeText.setText("AEPS");
            holder.operatorText.setText(aepsRecords.get(position).getOperatorName());
            holder.rangeText.setText("[₹ "+aepsRecords.get(position).getamountRange()+"]");
            // Commission type "1" means Commission and "2" Surcharge; amount type "1" adds " %"
            // and "2" adds " ₹", so types "1" and "2" with amount "10" show "10 ₹" and
            // "Commission". Other pairs leave the margin and type text as the reused holder last
            // had them.
            if (aepsRecords.get(position).getCommissionType().contentEquals("1") && aepsRecords.get(position).getAmountType().contentEquals("1")){
                holder.marginText.setText(aepsRecords.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Commission");
            } else if (aepsRecords.get(position).getCommissionType().contentEquals("1") && aepsRecords.get(position).getAmountType().contentEquals("2")){
                holder.marginText.setText(aepsRecords.get(position).getCommissionAmount()+" ₹");
                holder.typeText.setText("Commission");
            } else if (aepsRecords.get(position).getCommissionType().contentEquals("2") && aepsRecords.get(position).getAmountType().contentEquals("1")){
                holder.marginText.setText(aepsRecords.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Surcharge");
            } else if (aepsRecords.get(position).getCommissionType().contentEquals("2") && aepsRecords.get(position).getAmountType().contentEquals("2")){
                holder.marginText.setText(aepsRecords.get(position).getCommissionAmount()+" ₹");
                holder.typeText.setText("Surcharge");
            }
        }else {

            holder.amountRangeText.setText("DMT");
            holder.operatorText.setText(dmtRecords.get(position).getOperatorName());
            holder.rangeText.setText("[₹ "+dmtRecords.get(position).getamountRange()+"]");
            // Same code mapping as the AEPS branch, read from the DMT record at this position.
            if (dmtRecords.get(position).getCommissionType().contentEquals("1") && dmtRecords.get(position).getAmountType().contentEquals("1")){
                holder.marginText.setText(dmtRecords.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Commission");
            } else if (dmtRecords.get(position).getCommissionType().contentEquals("1") && dmtRecords.get(position).getAmountType().contentEquals("2")){
                holder.marginText.setText(dmtRecords.get(position).getCommissionAmount()+" ₹");
                holder.typeText.setText("Commission");
            } else if (dmtRecords.get(position).getCommissionType().contentEquals("2") && dmtRecords.get(position).getAmountType().contentEquals("1")){
                holder.marginText.setText(dmtRecords.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Surcharge");
            } else if (dmtRecords.get(position).getCommissionType().contentEquals("2") && dmtRecords.get(position).getAmountType().contentEquals("2")){
                holder.marginText.setText(dmtRecords.get(position).getCommissionAmount()+" ₹");
                holder.typeText.setText("Surcharge");
            }
        }


    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder, or RecyclerView would ask to bind positions
        // beyond the end of the list actually read.
        if (serviceType.equals("aeps")){
            return aepsRecords.size();
        }else {

            return dmtRecords.size();
        }
    }

    public class MarginDmtAepsHolder extends RecyclerView.ViewHolder {

        TextView amountRangeText,marginText,operatorText,typeText,rangeText;
        LinearLayout rootLayout;

        public MarginDmtAepsHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);
            rangeText = (TextView) itemView.findViewById(R.id.range);
            // Receives the service name set in onBindViewHolder, not a numeric range.
            amountRangeText = (TextView) itemView.findViewById(R.id.amountRangeTv);

        }
    }
}
