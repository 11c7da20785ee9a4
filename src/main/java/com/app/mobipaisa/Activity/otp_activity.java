/*
 * Second step of a password reset: the user enters the OTP and a new password twice, and the
 * screen submits them to the forgot-password OTP endpoint. onCreate starts a 60-second countdown
 * that shows "mm : ss" in the timer row and switches to the resend row when it ends. Typing in the
 * OTP field also switches to the resend row. Tapping that row calls ApiRequestForgotPOtp, which
 * sends the mobile number from Forgot_password's static mobileField again and, on success,
 * restarts the countdown. Both requests share one loading dialog. The click handler shows it
 * before the call, and the callback cancels it.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import com.app.mobipaisa.Dto.Request.getforgetpass_dto;
import com.app.mobipaisa.Dto.Request.getforgetpassotp_dto;
import com.app.mobipaisa.Dto.Response.getforgetpassotpres_dto;
import com.app.mobipaisa.Dto.Response.getforgetpassres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class otp_activity extends AppCompatActivity {


    EditText otpInput, pass, cnfpass;
    Button submit;

    CountDownTimer countDownTimer;
    TextView resend, time;

    RelativeLayout rl;
    LoadingDialog progressDialog;

    LinearLayout timer_ll, resend_ll;

    SharedPreferences prefs;
    String userId, deviceId;

    /**
     * Reads the number from Forgot_password's static mobileField, so that field must still hold
     * the number entered on the previous screen. The device id was fetched once in onCreate and is
     * reused for this request.
     */
    private void ApiRequestForgotPOtp() {

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance().create(ApiService.class);

        getforgetpass_dto.MOBILEAPPLICATION requestBody = new getforgetpass_dto.MOBILEAPPLICATION(Forgot_password.mobileField.getText().toString(), deviceId);

        getforgetpass_dto data = new getforgetpass_dto(requestBody);

        Call<getforgetpassres_dto> call = apiService.forgotPassword(data);
        call.enqueue(new Callback<getforgetpassres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassres_dto> call, Response<getforgetpassres_dto> response) {
                getforgetpassres_dto resendResponse = response.body();
                if (resendResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only an exact "Success" restarts the countdown. The same CountDownTimer object
                // is reused, and each start counts down a fresh 60 seconds.
                if (resendResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {


                    progressDialog.cancel();

                    resend_ll.setVisibility(View.GONE);
                    timer_ll.setVisibility(View.VISIBLE);

                    countDownTimer.start();


                } else if (resendResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String res = resendResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rl, res, otp_activity.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    /**
     * Submits the OTP (field otpInput), the new password and the device id. On success it opens Login
     * and finishes this screen, so Back does not return here.
     */
    private void submitNewPassword() {

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance().create(ApiService.class);

        // The first argument is the stored userId, which may be null if the preference was never
        // written. The OTP entered in otpInput goes second.
        getforgetpassotp_dto.MOBILEAPPLICATION requestBody = new getforgetpassotp_dto.MOBILEAPPLICATION(userId, otpInput.getText().toString(), pass.getText().toString(), deviceId);

        getforgetpassotp_dto data = new getforgetpassotp_dto(requestBody);

        Call<getforgetpassotpres_dto> call = apiService.forgotPasswordOtp(data);
        call.enqueue(new Callback<getforgetpassotpres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassotpres_dto> call, Response<getforgetpassotpres_dto> response) {
                getforgetpassotpres_dto resetResponse = response.body();
                if (resetResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // The server's success message is shown as a Toast on the application context, so
                // it stays visible after this activity finishes.
                if (resetResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    String successMessage = resetResponse.getMOBILEAPPLICATION().getMessage();

                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), successMessage, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(otp_activity.this, Login.class);
                    startActivity(intent);
                    finish();

                } else if (resetResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String res = resetResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rl, res, otp_activity.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassotpres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Plays the slide-out-right exit after the default back handling has finished the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_activity);

        rl = findViewById(R.id.rl);

        otpInput = findViewById(R.id.uid);
        pass = findViewById(R.id.pass);
        cnfpass = findViewById(R.id.cnfpass);
        submit = findViewById(R.id.submit);

        timer_ll = findViewById(R.id.timer_ll);
        resend_ll = findViewById(R.id.resend_ll);

        resend = findViewById(R.id.resend);

        time = findViewById(R.id.time);

        // The screen starts in timer mode. The resend row stays hidden until the countdown ends or
        // the OTP text changes.
        resend_ll.setVisibility(View.GONE);

        timer_ll.setVisibility(View.VISIBLE);

        progressDialog = new LoadingDialog(otp_activity.this, android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        userId = prefs.getString("userId", null);

        // Fetched once here and sent by both the resend and submit requests.
        deviceId = NetworkUtils.getDeviceId(getApplicationContext());


        // Counts down 60000 ms in 1000 ms ticks. For example, with 45000 ms left, toMinutes gives
        // 0 and toSeconds gives 45, which formats as "00 : 45". The % 60 keeps each part in the
        // range 0 to 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                String dd = String.format(Locale.getDefault(), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                time.setText(dd);
            }

            // When time runs out, the countdown row is swapped for the resend row.
            public void onFinish() {
                timer_ll.setVisibility(View.GONE);
                resend_ll.setVisibility(View.VISIBLE);
            }

        }.start();


        // The listener is on the whole resend row rather than only the resend text, so a tap
        // anywhere in the row asks for a new OTP.
        resend_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtils.isOnline(getApplicationContext())) {
                    progressDialog.show();
                    ApiRequestForgotPOtp();
                } else {
                    SnackbarUtil.show(rl, "No Internet Connection", otp_activity.this);
                }
            }
        });

        // Any edit to the OTP, even one character, hides the countdown at once and shows the
        // resend row. The timer keeps running in the background, and its onFinish later sets the
        // same visibility again.
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                timer_ll.setVisibility(View.GONE);
                resend_ll.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The checks run in order and stop at the first failure: empty OTP, empty
                // password, empty confirmation, then a mismatch. contentEquals compares exactly,
                // so "abc" and "abc " count as different.
                if (otpInput.getText().toString().isEmpty()) {

                    SnackbarUtil.show(rl, "Enter OTP", otp_activity.this);
                } else if (pass.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rl, "Enter Password", otp_activity.this);
                } else if (cnfpass.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rl, "Enter Confirm Password", otp_activity.this);
                } else if (!pass.getText().toString().contentEquals(cnfpass.getText().toString())) {
                    SnackbarUtil.show(rl, "Password do not matched", otp_activity.this);
                } else {

                    // The dialog is shown before the request starts, and every submitNewPassword
                    // callback path that ends the request cancels it.
                    if (NetworkUtils.isOnline(getApplicationContext())) {
                        progressDialog.show();
                        submitNewPassword();
                    } else {
                        SnackbarUtil.show(rl, "No Internet Connection", otp_activity.this);
                    }

                }
            }
        });


    }
}
