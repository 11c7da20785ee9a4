/*
 * Shows the invoice list in a RecyclerView through an InvoiceAdapter built from the activity
 * alone; this fragment makes no network call. onCreateView reads the session values from
 * SharedPreferences, keeps the hosting Dashboard in a static field, sets the layout manager and
 * then calls showInvoices.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceAdapter;
import utils.FontUtil;
import utils.LoadingDialog;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.R;

public class InvoiceListFragment extends Fragment {
    /**
     * Static, so it refers to the last activity that created this fragment's view. The cast in
     * onCreateView throws ClassCastException if the host is not a Dashboard.
     */
    public static Dashboard dashboard;

    View rootView;

    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    Parcelable savedLayoutState;

    RelativeLayout loadItemsLayout;

    LoadingDialog progressDialog;

    RelativeLayout backLayout;

    SharedPreferences prefs;
    String authoKey, userId, tokenNumber, userType;

    private final boolean isActive = true;

    Boolean checked = false;
    String filter = "";

    /**
     * Public so the host can rebuild the list. Each call replaces the adapter, hides the dialog
     * and the footer, and restores savedLayoutState so the scroll position survives the adapter
     * swap.
     */
    public void showInvoices() {
        InvoiceAdapter adapter = new InvoiceAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(savedLayoutState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null only after onCreateView has returned, so fonts are applied here.
        FontUtil.applyFont((ViewGroup)getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.invoice_list, container, false);
        FontUtil.setFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        loadItemsLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        dashboard = (Dashboard) requireActivity();

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authoKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);



        // Must come before showInvoices, which restores state through getLayoutManager() and would
        // throw a NullPointerException if no manager were set.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        showInvoices();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });


        return rootView;
    }
}
