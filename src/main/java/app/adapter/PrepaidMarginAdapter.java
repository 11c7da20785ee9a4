/*
 * Lists prepaid margin records per operator. Each row shows the commission amount with a unit and
 * a label decoded from two code fields. Commission type "1" means Commission and "2" means
 * Surcharge. Amount type "1" shows a percent sign and "2" a rupee sign.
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

public class PrepaidMarginAdapter extends RecyclerView.Adapter<PrepaidMarginAdapter.PrepaidMarginViewHolder> {

    /**
     * Static, so constructing another adapter swaps the list for all instances.
     */
    public static List<getmarginrateres_dto.Record> records;

    Context context;


    public PrepaidMarginAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    public class PrepaidMarginViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView margin, operatorText, typeText;

        public PrepaidMarginViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            margin = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);

        }
    }

    @Override
    public PrepaidMarginViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginprepaid_customlist_, parent, false);

        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new PrepaidMarginViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(final PrepaidMarginViewHolder holder, final int position) {

        holder.operatorText.setText(records.get(position).getOperatorName());

        // Codes are compared exactly as strings. For example, commission type "1", amount type "2"
        // and amount "5" give "5 ₹" labelled Commission. Codes other than "1" and "2" match no
        // branch, so both views keep their earlier text.
        if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")){
            holder.margin.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");

        }
        else if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")){
            holder.margin.setText(records.get(position).getCommissionAmount() + " \u20B9");
            holder.typeText.setText("Commission");
        }
        else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")){
            holder.margin.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        }
        else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")){
            holder.margin.setText(records.get(position).getCommissionAmount() + " \u20B9");
            holder.typeText.setText("Surcharge");
        }


    }
}
