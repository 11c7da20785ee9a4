/*
 * Loads the recharge operators for the operator type passed in the launching intent and shows them
 * in a three-column grid. onCreate clears the static operatorList and stateList on Mobile_Recharge
 * and reads credentials from the "Mypreference" preferences. When the device is online, onCreate
 * shows the loading dialog and calls getMobileRechargeOperators. The asynchronous reply stores the
 * balance and transfer-PIN status, refills those static lists, and hands the filtered operators to
 * showOperators. showOperators dismisses the dialog and attaches an OperatorAdapter to the grid.
 */
package com.app.mobipaisa.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OperatorAdapter;
import app.api.ApiService;
import com.app.mobipaisa.Dto.Request.getmoboperator_dto;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class operator extends AppCompatActivity {

    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    /**
     * Set in onCreate from the "cstNumber" extra, with an empty string when the extra is absent,
     * so it is not null once onCreate has run.
     */
    public static String cstNumber;

    operator o=this;
   public static LinearLayout rl;

    RelativeLayout back;

    /**
     * Sends userId and tokenNumber in the request body and authKey in an "Authentication" header.
     * The call is enqueued asynchronously, so the results reach the screen only through the
     * callback below.
     */
    private void getMobileRechargeOperators() {

        Map<String, String> header = new HashMap<String, String>();
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance
                .getRetrofitInstance().create(ApiService.class);

        getmoboperator_dto.MOBILEAPPLICATION requestBody = new getmoboperator_dto.MOBILEAPPLICATION(userId, tokenNumber);

        getmoboperator_dto data = new getmoboperator_dto(requestBody);

        Call<getmoboperatorres_dto> call = apiService.getMobileRechargeOperators(header, data);
        call.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto operatorResponse = response.body();
                // An empty body, for example from a non-2xx reply, only dismisses the dialog and
                // leaves the grid empty.
                if (operatorResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // The status is compared exactly and case-sensitively against "Success" and
                // "Fail".
                if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit() writes the balance synchronously, so any later read of
                    // "currentBalance" sees the new value.
                    prefs.edit().putString("currentBalance", operatorResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    Mobile_Recharge.transferPinStatus = operatorResponse.getMOBILEAPPLICATION().getIsTransferPin();

                    // Keeps a record only when its operator type equals
                    // Mobile_Recharge.operatorType and its isSpecial flag is exactly "off". With
                    // operatorType "A", a record of type "A" flagged "on" and any record of type
                    // "B" are both skipped. Matches are appended to a list that onCreate already
                    // emptied.
                    for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if (operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.operatorType) && operatorResponse.getMOBILEAPPLICATION().getRecord().get(i).getIsSpecial().contentEquals("off")) {
                            Mobile_Recharge.operatorList.add(operatorResponse.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    // Copies every state entry, unfiltered, into the static stateList.
                    for (int i = 0; i < operatorResponse.getMOBILEAPPLICATION().getStateList().size(); i++) {
                        Mobile_Recharge.stateList.add(operatorResponse.getMOBILEAPPLICATION().getStateList().get(i));
                    }

                    // If the filter left nothing, the user sees "No data found" instead of an
                    // empty grid.
                    if (Mobile_Recharge.operatorList.size() > 0) {
                        showOperators(Mobile_Recharge.operatorList);
                    } else {
                        progressDialog.cancel();
                        SnackbarUtil.show(rl, "No data found", operator.this);
                    }
                } else if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String res = operatorResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rl, res, operator.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Cancels the dialog before binding. The adapter gets the application context and also this
     * activity.
     */
    private void showOperators(List<getmoboperatorres_dto.Record> records) {
        progressDialog.cancel();
        OperatorAdapter operatorAdapter = new OperatorAdapter(getApplicationContext(), records, operator.this);
        recyclerView.setAdapter(operatorAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator2);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // custom font using function
        FontUtil.applyFont(operator.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(operator.this, android.R.style.Theme_Translucent_NoTitleBar);

        back = findViewById(R.id.back);
        rl = findViewById(R.id.rl);

        recyclerView = findViewById(R.id.recyclerView);
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Three operators per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);
        // Clearing is needed because the callback appends to these static lists. Without it,
        // reopening this screen would repeat the previous run's operators. The null checks skip
        // any list that has not been created.
        if (Mobile_Recharge.operatorList != null) {
            Mobile_Recharge.operatorList.clear();
        }
        if (Mobile_Recharge.stateList != null) {
            Mobile_Recharge.stateList.clear();
        }

        if (getIntent().getExtras() != null) {
            // Both fields take the "from_" extra. The callback filters on operatorType, so it must
            // be set before the request below starts.
            Mobile_Recharge.rechargeType = Mobile_Recharge.operatorType = getIntent().getStringExtra("from_");
        }

        cstNumber = getIntent().getStringExtra("cstNumber") != null ? getIntent().getStringExtra("cstNumber") : "";

        // When offline, no request is sent and the dialog is never shown.
        if (NetworkUtils.isOnline(getApplicationContext())) {
            progressDialog.show();
            getMobileRechargeOperators();
        } else {
            SnackbarUtil.show(rl, "No Internet Connection", operator.this);
        }

        // Finishing plays the slide-out-right exit, which pairs with the in-from-right entry set
        // at the top of onCreate.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });

    }
}
