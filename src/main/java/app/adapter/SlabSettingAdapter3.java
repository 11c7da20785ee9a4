/*
 * Lists payout commission slabs: each row shows its amount range, an editable commission, a
 * summary of the received commission and highlighted boxes for commission or surcharge and percent
 * or fixed. The save button checks the entry, swaps the row's icon for a spinner and calls
 * updateSlab. updateSlab posts the row's operator and switch ids and the amount, together with the
 * credentials and SlabListAdapter.selectedSlabId, through Retrofit. The credentials are loaded in
 * onCreateViewHolder, and the per-row ids are written to fields on each click, so updateSlab sends
 * the values of the last row that was saved.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.mobipaisa.Dto.Response.get_payout_marginlistres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import utils.LoadingDialog;
import utils.FontUtil;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingAdapter3 extends RecyclerView.Adapter<SlabSettingAdapter3.SlabViewHolder> {

    Context context;
    /**
     * Static, so each constructor replaces the list all instances bind from.
     */
    public static List<get_payout_marginlistres_dto.slabList> slabs;
    LoadingDialog loadingDialog;
    /**
     * fromAmount and toAmount keep their empty initial values and are sent that way; the other
     * three are set on each save click.
     */
    String fromAmount = "", toAmount = "", amount = "", settSwitchId, operatorId;
    SharedPreferences preferences;
    /**
     * Filled in onCreateViewHolder; each is null if its preference key is missing.
     */
    String authKey, userId, token;
    public SlabSettingAdapter3(Context context, List<get_payout_marginlistres_dto.slabList> list) {
        this.context = context;
        slabs = list;
    }
    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Read again for every created view, so a preference change is picked up by views created
        // later.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        return new SlabViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final SlabViewHolder holder, final int position) {
        // Example: from "100" and to "100" shows "₹ 100"; from "100" and to "500" shows "₹
        // 100-500".
        if ((slabs.get(position).getFromAmount()).contentEquals(slabs.get(position).getToAmount()))

        {
            holder.amountRangeTv.setText("₹ " + slabs.get(position).getFromAmount());
        }
        else {
            holder.amountRangeTv.setText("₹ " + slabs.get(position).getFromAmount() + "-" + slabs.get(position).getToAmount());
        }
        // Clearing the field stops a recycled row from keeping another slab's commission.
        if (slabs.get(position).getCommissionAmount() == null){
            holder.commissionInput.setText("");
        }else {
            holder.commissionInput.setText(slabs.get(position).getCommissionAmount());
        }

        // Both the received amount type and the received commission type are null-checked
        // here. Codes are "1"/"2": commission type 1 = Commission, 2 =
        // Surcharge; amount type 1 = Percent, 2 = Fixed. The text is cleared first, so any other
        // pair shows nothing.
        holder.receivedTv.setText("");
        if (slabs.get(position).getReceivedAmountType() != null && slabs.get(position).getReceivedCommissionType() != null){

            if (slabs.get(position).getReceivedCommissionType().contentEquals("1") &&
                    slabs.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedTv.setText("Received: "+ slabs.get(position).getReceivedCommissionAmount() +
                        " | Commission | Percent");
            }else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") &&
                    slabs.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedTv.setText("Received: "+ slabs.get(position).getReceivedCommissionAmount() +
                        " | Surcharge | Percent");
            }else if (slabs.get(position).getReceivedCommissionType().contentEquals("1") &&
                    slabs.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedTv.setText("Received: "+ slabs.get(position).getReceivedCommissionAmount() +
                        " | Commission | Fixed");
            }else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") &&
                    slabs.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedTv.setText("Received: "+ slabs.get(position).getReceivedCommissionAmount() +
                        " | Surcharge | Fixed");
            }
        }

        // "1" highlights the commission box and "2" the surcharge box; null resets both boxes,
        // while any other value leaves them as the recycled view had them.
        if (slabs.get(position).getReceivedCommissionType() != null){

            if (slabs.get(position).getReceivedCommissionType().contentEquals("1")){
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if (slabs.get(position).getReceivedCommissionType().contentEquals("2")){
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }

        }else{
            holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // "1" highlights the percent box and "2" the fixed box, with the same null and
        // unknown-value handling as above.
        if (slabs.get(position).getReceivedAmountType() != null){
            if (slabs.get(position).getReceivedAmountType().contentEquals("1")){
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if (slabs.get(position).getReceivedAmountType().contentEquals("2")){
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener captures this holder and bind-time position, so it acts on the row it was
        // set for.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are read by updateSlab rather than passed to it.
                operatorId = slabs.get(position).getOperatorId();
                settSwitchId = slabs.get(position).getSettSwitchId();
                amount = holder.commissionInput.getText().toString();
                // Checks run in order: not empty and numeric, then at most 200, then network. Text
                // such as "." that does not parse is treated like an empty entry.
                // The value 200 itself passes.
                if (amount.length() > 0 && isNumber(amount)){
                    // "1e2" parses to 100 and passes; "NaN" parses but fails this comparison, so
                    // it gets the over-200 error.
                    if (Float.parseFloat(amount) <= 200){
                        if (NetworkUtils.isNetworkAvailable(context)){
                            // The spinner stays visible until a callback in updateSlab swaps it
                            // back.
                            holder.image.setVisibility(View.GONE);
                            holder.loaderSmall.setVisibility(View.VISIBLE);
                            // Hides the keyboard using the tapped view's window token.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            updateSlab(holder);
                        }else {
                            // The snackbar is attached to Dashboard's static root layout, not to
                            // this row.
                            SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", context);
                        }
                    }else {
                        // The error is shown on the commission field itself.
                        holder.commissionInput.setError("Amount should be less than 200.");
                    }
                }else {
                    holder.commissionInput.setError("Enter some amount");
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return slabs.size();
    }
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        EditText commissionInput;
        TextView amountRangeTv, commissionLabel, receivedTv, surchargeLabel, percentLabel, fixLabel;
        RelativeLayout commissionBox, surchargeBox, percentBox, fixBox, saveButton;
        ImageView image;
        ProgressBar loaderSmall;
        public SlabViewHolder(View itemView) {
            super(itemView);
            rowLayout = (LinearLayout)itemView.findViewById(R.id.rl);
            commissionInput = (EditText)itemView.findViewById(R.id.et);
            amountRangeTv = (TextView) itemView.findViewById(R.id.amountRangeTv);
            commissionLabel = (TextView) itemView.findViewById(R.id.ctv);
            surchargeLabel = (TextView) itemView.findViewById(R.id.stv);
            percentLabel = (TextView) itemView.findViewById(R.id.ptv);
            fixLabel = (TextView) itemView.findViewById(R.id.ftv);
            receivedTv = (TextView) itemView.findViewById(R.id.rcvcom);
            commissionBox = (RelativeLayout) itemView.findViewById(R.id.commission);
            surchargeBox = (RelativeLayout) itemView.findViewById(R.id.surcharge);
            percentBox = (RelativeLayout) itemView.findViewById(R.id.percent);
            fixBox = (RelativeLayout) itemView.findViewById(R.id.fix);
            saveButton = (RelativeLayout) itemView.findViewById(R.id.save);
            image = (ImageView) itemView.findViewById(R.id.img);
            loaderSmall = (ProgressBar) itemView.findViewById(R.id.loaderSmall);
        }
    }

    /**
     * Builds the "Authentication" header from authKey, wraps the request fields in the request DTO
     * and enqueues the call. Retrofit runs the request off the main thread and on Android delivers
     * the callbacks on the main thread, so they can touch the holder's views.
     */
    private void updateSlab(final SlabViewHolder holder) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        Call<getupdateslabmarginres_payout_dto> call;
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The arguments must follow the constructor's order: user, selected slab, switch,
        // operator, from, to, amount, token.
        getupdateslabmarginPayout_dto.MOBILEAPPLICATION mobileapplication = new getupdateslabmarginPayout_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId, settSwitchId,
                operatorId, fromAmount, toAmount, amount, token);
        call = service.updatePayoutMargin(header, new getupdateslabmarginPayout_dto(mobileapplication));
        call.enqueue(new Callback<getupdateslabmarginres_payout_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getupdateslabmarginres_payout_dto> call, Response<getupdateslabmarginres_payout_dto> response) {
                // body() is null for a non-2xx response; then only the icon is restored.
                getupdateslabmarginres_payout_dto r = response.body();
                if (r == null) {
                    holder.loaderSmall.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    return;
                }
                String msg = "";
                // Only "Success" and "Fail" restore the icon; any other response text leaves the
                // spinner showing.
                if (r.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously before the message is shown.
                    preferences.edit().putString("currentBalance", r.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    msg = r.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showMessage(Dashboard.rootLayout, msg, context);
                    holder.loaderSmall.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                } else if (r.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loaderSmall.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    msg = r.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showMessage(Dashboard.rootLayout, msg, context);
                }
            }
            @Override
            public void onFailure(Call<getupdateslabmarginres_payout_dto> call, Throwable t) {
                // On a network or parsing failure the icon is restored without any message.
                holder.loaderSmall.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true when the text parses as a float, e.g. "12.5" is true and "abc" is false.
     */
    private static boolean isNumber(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
