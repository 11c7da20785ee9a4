/*
 * Fills a RecyclerView with one row per profit-report record, showing the operator name and the
 * commission after a rupee sign. The list sits in a static field, so building a new adapter
 * replaces the list for every instance and for any other code that reads
 * ProfitPrepaidAdapter.records.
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

public class ProfitPrepaidAdapter extends RecyclerView.Adapter<ProfitPrepaidAdapter.ProfitPrepaidViewHolder> {
    Context context;

    public static List<get_profitreportres_dto.Record> records;

    public ProfitPrepaidAdapter(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ProfitPrepaidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profitprepaid_customlist_, parent, false);
        // The font override runs each time a row is created and uses the parent's context rather
        // than the stored one.
        FontUtil.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitPrepaidViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProfitPrepaidViewHolder holder, int position) {
        // Each bind reads the record at the given position directly, so the list must keep the
        // size that getItemCount reported until the adapter is notified of a change, or
        // get(position) throws.
        holder.operatorNameTv.setText(records.get(position).getOperatorName());
        holder.commissionTv.setText("₹ " + records.get(position).getOperatorCommission());
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return records.size();
    }


    public class ProfitPrepaidViewHolder extends RecyclerView.ViewHolder {
        TextView operatorNameTv, commissionTv;
        LinearLayout rowLayout;

        public ProfitPrepaidViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            operatorNameTv = view.findViewById(R.id.amountRangeTv);
            commissionTv = view.findViewById(R.id.comm);
        }
    }
}
