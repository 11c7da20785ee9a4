/*
 * Shows the user's dispute complaints as an endlessly scrolling list, fetched from the server page
 * by page. onCreateView resets the page counter and the record list, then loads the first page. It
 * also installs a scroll listener that requests the next page near the end of the list. Each
 * successful page is appended to records, and a fresh ComplaintAdapter is set over the whole list.
 * The saved scroll position is then restored. isLoading lets only one page request be in flight at
 * a time.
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

import app.adapter.ComplaintAdapter;
import app.api.ApiService;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getdisputelist_dto;
import com.app.mobipaisa.Dto.Response.getdisputelistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisputeListFragment extends Fragment {
    View rootView;
    String authKey,userId,tokenNumber;
    SharedPreferences preferences;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Holds every page received so far; it outlives view recreation, so onCreateView clears it.
     */
    List<getdisputelistres_dto.Record> records=new ArrayList<>();
    int visibleCount;
    int firstVisibleItem;
    /**
     * True means ready to fetch. It is set false when a page is requested and back to true on
     * every outcome of the callback.
     */
    private boolean isLoading=true;
    int totalItemCount;
    /**
     * Zero-based number of the next page; static, so it is shared by all instances and reset to 0
     * whenever a view is created.
     */
    static int pageNo;
    RelativeLayout backLayout, loadingLayout;
    Parcelable recyclerState;
    LoadingDialog loadingDialog;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v=getView();
        FontUtil.applyTypeface((ViewGroup)v);
    }
    /**
     * Requests page pageNo; pageNo only advances after a successful reply, so a failed page is
     * asked for again on the next trigger.
     */
    private void loadDisputes(){
        String passpageNo=Integer.toString(pageNo);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getdisputelist_dto.MOBILEAPPLICATION mobileapplication = new getdisputelist_dto.MOBILEAPPLICATION(userId, passpageNo, tokenNumber);
        getdisputelist_dto complainRequest = new getdisputelist_dto(mobileapplication);


        Call<getdisputelistres_dto> call = service.getDisputeList(headerMap, complainRequest);
        call.enqueue(new Callback<getdisputelistres_dto>() {
            @Override
            public void onResponse(Call<getdisputelistres_dto> call, Response<getdisputelistres_dto> response) {
                getdisputelistres_dto complainResponse=response.body();
                // A null body hides both loading indicators and reopens the gate without changing
                // pageNo.
                if(complainResponse==null){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }
                if(complainResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",complainResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Appends in server order, so records grows by one page per success.
                    for (int i=0;i<complainResponse.getMOBILEAPPLICATION().getRecord().size();i++){
                        records.add(complainResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // The adapter is rebuilt before pageNo advances, so the counter names the next
                    // page to fetch.
                    showRecords(records);
                    pageNo++;

                }else if(complainResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                        String msg=complainResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout,msg,getActivity());
                }
                // Reached for every non-null reply, whatever its response value.
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getdisputelistres_dto> call, Throwable e) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;
            }
        });
    }

    private void setupScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so showRecords can return the list to where the user was.
                recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnected = NetworkUtils.isNetworkAvailable(getActivity());
                // Only downward scrolls with a connection can trigger a load.
                if (isConnected && dy > 0) {
                    // Here firstVisibleItem receives the number of attached child views and
                    // visibleCount the first visible position.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleCount = layoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        // The sum reaching the item count means the list end is on screen. For
                        // example, 6 children plus first position 4 against 10 items gives 10 >=
                        // 10, so the next page is fetched.
                        if (firstVisibleItem + visibleCount >= totalItemCount) {
                            // Closes the gate before the request so further scroll events start no
                            // duplicate requests.
                            isLoading = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                loadDisputes();
                            } else {
                                SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                            }
                        }
                    }
                }
            }
        });

    }
    /**
     * Sets a new adapter over the full list instead of updating the old one, which moves the list
     * back to the top; the restore at the end undoes that.
     */
    private void showRecords(List<getdisputelistres_dto.Record> records){
        ComplaintAdapter complaintAdapter=new ComplaintAdapter(getActivity(),records);
        recyclerView.setAdapter(complaintAdapter);
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        // Applies the position saved by the scroll listener.
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.complain,container,false);
        FontUtil.setTypeface(getActivity(),"SERIF" ,"fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView=rootView.findViewById(R.id.rv);
        backLayout=rootView.findViewById(R.id.back);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Each new view starts again from the first page.
        pageNo=0;
        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber",null);
        // The list field survives while the fragment instance is kept, so it is emptied before
        // page 0 is loaded again.
        if (records != null) {
            records.clear();
        }

        // The full-screen dialog covers the first load; later pages use loadingLayout instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            loadDisputes();
        } else {
            SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }

        // Installed once per view, after the request for the first page has been enqueued.
        setupScrollListener();
        return rootView;

    }
}
