/*
 * Runs an Aadhaar-based banking screen. The user picks one of four transaction kinds, a
 * fingerprint device and a bank, then enters Aadhaar, mobile and, for some kinds, an amount.
 * Proceed validates these and either opens OTP verification or launches the chosen device's RD
 * service capture. The capture result returns in onActivityResult, where the PID XML is converted
 * to JSON and, on a zero error code, sent by one of four Retrofit calls chosen by transactionType.
 * State moves through fields: transactionType from the card clicks, bankIin from the bank picker,
 * and the static deviceName, latitude and longitude written by the device picker and the location
 * chain that onResume starts and onPause partly tears down.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.mobipaisa.Dto.Request.AepsBalReq;
import com.app.mobipaisa.Dto.Response.AepsResponse;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.app.mobipaisa.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.DeviceListAdapter;
import app.api.ApiService;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import utils.DeviceItem;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;
import validation.AadhaarValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the four transaction cards and as item listener for the device list
 * inside DeviceListDialog; both callbacks work by updating the fields below rather than by
 * returning values.
 */
public class AepsMainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    LinearLayout bankLayout,rootLayout;
    EditText aadhaarInput,mobileInput;
    AppCompatButton proceedButton;
    /**
     * Each transaction has an inactive layout and an active card; onClick swaps these pairs so the
     * clicked transaction shows its active card and the other three show their inactive layouts.
     */
    RelativeLayout inactiveWithdraw,inactiveStatement,inactiveBalance,inactiveCashDeposit;
    CardView activeWithdraw,activeStatement,activeBalance,activeCashDeposit,deviceSpinner;
    LinearLayout withdrawButton,amountLayout,checkBalLayout;
    ImageView deviceImage;
    /**
     * authKey becomes the Authentication header and userId and tokenNumber go into every request,
     * all read from preferences in onCreate. mobileNumber is captured on Proceed and reused when
     * the capture result arrives. transactionType is one of BALENQ, MINISTATEMENT, AMTWTD or
     * aadhaarPay, as set by onClick.
     */
    String mobileNumber,tokenNumber,transactionType,authKey,userId,secondaryKey;
    EditText amountInput;
    /**
     * Created once in onCreate; its constructor also builds the static device list that onCreate
     * and onItemClick index into, so it must exist before those lookups run.
     */
    DeviceListDialog deviceDialog;
    String savedDeviceName;
    SharedPreferences prefs;
    /**
     * Translucent full-screen spinner, shown in onActivityResult just before a request is sent and
     * dismissed in every branch of each request callback.
     */
    LoadingDialog progressDialog;
    /**
     * Its text doubles as the bank-selected flag: onProceedClicked refuses to continue while it is
     * empty, and onActivityResult fills it from the bank picker's result.
     */
    public static TextView bankNameView;
    /**
     * Fused client used here only to read the last known location.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Non-null only while network-provider updates are registered; handleLocation replaces it
     * after removing the previous one, and onPause unregisters and clears it.
     */
    private LocationListener networkListener;
    /**
     * Holds the result of the latest package check in onItemClick and is read only within that
     * same call.
     */
    Boolean packageInstalled;
    /**
     * Static coordinates shared by the location callbacks: seeded from the launching intent's
     * extras in onCreate, then overwritten by the last known location or by network updates. They
     * stay null if neither source supplies a value.
     */
    public static String latitude;
    public static String longitude;
    /**
     * Latest AadhaarValidator verdict for the Aadhaar field; null until the field first changes.
     */
    Boolean aadhaarValid;
    /**
     * Request code for the fingerprint capture; onActivityResult compares against this.requestCode
     * because its own parameter has the same name.
     */
    private final int requestCode=15;



    /**
     * Name of the chosen fingerprint device, shared statically. Every request builder copies it
     * into the body, and onProceedClicked and startCapture pick the package and options by it. The
     * empty default matches no device branch, so Proceed then starts nothing.
     */
    public static String deviceName = "";
    /**
     * IIN returned by the bank picker and passed with each request; stays empty until a bank is
     * picked.
     */
    String bankIin = "";
    TextView deviceNameView, aadhaarErrorView;
    /**
     * Picker dialog for the fingerprint device. Its list view, layout and device list are static,
     * so each construction replaces them and the activity reads them through the class rather than
     * through the instance.
     */
    public static class DeviceListDialog extends Dialog {
        public static ListView deviceList;
        public static LinearLayout deviceLayout;
        /**
         * Parallel arrays: name i pairs with icon i, giving eight entries, and the indices 0 to 7
         * used in onCreate depend on this order.
         */
        public static final String[] deviceNames = {"Mantra", "Morpho", "Startek","Aratek","Secugen","Tatvik","Precision","Next"};
        public static final Integer [] deviceIcons={R.drawable.mantra,R.drawable.morpho,R.drawable.startek,R.drawable.aratek,R.drawable.secugen,R.drawable.tatvik,R.drawable.precision,R.drawable.next};
        public static  List<DeviceItem> devices;

        /**
         * Inflates dialog_devicelist and rebuilds the static list; onCreate then attaches the
         * adapter and the item listener to deviceList.
         */
        public DeviceListDialog(@NonNull Context context) {
            super(context);
            // Resizes the dialog window when the soft keyboard opens instead of letting the
            // keyboard cover it.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            deviceLayout = findViewById(R.id.rlparent);
            deviceList = findViewById(R.id.list);
            setCancelable(true);
            // Replaced on every construction, so after each one it holds the eight items in array
            // order.
            devices = new ArrayList<>();
            for (int i = 0; i < deviceNames.length; i++) {
                DeviceItem item = new DeviceItem(deviceIcons[i],deviceNames[i]);
                devices.add(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the aadhaarPay call with the captured PID data. It is called only from
     * onActivityResult after a zero errCode, with progressDialog already showing, and every
     * callback path dismisses that dialog. Success opens Aeps_balance_receipt with the whole
     * response; Fail shows the server message; any other value only dismisses the spinner.
     */
    private void requestAadhaarPay(String merchantCode, String mobileNumber, String latitude, String longitude, String aadharNumber, String amount, String location, String locationPincode, String merchantTxnId, String pid, String TokenNumber) {
        HashMap<String, String> headers = new HashMap<>();
        // Same header name and value source as the other three request methods.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        // Uses the twelve-argument body that carries an amount; the device name is read from the
        // static field at send time rather than passed in.
        AepsBalReq.MobileApplication requestBody = new AepsBalReq.MobileApplication(merchantCode, mobileNumber, latitude, longitude, aadharNumber, amount, location, locationPincode, merchantTxnId, AepsMainActivity.deviceName, pid, TokenNumber);
        AepsBalReq aepsRequest = new AepsBalReq(requestBody);
        Call<AepsResponse> aadhaarPayCall = apiService.aadhaarPay(headers, aepsRequest);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so both callbacks
        // can touch views and start activities directly.
        aadhaarPayCall.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse res = response.body();
                // A null body, which Retrofit gives for non-2xx statuses whose payload sits in
                // errorBody, only clears the spinner and shows no message.
                if (res == null) {
                    progressDialog.dismiss();
                    return;
                }
                // Exact, case-sensitive comparison with Success and then Fail; a response with any
                // other value falls through to the dismiss below.
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    // The receipt screen receives the whole response serialized with Gson, plus
                    // from_ set to the current transactionType.
                    intent.putExtra("myjson", new Gson().toJson(res));
                    intent.putExtra("from_", transactionType);
                    intent.putExtra("mobileNumber", AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarInput.getText().toString());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, res.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBal:
                if (inactiveBalance.getVisibility() == View.VISIBLE) {
                    inactiveBalance.setVisibility(View.GONE);
                    activeBalance.setVisibility(View.VISIBLE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);

                }
                // BALENQ and MINISTATEMENT hide the amount row; AMTWTD and aadhaarPay show it,
                // which matches the amount checks in onProceedClicked.
                transactionType = "BALENQ";
                amountLayout.setVisibility(View.GONE);
                break;
            case R.id.cash_deposit:
                if (inactiveCashDeposit.getVisibility() == View.VISIBLE) {
                    inactiveCashDeposit.setVisibility(View.GONE);
                    activeCashDeposit.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);

                }
                // Cash deposit maps to aadhaarPay, which also makes openBankSelector ask for APAY
                // banks and makes startCapture use the options with fType 2.
                transactionType = "aadhaarPay";
                amountLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.miniStatement:
                if (inactiveStatement.getVisibility() == View.VISIBLE) {
                    inactiveStatement.setVisibility(View.GONE);
                    activeStatement.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);

                }
                transactionType = "MINISTATEMENT";
                amountLayout.setVisibility(View.GONE);
                break;
            // onCreate's performClick also lands here, which makes withdrawal the starting
            // transaction type.
            case R.id.withdraw_btn:
                if (inactiveWithdraw.getVisibility() == View.VISIBLE) {
                    inactiveWithdraw.setVisibility(View.GONE);
                    activeWithdraw.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);

                }
                transactionType = "AMTWTD";
                amountLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mainactivity);
        rootLayout=findViewById(R.id.rlparent);
        // Must run before the DeviceListDialog.devices and deviceList lookups below, because this
        // constructor creates them.
        deviceDialog = new DeviceListDialog(this);
        deviceSpinner = findViewById(R.id.device_spinner);
        deviceNameView = findViewById(R.id.deviceName);
        aadhaarErrorView=findViewById(R.id.errorAdharNumber);
        mobileInput=findViewById(R.id.mobile);
        deviceImage = findViewById(R.id.device_image);
        inactiveWithdraw=findViewById(R.id.inactive_withdraw);
        activeWithdraw=findViewById(R.id.active_withdraw);
        inactiveStatement=findViewById(R.id.inactive_statement);
        activeStatement=findViewById(R.id.active_statement);
        inactiveBalance=findViewById(R.id.inactive_balance);
        activeBalance=findViewById(R.id.active_balance);
        inactiveCashDeposit=findViewById(R.id.inactive_cash_deposit);
        activeCashDeposit=findViewById(R.id.active_cash_deposit);
        withdrawButton=findViewById(R.id.withdraw_btn);
        amountLayout=findViewById(R.id.amount_ll);
        bankNameView=findViewById(R.id.editTextTextPersonName);
        aadhaarInput=findViewById(R.id.AadharNumberEditText);
        proceedButton=findViewById(R.id.btn_proceed);
        bankLayout=findViewById(R.id.BankLayout);
        amountInput=findViewById(R.id.edit_amount);
        findViewById(R.id.close).setOnClickListener(v -> onCloseClicked(v));
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        progressDialog=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        // Private preferences that onItemClick also writes, storing devicename with commit.
        prefs=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each getString returns null when its key was never stored, and that null flows unchanged
        // into headers and request bodies.
        authKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);
        secondaryKey=prefs.getString(PrefKeys.SECONDARY_KEY,null);
        // Name saved by onItemClick; null when no device has been stored yet.
        savedDeviceName=prefs.getString("devicename",null);
        checkBalLayout=findViewById(R.id.checkBal);
        checkBalLayout.setOnClickListener(this);
        findViewById(R.id.miniStatement).setOnClickListener(this);
        findViewById(R.id.withdraw_btn).setOnClickListener(this);
        findViewById(R.id.cash_deposit).setOnClickListener(this);
        // Seeds the shared coordinates from the caller; the location callbacks may replace them
        // later.
        latitude=getIntent().getStringExtra("latitude");
        longitude=getIntent().getStringExtra("longitude");
        // Runs onClick for the withdraw card so transactionType is AMTWTD before anything reads
        // it; the Aadhaar watcher and the bank picker call equalsIgnoreCase on it, which throws on
        // null.
        withdrawButton.performClick();
        // With no saved device the picker opens at once. Otherwise the saved name is restored into
        // deviceName and the matching list entry fills the label and icon. A saved name outside
        // the eight leaves the default label and icon but still sets deviceName.
        if (savedDeviceName == null) {
            deviceDialog.show();
        }else{
            deviceName=savedDeviceName;
                    // Indices follow the order of DeviceListDialog.deviceNames, so each name here
                    // must sit at the same position in that array.
                    if (savedDeviceName.contentEquals("Mantra")) {
                        deviceNameView.setText(DeviceListDialog.devices.get(0).getName());
                        deviceImage.setImageResource(DeviceListDialog.devices.get(0).getIcon());
                    } else if (savedDeviceName.contentEquals("Morpho")) {
                deviceNameView.setText(DeviceListDialog.devices.get(1).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(1).getIcon());
                    }
                    else if (savedDeviceName.contentEquals("Startek")) {
                deviceNameView.setText(DeviceListDialog.devices.get(2).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(2).getIcon());
                    }
                    else if (savedDeviceName.contentEquals("Aratek")) {
                deviceNameView.setText(DeviceListDialog.devices.get(3).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(3).getIcon());
                    }
                    else if (savedDeviceName.contentEquals("Secugen")) {
                deviceNameView.setText(DeviceListDialog.devices.get(4).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(4).getIcon());
                    }
                else if (savedDeviceName.contentEquals("Tatvik")) {
                deviceNameView.setText(DeviceListDialog.devices.get(5).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(5).getIcon());
                    }
                else if (savedDeviceName.contentEquals("Precision")) {
                deviceNameView.setText(DeviceListDialog.devices.get(6).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(6).getIcon());
                    }
                else if (savedDeviceName.contentEquals("Next")) {
                deviceNameView.setText(DeviceListDialog.devices.get(7).getName());
                deviceImage.setImageResource(DeviceListDialog.devices.get(7).getIcon());
                    }

        }
        // The bank picker's result arrives in onActivityResult under request code 1125.
        bankLayout.setOnClickListener(v -> openBankSelector(v));
        // The adapter shares the static list, so it shows the items built by the dialog
        // constructed above.
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(this, R.layout.device_list, DeviceListDialog.devices);
        DeviceListDialog.deviceList.setAdapter(deviceListAdapter);
        DeviceListDialog.deviceList.setOnItemClickListener(this);
        // Reopens the same dialog instance, so the adapter and item listener set just above stay
        // attached.
        deviceSpinner.setOnClickListener(v -> openDeviceDialog(v));
         // Revalidates the Aadhaar field on each edit and toggles the inline error label.
         aadhaarInput.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aadhaarNumber = aadhaarInput.getText().toString();
                // afterTextChanged runs the same validation again, and its result is the one left
                // in aadhaarValid.
                aadhaarValid = AadhaarValidator.validate(aadhaarNumber);
             }

             @Override
             public void afterTextChanged(Editable s) {

                 String aadhaarNumber = aadhaarInput.getText().toString();
                 aadhaarValid = AadhaarValidator.validate(aadhaarNumber);
                 // Hides the error label when the validator accepts the text and shows it
                 // otherwise.
                 aadhaarErrorView.setVisibility(aadhaarValid.toString().equals("true") ? View.GONE : View.VISIBLE);
                 // Only for BALENQ and MINISTATEMENT the keyboard closes when the text length is
                 // exactly 12; for AMTWTD and aadhaarPay it stays open for the amount field.
                 if(transactionType.equalsIgnoreCase("BALENQ") || transactionType.equalsIgnoreCase("MINISTATEMENT")){
                     if (s.length() == 12) {
                         NetworkUtils.hideKeyboard(AepsMainActivity.this);
                     }
                 }
             }
         });
        proceedButton.setOnClickListener(v -> onProceedClicked(v));
    }

    /**
     * Opens SelectBank with bankType APAY for aadhaarPay and AEPS for any other type;
     * onActivityResult stores the returned bankName and iinno under request code 1125.
     */
    private void openBankSelector(View v) {
        Intent intent = new Intent(this, SelectBank.class);
        intent.putExtra("bankType", transactionType.equalsIgnoreCase("aadhaarPay") ? "APAY" : "AEPS");
        startActivityForResult(intent, 1125);
    }

    private void openDeviceDialog(View v) {
        deviceDialog.show();
    }

    /**
     * Called from checkLocationSettings when neither location permission is held. The explanatory
     * dialog appears only when a rationale is due for both permissions, and its OK button requests
     * both. Otherwise only fine location is requested. Either way the answer returns under code
     * 99, where a grant reruns checkLocationSettings.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> requestLocationPermission(dialogInterface, i))
                    .create()
                    .show();


        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }
    /**
     * Absence of the package is detected through the NameNotFoundException thrown by
     * getPackageInfo; flags value 0 asks for no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Click handler for the rationale dialog's OK button; the dialog and button index are not
     * used.
     */
    private void requestLocationPermission(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    @SuppressLint("MissingPermission")
    void checkLocationSettings() {

        // Continues if at least one of fine or coarse location is granted; only both missing
        // triggers the permission request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
            return;
        }

        // This request only describes the settings that must be satisfied: 10000 ms interval, 5000
        // ms fastest, three updates, high accuracy. No updates are requested with it in this
        // class.
        final LocationRequest lr = LocationRequest.create();
        lr.setInterval(10000);
        lr.setNumUpdates(3);
        lr.setFastestInterval(5000);
        lr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        final LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(lr);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(settingsResponse -> onLocationReady(settingsResponse));
        // The failure listener is bound to this activity, so the Tasks API drops it when the
        // activity stops.
        task.addOnFailureListener(this, e -> handleResolutionError(e));
    }

    /**
     * Only resolvable failures get the system dialog, whose answer returns under request code 51;
     * other failures are dropped and the coordinates stay as seeded.
     */
    private void handleResolutionError(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException ae = (ResolvableApiException) e;
            try {
                // Show the dialog by calling startResolutionForResult(), and check the
                // result in onActivityResult().
                ae.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    /**
     * Issues two separate getLastLocation requests: the success listener sits on the first and the
     * failure listener on the second, so each outcome is reported by its own call.
     */
    private void onLocationReady(LocationSettingsResponse locationSettingsResponse) {

        // All location settings are satisfied. The client can initialize
        // location requests here.

        locationClient.getLastLocation().addOnSuccessListener(this, location -> handleLocation(location));
        locationClient.getLastLocation().addOnFailureListener(this, e -> ignoreLocationError(e));
    }

    private static void ignoreLocationError(Exception e) {
        // Failures to read the last known location are ignored.
    }

    /**
     * Stores a cached last location directly. A null one, when none is cached, falls back to
     * network-provider updates that keep refreshing the static coordinates.
     */
    private void handleLocation(Location location) {

        if (location != null) {
            // if we got latitude and longitude
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());

        } else {
            // handle case where no location present
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Requests both permissions again under code 101 when neither is held;
            // onRequestPermissionsResult takes no further step for that code.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);


            }
            // Network-provider updates arrive at most every 1000 ms with no minimum distance. The
            // listener is removed in onPause, and onResume registers it again when needed.
            if (networkListener != null) {
                // Removing the previous listener first keeps at most one registered, since every
                // pass through here creates a new one.
                locationManager.removeUpdates(networkListener);
            }
            networkListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Coordinates are stored as decimal strings with String.valueOf, the same
                    // format as the last-location path above.
                    if (location != null) {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(@NonNull String provider) {

                }

                @Override
                public void onProviderDisabled(@NonNull String provider) {

                }
            };
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, networkListener);
        }
    }
    /**
     * Validates the form in a fixed order and stops at the first problem with a snackbar: Aadhaar
     * present, validator verdict, exactly 12 digits, mobile present, at least 10 characters, bank
     * chosen, then an amount for AMTWTD and aadhaarPay, and the 100 to 10000 range for AMTWTD
     * alone. Three identical tails then choose between OTP verification and capture.
     */
    private void onProceedClicked(View v){
        // Saved here because the request built in onActivityResult and the receipt screens read
        // this field, not the input.
        mobileNumber=mobileInput.getText().toString();
        String amount;
        if(!aadhaarInput.getText().toString().isEmpty()) {
            if (aadhaarValid.toString().equals("true")) {
                // ^[0-9]{12}$ accepts exactly twelve digits and nothing else, so 11 digits or
                // digits grouped with spaces are refused here even if the validator accepted them.
                if (aadhaarInput.getText().toString().matches("^[0-9]{12}$")) {

                    if (mobileInput.getText().toString().isEmpty()) {
                        SnackbarUtil.showSnackbar(rootLayout, "Enter Mobile Number", AepsMainActivity.this);
                    } else {

                        // Only length is checked: a 9-character entry is refused while 10 or 11
                        // characters are accepted.
                        if (mobileInput.getText().toString().length() < 10) {
                            SnackbarUtil.showSnackbar(rootLayout, "Enter Valid Mobile Number", AepsMainActivity.this);
                        } else {
                            // An empty bank label means no successful 1125 result has arrived yet.
                            if (bankNameView.getText().toString().isEmpty()) {
                                SnackbarUtil.showSnackbar(rootLayout, "Select Bank ", AepsMainActivity.this);
                            } else {
                                // Only the two types that carry an amount check the amount field;
                                // trim means whitespace alone counts as empty.
                                if (transactionType.equalsIgnoreCase("AMTWTD") || transactionType.equalsIgnoreCase("aadhaarPay")) {

                                    if (amountInput.getText().toString().trim().isEmpty()) {
                                        SnackbarUtil.showSnackbar(rootLayout, "Enter Amount..", AepsMainActivity.this);
                                    } else {

                                        if (transactionType.equalsIgnoreCase("AMTWTD")) {
                                            amount = amountInput.getText().toString();
                                            // Integer.parseInt reads the raw text and
                                            // isValidAmount bounds it; for example 99 is refused
                                            // with the range message while 100 or 10000 continue.
                                            if (isValidAmount(Integer.parseInt(amount))) {
                                                aadhaarErrorView.setVisibility(View.GONE);
                                                String packageName;
                                                // When activity_aeps.eKycStatus is "No", the user
                                                // goes to Verify_otp_aeps with the coordinates and
                                                // device instead of capturing, and no capture or
                                                // request starts from this screen.
                                                if (activity_aeps.eKycStatus.contentEquals("No")) {
                                                    Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                                    intent.putExtra("latitude", latitude);
                                                    intent.putExtra("longitude", longitude);
                                                    intent.putExtra("device", deviceName);
                                                    startActivity(intent);
                                                } else {
                                                    // Maps the device name to its PrefKeys package
                                                    // constant; a name outside these eight, including
                                                    // the empty default, matches no branch and Proceed
                                                    // does nothing further.
                                                    if (deviceName.contentEquals("Morpho")) {
                                                        packageName = PrefKeys.MORPHO_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Mantra")) {
                                                        packageName = PrefKeys.MANTRA_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Startek")) {
                                                        packageName = PrefKeys.STARTEK_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Secugen")) {
                                                        packageName = PrefKeys.SECUGEN_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Precision")) {
                                                        packageName = PrefKeys.PRECISION_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Aratek")) {
                                                        packageName = PrefKeys.ARATEK_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Tatvik")) {
                                                        packageName = PrefKeys.TATVIK_PACKAGE;
                                                        startCapture(packageName);
                                                    } else if (deviceName.contentEquals("Next")) {
                                                        packageName = PrefKeys.NEXT_PACKAGE;
                                                        startCapture(packageName);
                                                    }
                                                }
                                            } else {
                                                SnackbarUtil.showSnackbar(rootLayout, "Enter Amount between 100-10000", AepsMainActivity.this);
                                            }
                                        } else {
                                            // aadhaarPay reaches here after the non-empty check,
                                            // with no range check on the amount.
                                            aadhaarErrorView.setVisibility(View.GONE);
                                            String packageName;
                                            if (activity_aeps.eKycStatus.contentEquals("No")) {
                                                Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                                intent.putExtra("latitude", latitude);
                                                intent.putExtra("longitude", longitude);
                                                intent.putExtra("device", deviceName);
                                                startActivity(intent);
                                            } else {
                                                if (deviceName.contentEquals("Morpho")) {
                                                    packageName = PrefKeys.MORPHO_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Mantra")) {
                                                    packageName = PrefKeys.MANTRA_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Startek")) {
                                                    packageName = PrefKeys.STARTEK_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Secugen")) {
                                                    packageName = PrefKeys.SECUGEN_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Precision")) {
                                                    packageName = PrefKeys.PRECISION_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Aratek")) {
                                                    packageName = PrefKeys.ARATEK_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Tatvik")) {
                                                    packageName = PrefKeys.TATVIK_PACKAGE;
                                                    startCapture(packageName);
                                                } else if (deviceName.contentEquals("Next")) {
                                                    packageName = PrefKeys.NEXT_PACKAGE;
                                                    startCapture(packageName);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // BALENQ and MINISTATEMENT skip every amount check and reach
                                    // the same OTP-or-capture choice.
                                    aadhaarErrorView.setVisibility(View.GONE);
                                    String packageName;
                                    if (activity_aeps.eKycStatus.contentEquals("No")) {
                                        Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);
                                        intent.putExtra("device", deviceName);
                                        startActivity(intent);
                                    } else {
                                        if (deviceName.contentEquals("Morpho")) {
                                            packageName = PrefKeys.MORPHO_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Mantra")) {
                                            packageName = PrefKeys.MANTRA_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Startek")) {
                                            packageName = PrefKeys.STARTEK_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Secugen")) {
                                            packageName = PrefKeys.SECUGEN_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Precision")) {
                                            packageName = PrefKeys.PRECISION_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Aratek")) {
                                            packageName = PrefKeys.ARATEK_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Tatvik")) {
                                            packageName = PrefKeys.TATVIK_PACKAGE;
                                            startCapture(packageName);
                                        } else if (deviceName.contentEquals("Next")) {
                                            packageName = PrefKeys.NEXT_PACKAGE;
                                            startCapture(packageName);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Reached when the validator accepted the text but it is not exactly twelve
                    // digits.
                    SnackbarUtil.showSnackbar(rootLayout, "Enter Valid Aadhaar Number", AepsMainActivity.this);
                }
            } else {
                // The validator rejected the text, so the inline label is shown along with the
                // snackbar.
                aadhaarErrorView.setVisibility(View.VISIBLE);
                SnackbarUtil.showSnackbar(rootLayout, "Enter Valid Aadhaar Number", AepsMainActivity.this);
            }

        }else{
            SnackbarUtil.showSnackbar(rootLayout, "Please Enter Aadhaar Number", AepsMainActivity.this);

        }

    }
    /**
     * Sends the withdrawal call; it differs from requestAadhaarPay only in the endpoint and in
     * logging the serialized response. The callback contract is the same: Success opens
     * Aeps_balance_receipt, Fail shows the server message, and anything else, including a null
     * body, only dismisses the spinner shown by onActivityResult.
     */
    void requestWithdraw(String merchantCode, String mobileNumber, String latitude, String longitude, String aadhar, String amount, String location, String locationPincode, String merchantTxnId, String pid, String tokenNumber) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        AepsBalReq.MobileApplication requestBody = new AepsBalReq.MobileApplication(merchantCode, mobileNumber, latitude, longitude, aadhar, amount, location, locationPincode, merchantTxnId, AepsMainActivity.deviceName, pid, tokenNumber);
        AepsBalReq aepsRequest = new AepsBalReq(requestBody);
        Call<AepsResponse> aepsResponseCall = apiService.withdraw(headers, aepsRequest);
        aepsResponseCall.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse res = response.body();
                if (res == null) {
                    progressDialog.dismiss();
                    return;
                }
                // Logs the whole serialized response under the tag aepsresponse before branching
                // on it.
                Log.i("aepsresponse", new Gson().toJson(res));
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    intent.putExtra("myjson", new Gson().toJson(res));
                    intent.putExtra("from_", transactionType);
                    intent.putExtra("mobileNumber", AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarInput.getText().toString());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, res.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Balance enquiry builds the eleven-argument body with no amount; the call and callback
     * otherwise follow requestWithdraw.
     */
    void requestBalance(String merchantCode, String mobileNumber, String latitude, String longitude, String aadhar, String location, String locationPincode, String merchantTxnId, String pid, String tokenNumber) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        AepsBalReq.MobileApplication requestBody = new AepsBalReq.MobileApplication(merchantCode, mobileNumber, latitude, longitude, aadhar, location, locationPincode, merchantTxnId, AepsMainActivity.deviceName, pid, tokenNumber);
        AepsBalReq aepsRequest = new AepsBalReq(requestBody);
        // Only the transaction id goes to logcat; the PID block and the Aadhaar number stay out.
        Log.i("getBalData", merchantTxnId);

        Call<AepsResponse> balResponseCall = apiService.balanceEnquiry(headers, aepsRequest);
        balResponseCall.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse res = response.body();
                if (res == null) {
                    progressDialog.dismiss();
                    return;
                }
                Log.i("aepsresponse", new Gson().toJson(res));
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    intent.putExtra("myjson", new Gson().toJson(res));
                    intent.putExtra("from_", transactionType);
                    intent.putExtra("mobileNumber", AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarInput.getText().toString());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, res.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Inclusive bounds: 100 and 10000 pass, 99 and 10001 fail.
     */
    boolean isValidAmount(int amount) {
        return amount >= 100 && amount <= 10000;
    }

    // Launches the RD service fingerprint capture for the selected device
    void startCapture(String packageName) {
        // Targeting one package means only the chosen device's service can answer this capture
        // action; its result returns to onActivityResult under requestCode.
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.setPackage(packageName);
        // Four fixed option strings. The Precision pair omits the XML declaration and the ver
        // attribute on PidOptions, and within each pair aadhaarPay uses fType 2 while every other
        // type uses fType 0. All other attributes are identical.
        String opts = deviceName.contentEquals("Precision") ?
                (transactionType.equalsIgnoreCase("aadhaarPay") ?
                        "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>" :
                        "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>") :
                (transactionType.equalsIgnoreCase("aadhaarPay") ?
                        "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>" :
                        "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
        intent.putExtra("PID_OPTIONS", opts);
        // If no activity in that package handles the action, the ActivityNotFoundException becomes
        // a snackbar instead of a crash.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            SnackbarUtil.showSnackbar(rootLayout, "RD Service Not Installed", AepsMainActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank result is applied only with RESULT_OK, so a cancelled picker keeps the previous
        // bank name and IIN.
        if (resultCode == RESULT_OK && 1125 == requestCode) {
            String bankName = data.getStringExtra("bankName");
            String iinNo = data.getStringExtra("iinno");
            bankNameView.setText(bankName);
            bankIin = iinNo;
        }
        else if(requestCode==this.requestCode) {
            // Any failure in parsing or dispatch, including absent data or PID_DATA, lands in the
            // catch blocks below, which print the stack trace and show nothing to the user.
            try {
                // org.json's XML converter turns the PidData XML into nested JSONObjects, with
                // attributes as keys, so the Resp element's errCode and errInfo become keys of
                // PidData.Resp.
                JSONObject pidData = XML.toJSONObject(data.getStringExtra("PID_DATA"));
                JSONObject jo = pidData.getJSONObject("PidData").getJSONObject("Resp");
                int errorCode = jo.getInt("errCode");

                // Only errCode 0 continues; the whole converted object, serialized back to a JSON
                // string, becomes the pid argument of the chosen request.
                if (errorCode == 0) {
                    // Shown before dispatch; each request callback dismisses it on every outcome.
                    progressDialog.show();
                    // transactionType is read now, so the request matches whichever type is
                    // selected when the capture result returns.
                    if (transactionType.equalsIgnoreCase("AMTWTD")) {
                        requestWithdraw(userId, mobileNumber, "dsdsd", NetworkUtils.getDeviceId(this), aadhaarInput.getText().toString(), amountInput.getText().toString(), longitude, latitude, bankIin
,pidData.toString(),tokenNumber);
                    } else if (transactionType.equalsIgnoreCase("BALENQ")) {
                        requestBalance(userId,mobileNumber,"dsdsd",NetworkUtils.getDeviceId(this),aadhaarInput.getText().toString(),longitude,latitude,
                                bankIin,pidData.toString(),tokenNumber);
                    } else if (transactionType.equalsIgnoreCase("MINISTATEMENT")) {
                        requestMiniStatement(userId, mobileNumber, "dsdsd", NetworkUtils.getDeviceId(this), aadhaarInput.getText().toString(), longitude, latitude, bankIin
,pidData.toString(),tokenNumber);
                    }else if(transactionType.equalsIgnoreCase("aadhaarPay")){
                        requestAadhaarPay(userId,mobileNumber,"dsdsd",NetworkUtils.getDeviceId(this),aadhaarInput.getText().toString(),amountInput.getText().toString(),longitude,latitude,bankIin,
                                pidData.toString(),tokenNumber);
                    }
                }
                else{
                    // Any non-zero errCode shows errInfo; getString throws JSONException when that
                    // key is absent, and the catch below absorbs it.
                    String error=jo.getString("errInfo");
                    if (error!=null) {
                        String errorMessage=jo.getString("errInfo");
                        SnackbarUtil.showSnackbar(rootLayout, errorMessage, AepsMainActivity.this);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            }

          else if (requestCode == 51) {
            // Declining the location-settings dialog closes the screen after a short toast.
            if (resultCode != RESULT_OK) {
                // the user was asked to enable location, but did not
                Toast.makeText(this, "Unable to proceed without location enabled ...",
                        Toast.LENGTH_SHORT).show();

                finish();

            }
        }
        }
    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        deviceNameView.setText(DeviceListDialog.devices.get(i).getName());
        deviceImage.setImageResource(DeviceListDialog.devices.get(i).getIcon());
        deviceDialog.dismiss();
        final PackageManager pm = getPackageManager();
        // The eight branches differ only in the PrefKeys package constant; the later branches
        // assign deviceName twice with the same value.
        if (DeviceListDialog.devices.get(i).getName().equals("Morpho")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            packageInstalled = isPackageInstalled(PrefKeys.MORPHO_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.MORPHO_PACKAGE)));
            }
        } else if (DeviceListDialog.devices.get(i).getName().equals("Mantra")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.MANTRA_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.MANTRA_PACKAGE)));
            }
        } else if (DeviceListDialog.devices.get(i).getName().equals("Startek")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.STARTEK_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.STARTEK_PACKAGE))));
            }
        } else if (DeviceListDialog.devices.get(i).getName().equals("Secugen")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.SECUGEN_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.SECUGEN_PACKAGE)));
            }
        }
        else if (DeviceListDialog.devices.get(i).getName().equals("Precision")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.PRECISION_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.PRECISION_PACKAGE)));
            }
        }
        else if (DeviceListDialog.devices.get(i).getName().equals("Aratek")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.ARATEK_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.ARATEK_PACKAGE)));
            }
        }
        else if (DeviceListDialog.devices.get(i).getName().equals("Tatvik")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.TATVIK_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.TATVIK_PACKAGE)));
            }
        }
        else if (DeviceListDialog.devices.get(i).getName().equals("Next")) {
            deviceName=DeviceListDialog.devices.get(i).getName();
            prefs.edit().putString("devicename",deviceName).commit();
            deviceName = DeviceListDialog.devices.get(i).getName();
            packageInstalled = isPackageInstalled(PrefKeys.NEXT_PACKAGE, pm);
            if (!packageInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PrefKeys.NEXT_PACKAGE)));
            }
        }
        else {
            // Reached only if the list holds a name outside the eight branches; it clears
            // deviceName so Proceed starts no capture, although the label and icon already show
            // the tapped entry.
            SnackbarUtil.showSnackbar(rootLayout, "Device not supported!", AepsMainActivity.this);
            deviceName = "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (networkListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(networkListener);
            networkListener = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 reruns checkLocationSettings only when the first result is a grant and both fine
        // and coarse are now held. Code 101 takes no further step, and the next onResume rechecks.
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    checkLocationSettings();

                }
                break;
            }
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    return;
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLocationSettings();
    }
    /**
     * Mini statement builds the same body as requestBalance, but on Success it opens
     * AepsMiniStatement instead of the receipt screen and passes no from_ extra; the other
     * outcomes behave as in the other request methods.
     */
    void requestMiniStatement(String merchantCode, String mobileNumber, String latitude, String longitude, String aadhar, String location, String locationPincode, String merchantTxnId, String pid, String tokenNumber) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        AepsBalReq.MobileApplication requestBody = new AepsBalReq.MobileApplication(merchantCode, mobileNumber, latitude, longitude, aadhar, location, locationPincode, merchantTxnId, AepsMainActivity.deviceName, pid, tokenNumber);
        AepsBalReq aepsRequest = new AepsBalReq(requestBody);
        Call<AepsResponse> miniStatResponseCall = apiService.miniStatement(headers, aepsRequest);
        miniStatResponseCall.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse res = response.body();
                if (res == null) {
                    progressDialog.dismiss();
                    return;
                }
                Log.i("aepsresponse", new Gson().toJson(res));
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, AepsMiniStatement.class);
                    intent.putExtra("myjson", new Gson().toJson(res));
                    intent.putExtra("mobileNumber", AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarInput.getText().toString());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, res.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
        });
    }
}
