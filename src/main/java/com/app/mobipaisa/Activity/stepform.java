/*
 * Hosts a four-step form (personal, address, KYC, bank) in a single fragment container and obtains
 * the device location while the form is open. The step header views are published through public
 * static fields, so other classes can change them without a reference to this activity. onCreate
 * resets the static step data and several static values on the fragment classes, so each launch
 * starts empty. onResume calls checkLocation, which asks for permission if needed, checks location
 * settings, and then reads the last known location or requests a single fresh fix. The fix is
 * stored in the static latitude and longitude strings. Declining the settings dialog closes the
 * activity.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import app.fragments.AddressFormFragment;
import app.fragments.DocumentUploadFragment;
import app.fragments.StepTabFragment;
import app.fragments.UserDetailsFragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import utils.FontUtil;
import utils.LoadingDialog;

public class stepform extends AppCompatActivity {
    /**
     * These static fields hold views of the current instance, and onCreate overwrites them each
     * time the activity is created.
     */
    public static RelativeLayout step1Layout;
    public static RelativeLayout step2Layout;
    public static RelativeLayout step3Layout;
    public static RelativeLayout step4Layout;

    public static ImageView icon1;
    public static ImageView icon2;
    public static ImageView icon3;
    public static ImageView icon4;

    public static View line1;
    public static View line2;
    public static View line3;

    public static TextView label1;
    public static TextView label2;
    public static TextView label3;
    public static TextView label4;

    /** The step indicators as the step tabs name them: the circle, its number and its done mark. */
    public static RelativeLayout stepOneCircle, stepTwoCircle, stepThreeCircle, stepFourCircle;
    public static TextView stepOnePending, stepTwoPending, stepThreePending, stepFourPending;
    public static ImageView stepOneDone, stepTwoDone, stepThreeDone, stepFourDone;

    /**
     * Per-step collected data, emptied in onCreate so a new launch does not carry over a previous
     * session's input.
     */
    public static String personalData = "";
    public static String addressData = "";
    public static String kycData = "";
    public static String bankData = "";

    /**
     * Filled from the "mobile" and "mailid" extras, and null when the launching intent lacks them.
     */
    public static String mobile, mailId;

    public static TextView heading;
    public static String title;

    RelativeLayout rl;

    LoadingDialog progressDialog;

    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    public String statusText = "";

    public static TextView personalTab;
    public static TextView addressTab;
    public static TextView kycTab;
    public static TextView bankTab;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's own
     * permission request.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 99;
    private FusedLocationProviderClient client;
    private LocationRequest locationRequest;
    /**
     * Receives the fix requested in onLocationSettingsSuccess when no last location is cached.
     * onDestroy unregisters it.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            onLocationReceived(result.getLastLocation());
        }
    };
    /**
     * Set once the user refuses the permission. After that, checkLocation stops asking, so
     * onResume does not prompt again each time the permission dialog closes.
     */
    private boolean locationPermissionDenied = false;

    /**
     * Shows the explanation dialog first only when the system wants a rationale for both fine and
     * coarse location. Otherwise it requests at once. The direct path asks for fine location only,
     * while the dialog's OK button asks for both.
     */
    private void requestLocationPermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Show an explanation to the user, then request the permission from the dialog button.
            new AlertDialog.Builder(this).setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> onPermissionDialogOk(dialog, which)).create().show();
        } else {
// No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    //On the dialog button, request the permission
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        // Request the permission
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    //On Location Received this will be called
    private static void onLocationReceived(Location location) {
// Got last known location. In some rare situations this can be null.
        if (location != null) {
            // Stored as decimal strings, so a latitude of 12.5 becomes "12.5". A null location
            // leaves the previous values in place.
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
    }

    //On Location Error this is called
    private static void onLocationError(Exception e) {
    }

    //Last known location
    public static String latitude, longitude;

    /**
     * Runs once the location settings are satisfied. A cached last location is used immediately.
     * Without one, a single high-accuracy update is requested on the main looper and delivered
     * through locationCallback.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        client.getLastLocation().addOnSuccessListener(this, location -> {
            if (location == null) {
                client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            } else {
                onLocationReceived(location);
            }
        });
        client.getLastLocation().addOnFailureListener(this, stepform::onLocationError);
    }

    /**
     * Only a resolvable settings failure leads anywhere. It opens the system settings dialog with
     * request code 51, and the answer arrives in onActivityResult. Any other failure is dropped
     * without a message.
     */
    private void resolveLocationSettings(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            try {
                resolvable.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    //Check LocationService If not proper turn on once
    @SuppressLint("MissingPermission")
    void checkLocation() {
        // The permission request runs only when both fine and coarse permissions are missing and
        // the user has not already refused it; having either one is enough to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionDenied) {
                requestLocationPermission();
            }
            return;
        }
        // This request drives both the settings check below and any fresh update. setNumUpdates(1)
        // stops the updates after the first fix.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setNumUpdates(1);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());

        // Success continues to onLocationSettingsSuccess, and failure goes to
        // resolveLocationSettings.
        task.addOnSuccessListener(stepform.this::onLocationSettingsSuccess);
        task.addOnFailureListener(this, stepform.this::resolveLocationSettings);
    }

    //to load stepform fragment
    public void showFragment(Fragment fragment) {
        // replace() swaps out whichever step fragment is in frmlayout. No back-stack entry is
        // added, so Back leaves the activity instead of returning to the previous step.
        getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }

    //If user does not enable location settings close stepform
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 51 is the request code passed in resolveLocationSettings. Any result other than
        // RESULT_OK, including the user cancelling, shows a toast and closes the form.
        if (requestCode == 51) {
            switch (resultCode) {
                case RESULT_OK:
                    break;
                default:
                    Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepform);

        FontUtil.applyFont(stepform.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        client = LocationServices.getFusedLocationProviderClient(this);

        //Initialize variables
        step1Layout = findViewById(R.id.rl1);
        step2Layout = findViewById(R.id.rl2);
        step3Layout = findViewById(R.id.rl3);
        step4Layout = findViewById(R.id.rl4);
        rl = findViewById(R.id.rl);

        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        icon4 = findViewById(R.id.icon4);
        label1 = findViewById(R.id.tv1);
        label2 = findViewById(R.id.tv2);
        label3 = findViewById(R.id.tv3);
        label4 = findViewById(R.id.tv4);

        // These aliases point at the same view objects as the layout, label and icon fields. For
        // example, stepOneDone and icon1 are one ImageView, so a change made through either name
        // shows on both.
        stepOneCircle = step1Layout;
        stepTwoCircle = step2Layout;
        stepThreeCircle = step3Layout;
        stepFourCircle = step4Layout;
        stepOnePending = label1;
        stepTwoPending = label2;
        stepThreePending = label3;
        stepFourPending = label4;
        stepOneDone = icon1;
        stepTwoDone = icon2;
        stepThreeDone = icon3;
        stepFourDone = icon4;

        line1 = findViewById(R.id.vw1);
        line2 = findViewById(R.id.vw2);
        line3 = findViewById(R.id.vw3);

        heading = findViewById(R.id.heading);

        personalTab = findViewById(R.id.personalTv);
        addressTab = findViewById(R.id.addressTv);
        kycTab = findViewById(R.id.kycTv);
        bankTab = findViewById(R.id.bankTv);

        progressDialog = new LoadingDialog(getApplicationContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Static fields outlive the activity, so resetting them here is what stops a new launch
        // from showing values left by an earlier one.
        personalData = "";
        addressData = "";
        kycData = "";
        bankData = "";

        //reset values held by the step fragments
        UserDetailsFragment.pendingText = "";
        AddressFormFragment.tempCity = "";
        AddressFormFragment.tempPin = "";
        DocumentUploadFragment.imagePath = "";
        DocumentUploadFragment.imageName = "";
        DocumentUploadFragment.imageUrl = "";

        mobile = getIntent().getStringExtra("mobile");
        mailId = getIntent().getStringExtra("mailid");

        //To Load fragment FOr the first time
        showFragment(new StepTabFragment());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests with any other code are ignored here.
        switch (requestCode) {
            case REQUEST_PERMISSIONS_REQUEST_CODE: {
// If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
// if the request is granted, check whether location settings are satisfied
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // With the permission now held, checkLocation passes its permission check
                        // and continues to the settings check.
                        checkLocation();
                        return;
                    }

                } else {
                    // An empty result array, from a cancelled request, also lands here and is
                    // treated as a refusal.
                    locationPermissionDenied = true;
                }
            }
        }
    }

    //Check Location On Resume
    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground. This rechecks location after the
        // user comes back from the permission or settings dialog.
        checkLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters locationCallback so that a pending single update is not delivered after the
        // activity is gone. The call is made whether or not updates were ever requested.
        client.removeLocationUpdates(locationCallback);
    }
}
