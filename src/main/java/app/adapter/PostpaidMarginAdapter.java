/*
 * Lists postpaid margin records, one row per operator, and turns two code fields into a label and
 * a unit. Commission type "1" is labelled Commission and "2" Surcharge. Amount type "1" appends a
 * percent sign to the amount and "2" a rupee sign.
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

public class PostpaidMarginAdapter extends RecyclerView.Adapter<PostpaidMarginAdapter.PostpaidMarginViewHolder> {

    /**
     * Static, so a newer adapter replaces the list that older instances read too.
     */
    public static List<getmarginrateres_dto.Record> records;

    Context context;


    public PostpaidMarginAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    public class PostpaidMarginViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView margin, operatorText, typeText;

        public PostpaidMarginViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            margin = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);

        }
    }

    @Override
    public PostpaidMarginViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginpostpaid_customlist_, parent, false);

        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new PostpaidMarginViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(final PostpaidMarginViewHolder holder, final int position) {

        holder.operatorText.setText(records.get(position).getOperatorName());

        // The four branches cover each pairing of the codes "1" and "2". For example, commission
        // type "2", amount type "1" and amount "0.5" show "0.5 %" labelled Surcharge. Any other
        // code leaves the margin and type views as they were.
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
