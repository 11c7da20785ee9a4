/*
 * Runs an OTP-then-fingerprint check against the AEPS backend as a chain of asynchronous Retrofit
 * calls. The steps run in order: onCreate sends the OTP request at once. When that succeeds,
 * encodedTxnId and primaryKeyId are stored in fields and in preferences, and the 60-second
 * countdown starts. A verify tap posts the typed code with those two ids, and a successful reply
 * launches the RD service capture app picked by AepsMainActivity.deviceName. onActivityResult
 * turns the returned PID XML into JSON and submits it with ids read from the shared response
 * field. The loading dialog is shown before a call and cancelled from its callback paths.
 */
package com.app.mobipaisa.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.OtpRequest;
import com.app.mobipaisa.Dto.Request.VerifyOtpReq;
import com.app.mobipaisa.Dto.Response.OtpResponse;
import com.app.mobipaisa.Dto.Response.SendFingerReq;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.api.ApiService;

import org.json.JSONObject;
import org.json.JSONException;
import org.json.XML;

import java.util.HashMap;

import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the AEPS OTP flow: request an OTP, verify the 7-digit code, capture a fingerprint through
 * the selected RD service, then submit the PID data. Success sets activity_aeps.eKycStatus to
 * "Yes" and closes the screen.
 */
public class Verify_otp_aeps extends AppCompatActivity {

    /**
     * Request code for the RD capture launch. onActivityResult compares against the literal 15, so
     * the two values must stay equal.
     */
    private final int requestCode= 15;
   CountDownTimer countDownTimer;
    private RelativeLayout rootLayout;
    private TextInputEditText amountInput;
    private Button transferButton;
    private ImageView backButton;
    private TextView resendText, progressText;
    SharedPreferences prefs;
    /**
     * encodedTxnId and primaryKeyId stay null until sendOtp succeeds, and a verify tap sends
     * whatever they hold. latitude, longitude and device are read from the launching intent's
     * extras in onCreate.
     */
    String encodedTxnId,primaryKeyId,authKey,tokenNumber,userId,primaryKeyIdValue,txnIdValue,aepsBalanceKeyValue,latitude,longitude,device;
    private ProgressBar progressBar;
    LinearLayout timerLayout,resendLayout;
    LoadingDialog loadingDialog;
    /**
     * Holds the last body from sendOtp or submitFingerprint. verifyOtp reads into its own local
     * variable, so after verification this field still holds the sendOtp reply, and
     * onActivityResult submits that reply's ids.
     */
    OtpResponse response;

    /**
     * Must run after setContentView so the view lookups resolve. The credentials come from the
     * private "Mypreference" file and are null when a key was never saved.
     */
    private void initViews(){
        rootLayout = findViewById(R.id.rlparent);
        progressBar = findViewById(R.id.progressBar);
        timerLayout = findViewById(R.id.timerll_);
        resendLayout = findViewById(R.id.resendll_);
        progressText = findViewById(R.id.prog);
        resendText = (findViewById(R.id.resend));
        backButton = findViewById(R.id.back);
        transferButton = findViewById(R.id.transferBtn);
        amountInput = findViewById(R.id.amount_edt);

        // One translucent, title-less dialog serves every network call on this screen.
        loadingDialog =new LoadingDialog(Verify_otp_aeps.this,android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        aepsBalanceKeyValue = prefs.getString(PrefKeys.AEPS_BALANCE, null);
        primaryKeyIdValue = prefs.getString(PrefKeys.PRIMARY_KEY_ID, null);
        txnIdValue = prefs.getString(PrefKeys.ENCODE_FP_TXN_ID, null);
    }

    /**
     * Clears the typed code and asks for a new OTP. With no connection only a snackbar appears and
     * no request is sent.
     */
    private void onResendClicked(View v){
        amountInput.getText().clear();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            sendOtp();
        }else{
            SnackbarUtil.show(rootLayout, "No Internet Connection",this);
        }
    }

