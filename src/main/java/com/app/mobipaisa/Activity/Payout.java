/*
 * Shows the user's saved bank accounts, fetched from the server, and sends a payout to one of them
 * by NEFT or IMPS through a dialog. onResume loads the accounts into accountList and binds a
 * BankAccountAdapter, which calls back onNeftSelected or onImpsSelected; these fill the dialog's
 * views, and the transfer button builds the payout request from those same views. State is shared
 * through static fields: the credentials read in onCreate, transferPinStatus from the account
 * response, and the dialog's widgets. The dialog must be built in onCreate before listeners are
 * attached to its static views.
 */
package com.app.mobipaisa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.payout_AccountDetails_req_dto;
import com.app.mobipaisa.Dto.Request.payout_dto;
import com.app.mobipaisa.Dto.Response.account_payout_res;
import com.app.mobipaisa.Dto.Response.getpayoutres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BankAccountAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces, so a tap on either transfer option in a row comes
 * back to this activity with that row's position and list.
 */
public class Payout extends AppCompatActivity implements BankAccountAdapter.NeftListener, BankAccountAdapter.ImpsListener {
    public static RelativeLayout rootLayout;
    /**
     * Read from the "Mypreference" file in onCreate and sent with every request; each is null when
     * its key was never stored.
     */
    public static String userId, tokenNumber, authKey;
    RelativeLayout backLayout;
    RecyclerView recyclerView;
    PaymentDialog paymentDialog;
    /**
     * The same list instance is cleared and refilled on each successful load and handed to the
     * adapter.
     */
    List<account_payout_res.UserAccount> accountList = new ArrayList<>();
    SharedPreferences preferences;
    /**
     * Shown before each network call and cancelled in the callbacks.
     */
    public static LoadingDialog progressDialog;

