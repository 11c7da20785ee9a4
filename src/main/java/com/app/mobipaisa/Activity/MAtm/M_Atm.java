/*
 * Runs a micro-ATM screen where the user picks cash withdrawal, balance enquiry, mini statement or
 * cash deposit, then enters a mobile number and, for a withdrawal, an amount. Proceed validates
 * the input and posts a balance-enquiry or withdrawal request to the backend. A Success reply is
 * saved to shared preferences, and its merchant credentials and transaction ids go to the SDK's
 * MicroAtmLoginScreen, started with request code 1. onActivityResult turns the SDK result into a
 * MAtm_receipt screen, or reports a Failed status to the backend on cancellation. Meanwhile
 * onResume checks location settings and fills the static latitude and longitude that both the
 * requests and the SDK intent carry, and onPause removes the network listener this sets up.
 */
package com.app.mobipaisa.Activity.MAtm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.bal_enquiry_req;
import com.app.mobipaisa.Dto.Request.cash_withdraw_req;
import com.app.mobipaisa.Dto.Request.status_req;
import com.app.mobipaisa.Dto.Response.balenquiryRes;
import com.app.mobipaisa.Dto.Response.statusRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import app.transaction.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the four transaction options; it handles its own buttons in onClick and keeps the
 * chosen type and the current transaction's ids in fields shared by the network callbacks and
 * onActivityResult.
 */
