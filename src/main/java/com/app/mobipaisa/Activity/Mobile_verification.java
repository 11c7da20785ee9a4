/*
 * Runs a two-step phone check: the user types a mobile number, requests an OTP, then enters it in
 * a pin view. On "Success", sendMobileOtp swaps the number form for the pin entry and starts a
 * 60-second countdown. verifyOtp then sends the number and the otp field to the server, and on
 * "Success" opens Signup with both values and finishes. The otp field is the shared state: the pin
 * listener writes it, clearOtpInput resets it, and the verify click checks it. A loading dialog is
 * shown before each request and cancelled on a network failure, a null body, "Success" or "Fail".
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.get_Verif_otp_req;
import com.app.mobipaisa.Dto.Request.get_mobileVerif_otp_req;
import com.app.mobipaisa.Dto.Response.get_mobile_verify_res;
import com.app.mobipaisa.Dto.Response.get_otp_verify_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.goodiebag.pinview.Pinview;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mobile_verification extends AppCompatActivity {
    RelativeLayout verifyLayout, rootLayout, otpLayout, otpInputLayout, mobileLayout;
    CountDownTimer otpTimer;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * Static, so the pin view stays reachable through the class while this screen exists.
     */
    public static Pinview pinView;
    /**
     * Null until the pin listener first fires; the verify click needs at least 6 characters here.
     */
    String otp;
    EditText mobileInput;
    LinearLayout timerLayout, resendLayout;
    TextView resendText;
    LoadingDialog progressDialog;

    /**
     * Casts every pin child to EditText and blanks only the cells that hold text. Blanking the
     * first cell fires its watcher, which hides the countdown and shows resend. Resetting otp
     * makes verify reject until a new pin is entered.
     */
    private void clearOtpInput() {
        for (int i = 0; i < pinView.getChildCount(); i++) {
            EditText et = (EditText) pinView.getChildAt(i);
            if (!et.getText().toString().isEmpty()) {
                et.setText("");
            }
        }
        otp = "";
    }

    private void verifyOtp() {
        // A Retrofit service is created on each call rather than kept in a field.
        ApiService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Sends the number as currently typed, not a copy saved when the OTP was requested.
        get_Verif_otp_req.MOBILEAPPLICATION mobileapplication = new get_Verif_otp_req.MOBILEAPPLICATION(
                mobileInput.getText().toString(),
                otp);
        Call<get_otp_verify_res> call = apiService.verifyMobileOtp(new get_Verif_otp_req(mobileapplication));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on it, so views can be updated here.
        call.enqueue(new Callback<get_otp_verify_res>() {
            @Override
            public void onResponse(Call<get_otp_verify_res> call, Response<get_otp_verify_res> response) {
                get_otp_verify_res res = response.body();
                // A missing body, as with an unsuccessful HTTP response, only closes the dialog
                // and shows nothing.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    // Signup receives the number as "mnumber" and the code as "otp". finish
                    // removes this screen, so Back from Signup skips it.
                    Intent i = new Intent(Mobile_verification.this, Signup.class);
                    i.putExtra("mnumber", mobileInput.getText().toString());
                    i.putExtra("otp", otp);
                    startActivity(i);
                    Mobile_verification.this.finish();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, Mobile_verification.this);
                    // Clearing the pin means the user must re-enter all digits before verifying
                    // again.
                    clearOtpInput();
                }
            }

            @Override
            public void onFailure(Call<get_otp_verify_res> call, Throwable t) {
                // A transport error closes the dialog without telling the user.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Shared by the get-OTP button and the resend link; resend reuses whatever number the hidden
     * input still holds.
     */
    private void sendMobileOtp() {
        ApiService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        get_mobileVerif_otp_req.MOBILEAPPLICATION mobileapplication = new get_mobileVerif_otp_req.MOBILEAPPLICATION(mobileInput.getText().toString());

        Call<get_mobile_verify_res> call = apiService.getMobileOtp(new get_mobileVerif_otp_req(mobileapplication));
        call.enqueue(new Callback<get_mobile_verify_res>() {
            @Override
            public void onResponse(Call<get_mobile_verify_res> call, Response<get_mobile_verify_res> response) {
                get_mobile_verify_res res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Switches from the number form to the pin entry with the timer showing and
                    // resend hidden.
                    mobileLayout.setVisibility(View.GONE);
                    otpInputLayout.setVisibility(View.VISIBLE);
                    timerLayout.setVisibility(View.VISIBLE);
                    resendLayout.setVisibility(View.GONE);
                    // Begins the 60-second countdown that shows resend when it ends.
                    otpTimer.start();
                    progressDialog.cancel();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    // Shows the server message; the number form stays visible for correction.
                    SnackbarUtil.show(rootLayout, message, Mobile_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_mobile_verify_res> call, Throwable t) {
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
        setContentView(R.layout.activity_mobile_verification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // initialize ui views
        verifyLayout = findViewById(R.id.verify);
        rootLayout = findViewById(R.id.rl);
        pinView = findViewById(R.id.pinview);
        otpLayout = findViewById(R.id.otp);
        mobileLayout = findViewById(R.id.mobilell_);
        timerLayout = findViewById(R.id.timerll_);
        resendLayout = findViewById(R.id.resendll_);
        otpInputLayout = findViewById(R.id.otpll_);
        progressText = findViewById(R.id.prog);
        resendText = findViewById(R.id.resend);
        progressBar = findViewById(R.id.progressBar);
        mobileInput = findViewById(R.id.mobile);

        // Starts with the number form shown and the pin entry hidden, whatever the layout
        // declares.
        mobileLayout.setVisibility(View.VISIBLE);
        otpInputLayout.setVisibility(View.GONE);

        progressDialog = new LoadingDialog(Mobile_verification.this, android.R.style.Theme_Translucent_NoTitleBar);

        // pinview text change listener
        EditText et = (EditText) pinView.getChildAt(0);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // otp countdown timer
        otpTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds left modulo 60; for example 45300 ms gives 45, and exactly 60000
                // ms would give 0.
                progressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
                progressText.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            public void onFinish() {
                // At the end of the countdown the timer is replaced by the resend link.
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }
        };

        // verify button click
        verifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP check comes before the network check; for example "1234" shows "Enter
                // OTP" and sends nothing.
                if (otp == null || otp.length() < 6) {
                    SnackbarUtil.show(rootLayout, "Enter OTP",
                            Mobile_verification.this);
                } else if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    verifyOtp();
                } else {
                    SnackbarUtil.show(rootLayout, "No Internet Connection",
                            Mobile_verification.this);
                }
            }
        });

        // get otp button click
        otpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks empty input first, then only a minimum of 10 characters; longer input
                // passes this check.
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter mobile number",
                            Mobile_verification.this);
                } else if (mobileInput.getText().toString().length() < 10) {
                    SnackbarUtil.show(rootLayout, "Enter a valid mobile number",
                            Mobile_verification.this);
                } else if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    sendMobileOtp();
                } else {
                    SnackbarUtil.show(rootLayout, "No Internet Connection",
                            Mobile_verification.this);
                }
            }
        });

        // resend otp click
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old pin first, so a code from the previous request cannot be
                // submitted.
                clearOtpInput();
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    sendMobileOtp();
                } else {
                    SnackbarUtil.show(rootLayout, "No Internet Connection",
                            Mobile_verification.this);
                }
            }
        });

        // hide keyboard after entering 10 digit mobile
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly 10 characters. getCurrentFocus returns null when no view
                // has focus, and the resulting exception is swallowed.
                if (s.length() == 10) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            }
        });

        // otp entry listener
        pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                // Stores the pin value that the verify click validates and verifyOtp sends.
                otp = pinview.getValue();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });
    }
}
