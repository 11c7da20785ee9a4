/*
 * Lists electricity operator margins in a RecyclerView: each row has the operator name, the margin
 * amount followed by a percent or rupee sign, and whether it is a Commission or a Surcharge. The
 * list passed to the constructor goes into a static field, and both binding and counting read that
 * field, so all instances of this class show the list of the newest one. Views are looked up once
 * per holder and refilled on each bind.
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

public class MarginElectricityAdapter extends RecyclerView.Adapter<MarginElectricityAdapter.MarginElectricityHolder> {


    Context context;

    public static List<getmarginrateres_dto.Record> records;

    public MarginElectricityAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;

    }

    @Override
    public MarginElectricityHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginelectricity_customlist_, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginElectricityHolder(view) ;
    }

    @Override
    public void onBindViewHolder(MarginElectricityAdapter.MarginElectricityHolder holder, final int position) {
        holder.operatorText.setText(records.get(position).getOperatorName());
        // Commission type "1" gives "Commission", "2" gives "Surcharge"; amount type "1" appends "
        // %", "2" appends " ₹". Amount "0.8" with types "1"/"1" shows "0.8 %" and "Commission".
        // Unmatched pairs set neither view, keeping text from the row the holder showed before.
        if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Surcharge");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the static list is null.
        return records.size();
    }

    public class MarginElectricityHolder extends RecyclerView.ViewHolder {

        TextView marginText,operatorText,typeText;
        LinearLayout rootLayout;

        public MarginElectricityHolder(View itemView) {
            super(itemView);

            // These casts require the row layout to contain a view of each type under these ids.
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);

        }
    }
}
