/*
 * Shows fund receive history as a paged list. onCreateView resets the static page counter and the
 * record list, loads page 0, then attaches a scroll listener that asks for the next page when the
 * end of the list comes into view. Each successful page is appended to records, a new adapter is
 * built over the whole list, the saved scroll position is restored and pageNumber moves forward.
 * isLoading gates the requests: the listener sets it false before a fetch and every callback path
 * sets it true again.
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

import app.adapter.FundReceiveAdapter;
import app.api.ApiService;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getfundrcvhistory_dto;
import com.app.mobipaisa.Dto.Response.getfundrcvhistoryres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FundReceiveFragment extends Fragment {

    LinearLayoutManager layoutManager;
    String authKey;
    String userId;
    SharedPreferences prefs;
    RelativeLayout loadingLayout;
    RecyclerView recyclerView;
    View rootView;
    /**
     * True means another page may be requested; it stays false only while one request is in
     * flight.
     */
    private boolean isLoading = true;
    /**
     * In setupPagination firstVisibleItem receives the child count and visibleItemCount the first
     * visible position; only their sum is compared with totalItemCount.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Saved on every scroll event and restored in showRecords, because replacing the adapter would
     * otherwise return the list to the top.
     */
    Parcelable scrollState;
    String tokenNumber;
    RelativeLayout backButton;
    LoadingDialog progressDialog;
    /**
     * Static, so every instance shares one counter; it is reset to 0 in onCreateView and sent as
     * the page to fetch.
     */
    static int pageNumber;
    /**
     * Accumulates all pages loaded so far; each adapter is built over this whole list.
     */
    List<getfundrcvhistoryres_dto.Record> records = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtil.applyFont(viewGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fund_rcvd, container, false);

        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // Resetting the page and clearing records means reopening the screen starts again from
        // page 0 instead of appending to the old list.
        pageNumber = 0;
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        if (records != null)
            records.clear();

        // The first page uses the full-screen dialog; later pages use loadingLayout at the bottom
        // of the list.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            progressDialog.show();
            fetchFundRecords();
        } else
            SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());

        // The listener is attached even when offline, so scrolling later can still start the first
        // request.
        setupPagination();
        return rootView;
    }

    private void fetchFundRecords() {

        String pageNumberString = Integer.toString(pageNumber);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION mobileapplication = new getfundrcvhistory_dto.MOBILEAPPLICATION(userId, pageNumberString,tokenNumber);
        Call<getfundrcvhistoryres_dto> call = apiService.fundReceiveHistory(headerMap, new getfundrcvhistory_dto(mobileapplication));
        call.enqueue(new Callback<getfundrcvhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundrcvhistoryres_dto> call, Response<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto dto = response.body();
                // The page counter is not advanced, so the next downward scroll to the end
                // requests the same page again.
                if (dto == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }

                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // An empty page still reaches pageNumber++, so the counter keeps advancing on
                    // later scrolls.
                    for (int i = 0; i < dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    // Advanced only on "Success": after page 0 loads the counter becomes 1 and the
                    // next scroll sends "1".
                    pageNumber++;
                } else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout,message,getActivity());
                }
                // Re-enabled after both "Success" and "Fail"; onFailure also resets it, so after
                // a network error the same page is requested again on scroll.
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getfundrcvhistoryres_dto> call, Throwable t) {
                isLoading = true;
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setupPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Captured before the checks below, so the position is saved even when no page is
                // requested.
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Only downward scrolls (dy > 0) can start a fetch.
                    if (dy > 0) {
                        firstVisibleItem = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        if (isLoading) {
                            // Request the next page once the end of the list is reached
                            if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                                // Closing the gate stops further scroll events from starting a
                                // second request before this one returns. Example: 8 children
                                // shown, first visible position 12, 20 items in total gives 8 + 12
                                // = 20 >= 20, so the next page is fetched.
                                isLoading = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtils.isNetworkAvailable(getActivity()))
                                    fetchFundRecords();
                                else
                                    SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                            }
                        }
                    }
                }
            }
        });
    }

    private void showRecords(List<getfundrcvhistoryres_dto.Record> records) {

        // setAdapter on a new adapter resets the list to the top; restoring scrollState afterwards
        // keeps the position the user scrolled to.
        FundReceiveAdapter adapter = new FundReceiveAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }
}
