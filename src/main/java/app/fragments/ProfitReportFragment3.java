/*
 * Shows a payout profit report for a date range. When the view is created with a network
 * available, both dates are set to today and the report is fetched. The filter button opens
 * DateFilterDialog, whose from and to rows open date pickers through the companion listener
 * classes, and Apply fetches the report again. The listeners write the chosen dates into the
 * static fromDate and toDate and into the dialog's static text views, so these statics are the
 * state shared by the dialog, the pickers and the request. A successful reply sets the profit
 * totals and fills recordsView.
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

import app.adapter.ProfitSummaryAdapter;
import app.api.ApiService;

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

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitReportFragment3 extends Fragment {
    /**
     * Static; each onCreateView replaces it with the list from the new view.
     */
    public static RecyclerView recordsView;

    View rootView;
    LinearLayoutManager layoutManager;
    RelativeLayout creditLayout, debitLayout, backLayout;
    TextView creditText, debitText, profitText, downlineProfitText;
    FloatingActionButton filterFab;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * fromDisplay and toDisplay hold the readable forms shown in the dialog; the request sends
     * fromDate and toDate instead.
     */
    String tokenNumber,userId, authKey, fromDisplay, toDisplay;
    /**
     * The last reply body, kept so setUserVisibleHint can show its records again without a new
     * request.
     */
    get_profitreportres_dto profitResponse;

    DateFilterDialog dateDialog;

    /**
     * The report range in dd-MM-yyyy form; written by formatFromDate, formatToDate and the picker
     * listeners.
     */
    public static String fromDate = "", toDate = "";

    /**
     * Its views are static so the picker listeners can set the date texts without a reference to
     * the dialog. The constructor assigns them, so a dialog must exist before anything reads them.
     */
    public static class DateFilterDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button applyButton;
        public static TextView fromDateText, toDateText;

        public DateFilterDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);

            applyButton = (Button) findViewById(R.id.transferBtn);

            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);
        }
    }

    /**
     * Sets fromDisplay for the dialog, stores the request form in fromDate and returns it. With
     * Locale.US, day 5 of March displays as 05-Mar-yyyy on API 24 and up and as 05-03-yyyy below;
     * the request form is 05-03-yyyy either way.
     */
    final String formatFromDate(Calendar calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            fromDisplay = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        }
        new SimpleDateFormat("dd-MMM", Locale.US);

        return fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Mirrors formatFromDate for the end of the range, setting toDisplay and toDate.
     */
    final String formatToDate(Calendar calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            toDisplay = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        }
        new SimpleDateFormat("dd-MMM", Locale.US);

        return toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (profitResponse != null) {
                if (profitResponse.getMOBILEAPPLICATION().getRecord() != null) {
                    showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                }
            }
        }
    }

    /**
     * Sends the user id, the current fromDate and toDate, the fixed kind "Payout" and the token,
     * with the stored key in the Authentication header. The call is enqueued, and the caller shows
     * progressDialog before calling.
     */
    public void fetchProfitReport(final Context context) {
        String url1 = userId;
        String url2 = fromDate;
        String url3 = toDate;
        String url4 = "Payout";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).profitReport(headers, new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(url1, url2, url3, url4,tokenNumber))).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // The body is checked before it is stored, so a reply with no body only closes
                // the loading dialog.
                if (response.body() == null) {
                    progressDialog.cancel();
                    return;
                }
                // Stored before the response value is checked, so a Fail reply also becomes the
                // source that setUserVisibleHint reads.
                profitResponse = response.body();

                if (ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    preferences.edit().putString("currentBalance", ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // Each total is shown after a rupee sign and a space.
                    profitText.setText("" + "\u20B9" + " " + ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("" + "\u20B9" + " " + ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getDownlineProfit());

                    // The adapter needs the fragment's context, which exists only while the
                    // fragment is added.
                    if (isAdded()) {
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }

                    ProfitReportFragment3.this.progressDialog.cancel();

                } else if (ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    ProfitReportFragment3.this.progressDialog.cancel();

                    String message = ProfitReportFragment3.this.profitResponse.getMOBILEAPPLICATION().getMessage();
                        // The message is shown in the activity's root layout, not in this
                        // fragment's view.
                        SnackbarUtil.showSnackbar(Profit_report.rootLayout, message,getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable throwable) {
                // A failed call only closes the loader; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Each call sets a new adapter, so the list shows exactly the records given.
     */
    public void showRecords(List<get_profitreportres_dto.Record> records) {
        ProfitSummaryAdapter profitSummaryAdapter = new ProfitSummaryAdapter(getContext(), records);
        recordsView.setAdapter(profitSummaryAdapter);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FontUtil.applyFontToViews((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.profitprepaid, viewGroup, false);
        FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialog must be built here, before the code below reads its static views to attach
        // listeners.
        dateDialog = new DateFilterDialog(getContext(), R.style.ThemeDialogCustom);
        recordsView = (RecyclerView) rootView.findViewById(R.id.rv);

        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        creditLayout = (RelativeLayout) rootView.findViewById(R.id.credit);
        debitLayout = (RelativeLayout) rootView.findViewById(R.id.debit);

        creditText = (TextView) rootView.findViewById(R.id.ctv);
        debitText = (TextView) rootView.findViewById(R.id.dtv);
        profitText = (TextView) rootView.findViewById(R.id.percent_my);
        downlineProfitText = (TextView) rootView.findViewById(R.id.percent_down);
        filterFab = (FloatingActionButton) rootView.findViewById(R.id.fab);

        layoutManager = new LinearLayoutManager(getContext());
        recordsView.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // At start both ends of the range are today, so the first request covers a single day.
        // Without a network no request is made and the list stays empty.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            progressDialog.show();
            fetchProfitReport(getContext());

        } else {
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection",getActivity());

        }

        // Each picker edits its own calendar, so choosing a start date does not move the end date.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        // These values are fixed when the listeners are created, so each picker opens at today's
        // date every time, not at the date picked last.
        int fromY = toCalendar.get(Calendar.YEAR);
        int fromM = toCalendar.get(Calendar.MONTH);
        int fromD = toCalendar.get(Calendar.DAY_OF_MONTH);

        int toY = toCalendar.get(Calendar.YEAR);
        int toM = toCalendar.get(Calendar.MONTH);
        int toD = toCalendar.get(Calendar.DAY_OF_MONTH);

        DateFilterDialog.fromLayout.setOnClickListener(new FromDateClickListener3(this, fromCalendar, fromY, fromM, fromD));
        DateFilterDialog.toLayout.setOnClickListener(new ToDateClickListener3(this, toCalendar, toY, toM, toD));

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same dialog is reused, so it keeps the date texts picked last.
                dateDialog.show();
            }
        });

        DateFilterDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request uses fromDate and toDate as they are now: today's date or the dates
                // picked last.
                if (fromDate != null && toDate != null) {
                    dateDialog.dismiss();
                    progressDialog.show();

                    fetchProfitReport(getContext());

                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });

        // Tapping the credit or debit row only moves the highlighted background between the two
        // rows; the report and the list do not change.
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creditLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                debitLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                debitLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                creditLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        return rootView;
    }
}
