/*
 * Shows payout margin records. Each row gives the operator, an amount range, the transaction mode,
 * and a commission or surcharge value. The commission type code chooses the label (Commission for
 * "1", Surcharge for "2"), and the amount type code chooses the unit (" %" for "1", " ₹" for "2").
 * The records are kept in a static list that binding and counting share.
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

public class PayoutMarginAdapter extends RecyclerView.Adapter<PayoutMarginAdapter.PayoutViewHolder> {
    /**
     * Static, so each new adapter replaces the records that every instance binds.
     */
    public static List<getmarginrateres_dto.payoutRecord> payoutRecords;
    Context context;

    public PayoutMarginAdapter(Context context, List<getmarginrateres_dto.payoutRecord> payoutRecords) {
        this.context = context;
        PayoutMarginAdapter.payoutRecords = payoutRecords;
    }

    @NonNull
    @Override
    public PayoutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginpayout_customlist_, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new PayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutViewHolder holder, final int position) {
        holder.operatorText.setText(payoutRecords.get(position).getOperatorName());
        // Builds the range from the two bounds as given. For example, 100 and 1000 produce "[₹
        // 100-1000]".
        holder.rangeText.setText("[₹ " + payoutRecords.get(position).getFromAmount() + "-" + payoutRecords.get(position).getToAmount() + "]");
        // The mode string is shown exactly as received.
        holder.modeText.setText(payoutRecords.get(position).getTransactionMode());

        // This chain matches the one in MarginRateAdapter. For example, commission type "1",
        // amount type "1" and amount "0.5" show "0.5 %" labelled Commission. A code outside 1 and
        // 2 leaves a recycled row's earlier value, and a null code throws.
        if (payoutRecords.get(position).getCommissionType().contentEquals("1") && payoutRecords.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(payoutRecords.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");
        } else if (payoutRecords.get(position).getCommissionType().contentEquals("1") && payoutRecords.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(payoutRecords.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Commission");
        } else if (payoutRecords.get(position).getCommissionType().contentEquals("2") && payoutRecords.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(payoutRecords.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        } else if (payoutRecords.get(position).getCommissionType().contentEquals("2") && payoutRecords.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(payoutRecords.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Surcharge");
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so it matches the list the last constructed adapter
        // stored.
        return payoutRecords.size();
    }

    public class PayoutViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, operatorText, typeText, rangeText, modeText;
        LinearLayout row;

        /**
         * Looks up all five text views and the row container once per holder. Binding then only
         * sets their text.
         */
        public PayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
            rangeText = itemView.findViewById(R.id.range);
            modeText = itemView.findViewById(R.id.mode);
        }
    }
}