    TextView balanceView;
    /**
     * Read once in onCreate and used to prefill the amount field each time the dialog opens.
     */
    private String balance;
    /**
     * Starts empty, so the pin row keeps its layout default until an account response sets "on" or
     * "off".
     */
    public static String transferPinStatus = "";
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        FontUtil.setFont(Payout.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // Built here because its constructor assigns the static widgets that the listener calls
        // below use; moving this after them would leave those fields null.
        paymentDialog = new PaymentDialog(this, R.style.ThemeDialogCustom);
        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        balance = preferences.getString(PrefKeys.BALANCE, null);
        balanceView=findViewById(R.id.bal);
        balanceView.setText(balance);

        recyclerView = findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(Payout.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // After AddBankDetail closes, onResume runs again and reloads the list, so a newly added
        // account appears.
        findViewById(R.id.submit).setOnClickListener(this::openAddBankDetail);
        backLayout.setOnClickListener(this::closeActivity);
        PaymentDialog.dialogBackLayout.setOnClickListener(this::dismissPaymentDialog);
        PaymentDialog.transferButton.setOnClickListener(this::onTransferClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen, so accounts are fetched
        // each time.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadAccounts();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Payout.this);
        }
    }


    private void loadAccounts() {
        // The auth key goes in an "Authentication" header; the body carries userId and
        // tokenNumber.
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        payout_AccountDetails_req_dto.MOBILEAPPLICATION accoun_payoutDetails=new payout_AccountDetails_req_dto.MOBILEAPPLICATION(userId,tokenNumber);
        Call<account_payout_res> call = apiService.accountDetails(headerMap,new payout_AccountDetails_req_dto(accoun_payoutDetails));
        call.enqueue(new Callback<account_payout_res>() {
            @Override
            public void onResponse(Call<account_payout_res> call, Response<account_payout_res> response) {
                account_payout_res responseData = response.body();

               // Cleared first so a successful response replaces the previous rows instead of
               // appending to them.
               if (accountList != null) {
                    accountList.clear();
                }

                if (responseData == null) {
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, "Something went wrong",Payout.this);
                    return;
                }
                // A response that is neither "Success" nor "Fail" leaves the progress dialog
                // showing. A null body, which response.body() gives for non-2xx replies, is
                // handled above.
                if (responseData.getMobileApplication().getResponse().equals("Success")) {
                    // Kept for the selection callbacks, which use it to show or hide the pin row.
                    transferPinStatus=responseData.getMobileApplication().getIsTransferPin();

                    for (int i = 0; i < responseData.getMobileApplication().getUserAccount().size(); i++) {
                        accountList.add(responseData.getMobileApplication().getUserAccount().get(i));
                    }
                    // An empty account list shows "No data found" and does not bind an adapter.
                    if (accountList.size() > 0) {
                        showAccounts(accountList);
                    } else {
                     SnackbarUtil.showSnackbar(rootLayout, "No data found",Payout.this);
                    }
                    progressDialog.cancel();
                } else if (responseData.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = responseData.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message,Payout.this);
                }

            }

            @Override
            public void onFailure(Call<account_payout_res> call, Throwable t) {
                // A network failure only cancels the progress dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    private void openAddBankDetail(View view) {
        startActivity(new Intent(Payout.this, AddBankDetail.class));
    }

    private void closeActivity(View view) {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    private void dismissPaymentDialog(View view) {
        paymentDialog.dismiss();
    }

    /**
     * Only an empty amount is rejected here; any other text is sent unchanged as a string.
     */
    private void onTransferClick(View view) {
        if (PaymentDialog.amountEdit.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                progressDialog.show();
                transferMoney();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Payout.this);
            }

        }
    }

    /**
     * A new adapter is created on each load, and the activity is registered as both its NEFT and
     * IMPS listener.
     */
    private void showAccounts(List<account_payout_res.UserAccount> list) {
        progressDialog.cancel();
        BankAccountAdapter adapter = new BankAccountAdapter(Payout.this, list, this);
        recyclerView.setAdapter(adapter);
        adapter.setNeftListener(this);
        adapter.setImpsListener(this);

    }

    /**
     * Builds the payout request from the dialog's current view contents: the transfer type text
     * ("NEFT" or "IMPS"), amount, account number and pin. When the pin row is hidden, the pin is
     * whatever text the field holds, possibly empty.
     */
    private void transferMoney() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        payout_dto.MOBILE_APPLICATION transferMoneyDto = new payout_dto.MOBILE_APPLICATION(userId,PaymentDialog.transferTypeView.getText().toString(),
                PaymentDialog.amountEdit.getText().toString(),PaymentDialog.accountView.getText().toString(),PaymentDialog.pinEdit.getText().toString(),tokenNumber);

        Call<getpayoutres_dto> call = apiService.aepsPayout(headerMap, new payout_dto(transferMoneyDto));

        call.enqueue(new Callback<getpayoutres_dto>() {
            @Override
            public void onResponse(Call<getpayoutres_dto> call, Response<getpayoutres_dto> response) {
                getpayoutres_dto model = response.body();
                // Logs the whole response as JSON; a null body logs "null".
                Log.i("payout_transfer", new Gson().toJson(model));
                // A null body does not show whether the transfer happened, so the user is told to
                // check the balance rather than resend.
                if (model == null) {
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, "Transfer status unknown. Check your balance before trying again",Payout.this);
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String Msg = model.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(Payout.this, Msg, Toast.LENGTH_SHORT).show();
                    // commit writes synchronously, so the new balance is stored before the next
                    // screen starts.
                    final SharedPreferences.Editor updateBalanace = preferences.edit();
                    updateBalanace.putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    Intent intent = new Intent(Payout.this, Thankyou_recharge.class);
                    intent.putExtra("from_", "Payout");
                    // This extra carries the AEPS balance, while the preference above stores the
                    // current balance.
                    intent.putExtra("currentBalance",model.getMOBILEAPPLICATION().getAepsBalance());
                    // Amount and account are read from the dialog's fields, which still hold the
                    // submitted values because the dialog is dismissed only afterwards.
                    intent.putExtra("RequestAmount", PaymentDialog.amountEdit.getText().toString());
                    intent.putExtra("PaymentStatus", model.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", model.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("LiveId", model.getMOBILEAPPLICATION().getLiveId());
                    intent.putExtra("AccountNumber", PaymentDialog.accountView.getText().toString());
                    intent.putExtra("date", model.getMOBILEAPPLICATION().getTime());
                    intent.putExtra("Message", model.getMOBILEAPPLICATION().getMessage());
                    startActivity(intent);
                    progressDialog.cancel();


                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg,Payout.this);

                }
                // Reached after any non-null body, including a response that is neither "Success"
                // nor "Fail". The early return on a null body and onFailure both leave the dialog
                // open.
                paymentDialog.dismiss();

            }

            @Override
            public void onFailure(Call<getpayoutres_dto> call, Throwable t) {
                progressDialog.cancel();
                // The call may have reached the server before failing, so the same
                // check-your-balance message is shown as for a null body.
                SnackbarUtil.showSnackbar(rootLayout, "Transfer status unknown. Check your balance before trying again",Payout.this);

            }
        });
    }

    @Override
    public void onNeftSelected(int pos, List<account_payout_res.UserAccount> list) {
        // Any value other than "on" or "off" leaves the pin row as the previous selection set it.
        if(transferPinStatus.contentEquals("on")){
            PaymentDialog.pinLayout.setVisibility(View.VISIBLE);
        }else if(transferPinStatus.contentEquals("off")){
            PaymentDialog.pinLayout.setVisibility(View.GONE);
        }
        // Shown first, then filled: the amount is prefilled with the cached balance and the cursor
        // is moved to its end. For example, a balance of "1500" leaves the cursor after the final
        // 0.
        paymentDialog.show();
        PaymentDialog.amountEdit.setText(balance);
        PaymentDialog.amountEdit.setSelection(PaymentDialog.amountEdit.getText().length());
        // The view bound to amountRangeTv receives the account holder's name.
        PaymentDialog.amountRangeView.setText(list.get(pos).getAccountName());
        PaymentDialog.bankNameView.setText(list.get(pos).getBankName());
        PaymentDialog.accountView.setText(list.get(pos).getAccountNumber());
        PaymentDialog.ifscView.setText(list.get(pos).getIfscCode());
        // This text is later sent as the transfer type in transferMoney.
        PaymentDialog.transferTypeView.setText("NEFT");
    }

    @Override
    public void onImpsSelected(int pos, List<account_payout_res.UserAccount> list) {
        // Same as the NEFT path except that the transfer type is set to "IMPS".
        if(transferPinStatus.contentEquals("on")){
            PaymentDialog.pinLayout.setVisibility(View.VISIBLE);
        }else if(transferPinStatus.contentEquals("off")){
            PaymentDialog.pinLayout.setVisibility(View.GONE);
        }
        paymentDialog.show();
        PaymentDialog.amountEdit.setText(balance);
        PaymentDialog.amountEdit.setSelection(PaymentDialog.amountEdit.getText().length());
        PaymentDialog.amountRangeView.setText(list.get(pos).getAccountName());
        PaymentDialog.bankNameView.setText(list.get(pos).getBankName());
        PaymentDialog.accountView.setText(list.get(pos).getAccountNumber());
        PaymentDialog.ifscView.setText(list.get(pos).getIfscCode());
        PaymentDialog.transferTypeView.setText("IMPS");
    }

    /**
     * Its widgets are static, so each new instance overwrites them; only the most recently built
     * dialog is reachable through these fields.
     */
    public static class PaymentDialog extends Dialog {
        public static TextInputEditText amountEdit,pinEdit;
        public static TextView bankNameView, accountView, ifscView, amountRangeView, transferTypeView;
        public static Button transferButton;
        public static RelativeLayout dialogBackLayout, dialogRoot;
        public static LinearLayout pinLayout;


        public PaymentDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // Resizes the window when the keyboard opens and asks for the keyboard to be shown
            // with the dialog.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            setContentView(R.layout.dialog_payment_info);
            setCancelable(true);
            dialogRoot = findViewById(R.id.rlparent);
            dialogBackLayout = findViewById(R.id.back);
            pinLayout=findViewById(R.id.pinll);
            amountEdit = findViewById(R.id.amount_edt);
            // Focuses the amount field so typing starts there when the dialog opens.
            amountEdit.requestFocus();
            pinEdit = findViewById(R.id.pin);
            transferButton = findViewById(R.id.transferBtn);
            bankNameView = findViewById(R.id.bname);
            accountView = findViewById(R.id.acc);
            ifscView = findViewById(R.id.ifsc);
            amountRangeView = findViewById(R.id.amountRangeTv);
            transferTypeView = findViewById(R.id.transferType);
        }
    }


}
