/*
 * Shows each mini-statement entry from the list given to the constructor as one row of amount,
 * date and narration, and colors the amount by whether the entry is a debit or a credit.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.AepsResponse;
import com.app.mobipaisa.R;

import java.util.List;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.MiniStatementHolder> {

    Context context;
    List<AepsResponse.DataList> dataList;

    public MiniStatementAdapter(Context context, List<AepsResponse.DataList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MiniStatementHolder holder, int position) {

        // Indexes the list by the holder's current adapter position rather than by the position
        // argument.
        final int itemPosition = holder.getAdapterPosition();

        AepsResponse.DataList obj = dataList.get(itemPosition);

        // Only "Dr" (red) and "Cr" (green) set a color; any other type sets none, so the text
        // keeps whatever color the view already had.
        if (obj.getTxnType().equals("Dr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red2));
        } else if (obj.getTxnType().equals("Cr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen3));
        }

        // The type is appended to the amount, so an amount of 250.00 with type Dr shows as "250.00
        // Dr".
        holder.amountText.setText(obj.getAmount() + " " + obj.getTxnType());
        holder.dateText.setText(obj.getDate());
        holder.narrationText.setText(obj.getNarration());

    }

    @Override
    public MiniStatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_icic_ministatement_list, parent, false);
        return new MiniStatementHolder(view);
    }

    public class MiniStatementHolder extends RecyclerView.ViewHolder {

        TextView amountText, dateText, narrationText;


        /**
         * Looks up the three text views once per inflated row, so each bind only sets text and
         * color.
         */
        public MiniStatementHolder(View itemView) {
            super(itemView);

            narrationText = itemView.findViewById(R.id.txt_narration);
            dateText = itemView.findViewById(R.id.txt_date);
            amountText = itemView.findViewById(R.id.txt_amount);

        }
    }
}
