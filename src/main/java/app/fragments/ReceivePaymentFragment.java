/*
 * Shows a paged list of received payment requests fetched through Retrofit, with optional filters
 * by date range, mobile number and status picked in three dialogs. Each filter handler, the swipe
 * refresh and the initial setup reset pageIndex and the records list, then call fetchPayments,
 * which sends all filter fields plus the page number and appends the returned rows. A scroll
 * listener asks for the next page near the end of the list, blocked by canLoadMore until that
 * request ends. The dialogs expose their views through static fields, so they must be built before
 * onCreateView attaches listeners to those views.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PaymentRequestAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getrcvpaymentreq_dto;
import com.app.mobipaisa.Dto.Response.getrcvpaymentreqres_dto;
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

public class ReceivePaymentFragment extends Fragment {

    View rootView;

    DateDialog dateDialog;

    SharedPreferences prefs;

    RecyclerView recyclerView = null;
    /**
     * Static, so one page counter is shared by every instance of this fragment; it is the page
     * sent next and goes up by one after each successful response.
     */
    static int pageIndex;
    LinearLayoutManager layoutManager;

    LinearLayout mobileLayout, dateLayout, statusLayout;
    TextView mobileText, dateText, statusText, countText;

    /**
     * fromDate and toDate hold the short dd-MMM form shown in the date chip and are null until
     * picked; fromDateText and toDateText hold the longer text for the dialog labels.
     */
    String fromDate, toDate, fromDateText, toDateText;

    RelativeLayout backButton, clearStatusButton, clearMobileButton, clearDateButton;
    /**
     * Shown in countText; each apply handler adds one and each clear button subtracts one.
     */
    int filterCount = 0;

    RelativeLayout mobileTextLayout, dateTextLayout, statusTextLayout;

    MobileDialog mobileDialog;
    StatusDialog statusDialog;

    /**
     * Set to false by the scroll listener when it starts a page request, so further scrolling does
     * not start another; the callbacks of the current call set it back to true.
     */
    private boolean canLoadMore = true;

    /**
     * The latest request sent; callbacks for any older call are ignored, so a response from before
     * a filter change cannot append its rows to the new list.
     */
    private Call<getrcvpaymentreqres_dto> currentCall;

    RelativeLayout loadingLayout;
    LoadingDialog progressDialog;
    SwipeRefreshLayout swipeRefresh;

    /**
     * The scroll listener stores the layout manager's child count here and its first visible
     * position in visibleItemCount; their sum is compared with totalItemCount.
     */
    int firstVisibleIndex;

    int visibleItemCount, totalItemCount;
    List<getrcvpaymentreqres_dto.Record> records = new ArrayList<>();

    /**
     * Scroll position saved on every scroll and restored after showRecords sets a new adapter, so
     * the list keeps its place when a page is added.
     */
    Parcelable listState;
    Boolean isRefreshing = false;

    String userId, tokenNumber, authKey;

    /**
     * Filter values sent with every request; an empty string means the filter is off, and
     * fromApiDate and toApiDate use dd-MM-yyyy.
     */
    String mobileFilter = "";
    String statusFilter = "";
    String fromApiDate = "";
    String toApiDate = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.received_payment_req, container, false);

        FontUtil.setDefaultFont((Context) getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs are built before the listeners below, because their constructors fill the
        // static view fields those listeners are attached to.
        dateDialog = new DateDialog(getActivity(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(getActivity(), R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(getActivity(), R.style.ThemeDialogCustom);

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        recyclerView = rootView.findViewById(R.id.rv);
        clearStatusButton = rootView.findViewById(R.id.close3);
        clearMobileButton = rootView.findViewById(R.id.close2);
        clearDateButton = rootView.findViewById(R.id.close1);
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

        backButton = rootView.findViewById(R.id.back);

        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);

        // records is a field, so rows left from an earlier view of this fragment are dropped
        // before the list is filled again.
        if (records != null) {
            records.clear();
        }

        countText.setText(String.valueOf(filterCount));

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops every filter, shows the three filter buttons again instead
                // of the chips, and reloads from page 0.
                isRefreshing = true;

                mobileFilter = "";
                statusFilter = "";
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;

                filterCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                pageIndex = 0;

                if(records != null){
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isConnected(getActivity())) {
                    progressDialog.show();

                    fetchPayments();
                } else {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                }

                // The swipe spinner stops right away; progressDialog shows progress until the
                // callbacks cancel it.
                swipeRefresh.setRefreshing(false);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The labels are reset, but fromDate and toDate keep their values until the filter
                // is cleared, so Apply can still go through without picking new dates.
                DateDialog.toDateLabel.setText("DD/MM/YYYY");
                DateDialog.fromDateLabel.setText("DD/MM/YYYY");

                dateDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileDialog.mobileInput.setText("");

                mobileDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        clearDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing a filter only resets its state and the count; no request is sent, so
                // the rows on screen stay until the next fetch.
                fromApiDate = "";
                toApiDate = "";
                fromDate = null;
                toDate = null;

                filterCount -= 1;

                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));

            }
        });

        clearMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFilter = "";

                filterCount -= 1;

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));

            }
        });

        clearStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusFilter = "";

                filterCount -= 1;

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));

            }
        });

        DateDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates must be set by the pickers or kept from an earlier apply; fromApiDate
                // and toApiDate were already filled by formatFromDate and formatToDate.
                if (fromDate != null && toDate != null) {
                    filterCount += 1;
                    dateDialog.dismiss();

                    pageIndex = 0;

                    if(records != null){
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    // Example: picking the 5th and the 12th of March shows "Date : 05-Mar -
                    // 12-Mar".
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(filterCount));

                    if (NetworkUtils.isConnected(getActivity())) {
                        progressDialog.show();

                        fetchPayments();
                    } else {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                    }

                    swipeRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(getActivity(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });

        MobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty text is taken as the mobile filter; only an empty field is
                // rejected and keeps the dialog open.
                mobileFilter = MobileDialog.mobileInput.getText().toString();

                if (mobileFilter.length() == 0) {
                    Toast.makeText(getActivity(), "Enter Mobile No.", Toast.LENGTH_SHORT).show();
                } else {

                    filterCount += 1;
                    mobileDialog.dismiss();

                    pageIndex = 0;

                    if(records != null){
                        records.clear();
                    }

                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);

                    mobileText.setText(mobileFilter);
                    countText.setText(String.valueOf(filterCount));

                    if (NetworkUtils.isConnected(getActivity())) {
                        progressDialog.show();

                        fetchPayments();
                    } else {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                    }

                    swipeRefresh.setRefreshing(false);
                }

            }
        });

        MobileDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileDialog.dismiss();
            }
        });

        // The three status options differ only in the label text, which is copied into
        // statusFilter and sent as is: Approved, Rejected or Pending.
        StatusDialog.submitButtonSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount += 1;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Approved");
                countText.setText(String.valueOf(filterCount));

                // Here, unlike the date and mobile handlers, pageIndex, the list and statusFilter
                // change only when online; offline the chip shows the new status while
                // statusFilter keeps its old value.
                if (NetworkUtils.isConnected(getActivity())) {

                    pageIndex = 0;

                    if(records != null){
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();

                    fetchPayments();
                } else {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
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

                statusText.setText("Rejected");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isConnected(getActivity())) {

                    pageIndex = 0;

                    if(records != null){
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();

                    fetchPayments();
                } else {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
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

                if (NetworkUtils.isConnected(getActivity())) {

                    pageIndex = 0;

                    if(records != null){
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();

                    fetchPayments();
                } else {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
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

        // Both pickers open on today's date, read from calendarTo when the view is created; each
        // picker writes into its own calendar.
        final Calendar calendarFrom = Calendar.getInstance();
        final Calendar calendarTo = Calendar.getInstance();
        int fyear = calendarTo.get(Calendar.YEAR);
        int fmonth = calendarTo.get(Calendar.MONTH);
        int fday = calendarTo.get(Calendar.DAY_OF_MONTH);

        int tyear = calendarTo.get(Calendar.YEAR);
        int tmonth = calendarTo.get(Calendar.MONTH);
        int tday = calendarTo.get(Calendar.DAY_OF_MONTH);

        DateDialog.fromDateLayout.setOnClickListener(new FromDateClickListener5(this, calendarFrom, fyear, fmonth, fday));

        DateDialog.toDateLayout.setOnClickListener(new ToDateClickListener5(this, calendarTo, tyear, tmonth, tday));

        pageIndex = 0;

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Session values saved in the Mypreference file; getString returns null for a missing key.
        authKey = prefs.getString("authoKey", null);

        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        if (records != null) {
            records.clear();
        }

        if (NetworkUtils.isConnected(getActivity())) {
            progressDialog.show();

            fetchPayments();
        } else {
            SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }

        // Attached after the first request, so only later pages come from scrolling.
        attachScrollListener();

        return rootView;
    }

    /**
     * Sends one page request with the current filters and pageIndex; the response appends rows to
     * records and advances pageIndex, so callers start a new result set by resetting pageIndex and
     * clearing records first.
     */
    private void fetchPayments() {
        // The page goes as a decimal string, e.g. "0" for the first page and "1" after one
        // successful response.
        String page = Integer.toString(pageIndex);

        ApiService fundOrderReceivedHistory = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        HashMap<String, String> headers = new HashMap<String, String>();
        // The stored auth key goes in the Authentication header; user id, token, filters and page
        // go in the body.
        headers.put("Authentication", authKey);
        Call<getrcvpaymentreqres_dto> fundOrderReceivedHistoryCall = fundOrderReceivedHistory.fundOrderReceivedHistory(headers, new getrcvpaymentreq_dto(
                new getrcvpaymentreq_dto.MOBILEAPPLICATION(userId, fromApiDate, toApiDate, mobileFilter, statusFilter, page,
                        tokenNumber)));
        currentCall = fundOrderReceivedHistoryCall;
        fundOrderReceivedHistoryCall.enqueue(new Callback<getrcvpaymentreqres_dto>() {
            @Override
            public void onResponse(Call<getrcvpaymentreqres_dto> call, Response<getrcvpaymentreqres_dto> response) {
                // Reference comparison works because currentCall holds the exact Call object that
                // was enqueued last.
                if (call != currentCall) {
                    return;
                }
                // An error response with no body only hides the loading views.
                getrcvpaymentreqres_dto responseDTO = response.body();
                if (responseDTO == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }

                // Response text other than Success or Fail falls through both branches and only
                // sets canLoadMore back to true.
                if (responseDTO.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // The balance returned with each page is saved under currentBalance with
                    // commit, which writes synchronously.
                    prefs.edit().putString("currentBalance", String.valueOf(responseDTO.getMOBILEAPPLICATION().getCurrentBalance().toString())).commit();

                    // Rows are appended, not replaced, so pages pile up in records; an empty page
                    // adds nothing but pageIndex still goes up by one.
                    for (int i = 0; i < responseDTO.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(responseDTO.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // showRecords also cancels the progress dialog and hides the bottom loading
                    // view on this path.
                    showRecords(records);

                    pageIndex++;
                } else if (responseDTO.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String errorStr = responseDTO.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, errorStr, getActivity());
                }

                // canLoadMore is set back to true once the request has finished.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getrcvpaymentreqres_dto> call, Throwable t) {
                if (call != currentCall) {
                    return;
                }
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before the checks on every scroll event, so showRecords restores the
                // latest position.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();

                // Only downward scrolls while online can start a load.
                if (NetworkUtils.isConnected(getActivity()) && dy > 0) {

                    firstVisibleIndex = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached
                    if (canLoadMore && (firstVisibleIndex + visibleItemCount) >= totalItemCount) {
                        canLoadMore = false;
                        loadingLayout.setVisibility(View.VISIBLE);

                        if (NetworkUtils.isConnected(getActivity())) {
                            fetchPayments();
                        } else {
                            SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * A new adapter is set for each page, so the RecyclerView gets the full list again rather than
     * being told about inserted rows.
     */
    private void showRecords(List<getrcvpaymentreqres_dto.Record> records) {

        PaymentRequestAdapter adapter = new PaymentRequestAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);

        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);

        // Restoring listState keeps the scroll position across the adapter swap; before any scroll
        // it is still null.
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    /**
     * Derives three forms of one date: fromDateText for the dialog label, fromApiDate for the
     * request, and the returned dd-MMM form that the caller stores in fromDate. Example: the 5th
     * of March gives 05-Mar-yyyy on API 24 and up (05-03-yyyy below), 05-03-yyyy for the API and
     * 05-Mar returned. Locale.US keeps month abbreviations in English whatever the device locale.
     */
    final String formatFromDate(Calendar calendar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            fromDateText = sdf.format(calendar.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDateText = sdf.format(calendar.getTime());
        }

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromApiDate = sdf.format(calendar.getTime());

        return sdfDate.format(calendar.getTime());
    }

    /**
     * Same steps as formatFromDate for the end date, filling toDateText and toApiDate and
     * returning the dd-MMM form for toDate.
     */
    final String formatToDate(Calendar calendar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            toDateText = sdf.format(calendar.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDateText = sdf.format(calendar.getTime());
        }

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toApiDate = sdf.format(calendar.getTime());

        return sdfDate.format(calendar.getTime());
    }

    /**
     * Its views are static, so each new DateDialog replaces them, and the fragment and the date
     * set listeners reach the latest dialog's views through the class rather than an instance.
     */
    public static class DateDialog extends Dialog {

        public static RelativeLayout backButton;
        public static LinearLayout fromDateLayout, toDateLayout;
        public static Button applyButton;
        public static TextView fromDateLabel, toDateLabel;

        public DateDialog(Context context, int theme) {
            super(context, theme);

            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            fromDateLayout = findViewById(R.id.from);
            toDateLayout = findViewById(R.id.todate);
            applyButton = findViewById(R.id.transferBtn);
            fromDateLabel = findViewById(R.id.fromdd);
            toDateLabel = findViewById(R.id.todd);
        }
    }

    /**
     * Static views as in DateDialog; the fragment reads mobileInput to get the filter and clears
     * it before each show.
     */
    public static class MobileDialog extends Dialog {

        public static RelativeLayout backButton;
        public static Button submitButton;
        public static TextInputEditText mobileInput;

        public MobileDialog(Context context, int theme) {
            super(context, theme);

            setContentView(R.layout.dialog_rcvd_pymnt_mobile);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            mobileInput = findViewById(R.id.amount_edt);
        }
    }

    /**
     * Static views as in DateDialog; each of the three option layouts applies one status value.
     */
    public static class StatusDialog extends Dialog {

        public static RelativeLayout backButton;
        public static LinearLayout submitButtonSuccess, failLayout, pendingLayout;

        public StatusDialog(Context context, int theme) {
            super(context, theme);

            setContentView(R.layout.dialog_status_rcvdpayment);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            submitButtonSuccess = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }

}
