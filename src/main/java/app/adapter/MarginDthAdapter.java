/*
 * Lists DTH operator margins in a RecyclerView, each row showing the operator name, the margin
 * amount with a percent or rupee sign, and a Commission or Surcharge label. The constructor stores
 * the list in a static field that onBindViewHolder and getItemCount both read, so building another
 * adapter of this class changes the rows of any existing one. The holder finds its text views once
 * so recycled rows only need new text.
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

public class MarginDthAdapter extends RecyclerView.Adapter<MarginDthAdapter.MarginDthHolder> {


    Context context;

    public static List<getmarginrateres_dto.Record> records;

    public MarginDthAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;

    }

    @Override
    public MarginDthHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false since RecyclerView attaches rows itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margindth_customlist_, parent, false);
        // Called with the "SERIF" key and a bundled font path for every holder created, not once
        // per adapter.
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginDthHolder(view) ;
    }

    @Override
    public void onBindViewHolder(MarginDthAdapter.MarginDthHolder holder, final int position) {
        holder.operatorText.setText(records.get(position).getOperatorName());
        // Codes are compared as text: commission type "1" is Commission and "2" Surcharge; amount
        // type "1" means percent and "2" rupees. For example "2"/"2" with amount "5" shows "5 ₹"
        // and "Surcharge". Any other pair leaves both views as the reused holder last had them.
        if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Surcharge");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")){
            holder.marginText.setText(records.get(position).getCommissionAmount()+" ₹");
            holder.typeText.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows the adapter constructed most recently.
        return records.size();
    }

    public class MarginDthHolder extends RecyclerView.ViewHolder {

        TextView marginText,operatorText,typeText;
        LinearLayout rootLayout;

        public MarginDthHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);

        }
    }
}
