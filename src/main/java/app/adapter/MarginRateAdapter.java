/*
 * Shows per-operator margin records. Two string codes pick each row's label and unit: commission
 * type "1" gives Commission and "2" gives Surcharge, and amount type "1" appends " %" while "2"
 * appends " ₹". The list is kept in a static field that binding and counting share.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getmarginrateres_dto;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class MarginRateAdapter extends RecyclerView.Adapter<MarginRateAdapter.MarginViewHolder> {
    /**
     * Static, so each new adapter replaces the records that every instance shows.
     */
    public static List<getmarginrateres_dto.Record> marginRecords;
    Context context;

    public MarginRateAdapter(Context context, List<getmarginrateres_dto.Record> marginRecords) {
        this.context = context;
        MarginRateAdapter.marginRecords = marginRecords;
    }

    @NonNull
    @Override
    public MarginViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginpan_customlist_, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarginViewHolder holder, final int position) {
        holder.operatorText.setText(marginRecords.get(position).getOperatorName());
        // The four branches cover each pair of codes 1 and 2. For example, commission type "2",
        // amount type "1" and amount "1.5" show "1.5 %" labelled Surcharge. Any other code pair
        // leaves a recycled row's earlier text, and a null code throws.
        if (marginRecords.get(position).getCommissionType().contentEquals("1") && marginRecords.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(marginRecords.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");
        } else if (marginRecords.get(position).getCommissionType().contentEquals("1") && marginRecords.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(marginRecords.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Commission");
        } else if (marginRecords.get(position).getCommissionType().contentEquals("2") && marginRecords.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(marginRecords.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        } else if (marginRecords.get(position).getCommissionType().contentEquals("2") && marginRecords.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(marginRecords.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Surcharge");
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so it reflects the adapter constructed last.
        return marginRecords.size();
    }

    public class MarginViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, operatorText, typeText;
        LinearLayout row;

        public MarginViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row container is looked up but not changed in binding.
            row = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
        }
    }
}
