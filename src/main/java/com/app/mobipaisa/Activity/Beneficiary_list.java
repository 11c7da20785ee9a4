/*
 * Shows the sender's details and beneficiary list for the current remitter and lets the user
 * filter that list from a sliding search bar. _init_ binds views, reads credentials from shared
 * preferences and calls fetchRemitterDetails only when a network is available. The async callback
 * fills the sender fields, publishes transfer-pin state, commission and sender id through static
 * fields, and hands the list to showBeneficiaries. Each keystroke clears filteredList, rebuilds it
 * from the stored response in filterBeneficiaries and swaps in a new adapter. onResume starts the
 * shimmer placeholder, and the fetch callbacks and showBeneficiaries stop and hide it.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.remitterDetails_dto;
import com.app.mobipaisa.Dto.Response.remitter_detailsres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.BeneficiaryAdapter;

import app.api.ApiService;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Beneficiary_list extends AppCompatActivity {
    TextView addButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RelativeLayout searchButton;
    RelativeLayout backButton;
    RelativeLayout backSearchButton;
    LinearLayout searchBar;
    ShimmerFrameLayout shimmerContainer;
    EditText searchEditText;

    TextView senderNameView;
    TextView senderMobileView;
    TextView totalLimitView;
    TextView usedLimitView;

    /**
     * Static, so they stay reachable without a reference to this activity; each _init_ run
     * overwrites them with the newest screen's values.
     */
    public static RelativeLayout rootLayout;
    public static String authKey;
    public static String userId;
    public static String tokenNumber;
    public static LoadingDialog progressDialog;

    /**
     * Set to this in _init_, so it points at the most recently created screen.
     */
    public static Beneficiary_list instance;

    public static SharedPreferences preferences;

    /**
     * Filled only from a Success reply; it stays null until then.
     */
    public static String senderId;

    public static String commissionAmount;

    /**
     * Holds the last non-null reply body, including a Fail reply; filterBeneficiaries reads it and
     * returns early while it is null.
     */
    remitter_detailsres_dto response;

    /**
     * Reused across keystrokes, so it must be cleared before each filter pass or earlier matches
     * would pile up.
     */
    List<remitter_detailsres_dto.BeneficiaryList> filteredList = new ArrayList<>();

    /**
     * Becomes "on" or "off" only when a Success reply carries exactly that value; any other value
     * keeps the previous one.
     */
    public static String transferPinStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);

        // The views must be inflated by setContentView first, because _init_ binds them with
        // findViewById.
        _init_();
    }

    private void _init_() {
        FontUtil.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        addButton = findViewById(R.id.add);
        senderNameView = findViewById(R.id.amountRangeTv);
        senderMobileView = findViewById(R.id.mob);
        totalLimitView = findViewById(R.id.tlimit);
        usedLimitView = findViewById(R.id.ulimit);
        recyclerView = findViewById(R.id.rv);
        searchButton = findViewById(R.id.srch);
        rootLayout = findViewById(R.id.rl);
        searchBar = findViewById(R.id.searchbar);
        searchEditText = findViewById(R.id.search_et);
        backButton = findViewById(R.id.back);
        backSearchButton = findViewById(R.id.back_s);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        instance = this;
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Mode 0 is MODE_PRIVATE; a key that was never stored gives the null default below.
        preferences = getSharedPreferences("Mypreference", 0);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Without a network no fetch is made and none is retried, so the list stays empty until
        // the screen is opened again.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
            fetchRemitterDetails();
        else
            SnackbarUtil.show(rootLayout, "No Internet Connection",this);

        //Click listener for add button
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Beneficiary_list.this, Add_beneficiary.class);
                startActivity(intent);
            }
        });

        //Click listener for search button
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar starts 1500 px to the right and slides to its place in 700 ms; fillAfter
                // keeps it at the end position.
                TranslateAnimation a = new TranslateAnimation(1500, 0, 0, 0);
                a.setDuration(700);
                a.setFillAfter(true);
                searchBar.startAnimation(a);
                // The bar is made visible right after starting the animation, so it is drawn as it
                // slides in rather than appearing at once.
                searchBar.setVisibility(View.VISIBLE);

                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Focus and the forced keyboard wait for the end of the slide, so the
                        // keyboard opens only once the search field is in place.
                        searchEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(getCurrentFocus()
                                .getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        //Click listener for close
        backSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverse of the open slide: from its place to 1500 px right in 700 ms.
                TranslateAnimation animation = new TranslateAnimation(0, 1500, 0, 0);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchBar.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // clearAnimation drops the kept end transform before GONE, so the next
                        // open starts from a clean state.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                        // getCurrentFocus can return null, and the catch swallows the
                        // NullPointerException that then follows.
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        //Click listener for back
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit uses the same animation pair as onBackPressed, so both ways out look
                // the same.
                Beneficiary_list.this.finish();
                Beneficiary_list.this.overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        //Search function for search editbox
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filteredList.clear();

                //Filter data
                filterBeneficiaries();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the auth key as the Authentication header and wraps userId,
     * Remitter_number.senderNumber and the token in the request body; enqueue runs the call off
     * the main thread and Retrofit on Android delivers the callbacks on the main thread.
     */
    private void fetchRemitterDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        remitterDetails_dto dto = new remitterDetails_dto(new remitterDetails_dto.MOBILEAPPLICATION(userId, Remitter_number.senderNumber, tokenNumber));
        Call<remitter_detailsres_dto> call = apiService.getRemitterDetails(map, dto);
        call.enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response_) {

                // body() is null for a non-2xx reply, so the shimmer is hidden and nothing else
                // is read.
                if (response_.body() == null) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                response = response_.body();
                // Only the exact strings "Success" and "Fail" are handled; any other value leaves
                // the shimmer running and shows nothing.
                if (response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (response.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        //Transfer pin is on
                        transferPinStatus = "on";
                    } else if (response.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        //Transfer pin is off
                        transferPinStatus = "off";
                    }

                    senderNameView.setText(response.getMOBILEAPPLICATION().getSenderDetails().getSenderName());
                    senderMobileView.setText(response.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile());
                    totalLimitView.setText(response.getMOBILEAPPLICATION().getSenderDetails().getSenderTotalLimit());

                    // parseInt throws NumberFormatException on a non-integer value such as
                    // "25000.00". Example: total "25000" and remaining "18000" give a used limit
                    // of 25000 - 18000 = 7000.
                    int totalLimit_ = Integer.parseInt(response.getMOBILEAPPLICATION().getSenderDetails().getSenderTotalLimit());
                    int remainingLimit = Integer.parseInt(response.getMOBILEAPPLICATION().getSenderDetails().getSenderRemainingLimit());
                    int usedLimit = totalLimit_ - remainingLimit;

                    usedLimitView.setText(String.valueOf(usedLimit));

                    commissionAmount = response.getMOBILEAPPLICATION().getCommissionAmount();

                    senderId = response.getMOBILEAPPLICATION().getSenderDetails().getSenderId();

                    // Overwrites the shared sender number with the server's value, so later
                    // screens use what the server returned.
                    Remitter_number.senderNumber = response.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile();

                    // With an empty list no adapter is set, so the list area stays empty and only
                    // the shimmer is hidden.
                    if (response.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0) {
                        showBeneficiaries(response.getMOBILEAPPLICATION().getBeneficiaryList());
                    } else {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                    }
                } else if (response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);

                    String message = response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, Beneficiary_list.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A new adapter is built on every call, the first load and each search keystroke, and gets
     * this activity as its third argument.
     */
    private void showBeneficiaries(List<remitter_detailsres_dto.BeneficiaryList> beneficiaryLists) {
        BeneficiaryAdapter beneficiaryAdapter = new BeneficiaryAdapter(getApplicationContext(), beneficiaryLists, this);
        recyclerView.setAdapter(beneficiaryAdapter);

        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

    /**
     * Matches on name or account, ignoring case. The empty string matches everything, so clearing
     * the box restores the full list. If the fetch has not returned, response is null and nothing
     * is filtered.
     */
    private void filterBeneficiaries() {
        String search = searchEditText.getText().toString();

        if (response == null)
            return;

        // With no beneficiaries nothing is shown, so the view keeps its current contents.
        if (response.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0) {
            for (int i = 0; i < response.getMOBILEAPPLICATION().getBeneficiaryList().size(); i++) {
                // Example: search "sb" matches account "SBI0012" because both sides are
                // lowercased, and it matches name "Ravi" only if "sb" occurs in it.
                if (containsIgnoreCase(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getName(), search) ||
                        containsIgnoreCase(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getAccount(), search)) {
                    filteredList.add(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i));
                }
            }
            showBeneficiaries(filteredList);
        }
    }

    /**
     * Lowercases both strings with the default locale, then does a plain substring test; "" is
     * contained in every string, so it returns true.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from Add_beneficiary, but the fetch itself runs
        // only once from onCreate.
        shimmerContainer.startShimmer();
    }
}