public class M_Atm extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each option has an inactive RelativeLayout and an active CardView; onClick shows the tapped
     * option's card and returns the other three options to their inactive layouts.
     */
    RelativeLayout inactiveWithdrawLayout;
    RelativeLayout inactiveCashDepositLayout;
    RelativeLayout inactiveBalanceLayout;
    RelativeLayout inactiveStatementLayout;
    AppCompatButton proceedButton;
    /**
     * Active counterparts of the inactive layouts above; for each option at most one of the pair
     * is made visible by onClick.
     */
    CardView activeWithdrawCard;
    CardView activeCashDepositCard;
    CardView activeBalanceCard;
    CardView activeStatementCard;
    /**
     * Option rows and the Proceed button, all routed to onClick through setOnClickListener(this).
     */
    LinearLayout withdrawButton;
    LinearLayout checkBalanceButton;
    LinearLayout miniStatementButton;
    LinearLayout cashDepositButton;
    /**
     * Holds the amount input; onClick shows it for withdrawal and deposit and hides it for balance
     * enquiry and mini statement.
     */
    LinearLayout amountLayout;
    /**
     * Anchor view for every snackbar shown by validation, cancellation and backend Fail messages.
     */
    LinearLayout parentLayout;


    /**
     * Used only after the location settings check succeeds, to read the last known fix.
     */
    private FusedLocationProviderClient locationClient;

    /**
     * The network-provider listener currently registered by updateLocation; it is replaced there
     * and removed and cleared in onPause, so this activity keeps at most one registered.
     */
    private LocationListener activeLocationListener;

    /**
     * One of AMTWTD, BALENQ, MINISTATEMENT or DEPOSIT, set by onClick and compared by the
     * TextWatcher, Proceed, the SDK type switch and onActivityResult.
     */
    String transactionType;
    EditText mobileEditText;
    EditText amountEditText;

    /**
     * Set from the backend's Success reply and reread from the txn_num preference in
     * onActivityResult; sent in status updates and shown on the receipt.
     */
    String transactionNumber;
    /**
     * Transaction id from the backend's Success reply, passed to the SDK as TXN_ID and to the
     * receipt as txnid.
     */
    String transactionId;
    /**
     * Sent as the Authentication header on every backend call; null when the preference is
     * missing.
     */
    String authKey;
    /**
     * User id and token read once in onCreate and placed in every request body built here.
     */
    String userId;
    String tokenNumber;
    /**
     * Card name returned by the SDK in onActivityResult; reused in the Failed status requests.
     */
    String cardName;

    /**
     * Human-readable form of transactionType chosen when the SDK is launched, e.g. AMTWTD gives
     * "CASH WITHDRAWAL", and passed to the receipt as type.
     */
    String transactionLabel;

    SharedPreferences preferences;
    /**
     * Shown before each backend call and cancelled by that call's callbacks.
     */
    LoadingDialog progressDialog;

    /**
     * Static, so the last known coordinates are shared by every instance and outlive the activity;
     * they stay null until a fix arrives, and the request bodies then carry null.
     */
    public static String latitude;
    public static String longitude;

    /**
     * Holds only the phone-state permission; requestPhonePermissions asks for whichever entries
     * are not yet granted.
     */
    String[] locationPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Request code matched in onRequestPermissionsResult for the phone-state request.
     */
    private static final int REQUEST_PERMISSION_PHONE_STATE = 100;

    /**
     * Failure listener for getLastLocation; dropping the error leaves latitude and longitude
     * unchanged.
     */
    private static void ignoreLocationError(Exception e) {}

    /**
     * Binds views, reads credentials from the Mypreference store, wires listeners, asks for the
     * phone-state permission and selects withdrawal as the starting option.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm);

        inactiveWithdrawLayout = findViewById(R.id.inactive_withdraw);
        activeWithdrawCard = findViewById(R.id.active_withdraw);

        parentLayout = findViewById(R.id.rlparent);

        inactiveStatementLayout = findViewById(R.id.inactive_statement);
        activeStatementCard = findViewById(R.id.active_statement);

        inactiveBalanceLayout = findViewById(R.id.inactive_balance);
        activeBalanceCard = findViewById(R.id.active_balance);

        inactiveCashDepositLayout = findViewById(R.id.inactive_cash_deposit);
        activeCashDepositCard = findViewById(R.id.active_cash_deposit);

        amountLayout = findViewById(R.id.amount_ll);
        mobileEditText = findViewById(R.id.mobile);

        withdrawButton = findViewById(R.id.withdraw_btn);
        checkBalanceButton = findViewById(R.id.checkBal);
        miniStatementButton = findViewById(R.id.miniStatement);
        cashDepositButton = findViewById(R.id.cash_deposit);
        proceedButton = findViewById(R.id.btn_proceed);
        amountEditText = findViewById(R.id.edit_amount);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Same store and keys that the success callbacks later write currentBalance and txn_num
        // into.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);

        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Translucent no-title theme, so the loading dialog overlays the screen without a frame.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);


        miniStatementButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        cashDepositButton.setOnClickListener(this);
        checkBalanceButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);

        // The outcome arrives in onRequestPermissionsResult under code 100.
        requestPhonePermissions();
        // The close button ends the activity without any backend call.
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);

        // performClick runs onClick for withdraw_btn, so transactionType is AMTWTD and the amount
        // row is visible before any user input; the TextWatcher below calls contentEquals on
        // transactionType and depends on it being set.
        withdrawButton.performClick();

        // Only afterTextChanged does anything; it reacts when the mobile number becomes complete.
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Triggers only at exactly ten characters, e.g. on typing the tenth digit; an
                // eleventh character or text of another length does nothing.
                if (s.length() == 10) {
                    if (transactionType.contentEquals("BALENQ")) {
                        try {
                            // getCurrentFocus() can return null when no view has focus; the empty
                            // catch absorbs the resulting exception so typing never crashes the
                            // screen.
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }

                    }
                    else if (transactionType.contentEquals("AMTWTD")){
                        // For a withdrawal the amount is the next required input, so focus moves
                        // to it once the number is complete.
                        amountEditText.requestFocus();
                    }

                }
            }
        });
    }

    /**
     * Requests only the permissions not yet granted; when all are granted no dialog appears.
     */
    private void requestPhonePermissions() {
        List<String> permissionsToRequest = findUngrantedPermissions();
        if (!permissionsToRequest.isEmpty()) {
            // The list is converted to an array because requestPermissions takes String[]; the
            // code 100 ties the answer to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    REQUEST_PERMISSION_PHONE_STATE);
        }
    }

    /**
     * Walks locationPermissions and collects each entry whose checkSelfPermission result is not
     * PERMISSION_GRANTED; returns an empty list when all are granted.
     */
    private List<String> findUngrantedPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        for (String permission: locationPermissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        return permissionsToRequest;
    }

    /**
     * Only code 100 is handled; results for the location requests made with 99 and 101 pass
     * through the switch without action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_PHONE_STATE:

                // True only when there is at least one result and every result is granted
                boolean allPermissionsGranted = false;
                // The flag is set on each granted result and reset with break on the first denial,
                // e.g. [granted, denied] ends false and [granted, granted] ends true.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = true;
                    } else {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                // A denial only shows a toast; the screen stays usable.
                if (!allPermissionsGranted) {
                    Toast.makeText(getBaseContext(), getString(R.string.unable_toget_permission), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }


    /**
     * Receives the SDK result for request code 1 and either opens the receipt or reports a
     * cancelled transaction to the backend.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reread on every result because the Success callbacks committed the backend's txn_num
        // before launching the SDK; both branches below use it.
        transactionNumber = preferences.getString("txn_num", null);

        // Check which request we're responding to
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle extras = data.getExtras();
            for (String key : extras.keySet()) {
            }

            boolean transactionStatus;
            String message;
            String time;
            String rrn;
            String bank;
            double transactionAmount;
            double balanceAmount;

            // Missing extras fall back to false and 0, so an absent amount shows on the receipt as
            // "0.0".
            transactionStatus = data.getBooleanExtra("TRANS_STATUS", false);
            message = data.getStringExtra("MESSAGE");
            transactionAmount = data.getDoubleExtra("TRANS_AMOUNT", 0);
            balanceAmount = data.getDoubleExtra("BALANCE_AMOUNT", 0);
            rrn = data.getStringExtra("RRN");
            time = data.getStringExtra("TIME_STAMP");
            data.getStringExtra("RRN");
            bank = data.getStringExtra("BANK_NAME");
            cardName = data.getStringExtra("CARD_NAME");
            data.getStringExtra("TXN_ID");

            // Every value is passed as a String, e.g. a true status becomes "true" and a balance
            // of 1500.5 becomes "1500.5"; from_ carries the type code and type its label.
            Intent i = new Intent(M_Atm.this, MAtm_receipt.class);
            i.putExtra("status", String.valueOf(transactionStatus));
            i.putExtra("message", message);
            i.putExtra("balance", String.valueOf(balanceAmount));
            i.putExtra("card", cardName);
            i.putExtra("bank", bank);
            i.putExtra("txnnum", transactionNumber);
            i.putExtra("txnamt", String.valueOf(transactionAmount));
            // The mobile number is read back from the field, so it is whatever the user typed
            // before Proceed.
            i.putExtra("mobile", mobileEditText.getText().toString().trim());
            i.putExtra("time", time);
            i.putExtra("rrn", rrn);
            i.putExtra("from_", transactionType);
            i.putExtra("type", transactionLabel);
            i.putExtra("txnid", transactionId);

            startActivity(i);

        } else if (data == null && resultCode == RESULT_CANCELED && requestCode == 1) {
            SnackbarUtil.showSnackbar(parentLayout, "Transaction Cancelled", M_Atm.this);

            // Withdrawals and balance enquiries each report "Failed" to their own status endpoint;
            // the other two types send no status.
            if (transactionType.equalsIgnoreCase("AMTWTD")) {
                sendWithdrawStatus("Failed");
            } else if (transactionType.equalsIgnoreCase("BALENQ")) {
                requestBalanceStatus("Failed");
            }
        }
    }


    /**
     * Option rows switch the active card and set transactionType; Proceed validates and starts the
     * backend request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_btn:
                // The swap runs only while the tapped option is still inactive, so tapping the
                // active option again just reapplies the type and amount row.
                if (inactiveWithdrawLayout.getVisibility() == View.VISIBLE) {
                    inactiveWithdrawLayout.setVisibility(View.GONE);
                    activeWithdrawCard.setVisibility(View.VISIBLE);

                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);

                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);

                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);

                }

                // show amount layout
                amountLayout.setVisibility(View.VISIBLE);
                transactionType = "AMTWTD";
                break;

            case R.id.checkBal:
                if (inactiveBalanceLayout.getVisibility() == View.VISIBLE) {
                    inactiveBalanceLayout.setVisibility(View.GONE);
                    activeBalanceCard.setVisibility(View.VISIBLE);

                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);

                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);

                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);
                }

                // BALENQ needs no amount, so the amount row is hidden and its content is ignored
                // by validation.
                transactionType = "BALENQ";

                // hide amount layout
                amountLayout.setVisibility(View.GONE);
                break;

            case R.id.miniStatement:
                if (inactiveStatementLayout.getVisibility() == View.VISIBLE) {
                    inactiveStatementLayout.setVisibility(View.GONE);
                    activeStatementCard.setVisibility(View.VISIBLE);

                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);

                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);

                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);
                }


                transactionType = "MINISTATEMENT";

                // hide amount layout
                amountLayout.setVisibility(View.GONE);
                break;

            case R.id.cash_deposit:
                if (inactiveCashDepositLayout.getVisibility() == View.VISIBLE) {
                    inactiveCashDepositLayout.setVisibility(View.GONE);
                    activeCashDepositCard.setVisibility(View.VISIBLE);

                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);

                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);

                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);
                }

                // show amount layout
                amountLayout.setVisibility(View.VISIBLE);
                transactionType = "DEPOSIT";
                break;

            // Checks run in order and stop at the first failure: empty number, fewer than ten
            // characters, then for AMTWTD an empty amount and an amount outside 100 to 20000; e.g.
            // mobile "12345" gives "Enter Valid Mobile Number".
            case R.id.btn_proceed:
                if (mobileEditText.getText().toString().isEmpty())
                    SnackbarUtil.showSnackbar(parentLayout, "Enter Mobile Number", M_Atm.this);
                else if (mobileEditText.getText().toString().length() < 10)
                    SnackbarUtil.showSnackbar(parentLayout, "Enter Valid Mobile Number", M_Atm.this);
                else if (transactionType.equalsIgnoreCase("AMTWTD") && amountEditText.getText().toString().length() == 0)
                    SnackbarUtil.showSnackbar(parentLayout, "Enter Amount", M_Atm.this);
                else if (transactionType.equalsIgnoreCase("AMTWTD") && !isAmountValid(Integer.parseInt(amountEditText.getText().toString())))
                    SnackbarUtil.showSnackbar(parentLayout, "Enter Amount between 100-20000", M_Atm.this);
                else {
                    // The device id is sent to the backend and later to the SDK as IMEI.
                    String deviceId = NetworkUtils.getDeviceId(this.getApplicationContext());
                    String strMobile = mobileEditText.getText().toString().trim();
                    String strAmount = amountEditText.getText().toString().trim();
                    // The dialog is shown before the call so that each callback path of the
                    // request can cancel it.
                    if (transactionType.contentEquals("BALENQ")) {
                        progressDialog.show();
                        requestBalanceEnquiry(deviceId, strMobile);
                    } else if (transactionType.contentEquals("AMTWTD")) {
                        progressDialog.show();
                        requestCashWithdrawal(deviceId, strMobile, strAmount);
                    }
                }
                break;
        }
    }

    /**
     * Inclusive range: 99 and 20001 fail, 100 and 20000 pass.
     */
    boolean isAmountValid(int amount) {
        return amount >= 100 && amount <= 20000;
    }

    /**
     * Posts the withdrawal status for the current transactionNumber, with key as the status text
     * ("Failed" from onActivityResult); the reply is not inspected and a failure is only logged.
     */
    private void sendWithdrawStatus(String key) {
        HashMap<String, String> requestHeader = new HashMap<>();
        // The same header map shape is built in each request method from authKey.
        requestHeader.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance()
                .create(ApiService.class);
        status_req.MobileApplication mobileApplication = new status_req.MobileApplication(
                userId,
                transactionNumber,
                key,
                cardName,
                tokenNumber
        );

        status_req requestModel = new status_req(mobileApplication);
        Call<statusRes> call = apiService.updateCashWithdrawalStatus(requestHeader, requestModel);

        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {
            }

            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {
                Log.i ("kokaeps_activity res","Failure"+"cashwithdraw:::" + t.getMessage());
            }
        });
    }

    /**
     * Posts the balance-enquiry status the same way as sendWithdrawStatus, but to the balance
     * status endpoint; a Success or Fail reply triggers no further action.
     */
    private void requestBalanceStatus (String response) {
        HashMap<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance()
                .create(ApiService.class);
        status_req.MobileApplication mobileApplication = new status_req.MobileApplication(
                userId,
                transactionNumber,
                response,
                cardName,
                tokenNumber
        );

        status_req requestModel = new status_req(mobileApplication);
        Call<statusRes> call = apiService.updateBalanceInquiryStatus(requestHeader, requestModel);

        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {
                // body() is null on a non-2xx reply, so the callback returns early in that case.
                statusRes res = response.body();
                if (res == null) {
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {

                }
            }

            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {
                Log.i ("kokaeps_activity res","FailureBalenq:::" + t.getMessage());
            }
        });
    }

    /**
     * Sends the balance-enquiry request; on Success saves the reply to preferences and launches
     * the SDK with the returned merchant credentials and ids, and on Fail shows the backend
     * message.
     */
    private void requestBalanceEnquiry(String deviceId, String strMobile) {
        HashMap<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance()
                .create(ApiService.class);
        // Argument order is token, mobile, latitude, longitude, device id, user id; latitude and
        // longitude are the static strings and may still be null.
        bal_enquiry_req.MobileApplication mobileApplication = new bal_enquiry_req.MobileApplication(
                tokenNumber,
                strMobile,
                latitude,
                longitude,
                deviceId,
                userId
        );

        bal_enquiry_req requestModel = new bal_enquiry_req(mobileApplication);
        apiService
                .matmBalanceInquiry(requestHeader, requestModel)
                .enqueue(new Callback<balenquiryRes>() {

                    @Override
                    public void onResponse(Call<balenquiryRes> call, Response<balenquiryRes> response) {
                        // body() is null on a non-2xx reply; the dialog is cancelled before
                        // returning so it does not stay on screen.
                        balenquiryRes res = response.body();
                        if (res == null) {
                            progressDialog.cancel();
                            return;
                        }

                        // Success saves the balances, BC id and txn_num with commit, so the
                        // txn_num that onActivityResult reads later is this transaction's number.
                        if (res.getMobileApplication().getResponse().equals("Success")) {
                            // Stored response in sharedpreferences
                            preferences.edit()
                                    .putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString())
                                    .putString(PrefKeys.AEPS_BALANCE, res.getMobileApplication().getAepsBalance().toString())
                                    .putString(PrefKeys.BC_ID, res.getMobileApplication().getBcId().toString())
                                    .putString("txn_num", res.getMobileApplication().getTransactionNumber().toString())
                                    .commit();

                            // The credentials and ids are read into locals and fields before the
                            // SDK intent is built from them.
                            String BC_ID = res.getMobileApplication().getBcId().toString();
                            String merchantPin = res.getMobileApplication().getMerchantPin().toString();
                            String SUPER_MERCHANT_ID = res.getMobileApplication().getSuperMerchantId().toString();
                            transactionId = res.getMobileApplication().getTransactionId().toString();
                            transactionNumber = res.getMobileApplication().getTransactionNumber().toString();

                            // Both the BC id and the merchant pin must be non-blank to launch the
                            // SDK; otherwise a toast names the missing one and no transaction
                            // starts.
                            if (ErrorLogger.isNotBlank(BC_ID)) {
                                if (ErrorLogger.isNotBlank(merchantPin)) {

                                    Intent intent = new Intent(M_Atm.this, MicroAtmLoginScreen.class);
                                    intent.putExtra("MERCHANT_USERID", BC_ID); //Merchant User id
                                    intent.putExtra("MERCHANT_PASSWORD", merchantPin); //Merchant Password
                                    intent.putExtra("REMARKS", "MATM"); //any remarks
                                    intent.putExtra("MOBILE_NUMBER", strMobile); //Mobile (Optional parameter)
                                    intent.putExtra("AMOUNT_EDITABLE", false); //Whether Amount will be editable or not (Optional parameter)
                                    intent.putExtra("TXN_ID", transactionId); //Transaction Id
                                    intent.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID); //Super Merchant Id
                                    intent.putExtra("IMEI", deviceId); //IMEI no.
                                    // The coordinates are added only once a location has
                                    // arrived, since latitude and longitude are null until then.
                                    if (latitude != null && longitude != null) {
                                        // The coordinates are stored as strings and parsed back to
                                        // doubles, the form the SDK extras take here.
                                        double latitude_ = Double.valueOf(latitude);
                                        double longitude_ = Double.valueOf(longitude);
                                        intent.putExtra("LATITUDE", latitude_); //Latitude
                                        intent.putExtra("LONGITUDE", longitude_); //Longitude
                                    }

                                    // Maps the type code to the SDK's numeric TYPE and the receipt
                                    // label: AMTWTD 2, DEPOSIT 3, BALENQ 4, MINISTATEMENT 7;
                                    // another value would add no TYPE.
                                    switch (transactionType) {
                                        case "AMTWTD":
                                            intent.putExtra("TYPE", 2); //Type of transaction
                                            transactionLabel = "CASH WITHDRAWAL";
                                            break;

                                        case "BALENQ":
                                            intent.putExtra("TYPE", 4); //Type of transaction
                                            transactionLabel = "BALANCE ENQUIRY";
                                            break;

                                        case "MINISTATEMENT":
                                            intent.putExtra("TYPE", 7); //Type of transaction
                                            transactionLabel = "MINI STATEMENT";
                                            break;

                                        case "DEPOSIT":
                                            intent.putExtra("TYPE", 3); //Type of transaction
                                            transactionLabel = "CASH DEPOSIT";
                                            break;

                                    }

                                    // Fixed manufacturer code sent on every launch.
                                    intent.putExtra("MICROATM_MANUFACTURER", 2); //Not Editable
                                    // Request code 1 is what onActivityResult checks for both the
                                    // receipt and the cancellation paths.
                                    startActivityForResult(intent, 1);

                                } else {
                                    Toast.makeText(M_Atm.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(M_Atm.this, "Please enter the merchant id", Toast.LENGTH_SHORT).show();
                            }
                            // Cancelled after the launch or the toast, so the dialog goes away on
                            // every Success outcome.
                            progressDialog.cancel();
                        } else if (res.getMobileApplication().getResponse().equals("Fail")) {

                            progressDialog.cancel();

                            String message = res.getMobileApplication().getMessage();
                            try {
                                SnackbarUtil.showSnackbar(parentLayout, message, M_Atm.this);
                            } catch (Exception e) {

                            }
                        }
                    }

                    // Network or parsing failures only close the dialog; nothing is shown to the
                    // user.
                    @Override
                    public void onFailure(Call<balenquiryRes> call, Throwable t) {
                        progressDialog.cancel();
                    }
                });
    }

    /**
     * Sends the withdrawal request and handles the reply like requestBalanceEnquiry, but adds the
     * amount to both the request body and the SDK intent.
     */
    private void requestCashWithdrawal(String deviceId, String strMobile, String strAmount) {
        HashMap<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance()
                .create(ApiService.class);
        // Same order as the balance request with the amount string inserted before the user id.
        cash_withdraw_req.MobileApplication mobileApplication = new cash_withdraw_req.MobileApplication(
                tokenNumber,
                strMobile,
                latitude,
                longitude,
                deviceId,
                strAmount,
                userId
        );

        cash_withdraw_req requestModel = new cash_withdraw_req(mobileApplication);
        // The withdrawal reply is parsed into the same response type as the balance enquiry, so
        // the same getters are used below.
        Call<balenquiryRes> call = apiService.matmCashWithdrawal(requestHeader, requestModel);
        call.enqueue(new Callback<balenquiryRes>() {

                   @Override
                   public void onResponse(Call<balenquiryRes> call, Response<balenquiryRes> response) {
                       balenquiryRes res = response.body();
                       if (res == null) {
                           progressDialog.cancel();
                           return;
                       }

                       // Unlike the balance path, BC_ID is not written to preferences here; only
                       // the balances and txn_num are committed.
                       if (res.getMobileApplication().getResponse().equals("Success")) {
                           // Stored response in sharedpreferences
                           preferences.edit()
                                   .putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString())
                                   .putString(PrefKeys.AEPS_BALANCE, res.getMobileApplication().getAepsBalance().toString())
                                   .putString("txn_num", res.getMobileApplication().getTransactionNumber().toString())
                                   .commit();

                           String BC_ID = res.getMobileApplication().getBcId().toString();
                           String merchantPin = res.getMobileApplication().getMerchantPin().toString();
                           String SUPER_MERCHANT_ID = res.getMobileApplication().getSuperMerchantId().toString();
                           transactionId = res.getMobileApplication().getTransactionId().toString();
                           transactionNumber = res.getMobileApplication().getTransactionNumber().toString();


                           if (ErrorLogger.isNotBlank(BC_ID)) {
                               if (ErrorLogger.isNotBlank(merchantPin)) {

                                   Intent intent = new Intent(M_Atm.this, MicroAtmLoginScreen.class);
                                   intent.putExtra("MERCHANT_USERID", BC_ID); //Merchant User id
                                   intent.putExtra("MERCHANT_PASSWORD", merchantPin); //Merchant Password
                                   intent.putExtra("REMARKS", "MATM"); //any remarks
                                   intent.putExtra("MOBILE_NUMBER", strMobile); //Mobile (Optional parameter)
                                   // The amount is passed exactly as typed and trimmed, and
                                   // AMOUNT_EDITABLE false keeps the SDK from changing it.
                                   intent.putExtra("AMOUNT", strAmount); //Amount
                                   intent.putExtra("AMOUNT_EDITABLE", false); //Whether Amount will be editable or not (Optional parameter)
                                   intent.putExtra("TXN_ID", transactionId); //Transaction Id
                                   intent.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID); //Super Merchant Id
                                   intent.putExtra("IMEI", deviceId); //IMEI no.
                                   if (latitude != null && longitude != null) {
                                       double latitude_ = Double.valueOf(latitude);
                                       double longitude_ = Double.valueOf(longitude);
                                       intent.putExtra("LATITUDE", latitude_); //Latitude
                                       intent.putExtra("LONGITUDE", longitude_); //Longitude
                                   }

                                   // Only Proceed with AMTWTD reaches this method, so the AMTWTD
                                   // case is the one normally taken.
                                   switch (transactionType) {
                                       case "AMTWTD":
                                           intent.putExtra("TYPE", 2); //Type of transaction
                                           transactionLabel = "CASH WITHDRAWAL";
                                           break;

                                       case "BALENQ":
                                           intent.putExtra("TYPE", 4); //Type of transaction
                                           transactionLabel = "BALANCE ENQUIRY";
                                           break;

                                       case "MINISTATEMENT":
                                           intent.putExtra("TYPE", 7); //Type of transaction
                                           transactionLabel = "MINI STATEMENT";
                                           break;

                                       case "DEPOSIT":
                                           intent.putExtra("TYPE", 3); //Type of transaction
                                           transactionLabel = "CASH DEPOSIT";
                                           break;

                                   }

                                   intent.putExtra("MICROATM_MANUFACTURER", 2); //Not Editable
                                   startActivityForResult(intent, 1);

                               } else {
                                   Toast.makeText(M_Atm.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                               }
                           } else {
                               Toast.makeText(M_Atm.this, "Please enter the merchant id", Toast.LENGTH_SHORT).show();
                           }

                           // Closes the dialog on every Success outcome, whether the SDK was
                           // launched or a toast was shown.
                           progressDialog.cancel();
                       } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                           progressDialog.cancel();
                           String message = res.getMobileApplication().getMessage();
                           try {
                               SnackbarUtil.showSnackbar(parentLayout, message, M_Atm.this);
                           } catch (Exception e) {

                           }
                       }
                   }

                   @Override
                   public void onFailure(Call<balenquiryRes> call, Throwable t) {
                       progressDialog.cancel();
                   }
               }
        );
    }

    /**
     * If neither fine nor coarse location is granted, asks for permission; otherwise checks that
     * device settings allow a high-accuracy request before reading a location.
     */
    void checkLocationSettings() {
        // If location permission did not grant yet
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Call the permission request method
            requestLocationPermission();
        } else {
            // These parameters serve only the settings check; the location itself comes from
            // getLastLocation or the network listener.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(10000);
            locationRequest.setNumUpdates(3);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> settingsTask = LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequestBuilder.build());

            // A passing check reads the last location; a failing one may open the system
            // resolution dialog.
            settingsTask.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) this::onLocationSettingsSuccess);

            settingsTask.addOnFailureListener(this, this::handleLocationSettingsError);
        }
    }

    /**
     * Shows the rationale dialog only when the system suggests it for both fine and coarse
     * location; otherwise asks straight away.
     */
    private void requestLocationPermission() {
        // Explain why the permission is needed when the system suggests a rationale
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            // Show alert for getting permission
            new AlertDialog.Builder(M_Atm.this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", this::requestFineAndCoarseLocation)
                    .create()
                    .show();
        } else {
            // This path asks for fine location alone under code 99, which
            // onRequestPermissionsResult does not handle; the next onResume repeats the check.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }
    }

    /**
     * Positive button of the rationale dialog; requests both location permissions under code 99.
     */
    private void requestFineAndCoarseLocation(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(M_Atm.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    /**
     * Success hands the last known fix to updateLocation; a failure is dropped, leaving the
     * coordinates as they were.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse settingsResponse) {
        locationClient.getLastLocation().addOnSuccessListener(this, this::updateLocation);
        locationClient.getLastLocation().addOnFailureListener(this, M_Atm::ignoreLocationError);
    }

    /**
     * Only a ResolvableApiException can show the settings dialog; other errors are ignored and the
     * coordinates keep their previous values.
     */
    private void handleLocationSettingsError(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            try {
                // The result of the resolution dialog is not handled in onActivityResult; when the
                // activity resumes, onResume runs the settings check again.
                resolvable.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Stores the fix as strings when one exists; a null last location instead starts
     * network-provider updates to fill the coordinates later.
     */
    @SuppressLint("MissingPermission")
    private void updateLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            LocationManager mLocationManager;
            LocationListener mLocationListener;
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // Asks again under code 101 when neither permission is held; the updates are still
                // requested below.
                ActivityCompat.requestPermissions(M_Atm.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }

            // Each update overwrites both coordinates, so a request made later uses the most
            // recent network fix.
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location1) {
                    if (location1 != null) {
                        longitude = String.valueOf(location1.getLongitude());
                        latitude = String.valueOf(location1.getLatitude());
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            // Updating location
            if (activeLocationListener != null) {
                mLocationManager.removeUpdates(activeLocationListener);
            }
            activeLocationListener = mLocationListener;
            // Updates at least every 1000 ms with no minimum distance, and keep running until
            // onPause removes the listener.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, mLocationListener);
        }
    }

    /**
     * Runs the location check on every return to the screen, so the coordinates are refreshed
     * before each new transaction.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkLocationSettings();
    }

    /**
     * Stops network updates while the screen is not in front and clears the field so
     * updateLocation starts fresh.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (activeLocationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(activeLocationListener);
            activeLocationListener = null;
        }
    }
}
