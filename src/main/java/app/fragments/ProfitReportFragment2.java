/*
 * Shows profit totals and a record list for a date range of "AePS" data fetched from the server.
 * onCreateView sets fromDate and toDate to today, fetches once if the network is available, and
 * wires a filter button to a DateRangeDialog. That dialog's rows open date pickers whose set
 * listeners rewrite fromDate and toDate through formatFromDate and formatToDate, and its apply
 * button fetches again. fetchProfitReport stores the response in profitResponse, saves
 * currentBalance and shows the totals. setUserVisibleHint replays the stored records when the page
 * becomes visible. fromDate, toDate, recyclerView and the dialog's views are static, shared by
 * every instance and by the listener classes.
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

import app.adapter.ProfitReportAdapter;
import app.api.ApiService;
import com.app.mobipaisa.Activity.Profit_report;
import com.app.mobipaisa.Dto.Request.get_profitreport_dto;
import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfitReportFragment2 extends Fragment {


    public ProfitReportFragment2() {
        // Required empty public constructor
    }

    /**
     * Held in the dd-MM-yyyy request form and read by fetchProfitReport. As statics, these values
     * outlive any single fragment instance.
     */
    public static String fromDate = "";
    public static String toDate = "";
    View rootView;
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    String authKey, userId, tokenNumber;
    SharedPreferences prefs;
    TextView myProfitText, downlineProfitText;
    FloatingActionButton filterButton;
    RelativeLayout backLayout;
    RelativeLayout creditLayout, debitLayout;
    TextView creditLabel, debitLabel;
    /**
     * Holds the last response body, which may be null when the server returned no body.
     */
    get_profitreportres_dto profitResponse;
    /**
     * Set by formatFromDate and formatToDate and read by the set listeners to fill the dialog's
     * text views.
     */
    String fromDisplayDate;
    String toDisplayDate;
    ProfitReportFragment2.DateRangeDialog dateDialog;

    /**
     * From API 24 this uses an English month abbreviation; below that it uses the month number.
     * For Calendar.MONTH 2, the display shows "Mar" or "03" in the middle part.
     */
    final private DateFormat fromDisplayDateFormatter() {
        SimpleDateFormat dateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        return dateFormat;
    }

    final private DateFormat shortDateFormatter() {
        return new SimpleDateFormat("dd-MMM", Locale.US);
    }

    /**
     * This uses the same rule as the start-date display format.
     */
    final private DateFormat toDisplayDateFormatter() {
        SimpleDateFormat dateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        return dateFormat;
    }

    /**
     * The month stays numeric on every API level, so the request date does not depend on the
     * device.
     */
    final private DateFormat requestDateFormatter() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    }

    /**
     * Both fromDisplayDate and the static fromDate come from the same Calendar. For Calendar.MONTH
     * 2, fromDate carries "03" because the formatter prints months one-based.
     */
    final String formatFromDate(Calendar calendar) {
        fromDisplayDate = fromDisplayDateFormatter().format(calendar.getTime());
        // the short format is created but not used
        shortDateFormatter();
        fromDate = requestDateFormatter().format(calendar.getTime());
        return fromDate;
    }

    /**
     * This mirrors formatFromDate for toDisplayDate and toDate.
     */
    final String formatToDate(Calendar calendar) {
        toDisplayDate = toDisplayDateFormatter().format(calendar.getTime());
        // the short format is created but not used
        shortDateFormatter();
        toDate = requestDateFormatter().format(calendar.getTime());
        return toDate;
    }


    /**
     * Called when the page's visibility changes. Once a response has arrived, it rebuilds the list
     * from that response instead of fetching again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (profitResponse != null)
                if (profitResponse.getMOBILEAPPLICATION().getRecord() != null) {
                    showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                }
        }
    }

    /**
     * Each constructor call reassigns these static views, so the listeners set in onCreateView act
     * on the latest dialog.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button applyButton;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateRangeDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            applyButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profit_ae_p_s, container, false);
        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // This must run before the DateRangeDialog statics are used below, otherwise they are
        // still null.
        dateDialog = new ProfitReportFragment2.DateRangeDialog(getActivity(), R.style.ThemeDialogCustom);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        creditLayout = (RelativeLayout) rootView.findViewById(R.id.credit);
        debitLayout = (RelativeLayout) rootView.findViewById(R.id.debit);
        creditLabel = (TextView) rootView.findViewById(R.id.ctv);
        debitLabel = (TextView) rootView.findViewById(R.id.dtv);
        myProfitText = (TextView) rootView.findViewById(R.id.percent_my);
        downlineProfitText = (TextView) rootView.findViewById(R.id.percent_down);
        filterButton = (FloatingActionButton) rootView.findViewById(R.id.fab);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Without a network, no default range is set here and no fetch starts; a snackbar is shown
        // on Profit_report.rootLayout instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            // The loading dialog is shown before the asynchronous call, and the callback cancels
            // it.
            loadingDialog.show();
            fetchProfitReport(getActivity());
        } else SnackbarUtil.show(Profit_report.rootLayout, "No Internet Connection",
                requireActivity());

        // Both pickers open on today's date. Each gets its own Calendar, which only its own set
        // listener mutates.
        Calendar fcalendar = Calendar.getInstance();
        Calendar tcalendar = Calendar.getInstance();
        int fyear = tcalendar.get(Calendar.YEAR);
        int fmonth = tcalendar.get(Calendar.MONTH);
        int fday = tcalendar.get(Calendar.DAY_OF_MONTH);
        int tyear = tcalendar.get(Calendar.YEAR);
        int tmonth = tcalendar.get(Calendar.MONTH);
        int tday = tcalendar.get(Calendar.DAY_OF_MONTH);


        DateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener2(this, fcalendar, fyear, fmonth, fday));
        DateRangeDialog.toLayout.setOnClickListener(new ToDateClickListener2(this, tcalendar, tyear, tmonth, tday));


        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });

        // The null check is the only test on the range. The picker dialog is dismissed before the
        // loading dialog appears and the fetch starts again.
        DateRangeDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromDate != null && toDate != null) {
                    dateDialog.dismiss();
                    loadingDialog.show();
                    fetchProfitReport(getActivity());
                } else {
                    Toast.makeText(getActivity(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // The credit and debit handlers only swap backgrounds, highlighting the tapped layout and
        // setting the other to white. The list is not filtered.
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


    /**
     * The request carries authKey in an "Authentication" header, plus userId, both dates, "AePS"
     * and tokenNumber. enqueue runs the call asynchronously, and Retrofit on Android delivers the
     * callbacks on the main thread.
     */
    public void fetchProfitReport(Context context) {
        Map<String, String> mapHeader = new HashMap<String, String>();
        mapHeader.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_profitreport_dto.MOBILEAPPLICATION mobileApplication;
        mobileApplication = new get_profitreport_dto.MOBILEAPPLICATION(userId, fromDate, toDate, "AePS", tokenNumber);

        apiService.profitReport(mapHeader, new get_profitreport_dto(mobileApplication)).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call,
                                   Response<get_profitreportres_dto> response) {
                // A null body, as Retrofit returns for an unsuccessful HTTP status, replaces the
                // earlier response and leaves the views unchanged.
                profitResponse = response.body();
                if (profitResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so currentBalance is saved before the views
                    // update.
                    prefs.edit().putString("currentBalance", profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myProfitText.setText("₹ " + profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("₹ " + profitResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // Records are shown only while the fragment is in the state tested by isAdded().
                    // Otherwise J1 shows them later from profitResponse.
                    if (isAdded())
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    loadingDialog.cancel();


                } else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String fail_msg = profitResponse.getMOBILEAPPLICATION().getMessage();
                    if (isAdded())
                        SnackbarUtil.show(Profit_report.rootLayout,
                                fail_msg,
                                requireActivity());
                }

            }

            // A transport failure only hides the loading dialog. No message is shown.
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Each call builds a new adapter that replaces the previous one on the static recyclerView.
     */
    public void showRecords(List<get_profitreportres_dto.Record> records) {
        ProfitReportAdapter profitReportAdapter = new ProfitReportAdapter(getActivity(), records);
        recyclerView.setAdapter(profitReportAdapter);
    }
}
