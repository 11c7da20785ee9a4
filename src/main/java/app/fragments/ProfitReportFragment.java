/*
 * Shows a profit report for a date range. On creation it loads today's report, and a floating
 * button opens a range dialog whose pickers update the static fromDate and toDate before apply
 * fetches again. fetchProfitReport posts the user id, token, both dates and a fixed report type
 * with the stored auth key, then fills the profit totals and passes the records to showRecords.
 * The last response is kept in profitResponse so the list can be rebound when the fragment becomes
 * visible. The dialog's widgets are static fields set by its constructor, so the dialog must be
 * built before listeners are attached to them.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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

import app.adapter.ProfitListAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Profit_report;
import com.app.mobipaisa.Dto.Request.get_profitreport_dto;
import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitReportFragment extends Fragment {
    View rootView;
    /**
     * Static and shared by every instance; showRecords sets the adapter on whichever view the
     * latest onCreateView found.
     */
    public static RecyclerView recordList;
    RelativeLayout backLayout,creditLayout,debitLayout;
    TextView creditTv,debitTv,myProfitText,downlineProfitText;
    FloatingActionButton filterFab;
    ProfitReportFragment.DateRangeDialog dateDialog;
    /**
     * fromDate and toDate hold the dd-MM-yyyy strings sent in the request. They start empty and
     * are overwritten by formatFromDate, formatToDate and the date-set listeners.
     */
    public static String fromDate="";
    public static String toDate="";
    /**
     * Display text for the dialog's from field; FromDateSetListener reads it right after calling
     * formatFromDate.
     */
    String fromDateLabel;
    String toDateLabel;
    LinearLayoutManager layoutManager;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authKey;
    String userId;
    String tokenNumber;
    /**
     * Last successful response body, kept so setUserVisibleHint can rebind records without a new
     * request.
     */
    get_profitreportres_dto profitResponse;

    // Stores the display label and returns the date used in the request.
    final String formatFromDate(Calendar calendar)
    {
        // Only the label depends on API level. For the 5th of March it reads 05-Mar plus the
        // four-digit year on API 24 and up and 05-03 plus the year below that, while the request
        // value is always 05-03-year.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            fromDateLabel = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        else
            fromDateLabel = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        new SimpleDateFormat("dd-MMM", Locale.US);
        // The static fromDate is assigned here as well, so callers that store the return value
        // just reassign the same string.
        fromDate=new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return fromDate;
    }

    // Stores the display label and returns the date used in the request.
    final String formatToDate(Calendar calendar)
    {
        // The label format switches on API level exactly as in formatFromDate.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            toDateLabel = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        else
            toDateLabel = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        new SimpleDateFormat("dd-MMM", Locale.US);
        // The static toDate is set here as well as returned.
        toDate=new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return toDate;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned rootView.
        FontUtil.applyFonts((ViewGroup) getView());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebinds the cached records whenever the fragment becomes visible again; before the first
        // successful response profitResponse is null and nothing happens.
        if (isVisibleToUser) {
            if(profitResponse!=null && profitResponse.getMOBILEAPPLICATION().getRecord()!=null)
            {
                showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profitprepaid, container, false);
        FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // This must run before the static DateRangeDialog fields are read below, because its
        // constructor is what assigns them.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);

        recordList=rootView.findViewById(R.id.rv);
        backLayout=rootView.findViewById(R.id.back);
        creditLayout=rootView.findViewById(R.id.credit);
        debitLayout=rootView.findViewById(R.id.debit);
        creditTv=rootView.findViewById(R.id.ctv);
        debitTv=rootView.findViewById(R.id.dtv);
        myProfitText=rootView.findViewById(R.id.percent_my);
        downlineProfitText=rootView.findViewById(R.id.percent_down);
        filterFab=rootView.findViewById(R.id.fab);
        layoutManager=new LinearLayoutManager(getContext());
        recordList.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Missing keys come back as null, and those values go into the header and request body
        // unchanged.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);

        // Only when online are both dates reset to today and the first request sent. Offline, the
        // static dates keep any earlier value and nothing is fetched until apply is pressed.
        if (NetworkUtils.isConnected(getContext()))
        {
            fromDate=formatFromDate(Calendar.getInstance());
            toDate=formatToDate(Calendar.getInstance());
            progressDialog.show();
            fetchProfitReport(getContext());

        }
        else {
           SnackbarUtil.show(Profit_report.rootLayout,"No Internet Connection",getActivity());

        }

        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        // Both pickers start at today's year, month and day, with the month zero-based as
        // DatePickerDialog expects.
        int fromYear = toCalendar.get(Calendar.YEAR);
        int fromMonth = toCalendar.get(Calendar.MONTH);
        int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        int toYear = toCalendar.get(Calendar.YEAR);
        int toMonth = toCalendar.get(Calendar.MONTH);
        int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        // Each picker gets its own Calendar, which its date-set listener changes in place.
        ProfitReportFragment.DateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener(this,fromCalendar,fromYear,fromMonth,fromDay));
        ProfitReportFragment.DateRangeDialog.toLayout.setOnClickListener(new ToDateClickListener(this,toCalendar,toYear,toMonth,toDay));

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });

        ProfitReportFragment.DateRangeDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success this closes the dialog and calls fetchProfitReport again with the
                // dates the pickers last stored.
                if(fromDate!=null && toDate!=null)
                {
                    dateDialog.dismiss();
                    progressDialog.show();
                    fetchProfitReport(getContext());
                }
                else {
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }

            }
        });
        ProfitReportFragment.DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });
        // Only moves the highlight drawable between the two tabs; the record list is not touched
        // here.
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                debitLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debitLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                creditLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        return rootView;
    }

    public void fetchProfitReport(final Context context)
    {
        // The stored auth key travels in an "Authentication" header; the other identifiers go in
        // the body.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Request values are the user id, both dates in dd-MM-yyyy form, the fixed "DMT" type and
        // the token.
        get_profitreport_dto.MOBILEAPPLICATION rptdto=new get_profitreport_dto.MOBILEAPPLICATION(userId,fromDate,toDate,"DMT",tokenNumber);
        get_profitreport_dto requestbody=new get_profitreport_dto(rptdto);
        Call<get_profitreportres_dto> profit_report_call;
        profit_report_call=service.profitReport(header,requestbody);
        // enqueue runs the call asynchronously, so this method returns at once and the loading
        // dialog shown by the caller is closed in the callbacks.
        profit_report_call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // body() is null for a non-2xx response, so the dialog is closed and nothing is
                // read from it.
                if (response.body() == null) {
                    progressDialog.cancel();
                    return;
                }
                profitResponse = response.body();
                // The response text is compared exactly: "Success" fills the screen, and "Fail"
                // shows the server's message.
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance before returning, so later reads of
                    // "currentBalance" see the new value.
                    prefs.edit().putString("currentBalance",profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    myProfitText.setText("\u20B9 " + profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("\u20B9 " + profitResponse.getMOBILEAPPLICATION().getDownlineProfit());

                    // The callback can arrive after the fragment is detached, when getContext,
                    // which showRecords needs, returns null.
                    if(isAdded())
                    {
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }
                    progressDialog.cancel();

                } else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message=profitResponse.getMOBILEAPPLICATION().getMessage();
                 // The message appears on the hosting activity's static root layout.
                 SnackbarUtil.show(Profit_report.rootLayout,message,getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // Network or conversion failures only close the loading dialog; no message is
                // shown.
                progressDialog.cancel();
            }
        });
    }

    public void showRecords(List<get_profitreportres_dto.Record> r)
    {
        // A new adapter is built on every call, replacing the previous list rather than updating
        // it.
        ProfitListAdapter adapter = new ProfitListAdapter(getContext(), r);
        recordList.setAdapter(adapter);
    }


    /**
     * A dialog with from and to fields and apply and back controls. Its widget fields are static,
     * so each construction replaces them, and listeners attached through the class act on the
     * latest dialog.
     */
    public static class DateRangeDialog extends Dialog
    {
        public static LinearLayout fromLayout,toLayout;
        public static RelativeLayout backLayout;
        public static TextView fromDateText,toDateText;
        public static Button applyButton;

        public DateRangeDialog(Context context, int themeResId) {
            super(context,themeResId);
            // setContentView must come before the findViewById calls, which would otherwise find
            // nothing.
            setContentView(R.layout.dialog_date);
            FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=findViewById(R.id.back);
            fromLayout=findViewById(R.id.from);
            toLayout=findViewById(R.id.todate);
            applyButton=findViewById(R.id.transferBtn);
            fromDateText=findViewById(R.id.fromdd);
            toDateText=findViewById(R.id.todd);
        }
    }
}
