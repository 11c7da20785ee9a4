/*
 * Lists the charge for each payment mode from a bank list response, showing it either as a fixed
 * rupee amount or as a percentage. The list is kept in a static field, so each new adapter
 * replaces the list that earlier instances read.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.Getbanklistres;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class ChargesAdapter extends RecyclerView.Adapter<app.adapter.ChargesAdapter.ChargesViewHolder>{

    Context context;
    public static List<Getbanklistres.chargeDetails> charges;

    public ChargesAdapter(Context context, List<Getbanklistres.chargeDetails> charges){
        this.context = context;
        this.charges = charges;
    }

    public class ChargesViewHolder extends RecyclerView.ViewHolder{
        TextView chargeText, modeText;
        public ChargesViewHolder(View view){
            super(view);
            chargeText = view.findViewById(R.id.charges);
            modeText = view.findViewById(R.id.mode);
        }
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull app.adapter.ChargesAdapter.ChargesViewHolder holder, int position) {
        holder.modeText.setText(charges.get(position).getMode());
        // An isFixed value of "on" means a flat amount, e.g. a charge of 10 shows "₹10"; "off"
        // means a rate, e.g. 1.5 shows "1.5%". Any other value writes no charge text in this bind.
        if(charges.get(position).getIsFixed().contentEquals("on")){
            holder.chargeText.setText("₹"+charges.get(position).getCharge());
        } else if(charges.get(position).getIsFixed().contentEquals("off")){
            holder.chargeText.setText(charges.get(position).getCharge()+"%");
        }
    }

    @Override
    public ChargesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charges_custom, parent, false);
        // Registers the bundled font asset with FontUtil under the name SERIF.
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ChargesViewHolder(view);
    }
}
