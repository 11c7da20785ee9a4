/*
 * Collects a new DTH connection request from the user, submits it to the server, and opens the
 * receipt screen on success. onCreateView inflates the form. It fills the operator and a locked
 * amount from static values on Dynamic_operator, and the server's pin flag decides whether the
 * transfer pin row shows. The submit listener runs a chain of checks that stops at the first
 * failure. Only when all checks pass and the network is up does it show the loading dialog and
 * call sendRequest. sendRequest posts the form through Retrofit, and its callback closes the
 * dialog and routes the result.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.AadharScanner;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.get_dthconn_dto;
import com.app.mobipaisa.Dto.Response.get_dthconn_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class DthConnectionFragment extends Fragment {

    /**
     * Session values are read from the "Mypreference" preferences in onCreateView and sent with
     * every request; each is null if its key is absent.
     */
    String tokenNumber;
    /**
     * These fields are public static, so each newly created instance overwrites them and they
     * refer to the views of the latest form.
     */
    public static EditText nameField, mobileField, addressField, pinField;
    EditText amountField;
    String userId, authKey;
    SharedPreferences prefs;
    LoadingDialog loadingDialog;
    View rootView;
    RelativeLayout rootLayout, operatorLayout;
    Button submitButton;
    public static TextView operatorText;
    ProgressBar loader;
    public static LinearLayout pinLayout;
    /**
     * Built in onCreateView; its constructor binds the dialog views into DthInfoDialog's static
     * fields.
     */
    DthInfoDialog infoDialog;
    LinearLayout scanLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) getView();
        FontUtil.applyFont(vg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dth_connection, container, false);
        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog = new DthInfoDialog(getContext(), R.style.ThemeDialogCustom);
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


        // Sets the title through a static TextView on the hosting Mobile_Recharge activity.
        Mobile_Recharge.titleText.setText("DTH Connection");

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);


        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);

        // The amount comes from the selected service and the field is disabled, so the user
        // submits it unchanged; the empty-amount check below fails only if serviceAmount itself
        // was empty.
        amountField.setText(Dynamic_operator.serviceAmount);
        amountField.setEnabled(false);

        // With the flag "on", the pin row shows with an empty field the user must fill. With
        // "off", it hides and the field holds "0", which sendRequest then sends as the pin. Any
        // other value leaves the row as the layout defines it.
        if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
            pinLayout.setVisibility(View.VISIBLE);
            pinField.setText("");

        }

        if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
            pinLayout.setVisibility(View.GONE);
            pinField.setText("0");

        }


        operatorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the operator picker tagged with the "DTHConnection" origin and finishes
                // the host activity, so this form is not kept beneath the picker.
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHConnection");
                startActivity(intent);
                getActivity().finish();
            }
        });


        submitButton.setOnClickListener(new DebouncedClickListener(1500) {

            @Override
            public void onDebouncedClick(View v) {
                String errorMessage = null;

                NetworkUtils.hideKeyboard(getActivity());

                // Checks run in order and only the first failure is shown. Example: a filled name
                // with mobile "98765" passes the empty check, fails the length check and shows
                // "Enter valid mobile number". Ten or more characters pass, since no upper bound
                // is checked.
                if (nameField.getText().toString().isEmpty()) {
                    errorMessage = "Enter name";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (mobileField.getText().toString().isEmpty()) {
                    errorMessage = "Enter mobile number";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (mobileField.getText().toString().length() < 10) {
                    errorMessage = "Enter valid mobile number";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                }  else if (addressField.getText().toString().isEmpty()) {
                    errorMessage = "Enter address";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (amountField.getText().toString().isEmpty()) {
                    errorMessage = "Enter some amount";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (Mobile_Recharge.operatorId.length() == 0) {
                    errorMessage = "Select any operator";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (pinLayout.getVisibility() == View.VISIBLE && pinField.getText().toString().isEmpty()) {
                    errorMessage = "Enter transfer pin";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());

                } else if (NetworkUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    sendRequest();
                } else {
                    errorMessage = "No Internet Connection";
                    SnackbarUtil.show(rootLayout, errorMessage, getActivity());
                }
            }
        });

        scanLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the scanner activity tagged "connection"; unlike the operator picker, this
                // does not finish the host activity.
                Intent intent = new Intent(getContext(), AadharScanner.class);
                intent.putExtra("from_", "connection");
                startActivity(intent);

            }
        });


        return rootView;
    }

    private void sendRequest() {

        HashMap<String, String> headers = new HashMap<>();
        // The auth key travels in an "Authentication" header. The body wraps user id, name,
        // mobile, address, amount, pin, operator id and token, in that order, inside a
        // MOBILEAPPLICATION object.
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<get_dthconn_res_dto> call = apiService.dthConnection(headers, new get_dthconn_dto(new get_dthconn_dto.MOBILEAPPLICATION(userId, nameField.getText().toString(), mobileField.getText().toString(), addressField.getText().toString(), amountField.getText().toString(), pinField.getText().toString(), Mobile_Recharge.operatorId, tokenNumber)));
        call.enqueue(new Callback<get_dthconn_res_dto>() {
            @Override
            public void onResponse(Call<get_dthconn_res_dto> call, Response<get_dthconn_res_dto> response) {
                get_dthconn_res_dto connectionResponse = response.body();
                // Retrofit gives a null body for a non-2xx response; this path only closes the
                // dialog and shows no message.
                if (connectionResponse == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (connectionResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the new balance synchronously, so the stored value is updated
                    // before any navigation.
                    prefs.edit().putString("currentBalance", connectionResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // The callback can arrive after the fragment is detached; getActivity is then
                    // null, and it stops after saving the balance.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", connectionResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", connectionResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", connectionResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", connectionResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", connectionResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock in milliseconds when the response
                    // arrives, not a server value.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", connectionResponse.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", connectionResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);

                } else if (connectionResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    // On "Fail" the server's message is shown, and any exception raised while
                    // showing the snackbar is swallowed.
                    String message = connectionResponse.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackbarUtil.show(rootLayout, message, getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_dthconn_res_dto> call, Throwable t) {
                // A transport failure closes the dialog and shows the throwable's message, again
                // swallowing any exception from showing it.
                loadingDialog.cancel();
                try {
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Inflates dialog_dthinfo and binds its views into static fields, so each construction
     * replaces the references left by the previous instance.
     */
    public static class DthInfoDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static TextView statusText, amountText, idText, balanceText, rechargeText, dateText, planText;

        public DthInfoDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dthinfo);
            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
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
