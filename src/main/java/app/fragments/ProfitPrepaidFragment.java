/*
 * Shows a prepaid profit report for a date range the user picks. On creation it reads credentials
 * from shared preferences, sets both ends of the range to today and requests the report; a
 * successful reply fills the profit totals and a RecyclerView list. The nested dialog holds the
 * from and to pickers and an apply button, and it publishes them through static view fields that
 * onCreateView wires up. The static startDate and endDate strings carry the range from the picker
 * callbacks, through the apply handler, into fetchProfitReport. The last reply is kept so the list
 * can be rebuilt when the page becomes visible again.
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

import app.adapter.ProfitPrepaidAdapter;
import app.api.ApiService;
import utils.NetworkUtils;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Profit_report;
import com.app.mobipaisa.Dto.Request.get_profitreport_dto;
import com.app.mobipaisa.Dto.Response.get_profitreportres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitPrepaidFragment extends Fragment {

    /**
     * Static, so every instance shares it and the one set by the most recent onCreateView is the
     * one showRecords fills.
     */
    public static RecyclerView recyclerView;
    /**
     * Range ends in the request format: two-digit day, two-digit month and four-digit year joined
     * by hyphens. They are read by fetchProfitReport and written by the format methods.
     */
    public static String startDate = "", endDate = "";
    View rootView;
    String token, authKey;
    /**
     * Holds the latest reply body, including null, so setUserVisibleHint can redraw the list
     * without a new request.
     */
    get_profitreportres_dto response;
    LinearLayoutManager layoutManager;
    RelativeLayout backLayout, creditLayout, debitLayout;
    TextView creditText, debitText, myPercentText, downlinePercentText;
    /**
     * Display forms of the range ends, filled as a side effect of formatStartDate and
     * formatEndDate.
     */
    String startDateText, endDateText;
    FloatingActionButton filterButton;
    DateRangeDialog dateDialog;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String userId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() here returns the inflated root and the fonts reach
        // the whole tree.
        FontUtil.applyToViewGroup((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.profitprepaid, container, false);
        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be built before the listeners below, because its constructor is what
        // fills the static fields they use. Until then those fields are null.
        dateDialog = new DateRangeDialog(getActivity(), R.style.ThemeDialogCustom);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);

        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        creditLayout = (RelativeLayout) rootView.findViewById(R.id.credit);
        debitLayout = (RelativeLayout) rootView.findViewById(R.id.debit);
        creditText = (TextView) rootView.findViewById(R.id.ctv);
        debitText = (TextView) rootView.findViewById(R.id.dtv);
        myPercentText = (TextView) rootView.findViewById(R.id.percent_my);
        downlinePercentText = (TextView) rootView.findViewById(R.id.percent_down);
        filterButton = rootView.findViewById(R.id.fab);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);


        // A key that is absent yields null, which is passed unchanged into the header and the
        // request body.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Requests data only when online. Offline, a snackbar appears on the activity's root
        // layout and the static range keeps whatever values it held.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            // Both ends default to today, each taken from its own fresh Calendar.
            startDate = formatStartDate(Calendar.getInstance());
            endDate = formatEndDate(Calendar.getInstance());

            // The loading dialog is cancelled in onFailure, on a null body, and on Success or Fail
            // replies.
            progressDialog.show();
            fetchProfitReport(getActivity());
        } else {
            SnackbarUtil.showMessage(Profit_report.rootLayout, "No Internet Connection", requireActivity());
        }

        // The picker callbacks capture these calendars, so each keeps the last date chosen for its
        // end of the range.
        final Calendar startCalendar = Calendar.getInstance();
        final Calendar endCalendar = Calendar.getInstance();

        // Both pickers open on the date read here at creation time, which is today for each.
        final int startYear = endCalendar.get(Calendar.YEAR);
        final int startMonth = endCalendar.get(Calendar.MONTH);
        final int startDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        final int endYear = endCalendar.get(Calendar.YEAR);
        final int endMonth = endCalendar.get(Calendar.MONTH);
        final int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Choosing a start date updates startCalendar, then formatStartDate sets both startDate
        // and startDateText, and the dialog shows the display form.
        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(requireActivity());
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // formatStartDate already writes startDate itself, so this assignment
                        // stores the same value.
                        startDate = formatStartDate(startCalendar);
                        DateRangeDialog.fromText.setText(startDateText);
                    }

                }, startYear, startMonth, startDay);
                dialog.show();
            }
        });

        // Mirrors the start picker, writing endDate and endDateText through formatEndDate.
        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(requireActivity());
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DAY_OF_MONTH, day);
                        endDate = formatEndDate(endCalendar);
                        DateRangeDialog.toText.setText(endDateText);

                    }

                }, endYear, endMonth, endDay);

                dialog.show();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.show();
            }
        });

        // Re-runs the request with the current static range. The only check is for null; the order
        // of start and end is not compared.
        DateRangeDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startDate != null && endDate != null) {
                    dateDialog.dismiss();
                    progressDialog.show();
                    fetchProfitReport(getActivity());
                } else {
                    Toast.makeText(getActivity(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Closing the dialog this way keeps any dates already picked, so the next apply still uses
        // them.
        DateRangeDialog.dialogBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });

        // The credit and debit toggles only swap backgrounds; they change neither the request nor
        // the list.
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

    // Stores the display text and returns the date in the request format
    final String formatStartDate(Calendar calendar) {
        // The display pattern depends on API level: from N upward the month is a three-letter
        // English abbreviation under Locale.US, below N it is two digits.
        DateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        startDateText = sdf.format(calendar.getTime());

        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        // The request string uses its own numeric formatter, so it is the same on every API level.
        // It also writes the static startDate.
        startDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        return startDate;
    }


    /**
     * Same steps as formatStartDate, but it writes endDateText and endDate.
     */
    final String formatEndDate(Calendar calendar) {
        DateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        endDateText = sdf.format(calendar.getTime());

        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        endDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        return endDate;
    }

    /**
     * When the page becomes visible again, the list is rebuilt from the cached reply. Before the
     * first reply arrives, nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (response != null){
                showRecords(response.getMOBILEAPPLICATION().getRecord());
            }
        }
    }

    /**
     * Sends the auth key as a header and posts the user id, the current static range, the report
     * type "Prepaid" and the token. The call is asynchronous, and Retrofit delivers the callbacks
     * on the Android main thread.
     */
    public void fetchProfitReport(final Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        get_profitreport_dto.MOBILEAPPLICATION request = new get_profitreport_dto.MOBILEAPPLICATION(userId, startDate, endDate, "Prepaid", token);

        Call<get_profitreportres_dto> call = service.profitReport(headers, new get_profitreport_dto(request));
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response1) {
                // The field is overwritten even when the body is null, which clears the cache that
                // setUserVisibleHint relies on.
                response = response1.body();
                if (response == null) {
                    progressDialog.cancel();
                    return;
                }
                // On Success, commit() writes the current balance synchronously, both profit
                // amounts are shown with a rupee prefix, and the list is replaced.
                if (response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myPercentText.setText("₹ " + response.getMOBILEAPPLICATION().getProfit());
                    downlinePercentText.setText("₹ " + response.getMOBILEAPPLICATION().getDownlineProfit());
                    // The reply can arrive after the fragment has detached. showRecords needs
                    // getActivity(), so it runs only while the fragment is added.
                    if (isAdded())
                        showRecords(response.getMOBILEAPPLICATION().getRecord());
                    progressDialog.cancel();
                } else if (response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = response.getMOBILEAPPLICATION().getMessage();
                    if (isAdded())
                        SnackbarUtil.showMessage(Profit_report.rootLayout, message, requireActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A transport or parsing failure only closes the loading dialog, so the previous
                // list and totals stay on screen.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Each call builds a new adapter and replaces the previous one, rather than updating the old
     * adapter in place.
     */
    public void showRecords(List<get_profitreportres_dto.Record> response) {
        ProfitPrepaidAdapter adapter = new ProfitPrepaidAdapter(getActivity(), response);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each construction overwrites the static view fields, so they always point at the most
     * recently built dialog.
     */
    public static class DateRangeDialog extends Dialog {

        public static RelativeLayout dialogBackLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button applyButton;
        public static TextView fromText, toText;

        public DateRangeDialog(Context context, int themeResId) {
            super(context, themeResId);

            // The content must be set before the findViewById calls below, or those lookups find
            // nothing.
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            dialogBackLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            applyButton = (Button) findViewById(R.id.transferBtn);
            fromText = (TextView) findViewById(R.id.fromdd);
            toText = (TextView) findViewById(R.id.todd);

        }
    }
}
