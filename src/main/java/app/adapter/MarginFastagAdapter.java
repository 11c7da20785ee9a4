/*
 * Lists FASTag operator margins in a RecyclerView, one row per record with the operator name, the
 * margin amount and unit, and a Commission or Surcharge label. The constructor writes its list
 * into a static field, and onBindViewHolder and getItemCount both read that field, so a newly
 * built adapter of this class also changes what older instances show. Each holder caches its text
 * views and each bind rewrites them.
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

public class MarginFastagAdapter extends RecyclerView.Adapter<MarginFastagAdapter.MarginFastagHolder> {


    Context context;

    public static List<getmarginrateres_dto.Record> records;

    public MarginFastagAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;

    }

    @Override
    public MarginFastagHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot false: the parent only supplies layout params, and RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginfastag_customlist_, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginFastagHolder(view) ;
    }

    @Override
    public void onBindViewHolder(MarginFastagAdapter.MarginFastagHolder holder, final int position) {
        holder.operatorText.setText(records.get(position).getOperatorName());
        // Text codes select the output: commission type "1" or "2" picks Commission or Surcharge,
        // and amount type "1" or "2" picks " %" or " ₹". Types "1"/"2" with amount "25" show "25
        // ₹" and "Commission". For any other pair both views keep the reused holder's old text.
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
        // Count comes from the static list, so it matches the most recently constructed adapter.
        return records.size();
    }

    public class MarginFastagHolder extends RecyclerView.ViewHolder {

        TextView marginText,operatorText,typeText;
        LinearLayout rootLayout;

        public MarginFastagHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);

        }
    }
}
