/*
 * Binds profit report records into rows of operator name and rupee-prefixed commission. It uses
 * the same record type, row layout and view ids as ProfitListAdapter. Its records list is static
 * too, but separate from ProfitListAdapter's, so constructing one of these does not change the
 * list that ProfitListAdapter reads.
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

public class ProfitSummaryAdapter extends RecyclerView.Adapter<ProfitSummaryAdapter.ProfitSummaryHolder> {

    public static List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitSummaryAdapter(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // Reads the static list at call time, so the count reflects the list passed to the most
        // recent constructor.
        return records.size();
    }

    @Override
    public void onBindViewHolder(ProfitSummaryHolder holder, int position) {
        holder.operatorNameText.setText(records.get(position).getOperatorName());
        // String concatenation places the commission value after the rupee sign and a space,
        // without formatting.
        holder.commissionText.setText("₹ "+records.get(position).getOperatorCommission());

    }

    @Override
    public ProfitSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_,parent,false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitSummaryHolder(view);
    }

    public class ProfitSummaryHolder extends RecyclerView.ViewHolder{

        LinearLayout root;
        TextView operatorNameText,commissionText;

        public ProfitSummaryHolder(@NonNull View itemView) {
            super(itemView);

            root=itemView.findViewById(R.id.rl);
            // The operator name is shown in the view whose id is amountRangeTv.
            operatorNameText=itemView.findViewById(R.id.amountRangeTv);
            commissionText=itemView.findViewById(R.id.comm);
        }

    }
}
