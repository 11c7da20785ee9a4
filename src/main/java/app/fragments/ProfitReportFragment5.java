/*
 * Shows the profit report for the "mATM" type between two dates, with a dialog for picking the
 * date range. onCreateView reads the credentials from preferences, sets both dates to today and
 * loads the report at once if the device is online. The From and To rows of DateDialog open date
 * pickers that overwrite the static fromDate and toDate strings, and Submit reloads with those
 * values. loadProfitReport posts asynchronously; on "Success" it fills the profit texts and hands
 * the records to showRecords. The reply is kept in response so setUserVisibleHint can attach the
 * records again when the page becomes visible.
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

import app.adapter.ProfitReportAdapter2;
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

public class ProfitReportFragment5 extends Fragment {
    /**
     * Static, so every instance shares it. It holds the dd-MM-yyyy string sent in the request; for
     * example, day 5 of March gives "05-03-" followed by the four-digit year.
     */
    public static String fromDate = "";
    /**
     * Static, so it points at the list from the most recent onCreateView; showRecords always
     * writes to that list.
     */
    public static RecyclerView recordsList;
    public static String toDate = "";
    String authKey;
    DateDialog dateDialog;
    RelativeLayout backLayout;
    RelativeLayout creditLayout;
    TextView creditText;
    RelativeLayout debitLayout;
    TextView debitText;
    TextView downlineProfitText;
    FloatingActionButton filterFab;
    String fromDateLabel;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    TextView myProfitText;
    SharedPreferences prefs;
    /**
     * The last reply that had a body, whether Success or Fail; it stays null until a reply
     * arrives.
     */
    get_profitreportres_dto response;
    View rootView;
    String toDateLabel;
    String token;
    String userId;

    /**
     * When the page becomes visible, a new adapter is built from the stored reply. Nothing happens
     * if no reply has arrived yet or if the reply has no records.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            get_profitreportres_dto get_profitreportres_dto = this.response;
            if (get_profitreportres_dto != null && get_profitreportres_dto.getMOBILEAPPLICATION().getRecord() != null) {
                showRecords(this.response.getMOBILEAPPLICATION().getRecord());
            }
        }
    }

    /**
     * Applies the font to the view tree returned by onCreateView, once the view exists.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FontUtil.applyFont((ViewGroup) getView());
    }

    // Stores the display label and returns the date in the request format.
    final String formatFromDate(Calendar calendar) {
        // On API 24 and above the label uses a month abbreviation, such as "05-Mar-" with the
        // year, and on older versions it is numeric. The request value below is numeric in both
        // cases.
        this.fromDateLabel = (Build.VERSION.SDK_INT >= 24 ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US) : new SimpleDateFormat("dd-MM-yyyy", Locale.US)).format(calendar.getTime());
        new SimpleDateFormat("dd-MMM", Locale.US);
        // The static fromDate is assigned here as well as returned, so the picker callback updates
        // the request date through this method alone.
        return fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    // Stores the display label and returns the date in the request format.
    final String formatToDate(Calendar calendar) {
        this.toDateLabel = (Build.VERSION.SDK_INT >= 24 ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US) : new SimpleDateFormat("dd-MM-yyyy", Locale.US)).format(calendar.getTime());
        new SimpleDateFormat("dd-MMM", Locale.US);
        // Like formatFromDate, this sets the static toDate and returns the same string.
        return toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_profit_b_b_p_s, viewGroup, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must be built before the listeners below, which are attached through DateDialog's static
        // views.
        this.dateDialog = new DateDialog(getActivity(), R.style.ThemeDialogCustom);
        recordsList = (RecyclerView) this.rootView.findViewById(R.id.rv);
        this.backLayout = (RelativeLayout) this.rootView.findViewById(R.id.back);
        this.creditLayout = (RelativeLayout) this.rootView.findViewById(R.id.credit);
        this.debitLayout = (RelativeLayout) this.rootView.findViewById(R.id.debit);
        this.creditText = (TextView) this.rootView.findViewById(R.id.ctv);
        this.debitText = (TextView) this.rootView.findViewById(R.id.dtv);
        this.myProfitText = (TextView) this.rootView.findViewById(R.id.percent_my);
        this.downlineProfitText = (TextView) this.rootView.findViewById(R.id.percent_down);
        this.filterFab = (FloatingActionButton) this.rootView.findViewById(R.id.fab);
        this.layoutManager = new LinearLayoutManager(getActivity());
        recordsList.setLayoutManager(this.layoutManager);
        this.loadingDialog = new LoadingDialog(getActivity(), 16973840);
        this.prefs = getActivity().getSharedPreferences("Mypreference", 0);
        this.authKey = this.prefs.getString("authoKey", null);
        this.userId = this.prefs.getString("userId", null);
        this.token = this.prefs.getString("tokenNumber", null);
        // When offline, no request is sent and fromDate and toDate keep whatever the static fields
        // already hold, which is "" on first use.
        if (NetworkUtils.isConnected(getActivity())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            this.loadingDialog.show();
            loadProfitReport(getActivity());
        } else {
            // The snackbar is shown on the host activity's static Profit_report.rootLayout, not on
            // this fragment's own view.
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", requireActivity());
        }
        // fromCalendar feeds the from-picker and toCalendar feeds the to-picker. Each keeps the last
        // picked date, but the pickers always open on the today values captured below.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH. They are read
        // once, when the view is created.
        final int fromYear = toCalendar.get(1);
        final int fromMonth = toCalendar.get(2);
        final int fromDay = toCalendar.get(5);
        final int toYear = toCalendar.get(1);
        final int toMonth = toCalendar.get(2);
        final int toDay = toCalendar.get(5);
        DateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(ProfitReportFragment5.this.requireActivity());
                new DatePickerDialog(ProfitReportFragment5.this.getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    // DatePicker passes a zero-based month, which matches Calendar.MONTH, so it is
                    // set directly; picking March gives month 2.
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar calendar = fromCalendar;
                        calendar.set(1, year);
                        calendar.set(2, month);
                        calendar.set(5, day);
                        ProfitReportFragment5.fromDate = ProfitReportFragment5.this.formatFromDate(calendar);
                        // Only the display label goes into the dialog; the request string has
                        // already been stored in the static field.
                        DateDialog.fromDateText.setText(ProfitReportFragment5.this.fromDateLabel);
                    }
                }, fromYear, fromMonth, fromDay).show();
            }
        });
        DateDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(ProfitReportFragment5.this.requireActivity());
                new DatePickerDialog(ProfitReportFragment5.this.getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar calendar = toCalendar;
                        calendar.set(1, year);
                        calendar.set(2, month);
                        calendar.set(5, day);
                        ProfitReportFragment5.toDate = ProfitReportFragment5.this.formatToDate(calendar);
                        DateDialog.toDateText.setText(ProfitReportFragment5.this.toDateLabel);
                    }
                }, toYear, toMonth, toDay).show();
            }
        });
        this.filterFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProfitReportFragment5.this.dateDialog.show();
            }
        });
        DateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ProfitReportFragment5.fromDate == null || ProfitReportFragment5.toDate == null) {
                    Toast.makeText(ProfitReportFragment5.this.getActivity(), "Select valid date range.", 0).show();
                    return;
                }
                // The dialog closes and the report reloads using whatever values fromDate and
                // toDate hold at this moment.
                ProfitReportFragment5.this.dateDialog.dismiss();
                ProfitReportFragment5.this.loadingDialog.show();
                ProfitReportFragment5.this.loadProfitReport(ProfitReportFragment5.this.getActivity());
            }
        });
        DateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProfitReportFragment5.this.dateDialog.dismiss();
            }
        });
        // Tapping Credit or Debit only swaps the two backgrounds. Neither one filters the records
        // or starts a new request.
        this.creditLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProfitReportFragment5.this.creditLayout.setBackground(ProfitReportFragment5.this.getResources().getDrawable(R.drawable.bg_profit_layout));
                ProfitReportFragment5.this.debitLayout.setBackgroundColor(ProfitReportFragment5.this.getResources().getColor(R.color.white));
            }
        });
        this.debitLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProfitReportFragment5.this.debitLayout.setBackground(ProfitReportFragment5.this.getResources().getDrawable(R.drawable.bg_profit_layout));
                ProfitReportFragment5.this.creditLayout.setBackgroundColor(ProfitReportFragment5.this.getResources().getColor(R.color.white));
            }
        });
        return this.rootView;
    }

    public void loadProfitReport(Context context) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", this.authKey);
        // The report type "mATM" is fixed. userId, the two static date strings and the token go in
        // the body, and authKey goes in the "Authentication" header.
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).profitReport(hashMap, new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(this.userId, fromDate, toDate, "mATM", this.token))).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable th) {
                ProfitReportFragment5.this.loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> result) {
                // A reply without a body, such as a non-2xx status, only closes the loading dialog.
                if (result.body() == null) {
                    ProfitReportFragment5.this.loadingDialog.cancel();
                    return;
                }
                // The body is stored before its status is checked, so a Fail reply also replaces
                // the earlier one. The null check on records in setUserVisibleHint covers a reply
                // that has no records.
                ProfitReportFragment5.this.response = result.body();
                if (ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit saves the balance synchronously under the same key that other screens
                    // read.
                    ProfitReportFragment5.this.prefs.edit().putString("currentBalance", ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // The server's profit value is shown after a rupee sign, with no formatting
                    // applied.
                    ProfitReportFragment5.this.myProfitText.setText("₹ " + ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getProfit());
                    ProfitReportFragment5.this.downlineProfitText.setText("₹ " + ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getDownlineProfit());
                    // Records are only attached while isAdded() holds. Otherwise they wait in response
                    // for J1 to show them later.
                    if (ProfitReportFragment5.this.isAdded()) {
                        ProfitReportFragment5.this.showRecords(ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getRecord());
                    }
                    ProfitReportFragment5.this.loadingDialog.cancel();
                } else if (ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    ProfitReportFragment5.this.loadingDialog.cancel();
                    // requireActivity throws when the fragment is detached, so the message is
                    // shown only while the fragment is added.
                    if (ProfitReportFragment5.this.isAdded()) {
                        SnackbarUtil.showSnackbar(Profit_report.rootLayout, ProfitReportFragment5.this.response.getMOBILEAPPLICATION().getMessage(), ProfitReportFragment5.this.requireActivity());
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new ProfitReportAdapter2, which replaces the whole list shown instead of
     * appending to it.
     */
    public void showRecords(List<get_profitreportres_dto.Record> list) {
        recordsList.setAdapter(new ProfitReportAdapter2(getActivity(), list));
    }

    /**
     * Like PinDialog, its views are kept in static fields that each new instance overwrites. The
     * fragment attaches its listeners through these fields right after building the dialog.
     */
    public static class DateDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static Button submitButton;
        public static TextView fromDateText;
        public static TextView toDateText;
        public static LinearLayout toLayout;

        public DateDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_date);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);
        }
    }
}
