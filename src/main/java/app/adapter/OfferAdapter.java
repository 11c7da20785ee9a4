/*
 * Lists recharge offers, each with a description and an amount button; tapping the button copies
 * that amount into the recharge form and closes the offers screen. The type string picks the
 * target: "prepaid" writes to PrepaidRechargeFragment.amountInput and "dth" to
 * DthRechargeFragment.amountEdit. Both are static fields that the fragments must already have set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.offers;
import com.app.mobipaisa.Dto.Response.offer_res;
import com.app.mobipaisa.R;

import java.util.List;

import app.fragments.DthRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;

public class OfferAdapter extends RecyclerView.Adapter<app.adapter.OfferAdapter.OfferViewHolder> {
    /**
     * Static and replaced by each new instance, so the click handler reads whichever list was set
     * last.
     */
    public static List<offer_res.Record> offers;
    Context context;
    offers activity;
    String type;
    public OfferAdapter(Context context, List<offer_res.Record> offers, String type, offers activity){
        this.context = context;
        this.offers = offers;
        this.type = type;
        this.activity = activity;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder{
        Button amountButton;
        TextView descriptionText;
        public OfferViewHolder(View view){
            super(view);
            descriptionText = view.findViewById(R.id.details);
            amountButton = view.findViewById(R.id.amount);
        }
    }
    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull app.adapter.OfferAdapter.OfferViewHolder holder, final int position) {
        holder.descriptionText.setText(offers.get(position).getdesc());
        holder.amountButton.setText("₹ "+offers.get(position).getrs());
        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any type other than "prepaid" or "dth" leaves the form untouched and the screen
                // open.
                if(type.contentEquals("prepaid")){
                    PrepaidRechargeFragment.amountInput.setText(offers.get(position).getrs());
                    // Moves the cursor to the end of the new text, e.g. "199" places it after
                    // index 3.
                    PrepaidRechargeFragment.amountInput.setSelection(offers.get(position).getrs().length());
                    // Finishing the offers activity returns the user to the form with the amount
                    // filled in.
                    activity.finish();
                } else if(type.contentEquals("dth")){
                    DthRechargeFragment.amountEdit.setText(offers.get(position).getrs());
                    DthRechargeFragment.amountEdit.setSelection(offers.get(position).getrs().length());
                    activity.finish();
                }
            }
        });
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_offer_custom, parent, false);
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtil.applyFontToViews((ViewGroup) view);
        return new OfferViewHolder(view);
    }
}
