/*
 * Prepares the payout slab screen. It inflates the shared slab list layout, loads the session
 * values, clears slabList, shows the selected slab's name as the heading and wires the back
 * button. No data is requested and no adapter is set, so the list stays empty. When offline a
 * snackbar is shown instead.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SlabListAdapter;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Response.get_payout_marginlistres_dto;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.List;

public class PayoutSlabFragment extends Fragment {

    /**
     * Static, so it holds the host Dashboard from the latest onCreateView across all instances.
     */
    public static Dashboard dashboard;
    View rootView;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    RelativeLayout backLayout;
    private final boolean enabled = true;

    SharedPreferences prefs;
    String tokenNumber;
    String authKey;
    String userId;
    String userType;

    /**
     * Cleared in onCreateView, and nothing in this class adds to it.
     */
    List<get_payout_marginlistres_dto.slabList> slabList = new ArrayList<>();
    /**
     * Static and reset to zero on each onCreateView.
     */
    static int loadCount;

    /**
     * Closes the dialog created in onCreateView, so it must not run before that assignment.
     */
    private void dismissLoading() {
        loadingDialog.dismiss();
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

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        headingText = (TextView) rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        loadCount = 0;

        // The cast throws if the host is not a Dashboard.
        dashboard = (Dashboard) requireActivity();

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // Missing keys leave the fields null, and nothing in this class reads them afterwards.
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey= prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        if(slabList!=null){
            slabList.clear();
        }
        // The heading comes from the static slab selection, which must be set before this screen
        // opens.
        headingText.setText(SlabListAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        if (NetworkUtils.isOnline(getActivity())){
            // No request is made here; the loader is dismissed right away
            loadingDialog.show();
            dismissLoading();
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
