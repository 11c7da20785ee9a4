/*
 * Binds each bank record's name into one TextView per row and forwards taps to an
 * OnBankClickListener. The list lives in a static field, so each constructor call replaces it for
 * every instance. onBindViewHolder attaches a click handler carrying the row position, and
 * onItemClicked hands that position plus the whole list to the listener, which looks up the record
 * itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.SelectBank;
import com.app.mobipaisa.Dto.Response.BankListRes;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.List;

import utils.FontUtil;

/**
 * Shows bank names in a plain one-line list and reports taps to the listener set through
 * setOnBankClickListener.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {


    /**
     * Static: getItemCount and onBindViewHolder read it at call time, so they see the list from
     * the most recent constructor call.
     */
    public static List<BankListRes.Record> banks=new ArrayList<>();
    Context context;
    SelectBank activity;

    private OnBankClickListener listener;

    public BankListAdapter(Context context, List<BankListRes.Record> banks, SelectBank activity) {
        this.context = context;
        this.banks = banks;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.simple_list_item,parent,false);

        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        BankViewHolder holder = new BankViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public void setOnBankClickListener(OnBankClickListener listener){
        this.listener=listener;
    }


    public class BankViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);

            // The row layout must hold a view with the platform id text1; without it this field
            // stays null and setText in onBindViewHolder throws.
            textView=itemView.findViewById(android.R.id.text1);
        }
    }

    private void onItemClicked(int position,View view){
        // The listener is read at tap time, so it may be set after rows are bound; with none set,
        // a tap does nothing.
        if (listener != null) {
            listener.onBankClick(position,banks);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BankListAdapter.BankViewHolder holder, int position) {

        holder.textView.setText(banks.get(position).getBankName());
        // The position is captured when the row is bound and passed unchanged to the listener.
        holder.textView.setOnClickListener(v -> onItemClicked(position,v));

    }

    public interface OnBankClickListener {
        void onBankClick(int position, List<BankListRes.Record> banks);
    }


}
