/*
 * Shows the user's notifications as an endlessly scrolling list. Pages are fetched one at a time
 * from the server with the stored auth key, user id and token. Each successful page is appended to
 * records, and the whole list is handed to a new adapter, with the saved scroll position restored
 * afterwards. The isLoading flag and the static pageNumber connect the scroll listener to the
 * network callback: a scroll near the end triggers loadNotifications, and only a "Success" reply
 * advances the page.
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

import com.app.mobipaisa.Dto.Request.getnotification_dto;
import com.app.mobipaisa.Dto.Response.getnotificationres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.NotificationAdapter;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends AppCompatActivity {
    RelativeLayout backButton,rootLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * True means the scroll listener may start a request. It is set false just before a
     * scroll-triggered load, and every callback path sets it back to true.
     */
    private boolean isLoading = true;
    /**
     * Accumulates records from all pages loaded so far. The full list is given to each new
     * adapter.
     */
    List<getnotificationres_dto.Record> records = new ArrayList<>();
    /**
     * Reset to 0 in onCreate and sent as a string. It is incremented only after a "Success" page
     * is appended, so a failed page is requested again on the next scroll.
     */
    static int pageNumber;
    /**
     * Captured on every scroll event and restored in displayRecords, so replacing the adapter does
     * not jump the list back to the top.
     */
    Parcelable scrollState;
    int visibleItemCount, firstVisibleItem, totalItemCount;
    RelativeLayout loadItemsLayout;
    SharedPreferences preferences;
    String userId, authKey,tokenNumber;

    LoadingDialog progressDialog;

    private void loadNotifications() {

        String pageNumerical= Integer.toString(pageNumber);

        // The auth key is sent as an "Authentication" header, separate from the request body.
        HashMap<String,String> stringHashMap=new HashMap<>();
        stringHashMap.put("Authentication",authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getnotification_dto.MOBILEAPPLICATION mobilenotification = new getnotification_dto.MOBILEAPPLICATION(userId,pageNumerical,tokenNumber);


        Call<getnotificationres_dto> call = apiService.notificationList(stringHashMap,new getnotification_dto(mobilenotification));
        call.enqueue(new Callback<getnotificationres_dto>() {
            @Override
            public void onResponse(Call<getnotificationres_dto> call, Response<getnotificationres_dto> response) {
                getnotificationres_dto responses = response.body();
                if (responses == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }
                if (responses.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously, on the main thread where the
                    // callback runs.
                    preferences.edit().putString("currentBalance", responses.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < responses.getMOBILEAPPLICATION().getRecord().size(); i++) {

                        records.add(responses.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    displayRecords(records);
                    // Incremented after display, so after pages 0 and 1 succeed the next scroll
                    // asks for page 2.
                    pageNumber++;

                }

                else if (responses.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // On "Fail" the page number is left unchanged and the server's message is
                    // shown.
                    progressDialog.cancel();
                    String message = responses.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, message, Notification.this);
                }
                // This runs on every response with a body, including unexpected values. onFailure
                // also resets the flag, so a later scroll can ask for the page again.
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getnotificationres_dto> call, Throwable t) {
                progressDialog.cancel();
                // The footer loader is hidden as well, so the list does not keep showing a loading
                // row.
                loadItemsLayout.setVisibility(View.GONE);
                isLoading = true;

            }
        });
    }


    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    // Only downward scrolls can trigger a load.
                    if (dy > 0) {
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        totalItemCount = layoutManager.getItemCount();
                        visibleItemCount = layoutManager.getChildCount();

                        // load the next page once the end of the list is reached
                        if (isLoading) {
                            // For example, first visible 15 with 5 children out of 20 items gives
                            // 20 >= 20, so the next page is requested.
                            if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                                // Cleared before the request so later scroll events cannot queue
                                // duplicate requests for the same page.
                                isLoading = false;
                                loadItemsLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                                {
                                    loadNotifications();

                                }
                                else {
                                    SnackbarUtil.show(rootLayout, "No Internet Connection", Notification.this);

                                }
                            }
                        }
                    }
                }

            }
        });
    }


    /**
     * Builds a new adapter over the whole list each time, then closes the dialog and footer and
     * restores the saved scroll position.
     */
    private void displayRecords(List<getnotificationres_dto.Record> recordList) {
        RecyclerView.Adapter adapter = new NotificationAdapter(getApplicationContext(), recordList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.overrideFont(Notification.this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView=(RecyclerView)findViewById(R.id.rv);
        backButton=(RelativeLayout)findViewById(R.id.back);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        loadItemsLayout=(RelativeLayout)findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        pageNumber = 0;
        progressDialog=new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys give null, and the values are passed into every request as they are.
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });
        if (records != null)
            records.clear();
        // Requests page 0 under the full-screen dialog. Later pages come from scrolling.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
        {
            progressDialog.show();
            loadNotifications();
        }
        else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", Notification.this);

        }
        // The scroll listener is attached after the first request has been queued.
        setupScrollListener();
    }
}
