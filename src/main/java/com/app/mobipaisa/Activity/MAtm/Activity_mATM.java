/*
 * Gates the micro-ATM flow. On each resume it makes sure location permission and device location
 * settings are in place, stores one coordinate pair in static fields, and refreshes the stored
 * balances from the server. Tapping the new-transaction area checks connectivity, shows a loading
 * dialog and posts the user id and token to isUserOnboard; the reply's open-page value decides
 * which screen is launched, and the transaction screen gets the stored coordinates as extras. Both
 * requests use credentials read once from the "Mypreference" preferences in onCreate and write
 * balances back to those same preferences.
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
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiService;

import com.app.mobipaisa.Activity.Edit_profile;
import com.app.mobipaisa.Activity.Payout;
import com.app.mobipaisa.Dto.Request.aepsbc_req_dto;
import com.app.mobipaisa.Dto.Request.getbal_dto;
import com.app.mobipaisa.Dto.Response.AepsbcResDto;
import com.app.mobipaisa.Dto.Response.getbalres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.app.mobipaisa.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.HashMap;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;
import utils.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_mATM extends AppCompatActivity {

    /**
     * Holds only fine location; the direct request path asks for this alone, while the rationale
     * dialog's OK button asks for both fine and coarse.
     */
    private static final String[] LOCATION_PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION};
    LinearLayout newTransactionLayout;
    RelativeLayout backLayout;
    LinearLayout rootLayout;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    int requestCode = 222;
    String userId, tokenNumber,authKey;
    String aepsBalance;
    TextView balanceView;
    /**
     * Set only by storeLocation and null until the first fix arrives; being static, the values are
     * shared by every instance and are handed to M_Atm as extras.
     */
    public static String latitude;
    public static String longitude;
    private FusedLocationProviderClient locationClient;
    private LocationRequest mLocationRequest;
    /**
     * Receives the single update requested when no last location is cached; it is unregistered in
     * onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            storeLocation(result.getLastLocation());
        }
    };
    /**
     * Holds the latest onboarding reply, or null after a reply with no body.
     */
    public static AepsbcResDto aepsResponse;

    /**
     * Set from the eKyc value of a Success reply and stays empty until one arrives.
     */
    public static String eKycStatus = "";
    String transactionType = "Recharge";
    /**
     * Keeps the permission request to once per activity instance, because onResume calls
     * checkLocationSettings again each time the permission dialog closes.
     */
    boolean locationPermissionRequested;

    /**
     * The rationale dialog appears only when Android wants a rationale for both fine and coarse.
     * Otherwise only fine is requested. Both paths use request code 99, which
     * onRequestPermissionsResult handles.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (di, i) -> onLocationPermissionDialogOk(di, i))
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSION, 99);
        }
    }
    /**
     * Called after onNewTransactionClick has shown progressDialog. The dialog is cancelled on a
     * null body, on Success, on Fail and on network failure. In each case the reply is first kept
     * in the static aepsResponse.
     */
    private void fetchAepsAccount(){
        HashMap<String,String> header=new HashMap<>();
        // The key is "Authentication" and the value comes from the "authoKey" preference, which is
        // null if it was never stored.
        header.put("Authentication",authKey);
        ApiService apiservice = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        aepsbc_req_dto.MOBILEAPPLICATION requestBody = new aepsbc_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        Call<AepsbcResDto> call = apiservice.isUserOnboard(header, new aepsbc_req_dto(requestBody));
        call.enqueue(new Callback<AepsbcResDto>() {
            @Override
            public void onResponse(@NonNull Call<AepsbcResDto> call, @NonNull Response<AepsbcResDto> response) {
                // The body is null on a non-2xx reply; the dialog is then cancelled and nothing
                // else is done.
                aepsResponse = response.body();
                Log.i("aeps_activity res", new Gson().toJson(aepsResponse));
                if (aepsResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    // commit writes synchronously, so the new balance is stored before any next
                    // screen starts.
                    editor.putString("currentBalance",aepsResponse.getMobileApplication().getCurrentBalance().toString()).commit();
                    eKycStatus = aepsResponse.getMobileApplication().geteKyc().toString();
                    String openPage = aepsResponse.getMobileApplication().getOpenPage();
                    Intent intent;
                    // An open-page value not listed here launches nothing, but the server message
                    // below is still shown.
                    switch (openPage) {
                        case "UserOnboard": // pending
                            SnackbarUtil.showSnackbar(rootLayout, "User Onboarding Pending", Activity_mATM.this);
                            break;
                        case "AddAccount": // payout add account
                            intent = new Intent(Activity_mATM.this.getApplicationContext(), Payout.class);
                            startActivity(intent);
                            break;
                        case "EditProfile": // edit profile
                            intent = new Intent(Activity_mATM.this.getApplicationContext(), Edit_profile.class);
                            startActivity(intent);
                            break;
                        case "TransactionStart": // txn
                            // The BC id is stored under PrefKeys.BC_ID before M_Atm starts.
                            editor.putString(PrefKeys.BC_ID, aepsResponse.getMobileApplication().getUserDetail().getBcId().toString()).commit();
                            intent = new Intent(Activity_mATM.this, M_Atm.class);
                            // Either coordinate may still be null if no location fix has arrived
                            // yet.
                            intent.putExtra("longitude",longitude);
                            intent.putExtra("latitude",latitude);
                            startActivity(intent);
                            break;
                    }
                    // The toast appears for every open page, including the ones that have just
                    // started another activity.
                    String message = aepsResponse.getMobileApplication().getMessage();
                    Toast.makeText(Activity_mATM.this, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = aepsResponse.getMobileApplication().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, Activity_mATM.this);
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AepsbcResDto> call, @NonNull Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Refreshes balances without showing the loading dialog, using a different Retrofit instance
     * from fetchAepsAccount; the second request field is the literal "Yes". On Success, seven
     * values go into preferences in one commit and the balance label is updated.
     */
    private void fetchBalance() {
        HashMap<String,String> header=new HashMap<>();
        header.put("Authentication",authKey);
        ApiService apiservice = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getbal_dto.MOBILEAPPLICATION requestBody = new getbal_dto.MOBILEAPPLICATION(userId, "Yes",tokenNumber);
        Call<getbalres_dto> call = apiservice.getBalance(header, new getbal_dto(requestBody));
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto balAepsRes = response.body();
                // A reply with no body leaves the label showing the balance read in onCreate.
                if (balAepsRes == null) {
                    return;
                }
                if (balAepsRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit()
                            .putString("currentBalance", balAepsRes.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .putString("outletName", balAepsRes.getMOBILEAPPLICATION().getOutletName().toString())
                            .putString("dmtBalance", balAepsRes.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("name", balAepsRes.getMOBILEAPPLICATION().getName().toString())
                            .putString("news", balAepsRes.getMOBILEAPPLICATION().getNews().toString())
                            .putString("banner_list", balAepsRes.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(PrefKeys.AEPS_BALANCE, balAepsRes.getMOBILEAPPLICATION().getAepsBalance())
                            .commit();
                    // For example, an AEPS balance of "150.00" makes the label read "₹ 150.00".
                    balanceView.setText("₹ " + balAepsRes.getMOBILEAPPLICATION().getAepsBalance().toString());

                } else {
                    // Only Fail shows the server message; any other response value leaves the
                    // screen unchanged.
                    if (balAepsRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        String msg = balAepsRes.getMOBILEAPPLICATION().getMessage();
                        Snackbar.make(rootLayout, msg, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * The OK button requests fine and coarse together under the same code 99.
     */
    private void onLocationPermissionDialogOk(DialogInterface di,int i){
        ActivityCompat.requestPermissions(this,new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        }
                ,99);
    }

    /**
     * Static so the callback field initializer can use it. A null location is ignored and earlier
     * coordinates are kept; otherwise, for example, a latitude of 19.07 is stored as "19.07".
     */
    private static void storeLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
    }

    /**
     * Failures of the last-location query are dropped; the coordinates keep their previous values.
     */
    private static void ignoreLocationError(Exception e) {
    }


    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // All location settings are satisfied; read the last known location, or ask for one
        // update when none is cached.
         locationClient.getLastLocation().addOnSuccessListener(this, location -> {
             // The update is delivered on the main looper to locationCallback, which also calls
             // storeLocation; with numUpdates set to 1 it stops after one fix.
             if (location == null) {
                 locationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());
             } else {
                 storeLocation(location);
             }
         });
         // This listener is attached to a separate getLastLocation call, not the task used above.
         locationClient.getLastLocation().addOnFailureListener(this, Activity_mATM::ignoreLocationError);
    }

    /**
     * Errors that cannot be resolved are ignored, so no location is read on that pass. The
     * resolution result comes back to onActivityResult under code 51.
     */
    private void handleLocationSettingsError(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            // Location settings are not satisfied. But could be fixed by showing the
            // user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult()
                // and check the result in onActivityResult().
                resolvable.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    /**
     * Without a network, no dialog is shown and no request is made; a snackbar is shown instead.
     */
    private void onNewTransactionClick(View v){
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            fetchAepsAccount();
        }else{
            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",this);
        }
    }

    /**
     * Uses the same slide-out animation as the system back press.
     */
    private void onBackClick(View v){
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @SuppressLint("MissingPermission")
    void checkLocationSettings() {
        // This continues when either fine or coarse permission is granted. It asks only once, and
        // only if both are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                requestLocationPermission();
            }
            return;
        }
        // The request is built only after a permission is confirmed, and it is stored in a field
        // because onLocationSettingsSuccess reuses it for the one-shot update.
        mLocationRequest = LocationRequest.create();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(10000L);
        // Only a single location update is needed.
        mLocationRequest.setNumUpdates(1);
        // Fastest rate at which location updates are accepted.
        mLocationRequest.setFastestInterval(5000L);
        // Request the most accurate location available.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // This checks the device settings against the request; an update is asked for only when
        // no location is cached.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) response -> {
            onLocationSettingsSuccess(response);
        });
        // This failure listener is scoped to the activity, so it is dropped when the activity
        // stops.
        task.addOnFailureListener(this, e -> {
            handleLocationSettingsError(e);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        switch (requestCode) {
            // If the user declines enabling location, the screen closes. If the user accepts, the
            // next onResume runs checkLocationSettings again.
            case 51: // location settings intent callback
                if (resultCode != Activity.RESULT_OK){
                    Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as onBackClick.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm2);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        // Applies the bundled font asset under the "SERIF" name before any text is shown.
        FontUtil.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        locationClient=LocationServices.getFusedLocationProviderClient(this);
        newTransactionLayout=findViewById(R.id.new_transaction);
        backLayout=findViewById(R.id.back);
        rootLayout=findViewById(R.id.rl);
        balanceView=findViewById(R.id.bal);
        progressDialog=new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The three credentials are read once here and are null when absent; both requests send
        // them as they are.
        authKey = preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        aepsBalance=preferences.getString(PrefKeys.AEPS_BALANCE,null);
        // Shows the stored AEPS balance before fetchBalance replies; with nothing stored, string
        // concatenation makes the label read "₹ null".
        balanceView.setText("₹ "+aepsBalance);
        // Method references keep the click handling in private methods that can reach the
        // activity's fields.
        newTransactionLayout.setOnClickListener(this::onNewTransactionClick);
        backLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 99: // location permission req
                // Continues only when the first result is a grant and both permissions are now
                // held. If only one is held, the settings check still runs from the next onResume,
                // since checkLocationSettings needs just one.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        checkLocationSettings();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume. This includes returning from the permission and settings
        // dialogs; the permission itself is requested only once.
        checkLocationSettings();
        // Refreshing on every resume also updates the label after returning from M_Atm or any
        // other launched screen.
        fetchBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any one-shot update still pending on locationClient so the callback no longer
        // fires for this activity.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
