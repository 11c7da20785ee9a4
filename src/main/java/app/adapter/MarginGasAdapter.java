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

/**
 * The records list is static, so building a new adapter replaces the data seen by every existing
 * instance.
 */
public class MarginGasAdapter extends RecyclerView.Adapter<MarginGasAdapter.MarginGasViewHolder> {

    Context context;
    public static List<getmarginrateres_dto.Record> records;

    public MarginGasAdapter(Context cntx, List<getmarginrateres_dto.Record> rcrds) {
        context = cntx;
        // The list is stored as given, so later changes made by the caller show up after a notify
        // call.
        MarginGasAdapter.records = rcrds;
    }

    @Override
    public MarginGasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new ViewHolder object and inflate the layout for each item in the RecyclerView
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.margingas_customlist_, parent, false);
        // Apply the custom font
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Return the ViewHolder object
        return new MarginGasViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MarginGasViewHolder h, int k) {
        // Bind the data for each item in the RecyclerView to the corresponding view in the ViewHolder
        h.operatorText.setText(records.get(k).getOperatorName());

        // "Commission" is the default; only commission type "2" switches the heading to
        // "Surcharge".
        String headingType = "Commission";

        // Check the commission and amount type for each record to determine the heading and margin text
        if (records.get(k).getCommissionType().contentEquals("1") && records.get(k).getAmountType().contentEquals("1")) {
            h.marginText.setText(records.get(k).getCommissionAmount() + " %");
        } else if (records.get(k).getCommissionType().contentEquals("1") && records.get(k).getAmountType().contentEquals("2")) {
            h.marginText.setText(records.get(k).getCommissionAmount() + " ₹");
        } else if (records.get(k).getCommissionType().contentEquals("2") && records.get(k).getAmountType().contentEquals("1")) {
            headingType = "Surcharge";
            h.marginText.setText(records.get(k).getCommissionAmount() + " %");
        } else if (records.get(k).getCommissionType().contentEquals("2") && records.get(k).getAmountType().contentEquals("2")) {
            headingType = "Surcharge";
            h.marginText.setText(records.get(k).getCommissionAmount() + " ₹");
        } else {
            // For unknown type codes the method returns early, so a recycled row keeps the margin
            // and heading text from its earlier bind.
            return;
        }

        // Set the heading text based on the commission and amount type
        h.typeText.setText(headingType);
    }

    @Override
    public int getItemCount() {
        // Return the size of the records list
        return records.size();
    }

    public class MarginGasViewHolder extends RecyclerView.ViewHolder {
        // ViewHolder class for the RecyclerView
        TextView marginText, operatorText, typeText;
        /**
         * Bound from R.id.rl but never read in this adapter.
         */
        LinearLayout container;

        public MarginGasViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
        }
    }
}
