/*
 * Shows a paged history of fund transfers in a scrolling list. onCreate reads the credentials from
 * shared preferences, resets the page counter and record list, fetches the first page and installs
 * a scroll listener that asks for each later page when the user scrolls to the end. loadHistory
 * sends the page number with the user id and token; on a "Success" reply it appends that page's
 * records to the shared list, rebuilds the adapter and advances the page counter. canLoadMore is
 * cleared by the scroll listener and restored by every callback, so scrolling cannot start a
 * second request while one it started is pending.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.getfundtransferhistory_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferhistoryres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.FundTransferAdapter;
import app.api.ApiService;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dmt_fundTransfer  extends AppCompatActivity {
    int itemCount=0;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Gate for scroll-triggered loading; true means no scroll-started request is outstanding.
     */
    private boolean canLoadMore=true;
    /**
     * Zero-based index of the next page to request. Being static, it is shared by every instance
     * of this activity, and onCreate resets it.
     */
    static int page;
    RelativeLayout backLayout,rootLayout;
    int firstVisibleItem, totalItemCount, visibleItemCount;
    RelativeLayout loadItemsLayout;
    SharedPreferences prefs;
    /**
     * Last scroll position, captured on every scroll so it can be restored after the adapter is
     * replaced.
     */
    Parcelable layoutState;
    LoadingDialog progressDialog;
    String authKey,userId,tokenNumber ;
    Boolean flag=false;
    /**
     * Holds the records of every page loaded so far, in arrival order.
     */
    List<getfundtransferhistoryres_dto.Record> records = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_fund_transfer);
        FontUtil.setDefaultFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView=(RecyclerView)findViewById(R.id.rv);
        backLayout=(RelativeLayout)findViewById(R.id.back);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        loadItemsLayout=(RelativeLayout)findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first request asks for page "0".
        page=0;

        progressDialog= new LoadingDialog(dmt_fundTransfer.this,android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);

        if (records!=null){
            records.clear();
        }

        // Only the first page shows the full-screen progress dialog; later pages use
        // loadItemsLayout as their indicator.
        if(NetworkUtils.isNetworkAvailable(dmt_fundTransfer.this)){
            progressDialog.show();
            loadHistory();
        }else{
            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",dmt_fundTransfer.this);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setupScrollListener();

    }


    private void loadHistory() {

        // The page goes into the request body as text, so page 2 is sent as "2".
        String pageNumber=Integer.toString(page);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getfundtransferhistory_dto.MOBILEAPPLICATION application= new getfundtransferhistory_dto.MOBILEAPPLICATION(userId,pageNumber,tokenNumber);
        getfundtransferhistory_dto myRequest = new getfundtransferhistory_dto(application);
        Call<getfundtransferhistoryres_dto> call = service.dmtFundTransferHistory(headers,myRequest);
        call.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {

                getfundtransferhistoryres_dto myRes = response.body();
                // With no parsed body, the indicators are cleared and loading is re-enabled
                // without advancing page, so the next scroll to the end asks for the same page
                // again.
                if (myRes == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    canLoadMore=true;
                    return;
                }

                if (myRes.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The balance from the reply is saved under "currentBalance"; commit writes it
                    // synchronously.
                    prefs.edit().putString("currentBalance",myRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Each page is appended, so a page 0 of 10 records followed by a page 1 of 10
                    // leaves 20 rows.
                    for (int i=0;i<myRes.getMOBILEAPPLICATION().getRecord().size();i++){
                        records.add(myRes.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    setupAdapter(records);
                    // Page advances only after a successful reply, so a failed page is requested
                    // again.
                    page++;
                }else if (myRes.getMOBILEAPPLICATION().getResponse().equals("Fail")){

                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    String message = myRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,message,dmt_fundTransfer.this);
                }

                // Reached for "Success", for "Fail" and for any other response text.
                canLoadMore=true;
            }

            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);
                canLoadMore=true;

            }
        });
    }


    private void setupScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutState=recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolling (dy > 0) can trigger a load.
                if(NetworkUtils.isNetworkAvailable(dmt_fundTransfer.this) && dy>0){
                    // With 5 rows on screen, the first at position 15, and 20 items in total, 5 +
                    // 15 = 20 >= 20, so the next page is requested.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // load the next page once the end of the list is reached
                    if(canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount ){
                        // Cleared before the request starts so further scroll events cannot queue
                        // duplicate requests for the same page; it is set back to true in
                        // onResponse or onFailure.
                        canLoadMore=false;
                        loadItemsLayout.setVisibility(View.VISIBLE);
                        // When the network is unavailable here, canLoadMore stays false and
                        // loadItemsLayout stays visible, because no callback runs to reset them.
                        if(NetworkUtils.isNetworkAvailable(dmt_fundTransfer.this)){
                            loadHistory();
                        }else{
                            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",dmt_fundTransfer.this);
                        }
                    }
                }
            }
        });
    }

    private void setupAdapter(List<getfundtransferhistoryres_dto.Record> recordList) {
        // A new adapter is built over the whole accumulated list for each page, which would reset
        // the list to the top if the position were not restored afterwards.
        FundTransferAdapter adapter = new FundTransferAdapter(dmt_fundTransfer.this,recordList);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        // Reapplies the position captured by the scroll listener so the user stays where they were
        // after the list grows.
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }


}
