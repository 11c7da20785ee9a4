/*
 * Lets a user ask for a password reset by mobile number and, on success, opens the OTP screen.
 * Submitting the form checks the number and network, shows the loading dialog, then calls
 * requestPasswordReset. That method posts the number and the device id through ApiService and
 * handles the reply asynchronously. A "Success" reply saves the returned userId in the shared
 * "Mypreference" file before moving on. A "Fail" reply shows the server message on the root
 * layout.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.getforgetpass_dto;
import com.app.mobipaisa.Dto.Response.getforgetpassres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Forgot_password extends AppCompatActivity {
    TextView backButton;
    RelativeLayout contactLayout;
    RelativeLayout rootLayout;
    LoadingDialog progressDialog;
    Button submitButton;
    SharedPreferences preferences;
    String deviceId;
    /**
     * Static, so it always refers to the field of the most recently created instance of this
     * screen, and other classes can reach it without a reference to the activity.
     */
    public static EditText mobileField;

    /**
     * Expects the caller to have shown progressDialog already; every branch that stays on this
     * screen must cancel it. The request carries the typed number and the deviceId captured in
     * onCreate, and enqueue returns at once while Retrofit delivers the reply on a callback.
     */
    private void requestPasswordReset() {
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getforgetpass_dto.MOBILEAPPLICATION mobile = new getforgetpass_dto.MOBILEAPPLICATION(mobileField.getText().toString(), deviceId);
        getforgetpass_dto forgotPasswordRequest = new getforgetpass_dto(mobile);

        apiService.forgotPassword(forgotPasswordRequest).enqueue(new Callback<getforgetpassres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassres_dto> call, Response<getforgetpassres_dto> response) {
                getforgetpassres_dto forgotPasswordResponse = response.body();
                // A null body covers an empty or unsuccessful HTTP reply; the dialog is dismissed
                // with no message to the user.
                if (forgotPasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (forgotPasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String userId = forgotPasswordResponse.getMOBILEAPPLICATION().getUserId();
                    // commit writes synchronously, so "userId" is stored before the OTP screen
                    // starts and reads it.
                    preferences.edit().putString("userId", userId).commit();

                    Intent intent = new Intent(Forgot_password.this, otp_activity.class);
                    startActivity(intent);
                    // The screen is finished so Back from the OTP screen does not return to this
                    // form.
                    finish();
                } else if (forgotPasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String errorMessage = forgotPasswordResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, errorMessage, Forgot_password.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassres_dto> call, Throwable t) {
                // A transport failure only dismisses the dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        backButton = findViewById(R.id.back);
        contactLayout = findViewById(R.id.contact);
        rootLayout = findViewById(R.id.rl);
        mobileField = findViewById(R.id.uid);
        submitButton = findViewById(R.id.submit);

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Read once per creation and reused for every reset request made from this screen.
        deviceId = NetworkUtils.getDeviceId(getApplicationContext());

        // The same "Mypreference" file is read by other screens for "userId", "authoKey" and
        // similar keys.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactIntent = new Intent(Forgot_password.this, contactus.class);
                startActivity(contactIntent);
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                // The contact screen replaces this one rather than stacking on top of it.
                finish();
            }
        });

        mobileField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hide the keyboard once a full 10-digit number has been typed
                if (editable.length() == 10) {
                    // getCurrentFocus can return null, and any exception here is swallowed, so
                    // hiding the keyboard is best effort only.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty, shorter than 10 characters, then connectivity. For
                // example "98765" has length 5 and gets the valid-number message, while any text
                // of 10 or more characters passes.
                if (mobileField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter Mobile Number", Forgot_password.this);
                } else if (mobileField.getText().toString().length() < 10) {
                    SnackbarUtil.show(rootLayout, "Enter a valid Mobile Number", Forgot_password.this);
                } else if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    SnackbarUtil.show(rootLayout, "No Internet Connection", Forgot_password.this);
                } else {
                    // The dialog is shown before the call because the callbacks are what cancel
                    // it.
                    progressDialog.show();
                    requestPasswordReset();
                }
            }
        });
    }
}
