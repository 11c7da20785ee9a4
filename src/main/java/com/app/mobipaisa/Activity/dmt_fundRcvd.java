/*
 * Lists records fetched page by page from the fund-receive history endpoint in a RecyclerView, and
 * fetches the next page when the user scrolls to the end. onCreate resets the static pageNumber to
 * 0, clears the records, loads the first page, and then setupPagination attaches the scroll
 * listener that triggers later loads. Each successful response appends its records to the shared
 * records list, redraws the whole list through showRecords and advances pageNumber. canLoadMore
 * keeps a scroll-triggered load from starting while another is pending. A successful response also
 * saves the reported current balance in preferences under "currentBalance".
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

import app.adapter.FundReceiveAdapter;
import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.getfundrcvhistory_dto;
import com.app.mobipaisa.Dto.Response.getfundrcvhistoryres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dmt_fundRcvd extends AppCompatActivity {
 RecyclerView recyclerView;
 LinearLayoutManager layoutManager;
 RelativeLayout backLayout,rootLayout;
 /**
  * Layout manager state captured on each scroll, so showRecords can put the list back at that
  * position after swapping in a new adapter.
  */
 Parcelable listState;
 /**
  * Set false when a scroll-triggered load starts and true again on every callback path, so further
  * scrolling cannot start another request while that one is pending.
  */
 private boolean canLoadMore = true;
 RelativeLayout loadingMoreLayout;
 int firstVisibleItem;
int visibleItemCount, totalItemCount;
SharedPreferences preferences;
String userId,tokenNumber,authKey;
LoadingDialog loadingDialog;
List<getfundrcvhistoryres_dto.Record> records=new ArrayList<>();
/**
 * Static, so its value is shared by every instance of this activity; onCreate resets it to 0
 * before the first request.
 */
static  int pageNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_fund_rcvd);
        FontUtil.setDefaultFont(dmt_fundRcvd.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView=findViewById(R.id.rv);
        backLayout=findViewById(R.id.back);
        rootLayout=findViewById(R.id.rl);
        loadingMoreLayout=(RelativeLayout)findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pageNumber=0;
        loadingDialog=new LoadingDialog(dmt_fundRcvd.this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber", null);
        if(records!=null)
            records.clear();
        if(NetworkUtils.isNetworkAvailable(dmt_fundRcvd.this))
        {
            loadingDialog.show();
            loadFundHistory();
        }else
            SnackbarUtil.show(rootLayout, "No Internet Connection", dmt_fundRcvd.this);
        setupPagination();


    }
    private  void loadFundHistory()
    {
        // Sent as a string, so pageNumber 2 becomes "2"; the value is read when the request is
        // built.
        final String page_val = Integer.toString(pageNumber);
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication",authKey);
        ApiService service= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION mobileapplication=new getfundrcvhistory_dto.MOBILEAPPLICATION(userId,page_val,tokenNumber);
        Call<getfundrcvhistoryres_dto> call=service.dmtFundReceiveHistory(map,new getfundrcvhistory_dto(mobileapplication));

        call.enqueue(new Callback<getfundrcvhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundrcvhistoryres_dto> call, Response<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto getfundrcvhistoryres_dto=response.body();
                // A null body hides both indicators and re-enables loading without changing
                // pageNumber, so the next scroll to the end asks for the same page again.
                if(getfundrcvhistoryres_dto==null){
                    loadingDialog.cancel();
                    loadingMoreLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }

                if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // Saved with commit, which writes synchronously, so the new balance is stored
                    // before the list is redrawn.
                    String cb=getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    preferences.edit().putString("currentBalance", cb).commit();
                    // Appends this page's records in server order to the list kept across pages,
                    // so after pages 0 and 1 it holds the records of both.
                    for(int i=0; i<getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().size(); i++)
                    {
                        records.add(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    showRecords(records);
                    // Advanced only on Success, so a "Fail" response or a network failure leaves
                    // the same page to be requested next time.
                    pageNumber++;


                }
                else if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){

                    loadingDialog.cancel();
                    loadingMoreLayout.setVisibility(View.GONE);
                    String msg=getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, msg, dmt_fundRcvd.this);
                }

                // Loading is allowed again after both Success and Fail; onFailure allows it as
                // well.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getfundrcvhistoryres_dto> call, Throwable t) {
                // Network errors clear the dialog and the footer spinner and re-enable loading,
                // without showing a message.
                loadingDialog.cancel();
                loadingMoreLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });



    }
    private  void setupPagination()
    {
        // Loads the next page once the list is scrolled down to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listState= recyclerView.getLayoutManager().onSaveInstanceState();

                if (NetworkUtils.isNetworkAvailable(dmt_fundRcvd.this)) {
                    // Only downward scrolls can trigger a load, which ignores upward scrolls and
                    // the zero-distance onScrolled call that RecyclerView makes after a layout.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (canLoadMore) {
                            // The end counts as reached when the visible children plus the first
                            // visible position cover the item count: with 8 children shown from
                            // position 12 in a list of 20, 8 + 12 = 20, so the next page loads.
                            if ((visibleItemCount + firstVisibleItem >= totalItemCount)) {
                                // Cleared before the footer shows and the request goes out, so
                                // scroll events during the request skip this block.
                                canLoadMore = false;
                                loadingMoreLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtils.isNetworkAvailable(dmt_fundRcvd.this)){
                                    loadFundHistory();
                                }
                                else
                                    SnackbarUtil.show(rootLayout, "No Internet Connection", dmt_fundRcvd.this);

                            }
                        }
                    }
                }

            }
        });
    }
    /**
     * Sets a new adapter over the whole accumulated list on every page and then restores
     * listState, so the list shows at the position last saved by the scroll listener. It also
     * closes both loading indicators on the Success path.
     */
    private  void showRecords(List<getfundrcvhistoryres_dto.Record> record)
    {
        FundReceiveAdapter adapter=new FundReceiveAdapter(dmt_fundRcvd.this, record);
        recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        loadingMoreLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
}
