/*
 * Lists profit records with the operator name and a rupee-prefixed commission, using the same row
 * layout and bindings as ProfitPrepaidAdapter2. Because records is static, each new adapter
 * replaces the list that every instance binds and counts from.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class ProfitReportAdapter extends RecyclerView.Adapter<ProfitReportAdapter.ProfitReportViewHolder> {

    Context context;
    /**
     * Shared by all instances; each constructor replaces it.
     */
    public static List<get_profitreportres_dto.Record> records;
    public ProfitReportAdapter(Context context, List<get_profitreportres_dto.Record> list) {
        this.context = context;
        records = list;
    }
    @Override
    public ProfitReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitReportViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ProfitReportViewHolder holder, final int position) {
        // Rows bind by position into the static list, so a list replaced by another adapter
        // changes what these rows show.
        holder.operatorNameTv.setText(records.get(position).getOperatorName());
        // A null commission is shown as "₹ null" by string concatenation.
        holder.commissionTv.setText("₹ " + records.get(position).getOperatorCommission());
    }
    @Override
    public int getItemCount() {
        return records.size();
    }
    public class ProfitReportViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView operatorNameTv, commissionTv;
        public ProfitReportViewHolder(View itemView) {
            super(itemView);
            rowLayout = (LinearLayout)itemView.findViewById(R.id.rl);
            // In this layout the view with id amountRangeTv is used for the operator name.
            operatorNameTv = (TextView) itemView.findViewById(R.id.amountRangeTv);
            commissionTv = (TextView) itemView.findViewById(R.id.comm);
        }
    }
}
