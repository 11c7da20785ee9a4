/*
 * Runs the sign-in screen. It fills in remembered credentials and contact lines from the
 * "Mypreference" store, gathers an FCM token, a device id and a location fix, and posts them to a
 * login URL returned by a native method. A login is sent only after latitude and longitude are
 * known; onResume and the login button both call updateLocation to fill them. When the server
 * answers Fail with isOtp "Yes", login opens the nested OtpDialog with a 60-second timer, and its
 * submit button calls loginWithOtp with the entered pin. A Success reply from either call saves
 * session fields to preferences and opens Dashboard.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.login_dto;
import com.app.mobipaisa.Dto.Request.loginotp_dto;
import com.app.mobipaisa.Dto.Response.loginres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.goodiebag.pinview.Pinview;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instance fields carry state between callbacks: userId comes from server replies, otp comes from
 * the pin view, and otpResent tells login() whether a reply belongs to a resend.
 */
public class Login extends AppCompatActivity {
    // ============ CONSTANTS ============
    private static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    static {
        // Loads the native library behind getLogin and getLoginotp; it runs once, when the class
        // first loads, before any instance can call them.
        System.loadLibrary("indiamulti");
    }
    
    // ============ UI COMPONENTS ============
    TextView forgetView, mobileView1, mobileView2, emailView1, emailView2;
    Button loginButton;
    LinearLayout joinUsLayout;
    EditText userIdInput, passwordInput;
    Switch rememberSwitch;
    /**
     * passToggle switches between the ic_eye and ic_hidden drawables as togglePasswordVisibility
     * flips the password field.
     */
    ImageView imageView, passToggle;
    ConstraintLayout rootLayout;
    
    // ============ DIALOG ============
    OtpDialog otpDialog;
    
    // ============ SERVICES ============
    CountDownTimer otpTimer;
    /**
     * Fused provider that onLocationSettingsSuccess uses to read the last known location once the
     * settings check passes.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * The "Mypreference" store: read at startup for remembered credentials and contact lines, and
     * written after a successful login with session fields.
     */
    SharedPreferences preferences;
    
    // ============ DATA VARIABLES ============
    String userId, otp, rememberFlag, fcmToken, deviceId;
    /**
     * Static, so the values outlive a single instance and other classes can read them; an empty
     * string means no fix yet, and onLoginClicked sends nothing until both are non-empty.
     */
    public static String latitude = "", longitude = "";
    
    // ============ STATE VARIABLES ============
    Boolean otpResent = false;
    String languageExtraKey;
    String language = "en";
    /**
     * Shared spinner, shown before each request and cancelled when a reply comes back as Success,
     * Fail, a null body or a network failure.
     */
    LoadingDialog loadingDialog;

