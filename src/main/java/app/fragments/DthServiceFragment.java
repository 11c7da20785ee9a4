/*
 * Runs a DTH service request screen. onCreateView fills the form from static state in
 * Dynamic_operator: the operator code, a fixed amount, and whether a transfer pin is required. A
 * debounced submit button validates the fields in a set order and then calls rechargeDth, which
 * sends one asynchronous Retrofit request. On "Success" the returned balance is stored in
 * SharedPreferences and Thankyou_recharge opens with the transaction details; on "Fail" the server
 * message is shown. The input fields and the pin layout are public static, so they always point to
 * the views from the most recent onCreateView of any instance.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.app.mobipaisa.Activity.AadharScanner;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.get_dthconn_dto;
import com.app.mobipaisa.Dto.Response.get_dthconn_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

public class DthServiceFragment extends Fragment {

    ProgressBar loader;
    View rootView;
    /**
     * Static, so it outlives this fragment instance and is overwritten each time onCreateView
     * runs.
     */
    public static EditText mobileField;
    EditText amountField;
    public static EditText nameField;
    public static EditText addressField;
    public static EditText pinField;
    Button submitButton;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    /**
     * These three values are read from "Mypreference" in onCreateView and are null when a key is
     * absent; rechargeDth sends them as they are.
     */
    String authKey;
    String userId;
    String tokenNumber;
    public static LinearLayout pinLayout;
    LinearLayout scanLayout;
    public static TextView operatorText;
    RelativeLayout operatorLayout;
    RelativeLayout rootLayout;
    DthInfoDialog infoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtil.applyFont(viewGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dth_service, container, false);

        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Shown just before rechargeDth and cancelled on a null body, "Success", "Fail" and
        // onFailure; any other response string leaves it showing.
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog = new DthInfoDialog(getActivity(), R.style.ThemeDialogCustom);
        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        rootLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.login);
        mobileField = rootView.findViewById(R.id.mobile);
        amountField = rootView.findViewById(R.id.amt);
        pinField = rootView.findViewById(R.id.pin);
        nameField = rootView.findViewById(R.id.amountRangeTv);
        addressField = rootView.findViewById(R.id.address);
        pinLayout = rootView.findViewById(R.id.pinrl);
        scanLayout = rootView.findViewById(R.id.scan);
        loader = rootView.findViewById(R.id.loaderSmall);

        // Writes to a static TextView owned by the hosting Mobile_Recharge screen.
        Mobile_Recharge.titleText.setText("DTH Services");
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // setSelected(true) lets a TextView with marquee ellipsizing scroll its text, if the
        // layout uses marquee.
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);

        // The amount comes from the selected operator's service and is disabled so the user cannot
        // change it; the "Enter some amount" check can only fail when serviceAmount is empty.
        amountField.setText(Dynamic_operator.serviceAmount);
        amountField.setEnabled(false);

        // When set to "on", the pin is cleared so the user must type it; the pin check in the
        // submit handler applies only while pinLayout is visible. A value other than "on" or "off"
        // leaves the layout's own visibility and pin text unchanged.
        if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
            pinLayout.setVisibility(View.VISIBLE);
            pinField.setText("");
        }

        // Without a transfer pin the request is sent with "0"
        if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
            pinLayout.setVisibility(View.GONE);
            pinField.setText("0");
        }

        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the operator picker again and finishes this activity; the rebuilt screen
                // reads the operator and amount from Dynamic_operator's static fields in
                // onCreateView.
                Intent intent = new Intent(getActivity(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHService");
                startActivity(intent);
                requireActivity().finish();
            }
        });

        // Taps closer together than 1500 ms are ignored, so a double tap does not send two
        // recharge requests.
        submitButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {

                NetworkUtils.hideKeyboard(requireActivity());
                // Checks run top to bottom and only the first failure is shown. The mobile check
                // needs at least 10 characters and sets no upper limit, so "98765" fails while
                // "98765432101" passes. The operator must be non-empty in
                // Mobile_Recharge.operatorId, and the pin is checked only while its layout is
                // visible.
                if (nameField.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout,"Enter name",requireActivity());
                else if (mobileField.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout,"Enter mobile number",requireActivity());
                else if (mobileField.getText().toString().length() < 10)
                    SnackbarUtil.show(rootLayout,"Enter valid mobile number",requireActivity());
                else if (addressField.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout,"Enter address",requireActivity());
                else if (amountField.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout,"Enter some amount",requireActivity());
                else if (Mobile_Recharge.operatorId.length() == 0)
                    SnackbarUtil.show(rootLayout,"Select any operator",requireActivity());
                else if (pinLayout.getVisibility() == View.VISIBLE && pinField.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout,"Enter transfer pin",requireActivity());
                else {
                    // Connectivity is checked before the dialog is shown, so no dialog is left
                    // open when offline.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        progressDialog.show();
                        rechargeDth();
                    } else
                        SnackbarUtil.show(rootLayout,"No Internet Connection",requireActivity());
                }
            }
        });

        // Opens the scanner with from_ set to "service"; this fragment does not wait for a result
        // from it.
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AadharScanner.class);
                intent.putExtra("from_", "service");
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Builds the "Authentication" header from authKey, reads the current text of every field into
     * the request body and enqueues the call. Retrofit on Android delivers both callbacks on the
     * main thread, so they can touch views directly.
     */
    private void rechargeDth() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Arguments are positional: userId, name, mobile, address, amount, pin, operatorId, token.
        // Reordering them silently swaps fields in the request.
        get_dthconn_dto.MOBILEAPPLICATION mobileapplication = new get_dthconn_dto.MOBILEAPPLICATION(userId,
                nameField.getText().toString(), mobileField.getText().toString(),
                addressField.getText().toString(), amountField.getText().toString(),
                pinField.getText().toString(), Mobile_Recharge.operatorId, tokenNumber);

        Call<get_dthconn_res_dto> call = apiService.dthConnection(headerMap, new get_dthconn_dto(mobileapplication));
        call.enqueue(new Callback<get_dthconn_res_dto>() {
            @Override
            public void onResponse(Call<get_dthconn_res_dto> call, Response<get_dthconn_res_dto> response) {
                get_dthconn_res_dto dto = response.body();
                // Retrofit returns a null body for non-2xx responses or an empty body; the dialog
                // is dismissed and nothing is shown to the user.
                if (dto == null) {
                    progressDialog.cancel();
                    return;
                }
                // The comparison is case-sensitive, so "success" counts as neither branch.
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the new balance is stored before
                    // Thankyou_recharge starts.
                    prefs.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // The balance is saved before this check, so a fragment detached during the
                    // request still records it but starts no activity.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The device's time at the moment the response is handled, not a time sent by
                    // the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", dto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                } else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        // requireActivity() throws once the fragment is detached; the catch drops
                        // the message in that case.
                        SnackbarUtil.show(rootLayout,message,requireActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<get_dthconn_res_dto> call, Throwable t) {
                progressDialog.cancel();
                try {
                    // getActivity() may be null here after detachment; any exception from showing
                    // the snackbar is ignored.
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Inflates dialog_dthinfo in its constructor and stores its views in static fields, so each
     * new dialog replaces the views held by earlier ones.
     */
    public static class DthInfoDialog extends Dialog {

        public static TextView balanceText;
        public static TextView amountText;
        public static TextView statusText;
        public static TextView idText;
        public static TextView rechargeText;
        public static TextView planText;
        public static TextView dateText;
        public static RelativeLayout contentLayout;
        public static RelativeLayout backLayout;

        public DthInfoDialog(Context context, int id) {
            super(context, id);
            setContentView(R.layout.dialog_dthinfo);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            contentLayout = findViewById(R.id.rl);
            idText = findViewById(R.id.id);
            statusText = findViewById(R.id.status);
            amountText = findViewById(R.id.amountRangeTv);
            balanceText = findViewById(R.id.bal);
            rechargeText = findViewById(R.id.rech);
            dateText = findViewById(R.id.rcdate);
            planText = findViewById(R.id.plan);
        }
    }
}
