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

// MarginInsuranceAdapter
// This is an Adapter class for a recyclerview
public class MarginInsuranceAdapter extends RecyclerView.Adapter<MarginInsuranceAdapter.MarginInsuranceViewHolder> {

    // Declare variables
    Context context;
    /**
     * Static, so the newest adapter's list is the one shown by every existing instance.
     */
    public static List<getmarginrateres_dto.Record> records;

    // Constructor to get context and records
    public MarginInsuranceAdapter(Context cntx, List<getmarginrateres_dto.Record> rcrds) {
        context = cntx;
        // The list is stored as given, not copied.
        MarginInsuranceAdapter.records = rcrds;
    }

    // This method creates a new ViewHolder
    @NonNull
    @Override
    public MarginInsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.margininsurance_customlist_, parent, false);

        // Setting font
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // returning new ViewHolder
        return new MarginInsuranceViewHolder(v);
    }

    /**
     * Same mapping as in the gas adapter: commission type "2" means Surcharge, and amount type "1"
     * means % while "2" means ₹.
     */
    @Override
    public void onBindViewHolder(@NonNull MarginInsuranceViewHolder h, int k) {

        // Got the operator name from the records at "k" position and set it to "operatorText"
        h.operatorText.setText(records.get(k).getOperatorName());

        // String "headingType" for storing title name
        String headingType = "Commission";

        // Commission type 1 and amount type 1: commission in percent
        if (records.get(k).getCommissionType().contentEquals("1") && records.get(k).getAmountType().contentEquals("1")) {
            // The unit sign comes after the number, for example "5 %".
            h.marginText.setText(records.get(k).getCommissionAmount() + " %");
        }
        // Commission type 1 and amount type 2: commission in rupees
        else if (records.get(k).getCommissionType().contentEquals("1") && records.get(k).getAmountType().contentEquals("2")) {
            h.marginText.setText(records.get(k).getCommissionAmount() + " ₹");
        }
        // Commission type 2 and amount type 1: surcharge in percent
        else if (records.get(k).getCommissionType().contentEquals("2") && records.get(k).getAmountType().contentEquals("1")) {
            headingType = "Surcharge";
            h.marginText.setText(records.get(k).getCommissionAmount() + " %");
        }
        // Commission type 2 and amount type 2: surcharge in rupees
        else if (records.get(k).getCommissionType().contentEquals("2") && records.get(k).getAmountType().contentEquals("2")) {
            headingType = "Surcharge";
            h.marginText.setText(records.get(k).getCommissionAmount() + " ₹");
        } else {
            // For codes other than "1" and "2" the row is left as it was, so recycled views can
            // show stale margin and heading text.
            return;
        }

        // Set the headingType as the title name
        h.typeText.setText(headingType);
    }

    // Return the total count of records
    @Override
    public int getItemCount() {
        return records.size();
    }

    // This class defines the ViewHolder
    public class MarginInsuranceViewHolder extends RecyclerView.ViewHolder {

        // Declare variables
        TextView marginText, operatorText, typeText;
        /**
         * Bound from R.id.rl but never read here.
         */
        LinearLayout container;

        // Constructor for ViewHolder
        public MarginInsuranceViewHolder(View itemView) {
            super(itemView);

            // Init Variables
            container = itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
