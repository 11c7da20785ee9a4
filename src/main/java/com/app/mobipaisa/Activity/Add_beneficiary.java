/*
 * Screen for entering a money-transfer beneficiary (name, account number, mobile number, IFSC)
 * that can either check the account with the server or register the beneficiary. Each button click
 * runs the same empty-field checks and a network check, then shows the loading dialog and queues a
 * Retrofit call whose callback cancels the dialog. Credentials are read from shared preferences in
 * onCreate and joined with static fields set by the Remitter_number and Beneficiary_list screens.
 * A successful check writes the server's beneficiary name into the name field and saves the
 * returned balance. A successful registration replaces the open Beneficiary_list screen with a new
 * one.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mobipaisa.Dto.Request.addbeneficiary_dto;
import com.app.mobipaisa.Dto.Request.verifybeneficiary_dto;
import com.app.mobipaisa.Dto.Response.add_benefres_dto;
import com.app.mobipaisa.Dto.Response.verify_benefres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import androidx.appcompat.app.AppCompatActivity;

public class Add_beneficiary extends AppCompatActivity {
    RelativeLayout back, rl;
    Button submit;
    TextView verify;
    /**
     * The name field is bound to the view with id amountRangeTv; the other three inputs use ids
     * matching their names.
     */
    TextInputEditText name, acc, mob, ifsc;
    SharedPreferences pref;
    /**
     * Read once in onCreate from the "Mypreference" file and null when a key is absent; only
     * submitBeneficiary uses them.
     */
    String auth_key, user_id, token_number;
    /**
     * Shown just before a request is queued and cancelled by the callback on a null body,
     * "Success", "Fail" or a transport failure.
     */
    LoadingDialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-out animation as the on-screen back button, so both exits look
        // alike.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Enter animation; it is paired with the out_from_right exit used when leaving this
        // screen.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        rl = (RelativeLayout) findViewById(R.id.rl);
        back = (RelativeLayout) findViewById(R.id.back);
        submit = (Button) findViewById(R.id.submit);

        name = (TextInputEditText) findViewById(R.id.amountRangeTv);
        acc = (TextInputEditText) findViewById(R.id.acc);
        mob = (TextInputEditText) findViewById(R.id.mob);
        ifsc = (TextInputEditText) findViewById(R.id.ifsc);
        verify = (TextView) findViewById(R.id.verify);

        loadingDialog = new LoadingDialog(Add_beneficiary.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Preferences are read only here, so later changes to these keys are not seen until the
        // activity is created again.
        pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = pref.getString("authoKey", null);
        user_id = pref.getString("userId", null);
        token_number = pref.getString("tokenNumber", null);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so the custom exit animation replaces the default one.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Triggers only when the length is exactly 10; typing the tenth digit hides the
                // keyboard, and deleting one digit and retyping it triggers it again.
                if (s.length() == 10) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        // no focused view; keyboard stays as it is
                    }
                }
            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order and only the first empty one is reported;
                // isEmpty means text made only of spaces counts as filled.
                if(name.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter beneficiary name", Add_beneficiary.this);
                } else if (acc.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter account number", Add_beneficiary.this);
                } else if (mob.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter mobile number", Add_beneficiary.this);
                } else if (ifsc.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter IFSC", Add_beneficiary.this);
                } else {
                    // The connectivity check comes before the dialog is shown, so no dialog is
                    // left open when offline.
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        loadingDialog.show();
                        // Only the account number and IFSC are sent; name and mobile are required
                        // here but are not part of the check request.
                        verifyBeneficiary(acc.getText().toString(), ifsc.getText().toString());
                    } else {
                        SnackbarUtil.showSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                    }
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks and messages as the verify button, so a beneficiary can be submitted
                // without verifying first.
                if(name.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter beneficiary name", Add_beneficiary.this);
                } else if (acc.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter account number", Add_beneficiary.this);
                } else if (mob.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter mobile number", Add_beneficiary.this);
                } else if (ifsc.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rl, "Enter IFSC", Add_beneficiary.this);
                } else {
                    if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        loadingDialog.show();
                        submitBeneficiary();
                    } else {
                        SnackbarUtil.showSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                    }
                }
            }
        });
    }

    /**
     * Builds the register request from the current field values and the stored session, then
     * handles the reply asynchronously on the main thread.
     */
    private void submitBeneficiary() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", auth_key);

        ApiService apis = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Arguments follow the DTO constructor order; the sender number and sender id come from
        // static fields filled by earlier screens, and "1" is passed as a constant.
        addbeneficiary_dto.MOBILEAPPLICATION MOBILEAPPLICATION =
                new addbeneficiary_dto.MOBILEAPPLICATION(user_id, Remitter_number.senderNumber, name.getText().toString(), ifsc.getText().toString(), acc.getText().toString(),
                        "1", Beneficiary_list.senderId, mob.getText().toString(), token_number);

        addbeneficiary_dto addbeneficiary_dto = new addbeneficiary_dto(MOBILEAPPLICATION);

        Call<add_benefres_dto> call = apis.registerBeneficiary(hashMap, addbeneficiary_dto);
        call.enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                add_benefres_dto data = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty body; the dialog is
                // closed and nothing is shown.
                if (data == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Comparisons are exact and case-sensitive; a reply other than "Success" or "Fail"
                // leaves the dialog showing.
                if(data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loadingDialog.cancel();
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                    // The earlier list screen is closed through its static instance and a new one
                    // is started, then this screen finishes, leaving one list screen on the back
                    // stack.
                    Beneficiary_list.instance.finish();
                    Intent intent = new Intent(Add_beneficiary.this, Beneficiary_list.class);
                    startActivity(intent);
                    finish();

                } else if(data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rl, message, Add_beneficiary.this);
                }
            }

            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // Network or parsing failure only closes the dialog; the user gets no message.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Sends an account check; unlike submitBeneficiary, the auth key, user id and token are read
     * from Beneficiary_list's static fields, and the mobile number goes as an empty string.
     */
    private void verifyBeneficiary(String accountNumber, String ifsc) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", Beneficiary_list.authKey);

        ApiService apis = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        verifybeneficiary_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new verifybeneficiary_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Remitter_number.senderNumber, accountNumber, ifsc
                , "1", Beneficiary_list.senderId, "", Beneficiary_list.tokenNumber);
        verifybeneficiary_dto verifybeneficiary_dto = new verifybeneficiary_dto(MOBILEAPPLICATION);

        Call<verify_benefres_dto> call = apis.verifyBeneficiary(hashMap, verifybeneficiary_dto);
        call.enqueue(new Callback<verify_benefres_dto>() {
            @Override
            public void onResponse(Call<verify_benefres_dto> call, Response<verify_benefres_dto> response) {
                verify_benefres_dto data = response.body();
                if (data == null) {
                    loadingDialog.cancel();
                    return;
                }
                if(data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The returned balance is written synchronously with commit() into
                    // Beneficiary_list's preferences before the message is shown.
                    Beneficiary_list.preferences.edit().putString("currentBalance", data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    loadingDialog.cancel();
                    SnackbarUtil.showSnackbar(rl, message, Add_beneficiary.this);
                    // Replaces whatever name the user typed with the name the server returns for
                    // the account.
                    name.setText(data.getMOBILEAPPLICATION().getBeneficiary());

                } else if(data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    loadingDialog.cancel();
                    SnackbarUtil.showSnackbar(rl, message, Add_beneficiary.this);
                }
            }

            @Override
            public void onFailure(Call<verify_benefres_dto> call, Throwable t) {
                // Closes the dialog only; the fields keep their values so the user can try again.
                loadingDialog.cancel();
            }
        });
    }
}
