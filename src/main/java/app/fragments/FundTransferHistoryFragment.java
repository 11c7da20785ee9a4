/*
 * Loads fund transfer history for the user id stored in SharedPreferences, one page at a time,
 * into a scrolling list. onCreateView reads the credentials, resets the page index and the record
 * list, and requests page 0 when online. A scroll listener requests the next page once the last
 * row comes into view. Each Success response appends its records to the shared list, rebuilds the
 * adapter over the whole list, restores the saved scroll position and advances the page. The
 * canLoadMore flag keeps scroll-triggered requests to one at a time: it is cleared before such a
 * request and set again in every callback path.
 */
package app.fragments;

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

import app.adapter.FundTransferAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getfundtransferhistory_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferhistoryres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferHistoryFragment extends Fragment {
    View rootView;

    /**
     * Filled from SharedPreferences in onCreateView and sent with every page request; a missing
     * key leaves the value null.
     */
    public static String userId, tokenNumber, authoKey;

    RecyclerView recyclerView;

    /**
     * Zero-based index of the next page to request. It is static, so every instance shares it, and
     * it is reset whenever a view is created.
     */
    static int pageNumber;

    LinearLayoutManager layoutManager;

    RelativeLayout backLayout;

    Parcelable savedLayoutState;

    RelativeLayout loadItemsLayout;

    int visibleChildCount, firstVisibleItem, itemCount;

    public  static RelativeLayout contentLayout;

    SharedPreferences prefs;

    LoadingDialog progressDialog;

    int loadedCount = 0;

    private boolean canLoadMore = true;

    Boolean pending = false;

    List<getfundtransferhistoryres_dto.Record> records = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fund_transfer, container, false);
        FontUtil.setFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        loadItemsLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        pageNumber = 0;

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authoKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // The fragment can outlive its view, so without clearing, records from an earlier view
        // would be shown again ahead of the re-requested page 0.
        if (records != null) {
            records.clear();
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            progressDialog.show();
            fetchFundTransferHistory();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        setupScrollListener();
        return rootView;
    }

    /**
     * A fresh adapter over the whole list returns the list to its top. Restoring savedLayoutState,
     * which is captured on each scroll event, keeps the rows the user was looking at. Before any
     * scroll the saved state is still null.
     */
    private void showRecords(List<getfundtransferhistoryres_dto.Record> records) {
        FundTransferAdapter adapter = new FundTransferAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);

        recyclerView.getLayoutManager().onRestoreInstanceState(savedLayoutState);
    }

    private void fetchFundTransferHistory() {
        final String currentPageIndex = Integer.toString(pageNumber);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authoKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getfundtransferhistory_dto.MOBILEAPPLICATION mobileapplication = new getfundtransferhistory_dto.MOBILEAPPLICATION(userId, currentPageIndex, tokenNumber);


        getfundtransferhistory_dto getfundtransferhistory_dto = new getfundtransferhistory_dto(mobileapplication);

        Call<getfundtransferhistoryres_dto> getfundtransferhistoryres_dtoCall = apiService.getFundTransferHistory(headerMap, getfundtransferhistory_dto);
        getfundtransferhistoryres_dtoCall.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                getfundtransferhistoryres_dto getfundtransferhistoryres_dto = response.body();
                // With no body, for example on an HTTP error status, the loaders are hidden and
                // paging is re-enabled, so the next downward scroll retries the same page.
                if (getfundtransferhistoryres_dto == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if (getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Every successful page also carries the account balance, which is saved under
                    // currentBalance with a synchronous commit.
                    prefs.edit().putString("currentBalance", getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // Example: page 0 with 10 records and then page 1 with 10 more leave records
                    // at 20, and the new adapter shows all 20.
                    showRecords(records);


                    // Advanced only here, so a Fail, an empty body or a network failure leaves it
                    // unchanged and the same page is asked for again.
                    pageNumber++;

                } else if (getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);

                    String errormessage = getfundtransferhistoryres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, errormessage, getActivity());

                }
                canLoadMore = true;
            }


            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                // Failures show no message; the loaders are hidden and paging is re-enabled.
                progressDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);
                canLoadMore = true;

            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the inflated view only after onCreateView has returned, so fonts are
        // applied to it here.
        FontUtil.applyFont((ViewGroup)getView());
    }


    // Loads the next page once the list is scrolled down to its end.
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Save the scroll state so it can be restored after the adapter is replaced.
                savedLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();

                // Only downward scrolls (dy > 0) made while online can trigger a load.
                if (NetworkUtils.isNetworkAvailable(getActivity()) && dy > 0) {
                    // firstVisibleItem holds the number of attached child views and
                    // visibleChildCount holds the position of the first visible row. Their sum
                    // reaching itemCount means the last row is on screen. Example: 20 items, 7
                    // children and a first visible position of 13 give 7 + 13 = 20, so the next
                    // page is requested.
                    firstVisibleItem = layoutManager.getChildCount();
                    itemCount = layoutManager.getItemCount();
                    visibleChildCount = layoutManager.findFirstVisibleItemPosition();

                    if (canLoadMore && (firstVisibleItem + visibleChildCount >= itemCount)) {
                        // Cleared before the request so the scroll events that follow cannot start
                        // a duplicate request for the same page.
                        canLoadMore = false;

                        // Footer loader for later pages; it is hidden again by showRecords or by
                        // the callback's error paths.
                        loadItemsLayout.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            fetchFundTransferHistory();
                        } else {
                            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                        }
                    }
                }
            }
        });
    }
}
