/*
 * Shows a paged list of ledger records fetched from the server, with an optional date-range
 * filter. onCreate wires the views, the range dialog and its date pickers, reads the stored
 * credentials, then requests page 0. Scrolling to the end of the list, pull-to-refresh, submitting
 * a range and clearing it each call loadLedger again. Each successful reply is appended to the
 * shared records list, the adapter is rebuilt over that list and pageIndex moves on by one, so any
 * path that restarts the list must clear records and set pageIndex to 0 before loading. The two
 * date formatters fill the request parameters that every later load sends, plus the strings shown
 * in the dialog.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AepsLedgerAdapter;
import app.api.ApiService;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Dto.Request.aeps_ledger_req;
import com.app.mobipaisa.Dto.Response.aeps_ledger_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class aeps_ledger extends AppCompatActivity {

    private boolean canLoadMore = true;
    /**
     * Number shown in countText: submitting a range adds one, clearing the filter takes one away
     * and pull-to-refresh sets it back to 0.
     */
    int recordCount = 0;
    TextView dateText, countText;
    /**
     * Page number sent with the next request. It is static, so it carries over between instances
     * of this activity, which is why onCreate sets it to 0 before the first load.
     */
    static int pageIndex;
    String authKey, userId, tokenNumber;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RelativeLayout rootLayout, backLayout, dateTextLayout, closeLayout, loadItemsLayout;
    LoadingDialog progressDialog;
    /**
     * Every page received since the last reset, in arrival order. Each new adapter is built over
     * this same list.
     */
    List<aeps_ledger_res.Record> records = new ArrayList<>();
    SharedPreferences preferences;
    DateRangeDialog dateRangeDialog;
    /**
     * Scratch values the scroll listener refills on each downward scroll to decide whether the end
     * of the list is reached.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout dateLayout;
    /**
     * fromDate and toDate hold the short labels the formatters return; the submit handler accepts
     * a range only when both are non-null. The display fields hold the longer text shown in the
     * dialog.
     */
    String fromDate, toDate, fromDisplayDate, toDisplayDate;
    /**
     * dd-MM-yyyy strings sent with every request; empty until a date is picked, and empty again
     * after refresh or clearing the filter.
     */
    String fromDateParam = "", toDateParam = "";

    /**
     * Dialog for picking the range. Its views live in static fields, so the activity reaches them
     * through the class name, and they point at the views of the most recently constructed dialog.
     */
    public static class DateRangeDialog extends Dialog {

        public static Button submitButton;
        public static TextView fromDateText, toDateText;
        public static RelativeLayout backButtonLayout;
        public static LinearLayout fromLayout, toLayout;

        /**
         * Inflates dialog_date and looks up its views straight away, so the static fields are
         * filled as soon as the dialog is constructed; onCreate relies on this when it attaches
         * listeners right after building one.
         */
        public DateRangeDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButtonLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_ledger);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtil.setDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must come before any DateRangeDialog field is used below, because its constructor is
        // what fills those fields.
        dateRangeDialog = new DateRangeDialog(this, R.style.ThemeDialogCustom);
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        closeLayout = (RelativeLayout) findViewById(R.id.close1);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll);
        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        countText = (TextView) findViewById(R.id.c_count);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        loadItemsLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        if (records != null) {
            records.clear();
        }
        // Shows 0 at start, since no range has been submitted yet.
        countText.setText(String.valueOf(recordCount));

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh drops any date filter and reloads from page 0.
        swipeRefresh.setOnRefreshListener(() -> refreshLedger());

        dateLayout.setOnClickListener(view -> openDateRangeDialog(view));
        closeLayout.setOnClickListener(view -> resetDateFilter(view));

        // A range is accepted only when both dates have been picked. It then restarts paging from
        // page 0 with an empty list, swaps the picker row for a label and loads with the params
        // the formatters left behind. Example: picking the 5th and the 12th of March shows "Date :
        // 05-Mar - 12-Mar".
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromDate != null && toDate != null) {
                    recordCount++;
                    dateRangeDialog.dismiss();
                    pageIndex = 0;
                    if (records != null) {
                        records.clear();
                    }
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(recordCount));

                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // progressDialog is created further down in onCreate, before any click can
                        // reach this handler.
                        progressDialog.show();
                        loadLedger();
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", aeps_ledger.this);
                    }
                    swipeRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(getApplicationContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.dismiss();
            }
        });

        // Both calendars start at today and each picker writes the chosen date back into its own
        // calendar. The pickers still open at today, because the year, month and day below are
        // read once here.
        final Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();

        final int fromYear = fromCalendar.get(Calendar.YEAR);
        final int fromMonth = fromCalendar.get(Calendar.MONTH);
        final int fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);

        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(aeps_ledger.this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(aeps_ledger.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, month);
                        fromCalendar.set(Calendar.DATE, dayOfMonth);
                        // formatFromDate also sets fromDateParam and fromDisplayDate as side
                        // effects, so the dialog text must be read after this call.
                        fromDate = formatFromDate(fromCalendar);

                        // Showing converted date format.
                        DateRangeDialog.fromDateText.setText(fromDisplayDate);
                    }
                }, fromYear, fromMonth, fromDay);
                datePickerDialog.show();
            }
        });

        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(aeps_ledger.this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(aeps_ledger.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, month);
                        toCalendar.set(Calendar.DATE, dayOfMonth);
                        // formatToDate also sets toDateParam and toDisplayDate, so the dialog text
                        // below must be read after this call.
                        toDate = formatToDate(toCalendar);

                        // Showing converted date format.
                        DateRangeDialog.toDateText.setText(toDisplayDate);
                    }
                }, toYear, toMonth, toDay);
                datePickerDialog.show();
            }
        });

        // Resets the static page number, which may still hold the value from an earlier instance.
        pageIndex = 0;
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Credentials are read from the "Mypreference" store and are null when absent; loadLedger
        // sends them as they are.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        if (records != null) {
            records.clear();
        }

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadLedger();
        } else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", aeps_ledger.this);
        }

        // Paging by scroll is attached only after the first request has been started.
        setupScrollListener();
    }

    /**
     * Requests one page: pageIndex as a decimal string together with userId, the two date params
     * and the token in the body, and authKey in the Authentication header. pageIndex changes only
     * in the Success branch of the reply.
     */
    private void loadLedger() {
        String ReqPage = Integer.toString(pageIndex);

        HashMap<String, String> mapHeaderData = new HashMap<>();
        mapHeaderData.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        aeps_ledger_req.MOBILEAPPLICATION MOBILE_APPLICATION = new aeps_ledger_req.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, ReqPage, tokenNumber);
        aeps_ledger_req apiRequest = new aeps_ledger_req(MOBILE_APPLICATION);

        Call<aeps_ledger_res> responseCall = apiService.aepsLedgerReport(mapHeaderData, apiRequest);
        responseCall.enqueue(new Callback<aeps_ledger_res>() {
            @Override
            public void onResponse(Call<aeps_ledger_res> call, Response<aeps_ledger_res> response) {
                // body() is null for a non-2xx reply or an empty body; then nothing is added, the
                // indicators are hidden and paging is allowed again.
                aeps_ledger_res data = response.body();
                Log.i("aeps_leder", new Gson().toJson(data));
                if (data == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }

                // Only "Success" appends records. On "Fail" the server message is shown as it is;
                // any other value only falls through to re-enabling paging.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously before the list is updated.
                    preferences.edit().putString("currentBalance", data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Appends in the order received. Example: page 0 brings 10 records and page 1
                    // brings 10 more, so the list holds 20 and pageIndex becomes 2.
                    for (int i = 0; i < data.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        records.add(data.getMOBILEAPPLICATION().getRecords().get(i));
                    }
                    showRecords(records);
                    // Raised only after a success, so a page that failed is asked for again, with
                    // the same number, on the next scroll to the end.
                    pageIndex++;

                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);

                    String pipeSeperatedErrorCodes = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout, pipeSeperatedErrorCodes, aeps_ledger.this);
                }
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<aeps_ledger_res> call, Throwable t) {
                progressDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    /**
     * Triggers the next page when a downward scroll brings the last item into view and no request
     * is pending.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Layout state is saved on every scroll so showRecords can put the list back at
                // this position after it swaps in a new adapter.
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        // canLoadMore stops a second page request while one is pending. It is
                        // cleared here and set back when the request ends, with a reply or a failure.
                        if (canLoadMore) {
                            // Example: 20 items, first visible at 14 and 6 visible gives 14 + 6 =
                            // 20 >= 20, so the next page is requested.
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                canLoadMore = false;
                                loadItemsLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                                    loadLedger();
                                } else {
                                    SnackbarUtil.show(rootLayout, "No Internet Connection", aeps_ledger.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Works like clearing the filter, but sets the counter to 0 instead of taking one away, and
     * stops the swipe spinner.
     */
    private void refreshLedger() {
        fromDateParam = "";
        toDateParam = "";
        fromDate = null;
        toDate = null;
        recordCount = 0;
        dateTextLayout.setVisibility(View.GONE);
        dateLayout.setVisibility(View.VISIBLE);
        pageIndex = 0;
        if (records != null) {
            records.clear();
        }
        countText.setText(String.valueOf(recordCount));

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadLedger();
        } else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", aeps_ledger.this);
        }
        // The swipe spinner stops as soon as the request is started; progressDialog serves as the
        // loading indicator from here on.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The placeholders are reset each time the dialog opens. fromDate and toDate keep their
     * earlier values until the filter is cleared or refreshed, so a range picked earlier can still be
     * submitted.
     */
    private void openDateRangeDialog(View view) {
        DateRangeDialog.toDateText.setText("DD/MM/YYYY");
        DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
        dateRangeDialog.show();
    }

    /**
     * This drops the date filter, restores the date picker row and reloads the list from page 0.
     */
    private void resetDateFilter(View view) {
        fromDateParam = "";
        toDateParam = "";
        fromDate = null;
        toDate = null;
        // Takes back the one that the submit handler added to the counter.
        recordCount = recordCount - 1;
        dateTextLayout.setVisibility(View.GONE);
        dateLayout.setVisibility(View.VISIBLE);
        countText.setText(String.valueOf(recordCount));
        pageIndex = 0;
        if (records != null) {
            records.clear();
        }
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadLedger();
        } else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", aeps_ledger.this);
        }
    }

    /**
     * Layout manager state captured by the scroll listener and restored after each adapter swap.
     */
    Parcelable scrollState;

    /**
     * A new adapter is built over the full list for each page, then the saved scroll state is
     * restored so the view keeps its place instead of going back to the top. Hides both loading
     * indicators.
     */
    private void showRecords(List<aeps_ledger_res.Record> records) {
        AepsLedgerAdapter adapter = new AepsLedgerAdapter(getApplicationContext(), records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);

        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }

    /**
     * Plays the same exit animation as the back button in the layout.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Formats one picked start date three ways: fromDisplayDate for the dialog, fromDateParam for
     * the request and the returned label. Example: the 5th of March gives the label "05-Mar" and a
     * param of the form "05-03-" followed by the year.
     */
    final String formatFromDate(Calendar cal) {
        String myFormat;
        SimpleDateFormat sdf;

        // The dialog text uses "dd-MMM-YYYY" on Android N and above and "dd-MM-yyyy" below it; the
        // request param uses "dd-MM-yyyy" on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-YYYY";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        } else {
            myFormat = "dd-MM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        }
        fromDisplayDate = sdf.format(cal.getTime());

        myFormat = "dd-MM-yyyy";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDateParam = sdf.format(cal.getTime());

        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        return sdf.format(cal.getTime());
    }

    /**
     * Same three outputs as formatFromDate, but for the end date: toDisplayDate, toDateParam and
     * the returned label that becomes toDate.
     */
    final String formatToDate(Calendar cal) {
        String myFormat;
        SimpleDateFormat sdf;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-YYYY";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        } else {
            myFormat = "dd-MM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        }
        toDisplayDate = sdf.format(cal.getTime());

        myFormat = "dd-MM-yyyy";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDateParam = sdf.format(cal.getTime());

        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        return sdf.format(cal.getTime());
    }
}
