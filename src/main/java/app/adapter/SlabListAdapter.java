/*
 * Lists slabs and drives their management. A tap on a row records the row's id, name, details and
 * position in shared fields, then opens an action dialog. From that dialog the user can toggle the
 * slab's active status, edit its name and description, or open one of several margin and setting
 * screens. Status changes and edits are posted to the API with Retrofit, and a successful reply
 * updates the list entry, saves the returned balance and redraws the list. onCreateViewHolder must
 * run before binding, because it creates the dialogs and the loading dialog that the bind step
 * wires up, and the context must be a Dashboard for the navigation actions to work.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getupdateslab_dto;
import com.app.mobipaisa.Dto.Request.getupdateslabstatus_dto;
import com.app.mobipaisa.Dto.Response.getslablistres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabres_dto;
import com.app.mobipaisa.Dto.Response.getupdateslabstatusres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;
import app.fragments.DenominationMarginFragment;
import app.fragments.DmtSlabMarginFragment;
import app.fragments.PayoutSlabFragment;
import app.fragments.SlabMarginFragment;
import app.fragments.SlabSettingFragment;

import retrofit2.Response;

public class SlabListAdapter extends RecyclerView.Adapter<SlabListAdapter.SlabViewHolder> {

    Context context;
    /**
     * Static, so the most recently constructed adapter's list is the one every instance and
     * outside reader sees.
     */
    public static List<getslablistres_dto.UserList> slabList;
    String authKey, userId ,tokenNumber;
    /**
     * Set on a row tap and read later by the dialog handlers and the network requests. These
     * static fields keep the last tapped slab even across adapter instances.
     */
    public static String selectedSlabId = "";
    public static String selectedSlabName = "";
    String selectedSlabDetails = "";
    SharedPreferences preferences;
    SlabDialog slabDialog;
    SlabEditDialog slabEditDialog;
    LoadingDialog loadingDialog;
    /**
     * Position of the last tapped row. updateSlab reads it only when the response arrives, so it
     * has to still point at the edited slab at that moment.
     */
    int selectedPosition;

    public SlabListAdapter(Context context, List<getslablistres_dto.UserList> slabList) {
        this.context = context;
        this.slabList = slabList;
    }

    @Override
    public void onBindViewHolder(SlabViewHolder holder, int position) {

        holder.amountText.setText(slabList.get(position).getSlabName());
        holder.descText.setText(slabList.get(position).getSlabDetails());
        // Only the exact value "on" counts as active. Every other value, such as "off", is shown
        // as "Cancel" in red.
        if (slabList.get(position).getIsActive().contentEquals("on")){
            holder.statusText.setText("Active");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else {
            holder.statusText.setText("Cancel");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The listener keeps the position it was bound with. If rows shift before a rebind, a tap
        // selects the slab now at that index.
        holder.slabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedSlabId = slabList.get(position).getSlabId();
                selectedSlabName = slabList.get(position).getSlabName();
                selectedSlabDetails = slabList.get(position).getSlabDetails();
                selectedPosition = position;
                // Sets the switch to match the slab before the dialog appears, because the dialog
                // is shared between rows and still shows the last slab's state.
                slabDialog.statusSwitch.setChecked(slabList.get(selectedPosition).getIsActive().contentEquals("on"));
                slabDialog.show();
                Log.w("slab_id ", selectedSlabId);
            }
        });

        // The dialog listeners are reassigned on every bind. Since their handlers read only the
        // selected* fields, the last assignment behaves the same as the earlier ones.
        slabDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
            }
        });

        // By the time this handler runs, the Switch has already flipped itself. On success the
        // response's isActive sets the switch again to the server's state.
        slabDialog.statusSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkAvailable(context)){
                    loadingDialog.show();
                    // Passes the id and position as they are now, so a later tap on another row
                    // does not change which list entry the reply updates.
                    updateSlabStatus(selectedSlabId, selectedPosition);
                }else {
                    // The message goes to the action dialog's own root layout, so it is shown over
                    // the dialog that is still open.
                    SnackbarUtil.show(slabDialog.rootLayout, "No Internet Connection", context);
                }
            }
        });

        slabDialog.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                // Fills the edit form from the stored selection, because the same edit dialog is
                // reused for every slab.
                slabEditDialog.slabNameInput.setText(selectedSlabName);
                slabEditDialog.slabDescInput.setText(selectedSlabDetails);
                slabEditDialog.show();
            }
        });

        slabEditDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabEditDialog.dismiss();
            }
        });

        slabEditDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked before the description, so when both fields are empty only
                // "Enter slab name" is shown.
                if (slabEditDialog.slabNameInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout, "Enter slab name", context);
                } else if (slabEditDialog.slabDescInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout, "Enter slab description", context);
                } else {
                    if (NetworkUtils.isNetworkAvailable(context)){
                        loadingDialog.show();
                        updateSlab();
                    }else {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", context);
                    }
                }
                // Runs in every branch, so the edit dialog also closes after a validation or
                // connection message, and that message appears on the Dashboard root layout.
                slabEditDialog.dismiss();
            }
        });

        slabDialog.denomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                // This and the other navigation handlers cast the context to Dashboard, so an
                // adapter built with any other context throws ClassCastException here.
                DenominationMarginFragment fragment = new DenominationMarginFragment();
                ((Dashboard) context).replaceFragmentWithAnimationToBackStack(fragment);
            }
        });

        slabDialog.rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                SlabMarginFragment fragment = new SlabMarginFragment();
                ((Dashboard) context).replaceFragmentWithAnimationToBackStack(fragment);
            }
        });

        slabDialog.dmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                DmtSlabMarginFragment fragment = new DmtSlabMarginFragment();
                // The "type" argument picks the mode of DmtSlabMarginFragment. Here it is "dmt",
                // while openAepsReport passes "aeps" to the same fragment.
                Bundle bundle = new Bundle();
                bundle.putString("type", "dmt");
                fragment.setArguments(bundle);
                ((Dashboard) context).replaceFragmentWithAnimationToBackStack(fragment);
            }
        });

        slabDialog.settlementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                SlabSettingFragment fragment = new SlabSettingFragment();
                ((Dashboard) context).replaceFragmentWithAnimationToBackStack(fragment);
            }
        });

        slabDialog.aepsMarginLayout.setOnClickListener(view -> {

                openAepsReport(view);
        });

        slabDialog.dmtValidationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slabDialog.dismiss();
                ((Dashboard) context).replaceFragmentWithAnimationToBackStack(new PayoutSlabFragment());
            }
        });
    }

    /**
     * Opens the same fragment as the DMT action, but with "type" set to "aeps".
     */
    private void openAepsReport(View view) {

        slabDialog.dismiss();
        DmtSlabMarginFragment fragment = new DmtSlabMarginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "aeps");
        fragment.setArguments(bundle);
        ((Dashboard) context).replaceFragmentWithAnimationToBackStack(fragment);
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_customlist_, parent, false);
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built with the adapter's context rather than the parent's, and rebuilt each time a
        // holder is created, so the newest dialogs replace the older ones in these fields.
        slabDialog = new SlabDialog(context , R.style.ThemeDialogCustom);
        slabEditDialog = new SlabEditDialog(context , R.style.ThemeDialogCustom);
        loadingDialog = new LoadingDialog(context , android.R.style.Theme_Translucent_NoTitleBar);

        //read stored session values
        preferences = context.getSharedPreferences("Mypreference", context.MODE_PRIVATE);
        // Read every time a holder is created. Any key that was never stored gives null, and that
        // null is then sent in the requests.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        return new SlabViewHolder(listItem);
    }

    //update slab
    private void updateSlab() {
        HashMap<String, String> headers = new HashMap<>();
        // The session key goes in the "Authentication" header of each request.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The name and description come from the edit inputs as they are when the request is
        // built.
        getupdateslab_dto.MOBILEAPPLICATION inputData = new getupdateslab_dto.MOBILEAPPLICATION(userId ,
                selectedSlabId , slabEditDialog.slabNameInput.getText().toString() , slabEditDialog.slabDescInput.getText().toString() , tokenNumber);
        getupdateslab_dto data = new getupdateslab_dto(inputData);
        retrofit2.Call<getupdateslabres_dto> call = apiService.updateSlab(headers ,data);
        // Retrofit on Android delivers these callbacks on the main thread, which allows the list
        // and the dialogs to be changed directly inside them.
        call.enqueue(new retrofit2.Callback<getupdateslabres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(retrofit2.Call<getupdateslabres_dto> call, Response<getupdateslabres_dto> response) {

                // A body that is null (for example on an HTTP error status) only closes the
                // loading dialog. A missing MOBILEAPPLICATION leads to a NullPointerException
                // here, not to onFailure.
                getupdateslabres_dto res = response.body();
                if (res == null) {
                    loadingDialog.cancel();
                    return;
                }
                String status = res.getMOBILEAPPLICATION().getResponse();
                String message = "";
                // The status strings are case-sensitive, and a null status throws a
                // NullPointerException here.
                if (status.equals("Success")){
                    String balance = res.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    // commit writes synchronously, so the new balance is on disk before the list
                    // is updated.
                    preferences.edit().putString("currentBalance",balance).commit();
                    message = res.getMOBILEAPPLICATION().getMessage();

                    // Reads the edit inputs again at response time and writes them into the entry
                    // at selectedPosition, and notifyDataSetChanged then redraws every row.
                    slabList.get(selectedPosition).setSlabName(slabEditDialog.slabNameInput.getText().toString());
                    slabList.get(selectedPosition).setSlabDetails(slabEditDialog.slabDescInput.getText().toString());
                    notifyDataSetChanged();
                    // Any exception thrown while showing the snackbar is swallowed here, so the
                    // loading dialog is still cancelled on the next line.
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, message, context);
                    }catch (Exception e){}
                    loadingDialog.cancel();

                }else if (status.equals("Fail")){
                    loadingDialog.cancel();
                    message = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, message, context);
                }
            }
            @Override
            public void onFailure(retrofit2.Call<getupdateslabres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    //update slab status
    private void updateSlabStatus(String slabId, int position) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The request carries no target state: only the user, the slab and the token are sent, and
        // the new state comes back as isActive in the response.
        getupdateslabstatus_dto.MOBILEAPPLICATION inputData = new getupdateslabstatus_dto.MOBILEAPPLICATION(userId , slabId , tokenNumber);
        getupdateslabstatus_dto data = new getupdateslabstatus_dto(inputData);
        retrofit2.Call<getupdateslabstatusres_dto> call = apiService.updateSlabStatus(headers ,data);
        call.enqueue(new retrofit2.Callback<getupdateslabstatusres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(retrofit2.Call<getupdateslabstatusres_dto> call, Response<getupdateslabstatusres_dto> response) {

                getupdateslabstatusres_dto res = response.body();
                if (res == null) {
                    loadingDialog.cancel();
                    return;
                }
                String status = res.getMOBILEAPPLICATION().getResponse();
                String message = "";
                if (status.equals("Success")){
                    String balance = res.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    preferences.edit().putString("currentBalance",balance).commit();
                    // The switch and the list entry both take the server's value, so the UI
                    // follows the server's result rather than the tap.
                    String sts = res.getMOBILEAPPLICATION().getIsActive();
                    if (sts.contentEquals("on")){
                        slabDialog.statusSwitch.setChecked(true);
                    }else {
                        slabDialog.statusSwitch.setChecked(false);
                    }
                    // Uses the position captured at click time, so this updates the row the user
                    // toggled even if another row was selected in the meantime.
                    slabList.get(position).setIsActive(sts);
                    notifyDataSetChanged();
                    loadingDialog.cancel();
                    message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, message, context);
                    }catch (Exception e){}
                    // The action dialog closes only after a successful change. When the reply is
                    // "Fail" it stays open and the message goes to the Dashboard root layout.
                    slabDialog.dismiss();
                }else if (status.equals("Fail")){
                    loadingDialog.cancel();
                    message = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, message, context);

                }
            }
            @Override
            public void onFailure(retrofit2.Call<getupdateslabstatusres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    @Override
    public int getItemCount() {
        return slabList.size();
    }

    /**
     * All its view fields are static, so code can reach them through any instance or through the
     * class, and each new dialog replaces them.
     */
    public static class SlabDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout dmtLayout , rechargeLayout , editLayout , denomLayout , settlementLayout , aepsMarginLayout , dmtValidationLayout;
        /**
         * The one switch is shared by all rows. Its checked state is set from the tapped slab each
         * time the dialog opens.
         */
        public static Switch statusSwitch;
        public static RelativeLayout rootLayout;

        public SlabDialog(@NonNull Context context , int theme) {
            super(context , theme);
            setContentView(R.layout.dialog_slab);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            statusSwitch = (Switch) findViewById(R.id.simpleSwitch);
            editLayout = findViewById(R.id.edit);
            rechargeLayout = findViewById(R.id.recharge_m);
            dmtLayout = findViewById(R.id.dmt_m);
            denomLayout = findViewById(R.id.denom);
            aepsMarginLayout = findViewById(R.id.aeps_margin);
            settlementLayout = findViewById(R.id.settlement);
            dmtValidationLayout = findViewById(R.id.dmt_validation);
        }
    }

    /**
     * Its static inputs are filled from the selected slab before it opens. The values typed into
     * them are read both when the update is sent and when its response arrives.
     */
    public static class SlabEditDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText slabNameInput, slabDescInput;
        public SlabEditDialog(@NonNull Context context, int theme) {
            super(context , theme);
            setContentView(R.layout.dialog_slab_edit);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            slabNameInput = (TextInputEditText) findViewById(R.id.amountRangeTv);
            slabDescInput = (TextInputEditText) findViewById(R.id.desc);
            submitButton = (Button) findViewById(R.id.transferBtn);
        }
    }

    /**
     * Looks up the row's tap target and its three text fields once per inflated row.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {

        TextView amountText , descText , statusText;
        LinearLayout slabLayout;

        public SlabViewHolder(@NonNull View itemView) {
            super(itemView);

            slabLayout = itemView.findViewById(R.id.rl);
            amountText = itemView.findViewById(R.id.amountRangeTv);
            descText = itemView.findViewById(R.id.desc);
            statusText = itemView.findViewById(R.id.status);
        }
    }
}
