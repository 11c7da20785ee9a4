/*
 * Asks for a sender's mobile number, looks that sender up on the server and opens the next screen
 * based on the reply. The accepted number is kept in the static senderNumber, which Remitter_reg
 * reads to prefill its own field. The auth key, user id and token are read once from the
 * "Mypreference" store in onCreate and sent with the lookup. The button handler checks for empty
 * input and connectivity, shows the loading dialog and calls fetchRemitterDetails, whose callback
 * closes the dialog and starts Beneficiary_list or Remitter_reg. Four tiles open the ledger,
 * history, fund-received and transfer screens directly, with no request.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.remitterDetails_dto;
import com.app.mobipaisa.Dto.Response.remitter_detailsres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Remitter_number extends AppCompatActivity {

    LoadingDialog progressDialog;
    RelativeLayout rootLayout;
    RelativeLayout rootLayout2;
    Button loginButton;
    TextInputEditText mobileInput;
    RelativeLayout ledgerLayout;
    RelativeLayout historyLayout;
    RelativeLayout transferLayout;
    RelativeLayout fundReceivedLayout;
    /**
     * Static so it outlives this activity: it is written on each button press that passes the
     * empty check and read by Remitter_reg. It holds "" until the first such press.
     */
    public static String senderNumber = "";

    String authKey;
    SharedPreferences prefs;

    String userId;
    String tokenNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed() so the exit animation applies to this finishing screen,
        // the reverse of the in_from_right entry set in onCreate.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_rem_number);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rootLayout = (RelativeLayout)findViewById(R.id.back);
        rootLayout2 = (RelativeLayout)findViewById(R.id.rl);
        loginButton = (Button)findViewById(R.id.login);
        mobileInput = (TextInputEditText)findViewById(R.id.mob);
        ledgerLayout = (RelativeLayout) findViewById(R.id.ledger);
        historyLayout = (RelativeLayout) findViewById(R.id.history);
        transferLayout = (RelativeLayout) findViewById(R.id.transfer);
        fundReceivedLayout = (RelativeLayout) findViewById(R.id.fund_rcv);

        progressDialog = new LoadingDialog(Remitter_number.this,  android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each value is null if its key was never saved; the nulls go unchanged into the header
        // and request body built in fetchRemitterDetails.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        mobileInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Runs after every edit, but the keyboard is hidden only when the text is exactly
                // 10 characters long; typing an 11th character does nothing here.
                if(s.length()==10)
                {


                    // getCurrentFocus() can return null when no view has focus; the empty catch
                    // swallows the resulting exception so typing is not interrupted.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e)
                    {

                    }

                }
            }
        });


        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Remitter_number.this, DMT_transactionHistory.class);
                startActivity(i);
            }
        });
        ledgerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Remitter_number.this, dmt_ledger.class);
                startActivity(i);
            }
        });
        fundReceivedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Remitter_number.this, dmt_fundRcvd.class);
                startActivity(i);
            }
        });
        transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Remitter_number.this, dmt_fundTransfer.class);
                startActivity(i);
            }
        });



        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked here, so a number of any other length, for example 9
                // digits, is still sent to the server.
                if(mobileInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout2, "Enter Sender Number", Remitter_number.this);
                }
                else
                {
                    // Stored before the connectivity check, so senderNumber changes even when no
                    // request is made.
                    senderNumber = mobileInput.getText().toString();
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        // The dialog is shown here and closed only inside the callbacks of
                        // fetchRemitterDetails.
                        progressDialog.show();
                        fetchRemitterDetails();
                    }
                    else
                    {
                        SnackbarUtil.showSnackbar(rootLayout2, "No Internet Connection", Remitter_number.this);
                    }

                }

            }



        });

    }


    private void fetchRemitterDetails() {
        // 1. Create header map
        HashMap<String, String> header = new HashMap<>();
        // The stored auth key goes in a header named "Authentication", the same key used by the
        // other requests in these screens.
        header.put("Authentication", authKey);

        // 2. Create ApiService instance
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // 3. Prepare the data transfer objects
        remitterDetails_dto.MOBILEAPPLICATION mob = new remitterDetails_dto.MOBILEAPPLICATION(userId, senderNumber, tokenNumber);
        // The request nests user id, sender number and token, in that constructor order, inside a
        // MOBILEAPPLICATION object.
        remitterDetails_dto remDetailsDto = new remitterDetails_dto(mob);

        // 4. Create the Retrofit call and enqueue it
        apiService.getRemitterDetails(header, remDetailsDto).enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                // body() is null for a non-2xx reply; that case only closes the dialog.
                remitter_detailsres_dto data = response.body();
                if (data == null) {
                    progressDialog.cancel();
                    return;
                }
                // The comparisons are case-sensitive. A reply whose response field is neither
                // "Success" nor "Fail" matches no branch, so nothing on screen changes, the dialog
                // included.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();

                    String msg = data.getMOBILEAPPLICATION().getMessage();

                    Intent i;
                    // Only the exact text "Yes" counts as registered; any other value, for example
                    // "No", opens the registration screen.
                    if (data.getMOBILEAPPLICATION().getIsRegister().contentEquals("Yes")) {
                        i = new Intent(Remitter_number.this, Beneficiary_list.class);
                    } else {
                        i = new Intent(Remitter_number.this, Remitter_reg.class);
                    }

                    // This activity is not finished, so pressing back on the next screen returns
                    // here with the number still entered.
                    startActivity(i);
                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();

                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout2, msg, Remitter_number.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                // A network or parsing failure only closes the dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }

}
