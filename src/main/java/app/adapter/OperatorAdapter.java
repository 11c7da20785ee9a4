/*
 * Shows the available operators as cards with an icon and a name, and sends a tap on a card to the
 * next recharge step. If the operator's status is "DOWN", the tap only shows a message. Otherwise
 * it stores the operator id in Mobile_Recharge.operatorId and branches on the static
 * Mobile_Recharge.rechargeType. Prepaid and Postpaid put the operator name into the matching
 * fragment's field and open Browse_plan; DTH, FASTag, DTHService and DTHConnection store the name
 * in Mobile_Recharge.mobileNumber and start Mobile_Recharge with a "from_" extra naming the type.
 * After any of these known types, the operator screen finishes.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.fragments.PostpaidRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;
import utils.SnackbarUtil;

public class OperatorAdapter extends RecyclerView.Adapter<app.adapter.OperatorAdapter.OperatorViewHolder> {

    Context context;
    /**
     * The initial empty list is replaced by the constructor's argument; because the field is
     * static, it holds whichever list was passed last.
     */
    public static List<getmoboperatorres_dto.Record> operators = new ArrayList<>();
    operator activity;
    public OperatorAdapter(Context context, List<getmoboperatorres_dto.Record> operators, operator activity){
        this.context = context;
        this.operators = operators;
        this.activity = activity;
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder{
        CardView card;
        TextView operatorName;
        ImageView icon;
        LinearLayout root;
        ProgressBar loader;
        public OperatorViewHolder(View view){
            super(view);
            root = view.findViewById(R.id.rl);
            card = view.findViewById(R.id.recyclerview);
            operatorName = view.findViewById(R.id.amountRangeTv);
            icon = view.findViewById(R.id.image);
            loader = view.findViewById(R.id.loaderSmall);
        }
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorViewHolder holder, final int position) {
        // fit() resizes the image to the ImageView's bounds. Only a successful load hides the
        // small progress bar, so after an error it stays visible.
        Picasso.get().load(operators.get(position).getOperatorIcon()).fit().into(holder.icon, new Callback() {
            @Override
            public void onSuccess() {
                holder.loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception ex) {
            }
        });
        holder.operatorName.setText(operators.get(position).getOperatorName());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A down operator keeps the user on this screen, with a snackbar shown on the
                // activity's static root layout.
                if(operators.get(position).getStatus().contentEquals("DOWN")){
                    String message = "Currently this operator is down.";
                    SnackbarUtil.showSnackbar(operator.rl, message, context);
                } else{
                    // Set before the type check, so the id is stored even when the type matches no
                    // branch.
                    Mobile_Recharge.operatorId = operators.get(position).getOperatorId();
                    Intent i;
                    // contentEquals is case-sensitive, so for example "prepaid" would match none
                    // of these branches.
                    if(Mobile_Recharge.rechargeType.contentEquals("Prepaid")){
                        // The name is read back from the bound TextView rather than from the
                        // record, and the fragment's field is turned black.
                        String text = holder.operatorName.getText().toString();
                        PrepaidRechargeFragment.operatorText.setText(text);
                        PrepaidRechargeFragment.operatorText.setTextColor(Color.parseColor("#000000"));
                        i = new Intent(context, Browse_plan.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if(Mobile_Recharge.rechargeType.contentEquals("Postpaid")){
                        String text = holder.operatorName.getText().toString();
                        PostpaidRechargeFragment.operatorTextView.setText(text);
                        PostpaidRechargeFragment.operatorTextView.setTextColor(Color.parseColor("#000000"));
                        i = new Intent(context, Browse_plan.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }else if(Mobile_Recharge.rechargeType.contentEquals("DTH")){
                        // For these types the operator name is carried in the mobileNumber field,
                        // and the "from_" extra carries the type name to Mobile_Recharge.
                        Mobile_Recharge.mobileNumber = holder.operatorName.getText().toString();
                        i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "DTH");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }else if(Mobile_Recharge.rechargeType.contentEquals("FASTag")){
                        Mobile_Recharge.mobileNumber = holder.operatorName.getText().toString();
                        i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "FASTag");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                    else if(Mobile_Recharge.rechargeType.contentEquals("DTHService")){
                        Mobile_Recharge.mobileNumber = holder.operatorName.getText().toString();
                        i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "DTHService");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                    else if(Mobile_Recharge.rechargeType.contentEquals("DTHConnection")){
                        Mobile_Recharge.mobileNumber = holder.operatorName.getText().toString();
                        i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "DTHConnection");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                    else {
                        // An unknown type returns before finish, leaving this screen open.
                        return;
                    }

                    // Closes the operator list once the next screen has been started.
                    activity.finish();
                }
            }
        });
    }


    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new OperatorViewHolder(view);
    }
}
