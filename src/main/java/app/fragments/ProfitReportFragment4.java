/*
 * Shows a profit report for a date range chosen by the user. On view creation it reads credentials
 * from shared preferences, sets both dates to today and requests the report through Retrofit. A
 * successful reply fills the two profit totals and the record list, and stores the balance. A
 * filter button opens DateRangeDialog, whose date pickers rewrite the static fromDate/toDate
 * strings before submit repeats the request. The nested dialog publishes its views through static
 * fields, so it must be constructed before onCreateView attaches listeners to them.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProfitPrepaidAdapter2;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfitReportFragment4 extends Fragment {
    /**
     * Static, so it holds the list view from the most recently created instance; showRecords
     * always targets that one.
     */
    public static RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    /**
     * Last reply body, kept so setUserVisibleHint can rebuild the list without a new request.
     */
    get_profitreportres_dto profitResponse;
    View rootView;

    LoadingDialog loadingDialog;
    /**
     * Request dates in dd-MM-yyyy form. They are static, so every instance shares them, and the
     * submit button reads them directly.
     */
    public static String fromDate="",toDate="";
    /**
     * Display forms of the same dates, shown in the dialog's text views; these can differ from the
     * request strings on newer platforms.
     */
    String fromDateDisplay,toDateDisplay;
    RelativeLayout backLayout;
    FloatingActionButton filterFab;
    DateRangeDialog dateRangeDialog;

    RelativeLayout creditLayout,debitLayout;
    TextView creditText,debitText,percentMyText,percentDownText;



    SharedPreferences preferences;
    /**
     * Read once from preferences in onCreateView and sent with each request; any of them is null
     * if the key was never stored.
     */
    String authKey,userId,tokenNumber;

    /**
     * Formats the calendar twice. The display text gets an abbreviated month name on API 24 and up
     * and two-digit numbers below that. The returned request string is always numeric and is also
     * written to the static fromDate field.
     */
    final String formatFromDate(Calendar calendar){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromDateDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDateDisplay = sdf.format(calendar.getTime());
        }

        return fromDate= new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(calendar.getTime());

    }

    /**
     * Mirrors formatFromDate for the end of the range, writing toDateDisplay and the static toDate
     * field.
     */
    final String formatToDate(Calendar calendar){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toDateDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDateDisplay = sdf.format(calendar.getTime());
        }

        return toDate= new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(calendar.getTime());
    }
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Becoming visible rebuilds the adapter from the cached reply, so records that arrived
        // while the fragment was not added still appear; before the first reply nothing happens.
        if (visible) {
            if (profitResponse != null) {
                if (profitResponse.getMOBILEAPPLICATION().getRecord() != null)
                    showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
            }
        }

    }

    /**
     * Sends the auth key as an "Authentication" header, with the user id, both static dates, the
     * fixed "BBPS" value and the token in the body; the context argument is not read.
     */
    public void fetchProfitReport(Context context) {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        get_profitreport_dto postData = new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(userId,
                fromDate, toDate, "BBPS",tokenNumber));

        api.profitReport(header, postData).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // body() is null on a non-2xx reply; such a reply only closes the loading dialog.
                // Any reply other than "Success" or "Fail" leaves the loading dialog showing.
                if (response.body() == null) {
                    loadingDialog.cancel();
                    return;
                }
                profitResponse = response.body();
                // Only the exact strings "Success" and "Fail" are handled.
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously on the callback thread, so the stored balance
                    // is current before the views update.
                    preferences.edit().putString("currentBalance",
                            profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Profit values are shown as received, prefixed with the rupee sign; no number
                    // formatting is applied.
                    percentMyText.setText("₹ "+profitResponse.getMOBILEAPPLICATION().getProfit());
                    percentDownText.setText("₹ "+profitResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // The records are only shown when isAdded() is true; otherwise they stay in
                    // profitResponse until J1 reports the fragment as visible.
                    if (isAdded()){
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }
                    loadingDialog.cancel();
                } else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = profitResponse.getMOBILEAPPLICATION().getMessage();
                    if (isAdded()) {
                        // The server's message is shown in the host activity's root layout, which
                        // is reached through a static field on Profit_report.
                        SnackbarUtil.showSnackbar(Profit_report.rootLayout, message, requireActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

        });
    }

    /**
     * Builds a new adapter on each call and replaces the old one, so the list always shows exactly
     * the records passed in.
     */
    public void showRecords(List<get_profitreportres_dto.Record> records) {


        ProfitPrepaidAdapter2 adapter = new ProfitPrepaidAdapter2(getActivity(), records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Apply custom font to the fragment's views (if already laid out)
        ViewGroup rootView = (ViewGroup) this.getView();
        FontUtil.applyFontToViews(rootView);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_profit_b_b_p_s, container, false);
        // Sets the serif font before any views are styled; the same call appears in the dialog
        // constructor.
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Must come before the listeners below, because the constructor fills the static
        // DateRangeDialog view fields they use.
        dateRangeDialog = new DateRangeDialog(getActivity(), R.style.ThemeDialogCustom);

         recyclerView = rootView.findViewById(R.id.rv);
         backLayout = rootView.findViewById(R.id.back);

        creditLayout=rootView.findViewById(R.id.credit);
        debitLayout=rootView.findViewById(R.id.debit);
        creditText=rootView.findViewById(R.id.ctv);
        debitText=rootView.findViewById(R.id.dtv);
        percentMyText=rootView.findViewById(R.id.percent_my);
        percentDownText=rootView.findViewById(R.id.percent_down);
        filterFab = rootView.findViewById(R.id.fab);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        // Preferences are read before the first fetch because fetchProfitReport sends authKey,
        // userId and tokenNumber.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
         userId = preferences.getString("userId", null);
         tokenNumber=preferences.getString("tokenNumber",null);


        // With a connection, the first request covers today only, since both dates come from the
        // current time; offline, the dates keep their previous static values and no request is
        // made.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            fromDate= formatFromDate(Calendar.getInstance());
            toDate= formatToDate(Calendar.getInstance());
            loadingDialog.show();
            fetchProfitReport(getActivity());
        } else
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", requireActivity());

        // Each calendar persists across picks for its own side of the range, because the date
        // listeners below modify these captured objects.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        // All six start values come from toCalendar at creation time, so both pickers always open
        // on the day the view was created, not on the last date picked.
        final int fromYear = toCalendar.get(Calendar.YEAR);
        final int fromMonth = toCalendar.get(Calendar.MONTH);
        final int fromDay=toCalendar.get(Calendar.DAY_OF_MONTH);
        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay=toCalendar.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(requireActivity());
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
                        fromCalendar.set(Calendar.YEAR,selectedYear);
                        fromCalendar.set(Calendar.MONTH,selectedMonth);
                        fromCalendar.set(Calendar.DAY_OF_MONTH,selectedDay);

                        // Updates the static request date at once, but no request is sent until
                        // submit is pressed.
                        fromDate=formatFromDate(fromCalendar);
                       DateRangeDialog.fromDateText.setText(fromDateDisplay);

                    }
                };
                new DatePickerDialog(getActivity(),R.style.DialogTheme,
                        datePickerListener,
                        fromYear,fromMonth,fromDay).show();
            }
        });
        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(requireActivity());
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
                        toCalendar.set(Calendar.YEAR,selectedYear);
                        toCalendar.set(Calendar.MONTH,selectedMonth);
                        toCalendar.set(Calendar.DAY_OF_MONTH,selectedDay);

                        toDate=formatToDate(toCalendar);
                      DateRangeDialog.toDateText.setText(toDateDisplay);

                    }
                };
                new DatePickerDialog(getActivity(),R.style.DialogTheme,
                        datePickerListener,
                        toYear,toMonth,toDay).show();
            }
        });

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.show();
            }
        });
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the two static strings hold at this moment; the order of the two
                // dates is not compared.
                if (fromDate != null && toDate != null) {
                    dateRangeDialog.dismiss();
                    loadingDialog.show();
                    fetchProfitReport(getActivity());
                } else
                    Toast.makeText(getActivity(), "Select valid date range.",
                            Toast.LENGTH_SHORT).show();
            }
        });
        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.dismiss();
            }
        });
        // Only swaps the highlight between the two layouts: the pressed one gets the profit
        // background and the other turns white. The records are left unchanged.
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
     * Date range picker whose views are exposed as static fields, so the fragment can attach
     * listeners without keeping a reference to the dialog.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;
        public static TextView fromDateText,toDateText;

        /**
         * Each construction overwrites the static view references, so listeners attached afterward
         * belong to the newest dialog.
         */
        public DateRangeDialog(Context context, int themeId) {

            super(context, themeId);
            // setContentView must run before the findViewById calls below, or they find no views.
            setContentView(R.layout.dialog_date);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            fromLayout = this.findViewById(R.id.from);
            toLayout = this.findViewById(R.id.todate);
            submitButton = this.findViewById(R.id.transferBtn);
            fromDateText=this.findViewById(R.id.fromdd);
            toDateText=this.findViewById(R.id.todd);
        }
    }
}
