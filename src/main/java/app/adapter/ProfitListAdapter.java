/*
 * Shows each profit report record as a row with the operator name and its commission, prefixed by
 * the rupee sign. The records are kept in a static list, so constructing any other instance
 * changes what this one counts and binds.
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

import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class ProfitListAdapter extends RecyclerView.Adapter<ProfitListAdapter.ProfitListHolder> {

    public static List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitListAdapter(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(ProfitListHolder holder, int position) {
        // The operator name goes into the view with id amountRangeTv, in a layout also used by
        // ProfitSummaryAdapter.
        holder.rangeText.setText(records.get(position).getOperatorName());
        // The commission is appended by string concatenation with no number formatting.
        holder.commissionText.setText("₹ "+records.get(position).getOperatorCommission());
    }

    @Override
    public ProfitListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_,parent,false);

        // FontUtil.setFont runs with the same font family and asset path each time a holder is
        // created.
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitListHolder(view);
    }

    public class ProfitListHolder extends RecyclerView.ViewHolder{

        LinearLayout root;
        TextView rangeText,commissionText;

        public ProfitListHolder(@NonNull View itemView) {
            super(itemView);

            root=itemView.findViewById(R.id.rl);
            rangeText=itemView.findViewById(R.id.amountRangeTv);
            commissionText=itemView.findViewById(R.id.comm);
        }
    }
}
