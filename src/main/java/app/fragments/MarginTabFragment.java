/*
 * Shows margin rates in a tabbed pager and fetches them from the marginRate endpoint each time the
 * view is created. onCreateView links a TabLayout to a ViewPager backed by MarginPagerAdapter and,
 * when online, shows the loading dialog and calls fetchMarginRates. The reply handler resets
 * twelve public static lists and sorts the generic records into per-type lists by operatorType. It
 * then copies the DMT, AEPS, denomination and payout arrays and calls
 * PostpaidMarginFragment.populateAdapter. Because the lists are static, they outlive this fragment
 * and until a reply arrives hold whatever an earlier reply left, or nothing.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.MarginPagerAdapter;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.MarginRate;
import com.app.mobipaisa.Dto.Request.getmarginrate_dto;
import com.app.mobipaisa.Dto.Response.getmarginrateres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class MarginTabFragment extends Fragment {
    View view;
    /**
     * Static, so it always refers to the pager of the most recently created view, whichever
     * instance made it.
     */
    static ViewPager pager;
    RelativeLayout backLayout;
    TabLayout tabLayout;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String userId, tokenNumber, authKey;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.margin_tab, container, false);
        tabLayout = view.findViewById(R.id.tab);
        backLayout = view.findViewById(R.id.back);
        pager = view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab taps and
        // swipes in step.
        pager.setAdapter(new MarginPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(pager);
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Offline, nothing is fetched and the static lists keep their earlier contents; the
        // snackbar attaches to the root layout MarginRate holds statically, not to this view.
        if (NetworkUtils.isConnected(getActivity())) {
            progressDialog.show();
            fetchMarginRates();
        } else {
            SnackbarUtil.show(MarginRate.rootLayout, "No Internet Connection", requireActivity());
        }

        // The tab strip is the TabLayout's first child; SHOW_DIVIDER_MIDDLE draws line_divider
        // only between tabs, not before the first or after the last.
        LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getActivity().getResources().getDrawable(R.drawable.line_divider));

        // All three callbacks are empty; the pager link set up above already handles switching
        // pages.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back defers to the activity's own back handling rather than popping this
                // fragment directly.
                requireActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Filled only by fetchMarginRates. They are public and static so other classes can read rates
     * by type without holding this fragment.
     */
    public static List<getmarginrateres_dto.Record> panRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> insuranceRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> fastagRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> gasRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> prepaidRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.aepsRecord> aepsRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> postpaidRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> dthRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.denomRecord> denomRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> electricityRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.dmtRecord> dmtRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.payoutRecord> payoutRecords = new ArrayList<>();

    /**
     * Sends userId and tokenNumber with the "Authentication" header and handles the reply
     * asynchronously. The caller's loading dialog is closed on a null body, on "Success", on
     * "Fail" and on network failure; a response string matching neither "Success" nor "Fail",
     * case-sensitively, leaves it showing.
     */
    private void fetchMarginRates() {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getmarginrate_dto.MOBILEAPPLICATION mobileapplication = new getmarginrate_dto.MOBILEAPPLICATION(userId, tokenNumber);
        Call<getmarginrateres_dto> call = apiService.marginRate(map, new getmarginrate_dto(mobileapplication));
        call.enqueue(new retrofit2.Callback<getmarginrateres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<getmarginrateres_dto> call, retrofit2.Response<getmarginrateres_dto> response) {
                // A null body, which Retrofit gives for non-2xx responses, closes the dialog
                // without touching the lists.
                getmarginrateres_dto mm = response.body();
                if (mm == null) {
                    progressDialog.cancel();
                    return;
                }
                if (prepaidRecords == null && insuranceRecords == null && panRecords == null && fastagRecords == null && gasRecords == null
                        && postpaidRecords == null && dthRecords == null && dmtRecords == null
                        && electricityRecords == null && denomRecords == null && payoutRecords == null && aepsRecords == null) {
                    prepaidRecords.clear();
                    aepsRecords.clear();
                    postpaidRecords.clear();
                    dthRecords.clear();
                    dmtRecords.clear();
                    electricityRecords.clear();
                    denomRecords.clear();
                    payoutRecords.clear();
                    insuranceRecords.clear();
                    fastagRecords.clear();
                    gasRecords.clear();
                    panRecords.clear();
                } else {
                    // Every list is replaced before the response status is checked, so records
                    // from an earlier reply never carry over, and a "Fail" reply leaves all twelve
                    // lists empty.
                    prepaidRecords = new ArrayList<>();
                    aepsRecords = new ArrayList<>();
                    postpaidRecords = new ArrayList<>();
                    dthRecords = new ArrayList<>();
                    dmtRecords = new ArrayList<>();
                    electricityRecords = new ArrayList<>();
                    denomRecords = new ArrayList<>();
                    payoutRecords = new ArrayList<>();
                    insuranceRecords = new ArrayList<>();
                    fastagRecords = new ArrayList<>();
                    gasRecords = new ArrayList<>();
                    panRecords = new ArrayList<>();
                }
                if (mm.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", mm.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Sort the generic records into one list per operator type
                    for (int i = 0; i < mm.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        // Matching is exact and case-sensitive. A record whose type matches none
                        // of the eight names, e.g. "gas" or "Broadband", goes into no list.
                        String operatorType = mm.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType();
                        if (operatorType.contentEquals("Prepaid")) {
                            prepaidRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Postpaid")) {
                            postpaidRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("DTH")) {
                            dthRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Electricity")) {
                            electricityRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Insurance")) {
                            insuranceRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("FASTag")) {
                            fastagRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("GAS")) {
                            gasRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("PANCoupon")) {
                            panRecords.add(mm.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    // DMT, AEPS, denomination and payout records come in their own arrays and are
                    // copied in order without filtering by type.
                    for (int i = 0; i < mm.getMOBILEAPPLICATION().getdmtRecord().size(); i++) {
                        dmtRecords.add(mm.getMOBILEAPPLICATION().getdmtRecord().get(i));
                    }
                    for (int i = 0; i < mm.getMOBILEAPPLICATION().getAepsRecord().size(); i++) {
                        aepsRecords.add(mm.getMOBILEAPPLICATION().getAepsRecord().get(i));
                    }
                    Log.i("aepsRecords", new Gson().toJson(mm.getMOBILEAPPLICATION().getAepsRecord()));
                    for (int i = 0; i < mm.getMOBILEAPPLICATION().getDenomRecord().size(); i++) {
                        denomRecords.add(mm.getMOBILEAPPLICATION().getDenomRecord().get(i));
                    }
                    for (int i = 0; i < mm.getMOBILEAPPLICATION().getPayoutRecord().size(); i++) {
                        payoutRecords.add(mm.getMOBILEAPPLICATION().getPayoutRecord().get(i));
                    }

                    // populateAdapter runs only after every list is filled and before the dialog
                    // closes; it is passed getActivity(), which is null if the fragment detached
                    // before the reply.
                    PostpaidMarginFragment.populateAdapter(getActivity());
                    progressDialog.cancel();
                } else if (mm.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = mm.getMOBILEAPPLICATION().getMessage();
                    // The message goes to MarginRate's static root layout rather than this
                    // fragment's view.
                    SnackbarUtil.show(MarginRate.rootLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<getmarginrateres_dto> call, Throwable t) {


                // A network failure only closes the dialog, shows no message, and leaves the lists
                // as an earlier reply left them.
                progressDialog.cancel();

            }
        });
    }


}
