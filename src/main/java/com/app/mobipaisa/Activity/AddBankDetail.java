/*
 * Collects a user's bank account details, validates them and sends them to the server as an
 * add-bank-account request. onCreate binds the views, fills the account-type spinner and registers
 * this activity as both the click listener and the selection listener. A submit click checks the
 * fields in order and shows the first problem in a snackbar. When every check passes and a network
 * is available, it shows a loading dialog and calls submitBankDetails. That method builds the
 * request from the inputs and from credentials that initViews loaded from shared preferences, and
 * its asynchronous callback reports the outcome, finishing the screen when the server reports
 * Success.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.getupdatebank_dto;
import com.app.mobipaisa.Dto.Response.getupdatebankres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;

import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankDetail extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    TextInputEditText holderNameInput, bankNameInput, accountNumberInput, ifscInput, branchNameInput;
    Button submitButton;
    Spinner accountTypeSpinner;
    SharedPreferences sharedPreferences;
    /**
     * authKey, userId and tokenNumber are loaded from preferences in initViews and are null when
     * absent; accountType is set only by the spinner callback.
     */
    String authKey, userId, tokenNumber, accountType;
    LoadingDialog progressDialog;
    LinearLayout toolbarLayout;
    RelativeLayout backLayout;
    TextView titleText;
    FrameLayout messageContainer;

    private void submitBankDetails() {
        // The stored auth key is sent in the Authentication header, separately from the request
        // body.
        HashMap<String, String> header = new HashMap();
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The argument order must match the DTO constructor: user id, holder name, bank name,
        // account number, account type, branch, IFSC, then token.
        getupdatebank_dto.MOBILEAPPLICATION mobileApplication = new getupdatebank_dto.MOBILEAPPLICATION(userId, holderNameInput.getText().toString(), bankNameInput.getText().toString(),
                accountNumberInput.getText().toString(), accountType, branchNameInput.getText().toString(), ifscInput.getText().toString(), tokenNumber);
        getupdatebank_dto addBankRequest = new getupdatebank_dto(mobileApplication);
        Call<getupdatebankres_dto> addBankCall = apiService.addBankAccount(header, addBankRequest);
        addBankCall.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {
                // The parsed response body; a missing body or inner object dismisses the dialog
                // and shows the status text.
                getupdatebankres_dto res = response.body();
                Log.i("addBank", new Gson().toJson(res));
                if (res == null || res.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    SnackbarUtil.show(messageContainer, response.message(), AddBankDetail.this);
                    return;
                }
                // The inner response text is compared case-sensitively; Success shows the server's
                // message as a toast and closes the screen.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String Message = res.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(AddBankDetail.this, Message, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    // Fail keeps the screen open and shows the server's message in the snackbar.
                    String failmsg = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(messageContainer, failmsg, AddBankDetail.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // Network errors and errors converting the response arrive here; the throwable's
                // message is shown and the dialog is closed.
                SnackbarUtil.show(messageContainer, t.getMessage(), AddBankDetail.this);
                progressDialog.cancel();
            }
        });
    }

    private void initViews() {
        holderNameInput = (TextInputEditText) findViewById(R.id.amountRangeTv);
        bankNameInput = (TextInputEditText) findViewById(R.id.bname);
        accountNumberInput = (TextInputEditText) findViewById(R.id.acc);
        ifscInput = (TextInputEditText) findViewById(R.id.ifsc);
        submitButton = (Button) findViewById(R.id.submit);
        accountTypeSpinner = (Spinner) findViewById(R.id.typeacc);
        branchNameInput = (TextInputEditText) findViewById(R.id.bankBranchName);

        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.txtTv);

        messageContainer = (FrameLayout) findViewById(R.id.rl);

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The values are read from the Mypreference file under the authoKey, userId and
        // tokenNumber keys; getString returns null for any missing key.
        sharedPreferences = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = sharedPreferences.getString("authoKey", null);
        userId = sharedPreferences.getString("userId", null);
        tokenNumber = sharedPreferences.getString("tokenNumber", null);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 maps to Current Account and position 1 to Saving Account; any other position
        // leaves accountType unchanged.
        switch (i) {
            case 0:
                accountType = "Current Account";
                break;
            case 1:
                accountType = "Saving Account";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, because one listener serves both the submit button and
        // the back layout.
        if (view == submitButton) {
            String message;
            // The checks stop at the first failure, so only one message shows per click; IFSC is
            // checked by pattern rather than for emptiness, so an empty IFSC passes only if
            // PrefKeys.ifscPattern matches empty text.
            if (holderNameInput.getText().toString().isEmpty()) {
                message = "Enter account holder name";
                SnackbarUtil.show(messageContainer, message, this);
            } else if (bankNameInput.getText().toString().isEmpty()) {
                message = "Enter bank name";
                SnackbarUtil.show(messageContainer, message, this);
            } else if (accountNumberInput.getText().toString().isEmpty()) {
                message = "Enter account number";
                SnackbarUtil.show(messageContainer, message, this);
            } else if (branchNameInput.getText().toString().isEmpty()) {
                message = "Enter Branch name";
                SnackbarUtil.show(messageContainer, message, this);
            } else if (!ifscInput.getText().toString().matches(PrefKeys.ifscPattern)) {
                message = "Enter correct IFSC number";
                SnackbarUtil.show(messageContainer, message, this);
            } else {
                // The dialog is shown before the request starts, because the response and failure
                // callbacks are what cancel it.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    progressDialog.show();
                    submitBankDetails();
                } else {
                    message = "No Internet Connection";
                    SnackbarUtil.show(messageContainer, message, this);
                }
            }
        }

        else if (view == backLayout){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankaccount);
        initViews();
        // initViews must run first, because these calls use the views it binds.
        toolbarLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        submitButton.setText("Submit");
        backLayout.setOnClickListener(this);
        // The spinner entries come from the acctype array resource, and their positions drive
        // onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.acctype, R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.outer_spinner);
        accountTypeSpinner.setAdapter(adapter);
        accountTypeSpinner.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
    }
}
