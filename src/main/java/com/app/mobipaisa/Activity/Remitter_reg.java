/*
 * Registers a new sender; Remitter_number opens it when its lookup does not report the sender as
 * registered. The "get OTP" link requires first name, last name, mobile and PIN and calls
 * requestOtp, and the submit button requires the same fields plus the OTP and calls
 * registerRemitter. Both requests send the current form values with the stored user id and token,
 * and the auth key as a header. requestOtp swaps the link for a small progress bar until its
 * callback restores it, while registerRemitter uses the full-screen loading dialog and on success
 * opens Beneficiary_list and finishes this screen.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.remitter_otp_dto;
import com.app.mobipaisa.Dto.Request.remittter_reg_dto;
import com.app.mobipaisa.Dto.Response.remitterOtpres_dto;
import com.app.mobipaisa.Dto.Response.remitter_regres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Remitter_reg extends AppCompatActivity {

    SharedPreferences prefs;
    TextView getOtpView;
    ScrollView scrollView;
    RelativeLayout backLayout;
    RelativeLayout rootLayout;
    /**
     * Small loader that takes the OTP link's place while requestOtp is in flight.
     */
    ProgressBar loaderProgress;
    Button submitButton;
    TextInputEditText firstNameInput;
    TextInputEditText lastNameInput;
    TextInputEditText mobileInput;
    TextInputEditText pinInput;
    TextInputEditText otpInput;
    TextInputEditText addressInput;
    LoadingDialog progressDialog;

    String authKey;
    String userId;
    String tokenNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_remitter_reg);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        scrollView =(ScrollView)findViewById(R.id.sv);
        backLayout = (RelativeLayout)findViewById(R.id.back);
        submitButton = (Button)findViewById(R.id.submit);
        addressInput = (TextInputEditText)findViewById(R.id.addr);
        firstNameInput = (TextInputEditText)findViewById(R.id.fname);
        lastNameInput = (TextInputEditText)findViewById(R.id.lname);
        mobileInput = (TextInputEditText)findViewById(R.id.mob);
        pinInput = (TextInputEditText)findViewById(R.id.pin);
        otpInput = (TextInputEditText)findViewById(R.id.otp);
        getOtpView = (TextView)findViewById(R.id.getotp);
        rootLayout = (RelativeLayout)findViewById(R.id.rl);
        loaderProgress = (ProgressBar)findViewById(R.id.loaderSmall);

        progressDialog = new LoadingDialog(Remitter_reg.this,  android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        // The same three stored values Remitter_number reads; any of them may be null and is sent
        // unchanged.
        tokenNumber = prefs.getString("tokenNumber", null);

        addressInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing ScrollView from taking over drags that begin on the address
                // field, so the field can scroll its own text; returning false leaves the touch to
                // the field's normal handling.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // Prefilled with the number from the previous screen. The field stays editable, and both
        // requests send whatever it holds when they are made.
        mobileInput.setText(Remitter_number.senderNumber);

        mobileInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Like the lookup screen, the keyboard is hidden only when the text reaches
                // exactly 10 characters.
                if(s.length()==10)
                {


                    // getCurrentFocus() may be null; the empty catch absorbs the exception so the
                    // edit still goes through.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e)
                    {

                    }

                }
            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });



        getOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order first name, last name, mobile, PIN, and only the first
                // empty field is reported. The address is never required and is sent as "" when
                // left blank.
                if(firstNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter first name", Remitter_reg.this);
                }
                else if(lastNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter last name", Remitter_reg.this);
                }
                else if(mobileInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", Remitter_reg.this);
                }
                else if(pinInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter PIN", Remitter_reg.this);
                }
                else
                {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        // Hiding the link while the request runs blocks a second tap from sending
                        // another OTP request; every callback path in requestOtp makes it visible
                        // again except a reply that is neither "Success" nor "Fail".
                        loaderProgress.setVisibility(View.VISIBLE);
                        getOtpView.setVisibility(View.GONE);
                        requestOtp();
                    }
                    else
                    {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Remitter_reg.this);
                    }

                }
            }
        });

        // Repeats the OTP link's four checks in the same order and then requires the OTP, so a
        // user who skipped "get OTP" is stopped at the last check.
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                if(firstNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter first name", Remitter_reg.this);
                }
                else if(lastNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter last name", Remitter_reg.this);
                }
                else if(mobileInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", Remitter_reg.this);
                }
                else if(pinInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter PIN", Remitter_reg.this);
                }
                else if(otpInput.getText().toString().isEmpty()){
                    SnackbarUtil.showSnackbar(rootLayout, "Enter OTP", Remitter_reg.this);
                }
                else
                {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // The dialog stays up until a callback in registerRemitter cancels it.
                        progressDialog.show();
                        registerRemitter();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Remitter_reg.this);
                    }
                }

            }

        });
    }

    /**
     * Reads the form fields at the moment of the call, so edits made after tapping the link are
     * not included in the OTP request.
     */
    private void requestOtp() {
        // 1. Create header map
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        // 2. Create ApiService instance
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // 3. Prepare the data transfer objects
        remitter_otp_dto.MOBILEAPPLICATION mob = new remitter_otp_dto.MOBILEAPPLICATION(
                userId,
                mobileInput.getText().toString(),
                firstNameInput.getText().toString(),
                lastNameInput.getText().toString(),
                pinInput.getText().toString(),
                addressInput.getText().toString(),
                tokenNumber
        );
        // Constructor order is user id, mobile, first name, last name, PIN, address, token; it
        // must match the DTO's parameters, since all are plain strings and a swap would still
        // compile.
        remitter_otp_dto remOtpDto = new remitter_otp_dto(mob);

        // 4. Create the Retrofit call and enqueue it
        apiService.getRemitterOtp(header, remOtpDto).enqueue(new Callback<remitterOtpres_dto>() {
            @Override
            public void onResponse(Call<remitterOtpres_dto> call, Response<remitterOtpres_dto> response) {
                // body() is null for a non-2xx reply or an empty body; the link is restored then.
                remitterOtpres_dto data = response.body();
                if (data == null) {
                    loaderProgress.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);
                    return;
                }
                // "Success" and "Fail" take the same steps: restore the link and show the server's
                // message. A reply with any other value leaves the progress bar showing and the
                // link hidden.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loaderProgress.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loaderProgress.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                }
            }

            @Override
            public void onFailure(Call<remitterOtpres_dto> call, Throwable t) {
                // A network or parsing failure restores the link so the user can try again; no
                // message is shown.
                loaderProgress.setVisibility(View.GONE);
                getOtpView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the same fields as requestOtp with the typed OTP added between address and token, so
     * the server can match the code to the details it was issued for.
     */
    private void registerRemitter() {
        // 1. Create header map
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        // 2. Create ApiService instance
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // 3. Prepare the data transfer objects
        remittter_reg_dto.MOBILEAPPLICATION mob = new remittter_reg_dto.MOBILEAPPLICATION(
                userId,
                mobileInput.getText().toString(),
                firstNameInput.getText().toString(),
                lastNameInput.getText().toString(),
                pinInput.getText().toString(),
                addressInput.getText().toString(),
                otpInput.getText().toString(),
                tokenNumber
        );
        // Wraps the fields in the same MOBILEAPPLICATION shape the OTP request uses.
        remittter_reg_dto remDto = new remittter_reg_dto(mob);

        // 4. Create the Retrofit call and enqueue it
        apiService.remitterRegistration(header, remDto).enqueue(new Callback<remitter_regres_dto>() {
            @Override
            public void onResponse(Call<remitter_regres_dto> call, Response<remitter_regres_dto> response) {
                remitter_regres_dto data = response.body();
                if (data == null) {
                    progressDialog.cancel();
                    return;
                }
                // On "Success" the server message is shown on this screen's layout just before it
                // starts Beneficiary_list and finishes.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                    Intent i = new Intent(Remitter_reg.this, Beneficiary_list.class);
                    startActivity(i);
                    // finish() removes the registration form from the back stack, so back from
                    // Beneficiary_list returns to Remitter_number rather than to this form.
                    finish();
                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_regres_dto> call, Throwable t) {
                // Only the dialog is closed, and the form keeps its values for another try.
                progressDialog.cancel();
            }
        });
    }

}
