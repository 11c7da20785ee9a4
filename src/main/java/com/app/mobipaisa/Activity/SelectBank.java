/*
 * Lists banks fetched from the server and hands the one the user taps back to the calling activity
 * as its result. onCreate reads the stored credentials and fetches the list once for the
 * "bankType" extra, and the response is shown through BankListAdapter, which reports taps to
 * onBankClick with the position and the list it displays. A slide-in search bar filters by bank
 * name: each text change clears the static filteredBanks, refills it from the last response and
 * rebuilds the adapter with it. The last response and the filtered list are static fields, shared
 * by every instance of this activity.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BankListAdapter;

import com.app.mobipaisa.Dto.Request.BankListReq;
import com.app.mobipaisa.Dto.Response.BankListRes;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.LoadingDialog;
import utils.PrefKeys;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectBank extends AppCompatActivity implements BankListAdapter.OnBankClickListener {

    RelativeLayout searchToggle;
    LinearLayout searchBar;
    EditText searchEditText;
    RecyclerView bankRecyclerView;
    LinearLayout rootLayout;
    RelativeLayout backSearchButton;
    /**
     * Static and overwritten by each response body, null included; filterBanks reads it, so it
     * always holds the most recent reply.
     */
    public static BankListRes bankListResponse;
    String storedPreference;
    LoadingDialog progressDialog;
    SharedPreferences prefs;

    String userId;
    String tokenNumber;
    String authKey;
    List<BankListRes.Record> bankList = new ArrayList<>();
    /**
     * Static; onTextChanged clears it before each pass because filterBanks only appends to it.
     */
    public static List<BankListRes.Record> filteredBanks = new ArrayList<>();

    public static boolean containsIgnoreCase(String str, String searchStr) {
        // Lower-cases both strings with the default locale, then looks for a substring match:
        // "abc" matches "XYZ ABC Bank". An empty search string matches every name. Both arguments
        // must be non-null.
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void showSearchBar(View v) {
        // Starts the bar 1500 pixels to the right of its laid-out position and slides it in over
        // 700 ms; setFillAfter keeps it at the end position afterwards.
        float start = 1500;
        float end = 0;
        TranslateAnimation slideAnim = new TranslateAnimation(start, end, 0, 0);
        slideAnim.setDuration(700);
        slideAnim.setFillAfter(true);
        searchBar.startAnimation(slideAnim);
        searchBar.setVisibility(View.VISIBLE);
        slideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Focus and the keyboard wait until the slide ends, so the keyboard opens for the
                // field in its final place. After requestFocus, getCurrentFocus is expected to be
                // searchEditText.
                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


 private void showBankList(List<BankListRes.Record> recordList){
        // Used for both the full and the filtered list; cancelling here closes the dialog from the
        // first fetch. Every call builds a new adapter rather than updating the current one.
        progressDialog.cancel();
     BankListAdapter adapter = new BankListAdapter(this, recordList,this);
     bankRecyclerView.setAdapter(adapter);
     adapter.setOnBankClickListener(this);
 }

 private void filterBanks() {
     String text = searchEditText.getText().toString();

     // Before a response arrives, or when it holds no records, nothing happens and the list on
     // screen stays as it is.
     if (bankListResponse != null && bankListResponse.getMobileApplication().getRecord() != null && bankListResponse.getMobileApplication().getRecord().size() > 0)
     {
         for (int i = 0; i < bankListResponse.getMobileApplication().getRecord().size(); i++) {
             if (containsIgnoreCase(bankListResponse.getMobileApplication().getRecord().get(i).getBankName(), text)) {
                 filteredBanks.add(bankListResponse.getMobileApplication().getRecord().get(i));
             }
         }
         // With an empty search text every record is copied, so clearing the search shows the full
         // list again.
         showBankList(filteredBanks);
     }
 }

    @Override
    public void onBankClick(int position, List<BankListRes.Record> recordList) {
        Intent intent = new Intent();
        intent.putExtra("bankName", recordList.get(position).getBankName());
        intent.putExtra("iinno", recordList.get(position).getIinno());
        // The caller receives the bank's name under "bankName" and its "iinno" value under the
        // same key; the result is set before finish so that it is delivered.
        setResult(RESULT_OK, intent);
        NetworkUtils.hideKeyboard(SelectBank.this);
        finish();
    }

    String bankType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);

        rootLayout = (LinearLayout) findViewById(R.id.rl);
        backSearchButton = (RelativeLayout) findViewById(R.id.back_s);

        progressDialog = new LoadingDialog(SelectBank.this,  android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        storedPreference = prefs.getString(PrefKeys.STORED_PREFERENCE_KEY, null);

        bankRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectBank.this, LinearLayoutManager.VERTICAL, false);
        bankRecyclerView.setLayoutManager(linearLayoutManager);

        searchToggle = (RelativeLayout) findViewById(R.id.srch);
        searchBar = (LinearLayout) findViewById(R.id.searchbar);
        searchEditText = (EditText) findViewById(R.id.search_et);

        // Successful responses append their records to bankList, so it is emptied before the
        // single fetch this screen makes.
        if (bankList != null)
            bankList.clear();

        backSearchButton.setOnClickListener(this::onBackClicked);
        // Null when the caller supplies no such extra; it is passed to the request unchanged.
        bankType = getIntent().getStringExtra("bankType");
        findViewById(R.id.back).setOnClickListener(this::onCloseClicked);

        // Without a connection no fetch is made and the dialog is never shown; the screen stays
        // open with an empty list.
        if (!NetworkUtils.isNetworkAvailable(SelectBank.this)) {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", SelectBank.this);
        }
        else
        {
            progressDialog.show();
            fetchBankList(userId, bankType, tokenNumber);
        }

        searchToggle.setOnClickListener(this::showSearchBar);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first keeps matches from piling up across keystrokes, since filterBanks
                // only appends.
                filteredBanks.clear();
                filterBanks();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void fetchBankList(String user_id, String bankType, String tokenNo) {

        // 1. Create header map
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        // 2. Create ApiService instance
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);

        // 3. Prepare data transfer objects
        BankListReq.MobileApplication mob = new BankListReq.MobileApplication(user_id, bankType, tokenNo);
        // Unlike the remitter screens, this request goes through RetrofitClientInstanceAeps; the
        // body nests user id, bank type and token in MobileApplication.
        BankListReq bankListRequest = new BankListReq(mob);

        // 4. Create the Retrofit call and enqueue it
        apiService.getBankList(header, bankListRequest).enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                // Stored before checking; a null body from a non-2xx reply closes the dialog and
                // stops here.
                bankListResponse = response.body();
                if (bankListResponse == null) {
                    progressDialog.dismiss();
                    return;
                }
                // On "Success" every record is copied into bankList. Zero records, which can
                // happen with a successful reply, shows "No data found" instead of a list.
                if (bankListResponse.getMobileApplication().getResponse().equals("Success")) {
                    for (int i = 0; i < bankListResponse.getMobileApplication().getRecord().size(); i++)
                        bankList.add(bankListResponse.getMobileApplication().getRecord().get(i));

                    if (bankList.size() > 0)
                        showBankList(bankList);
                    else
                        SnackbarUtil.showSnackbar(rootLayout, "No data found", SelectBank.this);

                } else if (bankListResponse.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail" the server's message is shown and the list stays empty.
                    String msg = bankListResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, SelectBank.this);
                }
                // Runs after "Success", "Fail" or any other value, so the dialog is closed
                // whatever the reply says.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                // The throwable's own message is shown; for a network error this is the platform's
                // text, not a message from the server.
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), SelectBank.this);
                progressDialog.dismiss();
            }
        });
    }

}
