/*
 * Shows margin denomination records in a RecyclerView, one row per record with the operator name,
 * a rupee amount range, the margin value with its unit and a Commission or Surcharge label. The
 * constructor puts the given list in a shared static field and in a per-instance field, and
 * onBindViewHolder and getItemCount read only the per-instance one. The holder looks up its views
 * once, and each bind fills them for one position.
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

public class MarginDenomAdapter extends RecyclerView.Adapter<MarginDenomAdapter.MarginDenomHolder> {


    Context context;

    /**
     * Static, so every new adapter replaces this shared list; each adapter binds rows from the
     * list it was built with.
     */
    public static List<getmarginrateres_dto.denomRecord> denomRecords;

    /**
     * Final, so it cannot be swapped after construction; getItemCount and onBindViewHolder both
     * read it, so the row count and the row data always come from the same list.
     */
    private final List<getmarginrateres_dto.denomRecord> ownRecords;

    public MarginDenomAdapter(Context context, List<getmarginrateres_dto.denomRecord> denomRecords) {
        this.context = context;
        this.denomRecords = denomRecords;
        this.ownRecords = denomRecords;

    }

    @Override
    public MarginDenomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margindenom_customlist_, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginDenomHolder(view) ;
    }

    @Override
    public void onBindViewHolder(MarginDenomAdapter.MarginDenomHolder holder, final int position) {
        List<getmarginrateres_dto.denomRecord> denomRecords = this.ownRecords;
        holder.operatorText.setText(denomRecords.get(position).getOperatorName());
        // contentEquals compares exact text: from "100" and to "100" gives "[₹ 100]", from "100"
        // and to "500" gives "[₹ 100-500]", and "100" against "100.00" counts as different.
        if (denomRecords.get(position).getDenFromAmount().contentEquals(denomRecords.get(position).getDenToAmount())){
            holder.rangeText.setText("[₹ "+denomRecords.get(position).getDenFromAmount()+"]");
        }else {
            holder.rangeText.setText("[₹ "+denomRecords.get(position).getDenFromAmount()+"-"+denomRecords.get(position).getDenToAmount()+("]"));
        }
        // Commission type "1" labels the row Commission and "2" Surcharge; amount type "1" puts "
        // %" after the amount and "2" puts " ₹". For example, types "2" and "1" with amount "1.5"
        // show "1.5 %" and "Surcharge". Any other pair sets neither view, so a reused holder keeps
        // the previous row's margin and label.
        if (denomRecords.get(position).getCommissionType().contentEquals("1") && denomRecords.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(denomRecords.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Commission");
        } else if (denomRecords.get(position).getCommissionType().contentEquals("1") && denomRecords.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(denomRecords.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Commission");
        } else if (denomRecords.get(position).getCommissionType().contentEquals("2") && denomRecords.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(denomRecords.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Surcharge");
        } else if (denomRecords.get(position).getCommissionType().contentEquals("2") && denomRecords.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(denomRecords.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return ownRecords.size();
    }

    public class MarginDenomHolder extends RecyclerView.ViewHolder {

        TextView marginText,operatorText,typeText,rangeText;
        LinearLayout rootLayout;

        public MarginDenomHolder(View itemView) {
            super(itemView);

            // Each cast needs the row layout to hold a view of that type under that id, or
            // constructing the holder throws ClassCastException.
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);
            rangeText = (TextView) itemView.findViewById(R.id.range);

        }
    }
}