    /**
     * Looks up views and attaches listeners, starts the asynchronous token fetch, and ends by
     * asking for runtime permissions; the first location fetch happens in onResume, which runs
     * after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        
        // Replaces the "en" default with the intent extra stored under languageExtraKey, which
        // gives null when no extra matches.
        language = getIntent().getStringExtra(languageExtraKey);
        // Sets a bundled font as the SERIF default for this screen; OtpDialog and MarginRate use
        // the same asset.
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Slide-in transition; onBackPressed plays the reverse slide when leaving a demo launch.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        
        //Join us
        joinUsLayout = findViewById(R.id.joinus);
        loginButton = findViewById(R.id.login);
        forgetView = findViewById(R.id.forget);
        userIdInput = findViewById(R.id.uid);
        passwordInput = findViewById(R.id.pass);
        rootLayout = findViewById(R.id.rl);
        rememberSwitch = findViewById(R.id.simpleSwitch);
        imageView = findViewById(R.id.img);
        mobileView1 = findViewById(R.id.mob1);
        mobileView2 = findViewById(R.id.mob2);
        emailView1 = findViewById(R.id.mail1);
        emailView2 = findViewById(R.id.mail2);
        passToggle = findViewById(R.id.passToggle);

        // The token arrives asynchronously, and both setToken and onTokenSuccess write fcmToken,
        // so a login sent before the task finishes carries a null token.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this::setToken)
                .addOnFailureListener(Login::handleTokenError)
                .addOnCanceledListener(Login::onTokenComplete)
                .addOnCompleteListener(this::onTokenSuccess);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // The device id goes out with both login requests.
        deviceId = NetworkUtils.getDeviceId(getApplicationContext());

        preferences = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // isRemember stays null until the first successful login writes "Yes" or "No".
        rememberFlag = preferences.getString("isRemember", null);

        // A password input type makes the field start masked, which togglePasswordVisibility
        // relies on when it checks the transformation class.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Any stored flag, even "No", refills both fields; after a "No" login they were saved as
        // empty strings, so the fields come up blank.
        if (rememberFlag != null) {
            if (rememberFlag.contentEquals("Yes")) {
                rememberSwitch.setChecked(true);
            }
            userIdInput.setText(preferences.getString("username", null));
            passwordInput.setText(preferences.getString("pass", null));
        }

        // Contact lines are read whatever the remember flag says; a missing key gives null, which
        // leaves the view empty.
        mobileView1.setText(preferences.getString("mob1", null));
        mobileView2.setText(preferences.getString("mob2", null));
        emailView1.setText(preferences.getString("mail1", null));
        emailView2.setText(preferences.getString("mail2", null));

        passToggle.setOnClickListener(this::togglePasswordVisibility);
        joinUsLayout.setOnClickListener(this::openMobileVerification);
        forgetView.setOnClickListener(this::openForgotPassword);
        loginButton.setOnClickListener(this::onLoginClicked);


        // Asks for camera, storage and fine location together under request code 1.
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the location each time the screen returns to the foreground, including coming
        // back from a permission prompt or the location-settings dialog.
        updateLocation();
    }

    // ============ STATIC UTILITIES ============
    private static void onTokenComplete() {
    }

    /**
     * Token failures are ignored, and fcmToken keeps whatever value it had.
     */
    private static void handleTokenError(Exception e) {
    }

    /**
     * A failed last-location read leaves latitude and longitude unchanged.
     */
    private static void handleLocationError(Exception e) {
    }
    
    // ============ LOCATION MANAGEMENT ============
    void updateLocation() {
        // Proceeds when either fine or coarse permission is granted; only when both are missing
        // does it ask and stop, so the next onResume or login tap tries again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestLocationPermission();

        } else {

            // High-accuracy request with a 10 s interval, a 5 s fastest interval and at most 3
            // updates; it is used only to check whether device settings can satisfy it, not to
            // subscribe to updates.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(10000);
            locationRequest.setNumUpdates(3);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build());