    private void onVerifyClicked(View v){
        // Accepts exactly seven ASCII digits: "1234567" passes, while "123456" or "12345a7" shows
        // the error snackbar instead of calling the server.
        if (amountInput.getText().toString().matches("^[0-9]{7}$")) {
            loadingDialog.show();
            verifyOtp(amountInput.getText().toString(),encodedTxnId,primaryKeyId);
        }else{
            SnackbarUtil.show(rootLayout, "Enter Correct OTP!",this);
        }
    }

    private void onBackClicked(View v){
        finish();
    }


    /**
     * Posts the captured PID JSON as a string, along with the transaction ids, the device id, the
     * device extra and the token, with authKey as the Authentication header. Success closes the
     * screen; a Fail reply keeps the screen open and shows the server message.
     */
    private void submitFingerprint(String primaryKeyId, String encodedTxnId, JSONObject pidData) {
        HashMap<String, String> headers1 = new HashMap<String, String>();
        headers1.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        SendFingerReq.MobileApplication mobileApplication=new SendFingerReq.MobileApplication(userId,primaryKeyId,encodedTxnId,"test",pidData.toString(),NetworkUtils.getDeviceId(Verify_otp_aeps.this),device,tokenNumber);
        SendFingerReq req=new SendFingerReq(mobileApplication);
        Call<OtpResponse> sendFingerCall = apiService.sendFinger(headers1,req);
        sendFingerCall.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response1) {
                // body() is null on a non-2xx HTTP reply; that case only hides the dialog.
                if (response1.body() == null) {
                    loadingDialog.cancel();
                    return;
                }
                response = response1.body();
                Log.i("sendFinger", new Gson().toJson(response));
                if (response.getMobileApplication().getResponse().equals("Success")) {
                    String msg = response.getMobileApplication().getMessage();
                    Toast.makeText(Verify_otp_aeps.this, msg, Toast.LENGTH_SHORT).show();
                    loadingDialog.cancel();
                    activity_aeps.eKycStatus="Yes";
                    finish();
                } else if (response.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = response.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout, msg,Verify_otp_aeps.this);
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Transport-level failures, such as no connectivity or a timeout, surface the
                // exception message in a long toast.
                Toast.makeText(Verify_otp_aeps.this, t.getMessage(), Toast.LENGTH_LONG).show();
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Requests a new OTP, sending the user id, the coordinates from the intent extras, the device
     * id and the token.
     */
    private void sendOtp() {
        HashMap<String, String> headers1 = new HashMap<String, String>();
        headers1.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        OtpRequest.MobileApplication mobileApplication=new OtpRequest.MobileApplication(userId,latitude,longitude, NetworkUtils.getDeviceId(Verify_otp_aeps.this),tokenNumber);
        OtpRequest req=new OtpRequest(mobileApplication);
        Call<OtpResponse> sendOtpCall = apiService.sendOtp(headers1,req);
        sendOtpCall.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response1) {

                // Logs before the null check; Gson renders a null body as the text null.
                Log.i("sendOtp", new Gson().toJson(response1.body()));
                if (response1.body() == null) {
                    loadingDialog.cancel();
                    return;
                }
                response = response1.body();
                if (response.getMobileApplication().getResponse().equals("Success")) {
                    // These fields feed the next verify tap. The same ids, plus the three
                    // balances, are also written to preferences below.
                    encodedTxnId = response.getMobileApplication().getEncodeFPTxnId();
                    primaryKeyId = response.getMobileApplication().getPrimaryKeyId();
                    // apply() writes the preferences in the background, unlike the commit() in
                    // verifyOtp, which blocks until the write is done.
                    prefs.edit().putString(PrefKeys.PRIMARY_KEY_ID, String.valueOf(response.getMobileApplication().getPrimaryKeyId())).putString(PrefKeys.ENCODE_FP_TXN_ID, response.getMobileApplication().getEncodeFPTxnId()).putString("dmtBalance", String.valueOf(response.getMobileApplication().getDmtBalance())).putString(PrefKeys.AEPS_BALANCE, String.valueOf(response.getMobileApplication().getAepsBalance())).putString("currentBalance", String.valueOf(response.getMobileApplication().getCurrentBalance())).apply();
                    loadingDialog.cancel();
                    timerLayout.setVisibility(View.VISIBLE);
                    resendLayout.setVisibility(View.GONE);
                    // countDownTimer is created later in onCreate, but Retrofit delivers this
                    // callback on the main thread only after onCreate has returned, so the timer
                    // already exists here.
                    countDownTimer.start();
                    loadingDialog.cancel();
                } else if (response.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = response.getMobileApplication().getMessage();
                    Toast.makeText(Verify_otp_aeps.this, msg, Toast.LENGTH_SHORT).show();
                    // A failed OTP request closes the whole screen. A failed verify, by contrast,
                    // leaves it open.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {

                // A network failure only hides the dialog, with no message shown.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * tlmsg is the typed seven-digit code. On Success the returned ids and balances are saved and
     * the RD capture app for the chosen device is launched. On Fail the server message is shown
     * and the screen stays open.
     */
    private void verifyOtp(String tlmsg, String encodedTxnId, String primaryKeyId) {
        HashMap<String, String> headers1 = new HashMap<String, String>();
        headers1.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        VerifyOtpReq.MobileApplication mobileApplication=new VerifyOtpReq.MobileApplication(userId,primaryKeyId,encodedTxnId,tlmsg, NetworkUtils.getDeviceId(Verify_otp_aeps.this),tokenNumber);
        VerifyOtpReq req=new VerifyOtpReq(mobileApplication);
        Call<OtpResponse> verifyOtpCall = apiService.verifyOtp(headers1,req);
        verifyOtpCall.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response1) {
                OtpResponse response = response1.body();
                if (response == null) {
                    loadingDialog.cancel();
                    return;
                }
                Log.i("verifyOtp", new Gson().toJson(response));
                Log.i("deviceNAme--", AepsMainActivity.deviceName);
                if (response.getMobileApplication().getResponse().equals("Success")) {
                    // commit() finishes the preference write on the main thread before the capture
                    // app is launched.
                    prefs.edit().putString(PrefKeys.PRIMARY_KEY_ID, String.valueOf(response.getMobileApplication().getPrimaryKeyId())).putString(PrefKeys.ENCODE_FP_TXN_ID, response.getMobileApplication().getEncodeFPTxnId()).putString("dmtBalance", String.valueOf(response.getMobileApplication().getDmtBalance())).putString(PrefKeys.AEPS_BALANCE, String.valueOf(response.getMobileApplication().getAepsBalance())).putString("currentBalance", String.valueOf(response.getMobileApplication().getCurrentBalance())).commit();
                    String msg = response.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout,msg,Verify_otp_aeps.this);
                    // The dialog is closed before capture starts. contentEquals matches the whole
                    // name, case-sensitively, so a device name matching none of the eight branches
                    // below launches nothing and the flow stops at the snackbar.
                    loadingDialog.cancel();
                    // Pick the RD service package that matches the selected fingerprint device
                    if (AepsMainActivity.deviceName.contentEquals("Morpho")) {
                        launchFingerprintCapture(PrefKeys.MORPHO_PACKAGE);
                    } else if (AepsMainActivity.deviceName.contentEquals("Mantra")) {
                        launchFingerprintCapture(PrefKeys.MANTRA_PACKAGE);
                    } else if (AepsMainActivity.deviceName.contentEquals("Startek")) {
                        launchFingerprintCapture(PrefKeys.STARTEK_PACKAGE);
                    }else if (AepsMainActivity.deviceName.contentEquals("Secugen")) {
                        launchFingerprintCapture(PrefKeys.SECUGEN_PACKAGE);
                    }else if (AepsMainActivity.deviceName.contentEquals("Precision")) {
                        launchFingerprintCapture(PrefKeys.PRECISION_PACKAGE);
                    }else if (AepsMainActivity.deviceName.contentEquals("Aratek")) {
                        launchFingerprintCapture(PrefKeys.ARATEK_PACKAGE);
                    }else if (AepsMainActivity.deviceName.contentEquals("Tatvik")) {
                        launchFingerprintCapture(PrefKeys.TATVIK_PACKAGE);
                    }else if (AepsMainActivity.deviceName.contentEquals("Next")) {
                        launchFingerprintCapture(PrefKeys.NEXT_PACKAGE);
                    }
                } else if (response.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = response.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout, msg,Verify_otp_aeps.this);
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Starts the UIDAI RD service capture action, limited by setPackage to one vendor app. If that
     * app is not installed, startActivityForResult throws ActivityNotFoundException, which is
     * shown as a snackbar.
     */
    void launchFingerprintCapture(String packgaeName) {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.setPackage(packgaeName);

        // Precision gets a bare PidOptions element. Every other device gets the same options with
        // an XML declaration and a ver attribute. Both ask for one finger (fCount=1) with a 15000
        // ms timeout.
        intent.putExtra("PID_OPTIONS",
                AepsMainActivity.deviceName.contentEquals("Precision")?"<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>":"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\"  wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            SnackbarUtil.show(rootLayout, "RD Service Not Installed",this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code pass through untouched.
        if (requestCode == 15) {
            try {
                // Here, we parse the received PID XML that contains encoded biometric template and other wrapper data.
                JSONObject jsonObject = XML.toJSONObject(data.getStringExtra("PID_DATA"));
                // If the capture app returns no Intent or no PID_DATA extra, the resulting
                // exception lands in the catches below and is only printed.
                JSONObject jsonObject1 = jsonObject.getJSONObject("PidData").getJSONObject("Resp");

                // errCode 0 means the capture succeeded
                if (jsonObject1.getInt("errCode") == 0) {
                    loadingDialog.show();
                    // The full PidData JSON is passed on, not just the Resp part that was checked.
                    submitFingerprint(response.getMobileApplication().getPrimaryKeyId(), response.getMobileApplication().getEncodeFPTxnId(), jsonObject);
                }else {

                    if(jsonObject1.getString("errInfo") != null){
                        String errroInfo = jsonObject1.getString("errInfo");
                        SnackbarUtil.show(rootLayout,errroInfo,Verify_otp_aeps.this);
                    }
                    else {
                        SnackbarUtil.show(rootLayout, "Device Error!",Verify_otp_aeps.this);
                    }
                }

            }catch (JSONException e) {
                // JSON errors, a null data Intent or a missing PID_DATA all end in a printed stack
                // trace, and the user sees no message.
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_aeps);

        // initViews must run after setContentView and before sendOtp, because sendOtp needs
        // authKey, userId and tokenNumber.
        initViews();
        // These extras go into sendOtp's request body and are null if the launcher did not supply
        // them.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        device=getIntent().getStringExtra("device");

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            sendOtp();
        }else{
            SnackbarUtil.show(rootLayout, "No Internet Connection",this);
        }

        // Any edit to the code field hides the countdown and shows the resend link, even
        // mid-countdown; the timer itself keeps running and updating the hidden views.
        amountInput.addTextChangedListener(new TextWatcher() {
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


        // Counts down 60 seconds with one tick per second. onTick shows (millis/1000)%60, so with
        // 45300 ms left both the bar and the label read 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                int seconds = (int) ((millis / 1000) % 60 );
                progressBar.setProgress(seconds);
                progressText.setText(String.valueOf((millis / 1000) % 60));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the resend link replaces the countdown.
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }
        };


        resendText.setOnClickListener(this::onResendClicked);

        transferButton.setOnClickListener(this::onVerifyClicked);

        backButton.setOnClickListener(this::onBackClicked);
    }
}
