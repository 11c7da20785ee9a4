/*
 * Lists states in a RecyclerView for choosing a recharge state. Tapping a row stores the state's
 * id in Mobile_Recharge.stateId, writes its name into the state text view of the prepaid or
 * postpaid fragment chosen by Mobile_Recharge.rechargeType, and finishes the Browse_plan activity
 * given to the constructor. It works entirely through static fields of those classes, so they must
 * be set before a row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.R;

import java.util.List;

import app.fragments.PostpaidRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateHolder> {


    Context context;

    public static List<getmoboperatorres_dto.StateList> stateList;

    Browse_plan browsePlan;

    public StateListAdapter(Context context, List<getmoboperatorres_dto.StateList> records, Browse_plan browsePlan) {

        this.context = context;
        this.stateList = records;
        this.browsePlan = browsePlan;

    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_code_custom, parent, false);

        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The cast requires the row layout's root to be a ViewGroup; since it runs in
        // onCreateViewHolder, fonts are applied once per holder rather than on each bind.
        FontUtil.applyFont((ViewGroup) view);
        return new StateHolder(view);
    }

    @Override
    public void onBindViewHolder(StateListAdapter.StateHolder holder, final int position) {


        holder.statecodetext.setText(stateList.get(position).getStateName());

        // Set on every bind; setOnClickListener replaces the listener the recycled view had, so a
        // tap acts on the row bound last.
        holder.statecodetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mobile_Recharge.stateId = stateList.get(position).getStateId();
                // rechargeType must be exactly "Prepaid" or "Postpaid"; for any other value
                // stateId has already changed, but no text is set and the activity stays open.
                if (Mobile_Recharge.rechargeType.contentEquals("Prepaid")) {
                    PrepaidRechargeFragment.stateText.setText(stateList.get(position).getStateName());
                } else if (Mobile_Recharge.rechargeType.contentEquals("Postpaid")) {
                    PostpaidRechargeFragment.stateTextView.setText(stateList.get(position).getStateName());
                } else {
                    return;
                }


                browsePlan.finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the static list, so the newest adapter's list sets the count.
        return stateList.size();
    }

    public class StateHolder extends RecyclerView.ViewHolder {

        TextView statecodetext;

        public StateHolder(View itemView) {
            super(itemView);

            statecodetext = (TextView) itemView.findViewById(R.id.state_code);
        }
    }
}
