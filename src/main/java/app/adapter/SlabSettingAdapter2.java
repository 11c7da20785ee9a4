/*
 * Shows one editable row per operator's commission setting and saves a typed amount for that row
 * to the server. Each row summarizes the received setting as text: commission or surcharge,
 * percent or fixed. The same setting is mirrored by highlighted toggle buttons. A save tap checks
 * the amount, then posts it with the operator id and SlabListAdapter.selectedSlabId through
 * Retrofit, showing a loader in place of the row icon until the reply arrives. The user list is
 * static and shared by all instances, and session values are read from SharedPreferences when
 * holders are created.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getupdateslabmargin_dto;
import com.app.mobipaisa.Dto.Response.getslabmarginlistres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingAdapter2 extends RecyclerView.Adapter<SlabSettingAdapter2.SlabViewHolder> {

    Context context;
    /**
     * Static, so every instance shares the list last passed to a constructor.
     */
    public static List<getslabmarginlistres_dto.UserList> userList;
    /**
     * These go into every update request as initialized, because nothing in this class assigns
     * them later.
     */
    String slabId = "", slabRange = "";
    /**
     * selectedOperatorId and amount are overwritten by each save tap and read when
     * updateSlabMargin builds its request within that same tap, so each request carries the values
     * from its own tap.
     */
    String tokenNumber, userId, selectedOperatorId, amount = "";
    LoadingDialog progressDialog;
    String authKey;
    SharedPreferences prefs;

    public SlabSettingAdapter2(Context context, List<getslabmarginlistres_dto.UserList> userList) {
        this.context = context;
        SlabSettingAdapter2.userList = userList;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public void onBindViewHolder(SlabViewHolder holder, int position) {

        holder.operatorNameText.setText(userList.get(position).getOperatorName());

        // A null commission amount clears the field, so a reused row does not keep another
        // operator's amount.
        if (userList.get(position).getCommissionAmount() == null)
            holder.amountInput.setText("");
        else holder.amountInput.setText(userList.get(position).getCommissionAmount());

        // Both types are null-checked here. The text is cleared first, so a row whose pair does
        // not match shows nothing rather than another row's text.
        holder.receivedText.setText("");
        if (userList.get(position).getReceivedAmountType() != null && userList.get(position).getReceivedCommissionType() != null) {

            // Commission type 1 means Commission and 2 means Surcharge; amount type 1 means
            // Percent and 2 means Fixed. For example, types 2 and 1 with a received amount of 1.5
            // show "Received: 1.5 | Surcharge | Percent".
            if (userList.get(position).getReceivedCommissionType().contentEquals("1") && userList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + userList.get(position).getReceivedCommissionAmount() + " | " + "Commission" + " | " + "Percent");
            } else if (userList.get(position).getReceivedCommissionType().contentEquals("2") && userList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + userList.get(position).getReceivedCommissionAmount() + " | " + "Surcharge" + " | " + "Percent");
            } else if (userList.get(position).getReceivedCommissionType().contentEquals("1") && userList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + userList.get(position).getReceivedCommissionAmount() + " | " + "Commission" + " | " + "Fixed");
            } else if (userList.get(position).getReceivedCommissionType().contentEquals("2") && userList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + userList.get(position).getReceivedCommissionAmount() + " | " + "Surcharge" + " | " + "Fixed");
            }
        }

        // The commission and surcharge buttons act as a toggle: the matching one gets a grey
        // background with white text, and the other gets its default background with hint-colored
        // text. A null type resets both, and a non-null value other than 1 or 2 changes neither.
        if (userList.get(position).getReceivedCommissionType() != null) {

            if (userList.get(position).getReceivedCommissionType().contentEquals("1")) {

                holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.white));

                holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

            } else if (userList.get(position).getReceivedCommissionType().contentEquals("2")) {

                holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.white));

                holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }

        } else {

            holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

        }

        // The percent (1) and fixed (2) buttons follow the same toggle rule, driven by the
        // received amount type.
        if (userList.get(position).getReceivedAmountType() != null) {

            if (userList.get(position).getReceivedAmountType().contentEquals("1")) {

                holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.white));

                holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

            } else if (userList.get(position).getReceivedAmountType().contentEquals("2")) {

                holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.white));

                holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

            }
        } else {

            holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Each tap reads the operator id at the position bound here and the amount typed into this
        // row's field.
        holder.saveButton.setOnClickListener(view -> {

            selectedOperatorId = userList.get(position).getOperatorId();

            amount = holder.amountInput.getText().toString();
            if (amount.length() > 0) {

                // Accepts up to 200 inclusive, despite the wording of the error. Non-numeric text
                // such as "." is rejected.
                float parsedAmount;
                try {
                    parsedAmount = Float.parseFloat(amount);
                } catch (NumberFormatException e) {
                    holder.amountInput.setError("Enter some amount");
                    return;
                }
                // For example, "150" and "200" go on to the network step, while "250" gets the
                // error.
                if (parsedAmount <= 200) {

                    // When offline, a snackbar is shown on Dashboard's root layout, nothing is
                    // sent and the row keeps its icon.
                    if (NetworkUtils.isOnline(context)) {

                        // The icon is swapped for the loader until a callback in updateSlabMargin
                        // swaps them back.
                        holder.operatorIcon.setVisibility(View.GONE);
                        holder.loader.setVisibility(View.VISIBLE);

                        updateSlabMargin(holder);

                    } else {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", context);
                    }
                } else {
                    holder.amountInput.setError("Amount should be less than 200.");
                }

            } else {
                holder.amountInput.setError("Enter some amount");
            }
        });

    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values are reloaded each time a holder is created, and a save can only come from
        // a created holder, so they are set before any request; a missing key gives null.
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        return new SlabViewHolder(view);
    }

    /**
     * Builds a request from the adapter fields and enqueues it. Retrofit on Android delivers the
     * callbacks on the main thread, so they can change the row views directly. The holder passed
     * in is the one whose loader must be cleared.
     */
    private void updateSlabMargin(SlabViewHolder holder) {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        // A new service proxy is created from RetrofitClientInstance's Retrofit on every save.
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Arguments are userId, the slab id chosen in SlabListAdapter, operator id, slabId,
        // slabRange, amount and token. SlabListAdapter.selectedSlabId is read at this moment, so
        // the request carries whatever value it holds then.
        getupdateslabmargin_dto.MOBILEAPPLICATION mobileapplication = new getupdateslabmargin_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId, selectedOperatorId, slabId, slabRange, amount, tokenNumber);

        apiService.updateSlabMargin(headerMap, new getupdateslabmargin_dto(mobileapplication)).enqueue(new Callback<getupdateslabmarginres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getupdateslabmarginres_dto> call, Response<getupdateslabmarginres_dto> response) {

                // body() is null for non-2xx responses, which is handled like a failure.
                com.app.mobipaisa.Dto.Response.getupdateslabmarginres_dto restApiResponse = response.body();

                if (restApiResponse == null) {
                    holder.loader.setVisibility(View.GONE);
                    holder.operatorIcon.setVisibility(View.VISIBLE);
                    return;
                }

                // Only the exact strings "Success" and "Fail" are handled; any other value leaves
                // the loader showing and shows no message.
                if (restApiResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the new balance synchronously, before the message is shown.
                    prefs.edit().putString("currentBalance", restApiResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String message = restApiResponse.getMOBILEAPPLICATION().getMessage();

                    SnackbarUtil.show(Dashboard.rootLayout, message, context);

                    holder.loader.setVisibility(View.GONE);
                    holder.operatorIcon.setVisibility(View.VISIBLE);

                } else if (restApiResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    holder.loader.setVisibility(View.GONE);
                    holder.operatorIcon.setVisibility(View.VISIBLE);

                    String message;
                    message = restApiResponse.getMOBILEAPPLICATION().getMessage();

                    SnackbarUtil.show(Dashboard.rootLayout, message, context);
                }

            }

            @Override
            public void onFailure(Call<getupdateslabmarginres_dto> call, Throwable t) {

                holder.loader.setVisibility(View.GONE);
                holder.operatorIcon.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Caches the row's views once; of the buttons, this adapter attaches a click listener only to
     * saveButton and only restyles the four toggles on bind.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView surchargeLabel;
        TextView fixedLabel;
        ImageView operatorIcon;
        ProgressBar loader;
        EditText amountInput;
        TextView percentLabel;
        TextView receivedText;
        TextView commissionLabel, operatorNameText;
        RelativeLayout commissionButton;
        RelativeLayout surchargeButton;
        RelativeLayout percentButton;
        RelativeLayout fixButton;
        RelativeLayout saveButton;

        public SlabViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            amountInput = itemView.findViewById(R.id.et);
            commissionLabel = itemView.findViewById(R.id.ctv);
            operatorNameText = itemView.findViewById(R.id.amountRangeTv);
            surchargeLabel = itemView.findViewById(R.id.stv);
            fixedLabel = itemView.findViewById(R.id.ftv);
            operatorIcon = itemView.findViewById(R.id.img);
            loader = itemView.findViewById(R.id.loaderSmall);
            percentLabel = itemView.findViewById(R.id.ptv);
            receivedText = itemView.findViewById(R.id.rcvcom);
            commissionButton = itemView.findViewById(R.id.commission);
            surchargeButton = itemView.findViewById(R.id.surcharge);
            percentButton = itemView.findViewById(R.id.percent);
            fixButton = itemView.findViewById(R.id.fix);
            saveButton = itemView.findViewById(R.id.save);


        }
    }
}
