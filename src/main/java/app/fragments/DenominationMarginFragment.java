/*
 * Fetches the denomination margin rows for the slab chosen in SlabListAdapter and shows them in a
 * RecyclerView. onCreateView reads the session values from the "Mypreference" store, clears any
 * earlier rows and sets the heading to the slab name. Only when the device is online does it show
 * the loading dialog and start the request. The asynchronous callback appends the returned rows,
 * writes the reported balance back to the same preferences and hands the list to showMargins,
 * which binds a fresh adapter and hides both loaders. The request uses authKey, userId and
 * tokenNumber, so it can only start after onCreateView has loaded them.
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

import app.adapter.SlabListAdapter;
import app.adapter.SlabSettingAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getdenommarginlist_dto;
import com.app.mobipaisa.Dto.Response.getdenommarginlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DenominationMarginFragment extends Fragment {


    /**
     * Static, so it holds the host Dashboard from the latest onCreateView across all instances.
     */
    public static Dashboard dashboard;
    View rootView;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    RelativeLayout backLayout;
    private boolean isLoading = true;

    SharedPreferences prefs;
    String tokenNumber,authKey,userId,userType;

    /**
     * Rows accumulate here across responses, and onCreateView clears them so that a recreated view
     * starts empty.
     */
    List<getdenommarginlistres_dto.dMarginLis> denomMarginList = new ArrayList<>();
    /**
     * Static count of successful loads, reset to zero in each onCreateView and raised once per
     * "Success" response.
     */
    static int loadCount;

    /**
     * Sends the stored auth key as the "Authentication" header, and a body carrying the user id,
     * the selected slab id and the token. The result arrives later in the callback, so this method
     * returns before any rows exist.
     */
    private void loadDenominationMargins(){
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Authentication",authKey);

        Call<getdenommarginlistres_dto> call = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).denomMarginList(headers,
                new getdenommarginlist_dto(new getdenommarginlist_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId,tokenNumber)));
        call.enqueue(new Callback<getdenommarginlistres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getdenommarginlistres_dto> call, Response<getdenommarginlistres_dto> response) {
                getdenommarginlistres_dto resp = response.body();
                // An empty body, for example on a non-2xx reply, only closes the dialog, and the
                // list and screen stay as they were.
                if (resp == null) {
                    loadingDialog.cancel();
                    return;
                }
                // The status is compared exactly. "Success" adds rows and "Fail" shows the server
                // message, while any other value neither adds rows nor closes the dialog.
                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit() writes synchronously, so the stored balance is updated before the
                    // list is redrawn.
                    prefs.edit().putString("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Rows are appended rather than replaced, so a second successful response
                    // would add to the rows already shown.
                    for (int i = 0; i < resp.getMOBILEAPPLICATION().getdMarginList().size(); i++) {
                        denomMarginList.add(resp.getMOBILEAPPLICATION().getdMarginList().get(i));
                    }
                    // showMargins cancels the dialog itself, which is why this branch has no
                    // cancel of its own.
                    showMargins(denomMarginList);
                    loadCount++;
                } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String msg = resp.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, msg, getActivity());
                }
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getdenommarginlistres_dto> call, Throwable t) {
                // Network or parse failures only close the dialog, and no message is shown.
                loadingDialog.cancel();
            }
        });
    }

    Parcelable recyclerState;
    /**
     * Builds a new SlabSettingAdapter on every call, so the whole list is rebound. It then cancels
     * the dialog, hides the inline loading layout and reapplies recyclerState to the layout
     * manager.
     */
    public void showMargins(List<getdenommarginlistres_dto.dMarginLis> userList) {
        SlabSettingAdapter mAdapter = new SlabSettingAdapter(getActivity(), userList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }


    RelativeLayout loadingLayout;
    TextView headingText;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the root returned by onCreateView, so the font reaches every child of the
        // inflated layout.
        FontUtil.applyFont((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        headingText = (TextView) rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount = 0;

        // The cast throws if the host activity is not a Dashboard, so this fragment works only
        // inside it.
        dashboard = (Dashboard) requireActivity();

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // A key that was never stored leaves its field null, and that null goes into the header or
        // the request body.
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey= prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // The fragment instance, and with it this list, can outlive its view. Because rows are
        // appended later, clearing here keeps a returning view from showing them twice.
        if(denomMarginList!=null){
            denomMarginList.clear();
        }

        // The heading and the request both rely on the static selection in SlabListAdapter, which
        // has to be set before this screen opens.
        headingText.setText(SlabListAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        if (NetworkUtils.isOnline(getActivity())){
            loadingDialog.show();
            loadDenominationMargins();
        }else{
            // When offline nothing is requested, so the list stays empty and only this snackbar
            // appears.
            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        return rootView;
    }
}
