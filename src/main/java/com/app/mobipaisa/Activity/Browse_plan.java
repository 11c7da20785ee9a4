/*
 * Shows recharge plans in tabs grouped by short description, or a state search screen when the
 * intent has no "plan" extra. With a "plan" extra, _init_ clears the shared static lists and
 * fetches DTH or prepaid plans according to the "from_" extra, with a progress dialog shown first.
 * Each successful reply appends every result to dthPlanResults or planResults and gathers distinct
 * short descriptions in shortDescriptions. showPlanTabs then builds one tab per description and
 * loads a BrowsePlansFragment with "from" and "rtype" arguments into R.id.frame. The first tab is
 * loaded without a back-stack entry and later tab clicks add one, and the dialog is cancelled on
 * the fetch's outcome paths.
 */
package com.app.mobipaisa.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.mobipaisa.Dto.Request.get_dthplan_dto;
import com.app.mobipaisa.Dto.Request.get_plan_dto;
import com.app.mobipaisa.Dto.Response.get_dthplan_res_dto;
import com.app.mobipaisa.Dto.Response.get_plan_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;

import app.fragments.BrowsePlansFragment;
import app.fragments.StateSearchFragment;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Browse_plan extends AppCompatActivity {
    public LinearLayout toolbar;
    public LinearLayout scrollbar;
    public LinearLayout tabContainer;
    String userId;
    String tokenNumber;
    String authKey;
    SharedPreferences preferences;
    public static RelativeLayout rootLayout;
    String plan;
    LoadingDialog progressDialog;
    public static RelativeLayout backButton;
    /**
     * Distinct descriptions in the order first seen; a tab's index is its description's index
     * here.
     */
    public static ArrayList<String> shortDescriptions = new ArrayList<>();

    /**
     * Static, so the lists outlive this activity; _init_ clears them so a new screen never shows
     * the previous plans.
     */
    public static List<get_plan_res_dto.Result> planResults = new ArrayList<>();
    public static List<get_dthplan_res_dto.Result> dthPlanResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);

        _init_();
    }

    private void _init_() {
        FontUtil.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        tabContainer = findViewById(R.id.ll);
        toolbar = findViewById(R.id.toolbar);
        scrollbar = findViewById(R.id.linear_scrollbar);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getApplicationContext().getSharedPreferences("Mypreference", 0);

        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        authKey = preferences.getString("authoKey", null);

        // Only tested against null; its value is never read.
        plan = getIntent().getStringExtra("plan");

        //Clear lists
        if (planResults != null) planResults.clear();
        // Clearing must happen before any fetch, because the callbacks only append.
        if (dthPlanResults != null) dthPlanResults.clear();
        if (shortDescriptions != null) shortDescriptions.clear();

        // The state search path makes no fetch and shows no dialog.
        if (plan == null) {
            //Open state search fragment
            Fragment fragment = new StateSearchFragment();
            replaceFragment(fragment);
        } else {
            // When "plan" is set, a "from_" extra is required, since contentEquals on a null extra
            // throws. A value other than "dth" or "prepaid" fetches nothing.
            if (getIntent().getStringExtra("from_").contentEquals("dth")) {
                //Fetch dth plans
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    fetchDthPlans();
                } else
                    SnackbarUtil.show(rootLayout, "No Internet Connection",this);
            } else if (getIntent().getStringExtra("from_").contentEquals("prepaid")) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    fetchPrepaidPlans();
                } else
                    SnackbarUtil.show(rootLayout, "No Internet Connection",this);
            }
        }

        //Click listener for back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Browse_plan.this.finish();
            }
        });
    }

    private void fetchDthPlans() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Takes the number from the "mobile" extra and the operator from the static
        // Mobile_Recharge.operatorId, so that screen must have set it.
        get_dthplan_dto.MOBILEAPPLICATION mobileapplication = new get_dthplan_dto.MOBILEAPPLICATION(userId, getIntent().getStringExtra("mobile"), Mobile_Recharge.operatorId, tokenNumber);
        get_dthplan_dto dto = new get_dthplan_dto(mobileapplication);
        Call<get_dthplan_res_dto> call = apiService.getDthPlans(map, dto);
        call.enqueue(new Callback<get_dthplan_res_dto>() {
            @Override
            public void onResponse(Call<get_dthplan_res_dto> call, Response<get_dthplan_res_dto> response) {

                // A non-success HTTP reply has a null body, so the dialog is closed and nothing is shown.
                get_dthplan_res_dto response_ = response.body();
                if (response_ == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled; any other value leaves
                // the dialog open.
                if (response_.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    for (int i = 0; i < response_.getMOBILEAPPLICATION().getResult().size(); i++) {

                        //Filter short description
                        dthPlanResults.add(response_.getMOBILEAPPLICATION().getResult().get(i));
                        // A linear contains check keeps descriptions unique. Example: results
                        // tagged "Topup", "Data", "Topup" give shortDescriptions ["Topup", "Data"]
                        // while dthPlanResults keeps all three.
                        if (!shortDescriptions.contains(response_.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription())) {
                            shortDescriptions.add(response_.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                        }
                    }

                    showPlanTabs(shortDescriptions);

                } else if (response_.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = response_.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, Browse_plan.this);
                }
            }

            @Override
            public void onFailure(Call<get_dthplan_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    private void fetchPrepaidPlans() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Like the DTH request, but it also sends Mobile_Recharge.stateId.
        get_plan_dto.MOBILEAPPLICATION mobileapplication = new get_plan_dto.MOBILEAPPLICATION(userId, getIntent().getStringExtra("mobile"), Mobile_Recharge.operatorId, Mobile_Recharge.stateId, tokenNumber);
        get_plan_dto dto = new get_plan_dto(mobileapplication);
        Call<get_plan_res_dto> call = apiService.getPrepaidPlans(map, dto);
        call.enqueue(new Callback<get_plan_res_dto>() {
            @Override
            public void onResponse(Call<get_plan_res_dto> call, Response<get_plan_res_dto> response_) {

                // This local plan hides the field of the same name inside the callback. A null
                // body from a non-success HTTP reply closes the dialog and shows nothing.
                get_plan_res_dto plan = response_.body();
                if (plan == null) {
                    progressDialog.cancel();
                    return;
                }
                if (plan.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    for (int i = 0; i < plan.getMOBILEAPPLICATION().getResult().size(); i++) {

                        //Filter short description
                        planResults.add(plan.getMOBILEAPPLICATION().getResult().get(i));
                        if (!shortDescriptions.contains(plan.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription())) {
                            shortDescriptions.add(plan.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                        }
                    }

                    showPlanTabs(shortDescriptions);

                } else if (plan.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = plan.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, Browse_plan.this);
                }
            }

            @Override
            public void onFailure(Call<get_plan_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Builds one tab and one divider per description and opens the first one. An empty list makes
     * get(0) throw. The catch swallows that and closes the progress dialog.
     */
    private void showPlanTabs(ArrayList<String> descriptions) {
        try {
            // The arrays are captured by every click listener, so any tab's handler can recolor
            // all the others.
            TextView tab[] = new TextView[descriptions.size()];
            View divider[] = new View[descriptions.size()];
            for (int i = 0; i < descriptions.size(); i++) {
                // A final copy of the index is needed for capture by the listener below.
                final int index = i;
                final String item = descriptions.get(i);
                tab[i] = new TextView(getApplicationContext());
                tab[i].setTextColor(getResources().getColor(R.color.txtgrey));
                tab[i].setText(item);
                tab[i].setTextSize(17);
                // Tag and margins are in pixels: 20 left and 10 right.
                tab[i].setTag(i);
                tab[i].setTypeface(null, Typeface.BOLD);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 0, 10, 0);
                tab[i].setLayoutParams(params);

                divider[i] = new View(getApplicationContext());
                divider[i].setBackgroundColor(getResources().getColor(R.color.viewbg));
                // The divider is 3 px wide and fills the container's height, less 30 px above and
                // below.
                LinearLayout.LayoutParams divider_Params = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
                divider_Params.setMargins(20, 30, 20, 30);
                divider[i].setLayoutParams(divider_Params);

                // Each tab is followed by its divider, so the last tab also gets a trailing
                // divider.
                tabContainer.addView(tab[i]);
                tabContainer.addView(divider[i]);
                tab[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Highlights the clicked tab and grays every other one, so exactly one tab
                        // is highlighted.
                        tab[index].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        for (int i_ = 0; i_ < descriptions.size(); i_++) {
                            if (i_ != index) {
                                tab[i_].setTextColor(getResources().getColor(R.color.txtgrey));
                            }
                        }

                        Fragment fragment;
                        Bundle bundle;
                        // Any "from_" other than "prepaid" is treated as DTH here.
                        if (getIntent().getStringExtra("from_").contentEquals("prepaid")) {
                            //Show prepaid plans
                            bundle = new Bundle();
                            bundle.putString("from", "prepaid");
                            bundle.putString("rtype", descriptions.get(index));
                            fragment = new BrowsePlansFragment();
                            fragment.setArguments(bundle);
                            // Tab clicks add a back-stack entry, so Back returns to the previously
                            // shown tab's plans before leaving.
                            replaceFragmentWithBackStack(fragment);
                        } else {
                            //Show dth plans
                            bundle = new Bundle();
                            bundle.putString("from", "dth");
                            bundle.putString("rtype", descriptions.get(index));
                            fragment = new BrowsePlansFragment();
                            fragment.setArguments(bundle);
                            replaceFragmentWithBackStack(fragment);
                        }

                        progressDialog.cancel();
                    }
                });
            }

            // Reads the static list rather than the parameter; both calls pass shortDescriptions,
            // so they are the same object.
            String item_ = shortDescriptions.get(0);
            Fragment fragment_;
            Bundle bundle_;
            if (getIntent().getStringExtra("from_").contentEquals("prepaid")) {
                //Show prepaid plans

                tab[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                bundle_ = new Bundle();
                bundle_.putString("from", "prepaid");
                bundle_.putString("rtype", item_);
                fragment_ = new BrowsePlansFragment();
                fragment_.setArguments(bundle_);
                // The first tab's fragment is loaded without a back-stack entry, so Back from it
                // leaves the activity.
                replaceFragment(fragment_);

                progressDialog.cancel();
            } else {
                //Show dth plans

                tab[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                bundle_ = new Bundle();
                bundle_.putString("from", "dth");
                bundle_.putString("rtype", item_);
                fragment_ = new BrowsePlansFragment();
                fragment_.setArguments(bundle_);
                replaceFragment(fragment_);

                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.cancel();
        }
    }

    /**
     * Swaps the contents of R.id.frame with no back-stack entry, after calling
     * NetworkUtils.beforeFragmentTransaction.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkUtils.beforeFragmentTransaction(this);
        fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
    }

    /**
     * Same as replaceFragment but records the transaction, so Back pops it and restores the prior
     * fragment.
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkUtils.beforeFragmentTransaction(this);
        fragmentManager.beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    /**
     * super pops a fragment entry if there is one and otherwise finishes; the exit animation is
     * applied either way. The toolbar back button instead finishes directly without it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
