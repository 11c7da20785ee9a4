/*
 * Lets a signed-in user either register for PAN service or buy PAN coupons. Which one depends on
 * the server's reply when the screen opens. onCreate reads the session values from shared
 * preferences and calls loadPlanDetails, and its reply makes one of two scroll views visible. The
 * form view goes on to loadStates and then, through the state spinner, to loadDistricts; the
 * coupon view fills a count spinner and a unit price. The pay button checks whichever view is
 * visible and calls either activatePan or submitPanCard, and every Success reply writes the
 * returned balance back to the same preferences. One loading dialog is shared by all calls and is
 * closed by the callback that ends each chain.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.getStates_req_dto;
import com.app.mobipaisa.Dto.Request.get_paniddetails_dto;
import com.app.mobipaisa.Dto.Request.getdistrict_req_dto;
import com.app.mobipaisa.Dto.Request.panActivation_req;
import com.app.mobipaisa.Dto.Request.panCard_req;
import com.app.mobipaisa.Dto.Response.getStates_res_dto;
import com.app.mobipaisa.Dto.Response.get_planid_res;
import com.app.mobipaisa.Dto.Response.getdistrict_res_dto;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Dto.Response.panres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Pan_card extends AppCompatActivity {

    /**
     * Shared by every request: shown before a call and cancelled in its callbacks, so a call that
     * chains into another must leave it open.
     */
    LoadingDialog progressDialog;
    TextView operatorText, balanceText;
    Spinner stateSpinner, districtSpinner, couponSpinner;
    RelativeLayout backLayout, rootLayout, operatorLayout;
    Button payButton;
    EditText nameEdit, panEdit, aadharEdit, pincodeEdit, addressEdit, amountEdit, transferPinEdit;
    LinearLayout pinLayout;
    ScrollView yesScroll, noScroll;
    SharedPreferences prefs;
    /**
     * Session values are read once in onCreate. The coupon fields start as empty strings so the
     * pay check can test couponCount.isEmpty() before any count is picked. couponAmount and
     * couponOperatorId are set only by the coupon reply of loadPlanDetails, and operatorId and
     * serviceAmount only by the form reply.
     */
    String balance, authKey, userId, tokenNumber, couponCount = "", operatorId = "", serviceAmount = "", couponAmount = "", couponOperatorId = "", selectedStateId, selectedDistrictId;
    /**
     * Static, so one list is shared by every instance of this screen; loadPlanDetails creates it
     * on first use and clears it before each reload so entries from an earlier load are not
     * duplicated.
     */
    public static List<StateItem> states;
    /**
     * Created or cleared by the state listener before each loadDistricts call, so only the chosen
     * state's districts are listed.
     */
    List<DistrictItem> districts;
    /**
     * Filled once by the coupon reply with a header row at index 0 followed by the counts 1 to
     * 100.
     */
    ArrayList<String> couponItems = new ArrayList<>();
    ArrayAdapter stateAdapter, districtAdapter, couponAdapter;

    /**
     * Pairs a state id with its display name; toString returns the name, so ArrayAdapter shows
     * names while the listener reads stateId for the requests.
     */
    public class StateItem {
        String stateName;
        public String stateId;

        public StateItem(String id, String name) {
            stateId = id;
            stateName = name;
        }

        @Override
        public String toString() {
            return stateName;
        }
    }

    /**
     * Same pattern as StateItem: the adapter shows districtName, and the selected districtId goes
     * into the activation request.
     */
    public class DistrictItem {
        public String districtId;
        String districtName;

        public DistrictItem(String id, String name) {
            districtId = id;
            districtName = name;
        }

        @Override
        public String toString() {
            return districtName;
        }
    }


    /**
     * Plays the same exit animation as the back layout's click handler.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Binds the views, loads session values and starts the first request; the listeners set here
     * drive everything after that. Without a network connection only a snackbar is shown and
     * loadPlanDetails never runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);
        this.overridePendingTransition(R.anim.in_from_right,
                R.anim.out_from_left);

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        FontUtil.overrideFont(Pan_card.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        operatorText= (TextView) findViewById(R.id.operator);
        backLayout= (RelativeLayout) findViewById(R.id.back);
        yesScroll= (ScrollView) findViewById(R.id.sv_yes);
        noScroll= (ScrollView) findViewById(R.id.sv_no);
        nameEdit= (EditText) findViewById(R.id.amountRangeTv);
        panEdit= (EditText) findViewById(R.id.pan);
        aadharEdit= (EditText) findViewById(R.id.aadhar);
        addressEdit= (EditText) findViewById(R.id.address);
        pincodeEdit= (EditText) findViewById(R.id.pincode);
        stateSpinner= (Spinner) findViewById(R.id.st);
        districtSpinner= (Spinner) findViewById(R.id.dist);
        operatorLayout= (RelativeLayout) findViewById(R.id.op_rl);
        rootLayout= (RelativeLayout) findViewById(R.id.rl);
        couponSpinner= (Spinner) findViewById(R.id.coupons);
        amountEdit= (EditText) findViewById(R.id.amt);
        transferPinEdit= (EditText) findViewById(R.id.pin);
        pinLayout= (LinearLayout) findViewById(R.id.pinrl);
        payButton= (Button) findViewById(R.id.login);
        balanceText= (TextView) findViewById(R.id.bal);

        // The balance, auth key, user id and token are expected under these keys; a missing key
        // yields null, which is then shown in the balance text or passed into the requests
        // unchanged.
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        balance = prefs.getString("currentBalance", null);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Set only here; later Success replies update the stored balance but not this text.
        balanceText.setText("\u20b9 " + balance);

        // The dialog shown here is closed by the plan-details callback, or by loadDistricts when
        // the form branch chains on through the states.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadPlanDetails();
        }
        else SnackbarUtil.show(rootLayout, "No Internet Connection", Pan_card.this);

        // Runs when the state adapter is set, because the spinner then reports its first item, and
        // again on each later pick. This is how the form branch of loadPlanDetails reaches
        // loadDistricts, with the dialog shown again for that call.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setTextSize(getResources().getDimension(R.dimen._6sdp));
                StateItem item = (StateItem) adapterView.getItemAtPosition(i);
                selectedStateId = item.stateId;
                progressDialog.show();
                // Reset before loading so that districts from the previously chosen state are
                // dropped.
                if (districts == null) districts = new ArrayList<>();
                else districts.clear();
                loadDistricts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Only records the id; selectedDistrictId stays null until a district adapter is set and
        // its first item is reported.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setTextSize(getResources().getDimension(R.dimen._6sdp));
                DistrictItem item = (DistrictItem) adapterView.getItemAtPosition(i);
                selectedDistrictId = item.districtId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });



        // Finishes with the same exit animation as a back press.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing ,R.anim.out_from_right);
            }
        });

        // Index 0 is the header row, so picking it leaves couponCount and the amount as they were.
        // For any other row the amount is the unit price times the count: couponAmount "50" and
        // row 3 give "150". Integer.parseInt needs couponAmount to be a whole number.
        couponSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setTextSize(getResources().getDimension(R.dimen._6sdp));
                if(i!=0) {
                    couponCount = adapterView.getItemAtPosition(i).toString();
                    int count = Integer.parseInt(couponCount);
                    int total = Integer.parseInt(couponAmount) * count;
                    amountEdit.setText(String.valueOf(total));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Debounced by 1500 ms so that a double tap sends one request. The visible scroll view
        // picks the mode: the form view is validated and then calls activatePan, and the coupon
        // view is validated and then calls submitPanCard. If neither view is visible the tap does
        // nothing.
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                NetworkUtils.hideKeyboard(Pan_card.this);
                if(yesScroll.getVisibility()==View.VISIBLE){
                    if (nameEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter Name", Pan_card.this);
                    }
                    else if (panEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter PAN Number", Pan_card.this);
                    }
                    else if (aadharEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter Aadhar Number", Pan_card.this);
                    }
                    else if (addressEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter Address", Pan_card.this);
                    }
                    else if (pincodeEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter Pincode", Pan_card.this);
                    }
                    else if (pincodeEdit.getText().toString().length()<6){
                        SnackbarUtil.show(rootLayout,"Enter a valid pincode", Pan_card.this);
                    }
                    else {
                        if(NetworkUtils.isNetworkAvailable(Pan_card.this)) {
                            progressDialog.show();
                            activatePan();
                        }
                        else SnackbarUtil.show(rootLayout, "No Internet Connection", Pan_card.this);
                    }
                }
                else if(noScroll.getVisibility()==View.VISIBLE){
                    // Stays empty until a non-header row is chosen in the coupon spinner.
                    if(couponCount.isEmpty()){
                        SnackbarUtil.show(rootLayout,"Select number of coupon.", Pan_card.this);
                    }
                    else if (pinLayout.getVisibility()==View.VISIBLE&&transferPinEdit.getText().toString().length()==0){
                        SnackbarUtil.show(rootLayout,"Enter transfer pin.", Pan_card.this);
                    }
                    else {
                        if(NetworkUtils.isNetworkAvailable(Pan_card.this)) {
                            progressDialog.show();
                            submitPanCard();
                        }
                        else SnackbarUtil.show(rootLayout, "No Internet Connection", Pan_card.this);
                    }
                }

            }
        });
    }

    /**
     * Sends the registration form together with the operatorId from the plan reply and the ids
     * held for the selected state and district. On Success it stores the new balance and opens
     * Dashboard. On Fail it shows the server's message.
     */
    private void activatePan() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        panActivation_req.MOBILEAPPLICATION request = new panActivation_req.MOBILEAPPLICATION(userId, operatorId, nameEdit.getText().toString(), panEdit.getText().toString(), aadharEdit.getText().toString(), addressEdit.getText().toString(), selectedStateId, selectedDistrictId, pincodeEdit.getText().toString(), tokenNumber);
        apiService.panActivation(paramsMap, new panActivation_req(request)).enqueue(new Callback<panres_dto>() {
            @Override
            public void onResponse(Call<panres_dto> call, Response<panres_dto> response) {
                // body() is null on an HTTP error status, so a non-2xx reply only closes the
                // dialog. A response other than "Success" or "Fail" leaves the dialog showing.
                panres_dto res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so the new balance is stored before Dashboard
                    // starts.
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    progressDialog.cancel();
                    // Nothing here finishes this activity or sets intent flags.
                    Intent i = new Intent(Pan_card.this, Dashboard.class);
                    startActivity(i);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the message is swallowed so the callback still
                    // returns normally.
                    try {
                        SnackbarUtil.show(rootLayout, message, Pan_card.this);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<panres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Requests the districts of selectedStateId and appends them to districts, which the state
     * listener has just reset. A new adapter is built on each reload. Unlike loadStates, its
     * Success branch closes the dialog, ending the chain started by loadPlanDetails.
     */
    private void loadDistricts() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getdistrict_req_dto.MOBILEAPPLICATION request = new getdistrict_req_dto.MOBILEAPPLICATION(userId, selectedStateId, tokenNumber);
        apiService.getDistrictsByState(paramsMap, new getdistrict_req_dto(request)).enqueue(new Callback<getdistrict_res_dto>() {
            @Override
            public void onResponse(Call<getdistrict_res_dto> call, Response<getdistrict_res_dto> response) {
                getdistrict_res_dto res = response.body();
                // A null body only closes the dialog and leaves the district spinner as it was.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i < res.getMOBILEAPPLICATION().getDistrict().size(); i++) {
                        districts.add(new DistrictItem(res.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictid(), res.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictname()));
                    }
                    // Setting a new adapter makes the district spinner report its first item,
                    // which sets selectedDistrictId.
                    districtAdapter = new ArrayAdapter(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, districts);
                    districtAdapter.setDropDownViewResource(R.layout.outer_spinner);
                    districtSpinner.setAdapter(districtAdapter);
                    progressDialog.cancel();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(rootLayout, message, Pan_card.this);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getdistrict_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Fills the static states list and sets the state adapter. The Success branch leaves the
     * dialog open because setting the adapter makes the state listener call loadDistricts, whose
     * reply closes it.
     */
    private void loadStates() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getStates_req_dto.MOBILEAPPLICATION request = new getStates_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        apiService.getStates(paramsMap, new getStates_req_dto(request)).enqueue(new Callback<getStates_res_dto>() {
            @Override
            public void onResponse(Call<getStates_res_dto> call, Response<getStates_res_dto> response) {
                getStates_res_dto res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i < res.getMOBILEAPPLICATION().getStates().size(); i++) {
                        states.add(new StateItem(res.getMOBILEAPPLICATION().getStates().get(i).getStateid(), res.getMOBILEAPPLICATION().getStates().get(i).getStatename()));
                    }
                    stateAdapter = new ArrayAdapter(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, states);
                    stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
                    stateSpinner.setAdapter(stateAdapter);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(rootLayout, message, Pan_card.this);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getStates_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * First request of the screen. A registrationForm of "No" selects coupon mode, and any other
     * value selects form mode.
     */
    private void loadPlanDetails() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_paniddetails_dto.MOBILEAPPLICATION request = new get_paniddetails_dto.MOBILEAPPLICATION(userId, tokenNumber);
        apiService.panIdDetail(paramsMap, new get_paniddetails_dto(request)).enqueue(new Callback<get_planid_res>() {
            @Override
            public void onResponse(Call<get_planid_res> call, Response<get_planid_res> response) {
                get_planid_res res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString()).commit();
                    // Coupon mode: builds the count list, applies the transfer-pin switch and
                    // stores the coupon operator id and unit price used by the coupon listener and
                    // submitPanCard.
                    if (res.getMobileApplication().getRegistrationForm().contentEquals("No")) {
                        // With the header at index 0, index i for i from 1 to 100 holds the count
                        // i, so row 3 holds "3".
                        couponItems.add(0, "No. of coupons");
                        for (int i = 1; i <= 100; i++) {
                            couponItems.add(String.valueOf(i));
                        }
                        couponAdapter = new ArrayAdapter<>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, couponItems);
                        couponAdapter.setDropDownViewResource(R.layout.outer_spinner);
                        couponSpinner.setAdapter(couponAdapter);
                        // Only "off" hides the pin row and only "on" shows it; any other value
                        // leaves it as the layout set it, and that visibility also decides whether
                        // the pay check asks for a pin.
                        if(res.getMobileApplication().getIsTransferPin().contentEquals("off")){
                            pinLayout.setVisibility(View.GONE);
                        }
                        if(res.getMobileApplication().getIsTransferPin().contentEquals("on")){
                            pinLayout.setVisibility(View.VISIBLE);
                        }
                        couponOperatorId = res.getMobileApplication().getCouponOperatorId();
                        couponAmount= res.getMobileApplication().getCouponAmount();
                        noScroll.setVisibility(View.VISIBLE);
                        progressDialog.cancel();
                    } else {
                        // Form mode: stores the operator id for activatePan and the fee for the
                        // button label, so a serviceAmount of "107" reads "Pay ₹ 107". It then
                        // loads the states while the dialog stays up.
                        yesScroll.setVisibility(View.VISIBLE);
                        operatorId= res.getMobileApplication().getOperatorId();
                        serviceAmount= res.getMobileApplication().getServiceAmount();
                        payButton.setText("Pay \u20b9 "+serviceAmount);
                        if (states == null) states = new ArrayList<>();
                        else states.clear();
                        loadStates();
                    }
                }
                else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message= res.getMobileApplication().getMessage();
                    try {
                        SnackbarUtil.show(rootLayout, message, Pan_card.this);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<get_planid_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    /**
     * Buys couponCount coupons under couponOperatorId. The pin field's text is sent even when the
     * pin row is hidden. On Success the stored balance is updated and the reply's fields are
     * passed to Thankyou_recharge under the keys below.
     */
    private void submitPanCard() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        panCard_req.MOBILEAPPLICATION request = new panCard_req.MOBILEAPPLICATION(userId, couponOperatorId, couponCount, transferPinEdit.getText().toString(), tokenNumber);
        apiService.panCardCoupon(paramsMap, new panCard_req(request)).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    Intent i = new Intent(Pan_card.this, Thankyou_recharge.class);
                    i.putExtra("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount",res.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus",res.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId",res.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number",res.getMOBILEAPPLICATION().getAccountNumber());
                    // The time the reply is handled on this device, in milliseconds since the
                    // epoch; it is not taken from the server.
                    i.putExtra("date",System.currentTimeMillis());
                    i.putExtra("Message",res.getMOBILEAPPLICATION().getMessage());
                    i.putExtra("Crdr",res.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(i);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(rootLayout, message, Pan_card.this);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                progressDialog.cancel();
                // Unlike the other calls, a network failure here also shows the throwable's
                // message.
                SnackbarUtil.show(rootLayout, t.getMessage(), Pan_card.this);
            }
        });
    }
}
