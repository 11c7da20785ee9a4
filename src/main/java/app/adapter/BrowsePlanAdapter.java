/*
 * Shows recharge plans as cards. When a plan's amount button is tapped, the amount is written into
 * the recharge screen's amount field and the plan browser closes. Mobile_Recharge.rechargeType
 * decides which field receives it: "Prepaid" targets PrepaidRechargeFragment and "DTH" targets
 * DthRechargeFragment, both reached through static fields. Those fragments must have set those
 * fields before plans are browsed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Response.get_plan_res_dto;
import com.app.mobipaisa.R;

import java.util.List;

import app.fragments.DthRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;

public class BrowsePlanAdapter extends RecyclerView.Adapter<BrowsePlanAdapter.PlanViewHolder> {

    Context context;
    /**
     * Static, so each new adapter replaces the list that every instance reads.
     */
    public static List<get_plan_res_dto.Result> plans;
    Browse_plan activity;

    public BrowsePlanAdapter(Context context, List<get_plan_res_dto.Result> plans, Browse_plan activity) {
        this.context = context;
        this.plans = plans;
        this.activity = activity;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView talktimeText;
        TextView detailsText;
        TextView validityText;
        Button amountButton;


        public PlanViewHolder(View itemView) {
            super(itemView);

            talktimeText = (TextView) itemView.findViewById(R.id.talktime);
            detailsText = (TextView) itemView.findViewById(R.id.details);
            validityText = (TextView) itemView.findViewById(R.id.validity);

            amountButton = (Button) itemView.findViewById(R.id.amount);
        }
    }


    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_browse_plans_custom, parent, false);

        //font for text etc
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        //font for text etc
        FontUtil.applyFont((ViewGroup) v);


        return new PlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, final int position) {
        // Values are shown as received, with a label or the rupee sign in front; for example,
        // amount "199" renders as "₹ 199".
        holder.talktimeText.setText("Talktime: \u20B9 " + plans.get(position).getRechargeTalktime());
        holder.detailsText.setText(plans.get(position).getRechargeDescription());
        holder.validityText.setText("Validity: " + plans.get(position).getRechargeValidity());
        holder.amountButton.setText("\u20B9 " + plans.get(position).getRechargeAmount());

        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other rechargeType leaves the fields untouched and keeps this screen open.
                if (Mobile_Recharge.rechargeType.contentEquals("Prepaid")){
                    //sending clicked amount to prepaid Recharge Fragment
                    PrepaidRechargeFragment.amountInput.setText(plans.get(position).getRechargeAmount());
                    // Setting the cursor to the text length puts it after the last character, for
                    // example position 3 for "199".
                    PrepaidRechargeFragment.amountInput.setSelection(plans.get(position).getRechargeAmount().length());

                    activity.finish();
                }
                else if(Mobile_Recharge.rechargeType.contentEquals("DTH")){

                    //sending clicked amount to DTH Recharge Fragment
                    DthRechargeFragment.amountEdit.setText(plans.get(position).getRechargeAmount());
                    DthRechargeFragment.amountEdit.setSelection(plans.get(position).getRechargeAmount().length());

                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


}
