/*
 * Lists bill-payment operators as tappable cards, each with a remotely loaded icon and the
 * operator name, and on a tap hands the chosen operator to the Mobile_Recharge screen. The
 * selection travels mostly through static fields. The record list itself is a static on this
 * adapter. A tap writes Mobile_Recharge.operatorId and a group of Dynamic_operator statics, picked
 * by the static Dynamic_operator.operatorType. It then starts Mobile_Recharge with a "from_" extra
 * naming that type and finishes the Dynamic_operator activity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Response.billPayment_res;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;

import utils.FontUtil;
import utils.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OperatorViewHolder> {

    Context context;
    Dynamic_operator activity;
    /**
     * Static, so every instance shares one list and each constructor call replaces it; the last
     * adapter created decides what all of them show and act on.
     */
    public static List<billPayment_res.Record> records = new ArrayList<>();

    public OperatorListAdapter(Context context, List<billPayment_res.Record> records, Dynamic_operator activity) {
        this.context = context;
        OperatorListAdapter.records = records;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {

        // Picasso loads the icon URL into the ImageView, scaled by fit() to the view's size; the
        // loader is hidden only on success, so a failed load leaves it visible.
        com.squareup.picasso.Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.icon, new Callback() {
            @Override
            public void onSuccess() {
                holder.loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });

        // amountText shows the operator name here, and the click handler later reads this text
        // back as operatorCode.
        holder.amountText.setText(records.get(position).getOperatorName());

        // The handler picks its record with the position captured when this row was bound.
        holder.card.setOnClickListener(view -> {
            // A record whose status is exactly "DOWN" only gets a snackbar on Dynamic_operator's
            // root layout; nothing is set and no screen opens.
            if (records.get(position).getStatus().contentEquals("DOWN")) {
                SnackbarUtil.show(Dynamic_operator.rootLayout, "Currently this operator is down.", context);
                return;
            }
            // This is set before the type check, so even when no branch below matches and the
            // handler returns, Mobile_Recharge.operatorId already holds this operator's id.
            Mobile_Recharge.operatorId = records.get(position).getOperatorId();
            Intent i;

            // Electricity, Insurance, GAS, Water, FASTag, Landline and LoanRepayment copy the same
            // group of record fields. minItems gets the row position and maxItems the number of
            // operator params, so a record with 2 params at row 3 gives maxItems 2 and minItems 3.
            if (Dynamic_operator.operatorType.contentEquals("Electricity")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "Electricity");
                // The manual-amount flag goes into the Intent only for Electricity, Insurance,
                // GAS, FASTag and Landline; Water and LoanRepayment send only "from_".
                i.putExtra("manual", records.get(position).getIsManualAmount());


            } else if (Dynamic_operator.operatorType.contentEquals("Insurance")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "Insurance");
                i.putExtra("manual", records.get(position).getIsManualAmount());

            } else if (Dynamic_operator.operatorType.contentEquals("GAS")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "GAS");
                i.putExtra("manual", records.get(position).getIsManualAmount());

            } else if (Dynamic_operator.operatorType.contentEquals("Water")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "Water");

            } else if (Dynamic_operator.operatorType.contentEquals("DTHService")) {

                // Both DTH types copy serviceAmount and set no label, param count, position or
                // params list, so those statics keep whatever values they held before.
                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.serviceAmount = records.get(position).getServiceAmount();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "DTHService");

            } else if (Dynamic_operator.operatorType.contentEquals("DTHConnection")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.serviceAmount = records.get(position).getServiceAmount();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "DTHConnection");

            } else if (Dynamic_operator.operatorType.contentEquals("FASTag")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "FASTag");
                i.putExtra("manual", records.get(position).getIsManualAmount());

            } else if (Dynamic_operator.operatorType.contentEquals("Landline")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "Landline");
                i.putExtra("manual", records.get(position).getIsManualAmount());

            } else if (Dynamic_operator.operatorType.contentEquals("LoanRepayment")) {

                Dynamic_operator.operatorCode = holder.amountText.getText().toString();
                Dynamic_operator.operatorLabel = records.get(position).getOperatorIcon();
                Dynamic_operator.maxItems = records.get(position).getOperatorParams().size();
                Dynamic_operator.minItems = position;
                Dynamic_operator.operatorRef = records.get(position).getOperatorId().toString();
                Dynamic_operator.operatorParams = records.get(position).getOperatorParams();
                i = new Intent(context, Mobile_Recharge.class);
                i.putExtra("from_", "LoanRepayment");

            } else {
                // An operatorType that matches no branch ends the tap without starting anything,
                // and the list screen stays open.
                return;
            }

            // NEW_TASK lets startActivity run from a context that is not an Activity, which
            // Android otherwise rejects.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            // Finishing the list activity takes it off the back stack, so going back from
            // Mobile_Recharge does not return to this list.
            activity.finish();

        });

    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        // This runs once for each created holder, not for each bind.
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new OperatorViewHolder(view);
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView amountText;
        CardView card;
        ImageView icon;
        ProgressBar loader;

        public OperatorViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            // The card, found by the id recyclerview, is the view that receives the click listener
            // set in onBindViewHolder.
            card = itemView.findViewById(R.id.recyclerview);
            amountText = itemView.findViewById(R.id.amountRangeTv);
            icon = itemView.findViewById(R.id.image);
            loader = itemView.findViewById(R.id.loaderSmall);

        }
    }
}
