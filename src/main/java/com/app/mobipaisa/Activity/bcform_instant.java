/*
 * Shows an applicant's details, taken from intent extras, in read-only fields, lets the user
 * request an OTP for the shown mobile number, then submits the typed OTP to finish an instant
 * registration. Both network steps use the authKey, userId and tokenNumber that onCreate loads
 * from the "Mypreference" store, and both send authKey as an "Authentication" header. Each step
 * shows the loading dialog, runs asynchronously through Retrofit, and cancels the dialog in its
 * callbacks. On "Success" or "Fail" the server's message appears in a snackbar, and the screen
 * stays open either way. Nothing makes the OTP request come before submit; submit only checks that
 * the OTP field is not empty.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.bc_otp_dto;
import com.app.mobipaisa.Dto.Request.bc_register_instant;
import com.app.mobipaisa.Dto.Response.bc_otp_res;
import com.app.mobipaisa.Dto.Response.bc_regInstant_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class bcform_instant extends AppCompatActivity {
TextInputEditText nameInput,addressInput,emailInput,mobileInput,panInput,companyInput,pinInput,otpInput;
TextView getOtpText;

SharedPreferences preferences;
LoadingDialog loadingDialog;
RelativeLayout rootLayout,backLayout;
String userId,tokenNumber,authKey;
Button submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcform_instant);
        // Paired with the back button's exit animation, so the screen slides in from the right and
        // leaves the same way.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(bcform_instant.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        nameInput=findViewById(R.id.fname);
        mobileInput=findViewById(R.id.mob);
        submitButton=findViewById(R.id.submit);
        emailInput=findViewById(R.id.email);
        addressInput=findViewById(R.id.address);
        mobileInput=findViewById(R.id.mob);
        panInput=findViewById(R.id.pan);
        companyInput=findViewById(R.id.company);
        pinInput=findViewById(R.id.pin);
        otpInput=findViewById(R.id.otp);
        getOtpText=findViewById(R.id.getotp);
        rootLayout=findViewById(R.id.rl);
        backLayout=findViewById(R.id.back);
        submitButton=findViewById(R.id.next);
        // One dialog instance is shared by the OTP and registration requests, and each callback
        // path that ends a request cancels it.
        loadingDialog=new LoadingDialog(bcform_instant.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values written elsewhere under these keys; a missing key gives null here, and
        // that null is what the requests then carry.
        preferences=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber", null);
        // Prefilled details are shown read-only
        nameInput.setText(getIntent().getStringExtra("name"));
        nameInput.setKeyListener(null);
        mobileInput.setText(getIntent().getStringExtra("mobile"));
        mobileInput.setKeyListener(null);
        addressInput.setText(getIntent().getStringExtra("address"));
        addressInput.setKeyListener(null);
        emailInput.setText(getIntent().getStringExtra("email"));
        emailInput.setKeyListener(null);
        panInput.setText(getIntent().getStringExtra("pan"));
        panInput.setKeyListener(null);
        companyInput.setText(getIntent().getStringExtra("company"));
        companyInput.setKeyListener(null);
        pinInput.setText(getIntent().getStringExtra("pin"));
        pinInput.setKeyListener(null);
        // Requests an OTP for whatever number is in the read-only mobile field, which is the
        // "mobile" intent extra.
        getOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked before the dialog is shown, so with no connection the user sees only a
                // snackbar and no request is made.
                if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    loadingDialog.show();
                    // The loading dialog stays up until a callback cancels it, which happens only
                    // on a network failure, an empty body, or a "Success" or "Fail" response.
                    requestOtp();
                }
                else
                    SnackbarUtil.show(rootLayout, "No Internet Connection", bcform_instant.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the OTP's length and format are left to the server to
                // judge.
                if(otpInput.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout, "Enter OTP", bcform_instant.this);
                else
                {
                    if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        loadingDialog.show();
                        registerInstant();
                    }
                    else
                        SnackbarUtil.show(rootLayout, "No Internet Connection", bcform_instant.this);
                }
            }
        });
        // Finishes with the slide-out animation that mirrors the slide-in set in onCreate.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }
    /**
     * Builds a body from userId, the mobile field's text and tokenNumber, and queues it on the OTP
     * endpoint; the mobile value is read at call time.
     */
    private  void requestOtp()
    {
        HashMap<String, String> map11 = new HashMap<>();
        map11.put("Authentication", authKey);
        ApiService service=RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        bc_otp_dto.MOBILEAPPLICATION mobileapplication=new bc_otp_dto.MOBILEAPPLICATION(userId,mobileInput.getText().toString(),tokenNumber);
        Call<bc_otp_res> call=service.instantRegisterOtp(map11,new bc_otp_dto(mobileapplication));
        call.enqueue(new Callback<bc_otp_res>() {
            @Override
            public void onResponse(Call<bc_otp_res> call, Response<bc_otp_res> response) {
                // Retrofit gives a null body for a non-2xx response or an empty body, so server
                // errors land here and only close the dialog, with no message.
                bc_otp_res bc_otp_res=response.body();
                if(bc_otp_res==null){
                    loadingDialog.cancel();
                    return;
                }
                // A response value other than "Success" or "Fail" leaves the dialog showing.
                if(bc_otp_res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    loadingDialog.cancel();
                    String msg=bc_otp_res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, msg, bcform_instant.this);
                }
                else if(bc_otp_res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String msg=bc_otp_res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, msg, bcform_instant.this);
                }
            }

            @Override
            public void onFailure(Call<bc_otp_res> call, Throwable t) {
                loadingDialog.cancel();
            }
        });

    }
    /**
     * Sends userId, the typed OTP and tokenNumber; the mobile number and the other displayed
     * fields are not part of this body.
     */
    private  void registerInstant()
    {
        HashMap<String, String> map11 = new HashMap<>();
        map11.put("Authentication", authKey);
        ApiService service=RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        bc_register_instant.MOBILEAPPLICATION mobileapplication=new bc_register_instant.MOBILEAPPLICATION(userId,otpInput.getText().toString(),tokenNumber);
        Call<bc_regInstant_res> call=service.instantBcRegistration(map11,new bc_register_instant(mobileapplication));
        call.enqueue(new Callback<bc_regInstant_res>() {
            @Override
            public void onResponse(Call<bc_regInstant_res> call, Response<bc_regInstant_res> response) {
                bc_regInstant_res bc_regInstant_res=response.body();
                // Same null-body handling as requestOtp: the dialog is closed and no message is
                // shown.
                if(bc_regInstant_res==null){
                    loadingDialog.cancel();
                    return;
                }
                // As in requestOtp, only "Success" and "Fail" cancel the dialog; after "Success"
                // the message is shown but the activity is not finished, so the user stays on the
                // form.
                if(bc_regInstant_res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    loadingDialog.cancel();
                    String msg=bc_regInstant_res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, msg, bcform_instant.this);
                }
                else if(bc_regInstant_res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String msg=bc_regInstant_res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, msg, bcform_instant.this);
                }
            }

            // Network or conversion errors only close the dialog; no snackbar tells the user that
            // the request failed.
            @Override
            public void onFailure(Call<bc_regInstant_res> call, Throwable t) {
                loadingDialog.cancel();
            }
        });

    }
}
