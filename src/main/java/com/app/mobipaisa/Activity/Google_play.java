/*
 * Sends a Google Play recharge for a mobile number and amount, then opens a receipt screen. On
 * creation it loads credentials and balance from the "Mypreference" file and calls
 * fetchOperatorInfo. That call decides whether the transfer pin field is shown and sets the shared
 * Mobile_Recharge.operatorId. The submit button validates the inputs, shows the loading dialog and
 * calls submitRecharge. submitRecharge sends the static operator id and recharge type together
 * with the form fields. A successful reply stores the new balance and passes the transaction
 * details to Thankyou_recharge.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.getmobilerecharge_dto;
import com.app.mobipaisa.Dto.Request.getmoboperator_dto;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;

import utils.DebouncedClickListener;
import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Google_play extends AppCompatActivity {
    Button loginButton;
    RelativeLayout rootLayout;
    EditText mobileField;
    EditText pinField;
    EditText amountField;
    TextView balanceText;
    LoadingDialog progressDialog;
    LinearLayout pinLayout;
    /**
     * Read from preferences in onCreate and sent in both requests; null if the keys were never
     * written.
     */
    String userId;
    String token;
    /**
     * Sent as the "Authentication" header value on both API calls.
     */
    String authKey;
    String balance;
    RelativeLayout backLayout;
    SharedPreferences preferences;

    /**
     * Posts userId and token with the auth header. A "Success" reply updates the stored balance,
     * sets the pin field from the isTransferPin flag and chooses the operator id from the returned
     * records.
     */
    private void fetchOperatorInfo() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getmoboperator_dto.MOBILEAPPLICATION mobile = new getmoboperator_dto.MOBILEAPPLICATION(userId, token);
        getmoboperator_dto rechargeRequest = new getmoboperator_dto(mobile);

        apiService.getMobileRechargeOperators(headers, rechargeRequest).enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto operatorResponse = response.body();
                if (operatorResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Only the stored preference is updated here; balanceText keeps the value read
                    // in onCreate.
                    preferences.edit().putString("currentBalance", operatorResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // With the pin on, the field is cleared and shown, so the submit check at the
                    // pin step requires the user to type one.
                    if (operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        pinLayout.setVisibility(View.VISIBLE);
                        pinField.setText("");
                    }

                    // Without a transfer pin the request is sent with "0"
                    if (operatorResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        pinLayout.setVisibility(View.GONE);
                        pinField.setText("0");
                    }

                    // Each record flagged "on" overwrites operatorId, so the last match wins: for
                    // records A(off), B(on), C(on) the id of C is used. If none match, the static
                    // keeps whatever an earlier screen left in it.
                    for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if (operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getIsSpecial().contentEquals("on")) {
                            Mobile_Recharge.operatorId = operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorId().toString();
                        }
                    }
                } else if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errorMsg = operatorResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, errorMsg, Google_play.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Depends on fetchOperatorInfo having run: operatorId and rechargeType are read from static
     * fields on Mobile_Recharge, and the pin text is either typed or the "0" set for the off case.
     */
    private void submitRecharge() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getmobilerecharge_dto.MOBILEAPPLICATION mobile = new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobileField.getText()
                .toString(), Mobile_Recharge.operatorId, amountField.getText().toString(), Mobile_Recharge.rechargeType, pinField.getText().toString(), token);

        getmobilerecharge_dto rechargeRequest = new getmobilerecharge_dto(mobile);

        apiService.mobileRecharge(headers, rechargeRequest).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto rechargeResponse = response.body();
                if (rechargeResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The new balance is saved before the receipt screen opens, so later screens
                    // reading "currentBalance" see it.
                    preferences.edit().putString("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();

                    Intent successIntent = new Intent(Google_play.this, Thankyou_recharge.class);
                    successIntent.putExtra("from_billpay", "billpay");
                    successIntent.putExtra("BillName", "Google Play");
                    successIntent.putExtra("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    successIntent.putExtra("RequestAmount", rechargeResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    successIntent.putExtra("PaymentStatus", rechargeResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    successIntent.putExtra("TransactionId", rechargeResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    successIntent.putExtra("AccNumber", rechargeResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // The device clock at the time the reply arrives, in milliseconds, not a
                    // server timestamp.
                    successIntent.putExtra("date", System.currentTimeMillis());
                    successIntent.putExtra("Message", rechargeResponse.getMOBILEAPPLICATION().getMessage());
                    successIntent.putExtra("Crdr", rechargeResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    // Taken from the static Dynamic_operator.operatorCode rather than from this
                    // reply.
                    successIntent.putExtra("Operator", Dynamic_operator.operatorCode);
                    successIntent.putExtra("Operatorid", rechargeResponse.getMOBILEAPPLICATION().getLiveId());

                    // This screen is not finished, so Back from the receipt returns to the filled
                    // form.
                    startActivity(successIntent);
                } else if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String errorMessage = rechargeResponse.getMOBILEAPPLICATION().getMessage();

                    // Any exception thrown while showing the message is swallowed.
                    try {
                        SnackbarUtil.show(rootLayout, errorMessage, Google_play.this);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // Unlike the fetch call, a transport failure here shows the throwable's message.
                progressDialog.cancel();
                SnackbarUtil.show(rootLayout, t.getMessage(), Google_play.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_play);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mobileField = findViewById(R.id.mobile);
        amountField = findViewById(R.id.amt);
        loginButton = findViewById(R.id.login);
        rootLayout = findViewById(R.id.rl);
        pinField = findViewById(R.id.pin);
        pinLayout = findViewById(R.id.pinrl);
        balanceText = findViewById(R.id.bal);
        backLayout = findViewById(R.id.back);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Key names must match the names used when the values were saved; each getString yields
        // null when its key is absent.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        balance = preferences.getString("currentBalance", null);

        // String concatenation renders a missing balance as the text "null" after the rupee sign.
        balanceText.setText("\u20b9 " + balance);

        // rechargeType is a static shared with Mobile_Recharge, so it is set before any request
        // and overrides whatever another screen stored.
        Mobile_Recharge.rechargeType = "1";
        // Runs without showing the dialog; its result decides pin visibility before the user
        // submits.
        fetchOperatorInfo();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        // Taps reach onDebouncedClick through DebouncedClickListener built with 1500L, so
        // repeat-tap handling lives in that class.
        loginButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                NetworkUtils.hideKeyboard(Google_play.this);

                if (mobileField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter mobile number", Google_play.this);
                } else if (mobileField.getText().toString().length() < 10) {
                    SnackbarUtil.show(rootLayout, "Enter a valid mobile number", Google_play.this);
                } else if (amountField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter some amount", Google_play.this);
                } else if (pinLayout.getVisibility() == View.VISIBLE && pinField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter transfer pin", Google_play.this);
                } else if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    SnackbarUtil.show(rootLayout, "No Internet Connection", Google_play.this);
                } else {
                    // Shown before the call because each submitRecharge callback cancels it.
                    progressDialog.show();
                    submitRecharge();
                }
            }
        });
    }
}
