/*
 * Shows a paged ledger report fetched over Retrofit, with an optional from/to date filter picked
 * in a dialog. onCreate wires the views and listeners and requests page 0. loadLedger posts the
 * user id, token, API-format dates and page number, appends the returned records to records and
 * redraws through showRecords. Further pages are requested by the scroll listener, and canLoadMore
 * keeps scrolling from starting a second page request while one is pending. Swipe refresh, the
 * close button and the dialog's submit button each reset pageIndex and records before reloading,
 * so a new query never mixes with old pages.
 */
package com.app.mobipaisa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.Dto.Request.getledgerrep_dto;
import com.app.mobipaisa.Dto.Response.getledgerrepres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.LedgerAdapter;

import app.api.ApiService;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dmt_ledger extends AppCompatActivity {

    RecyclerView recyclerView;
    RelativeLayout backLayout, messageLayout, loadingLayout, closeLayout, dateTextLayout;
    LinearLayout dateLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView countText, dateText;
    /**
     * Number of date-range filters shown in countText: submit adds one, close subtracts one, and
     * refresh sets it to zero.
     */
    int rangeCount = 0;
    DateRangeDialog dateDialog;
    /**
     * fromDate and toDate hold the short dd-MMM text and stay null until a date is picked, and the
     * submit button requires both; the display texts fill the dialog's fields.
     */
    String fromDate, toDate, fromDisplayText, toDisplayText;
    /**
     * Saved on each scroll so that showRecords can restore the position after it swaps in a new
     * adapter.
     */
    Parcelable listState;
    /**
     * False while a scroll-triggered page request is pending; every callback path of loadLedger
     * sets it back to true.
     */
    private boolean canLoadMore = true;
    LinearLayoutManager layoutManager;
    /**
     * Filled in onScrolled from the layout manager to decide when the end of the list has been
     * reached.
     */
    int firstVisibleItem, totalItemCount, visibleItemCount;

    LoadingDialog progressDialog;

    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    /**
     * Static, so it outlives the activity; onCreate resets it to 0.
     */
    static int pageIndex;
    Boolean isRefreshing = false;

    /**
     * Every page fetched so far for the current query, in arrival order.
     */
    List<getledgerrepres_dto.Record> records = new ArrayList<>();
    /**
     * dd-MM-yyyy dates sent to the server, or empty strings when no range is set.
     */
    String fromApiDate = "", toApiDate = "";

    /**
     * Requests page pageIndex for the current filter; Retrofit delivers the callbacks on the
     * Android main thread, which is where they update views.
     */
    private void loadLedger() {

        String pageNo = Integer.toString(pageIndex);

        HashMap<String, String> headerMap = new HashMap<>();
        // The auth key goes in an Authentication header, while the other credentials go in the
        // request body.
        headerMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getledgerrep_dto.MOBILEAPPLICATION myInfo = new getledgerrep_dto.MOBILEAPPLICATION(userId, fromApiDate, toApiDate, pageNo, tokenNumber);
        apiService.dmtLedgerReport(headerMap, new getledgerrep_dto(myInfo)).enqueue(new Callback<getledgerrepres_dto>() {

            @Override
            public void onResponse(Call<getledgerrepres_dto> call, Response<getledgerrepres_dto> response) {
                getledgerrepres_dto result = response.body();
                // A missing body, as with an HTTP error status, hides the spinners and re-enables
                // paging without touching the list or pageIndex.
                if (result == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if (result.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Saves the balance returned with the report; commit writes synchronously.
                    prefs.edit()
                            .putString("currentBalance", result.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();
                    // Appends rather than replaces, so the list grows page by page; callers clear
                    // records whenever the query changes.
                    for (int i = 0; i < result.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(result.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    // Advanced only on success, so a page that failed is requested again on the
                    // next scroll.
                    pageIndex++;
                } else if (result.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String errorMessage = result.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(messageLayout, errorMessage, dmt_ledger.this);
                }
                // Reached for both response values, so the scroll listener can request again.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getledgerrepres_dto> call, Throwable t) {
                // On a network or parsing failure the spinners are cleared and a retry is allowed,
                // with pageIndex unchanged.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    /**
     * Fetches the next page as the user scrolls down to the end of the loaded list.
     */
    private void initScrollPaging() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, upward ones included, so the restore in showRecords
                // uses the latest position.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                // dy > 0 means downward scrolling, so upward scrolling never loads a page.
                if (NetworkUtils.isNetworkAvailable(dmt_ledger.this) && dy > 0) {
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached
                    if (canLoadMore)
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            // Example: 10 child views with the first visible at position 40 and 50
                            // items loaded gives 10 + 40 >= 50, so the next page is fetched.
                            // Clearing the flag first stops the scroll events that follow from
                            // firing duplicate requests.
                            canLoadMore = false;
                            // Footer spinner, hidden again by showRecords or by the failure paths.
                            loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isNetworkAvailable(dmt_ledger.this))
                                loadLedger();
                            else
                                SnackbarUtil.show(messageLayout, "No Internet Connection", dmt_ledger.this);

                        }
                }
            }
        });
    }

    /**
     * Builds a new adapter over the whole accumulated list each time, then restores listState so
     * the list does not jump back to the top.
     */
    private void showRecords(List<getledgerrepres_dto.Record> result) {
        LedgerAdapter adapter = new LedgerAdapter(dmt_ledger.this,result);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_ledger);

        FontUtil.setDefaultFont(dmt_ledger.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Created before any DateRangeDialog static view is used below, because its constructor is
        // what assigns those fields.
        dateDialog = new DateRangeDialog(this, R.style.ThemeDialogCustom);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        messageLayout = (RelativeLayout) findViewById(R.id.rl);
        closeLayout = (RelativeLayout) findViewById(R.id.close1);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll);
        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        countText = (TextView) findViewById(R.id.c_count);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(rangeCount));
        layoutManager = new LinearLayoutManager(dmt_ledger.this);
        recyclerView.setLayoutManager(layoutManager);
        // Reset because the static index may still hold a value from an earlier instance.
        pageIndex = 0;

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Credentials are read once here and reused by every request; each is null if it was not
        // stored.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        if (records != null) {
            records.clear();
        }

        // The first page loads behind the full-screen dialog; later scroll pages use loadingLayout
        // instead.
        if (NetworkUtils.isNetworkAvailable(dmt_ledger.this)) {
            progressDialog.show();
            loadLedger();
        } else
            SnackbarUtil.show(messageLayout, "No Internet Connection", dmt_ledger.this);

        initScrollPaging();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefreshing = true;
                // Refresh drops the date filter and goes back to the unfiltered first page.
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;
                rangeCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                pageIndex = 0;
                if (records != null) {
                    records.clear();
                }
                countText.setText(String.valueOf(rangeCount));
                if (NetworkUtils.isNetworkAvailable(dmt_ledger.this)) {
                    progressDialog.show();
                    loadLedger();
                } else
                    SnackbarUtil.show(messageLayout, "No Internet Connection", dmt_ledger.this);
                // The swipe indicator stops at once, and progressDialog shows the load instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholders are reset on every open because the same dialog instance is
                // reused.
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;
                // Removes the filter and reloads the unfiltered list from page 0.
                rangeCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(rangeCount));
                pageIndex = 0;
                if (records != null) {
                    records.clear();
                }
                if (NetworkUtils.isNetworkAvailable(dmt_ledger.this)) {
                    progressDialog.show();
                    loadLedger();
                } else
                    SnackbarUtil.show(messageLayout, "No Internet Connection", dmt_ledger.this);
            }
        });

        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends of the range must have been picked before a filtered query runs.
                if (fromDate == null || toDate == null) {
                    Toast.makeText(dmt_ledger.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
                } else {
                    rangeCount++;
                    dateDialog.dismiss();
                    // A new range starts a fresh query, so paging and the list restart.
                    pageIndex = 0;
                    if (records != null) {
                        records.clear();
                    }
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    // Shows the short dd-MMM texts, for example 05-Mar - 12-Mar.
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(rangeCount));
                    if (NetworkUtils.isNetworkAvailable(dmt_ledger.this)) {
                        progressDialog.show();
                        loadLedger();
                    } else
                        SnackbarUtil.show(messageLayout, "No Internet Connection", dmt_ledger.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // Each end of the range has its own Calendar, which its set-listener edits in place.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        // Both pickers open on the current date; the from values are read from toCalendar, which
        // also holds the current time.
        final int fromyear = toCalendar.get(Calendar.YEAR);
        final int frommonth = toCalendar.get(Calendar.MONTH);
        final int fromday = toCalendar.get(Calendar.DAY_OF_MONTH);

        final int toyear = toCalendar.get(Calendar.YEAR);
        final int tomonth = toCalendar.get(Calendar.MONTH);
        final int today = toCalendar.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new LedgerFromDateClickListener(
                this,fromCalendar,fromyear,frommonth,fromday));

        DateRangeDialog.toLayout.setOnClickListener(new LedgerToDateClickListener(
                this,toCalendar,toyear,tomonth,today));
    }

    /**
     * Formats the picked start date three ways. The return value (dd-MMM) becomes fromDate,
     * fromDisplayText fills the dialog, and fromApiDate is sent to the server. Example: day 5 of
     * month index 2 returns 05-Mar, and the API text is 05-03 followed by the year.
     */
    final String formatFromDate(final Calendar calendar){
        // From API 24 the display text uses the month abbreviation; older versions show the month
        // as a number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromDisplayText = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                    .format(calendar.getTime());
        } else {
            fromDisplayText = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(calendar.getTime());
        }
        String fromDateText = new SimpleDateFormat("dd-MMM", Locale.US)
                .format(calendar.getTime());
        fromApiDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(calendar.getTime());
        return fromDateText;
    }

    /**
     * Works like formatFromDate but for the end date, filling toDisplayText and toApiDate.
     */
    final String formatToDate(final Calendar calendar){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toDisplayText = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                    .format(calendar.getTime());
        } else {
            toDisplayText = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(calendar.getTime());
        }
        String toDateText = new SimpleDateFormat("dd-MMM", Locale.US)
                .format(calendar.getTime());
        toApiDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(calendar.getTime());
        return toDateText;
    }

    /**
     * Date-range dialog whose views are kept in static fields, so the activity and the date
     * listeners can reach them without an instance; each construction overwrites them.
     */
    public static class DateRangeDialog extends Dialog {
        public static LinearLayout fromLayout, toLayout;
        public static RelativeLayout backLayout;
        public static TextView fromDateText, toDateText;
        public static Button submitButton;

        public DateRangeDialog(Context context, int theme) {
            super(context, theme);
            // The layout must be set before findViewById, otherwise the lookups return null.
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);
        }
    }
}
