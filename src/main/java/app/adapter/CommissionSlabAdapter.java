/*
 * Shows each commission slab as an editable row and posts a changed margin to the server, choosing
 * the AEPS or DMT endpoint by the service type. onCreateViewHolder loads the credentials from the
 * "Mypreference" store into adapter fields. onBindViewHolder fills a row and wires its save
 * button. The click stores operatorId and enteredAmount in adapter fields, and submitMarginUpdate
 * then reads them to build the request. The callback hides the row's progress bar, shows its
 * status image and, on success, stores the returned balance. The slab list is a static field, so
 * every instance shares the list passed to the latest constructor.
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
import com.app.mobipaisa.Dto.Request.getupdateslabmargindmt_dto;
import com.app.mobipaisa.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class CommissionSlabAdapter extends RecyclerView.Adapter<CommissionSlabAdapter.SlabViewHolder> {

    // Layout and adapter fields
    Context context;
    /**
     * Static, so it is shared by every instance and by any code that reads
     * CommissionSlabAdapter.commissionList. Each construction replaces it, and getItemCount and
     * every binding read whatever list was assigned last.
     */
    public static List<get_dmtslabmarginlistres_dto.CommissionList> commissionList;
    SharedPreferences prefs;
    /**
     * Read from SharedPreferences in onCreateViewHolder, so they stay null until the first row is
     * created. authKey goes into the request header; userId and token go into the request body.
     */
    String authKey, userId, token;
    /**
     * enteredAmount is written by the save click just before submitMarginUpdate reads it to build
     * the request body.
     */
    String note = "", remark = "", enteredAmount = "";
    /**
     * Set from the clicked row's item just before submitMarginUpdate runs, so it always refers to
     * the most recently clicked row when the body is built.
     */
    String operatorId;
    /**
     * Compared with "aeps" in both binding and submitMarginUpdate. It must not be null, because
     * equals is called on it.
     */
    String serviceType = "";
    LoadingDialog loadingDialog;

    /**
     * Constructor to initialize adapter
     * @param context adapter context
     * @param list List of commission slabs
     * @param type "aeps" or other service type
     */
    public CommissionSlabAdapter(Context context, List<get_dmtslabmarginlistres_dto.CommissionList> list, String type) {
        this.context = context;
        // Stores the caller's list by reference into the static field, replacing the list any
        // other instance was using.
        commissionList = list;
        serviceType = type;
    }

    /**
     * Handles margin update API call and updates the UI
     * @param holder The current viewholder
     */
    private void submitMarginUpdate(SlabViewHolder holder) {
        HashMap<String, String> headerMap = new HashMap<>();
        // The value is the key loaded in onCreateViewHolder, sent under the header name
        // "Authentication".
        headerMap.put("Authentication", authKey);

        // A new ApiService proxy is created on each save.
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Build request body
        getupdateslabmargindmt_dto.MOBILEAPPLICATION applicationData = new getupdateslabmargindmt_dto.MOBILEAPPLICATION(
                userId, SlabListAdapter.selectedSlabId, operatorId, enteredAmount, token);
        // The body holds userId, the slab id read from SlabListAdapter's static selectedSlabId,
        // operatorId, the typed amount and the token. It is built before enqueue, so a later click
        // that changes operatorId or enteredAmount does not alter a request already sent.
        getupdateslabmargindmt_dto requestDto = new getupdateslabmargindmt_dto(applicationData);

        // Determine call type
        Call<getupdateslabmarginresdmt_dto> call;
        // "aeps" routes to updateAepsSlabMargin. Every other type, including the empty default,
        // goes to updateDmtSlabMargin.
        if (serviceType.equals("aeps")) {
            call = apiService.updateAepsSlabMargin(headerMap, requestDto);
        } else {
            call = apiService.updateDmtSlabMargin(headerMap, requestDto);
        }

        // Execute the API call
        call.enqueue(new Callback<getupdateslabmarginresdmt_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getupdateslabmarginresdmt_dto> call, Response<getupdateslabmarginresdmt_dto> response) {
                // Retrofit returns a null body for an unsuccessful HTTP status, so that case only
                // resets this row's spinner and shows no message.
                getupdateslabmarginresdmt_dto dataResponse = response.body();

                if (dataResponse == null) {
                    holder.loader.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    return;
                }

                // Only the exact strings "Success" and "Fail" are handled. Any other value leaves
                // this row's loader visible and its status image hidden.
                if (dataResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the new balance is stored as text under
                    // "currentBalance" before the snackbar appears.
                    prefs.edit().putString("currentBalance", dataResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String msg = dataResponse.getMOBILEAPPLICATION().getMessage();
                    // The message is shown on Dashboard's static rootLayout, not inside the row.
                    SnackbarUtil.showSnackBar(Dashboard.rootLayout, msg, context);

                    holder.loader.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);

                } else if (dataResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loader.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);

                    String msg = dataResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackBar(Dashboard.rootLayout, msg, context);
                }
            }

            @Override
            public void onFailure(Call<getupdateslabmarginresdmt_dto> call, Throwable t) {
                // Network errors and response conversion failures end here. The row returns to its
                // idle look and no message is shown.
                holder.loader.setVisibility(View.GONE);
                holder.statusImage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so an older instance reports the size of the list from the latest
        // constructor.
        return commissionList.size();
    }

    /**
     * Binds data to each item view
     * @param holder ViewHolder
     * @param position Position in the list
     */
    @Override
    public void onBindViewHolder(SlabViewHolder holder, final int position) {
        // Set amount range text
        holder.amountRangeTv.setText("₹ " + commissionList.get(position).getAmountRange());

        // Show operator name for AEPS
        if (serviceType.equals("aeps")) {
            // The operator name is made visible only for "aeps". For other types its visibility is
            // left as the layout or an earlier binding set it.
            holder.operatorNameTv.setVisibility(View.VISIBLE);
            holder.operatorNameTv.setText(commissionList.get(position).getOperatorName());
        }

        // Pre-fill commission amount if available
        if (commissionList.get(position).getCommissionAmount() == null) {
            // A null amount clears the field, so a recycled row does not keep text from the item
            // it showed before.
            holder.amountInput.setText("");
        } else {
            holder.amountInput.setText(commissionList.get(position).getCommissionAmount());
        }

        // Display received commission type details
        if (commissionList.get(position).getReceivedAmountType() != null &&
                commissionList.get(position).getReceivedCommissionType() != null) {
            // Commission type "1" means Commission and "2" means Surcharge; amount type "1" means
            // Percent and "2" means Fixed. For example, commission type "2", amount type "1" and
            // amount 1.5 give "Received: 1.5 | Surcharge | Percent". Any other pair of codes
            // leaves the text unchanged.
            if (commissionList.get(position).getReceivedCommissionType().contentEquals("1") &&
                    commissionList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedCommissionTv.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            } else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") &&
                    commissionList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedCommissionTv.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            } else if (commissionList.get(position).getReceivedCommissionType().contentEquals("1") &&
                    commissionList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedCommissionTv.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            } else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") &&
                    commissionList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedCommissionTv.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }
        }

        // Highlight type of commission (Commission / Surcharge)
        if (commissionList.get(position).getReceivedCommissionType() != null) {
            // One toggle is drawn highlighted. "1" makes Commission grey with white text and
            // Surcharge plain, and "2" does the reverse using grey2_ll. A null type resets both to
            // plain; any other code leaves both as they were.
            if (commissionList.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTypeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeTv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Highlight type of amount (Percent / Fixed)
        if (commissionList.get(position).getReceivedAmountType() != null) {
            // Same scheme as above: "1" highlights Percent, "2" highlights Fixed, and null resets
            // both.
            if (commissionList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (commissionList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixTv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentTv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Handle save button click
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound, so the operator id comes from the
                // item at that bound index.
                operatorId = commissionList.get(position).getOperatorId();
                // The text in the field at click time is used, which may differ from the amount
                // prefilled at bind time.
                enteredAmount = holder.amountInput.getText().toString();

                if (enteredAmount.length() > 0) {
                    // The field is non-empty at this point but may still fail to parse. A
                    // non-numeric value is rejected with an error on the field. The upper bound includes 200
                    // itself, even though the error text says "less than 200".
                    float amount;
                    try {
                        amount = Float.parseFloat(enteredAmount);
                    } catch (NumberFormatException e) {
                        holder.amountInput.setError("Enter some amount");
                        return;
                    }
                    // With the value parsed, 199.5 and 200 pass, while 200.01 is rejected with the
                    // error below. Negative numbers also pass this check.
                    if (amount <= 200) {
                        // Connectivity is checked before the spinner is shown. An offline click
                        // leaves the row as it was and only shows a snackbar.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            // Swaps the status image for the spinner; every handled outcome in
                            // submitMarginUpdate swaps them back.
                            holder.statusImage.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);

                            // The holder is passed along so the asynchronous callback updates this
                            // same row's spinner and image.
                            submitMarginUpdate(holder);
                        } else {
                            SnackbarUtil.showSnackBar(Dashboard.rootLayout, "No Internet Connection", context);
                        }
                    } else {
                        holder.amountInput.setError("Amount should be less than 200.");
                    }
                } else {
                    holder.amountInput.setError("Enter some amount");
                }
            }
        });
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        // Called with the parent's context each time a row is created.
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Replaced on each row creation, using the adapter's context and a translucent, title-less
        // theme.
        loadingDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Get SharedPreferences values
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Re-read on every row creation, with null when a key is absent. Rows created later pick
        // up changed credentials, and the click handler always uses the most recent read.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);

        return new SlabViewHolder(view);
    }

    /**
     * ViewHolder class for each slab item
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        EditText amountInput;
        TextView commissionTypeTv, operatorNameTv, amountRangeTv, surchargeTv, fixTv, percentTv, receivedCommissionTv;
        RelativeLayout commissionLayout, surchargeLayout, percentLayout, fixLayout, saveLayout;
        ImageView statusImage;
        ProgressBar loader;

        /**
         * Each child view is looked up once here, so binding can set text and listeners without
         * repeated lookups.
         */
        public SlabViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            amountInput = itemView.findViewById(R.id.et);

            commissionTypeTv = itemView.findViewById(R.id.ctv);
            operatorNameTv = itemView.findViewById(R.id.nameTv);
            amountRangeTv = itemView.findViewById(R.id.amountRangeTv);
            surchargeTv = itemView.findViewById(R.id.stv);
            fixTv = itemView.findViewById(R.id.ftv);
            statusImage = itemView.findViewById(R.id.img);
            loader = itemView.findViewById(R.id.loaderSmall);
            percentTv = itemView.findViewById(R.id.ptv);
            receivedCommissionTv = itemView.findViewById(R.id.rcvcom);

            commissionLayout = itemView.findViewById(R.id.commission);
            surchargeLayout = itemView.findViewById(R.id.surcharge);
            percentLayout = itemView.findViewById(R.id.percent);
            fixLayout = itemView.findViewById(R.id.fix);
            saveLayout = itemView.findViewById(R.id.save);
        }
    }
}
