/*
 * Shows a paged list of transaction history records fetched from the server, with optional
 * date-range, status and mobile/account filters that the user sets through three dialogs. onCreate
 * builds the dialogs, reads credentials from shared preferences, loads page 0 and wires every
 * filter, refresh and close control. Each of those controls resets pageIndex and the records list
 * before calling fetchHistory. fetchHistory sends the current filter fields and page number,
 * appends the returned records, redraws through showRecords and advances pageIndex. A scroll
 * listener requests the next page near the end of the list, and canLoadMore keeps those requests
 * from overlapping. The date picker listeners write back into this activity through formatFromDate
 * and formatToDate.
 */
package com.app.mobipaisa.Activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RechargeHistoryAdapter3;
import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.transactionhistory_dto;
import com.app.mobipaisa.Dto.Response.transaction_historyres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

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

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class DMT_transactionHistory extends AppCompatActivity
{

    DateRangeDialog dateDialog;
    StatusDialog statusDialog;
    MobileTransferDialog mobileDialog;

    RecyclerView recyclerView;
    RelativeLayout rootLayout;
    /**
     * Each filter has a picker row (dateLayout, statusLayout, mobileLayout), shown while the
     * filter is unset, and a chip row (the matching *TextLayout, holding its close button), shown
     * once it is set; every handler that changes one of a pair also changes the other.
     */
    LinearLayout dateLayout,statusLayout,mobileLayout;
    TextView dateText,typeText,statusText,mobileText,countText;

    RelativeLayout dateTextLayout,statusTextLayout,mobileTextLayout;
    RelativeLayout closeDateFilter,closeStatusFilter,closeMobileFilter,backButton;
    /**
     * Number of active filters shown in countText: a handler adds 1 when it applies a filter and
     * subtracts 1 when that filter's chip is closed, and pull-to-refresh sets it back to 0.
     */
    int filterCount = 0;


    SharedPreferences preferences;
    /**
     * authKey goes into the Authentication header, while userId and tokenNumber go into the
     * request body; a key missing from preferences leaves its field null.
     */
    String authKey,userId,tokenNumber;
    LoadingDialog progressDialog;
    /**
     * Layout manager state saved on each scroll event and restored after showRecords installs a
     * new adapter, so appending a page does not jump the list back to the top.
     */
    Parcelable listState;
    LinearLayoutManager layoutManager;
    /**
     * Scratch values for the end-of-list check in setupPagination.
     */
    int firstVisibleItem,childCount,itemCount;
    public LinearLayout toolbar;

    /**
     * Guards the scroll listener so only one next-page request runs at a time; set false before
     * fetching and back to true in onResponse or onFailure.
     */
    private boolean canLoadMore = true;
    /**
     * Page number sent to the server. It is static, so it is shared by all instances, and it is
     * reset to 0 in onCreate and whenever the filters change. It only advances after a "Success"
     * response, so a page that fails is requested again on the next qualifying scroll.
     */
    static int pageIndex;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set by pull-to-refresh and cleared in onResponse.
     */
    Boolean isRefreshing = false;
    /**
     * Footer progress row shown while a next page loads; showRecords, a "Fail" response, a missing
     * body and onFailure hide it again.
     */
    RelativeLayout loadingLayout;

    /**
     * fromDate/toDate hold the short "dd-MMM" label shown on the date chip and also tell the
     * search button whether both ends were picked; fromDisplayDate/toDisplayDate are the longer
     * texts shown inside the date dialog.
     */
    String fromDate,toDate,fromDisplayDate,toDisplayDate;
    /**
     * Values sent with the request, where an empty string means that filter is not applied; they
     * stay set across page loads, so every later page is fetched with the same filters.
     */
    String statusFilter = "",fromDateParam = "",toDateParam = "",mobileFilter = "";

    /**
     * Accumulates every page loaded since the last reset; showRecords is always given this whole
     * list.
     */
    List<transaction_historyres_dto.Record> records = new ArrayList<>();

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        // Replaces the default exit transition with the same slide-out the toolbar back button
        // uses.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_transaction_history);

        FontUtil.setDefaultFont(getApplicationContext(),"SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs must be built before the listeners below are attached, because those
        // listeners are set on the static view fields each dialog constructor fills in.
        dateDialog = new DateRangeDialog(DMT_transactionHistory.this,R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(DMT_transactionHistory.this,R.style.ThemeDialogCustom);
        mobileDialog = new MobileTransferDialog(DMT_transactionHistory.this,R.style.ThemeDialogCustom);

        recyclerView = findViewById(R.id.rv);
        rootLayout = findViewById(R.id.rl);

        closeMobileFilter = findViewById(R.id.close4);
        closeStatusFilter = findViewById(R.id.close3);
        closeDateFilter = findViewById(R.id.close1);
        statusLayout = findViewById(R.id.status_ll);
        dateLayout = findViewById(R.id.date_ll);
        mobileLayout = findViewById(R.id.mob_ll);
        dateText = findViewById(R.id.date);
        dateTextLayout = findViewById(R.id.datetxt);

        typeText = findViewById(R.id.type);
        statusText = findViewById(R.id.status);
        mobileText = findViewById(R.id.mobile);
        mobileTextLayout = findViewById(R.id.mob_txt);
        statusTextLayout = findViewById(R.id.status_txt);
        countText = findViewById(R.id.c_count);
        backButton = findViewById(R.id.back);
        toolbar = findViewById(R.id.toolbar);
        loadingLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(filterCount));

        // Reset here because the static value can still hold the page reached by an earlier
        // instance of this activity.
        pageIndex = 0;

        countText.setText(String.valueOf(filterCount));
        progressDialog = new LoadingDialog(DMT_transactionHistory.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        if(records != null)
        {
            records.clear();
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Initial load of page 0 with no filters; the full-screen progress dialog is closed again
        // by showRecords or by one of the error paths in fetchHistory.
        if(NetworkUtils.isConnected(getApplicationContext()))
        {
            progressDialog.show();
            fetchHistory();
        }
        else
        {
            SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
        }

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh drops every filter, hides all three chips, zeroes the count and
                // reloads from page 0.
                isRefreshing = true;

                fromDateParam = "";
                toDateParam = "";
                fromDate = null;
                toDate = null;
                statusFilter = "";
                mobileFilter = "";

                filterCount = 0;

                dateTextLayout.setVisibility(GONE);
                dateLayout.setVisibility(VISIBLE);
                statusTextLayout.setVisibility(GONE);
                statusLayout.setVisibility(VISIBLE);
                mobileTextLayout.setVisibility(GONE);
                mobileLayout.setVisibility(VISIBLE);

                pageIndex = 0;

                if(records != null)
                {
                    records.clear();
                }

                countText.setText(String.valueOf(filterCount));
                if(NetworkUtils.isConnected(getApplicationContext()))
                {
                    progressDialog.show();
                    fetchHistory();
                }
                else
                {
                    SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                }

                // The swipe spinner is stopped at once, so only progressDialog shows that the load
                // is still running.
                swipeRefresh.setRefreshing(false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is reused between opens, so the placeholders are reset each time;
                // fromDate/toDate stay set until the filter is cleared, so a search without
                // picking new dates reuses the last range.
                DateRangeDialog.toDayText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDayText.setText("DD/MM/YYYY");

                dateDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The input is emptied on each open so the previous entry is not shown again;
                // mobileFilter keeps its value until the chip is closed.
                MobileTransferDialog.amountInput.setText("");
                mobileDialog.show();
            }
        });

        closeDateFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                fromDateParam = "";
                toDateParam = "";
                // Nulling fromDate/toDate means the search button rejects a new search until both
                // ends are picked again.
                fromDate = null;
                toDate = null;
                // The close buttons sit on the chips, and a chip only becomes visible in the
                // handler that added 1, so subtracting here keeps the count in step.
                filterCount -= 1;
                dateTextLayout.setVisibility(GONE);
                dateLayout.setVisibility(VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        closeStatusFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                statusFilter = "";
                filterCount -= 1;
                statusTextLayout.setVisibility(GONE);
                statusLayout.setVisibility(VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        closeMobileFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mobileFilter = "";
                filterCount -= 1;
                mobileTextLayout.setVisibility(GONE);
                mobileLayout.setVisibility(VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        // Applies the date range. fromDateParam/toDateParam were already set by the date-set
        // listeners, so this handler only validates, updates the chip and reloads. Example:
        // picking 5 March and 9 March gives the chip text "Date : 05-Mar - 09-Mar".
        DateRangeDialog.searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // If either end is missing, the dialog stays open and nothing is counted.
                if(fromDate == null || toDate == null)
                {
                    Toast.makeText(getApplicationContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    filterCount += 1;
                    dateDialog.dismiss();
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    dateLayout.setVisibility(GONE);
                    dateTextLayout.setVisibility(VISIBLE);
                    dateText.setText("Date : " + fromDate + " - " + toDate);

                    countText.setText(String.valueOf(filterCount));

                    if(NetworkUtils.isConnected(getApplicationContext()))
                    {
                        progressDialog.show();
                        fetchHistory();
                    }
                    else
                    {
                        SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                    }

                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        DateRangeDialog.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dateDialog.dismiss();
            }
        });


        // Separate calendars for the from and to date pickers
        final Calendar now = Calendar.getInstance();
        Calendar myCalendar = Calendar.getInstance();

        // Both picker seeds are read from myCalendar once, here, and kept as final fields in the
        // click listeners, so each picker always opens on the day onCreate ran rather than on the
        // last picked date.
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);

        int myear = myCalendar.get(Calendar.YEAR);
        int mmonth = myCalendar.get(Calendar.MONTH);
        int mday = myCalendar.get(Calendar.DAY_OF_MONTH);

        // FromDateSetListener writes the picked day into now, and ToDateSetListener writes it into
        // myCalendar; each formatter reads only the calendar it is given.
        DateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener(this,now,year,month,day));
        DateRangeDialog.toLayout.setOnClickListener(new ToDateClickListener(this,myCalendar,myear,mmonth,mday));

        // Each status option uses its own label text as the filter value, so the strings
        // "Success", "Failed" and "Pending" set in these handlers are exactly what the server
        // receives.
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The picker row is hidden just below, so no second status can be chosen until the
                // chip is closed, and the count rises by 1 only once per status.
                filterCount = filterCount + 1;
                statusDialog.dismiss();

                statusLayout.setVisibility(GONE);
                statusTextLayout.setVisibility(VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));
                if(NetworkUtils.isConnected(getApplicationContext()))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter =  statusText.getText().toString();
                    progressDialog.show();
                    fetchHistory();
                }
                else
                {
                    SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                }

                swipeRefresh.setRefreshing(false);
            }
        });

        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                filterCount = filterCount + 1;
                statusDialog.dismiss();

                statusLayout.setVisibility(GONE);
                statusTextLayout.setVisibility(VISIBLE);
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));
                if(NetworkUtils.isConnected(getApplicationContext()))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter =  statusText.getText().toString();
                    progressDialog.show();
                    fetchHistory();
                }
                else
                {
                    SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                }

                swipeRefresh.setRefreshing(false);
            }
        });

        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                filterCount = filterCount + 1;
                statusDialog.dismiss();

                statusLayout.setVisibility(GONE);
                statusTextLayout.setVisibility(VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                if(NetworkUtils.isConnected(getApplicationContext()))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    progressDialog.show();
                    fetchHistory();
                }
                else
                {
                    SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                }

                swipeRefresh.setRefreshing(false);
            }
        });

        StatusDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }
        });

        MobileTransferDialog.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mobileDialog.dismiss();
            }
        });

        MobileTransferDialog.transferButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Read before the emptiness check, so an empty entry simply leaves mobileFilter as
                // "" and no filter is sent.
                mobileFilter = MobileTransferDialog.amountInput.getText().toString();
                if(MobileTransferDialog.amountInput.getText().length() == 0)
                {
                    Toast.makeText(getApplicationContext(),"Enter Mobile/Account No.",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    filterCount += 1;
                    mobileDialog.dismiss();
                    mobileLayout.setVisibility(GONE);
                    mobileTextLayout.setVisibility(VISIBLE);
                    // The chip shows the number exactly as it was typed, which is also the value
                    // sent as mobileFilter.
                    mobileText.setText(MobileTransferDialog.amountInput.getText().toString());
                    countText.setText(String.valueOf(filterCount));
                    if(NetworkUtils.isConnected(getApplicationContext()))
                    {
                        pageIndex = 0;

                        if(records != null)
                        {
                            records.clear();
                        }

                        progressDialog.show();
                        fetchHistory();
                    }
                    else
                    {
                        SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                    }

                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        setupPagination();
    }

    /**
     * Attaches the scroll listener that loads further pages; it is called once, at the end of
     * onCreate.
     */
    private void setupPagination()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Saved on every scroll event so that showRecords can restore this position after
                // it replaces the adapter.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();

                if(NetworkUtils.isConnected(getApplicationContext()))
                {
                    // Only downward scrolls (dy > 0) can trigger a load; upward scrolls and layout
                    // passes with dy of 0 are ignored.
                    if(dy > 0)
                    {
                        childCount = layoutManager.getChildCount();
                        itemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if(canLoadMore)
                        {
                            // Load the next page once the end of the list is reached
                            if(childCount + firstVisibleItem >= itemCount)
                            {
                                // Example: 8 rows on screen, first visible index 12 and 20 items
                                // loaded give 8 + 12 >= 20, so the flag is dropped here, and later
                                // scroll events skip this block until the response sets it back.
                                canLoadMore = false;

                                // Show progress bar
                                loadingLayout.setVisibility(VISIBLE);

                                if(NetworkUtils.isConnected(getApplicationContext()))
                                {
                                    fetchHistory();
                                }
                                else
                                {
                                    SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // Starts the list again from page 0, as closing a filter needs.
    private void reloadFromStart()
    {
        if(NetworkUtils.isConnected(getApplicationContext()))
        {
            pageIndex = 0;

            if(records != null)
            {
                records.clear();
            }

            progressDialog.show();
            fetchHistory();
        }
        else
        {
            SnackbarUtil.show(rootLayout,"No Internet Connection",getApplicationContext());
        }
    }

    /**
     * Sends one page request with the current filter fields and pageIndex through Retrofit's
     * enqueue; on Android the callbacks run on the main thread, so they update views directly.
     * Callers that start over clear records and zero pageIndex first, while the scroll listener
     * calls it without either so the new page is appended.
     */
    private void fetchHistory()
    {
        // The page number goes as a string, so page 0 is sent as "0".
        String pageIndexString = Integer.toString(pageIndex);

        HashMap<String,String> headers = new HashMap<>();
        headers.put("Authentication",authKey);

        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The DTO constructor is positional: user, from date, to date, the fixed type "DMT",
        // status, page, mobile/account filter, token.
        transactionhistory_dto.MOBILEAPPLICATION mobileapplication = new transactionhistory_dto.MOBILEAPPLICATION(userId,fromDateParam,toDateParam,"DMT",statusFilter,pageIndexString,mobileFilter,tokenNumber);
        transactionhistory_dto dto = new transactionhistory_dto(mobileapplication);

        Call<transaction_historyres_dto> call = service.dmtTransactionHistory(headers,dto);
        call.enqueue(new Callback<transaction_historyres_dto>()
        {
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response)
            {
                // body() is null on non-2xx responses.
                transaction_historyres_dto dto = response.body();

                if(isRefreshing)
                {
                    isRefreshing = false;
                }

                // No parsed body: both spinners are hidden and paging is re-enabled, while the
                // list and pageIndex stay as they were.
                if(dto == null)
                {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(GONE);
                    canLoadMore = true;
                    return;
                }

                // The server's response text selects the branch; any value other than "Success" or
                // "Fail" only reaches the canLoadMore reset below.
                String responseMessage = dto.getMOBILEAPPLICATION().getResponse();

                if(responseMessage.equals("Success"))
                {
                    // Stores the balance returned with each successful page in shared preferences;
                    // commit() writes synchronously on the main thread.
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Appends this page's records after those already held; after a reset the list
                    // was cleared first, so it then holds only the new page 0.
                    for (int i = 0; i < dto.getMOBILEAPPLICATION().getRecord().size(); i++)
                    {
                        records.add(dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // Redraws from the whole list, then advances the page so that the next scroll
                    // asks for the following one.
                    showRecords(records);
                    pageIndex++;
                }
                else if(responseMessage.equals("Fail"))
                {
                    // On "Fail" the list keeps its current content and pageIndex does not move.
                    progressDialog.cancel();
                    loadingLayout.setVisibility(GONE);
                    String message = dto.getMOBILEAPPLICATION().getMessage();

                    // Any exception from showing the snackbar is caught here, so canLoadMore is
                    // still reset below.
                    try
                    {
                        SnackbarUtil.show(rootLayout,message,getApplicationContext());
                    }
                    catch (Exception ex)
                    {

                    }
                }

                // Runs after both "Success" and "Fail", so scrolling can ask for the next page
                // again; onFailure resets it as well.
                canLoadMore = true;

            }

            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t)
            {
                // Network or conversion error: the same cleanup as a missing body, with no message
                // shown to the user.
                progressDialog.cancel();
                loadingLayout.setVisibility(GONE);
                canLoadMore = true;
            }
        });

    }

    /**
     * Builds a new adapter over the full list on every call instead of notifying the old one;
     * restoring listState keeps the scroll position, and then the full-screen progress dialog is
     * closed.
     */
    private void showRecords(List<transaction_historyres_dto.Record> records)
    {
        RechargeHistoryAdapter3 adapter = new RechargeHistoryAdapter3(DMT_transactionHistory.this,records);
        recyclerView.setAdapter(adapter);
        loadingLayout.setVisibility(GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);

        progressDialog.cancel();
    }

    /**
     * Called by FromDateSetListener. Besides returning the short "dd-MMM" chip label, it sets
     * fromDisplayDate for the dialog and fromDateParam, always "dd-MM-yyyy", for the request.
     * Example: 5 March returns "05-Mar" and gives a param of "05-03-" followed by the year.
     * Locale.US keeps month names in English whatever the device language.
     */
    @SuppressLint("SimpleDateFormat")
    final String formatFromDate(Calendar dateTime) {

        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // From API 24 (N) on, the dialog text uses the month name, as in "05-Mar-" plus the year;
        // below it, the dialog text keeps the numeric month.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }

        fromDisplayDate = displayDateFormat.format(dateTime.getTime());
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM", Locale.US);
        fromDateParam = new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(dateTime.getTime());
        return format.format(dateTime.getTime());
    }

    /**
     * Mirrors formatFromDate but fills toDisplayDate and toDateParam; it is called by
     * ToDateSetListener.
     */
    @SuppressLint("SimpleDateFormat")
    final String formatToDate(Calendar dateTime) {

        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }

        toDisplayDate = displayDateFormat.format(dateTime.getTime());
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM", Locale.US);
        toDateParam = new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(dateTime.getTime());
        return format.format(dateTime.getTime());
    }

    /**
     * Inflates the date layout and publishes its views in static fields so the activity and the
     * date-set listeners can reach them without a dialog reference; each construction overwrites
     * those fields.
     */
    static class DateRangeDialog extends Dialog
    {
        public static LinearLayout fromLayout,toLayout;
        public static TextView fromDayText,toDayText;
        public static Button searchButton;
        public static RelativeLayout backButton;

        public DateRangeDialog(@NonNull Context context, int themeResId)
        {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);

            FontUtil.setDefaultFont(context,"SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            searchButton = findViewById(R.id.transferBtn);
            fromDayText = findViewById(R.id.fromdd);
            toDayText = findViewById(R.id.todd);
        }
    }

    /**
     * Exposes the three status rows and the back button as static fields; the activity attaches
     * their click handlers, and each of those handlers dismisses this dialog.
     */
    public static class StatusDialog extends Dialog
    {
        public static RelativeLayout backButton;
        public static LinearLayout successLayout,failLayout,pendingLayout;

        public StatusDialog(@NonNull Context context, int themeResId)
        {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);

            FontUtil.setDefaultFont(context,"SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }

    /**
     * Holds the input for the mobile/account filter; the activity's transfer handler reads
     * amountInput, and the mobile row's handler clears it before each show.
     */
    public static class MobileTransferDialog extends Dialog
    {

        public static TextInputEditText amountInput;
        public static Button transferButton;
        public static RelativeLayout backButton;

        public MobileTransferDialog(@NonNull Context context, int themeResId)
        {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile_transactionhistory);

            FontUtil.setDefaultFont(context,"SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            amountInput = findViewById(R.id.amount_edt);

        }
    }
}
