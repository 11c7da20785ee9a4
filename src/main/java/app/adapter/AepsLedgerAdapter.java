/*
 * Binds ledger records to list rows: each row shows the record's date and time, a signed and
 * coloured amount, the transaction id, running balance, response message, surcharge, commission
 * and a coloured status. onCreateViewHolder inflates a row, reads session values from the
 * "Mypreference" store and builds the detail and dispute dialogs. onBindViewHolder then fills that
 * row from the record at the given position. The record list is held in a static field, so every
 * instance and any outside reader share the list that the latest constructor was given.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.aeps_ledger_res;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;
import utils.LoadingDialog;

public class AepsLedgerAdapter extends RecyclerView.Adapter<AepsLedgerAdapter.AepsLedgerViewHolder> {

    Context context;
    /**
     * Static and public, so it is shared by all instances of this adapter; each new adapter
     * replaces the list that the others read.
     */
    public static List<aeps_ledger_res.Record> records;
    AepsDetailDialog aepsDetailDialog;
    /**
     * These session values are filled in onCreateViewHolder from shared preferences and are null
     * when a key has never been stored.
     */
    String authKey, userId;
    DisputeDialog disputeDialog;
    String tokenNumber;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;

    /**
     * Assigning through this still writes the static field, so constructing a second adapter
     * changes the list that the first one binds from.
     */
    public AepsLedgerAdapter(Context context ,List<aeps_ledger_res.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(AepsLedgerViewHolder holder, int position) {

        // Both parts come from the same epoch-seconds value. A value of "90" gives 90000 ms after
        // the epoch, shown as date and time in the device's default time zone.
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
        // An exact, case-sensitive match is needed: only "Credit" and "Debit" change the row. Any
        // other type keeps the text and colour that the recycled row last had. A null type throws.
        if (records.get(position).getTransactionType().contentEquals("Credit")){
            holder.amountText.setText("+ ₹ " + records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if (records.get(position).getTransactionType().contentEquals("Debit")){
            holder.amountText.setText("- ₹ " + records.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.transactionIdText.setText("Transaction Id: " + records.get(position).getTransactionNumber());
        holder.balanceText.setText("₹ " + records.get(position).getUserBalance());
        holder.messageText.setText(records.get(position).getResponseMessage());
        holder.surchargeText.setText((records.get(position).getSurchargeAmount()));
        holder.commissionText.setText((records.get(position).getCommissionAmount()));

        // The four known statuses each get their own colour, and any other status keeps the
        // recycled row's previous status text. contentEquals on a null status throws a
        // NullPointerException.
        if (records.get(position).getTransactionStatus().contentEquals("Success")){
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if (records.get(position).getTransactionStatus().contentEquals("Refund")){
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorApp));
        }else if (records.get(position).getTransactionStatus().contentEquals("Pending")){
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if (records.get(position).getTransactionStatus().contentEquals("Failed")){
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    /**
     * Expects the CharSequence to be a String of whole seconds since the epoch. Any other
     * CharSequence type throws ClassCastException, and non-numeric text throws
     * NumberFormatException.
     */
    public String formatDate(CharSequence dateString) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) dateString) * 1000);
        // The pattern gives a two-digit day, the full month name and a four-digit year, joined by
        // hyphens.
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    /**
     * Same parsing rules as formatDate: the input must be a String holding whole seconds, which is
     * multiplied by 1000 to give milliseconds.
     */
    public String formatTime(CharSequence dateString) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) dateString) * 1000);
        // Gives a 12-hour clock with an AM/PM marker. The trailing space in the pattern ends up in
        // the returned text.
        String time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }

    @Override
    public AepsLedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.aepsledger_custom, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(parent.getContext() , android.R.style.Theme_Translucent_NoTitleBar);
        //read stored session values
        preferences = context.getSharedPreferences("Mypreference", context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // New dialogs are built for every holder created, and each one replaces the previous
        // dialog in these fields and in the dialogs' static view fields.
        aepsDetailDialog = new AepsDetailDialog(parent.getContext() , R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext() , R.style.ThemeDialogCustom);
        aepsDetailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new AepsLedgerViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Its view fields are static, so after construction they point at the views of the most
     * recently created instance.
     */
    public static class AepsDetailDialog extends Dialog {
        public static RelativeLayout backLayout , disputeLayout , rootLayout;
        public static LinearLayout printLayout, shareLayout, pdfLayout;
        public static TextView transactionIdText , statusText , operatorText , balanceText , mobileText ,dateText;
        public static ImageView statusImage, receiptImage;

        /**
         * The content view has to be set before the findViewById calls, or those lookups find no
         * views.
         */
        public AepsDetailDialog(@NonNull Context context, int theme) {
            super(context , theme);
            setContentView(R.layout.dialog_aeps);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdText = findViewById(R.id.tid);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            mobileText = findViewById(R.id.mob);
            dateText = findViewById(R.id.date);
            balanceText = findViewById(R.id.bal);
            printLayout = (LinearLayout) findViewById(R.id.print);
            shareLayout = (LinearLayout) findViewById(R.id.share);
            pdfLayout = (LinearLayout) findViewById(R.id.llpdf);
            statusImage = (ImageView) findViewById(R.id.stimg);
            receiptImage = (ImageView) findViewById(R.id.imageView);
        }
    }

    /**
     * Its view fields are static too, so the last DisputeDialog constructed owns the views they
     * reference.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout , rootLayout;
        public static TextInputEditText messageInput;
        public static Button sendButton;

        public DisputeDialog(@NonNull Context context, int theme) {
            super(context , theme);
            setContentView(R.layout.dialog_dispute);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);
        }
    }

    /**
     * Looks its views up once per inflated row, so binding only sets values and does not search
     * the layout again.
     */
    public class AepsLedgerViewHolder extends RecyclerView.ViewHolder {

        TextView dateText , amountText , transactionIdText , statusText , messageText , balanceText, commissionText , surchargeText;
        LinearLayout rootLayout;

        public AepsLedgerViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            dateText = itemView.findViewById(R.id.date);
            amountText = itemView.findViewById(R.id.amt);
            transactionIdText = itemView.findViewById(R.id.tid);
            statusText = itemView.findViewById(R.id.status);
            messageText = itemView.findViewById(R.id.msg);
            balanceText = itemView.findViewById(R.id.bal);
            commissionText = itemView.findViewById(R.id.commission);
            surchargeText = itemView.findViewById(R.id.surcharge);
        }
    }
}