            // If the settings fit, a last-location read follows; if not, the failure goes to
            // resolveLocationSettings, bound to this activity so the listener is dropped when the
            // activity stops.
            task.addOnSuccessListener(this::onLocationSettingsSuccess)
                    .addOnFailureListener(this, this::resolveLocationSettings);
        }
    }
    
    /**
     * Shows an explanation dialog only when a rationale is due for both fine and coarse, and its
     * OK button asks for both; otherwise it asks for fine alone. Both paths use request code 99.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this).setTitle("Location Permission Needed").setMessage("this app needs the Location permission, please accept to use location functionality").setPositiveButton("OK", (dialog, which) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99)).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }
    
    /**
     * Each getLastLocation call starts its own task, so the success and failure listeners watch
     * two separate reads.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse response) {
        locationClient.getLastLocation().addOnSuccessListener(this, this::saveLocation);
        locationClient.getLastLocation().addOnFailureListener(this, Login::handleLocationError);
    }
    
    /**
     * Only a resolvable failure opens the system dialog to turn location on, under request code
     * 51; any other failure leaves the coordinates as they were.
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
    
    /**
     * A null last location, for example when the device has no recent fix, falls back to live
     * network-provider updates.
     */
    private void saveLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // Network-provider updates every 1000 ms with no minimum distance; each non-null fix
            // overwrites the shared coordinates.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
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
            });
        }
    }
    
    @Override
    public void onBackPressed() {

        // A from_ extra of "demo" closes this screen with the reverse slide, no from_ extra sends
        // the whole task to the background, and any other from_ value makes back do nothing.
        if (getIntent().getStringExtra("from_") != null) {
            if (getIntent().getStringExtra("from_").contentEquals("demo")) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        } else {
            moveTaskToBack(true);
        }
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    // ============ OTP FLOW ============
    private void clearOtpFields() {
        // Blanks each pin box by casting every child of the current dialog's Pinview to EditText,
        // so the Pinview's children must all be text fields and a dialog must already exist.
        for (int i = 0; i < OtpDialog.pinView.getChildCount(); i++) {
            EditText et = (EditText) OtpDialog.pinView.getChildAt(i);
            et.setText("");
        }
    }
    
    // ============ UI LISTENERS ============
    private void togglePasswordVisibility(View v) {
        // Tells the two states apart by the transformation's simple class name:
        // PasswordTransformationMethod means masked, and anything else counts as visible.
        if (passwordInput.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            passwordInput.setTransformationMethod(new SingleLineTransformationMethod());
            passToggle.setImageDrawable(getDrawable(R.drawable.ic_hidden));
        } else {
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            passToggle.setImageDrawable(getDrawable(R.drawable.ic_eye));
        }
        // Puts the cursor back at the end of the text after the transformation swap.
        passwordInput.setSelection(passwordInput.getText().length());
    }
    
    private void openMobileVerification(View v) {
        startActivity(new Intent(this, Mobile_verification.class));
    }
    
    private void openForgotPassword(View v) {
        startActivity(new Intent(this, Forgot_password.class));
    }
    
    private void onLoginClicked(View v) {
        // Without both coordinates it only starts a location refresh and returns, so the user has
        // to tap again once a fix is stored.
        if (latitude.length() == 0 || longitude.length() == 0) {
            updateLocation();
            return;
        }

        if (userIdInput.getText().toString().isEmpty()) {
            SnackbarUtil.show(rootLayout, "Enter User Id", this);
        } else if (passwordInput.getText().toString().isEmpty()) {
            SnackbarUtil.show(rootLayout, "Enter Password", this);
        } else {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                loadingDialog.show();
                // A fresh login clears otpResent, so an OTP reply opens a new dialog instead of
                // restarting the old timer.
                otpResent = false;
                login();
            } else {
                SnackbarUtil.show(rootLayout, "No Internet Connection", this);
            }
        }
    }

    // ============ API CALL ============
    private void loginWithOtp() {
        // Sends the same credentials as login, plus the server-issued userId and the pin held in
        // otp, to the URL from the native getLoginotp.
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        String URL = getLoginotp();
        // otp holds the value set by the last onDataEntered event from the pin view.
        loginotp_dto.MOBILE_APPLICATION mobileApplication = new loginotp_dto.MOBILE_APPLICATION(userId, userIdInput.getText().toString(), passwordInput.getText().toString(), otp, fcmToken, deviceId, latitude, longitude);
        loginotp_dto dto = new loginotp_dto(mobileApplication);
        apiService.loginOtp(URL, dto).enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {

                loginres_dto res = response.body();
                // A null body, as Retrofit gives for a non-2xx status, only hides the spinner.
                if (res == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Successful login
                    userId = res.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = preferences.edit();
                    // Saves the session fields in one commit; banner_list holds the toString form
                    // of the banner value.
                    editor.putString("userId", userId).putString("authoKey", res.getMOBILEAPPLICATION().getAuthoKey()).putString("tokenNumber", res.getMOBILEAPPLICATION().getTokenNumber()).putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).putString("dmtBalance", res.getMOBILEAPPLICATION().getDmtBalance()).putString(PrefKeys.AEPS_BALANCE, res.getMOBILEAPPLICATION().getAepsBalance()).putString("outletName", res.getMOBILEAPPLICATION().getOutletName()).putString("parentId", res.getMOBILEAPPLICATION().getParentId()).putString("name", res.getMOBILEAPPLICATION().getName()).putString("userType", res.getMOBILEAPPLICATION().getUserType()).putString("news", res.getMOBILEAPPLICATION().getNews()).putString("mob", res.getMOBILEAPPLICATION().getMobileNumber()).putString("false", "true").putString("banner_list", res.getMOBILEAPPLICATION().getBanner().toString()).putString("email", res.getMOBILEAPPLICATION().getEmail()).putString("address", res.getMOBILEAPPLICATION().getAddress()).commit();

                    // The same editor writes the remember-me values in a second commit; when the
                    // switch is off it stores empty strings and "No".
                    if (rememberSwitch.isChecked()) {
                        editor.putString("username", userIdInput.getText().toString()).putString("pass", passwordInput.getText().toString()).putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "").putString("pass", "").putString("isRemember", "No").commit();
                    }
                    loadingDialog.cancel();

                    Intent intent = new Intent(Login.this, Dashboard.class);
                    startActivity(intent);
                    // Finishing removes the login screen, so back from Dashboard does not return
                    // here.
                    finish();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();

                    // Clears the pin boxes so the code has to be typed again.
                    clearOtpFields();
                    // Extract message
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    // Extract isOtp field
                    String isOtp = res.getMOBILEAPPLICATION().getIsOtp();
                    if (message.length() > 0) {
                        try {
                            // The message is shown inside the OTP dialog's layout; any exception
                            // from showing it is swallowed so the callback still ends normally.
                            SnackbarUtil.show(OtpDialog.dllLayout, message, Login.this);
                        } catch (Exception ignored) {
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    /**
     * URL for the OTP step, returned by the native library loaded in the static block.
     */
    public static native String getLoginotp();

    /**
     * URL for the first-step login, from the same native library.
     */
    public static native String getLogin();

    // ============ API CALL ============
    private void login() {
        // First-step login with user id, password, token, device id and coordinates; the reply
        // either signs the user in, reports a failure, or asks for an OTP.
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        String URL = getLogin();
        login_dto.MOBILE_APPLICATION mobileApplication = new login_dto.MOBILE_APPLICATION(userIdInput.getText().toString(), passwordInput.getText().toString(), fcmToken, deviceId, latitude, longitude);
        login_dto dto = new login_dto(mobileApplication);
        apiService.login(URL, dto).enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {

                loginres_dto res = response.body();
                if (res == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Successful login
                    userId = res.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("userId", userId).putString("authoKey", res.getMOBILEAPPLICATION().getAuthoKey()).putString("tokenNumber", res.getMOBILEAPPLICATION().getTokenNumber()).putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).putString("dmtBalance", res.getMOBILEAPPLICATION().getDmtBalance()).putString("outletName", res.getMOBILEAPPLICATION().getOutletName()).putString(PrefKeys.AEPS_BALANCE, res.getMOBILEAPPLICATION().getAepsBalance()).putString("parentId", res.getMOBILEAPPLICATION().getParentId()).putString("name", res.getMOBILEAPPLICATION().getName()).putString("userType", res.getMOBILEAPPLICATION().getUserType()).putString("news", res.getMOBILEAPPLICATION().getNews()).putString("mob", res.getMOBILEAPPLICATION().getMobileNumber()).putString("false", "true").putString("banner_list", res.getMOBILEAPPLICATION().getBanner().toString()).putString("email", res.getMOBILEAPPLICATION().getEmail()).putString("address", res.getMOBILEAPPLICATION().getAddress()).commit();

                    if (rememberSwitch.isChecked()) {
                        editor.putString("username", userIdInput.getText().toString()).putString("pass", passwordInput.getText().toString()).putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "").putString("pass", "").putString("isRemember", "No").commit();
                    }
                    loadingDialog.cancel();

                    Intent intent = new Intent(Login.this, Dashboard.class);
                    startActivity(intent);
                    finish();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    String isOtp = res.getMOBILEAPPLICATION().getIsOtp();
                    if (message.length() > 0) {
                        SnackbarUtil.show(rootLayout, message, Login.this);
                    }
                    // isOtp "Yes" means the server wants a pin; the userId in this reply is kept
                    // for loginWithOtp.
                    if (isOtp != null && isOtp.contentEquals("Yes")) {
                        userId = res.getMOBILEAPPLICATION().getUserId();
                        // otpResent false marks a fresh login, so a new dialog and timer are
                        // built; true marks a reply to a resend, so the existing dialog's timer
                        // restarts.
                        if (!otpResent) {
                            otpDialog = new OtpDialog(Login.this, android.R.style.Theme_Translucent_NoTitleBar);
                            otpDialog.show();
                            OtpDialog.timerView.setVisibility(View.VISIBLE);
                            OtpDialog.resendView.setVisibility(View.GONE);

                            // 60-second countdown that ticks every second; when it ends, the timer
                            // label hides and the resend link appears.
                            otpTimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    OtpDialog.timerView.setVisibility(View.VISIBLE);
                                    // Takes minutes mod 60 and seconds mod 60 of the time left:
                                    // 45000 ms shows "00 : 45" and 60000 ms shows "01 : 00".
                                    String text = String.format(Locale.getDefault(), "%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                                    OtpDialog.timerView.setText(text);
                                }

                                public void onFinish() {
                                    OtpDialog.timerView.setVisibility(View.GONE);
                                    OtpDialog.resendView.setVisibility(View.VISIBLE);
                                }
                            };
                            otpTimer.start();

                            OtpDialog.pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                                @Override
                                public void onDataEntered(Pinview pinview, boolean fromUser) {
                                    // Keeps the pin in otp so the submit button can send it.
                                    otp = pinview.getValue();
                                }
                            });

                            OtpDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Stops the countdown and closes the dialog; the next fresh
                                    // login builds a new one.
                                    otpTimer.cancel();
                                    otpDialog.dismiss();
                                }
                            });

                            OtpDialog.transferButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The spinner is shown here because loginWithOtp does not show
                                    // it itself.
                                    loadingDialog.show();
                                    loginWithOtp();
                                }
                            });

                            OtpDialog.resendView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Marks the next login reply as a resend, so it restarts this
                                    // dialog's timer instead of opening another dialog.
                                    otpResent = true;
                                    loadingDialog.show();
                                    login();
                                }
                            });
                        } else {
                            // Clears the flag so a later fresh OTP reply builds a new dialog, then
                            // restarts the same otpTimer from the full 60 seconds.
                            otpResent = false;
                            OtpDialog.timerView.setVisibility(View.VISIBLE);
                            OtpDialog.resendView.setVisibility(View.GONE);
                            otpTimer.start();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }
    
    // ============ SETTERS ============
    private void setToken(String token) {
        // An empty or null token does not overwrite fcmToken; it only logs a warning.
        if (!TextUtils.isEmpty(token)) {
            fcmToken = token;
        } else {
            Log.w("login", "token should not be null...");
        }
    }
    
    /**
     * On a successful task this writes the same result that setToken receives.
     */
    private void onTokenSuccess(Task<String> task) {
        // A failed or cancelled task has no result to read
        if (task.isSuccessful()) {
            fcmToken = task.getResult();
        }
    }
    
    /**
     * Inflates dialog_otp and publishes its views through static fields so the activity's
     * callbacks can reach them; every constructor call overwrites them, so they point at the most
     * recently built dialog.
     */
    public static class OtpDialog extends Dialog {
        public static LinearLayout dllLayout;
        public static RelativeLayout backLayout;
        public static TextView resendView, timerView;
        public static Pinview pinView;
        public static RelativeLayout transferButton;

        public OtpDialog(Context context, int themeResId) {
            super(context, themeResId);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_otp);
            // Translucent status bar so the dialog's full-screen translucent theme reaches the top
            // edge.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FontUtil.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            dllLayout = (LinearLayout) findViewById(R.id.dll);
            backLayout = (RelativeLayout) findViewById(R.id.back);
            resendView = (TextView) findViewById(R.id.resend);
            timerView = (TextView) findViewById(R.id.timer);
            pinView = (Pinview) findViewById(R.id.pinview);
            transferButton = (RelativeLayout) findViewById(R.id.transferBtn);
        }
    }
}
