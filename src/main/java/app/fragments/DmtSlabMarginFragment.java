/*
 * Loads the commission slab rows for the slab selected in SlabListAdapter and shows them in a
 * RecyclerView. The rows come from either the AEPS or the DMT endpoint, chosen by the "type"
 * argument. onCreateView reads that argument and the session values from "Mypreference", clears
 * old rows and sets the heading, and when online shows the loading dialog and starts
 * loadCommissions. The callback appends the returned rows, saves the reported balance and passes
 * the list to showCommissions, which builds a CommissionSlabAdapter carrying the same service
 * type. Both serviceType and the credentials are set in onCreateView, so the request depends on
 * that running first.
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

import app.adapter.CommissionSlabAdapter;
import app.adapter.SlabListAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.mobipaisa.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DmtSlabMarginFragment extends Fragment {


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
     * Rows appended by each successful response, and cleared in onCreateView so that a recreated
     * view starts empty.
     */
    List<get_dmtslabmarginlistres_dto.CommissionList> commissionList = new ArrayList<>();
    /**
     * Static count of successful loads, reset in onCreateView and raised once per "Success"
     * response.
     */
    static int loadCount;
    /**
     * Taken from the "type" argument and used both to pick the endpoint and to configure the
     * adapter.
     */
    String serviceType;

    private void loadCommissions(){
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Authentication",authKey);

        Call<get_dmtslabmarginlistres_dto> call;
        // Only the exact lowercase "aeps" selects the AEPS call, and every other value goes to the
        // DMT endpoint. Both calls share the same request and response types, so only the endpoint
        // differs. A null serviceType throws at this comparison.
        if (serviceType.equals("aeps")){
            call = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).aepsSlabMarginList(headers,new get_dmtslabmarginlist_dto(new get_dmtslabmarginlist_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId,tokenNumber)));
        }else{
            call = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).dmtSlabMarginList(headers,new get_dmtslabmarginlist_dto(new get_dmtslabmarginlist_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId,tokenNumber)));
        }


        call.enqueue(new Callback<get_dmtslabmarginlistres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<get_dmtslabmarginlistres_dto> call, Response<get_dmtslabmarginlistres_dto> response) {
                get_dmtslabmarginlistres_dto resp = response.body();
                // An empty body, for example on a non-2xx reply, just closes the dialog and leaves
                // the screen unchanged.
                if (resp == null) {
                    loadingDialog.cancel();
                    return;
                }
                // The status is matched exactly. "Success" adds rows and "Fail" shows the server
                // message, while any other value neither adds rows nor closes the dialog.
                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit() writes synchronously, so the new balance is stored before the list
                    // is redrawn.
                    prefs.edit().putString("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Rows are appended to what is already held, so a repeated response would show
                    // them twice.
                    for (int i = 0; i < resp.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        commissionList.add(resp.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    // showCommissions also cancels the dialog, so this branch does not cancel it
                    // separately.
                    showCommissions(commissionList);
                    loadCount++;
                } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String msg = resp.getMOBILEAPPLICATION().getMessage();
                    // The message goes to the Dashboard's static root layout rather than to this
                    // fragment's view.
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, msg, getActivity());
                }
                isLoading = true;
            }

            @Override
            public void onFailure(Call<get_dmtslabmarginlistres_dto> call, Throwable t) {
                // Transport or parse failures only close the dialog, and no message is shown.
                loadingDialog.cancel();
            }
        });
    }

    Parcelable recyclerState;
    /**
     * Creates a new adapter on every call and passes serviceType so that it can render AEPS and
     * DMT rows differently. It then hides both loaders and reapplies recyclerState to the layout
     * manager.
     */
    public void showCommissions(List<get_dmtslabmarginlistres_dto.CommissionList> userList) {
        CommissionSlabAdapter mAdapter = new CommissionSlabAdapter(getActivity(), userList,serviceType);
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
        FontUtil.applyFont((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The caller must supply arguments. getArguments() returning null throws here, and a
        // missing "type" key leaves serviceType null.
        serviceType = getArguments().getString("type");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        headingText = (TextView) rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount = 0;

        // The cast throws unless the host is a Dashboard, which ties this fragment to that
        // activity.
        dashboard = (Dashboard) requireActivity();

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey= prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // The fragment instance can outlive its view, and rows are appended later, so clearing
        // here stops a returning view from doubling them.
        if(commissionList!=null){
            commissionList.clear();
        }

        // The heading and the request both use the static selection from SlabListAdapter, which
        // must be set before navigating here.
        headingText.setText(SlabListAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // When offline no request is made and only the snackbar is shown, leaving an empty list.
        if (NetworkUtils.isOnline(getActivity())){
            loadingDialog.show();
            loadCommissions();
        }else{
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
