/*
 * A RecyclerView adapter that shows one row per profit-report record, with the operator name and
 * that operator's commission prefixed by a rupee sign. The record list is static, so each new
 * adapter replaces it for all instances.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.FontUtil;

import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.R;

import java.util.List;

public class ProfitReportAdapter2 extends RecyclerView.Adapter<ProfitReportAdapter2.ProfitViewHolder> {
    /**
     * Shared by every instance; the constructor overwrites it.
     */
    public static List<get_profitreportres_dto.Record> records;
    Context context;
    public ProfitReportAdapter2(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(ProfitViewHolder holder, int position) {
        holder.operatorNameText.setText(records.get(position).getOperatorName());
        // String concatenation turns a null commission into the text "₹ null" rather than failing.
        holder.commissionText.setText("₹ "+records.get(position).getOperatorCommission());
    }


    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitViewHolder(view);
    }

    /**
     * Holds the name and commission views for each row; rootLayout is looked up but not used by
     * bind.
     */
    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        TextView operatorNameText, commissionText;
        LinearLayout rootLayout;

        public ProfitViewHolder(View v) {
            super(v);
            rootLayout = (LinearLayout) v.findViewById(R.id.rl);
            operatorNameText = (TextView) v.findViewById(R.id.amountRangeTv);
            commissionText = (TextView) v.findViewById(R.id.comm);
        }
    }
}
