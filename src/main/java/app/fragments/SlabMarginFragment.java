/*
 * Shows the margin list for the slab selected in SlabListAdapter. onCreateView reads credentials
 * from the "Mypreference" preferences, clears the list and, if the network is up, shows a loading
 * dialog and calls fetchSlabMargins. That request posts the user id,
 * SlabListAdapter.selectedSlabId and the token, with the auth key in an Authentication header. A
 * successful response saves the current balance, appends its users to userList and passes the list
 * to showUserList, which puts a new SlabSettingAdapter2 on the RecyclerView.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getslabmarginlist_dto;
import com.app.mobipaisa.Dto.Response.getslabmarginlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import app.adapter.SlabListAdapter;
import app.adapter.SlabSettingAdapter2;
import app.api.ApiService;
import utils.LoadingDialog;
import utils.FontUtil;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabMarginFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    TextView headingText;
    RelativeLayout loadingLayout;
    /**
     * Host activity cast in onCreateView; static, so it is shared by all instances.
     */
    public static Dashboard dashboardActivity;
    /**
     * Collects users across successful responses and is cleared at each onCreateView, so a
     * recreated view starts empty.
     */
    List<getslabmarginlistres_dto.UserList> userList = new ArrayList<getslabmarginlistres_dto.UserList>();
    LoadingDialog loadingDialog;
    RelativeLayout backLayout;
    private boolean isLoading = true;
    /**
     * Reset to 0 in onCreateView and raised by one on each successful load; static, so all
     * instances share it.
     */
    static int loadCount;
    Parcelable listState;
    LinearLayoutManager layoutManager;
    SharedPreferences preferences;
    String authKey;
    String userId;
    String tokenNumber;
    String userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFont((ViewGroup) this.getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        headingText = rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount = 0;
        dashboardActivity = (Dashboard) getActivity();
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);
        if (userList != null) {
            userList.clear();
        }
        // The heading is whatever slab name SlabListAdapter holds when the view is created.
        headingText.setText(SlabListAdapter.selectedSlabName);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            fetchSlabMargins();
        } else {
            // With no network, no request is made, and the loading layout stays visible because
            // only showUserList hides it.
            SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    private void fetchSlabMargins() {
        HashMap<String, String> body = new HashMap<>();
        body.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getslabmarginlist_dto.MOBILEAPPLICATION mobileapplication = new getslabmarginlist_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId, tokenNumber);
        apiService.slabMarginList(body, new getslabmarginlist_dto(mobileapplication)).enqueue(new Callback<getslabmarginlistres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getslabmarginlistres_dto> call, Response<getslabmarginlistres_dto> response) {
                getslabmarginlistres_dto res = response.body();
                if (res == null) {
                    loadingDialog.cancel();
                    // isLoading is set back to true after every response, with or without a body.
                    isLoading = true;
                    return;
                }
                // A "Success" response adds its users to the list and rebuilds the adapter. Only
                // "Success", "Fail" and a missing body close the loading dialog.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Users are appended, not replaced; e.g. two successes in one view with 3 and
                    // then 2 users give 5 rows.
                    for (int i = 0; i < res.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        userList.add((getslabmarginlistres_dto.UserList) res.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    showUserList(userList);
                    loadCount++;
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showMessage(Dashboard.rootLayout, msg, getActivity());
                }
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getslabmarginlistres_dto> call, Throwable t) {
                // A failure closes the dialog but leaves the loading layout showing.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of updating one, then closes the dialog, hides
     * the loading layout and passes listState to the layout manager to restore.
     */
    public void showUserList(List<getslabmarginlistres_dto.UserList> userList) {
        SlabSettingAdapter2 slabSettingAdapter = new SlabSettingAdapter2(getContext(), userList);
        recyclerView.setAdapter(slabSettingAdapter);
        slabSettingAdapter.notifyDataSetChanged();
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
}
