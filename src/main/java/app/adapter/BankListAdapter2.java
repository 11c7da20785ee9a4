/*
 * Shows a list of bank account records, one row each, with bank name, branch, IFSC code, account
 * number and account holder name. The constructor stores the list in a static field, and binding
 * reads a row's values by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.Getbanklistres;
import com.app.mobipaisa.R;

import java.util.List;

import utils.FontUtil;

public class BankListAdapter2 extends RecyclerView.Adapter<BankListAdapter2.BankViewHolder> {

    /**
     * Static, so constructing a new adapter replaces the list that every instance binds and
     * counts.
     */
    public static List<Getbanklistres.accountDetais> bankList;
    Context context;

    public BankListAdapter2(Context context, List<Getbanklistres.accountDetais> bankList) {
        this.context = context;
        BankListAdapter2.bankList = bankList;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_customlist_, viewGroup, false);
        // Sets the SERIF default font from the bundled asset each time a row view is created.
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, final int position) {
        // Copies each field straight into its view with no formatting. getItemCount uses the same
        // list, so positions stay in range.
        holder.bankNameText.setText(bankList.get(position).getBankName());
        holder.branchText.setText(bankList.get(position).getBranchName());
        holder.ifscText.setText(bankList.get(position).getIfscCode());
        holder.accountNumberText.setText(bankList.get(position).getAccountNumber());
        holder.holderText.setText(bankList.get(position).getAccountHolderName());
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return bankList.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        TextView branchText, ifscText, bankNameText, accountNumberText, holderText;
        LinearLayout row;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            // The holder name is placed in the view whose id is amountRangeTv.
            holderText = itemView.findViewById(R.id.amountRangeTv);
            bankNameText = itemView.findViewById(R.id.bname);
            branchText = itemView.findViewById(R.id.branch);
            ifscText = itemView.findViewById(R.id.ifsc);
            accountNumberText = itemView.findViewById(R.id.accno);
        }
    }

}
