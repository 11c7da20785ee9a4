/*
 * Shows the AEPS balance cached in shared preferences and offers a new-transaction action, a
 * wallet-transfer dialog, a history screen and a ledger screen. Each resume requests the device
 * location into the static latitude and longitude fields: it asks for permission, checks location
 * settings, then uses the last known fix or a single fresh one. Each resume also refreshes the
 * balances from the server. A new transaction first asks the AEPS server for onboarding status,
 * then opens the page that server names, passing the coordinates along. The wallet dialog posts an
 * amount and opens the dashboard on success. The activity reads the dialog's views through static
 * fields, so the dialog must be built before any listener is attached.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Dto.Request.aepsbc_req_dto;
import com.app.mobipaisa.Dto.Request.getbal_dto;
import com.app.mobipaisa.Dto.Request.wallet_transfer_Request;
import com.app.mobipaisa.Dto.Response.AepsbcResDto;
import com.app.mobipaisa.Dto.Response.getbalres_dto;
import com.app.mobipaisa.Dto.Response.wallet_transfer_Response;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;

import utils.LoadingDialog;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.PrefKeys;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The authKey, userId and tokenNumber read in onCreate are sent as the Authentication header and
 * as body fields in all three server calls.
 */
public class activity_aeps extends AppCompatActivity {
    LinearLayout newTransactionLayout;
    SharedPreferences prefs;
    /**
     * balance is read once in onCreate. fetchBalance updates the preference and the on-screen text
     * but not this field, so the wallet dialog shows the value from creation time.
     */
    String authKey,userId,tokenNumber,balance;
    RelativeLayout historyLayout,ledgerLayout,backLayout;
    LinearLayout walletLayout,rootLayout;
    WalletTransferDialog walletTransferDialog;
    TextView balanceText;
    LoadingDialog progressDialog;
    String transactionType="Recharge";
    /**
     * Both fields are static, so they outlive this instance. fetchAepsStatus fills them:
     * aepsResponse with each reply, including a null body, and eKycStatus only on "Success".
     */
    public static String eKycStatus="";
    public static AepsbcResDto aepsResponse;
    int transferRequestCode=222;
    /**
     * Both stay null until storeLocation receives a non-null Location. A transaction started
     * before any fix therefore passes null extras to AepsMainActivity.
     */
    public static  String latitude,longitude;
    /**
     * Only fine location is asked on the direct path. The rationale dialog path asks for both fine
     * and coarse, and both use request code 99.
     */
    private static final String[] locationPermissions={Manifest.permission.ACCESS_FINE_LOCATION};
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    /**
     * Set when the user declines the code 99 prompt. It only stops requestLocationUpdates from
     * prompting again while this instance lives; it is not saved to preferences.
     */
    private boolean locationPermissionDenied;
    /**
     * Receives the single update requested when no last known location exists. It is unregistered
     * in onDestroy.
     */
    private final LocationCallback locationCallback=new LocationCallback(){
        @Override
        public void onLocationResult(LocationResult result) {
            storeLocation(result.getLastLocation());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 51: result of the location settings resolution dialog
        if (requestCode == 51 && resultCode!=RESULT_OK) {
                // Declining to enable location closes the screen. Accepting needs no handling
                // here, because the following onResume runs requestLocationUpdates again.
                Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-out pair as closeScreen, so leaving by the back key and by the back
        // layout look alike.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 99 covers both permission requests. Only the first result is read, which is fine
        // location in both arrays.
        if(requestCode==99){
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // This recheck needs both fine and coarse location before it starts updates. The
                // onResume that follows the prompt proceeds with either one, so a grant of fine
                // location alone is still picked up there.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdates();
                }
            } else {
                // An empty result array also counts as a denial here, so later resumes stop
                // prompting.
                locationPermissionDenied=true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps2);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be constructed before the listener setup at the end of onCreate. Those
        // lines read the static views that this constructor assigns, and without it they would be
        // null or belong to an older dialog.
        walletTransferDialog=new WalletTransferDialog(this,R.style.ThemeDialogCustom);
        locationClient=LocationServices.getFusedLocationProviderClient(this);
        newTransactionLayout=findViewById(R.id.new_transaction);
        historyLayout=findViewById(R.id.history);
        ledgerLayout=findViewById(R.id.ledger);
        backLayout=findViewById(R.id.back);
        walletLayout=findViewById(R.id.wallet);
        rootLayout=findViewById(R.id.rl);
        balanceText=findViewById(R.id.bal);
        progressDialog=new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        prefs = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        balance=prefs.getString(PrefKeys.AEPS_BALANCE,null);
        // If the AEPS balance was never stored, balance is null and string concatenation shows "₹
        // null" until fetchBalance replies.
        balanceText.setText("₹ "+balance);
        newTransactionLayout.setOnClickListener(this::onNewTransactionClick);
        walletLayout.setOnClickListener(this::onWalletClick);
        historyLayout.setOnClickListener(this::openHistory);
        ledgerLayout.setOnClickListener(this::openLedger);
        backLayout.setOnClickListener(this::closeScreen);
        WalletTransferDialog.dialogBackLayout.setOnClickListener(this::dismissWalletDialog);
        WalletTransferDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty amount only shows a toast. Otherwise the loader is shown first, the
                // request is sent asynchronously and the dialog is dismissed at once; the response
                // callback cancels the loader.
                if(WalletTransferDialog.amountInput.getText().length()==0){
                    Toast.makeText(getApplicationContext(),"Enter amount to transfer to your wallet",Toast.LENGTH_SHORT).show();
                }else{
                    progressDialog.show();
                    transferToWallet(transactionType);
                    walletTransferDialog.dismiss();
                }
            }
        });
        // Both options only restyle the dialog. Neither one changes transactionType, and choosing
        // DMT leaves this screen.
        WalletTransferDialog.rechargeLayout.setOnClickListener(this::selectRecharge);
        WalletTransferDialog.dmtLayout.setOnClickListener(this::selectDmt);
    }
    private void openLedger(View v){
        Intent intent = new Intent(this, aeps_ledger.class);
        startActivity(intent);
    }
    /**
     * finish comes before the animation override so the exit uses the slide-out pair instead of
     * the default transition.
     */
    private void closeScreen(View v){
        finish();
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);

    }
    private void dismissWalletDialog(View v){
        walletTransferDialog.dismiss();
    }
    /**
     * Highlights the recharge option and greys the DMT option. No field changes, so the transfer
     * is still sent as "Recharge".
     */
    private void selectRecharge(View v){
        WalletTransferDialog.rechargeLayout.setBackground(getResources().getDrawable(R.drawable.greenc_ll));
        WalletTransferDialog.rechargeText.setTextColor(getResources().getColor(R.color.white));
        WalletTransferDialog.dmtLayout.setBackground(getResources().getDrawable(R.drawable.defaultd_ll));
        WalletTransferDialog.dmtText.setTextColor(getResources().getColor(R.color.colorhint));
    }
    /**
     * The highlight is visible only briefly, because Payout starts and this activity finishes
     * right after.
     */
    private void selectDmt(View v){
        WalletTransferDialog.dmtLayout.setBackground(getResources().getDrawable(R.drawable.greend_ll));
        WalletTransferDialog.dmtText.setTextColor(getResources().getColor(R.color.white));
        WalletTransferDialog.rechargeLayout.setBackground(getResources().getDrawable(R.drawable.defaultc_ll));
        WalletTransferDialog.rechargeText.setTextColor(getResources().getColor(R.color.colorhint));
        Intent intent = new Intent(this, Payout.class);
        startActivity(intent);
        finish();
    }
    /**
     * Builds the header map and a body of userId, the raw amount text, tokenNumber and "Recharge".
     * It sends them through the general Retrofit instance and handles the reply on Retrofit's
     * callback.
     */
    private void transferToWallet(String type) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        wallet_transfer_Request.MOBILEAPPLICATION requestBody = new wallet_transfer_Request.MOBILEAPPLICATION(userId,
                WalletTransferDialog.amountInput.getText().toString(), tokenNumber, "Recharge");
        Call<wallet_transfer_Response> call = service.walletTransfer(headerMap,
                new wallet_transfer_Request(requestBody));
        call.enqueue(new Callback<wallet_transfer_Response>() {
            @Override
            public void onResponse(Call<wallet_transfer_Response> call, Response<wallet_transfer_Response> response) {
                wallet_transfer_Response transferResponse = response.body();
                if (transferResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // A reply with no body only hides the loader. Any response other than "Success"
                // or "Fail" leaves the loading dialog showing.
                if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The new balance is written under "currentBalance", not the AEPS balance key.
                    // This screen's balance text changes only when fetchBalance runs on the next
                    // resume.
                    String bal = transferResponse.getMOBILEAPPLICATION().getCurrentBalance();
                    prefs.edit().putString("currentBalance", bal).commit();
                    String message = transferResponse.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(activity_aeps.this, message, Toast.LENGTH_SHORT).show();
                    // Dashboard is started without finishing this activity, so going back returns
                    // here and triggers a fresh balance fetch.
                    Intent intent = new Intent(activity_aeps.this, Dashboard.class);
                    startActivity(intent);
                } else if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = transferResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, activity_aeps.this);
                }

            }

            @Override
            public void onFailure(Call<wallet_transfer_Response> call, Throwable t) {
                // A network failure only hides the loader and shows no message to the user.
                progressDialog.cancel();

            }
        });
    }
    /**
     * The explanation dialog appears only when both fine and coarse location want a rationale; its
     * OK button asks for both. In every other case, only fine location is requested directly. Both
     * paths end in onRequestPermissionsResult with code 99.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this).setTitle("Location Permission Needed").setMessage("this app needs the Location permission, please accept to use location functionality").setPositiveButton("OK", (dialog, which) -> onPermissionDialogOk(dialog, which)).create().show();
        } else {
            ActivityCompat.requestPermissions(this, locationPermissions, 99);
        }
    }
    /**
     * Queries onboarding status through the AEPS Retrofit instance instead of the general one. The
     * caller has already shown the loader, and this method's callbacks are what hide it again.
     */
    private void fetchAepsStatus() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        aepsbc_req_dto.MOBILEAPPLICATION requestBody = new aepsbc_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        Call<AepsbcResDto> call = service.isUserOnboard(headerMap,
                new aepsbc_req_dto(requestBody));
        call.enqueue(new Callback<AepsbcResDto>() {
            @Override
            public void onResponse(Call<AepsbcResDto> call, Response<AepsbcResDto> response) {
                // The reply is stored in the static field before the null check, so a reply
                // without a body leaves aepsResponse null.
                aepsResponse = response.body();
                Log.i("aeps_activity res", new Gson().toJson(aepsResponse));
                if (aepsResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    SharedPreferences.Editor edit=prefs.edit();
                    // commit writes synchronously, so currentBalance is saved before any next
                    // screen starts.
                    edit.putString("currentBalance", aepsResponse.getMobileApplication().getCurrentBalance().toString()).commit();
                    eKycStatus=aepsResponse.getMobileApplication().geteKyc().toString();
                    String current=aepsResponse.getMobileApplication().getOpenPage();
                    String message = aepsResponse.getMobileApplication().getMessage();
                    Intent intent;
                    // openPage decides the next screen. A value matching no case opens nothing,
                    // but the toast and loader cancel below still run.
                    switch (current){
                        case "AddAccount" :
                             intent = new Intent(getApplicationContext(), Payout.class);
                            startActivity(intent);
                            break;
                        case "EditProfile":
                            intent=new Intent(getApplicationContext(), Edit_profile.class);
                            startActivity(intent);
                            break;
                        case "TransactionStart":
                            // The BC id is saved before AepsMainActivity starts. The coordinates
                            // passed with it are whatever storeLocation last set, or null.
                            edit.putString(PrefKeys.BC_ID,aepsResponse.getMobileApplication().getUserDetail().getBcId().toString()).commit();
                            intent = new Intent(activity_aeps.this, AepsMainActivity.class);
                            intent.putExtra("latitude",latitude);
                            intent.putExtra("longitude",longitude);
                            startActivity(intent);
                            break;
                    }
                    Toast.makeText(activity_aeps.this, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = aepsResponse.getMobileApplication().getMessage();
                    // Any exception from showing the snackbar is swallowed, so a failed display
                    // cannot crash the callback.
                    try {
                        SnackbarUtil.show(rootLayout, message, activity_aeps.this);
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onFailure(Call<AepsbcResDto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
    /**
     * Called from onResume without showing the loader. A reply without a body therefore returns
     * without touching the dialog, while a network failure still cancels it.
     */
    private void fetchBalance() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getbal_dto.MOBILEAPPLICATION requestBody = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        Call<getbalres_dto> call = service.getBalance(headerMap,
                new getbal_dto(requestBody));
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto getbal = response.body();
                if (getbal == null) {
                    return;
                }
                if (getbal.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Seven values are written in one editor and committed together. The AEPS
                    // balance key updated here is the one onCreate reads on the next launch.
                    prefs.edit().putString("currentBalance", getbal.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .putString("outletName", getbal.getMOBILEAPPLICATION().getOutletName().toString())
                            .putString("dmtBalance", getbal.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("name", getbal.getMOBILEAPPLICATION().getName().toString())
                            .putString("news", getbal.getMOBILEAPPLICATION().getNews().toString())
                            .putString("banner_list", getbal.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(PrefKeys.AEPS_BALANCE, getbal.getMOBILEAPPLICATION().getAepsBalance()).commit();
                    balanceText.setText("₹ " + getbal.getMOBILEAPPLICATION().getAepsBalance().toString());
                } else if (getbal.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String message = getbal.getMOBILEAPPLICATION().getMessage();
                    Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
    /**
     * Runs from the rationale dialog's OK button and asks for both permissions under code 99,
     * unlike the direct path, which asks only for fine location.
     */
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }
    /**
     * getLastLocation is called twice, once for the success listener and once for the failure
     * listener. Both listeners are tied to this activity, and failures are ignored. A null last
     * location falls back to the single-update request, delivered on the main looper to
     * locationCallback.
     */
    @SuppressLint("MissingPermission")
    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse)
    {
        locationClient.getLastLocation().addOnSuccessListener(this,location -> {
            if (location == null) {
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            } else {
                storeLocation(location);
            }
        });
        locationClient.getLastLocation().addOnFailureListener(this,exception -> ignoreLocationError(exception));
    }
    /**
     * A resolvable settings failure opens the system dialog, whose result arrives in
     * onActivityResult with code 51. Any other failure does nothing, so the coordinates keep their
     * earlier values.
     */
    private void handleLocationSettingsFailure(Exception exception)
    {
        if (exception instanceof ResolvableApiException)
        {
            try {
                ResolvableApiException locationSettingsResolvable = (ResolvableApiException) exception;
                locationSettingsResolvable.startResolutionForResult(this,51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }
    /**
     * Writes the static fields as decimal strings; for example, a latitude of 28.5 becomes "28.5".
     * A null location is skipped, so the earlier values are kept.
     */
    private static void storeLocation(Location location)
    {
        if (location != null) {
            latitude=String.valueOf(location.getLatitude());
            longitude=String.valueOf(location.getLongitude());
        }
    }
    private static void ignoreLocationError(Exception e){}
    /**
     * With no network, only a snackbar is shown and the loader is never opened. Otherwise the
     * loader stays up until fetchAepsStatus cancels it.
     */
    private void onNewTransactionClick(View v){
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
            progressDialog.show();
            fetchAepsStatus();
        }else{
            SnackbarUtil.show(rootLayout,"No Internet Connection",activity_aeps.this);
        }
    }
    /**
     * The amount is cleared each time the dialog opens, and the balance shown comes from the field
     * read in onCreate.
     */
    private void onWalletClick(View v){
        WalletTransferDialog.dialogBalanceText.setText("₹ " + balance);
        WalletTransferDialog.amountInput.setText("");
        walletTransferDialog.show();
    }
    private void openHistory(View v){
        Intent intent=new Intent(this, aeps_history.class);
        startActivity(intent);
    }
    /**
     * The views are static, so every new dialog overwrites them. Any listener the activity
     * attaches applies to whichever dialog was built last. The content view is set in the
     * constructor so the lookups find views at once.
     */
    public static class WalletTransferDialog extends Dialog {
        public static RelativeLayout dialogBackLayout;
        public static Button transferButton;
        public static TextInputEditText amountInput;
        public static TextView dialogBalanceText;
        public static RelativeLayout rechargeLayout, dmtLayout;
        public static TextView rechargeText, dmtText;

        public WalletTransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile_wallet_transfer);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dialogBackLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            amountInput = findViewById(R.id.amount_edt);
            rechargeLayout = findViewById(R.id.recharge_rl);
            dmtLayout = findViewById(R.id.dmt_rl);
            dialogBalanceText = findViewById(R.id.bal);
            rechargeText = findViewById(R.id.rechargetv);
            dmtText = findViewById(R.id.dmttv);
        }
    }
    /**
     * Returns early only when neither fine nor coarse location is granted, and it prompts only if
     * the user has not already declined. The settings check goes to onLocationSettingsSuccess on
     * success and to handleLocationSettingsFailure on failure.
     */
    @SuppressLint("MissingPermission")
    void requestLocationUpdates(){
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
            if (!locationPermissionDenied) {
                requestLocationPermission();
            }
            return;
        }
        // One high-accuracy location update, asked every 10 s and accepted at most every 5 s.
        locationRequest=LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setNumUpdates(1);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(locationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder=new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> onLocationSettingsSuccess(locationSettingsResponse)).addOnFailureListener(this,exception -> handleLocationSettingsFailure(exception));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Location and balance are both refreshed on every resume, including when returning from
        // the settings resolution dialog or the permission prompt; a denied permission is not asked
        // again.
        requestLocationUpdates();
        fetchBalance();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the single-update callback so a fix arriving after destruction does not
        // reach this instance.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
