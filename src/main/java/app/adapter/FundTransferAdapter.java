package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.updateStatus_req_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferhistoryres_dto;
import com.app.mobipaisa.Dto.Response.updatestatus_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.SnackbarUtil;

import app.api.ApiService;

import app.fragments.FundTransferHistoryFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
   Adapter class to bind fund transfer data to the RecyclerView.
 */
public class FundTransferAdapter extends RecyclerView.Adapter<FundTransferAdapter.FundTransferViewHolder> {
    /**
     * The list is static, and updateStatus writes into it by position, so whichever adapter was
     * created last owns the data being changed.
     */
    public static List<getfundtransferhistoryres_dto.Record> records;  // List of fund transfer records
    Context context;  // Context for resources and messages

    // Constructor to initialize the adapter with data
    public FundTransferAdapter(Context c, List<getfundtransferhistoryres_dto.Record> records_arg) {
        context = c;
        records = records_arg;
    }

    /**
     * This is written on each row click and later read by the Yes handler, so it always refers to
     * the row clicked most recently.
     */
    int selectedPosition;  // Variable to store selected item position

    // Loading dialog and AutoCredit dialog instances
    LoadingDialog loadingDialog;
    /**
     * This is recreated with every new holder; the static views of AutoCreditDialog always point
     * to the latest one, and that is the only dialog that can match the listeners set in
     * onBindViewHolder.
     */
    AutoCreditDialog autoCreditDialog;

    /*
    ViewHolder class to hold the views for each item in the RecyclerView.
     */
    public class FundTransferViewHolder extends RecyclerView.ViewHolder {

        TextView transactionIdText;
        TextView dateText;
        TextView amountText;
        TextView balanceText;
        TextView outletNameText;
        TextView mobileText;
        TextView autoCreditText;
        TextView remarkText;
        LinearLayout rowLayout;
        LinearLayout remarkLayout;

        public FundTransferViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            transactionIdText = view.findViewById(R.id.tid);
            dateText = view.findViewById(R.id.date);
            amountText = view.findViewById(R.id.amt);
            balanceText = view.findViewById(R.id.bal);
            outletNameText = view.findViewById(R.id.oname);
            mobileText = view.findViewById(R.id.mob);
            autoCreditText = view.findViewById(R.id.autocredit);
            remarkText = view.findViewById(R.id.remark);
            remarkLayout = view.findViewById(R.id.ll5);
        }
    }

    @NonNull
    @Override
    public FundTransferAdapter.FundTransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundtransfer_custom, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Initialize dialogs
        autoCreditDialog = new AutoCreditDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Return ViewHolder
        return new FundTransferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Return the size of the records list
        return records.size();
    }

    //Defines the formatted form of the calendar result as for user readability
    public String formatDate(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The timestamp is in seconds and is multiplied by 1000; a non-numeric or null value
        // throws here.
        cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    //Defines the formatted form of the calendar result as for user readability
    public String formatTime(CharSequence milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) milis) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    @Override
    public void onBindViewHolder(FundTransferViewHolder holder, int position) {
        // Set data to the views
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.outletNameText.setText(records.get(position).getOutletName());
        holder.mobileText.setText(records.get(position).getMobileNumber());
        holder.amountText.setText("₹ " + records.get(position).getTransactionAmount());
        holder.balanceText.setText("₹ " + records.get(position).getUserBalance());

        // Set the auto credit status
        if (records.get(position).getAutoCredit() != null) {
            holder.autoCreditText.setVisibility(View.VISIBLE);
            if (records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")) {
                holder.autoCreditText.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.autoCreditText.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            holder.autoCreditText.setVisibility(View.GONE);
        }

        // The remark row is shown when a remark exists and hidden otherwise, so recycled rows do
        // not keep a stale remark.
        if (records.get(position).getRemark() != null && !"".equals(records.get(position).getRemark())) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkText.setText(records.get(position).getRemark());
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
        }

        //Set the onClickListener on the rootLayout to trigger the AutoCredit dialog of the selected Receipt
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (records.get(selectedPosition).getAutoCredit() != null) {
                    // The dialog opens only for rows whose status is exactly "Pending Credit".
                    if (records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")) {
                        autoCreditDialog.show();
                    }
                }
            }
        });

        // Set the onClickListener for the back button in the AutoCredit dialog
        AutoCreditDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        // Set the onClickListener for the No button in the AutoCredit dialog
        AutoCreditDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        /*
         Set the onClickListener for the Yes button in the AutoCredit dialog
         to trigger the AutoCredit request for the selected Fund Transfer Record
         by making an API call to perform the auto credit operation to the
         appropriate user's online and update the Status.
         */
        AutoCreditDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
                loadingDialog.show();
                // The position is captured when the click happens, so the later response updates
                // that same index even if selectedPosition changes meanwhile.
                updateStatus(records.get(selectedPosition).getTransactionId(), selectedPosition);
            }
        });
    }

    // Method to update the status of a fund transfer transaction
    private void updateStatus(String transactionId, final int position) {
        // Headers for the request
        Map<String, String> headers = new HashMap<>();
        // The credentials are read from static fields of the fragment, so that fragment must have
        // filled them before this call runs.
        headers.put("Authentication", FundTransferHistoryFragment.authoKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Building the request body for updating transaction status
        updateStatus_req_dto.MOBILEAPPLICATION mobileapplication =
                new updateStatus_req_dto.MOBILEAPPLICATION(FundTransferHistoryFragment.userId, transactionId, "1", FundTransferHistoryFragment.tokenNumber);
        updateStatus_req_dto updateStatus = new updateStatus_req_dto(mobileapplication);

        // Making the API call
        Call<updatestatus_res_dto> call = apiService.updateFundTransferStatus(headers, updateStatus);
        call.enqueue(new Callback<updatestatus_res_dto>() {
            @Override
            public void onResponse(Call<updatestatus_res_dto> call, Response<updatestatus_res_dto> response) {
                // The body is null for a non-2xx response, so it is checked before the chained calls below.
                updatestatus_res_dto statusResponse = response.body();
                if (statusResponse == null) {
                    loadingDialog.cancel();
                    return;
                }

                // Handle success response
                if (statusResponse.getMobileApplication().getResponse().equals("Success")) {
                    loadingDialog.cancel();
                    String responseMessage = statusResponse.getMobileApplication().getMessage();
                    // The new auto-credit status from the response replaces the old one, and a
                    // full refresh redraws the badge.
                    records.get(position).setAutoCredit(statusResponse.getMobileApplication().getAutoCredit().toString());
                    notifyDataSetChanged();  // Notify RecyclerView that the data has changed
                    SnackbarUtil.showSnackbar(FundTransferHistoryFragment.contentLayout, responseMessage, context);
                }
                // Handle failure response
                else if (statusResponse.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String responseMessage = statusResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(FundTransferHistoryFragment.contentLayout, responseMessage, context);
                }
            }

            @Override
            public void onFailure(Call<updatestatus_res_dto> call, Throwable throwable) {
                // Handle failure to update
                loadingDialog.cancel();
            }
        });
    }

    /*
     AutoCreditDialog class is a custom Dialog that display a box
     containing Auto credit option
     */
    public static class AutoCreditDialog extends Dialog {

        /**
         * These static fields are set by the most recently constructed dialog and are shared
         * across all instances.
         */
        public static RelativeLayout backLayout;
        public static Button yesButton;
        public static Button noButton;

        public AutoCreditDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status_autocredit);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }
}
