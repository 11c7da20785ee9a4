/*
 * Lists profit records, one row per record, with the operator name and a rupee-prefixed
 * commission. The records list is static, so constructing a new adapter replaces the list that
 * every instance binds and counts from.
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

public class ProfitPrepaidAdapter2 extends RecyclerView.Adapter<ProfitPrepaidAdapter2.ProfitPrepaidViewHolder> {

    Context context;
    /**
     * Shared by all instances; each constructor replaces it.
     */
    public static List<get_profitreportres_dto.Record> records;
    public ProfitPrepaidAdapter2(Context context, List<get_profitreportres_dto.Record> list) {
        this.context = context;
        records = list;
    }
    @Override
    public ProfitPrepaidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitPrepaidViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ProfitPrepaidViewHolder holder, final int position) {
        // The view with id amountRangeTv holds the operator name in this layout.
        holder.operatorNameTv.setText(records.get(position).getOperatorName());
        // String concatenation turns a null commission into "₹ null".
        holder.commissionTv.setText("₹ " + records.get(position).getOperatorCommission());
    }
    @Override
    public int getItemCount() {
        // The row count follows the static list, so it changes as soon as another adapter is
        // constructed.
        return records.size();
    }
    public class ProfitPrepaidViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView operatorNameTv, commissionTv;
        public ProfitPrepaidViewHolder(View itemView) {
            super(itemView);
            rowLayout = (LinearLayout)itemView.findViewById(R.id.rl);
            operatorNameTv = (TextView) itemView.findViewById(R.id.amountRangeTv);
            commissionTv = (TextView) itemView.findViewById(R.id.comm);
        }
    }
}
