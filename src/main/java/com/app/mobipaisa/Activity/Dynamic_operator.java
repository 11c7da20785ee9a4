/*
 * Loads the bill-payment operators for the service type given in the "from_" intent extra and
 * keeps only the records whose operator type matches it. The matches appear in a three-column
 * grid. A search bar slides in from the right and filters that grid by operator name on every
 * keystroke. The records live in static lists, so onCreate clears operatorRecords before
 * loadOperators refills it. filterOperators reads those records, and showOperators installs a new
 * adapter and dismisses the loader.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.getBillPayment_req_dto;
import com.app.mobipaisa.Dto.Response.billPayment_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.OperatorListAdapter;

import app.api.ApiService;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dynamic_operator extends AppCompatActivity {
    SharedPreferences preferences;
    String userId,authKey,tokenNumber;
    /**
     * operatorType is the only one of these set in this class, from the "from_" extra. It is both
     * the request parameter and the filter applied to the returned records.
     */
    public static String operatorCode,operatorLabel,operatorType,operatorRef,operatorText;
    LoadingDialog progressDialog;
    /**
     * Static anchor used for every snackbar on this screen.
     */
    public static LinearLayout rootLayout;
    LinearLayout searchBar;
    RelativeLayout backButton,searchButton,backSearchButton;
    EditText searchEditText;
    RecyclerView recyclerView;
    public static String serviceAmount;
    public static int minItems;
    public static int maxItems;
    public static billPayment_res billPaymentResponse;
    /**
     * Being static, these lists outlive a single instance of the screen. operatorRecords holds the
     * matching records from the last response, and filteredRecords is rebuilt from it on each
     * keystroke.
     */
    public static List<billPayment_res.OperatorParam> operatorParams = new ArrayList<>();
    public static List<billPayment_res.Record> operatorRecords =new ArrayList<>();
    public static List<billPayment_res.Record> filteredRecords =new ArrayList<>();
    /**
     * Lowercases both strings with the default locale and then does a substring test, so an empty
     * searchStr matches everything. For example, "Water Board" against "BOARD" compares "water
     * board" with "board" and returns true.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_operator);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.applyFont(this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        backButton=findViewById(R.id.back);
        rootLayout=findViewById(R.id.rl);
        recyclerView=findViewById(R.id.recyclerView);
        searchButton=findViewById(R.id.srch);
        searchBar=findViewById(R.id.searchbar);
        searchEditText=findViewById(R.id.search_et);
        backSearchButton=findViewById(R.id.back_s);
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        operatorType=getIntent().getExtras().getString("from_");
        // Credentials saved by an earlier screen are read here. Any key that is missing comes back
        // as null and is sent as null in the request.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Without this, records from an earlier visit would stay in the static list and
        // loadOperators would append duplicates after them.
        if(operatorRecords!=null) {
            operatorRecords.clear();
        }
        // The loader shown here is dismissed by showOperators or by an error branch in
        // loadOperators. When offline, only the snackbar appears and the grid stays empty.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadOperators();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Dynamic_operator.this);
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar starts 1500 px to the right and slides to its laid-out position over 700
                // ms. setFillAfter keeps it at the end position.
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                searchBar.setVisibility(View.VISIBLE);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Focus and the forced keyboard wait until the slide finishes, so the
                        // keyboard opens on the visible field.
                        searchEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(Dynamic_operator.this.getCurrentFocus().getApplicationWindowToken(),
                                InputMethodManager.SHOW_FORCED, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is cleared first so that each change rebuilds the matches from scratch
                // instead of appending to the previous result.
                filteredRecords.clear();
                filterOperators();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar slides back out 1500 px to the right. Only once that ends is it hidden
                // and the keyboard closed.
                TranslateAnimation animate = new TranslateAnimation(0, 1500, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The animation is cleared before the bar is set to GONE so that the
                        // retained end transform does not linger on the view.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                        // Any failure while hiding the keyboard, such as no view holding focus, is
                        // swallowed.
                        try {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit transition is set after finish() so that it replaces the default close
                // animation.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

            }
        });
    }

    /**
     * Filters only the records of the requested operatorType loaded for this screen. With an
     * empty query, the list shows all of them. Does nothing before the response arrives, because
     * the list is still empty.
     */
    private void filterOperators() {
        String searchString = searchEditText.getText().toString();
        // With the query "bo", a record named "Water Board" is added and "City Gas" is skipped.
        if (operatorRecords != null && operatorRecords.size() > 0) {
            for (int i = 0; i < operatorRecords.size(); i++) {
                if (containsIgnoreCase(operatorRecords.get(i).getOperatorName(), searchString)) {
                    filteredRecords.add(operatorRecords.get(i));
                }
            }
            showOperators(filteredRecords);
        }
    }


    /**
     * Sends userId, operatorType and tokenNumber with the auth key in the "Authentication" header.
     * A null body, such as an HTTP error, only hides the loader. Any response other than "Success"
     * or "Fail" leaves the loading dialog showing.
     */
    private void loadOperators() {
        HashMap<String, String> headers1 = new HashMap<>();
        headers1.put("Authentication",authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getBillPayment_req_dto.MOBILEAPPLICATION mobileapplication = new getBillPayment_req_dto.MOBILEAPPLICATION(userId,operatorType,tokenNumber);
        Call<billPayment_res> call =apiService.getBillPaymentOperators(headers1, new getBillPayment_req_dto(mobileapplication));
        call.enqueue(new Callback<billPayment_res>() {
            @Override
            public void onResponse(Call<billPayment_res> call, Response<billPayment_res> response) {
                // The response is kept in a static field, so it remains readable after this screen
                // closes.
                billPaymentResponse = response.body();
                if (billPaymentResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // The response text is compared exactly and with case. An unrecognised value falls
                // through both branches.
                if (billPaymentResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The balance reported with the operator list is written to shared
                    // preferences.
                    preferences.edit().putString("currentBalance", billPaymentResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i<billPaymentResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        // Records with any other operator type are dropped, so the grid and the
                        // search only ever see the requested type.
                        if(billPaymentResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(operatorType)) {
                            operatorRecords.add(billPaymentResponse.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    // An empty match list becomes "No data found" instead of an empty grid.
                    if(operatorRecords.size()>0)
                    showOperators(operatorRecords);
                    else {
                        progressDialog.cancel();
                        SnackbarUtil.showSnackbar(rootLayout, "No data found", Dynamic_operator.this);
                    }
                }else if (billPaymentResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String msg = billPaymentResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Dynamic_operator.this);
                }
            }
            @Override
            public void onFailure(Call<billPayment_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * This runs after the initial load and again on every search keystroke. Each call builds a
     * fresh adapter and cancels the loader.
     */
    private void showOperators(List<billPayment_res.Record> list) {
        progressDialog.cancel();
        OperatorListAdapter operatorListAdapter= new OperatorListAdapter(getApplicationContext(),list,Dynamic_operator.this);
        recyclerView.setAdapter(operatorListAdapter);

    }
}
