/*
 * Fetches and lists recharge offers for the mobile number passed in the intent, using the operator
 * and state held in Mobile_Recharge's static fields. onCreate reads the stored credentials, shows
 * the loading dialog and calls loadOffers once. On success the records replace the contents of the
 * static offerList. showOffers then binds them to the list through OfferAdapter, which also
 * receives the intent's from_ value and this activity.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.get_offer_dto;
import com.app.mobipaisa.Dto.Response.offer_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.OfferAdapter;

import app.api.ApiService;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class offers extends AppCompatActivity {

    RelativeLayout backLayout, rootLayout;
    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    /**
     * Static and shared, so the list outlives this activity; loadOffers clears it before refilling
     * it.
     */
    public static List<offer_res.Record> offerList = new ArrayList<>();
    String authKey, userId, tokenNumber, source;
    SharedPreferences prefs;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        FontUtil.setDefaultFont(offers.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);

        recyclerView = findViewById(R.id.rv);

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // Reads the same preference file and keys the ledger screen uses; each value is null if
        // missing.
        prefs = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        authKey = prefs.getString("authoKey", null);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Passed through to OfferAdapter unchanged.
        source = getIntent().getStringExtra("from_");

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadOffers();
        } else
            SnackbarUtil.show(rootLayout, "No Internet Connection", offers.this);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadOffers() {
        HashMap<String, String> headerMap = new HashMap<>();
        // The auth key goes in the Authentication header, while the user id and token go in the
        // body.
        headerMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_offer_dto.MOBILEAPPLICATION myInfo =
                new get_offer_dto.MOBILEAPPLICATION(userId, getIntent().getStringExtra("mobile"),
                        Mobile_Recharge.operatorId, Mobile_Recharge.stateId, tokenNumber);
        apiService.getOffers(headerMap, new get_offer_dto(myInfo)).enqueue(new Callback<offer_res>() {
            @Override
            public void onResponse(Call<offer_res> call, Response<offer_res> response) {
                offer_res result = response.body();
                // With no body, as on an HTTP error status, only the loading dialog is dismissed
                // and the list stays as it was.
                if (result == null) {
                    progressDialog.cancel();
                    return;
                }
                if (result.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Cleared before adding, so repeated loads do not duplicate entries.
                    if (offerList != null) {
                        offerList.clear();
                    }
                    for (int i = 0; i < result.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        offerList.add(result.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showOffers();
                    progressDialog.cancel();
                } else if (result.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // A Fail response shows the server's message in a snackbar and leaves the list
                    // unchanged.
                    progressDialog.cancel();
                    String errorMessage = result.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, errorMessage, offers.this);
                }
            }

            @Override
            public void onFailure(Call<offer_res> call, Throwable t) {
                // A network or parsing failure only dismisses the dialog; nothing is retried.
                progressDialog.cancel();
            }
        });

    }

    private void showOffers() {
        // A new adapter is built on each load, over the shared static list.
        OfferAdapter adapter = new OfferAdapter(offers.this, offerList, source, offers.this);
        recyclerView.setAdapter(adapter);
    }
}
