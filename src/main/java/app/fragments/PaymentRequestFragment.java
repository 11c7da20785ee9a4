/*
 * Shows the user's payment requests as a paged list with optional status and date-range filters,
 * loading each page from the server. onCreateView wires the views, dialogs and listeners, then
 * requests page 0. Each filter choice, clear or pull-to-refresh resets pageIndex, empties records
 * and calls fetchPaymentRequests again, while scrolling to the end asks for the next page. The
 * response callback appends rows, rebuilds the shared lookup lists and advances pageIndex. The
 * date pickers hand dates back through formatFromDate and formatToDate, which fill the API and
 * display fields read later.
 */
package app.fragments;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getpaymentreq_dto;
import com.app.mobipaisa.Dto.Response.getpaymentreqres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.PaymentRequestAdapter2;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class PaymentRequestFragment extends Fragment {

    //General Data
    public static List<PaymentModeItem> paymentModes=new ArrayList<>();
    /**
     * Like paymentModes, this list is rebuilt from every Success or Fail response. It is static,
     * so it outlives this fragment instance and can be read without a reference to it.
     */
    public static List<BankItem> banks=new ArrayList<>();
    /**
     * accountNumbers, accountRecordIds and accountBankIds are filled from the same response list
     * in the same order, so one index refers to the same account in all three. Each is created on
     * the first Success or Fail response if it is still null.
     */
    public static List<String> accountNumbers;
    public static List<String> accountRecordIds;
    public static List<String> accountBankIds;

    View rootView;

    RecyclerView recyclerView;
    RelativeLayout backButton;
    FloatingActionButton fab;
    RelativeLayout loadingLayout;
    SwipeRefreshLayout swipeRefresh;
    Dashboard dashboard;
    LoadingDialog loadingDialog;

    /**
     * The auth key, user id and token are read once in onCreateView from the "Mypreference" store
     * and sent unchanged with every request. Each is null if it was never stored.
     */
    SharedPreferences preferences;
    String authKey;
    String userId;
    String tokenNumber;


    //Filter Data
    LinearLayout statusLayout;
    LinearLayout dateLayout;
    RelativeLayout dateFilterLayout;
    RelativeLayout statusFilterLayout;
    RelativeLayout dateClearButton;
    RelativeLayout statusClearButton;
    TextView dateText;
    TextView statusText;
    TextView countText;
    /**
     * Number of active filters shown in countText. Each status or date selection adds one, each
     * clear button subtracts one, and a refresh sets it back to 0.
     */
    int filterCount=0;

    //For Date Filter
    String fromDate;
    /**
     * fromDate and toDate hold the short "dd-MMM" text returned by the format methods. The submit
     * button needs both to be non-null, and neither clearing the date filter nor refreshing resets
     * them.
     */
    String toDate;
    /**
     * The longer display forms written by the format methods and shown in the dialog's date
     * fields.
     */
    String fromDisplayDate;
    String toDisplayDate;
    /**
     * Its views are static, so each new instance overwrites them and the last-built dialog's views
     * are reached through the class. onCreateView attaches listeners to them right after building
     * the dialog.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static LinearLayout fromLayout;
        public static LinearLayout toDateLayout;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateRangeDialog(Context context,int themeId) {
            super(context,themeId);

            setContentView(R.layout.dialog_date);

            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout=(RelativeLayout)findViewById(R.id.back);
            fromLayout=(LinearLayout)findViewById(R.id.from);
            toDateLayout=(LinearLayout)findViewById(R.id.todate);
            submitButton=(Button)findViewById(R.id.transferBtn);
            fromDateText=(TextView)findViewById(R.id.fromdd);
            toDateText=(TextView)findViewById(R.id.todd);
        }
    }
    /**
     * Built in onCreateView. Each opening resets both date fields to placeholder text.
     */
    DateRangeDialog fromDialog;

    //For Status Filter
    public static class PaymentStatusDialog extends Dialog {
        /**
         * As in DateRangeDialog, these views are static and refer to the most recently built
         * status dialog. The success, fail and pending rows map to the "Accepted", "Rejected" and
         * "Pending" filters.
         */
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout;
        public static LinearLayout failLayout;
        public static LinearLayout pendingLayout;
        public PaymentStatusDialog(Context context, int themeId) {
            super(context, themeId);

            setContentView(R.layout.dialog_status_rcvdpayment);

            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout=(RelativeLayout)findViewById(R.id.back);
            successLayout=(LinearLayout)findViewById(R.id.success);
            failLayout=(LinearLayout)findViewById(R.id.fail);
            pendingLayout=(LinearLayout)findViewById(R.id.pending);
        }
    }
    PaymentStatusDialog statusDialog;

    //Pagination Data
    LinearLayoutManager layoutManager;
    /**
     * False while a scroll-triggered page request is in flight, so repeated scroll events do not
     * send the same page twice. Every outcome of fetchPaymentRequests sets it back to true.
     */
    private boolean canLoadMore=true;

    /**
     * Scratch values from the last downward scroll, used only by the end-of-list check in
     * setupPagination.
     */
    int firstVisibleItem,visibleItemCount,itemCount;
    /**
     * Set by pull-to-refresh and cleared by the next response that has a body.
     */
    Boolean refreshing=false;

    //Api Data
    String statusFilter="";
    /**
     * Filter values sent with each request, where an empty string means no filter. statusFilter
     * holds the chosen status label, and the two dates hold the "dd-MM-yyyy" forms written by the
     * format methods.
     */
    String fromApiDate="";
    String toApiDate="";
    /**
     * Gathers every page loaded since the last reset. After each Success page the adapter is
     * rebuilt over this whole list.
     */
    List<getpaymentreqres_dto.Record> records=new ArrayList<>() ;
    /**
     * The next page to request. It is static, so all instances share it. It is reset to 0 in
     * onCreateView and by every filter or refresh reset, and is advanced only after a Success
     * response.
     */
    static int pageIndex=0;

    /**
     * Layout manager state saved on each scroll and restored after the adapter is replaced, so the
     * list keeps its place when a new page arrives.
     */
    Parcelable recyclerState;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getView() is still null at this stage, so the font is applied in onCreateView.

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.send_payment_req, container, false);

        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Both dialogs are built before any listener is wired, since their constructors set the
        // static views that the listeners below attach to.
        fromDialog=new DateRangeDialog(getContext(),R.style.ThemeDialogCustom);
        statusDialog=new PaymentStatusDialog(getContext(),R.style.ThemeDialogCustom);
        recyclerView =rootView.findViewById(R.id.rv);
        dateClearButton=(RelativeLayout)rootView.findViewById(R.id.close1);
        statusClearButton=(RelativeLayout)rootView.findViewById(R.id.close3);
        statusLayout=(LinearLayout)rootView.findViewById(R.id.status_ll);
        dateLayout=(LinearLayout)rootView.findViewById(R.id.date_ll);
        dateText=(TextView)rootView.findViewById(R.id.date);
        dateFilterLayout=(RelativeLayout)rootView.findViewById(R.id.datetxt);
        statusText=(TextView)rootView.findViewById(R.id.status);
        statusFilterLayout=(RelativeLayout)rootView.findViewById(R.id.status_txt);
        countText=(TextView)rootView.findViewById(R.id.c_count);
        backButton=(RelativeLayout)rootView.findViewById(R.id.back);
        fab =(FloatingActionButton)rootView.findViewById(R.id.fab);
        loadingLayout=(RelativeLayout)rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh=(SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // The cast requires the host activity to be a Dashboard. The fab uses it to open
        // AddRequestFragment.
        dashboard=(Dashboard)getActivity();

        countText.setText(String.valueOf(filterCount));
        // Reset because the static index can still hold a later page from an earlier instance of
        // this fragment.
        pageIndex=0;
        loadingDialog =new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey =preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);

        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        // Cleared so that rebuilding the view does not append page 0 to rows kept from before.
        if(records!=null)
            records.clear();

        // The loading dialog is shown only when a request is actually sent. When offline, only a
        // snackbar appears and the list stays empty.
        if(NetworkUtils.isNetworkAvailable(getContext()))
        {
            loadingDialog.show();
            fetchPaymentRequests();
        }

        else
            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh drops both filters, restores the unfiltered pick buttons and reloads
        // from page 0, so the server receives empty filter strings.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing=true;

                toApiDate="";
                fromApiDate="";
                statusFilter="";
                filterCount=0;

                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                pageIndex=0;

                if(records!=null)
                    records.clear();

                countText.setText(String.valueOf(filterCount));

                if(NetworkUtils.isNetworkAvailable(getContext()))
                {
                    loadingDialog.show();
                    fetchPaymentRequests();
                }

                else
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                // The refresh spinner stops at once, and the loading dialog covers the wait
                // instead.
                swipeRefresh.setRefreshing(false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });



        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.replaceFragmentWithAnimationToBackStack(new AddRequestFragment());
            }
        });

        // Only the visible date fields are reset here. fromDate and toDate keep their last picked
        // values.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                fromDialog.toDateText.setText("DD/MM/YYYY");
                fromDialog.fromDateText.setText("DD/MM/YYYY");

                fromDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.show();
            }
        });

        // Clearing empties only the two API dates, swaps the date chip back to the pick button and
        // reloads the list without a date filter.
        dateClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toApiDate="";
                fromApiDate="";
                filterCount--;
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));

                reloadFromStart();
            }
        });

        statusClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter="";
                filterCount--;
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));

                reloadFromStart();
            }
        });


        // The API dates were already stored by the format methods when each date was picked, so
        // this handler only updates the chip and count and then reloads from page 0.
        fromDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromDate!=null && toDate!=null)
                {


                    filterCount++;
                    fromDialog.dismiss();
                    pageIndex=0;

                    if(records!=null)
                        records.clear();

                    dateLayout.setVisibility(View.GONE);
                    dateFilterLayout.setVisibility(View.VISIBLE);
                    // For example, with fromDate "05-Mar" and toDate "12-Mar" the chip reads "Date
                    // : 05-Mar - 12-Mar".
                    dateText.setText("Date : "+fromDate+" - "+toDate);
                    countText.setText(String.valueOf(filterCount));

                    if(NetworkUtils.isNetworkAvailable(getContext()))
                    {
                        loadingDialog.show();
                        fetchPaymentRequests();
                    }

                    else
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                    swipeRefresh.setRefreshing(false);



                }

                else
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
            }
        });

        // Closing the dialog this way changes no filter and sends no request.
        fromDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDialog.dismiss();
            }
        });

        // Each status choice writes its label into statusText and then sends that same text as
        // statusFilter, so the label is also the API value, such as "Accepted" for this row.
        statusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Accepted");
                countText.setText(String.valueOf(filterCount));

                if(NetworkUtils.isNetworkAvailable(getContext()))
                {
                    pageIndex=0;

                    if(records!=null)
                        records.clear();

                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchPaymentRequests();
                }

                else
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                swipeRefresh.setRefreshing(false);

            }
        });

        // Same flow as the success row, using "Rejected".
        statusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Rejected");
                countText.setText(String.valueOf(filterCount));

                if(NetworkUtils.isNetworkAvailable(getContext()))
                {
                    pageIndex=0;

                    if(records!=null)
                        records.clear();

                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchPaymentRequests();
                }

                else
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                swipeRefresh.setRefreshing(false);
            }
        });

        // Same flow as the success row, using "Pending".
        statusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));

                if(NetworkUtils.isNetworkAvailable(getContext()))
                {
                    pageIndex=0;

                    if(records!=null)
                        records.clear();

                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchPaymentRequests();
                }

                else
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                swipeRefresh.setRefreshing(false);
            }
        });

        statusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        // c and c2 are separate calendars, so the from and to pickers keep their own picked dates.
        // Both pickers open at today's date, which is read from c2.
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        final int year=c2.get(Calendar.YEAR);
        final int month=c2.get(Calendar.MONTH);
        final int day=c2.get(Calendar.DAY_OF_MONTH);

        final int year2=c2.get(Calendar.YEAR);
        final int month2=c2.get(Calendar.MONTH);
        final int day2=c2.get(Calendar.DAY_OF_MONTH);
        // Listeners are set through the static views of the DateRangeDialog built above.
        DateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener4(this,c,year,month,day));
        DateRangeDialog.toDateLayout.setOnClickListener(new ToDateClickListener4(this,c2,year2,month2,day2));

        setupPagination();
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    // Starts the list again from page 0, as clearing a filter needs.
    private void reloadFromStart()
    {
        // Unlike the filter handlers, this resets the page index and the list only when online, so
        // clearing a filter while offline keeps the current rows.
        if(NetworkUtils.isNetworkAvailable(getContext()))
        {
            pageIndex=0;

            if(records!=null)
                records.clear();

            loadingDialog.show();
            fetchPaymentRequests();
        }

        else
            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());
    }

    private void fetchPaymentRequests()
    {
        // The page number is sent as a decimal string, so pageIndex 2 is sent as "2".
        String pageIndexStr=Integer.toString(pageIndex);

        HashMap<String,String> headerMap=new HashMap<>();
        // The stored auth key is sent in the "Authentication" header.
        headerMap.put("Authentication",authKey);

        ApiService service= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // The filter fields and pageIndex are read when this line runs, so every caller sets them
        // before calling this method.
        getpaymentreq_dto.MOBILEAPPLICATION data2=new getpaymentreq_dto.MOBILEAPPLICATION(userId,fromApiDate,toApiDate,statusFilter,pageIndexStr,tokenNumber);

        Call<getpaymentreqres_dto> call=service.fundOrderHistory(headerMap,new getpaymentreq_dto(data2));

        // Retrofit on Android runs these callbacks on the main thread, which is why they update
        // views directly.
        call.enqueue(new Callback<getpaymentreqres_dto>() {
            @Override
            public void onResponse(Call<getpaymentreqres_dto> call, Response<getpaymentreqres_dto> response) {

                // A missing body, as after a non-2xx or empty reply, is handled like a network
                // failure.
                getpaymentreqres_dto data=response.body();
                if(data==null)
                {
                    // canLoadMore is reset so a later scroll can request the same page again.
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore=true;
                    return;
                }

                if(refreshing)
                    refreshing=false;

                // Only the exact texts "Success" and "Fail" are handled. Any other reply changes
                // nothing except canLoadMore.
                if(data.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // The balance from each Success page is saved with commit(), which writes
                    // synchronously.
                    preferences.edit().putString("currentBalance",data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // The lookup lists are emptied and rebuilt on every page, so they reflect the
                    // latest response instead of growing.
                    if(paymentModes!=null)
                        paymentModes.clear();

                    for(int i=0;i<data.getMOBILEAPPLICATION().getPaymentMode().size();i++)
                        paymentModes.add(new PaymentModeItem(data.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(),data.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));

                    if(banks!=null)
                        banks.clear();

                    for(int i=0;i<data.getMOBILEAPPLICATION().getBanks().size();i++)
                        banks.add(new BankItem(data.getMOBILEAPPLICATION().getBanks().get(i).getBankId(),data.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));

                    // Created on the first response, then cleared and refilled on later ones.
                    if(accountNumbers==null)
                        accountNumbers=new ArrayList<>();

                    else
                        accountNumbers.clear();

                    for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                        accountNumbers.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());

                    if(accountRecordIds==null)
                        accountRecordIds=new ArrayList<>();

                    else
                        accountRecordIds.clear();

                    for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                        accountRecordIds.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());

                    if(accountBankIds==null)
                        accountBankIds=new ArrayList<>();

                    else
                        accountBankIds.clear();

                    for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                        accountBankIds.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());

                    // Page rows are appended, not replaced, so records holds every page loaded so
                    // far.
                    for(int i=0;i<data.getMOBILEAPPLICATION().getRecord().size();i++)
                        records.add(data.getMOBILEAPPLICATION().getRecord().get(i));

                    // showRecords rebuilds the adapter over the full list and hides both loading
                    // indicators.
                    showRecords(records);

                    // Advanced only here, so after a Fail, an empty body or a network error the
                    // next scroll asks for the same page again.
                    pageIndex++;
                }

                else if(data.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // Fail rebuilds the lookup lists as Success does, but checks each source list
                    // for null first. It adds no rows and leaves pageIndex unchanged.
                    if(paymentModes!=null)
                        paymentModes.clear();

                    if(data.getMOBILEAPPLICATION().getPaymentMode()!=null)
                        for(int i=0;i<data.getMOBILEAPPLICATION().getPaymentMode().size();i++)
                            paymentModes.add(new PaymentModeItem(data.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(),data.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));

                    if(banks!=null)
                        banks.clear();

                    if(data.getMOBILEAPPLICATION().getBanks()!=null)
                        for(int i=0;i<data.getMOBILEAPPLICATION().getBanks().size();i++)
                            banks.add(new BankItem(data.getMOBILEAPPLICATION().getBanks().get(i).getBankId(),data.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));

                    if(accountNumbers==null)
                        accountNumbers=new ArrayList<>();

                    else
                        accountNumbers.clear();

                    if(data.getMOBILEAPPLICATION().getAccountNumbers()!=null)
                        for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                            accountNumbers.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());

                    if(accountRecordIds==null)
                        accountRecordIds=new ArrayList<>();

                    else
                        accountRecordIds.clear();

                    if(data.getMOBILEAPPLICATION().getAccountNumbers()!=null)
                        for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                            accountRecordIds.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());

                    if(accountBankIds==null)
                        accountBankIds=new ArrayList<>();

                    else
                        accountBankIds.clear();

                    if(data.getMOBILEAPPLICATION().getAccountNumbers()!=null)
                        for(int i=0;i<data.getMOBILEAPPLICATION().getAccountNumbers().size();i++)
                            accountBankIds.add(data.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());


                    // showRecords is not called here, so the loading indicators are hidden
                    // directly and any existing adapter is told to redraw.
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    if(recyclerView.getAdapter()!=null)
                        recyclerView.getAdapter().notifyDataSetChanged();
                    String msg=data.getMOBILEAPPLICATION().getMessage();

                    // Any exception from showing the server message is ignored, so the rest of the
                    // callback still runs.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, msg, getActivity());
                    }

                    catch (Exception e)
                    {

                    }
                }

                // Reset after both Success and Fail, and any other response text; onFailure also
                // resets it, so after a network error the same page is requested again on scroll.
                canLoadMore=true;
            }

            @Override
            public void onFailure(Call<getpaymentreqres_dto> call, Throwable t) {

                // A network error only hides the indicators and re-enables paging, leaving
                // records, pageIndex and the lookup lists as they were.
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore=true;

            }
        });

    }

    /**
     * toString returns only the bank name, which is the text any view that shows the item through
     * toString will display.
     */
    class BankItem
    {
        String bankId;
        String bankName;

        public BankItem(String bankId, String bankName) {
            this.bankId = bankId;
            this.bankName = bankName;
        }

        @Override
        public String toString() {
            return bankName;
        }
    }

    /**
     * toString returns only the mode name, so a view that shows the item as text displays that
     * name.
     */
    class PaymentModeItem
    {
        String modeId;
        String modeName;

        public PaymentModeItem(String modeId, String modeName) {
            this.modeId = modeId;
            this.modeName = modeName;
        }

        @Override
        public String toString() {
            return modeName;
        }
    }

    /**
     * Adds a scroll listener that saves the list position on every scroll. On downward scrolls
     * while online, it requests the next page once the last row comes into view.
     */
    private void setupPagination()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before the network check, so the position is kept even while offline.
                recyclerState =recyclerView.getLayoutManager().onSaveInstanceState();

                if (!NetworkUtils.isNetworkAvailable(getContext()))
                    return;

                // Upward and sideways scrolls never start a load.
                if(dy>0)
                {
                    // For example, 5 visible rows starting at position 15 of 20 gives 15+5 >= 20,
                    // so a load starts.
                    visibleItemCount=layoutManager.getChildCount();
                    itemCount=layoutManager.getItemCount();
                    firstVisibleItem=layoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached
                    if(canLoadMore && visibleItemCount+firstVisibleItem>=itemCount)
                    {
                        // Cleared before the request so further scroll events wait until the
                        // callback sets it back.
                        canLoadMore=false;

                        loadingLayout.setVisibility(View.VISIBLE);

                        // If this second check fails, canLoadMore stays false and the footer stays
                        // visible, since no callback will reset them.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            fetchPaymentRequests();
                        }
                        else
                            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection",getActivity());

                    }
                }
            }
        });
    }

    /**
     * A new adapter is built over the whole list each time. Replacing the adapter loses the scroll
     * position, so the state saved in onScrolled is restored afterwards.
     */
    private void showRecords(List<getpaymentreqres_dto.Record> records)
    {
        PaymentRequestAdapter2 adapter =new PaymentRequestAdapter2(getContext(),records);
        recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);

    }

    /**
     * Builds three forms of the picked end date. toDisplayDate is "dd-MMM-yyyy" on API level 24
     * and above and "dd-MM-yyyy" below it. toApiDate is always "dd-MM-yyyy" for the request. The
     * returned "dd-MMM" short form, such as "05-Mar", is used for the chip. Locale.US keeps month
     * names in English whatever the device language.
     */
    final String formatToDate(Calendar c)
    {
        SimpleDateFormat dateFormat2;

        if(Build.VERSION.SDK_INT>=24)
            dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        else
            dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        toDisplayDate=dateFormat2.format(c.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM",Locale.US);

        SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        toApiDate=dateFormat3.format(c.getTime());

        return dateFormat.format(c.getTime());
    }

    /**
     * Does for the start date what formatToDate does for the end date, writing fromDisplayDate and
     * fromApiDate. Callers must read those fields only after this method returns.
     */
    final String formatFromDate(Calendar c)
    {
        SimpleDateFormat dateFormat2 = null;

        if(Build.VERSION.SDK_INT>=24)
            dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        else
            dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        fromDisplayDate = dateFormat2.format(c.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM",Locale.US);

        SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        fromApiDate=dateFormat3.format(c.getTime());

        return dateFormat.format(c.getTime());
    }
}
