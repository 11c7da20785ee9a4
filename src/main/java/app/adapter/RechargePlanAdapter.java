/*
 * Lists recharge plans, each showing talktime, description, validity and a price button. Tapping
 * the price copies the plan's value into the amount field of either the prepaid or the DTH
 * recharge fragment, chosen by Mobile_Recharge.rechargeType, and then closes the Browse_plan
 * screen. The plan list is a static field that each constructor replaces. The target input fields
 * are static fields of those fragments, so they must be set before a plan is tapped.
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
import com.app.mobipaisa.Dto.Response.get_dthplan_res_dto;
import com.app.mobipaisa.R;

import java.util.List;

import app.fragments.DthRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;

public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.PlanViewHolder> {
    /**
     * Static, so the list from the most recent constructor is the one every instance displays and
     * every click handler reads.
     */
    public static List<get_dthplan_res_dto.Result> plans;
    Context context;
    Browse_plan browsePlanActivity;

    public RechargePlanAdapter(Context context2, List<get_dthplan_res_dto.Result> plans2, Browse_plan browse_plan) {
        this.context = context2;
        plans = plans2;
        this.browsePlanActivity = browse_plan;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(PlanViewHolder planViewHolder, final int i) {

        // The label prefixes are fixed here, and each value is shown as the response gives it.
        planViewHolder.talktimeView.setText("Talktime: ₹ " + plans.get(i).getRechargeTalktime());
        planViewHolder.detailsView.setText(plans.get(i).getRechargeDescription());
        planViewHolder.validityView.setText("Validity: " + plans.get(i).getRechargeValidity());
        planViewHolder.amountButton.setText("₹ " + plans.get(i).getRecharge_value());
        planViewHolder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // contentEquals compares the exact text, so any rechargeType other than "Prepaid"
                // or "DTH" leaves both fields unchanged and the plan screen open.
                if (Mobile_Recharge.rechargeType.contentEquals("Prepaid")) {
                    PrepaidRechargeFragment.amountInput.setText(RechargePlanAdapter.plans.get(i).getRecharge_value());
                    // Puts the cursor after the copied value; for example, a value of "199" places
                    // it at index 3.
                    PrepaidRechargeFragment.amountInput.setSelection(RechargePlanAdapter.plans.get(i).getRecharge_value().length());
                    // Closing the plan screen returns the user to the recharge screen with the
                    // amount filled in; the return skips the DTH check.
                    RechargePlanAdapter.this.browsePlanActivity.finish();
                    return;
                }
                if (Mobile_Recharge.rechargeType.contentEquals("DTH")) {
                    DthRechargeFragment.amountEdit.setText(RechargePlanAdapter.plans.get(i).getRecharge_value());
                    DthRechargeFragment.amountEdit.setSelection(RechargePlanAdapter.plans.get(i).getRecharge_value().length());
                    RechargePlanAdapter.this.browsePlanActivity.finish();

                }
            }
        });
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_browse_plans_custom, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the font to the views in the inflated card, so each holder is styled once when
        // created rather than on every bind.
        FontUtil.applyFont((ViewGroup) inflate);
        return new PlanViewHolder(inflate);
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        Button amountButton;
        TextView detailsView;
        TextView talktimeView;
        TextView validityView;

        public PlanViewHolder(View view) {
            super(view);
            this.talktimeView = (TextView) view.findViewById(R.id.talktime);
            this.detailsView = (TextView) view.findViewById(R.id.details);
            this.validityView = (TextView) view.findViewById(R.id.validity);
            this.amountButton = (Button) view.findViewById(R.id.amount);
        }
    }
}
