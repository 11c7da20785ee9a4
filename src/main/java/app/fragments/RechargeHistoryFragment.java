/*
 * Shows the user's recharge history as a paged list from the report API, with optional date-range,
 * mobile number and status filters chosen in three dialogs. Each filter change, close button or
 * pull-to-refresh resets the static pageNumber to zero, clears records and calls loadRecords;
 * scrolling to the end calls loadRecords again for the next page. A successful response appends to
 * records, rebuilds the adapter through showRecords and then advances pageNumber. loadRecords
 * reads the filter values from fields when it builds each request, and filterCount tracks how many
 * filter chips are showing.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RechargeHistoryAdapter2;
import app.api.ApiService;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getrechargereport_dto;
import com.app.mobipaisa.Dto.Response.getrechargereportres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class RechargeHistoryFragment extends Fragment {

    View rootView;
    DateDialog dateDialog;
    MobileDialog mobileDialog;
    StatusDialog statusDialog;

    TextView countText;
    /**
     * Static, so every instance of this fragment shares it. It holds the zero-based page index
     * sent with the next request and advances only after a successful response.
     */
    static int pageNumber;
    RelativeLayout backLayout;

    LinearLayoutManager layoutManager;

    /**
     * Layout manager state saved on each scroll and restored after the adapter is replaced, so
     * rebuilding the list keeps the scroll position.
     */
    Parcelable listState;
    int firstVisiblePosition, visibleItemCount, totalItemCount;
    /**
     * Accumulates records across pages; the same list object is handed to each new adapter.
     */
    List<getrechargereportres_dto.Record> records;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;

    String userId;
    String tokenNumber;
    String authKey;

    RecyclerView recyclerView;
    RelativeLayout loadingLayout;
    /**
     * Guards pagination. A scroll that starts a page load clears it, and the callback of the
     * latest call sets it again, so scrolling starts at most one request at a time.
     */
    private boolean loadMoreEnabled = true;
    /**
     * The most recently enqueued call; callbacks from older calls compare against it and are
     * dropped.
     */
    private Call<getrechargereportres_dto> currentCall;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Shown in countText; each filter submit adds one and each close button removes one.
     */
    int filterCount = 0;

    RelativeLayout dateCloseLayout;
    RelativeLayout statusCloseLayout;
    RelativeLayout mobileCloseLayout;

    TextView dateText;
    TextView mobileText;
    TextView statusText;

    LinearLayout dateLayout;
    LinearLayout statusLayout;
    LinearLayout mobileLayout;

    RelativeLayout dateTextLayout;
    RelativeLayout statusTextLayout;
    RelativeLayout mobileTextLayout;

    /**
     * Short day-month labels returned by the format methods; null means that end is not picked
     * yet, which blocks the date dialog's submit.
     */
    String fromDate;
    String toDate;

    /**
     * Longer display forms written by the format methods and shown in the date dialog.
     */
    String fromDisplay;
    String toDisplay;

    /**
     * Filter values sent in every request; the empty string is the cleared state.
     */
    String mobileNumber = "";
    String statusFilter = "";
    /**
     * Dates in dd-MM-yyyy form for the request, set by the format methods.
     */
    String fromApiDate = "";
    String toApiDate = "";

    /**
     * Set by pull-to-refresh and cleared by the next response of the current call.
     */
    Boolean isRefreshing = false;

    public LinearLayout toolbarLayout;

    public RechargeHistoryFragment() {

        // Created here, so records is not null and the null checks before clear() pass.
        records = new ArrayList<>();
    }


    /**
     * Each dialog's constructor stores its views in static fields. The fragment and the date
     * listeners reach the latest dialog's views through the class name rather than through the
     * instance.
     */
    public static class DateDialog extends Dialog{

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button submitButton;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            fromLayout = this.findViewById(R.id.from);
            toLayout = this.findViewById(R.id.todate);
            submitButton = this.findViewById(R.id.transferBtn);
            fromDateText = this.findViewById(R.id.fromdd);
            toDateText = this.findViewById(R.id.todd);
        }
    }

    public static class MobileDialog extends Dialog{

        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText amountInput;

        public MobileDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            submitButton = this.findViewById(R.id.transferBtn);
            amountInput = this.findViewById(R.id.amount_edt);
        }
    }

    public static class StatusDialog extends Dialog{

        public static RelativeLayout backLayout;
        public static LinearLayout successLayout;
        public static LinearLayout failLayout;
        public static LinearLayout pendingLayout;

        public StatusDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            successLayout = this.findViewById(R.id.success);
            failLayout = this.findViewById(R.id.fail);
            pendingLayout = this.findViewById(R.id.pending);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the fragment's view exists, so every view in it gets the custom fonts.
        FontUtil.overrideFonts((ViewGroup) this.getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.recharge_history,container,false);
        FontUtil.setDefaultFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs are built here so their static view fields are filled before the listeners
        // below are attached to them.
        dateDialog = new DateDialog(getActivity(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(getActivity(), R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(getActivity(), R.style.ThemeDialogCustom);

        recyclerView = rootView.findViewById(R.id.rv);
        statusCloseLayout = rootView.findViewById(R.id.close3);
        mobileCloseLayout = rootView.findViewById(R.id.close2);
        dateCloseLayout = rootView.findViewById(R.id.close1);
        statusLayout = rootView.findViewById(R.id.status_ll);
        mobileLayout = rootView.findViewById(R.id.mobile_ll);
        dateLayout = rootView.findViewById(R.id.date_ll);
        dateText = rootView.findViewById(R.id.date);
        dateTextLayout = rootView.findViewById(R.id.datetxt);
        mobileText = rootView.findViewById(R.id.mobile);
        mobileTextLayout = rootView.findViewById(R.id.mobile_txt);
        statusText = rootView.findViewById(R.id.status);
        statusTextLayout = rootView.findViewById(R.id.status_txt);
        countText = rootView.findViewById(R.id.c_count);
        backLayout = rootView.findViewById(R.id.back);
        toolbarLayout = rootView.findViewById(R.id.toolbar);

        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(filterCount));
        // Reset because pageNumber is static and may still hold a value from an earlier instance.
        pageNumber = 0;
        countText.setText(String.valueOf(filterCount));

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Any of these is null if the preference was never stored; the values are sent unchanged
        // with every request.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // On the dashboard's history screen the fragment's own toolbar is hidden.
        if (Dashboard.screenType.contentEquals("history")){
            toolbarLayout.setVisibility(View.GONE);
        }


        if (records != null) {
            records.clear();
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The first page loads only when the network is up; otherwise a snackbar appears and the
        // list stays empty until a refresh or filter change.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            loadRecords();
        } else {
            SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }


        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh drops every filter, zeroes the count and shows all three filter
                // buttons again before reloading page zero.
                isRefreshing = true;

                mobileNumber = "";
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;
                statusFilter = "";
                filterCount =0 ;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                pageNumber = 0;
                if (records != null) {
                    records.clear();
                }

                countText.setText(String.valueOf(filterCount));
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    loadingDialog.show();
                    loadRecords();
                } else {
                    SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                }
                // The swipe spinner stops at once; the loading dialog shows progress for the
                // request instead.
                swipeRefresh.setRefreshing(false);

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dialog texts are reset; fromDate and toDate keep earlier picks, so an
                // immediate submit reuses them.
                DateDialog.toDateText.setText("DD/MM/YYYY");
                DateDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared each time, so the dialog never shows a previous number.
                mobileDialog.amountInput.setText("");
                mobileDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        dateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;
                // The text is already hidden, so the count goes down by one. The list then
                // reloads from page zero with the remaining filters.
                filterCount-=1;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        mobileCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNumber = "";
                // As with the date chip, the count drops by one and the list reloads from page
                // zero with the other filters.
                filterCount-=1;
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        statusCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusFilter = "";
                filterCount-=1;
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        DateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ends must be picked. The chip then shows the two short labels in the
                // pattern Date : dd-MMM - dd-MMM.
                if (fromDate != null && toDate != null) {
                    filterCount += 1;
                    dateDialog.dismiss();
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(filterCount));
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        loadingDialog.show();
                        loadRecords();
                    } else {
                        SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                    }
                    swipeRefresh.setRefreshing(false);

                }else
                    Toast.makeText(getActivity(),"Select valid date range.",Toast.LENGTH_SHORT).show();
            }
        });

        DateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });

        MobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read into mobileNumber before validation, so an empty submit leaves
                // mobileNumber empty, the same as the cleared state.
                mobileNumber = mobileDialog.amountInput.getText().toString();
                if (mobileNumber.length() == 0)
                    Toast.makeText(getActivity(),"Enter Mobile/DTH No.",Toast.LENGTH_SHORT).show();
                else {
                    filterCount += 1;
                    mobileDialog.dismiss();
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);
                    mobileText.setText(mobileNumber);
                    countText.setText(String.valueOf(filterCount));
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        loadingDialog.show();
                        loadRecords();
                    } else {
                        SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                    }
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        MobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileDialog.dismiss();
            }
        });

        // The three status options differ only in their label. statusFilter is copied from the
        // label, so the request carries Success, Failure or Pending.
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    // Read after setText, so the request value and the chip text match.
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                } else {
                    SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                }
                swipeRefresh.setRefreshing(false);

            }
        });

        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failure");
                countText.setText(String.valueOf(filterCount));
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                } else {
                    SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                }
                swipeRefresh.setRefreshing(false);

            }
        });

        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                } else {
                    SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                }
                swipeRefresh.setRefreshing(false);
            }
        });

        StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }
        });

        // Separate calendars, so picking one end of the range does not change the other.
        final Calendar myCalendarFrom = Calendar.getInstance();
        final Calendar myCalendarTo = Calendar.getInstance();

        //DatePicker
        int currentYearFrom = myCalendarTo.get(Calendar.YEAR);
        int currentMonthFrom = myCalendarTo.get(Calendar.MONTH);
        int currentDayFrom = myCalendarTo.get(Calendar.DAY_OF_MONTH);

        int currentYearTo = myCalendarTo.get(Calendar.YEAR);
        int currentMonthTo = myCalendarTo.get(Calendar.MONTH);
        int currentDayTo = myCalendarTo.get(Calendar.DAY_OF_MONTH);

        // The click listeners keep this fragment and their calendar; their set listeners write
        // fromDate, toDate and the request dates back into this fragment's fields.
        DateDialog.fromLayout.setOnClickListener(new DateFromClickListener(this, myCalendarFrom,currentYearFrom, currentMonthFrom, currentDayFrom));

        DateDialog.toLayout.setOnClickListener(new DateToClickListener(this, myCalendarTo,currentYearTo, currentMonthTo, currentDayTo));


        // Attached after the layout manager is set, because the scroll listener reads
        // layoutManager.
        setupPagination();

        return rootView;
    }


    private void loadRecords() {

        // The request builds the DTO from the current filter fields, userId, tokenNumber and this
        // page index, and sends the auth key in an Authentication header. Retrofit runs the
        // callbacks on the main thread, so they change views directly.
        String pageNumberStr = Integer.toString(pageNumber);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getrechargereport_dto.MOBILEAPPLICATION dto = new getrechargereport_dto.MOBILEAPPLICATION(userId,fromApiDate,toApiDate,mobileNumber,statusFilter, pageNumberStr,tokenNumber);
        Call<getrechargereportres_dto> call = apiService.getRechargeReport(headers,new getrechargereport_dto(dto));
        // Recorded before enqueue so the callbacks can tell whether a newer request has replaced
        // this one.
        currentCall = call;

        call.enqueue(new Callback<getrechargereportres_dto>() {
            @Override
            public void onResponse(Call<getrechargereportres_dto> reportCall, Response<getrechargereportres_dto> response) {
                // A response to a call that a later filter change or refresh replaced is dropped,
                // so stale pages are not appended to the reset list.
                if (reportCall != currentCall) {
                    return;
                }

                // An error HTTP status may come with no body; the indicators are then hidden.
                getrechargereportres_dto reportResponse = response.body();

                if (isRefreshing){
                    isRefreshing = false;
                }

                if (reportResponse == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    loadMoreEnabled = true;
                    return;
                }

                // Only the exact strings Success and Fail get a branch; any other value just
                // re-enables paging below.
                if (reportResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the balance synchronously before the records are added.
                    prefs.edit().putString("currentBalance", reportResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // The page's records are appended and the list redrawn, and only then does
                    // pageNumber advance. For example, after pages zero and one succeed,
                    // pageNumber is 2 and the next scroll asks for page 2.
                    for (int i = 0; i < reportResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(reportResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    pageNumber = pageNumber + 1;
                } else if (reportResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String message = reportResponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        // requireActivity throws when the fragment is detached; the catch absorbs
                        // that.
                        SnackbarUtil.showMessage(Dashboard.rootLayout, message, requireActivity());
                    }catch (Exception e){
                        // the message could not be shown; ignored
                    }
                }

                loadMoreEnabled = true;

            }

            @Override
            public void onFailure(Call<getrechargereportres_dto> reportCall, Throwable t) {
                if (reportCall != currentCall) {
                    return;
                }
                // The page index is not advanced, so the next scroll requests the same page again.
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                loadMoreEnabled = true;
            }
        });
    }



    // Clears the list and loads page zero with the current filters
    private void reloadFromStart() {
        // Unlike the submit handlers, this leaves filterCount and the swipe spinner alone; callers
        // update the count themselves.
        pageNumber = 0;
        if (records != null) {
            records.clear();
        }
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            loadRecords();
        } else {
            SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }
    }

    // Loads the next page once the list is scrolled down to its end
    private void setupPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Saved on every scroll so showRecords can restore it after swapping adapters.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Only downward scrolls (positive dy) can trigger a page load.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                        if (loadMoreEnabled) {
                            // For example, 10 visible rows starting at position 40 of 50 gives 50
                            // >= 50, so the next page is requested.
                            if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                                // Cleared before the request, so further scroll events cannot
                                // start more loads until a callback sets it again.
                                loadMoreEnabled = false;

                                loadingLayout.setVisibility(View.VISIBLE);

                                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                    loadRecords();
                                } else {
                                    SnackbarUtil.showMessage(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                                }

                            }
                        }
                    }
                }
            }

        });

    }

    private void showRecords(List<getrechargereportres_dto.Record> transactionRecords) {

        // A new adapter over the whole accumulated list is set each time. Restoring listState
        // afterwards keeps the scroll position rather than jumping back to the top.
        RechargeHistoryAdapter2 rechargeHistoryAdapter = new RechargeHistoryAdapter2(getActivity(), transactionRecords);
        recyclerView.setAdapter(rechargeHistoryAdapter);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        loadingDialog.cancel();
    }

    // Stores the display and request forms of the date and returns a short label
    final String formatFromDate(Calendar calendar){

        String myFormat2 = "dd-MMM";
        String myFormat3 = "dd-MM-yyyy";

        SimpleDateFormat sdf,sdf1;
        String result;

        // From API level N the display form spells the month as an abbreviation, dd-MMM-yyyy;
        // older levels use digits, dd-MM-yyyy. Locale.US keeps month names in English whatever the
        // device language is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        else
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        fromDisplay = sdf.format(calendar.getTime());

        sdf = new SimpleDateFormat(myFormat2, Locale.US);
        sdf1 = new SimpleDateFormat(myFormat3, Locale.US);
        // The request form is always dd-MM-yyyy and the returned label is always dd-MMM, whatever
        // the API level.
        fromApiDate = sdf1.format(calendar.getTime());
        result = sdf.format(calendar.getTime());

        return result;
    }

    // Stores the display and request forms of the date and returns a short label
    final String formatToDate(Calendar calendar){

        String myFormat2 = "dd-MMM";
        String myFormat3 = "dd-MM-yyyy";

        SimpleDateFormat sdf,sdf1;
        String result;

        // Same formats as formatFromDate; the results go to toDisplay and toApiDate instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        else
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        toDisplay = sdf.format(calendar.getTime());

        sdf = new SimpleDateFormat(myFormat2, Locale.US);
        sdf1 = new SimpleDateFormat(myFormat3, Locale.US);
        toApiDate = sdf1.format(calendar.getTime());
        result = sdf.format(calendar.getTime());

        return result;
    }
}
