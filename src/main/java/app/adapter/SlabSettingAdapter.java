/*
 * Shows the denomination margin entries for a slab, one editable row each, and lets the user save
 * a new amount for a row through a Retrofit call. onCreateViewHolder reads the auth key, user id
 * and token from the "Mypreference" shared preferences. onBindViewHolder draws the range label,
 * the received-commission summary and the highlighted type boxes, then wires the save click. The
 * click stores the operator id, denom id and amount in adapter fields that submitSlabMargin reads
 * right after, so these fields are shared by all rows and hold the values from the last click. On
 * success the returned balance is written back to preferences.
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
import com.app.mobipaisa.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.mobipaisa.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.mobipaisa.Dto.Response.getdenommarginlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingAdapter extends RecyclerView.Adapter<SlabSettingAdapter.SlabViewHolder> {
    Context context;
    LoadingDialog progressDialog;
    /**
     * Static like ProfitPrepaidAdapter.records: the constructor's assignment replaces the list for
     * all instances.
     */
    public static List<getdenommarginlistres_dto.dMarginLis> denomMarginList;
    /**
     * Written by the save click and read by submitSlabMargin straight after; they are not reset
     * between clicks.
     */
    String selectedOperatorId,selectedDenomId;
    SharedPreferences preferences;
    String authKey,userId,tokenNumber;
    /**
     * commission, surcharge and amount go as they stand into the update request; amount holds the
     * text of the row whose save was clicked last.
     */
    String commission = "";
    String surcharge = "";
    String amount = "";
    public SlabSettingAdapter(Context context, List<getdenommarginlistres_dto.dMarginLis> denomMarginList) {
        this.context = context;
        this.denomMarginList = denomMarginList;
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);

        FontUtil.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        // The credentials are read again each time a holder is created and are null if a key is
        // absent. submitSlabMargin sends authKey as the Authentication header unchanged.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber", null);
        return new SlabViewHolder(v);
    }
    @Override
    public void onBindViewHolder(SlabViewHolder holder, int position) {

        // contentEquals compares the text, so a single-value denomination needs both ends written
        // the same way. From "10" and to "10" gives "Op [₹ 10 ]", while from "10" and to "50"
        // gives "Op [₹ 10-50 ]". "10" and "10.00" count as different. A null from amount throws
        // here.
        if (denomMarginList.get(position).getDenFromAmount().contentEquals(denomMarginList.get(position).getDenToAmount())) {
            holder.amountRangeTv.setText(denomMarginList.get(position).getOperatorName() + " [₹ " + denomMarginList.get(position).getDenFromAmount() + " ]");
        } else {
            holder.amountRangeTv.setText(denomMarginList.get(position).getOperatorName() + " [₹ " + denomMarginList.get(position).getDenFromAmount() + "-" + denomMarginList.get(position).getDenToAmount() + " ]");
        }
        // Setting empty text for a null amount keeps a recycled row from showing the previous
        // row's value.
        if (denomMarginList.get(position).getCommissionAmount() == null) {
            holder.amountEt.setText("");
        }
        else {
            holder.amountEt.setText(denomMarginList.get(position).getCommissionAmount());
        }

        // Both ReceivedAmountType and ReceivedCommissionType must be non-null here. Type "1" is
        // commission or percent, "2" is surcharge or
        // fixed. The text is cleared first, so any other pair shows nothing.
        holder.receivedCommissionTv.setText("");
        if (denomMarginList.get(position).getReceivedAmountType() != null && denomMarginList.get(position).getReceivedCommissionType() != null) {
            if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1") && denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedCommissionTv.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            }
            else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2") && denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedCommissionTv.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            }
            else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1") && denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedCommissionTv.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            }
            else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2") && denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedCommissionTv.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }
        }

        // Type "1" fills the commission box with grey_ll and white text. Type "2" fills the
        // surcharge box with grey2_ll. In both cases the other box gets its default drawable and
        // the hint color. Null resets both boxes. Any other value changes neither box, so they
        // keep what this recycled holder last drew.
        if (denomMarginList.get(position).getReceivedCommissionType() != null) {
            if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1")) {

                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeTypeTv.setTextColor(context.getResources().getColor(R.color.white));

                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else {
            holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights percent, "2" highlights fix, null resets
        // both, and any other value leaves both as they were.
        if (denomMarginList.get(position).getReceivedAmountType() !=null) {
            if (denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {

                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentTypeTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixTypeTv.setTextColor(context.getResources().getColor(R.color.white));

                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else {
            holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }


        // The listener captures this bind's position and holder and is replaced each time the
        // holder is bound again.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These must be set before submitSlabMargin runs, because it builds the request
                // from the fields rather than from parameters.
                selectedOperatorId = (denomMarginList.get(position).getOperatorId());
                selectedDenomId =(denomMarginList.get(position).getDenomId());
                amount = holder.amountEt.getText().toString();

                // Empty text skips parsing and shows the error on the field; nothing is sent.
                if (amount.length() > 0)
                {
                   // A value with no digits, such as "." or "-", is treated as no amount. The
                   // limit is inclusive: 200 is accepted and 200.01 is
                   // rejected.
                   float f;
                   try { f = Float.parseFloat(amount); } catch (NumberFormatException e) { holder.amountEt.setError("Enter some amount"); return; }
                if (f<=200)
                {
                    // When offline, only a snackbar on the dashboard's root layout appears, and
                    // the row keeps its icon.
                    if (NetworkUtils.isNetworkAvailable(context))
                    {
                    // Swapping the icon for the loader marks the row busy until one of the
                    // callbacks swaps them back.
                    holder.saveIcon.setVisibility(View.GONE);
                    holder.loader.setVisibility(View.VISIBLE);

                    // Hides the keyboard through the clicked view's window token before the
                    // request starts.
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    submitSlabMargin(holder);
                    }
                    else
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", context);
                }
                else {
                    holder.amountEt.setError("Amount should be less than 200.");
                      }
                }
                else {
                    holder.amountEt.setError("Enter some amount");
                      }
            }
        });

    }

    /**
     * Builds the update request from the stored credentials, the slab id in
     * SlabListAdapter.selectedSlabId and the fields set by the last save click, then enqueues it
     * asynchronously. The callbacks act on the holder passed in, so only the clicked row's loader
     * is restored.
     */
    private void submitSlabMargin(SlabViewHolder holder) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        // A Retrofit service is created on each call from the shared client instance.
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getupdate_denom_slabmargin_dto.MOBILEAPPLICATION MOBILEAPPLICATION =
                new getupdate_denom_slabmargin_dto.MOBILEAPPLICATION(userId,SlabListAdapter.selectedSlabId,selectedOperatorId,
                        commission,surcharge,amount,selectedDenomId,tokenNumber);

        Call<get_denomupdateslabmarginres_dto> call =  apiService.updateDenominationMargin(header,new getupdate_denom_slabmargin_dto(MOBILEAPPLICATION));
        call.enqueue(new Callback<get_denomupdateslabmarginres_dto>() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<get_denomupdateslabmarginres_dto> call, Response<get_denomupdateslabmarginres_dto> response) {
                // body() is null for non-2xx responses, which only restores the save icon. A
                // Response other than "Success" or "Fail" leaves the loader spinning.
                get_denomupdateslabmarginres_dto res = response.body();
                if (res == null) { holder.loader.setVisibility(View.GONE); holder.saveIcon.setVisibility(View.VISIBLE); return; }

                // getResponse() is compared with equals, so a null response field inside a
                // non-null body throws here.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit() writes the preference synchronously on the callback thread.
                    // toString throws if the returned balance is null.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String success = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, success, context);
                    holder.loader.setVisibility(View.GONE);
                    holder.saveIcon.setVisibility(View.VISIBLE);

                }
               else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    holder.loader.setVisibility(View.GONE);
                    holder.saveIcon.setVisibility(View.VISIBLE);
                    String faliure = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, faliure, context);
                }
            }

            // A network or conversion failure only restores the icon; the user sees no message.
            @Override
            public void onFailure(Call<get_denomupdateslabmarginres_dto> call, Throwable t) {
                holder.loader.setVisibility(View.GONE);
                holder.saveIcon.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return denomMarginList.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binds and clicks need no findViewById
     * calls.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        EditText amountEt;
        TextView commissionTypeTv, amountRangeTv, surchargeTypeTv, fixTypeTv, percentTypeTv,receivedCommissionTv;
        LinearLayout rowLayout;
        RelativeLayout commissionBox,surchargeBox,fixBox,percentBox,saveButton;
        ImageView saveIcon;
        ProgressBar loader;

        public SlabViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            amountEt = view.findViewById(R.id.et);
            commissionTypeTv = view.findViewById(R.id.ctv);
            amountRangeTv = view.findViewById(R.id.amountRangeTv);
            surchargeTypeTv = view.findViewById(R.id.stv);
            fixTypeTv = view.findViewById(R.id.ftv);
            percentTypeTv = view.findViewById(R.id.ptv);
            saveIcon = view.findViewById(R.id.img);
            loader = view.findViewById(R.id.loaderSmall);
            receivedCommissionTv = view.findViewById(R.id.rcvcom);

            commissionBox = view.findViewById(R.id.commission);
            surchargeBox = view.findViewById(R.id.surcharge);
            percentBox = view.findViewById(R.id.percent);
            fixBox = view.findViewById(R.id.fix);
            saveButton = view.findViewById(R.id.save);

        }
    }
}
