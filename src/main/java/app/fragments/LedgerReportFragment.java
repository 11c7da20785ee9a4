/*
 * Shows a paged ledger report for the signed-in user, optionally filtered by a date range.
 * loadLedger sends credentials from shared preferences plus the current page and date parameters.
 * It appends the returned records to one shared list and redisplays that list. Scrolling to the
 * end requests the next page. Swipe-to-refresh, the close control and the date dialog's submit
 * each reset the page to 0, clear the list and reload. The dialog's date pickers fill the date
 * parameters through formatFromDate and formatToDate.
 */
package app.fragments;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getledgerrep_dto;
import com.app.mobipaisa.Dto.Response.getledgerrepres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import app.adapter.LedgerAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LedgerReportFragment extends Fragment
{
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    View rootView;
    /**
     * fromDate and toDate hold the short labels shown in the filter text. The Param fields hold
     * the dd-MM-yyyy values sent to the server; an empty value means no date filter.
     */
    String fromDate, fromDateParam = "", toDate, toDateParam = "", tokenNumber;
    String fromDateLabel, toDateLabel;
    DateRangeDialog dateDialog;
    RelativeLayout closeButton, loadingLayout, dateTextLayout;

    LinearLayout dateLayout;
    TextView dateText, countText;
    /**
     * Shown in countText. A date submit raises it and the close control lowers it.
     */
    int filterCount = 0;
    RelativeLayout backButton;
    LinearLayoutManager layoutManager;
    int firstVisibleItem, visibleCount, totalCount;
    /**
     * Cleared before a scroll-triggered request and set again in every callback, so at most one
     * scroll-triggered request is pending.
     */
    private boolean canLoadMore = true;
    /**
     * Static, so it is shared by all instances. It holds the page number sent next and rises by
     * one after each successful response.
     */
    static int page;
    Boolean refreshing = false;
    /**
     * Accumulates every page fetched since the last reset. Each display builds a new adapter over
     * this whole list.
     */
    List<getledgerrepres_dto.Record> records = new ArrayList<>();
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authKey, userId;
    /**
     * The latest scroll position is saved in onScrolled and restored after each display, so
     * appending a page keeps the list where the user left it.
     */
    Parcelable layoutState;

    /**
     * The date-range dialog keeps its views in static fields, so each construction replaces them.
     * The fragment's listeners therefore attach to the most recently built dialog, which is why
     * the fragment builds it before wiring them.
     */
    public static class DateRangeDialog extends Dialog
    {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;
        public static TextView fromText, toText;

        public DateRangeDialog(Context context, int style)
        {
            super(context, style);
            setContentView(R.layout.dialog_date);
            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) this.findViewById(R.id.back);
            fromLayout = (LinearLayout) this.findViewById(R.id.from);
            toLayout = (LinearLayout) this.findViewById(R.id.todate);
            submitButton = (Button) this.findViewById(R.id.transferBtn);
            fromText = (TextView) this.findViewById(R.id.fromdd);
            toText = (TextView) this.findViewById(R.id.todd);
        }


    }

    /**
     * Sends the page number as a string, the date parameters (empty when unfiltered), the user id
     * and the token. The auth key goes in an Authentication header. The call is asynchronous:
     * Retrofit runs the callbacks later on the main thread, and they change the shared list, page
     * and paging flag.
     */
    private void loadLedger()
    {
        String pg = Integer.toString(page);

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getledgerrep_dto.MOBILEAPPLICATION mob = new getledgerrep_dto.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, pg, tokenNumber);
        getledgerrep_dto getledger_dto = new getledgerrep_dto(mob);


        apiService.ledgerReport(headers, getledger_dto).enqueue(new retrofit2.Callback<getledgerrepres_dto>()
        {
            @Override
            public void onResponse(retrofit2.Call<getledgerrepres_dto> call, retrofit2.Response<getledgerrepres_dto> response)
            {

                getledgerrepres_dto getledgerrepres_dto = response.body();
                // A response without a body ends loading and leaves page and records unchanged.
                if (getledgerrepres_dto == null)
                {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                // Only a Success response advances the page. After a failure, the next scroll asks
                // for the same page again.
                if (getledgerrepres_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    String currentBalance = getledgerrepres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    // commit writes synchronously, so the stored balance is updated before the
                    // list is redrawn.
                    prefs.edit().putString("currentBalance", currentBalance).commit();

                    for (int i = 0; i < getledgerrepres_dto.getMOBILEAPPLICATION().getRecord().size(); i++)
                    {
                        records.add(getledgerrepres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    page++;
                }
                else if (getledgerrepres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message = getledgerrepres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, message,getActivity());
                }
                // Re-armed after any response or failure, so the scroll listener can request the
                // next page.
                canLoadMore = true;
            }

            @Override
            public void onFailure(retrofit2.Call<getledgerrepres_dto> call, Throwable t)
            {
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    private void setupScrollListener()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {

                // Saved on every scroll event, in either direction, before any load check.
                layoutState = recyclerView.getLayoutManager().onSaveInstanceState();

                if (NetworkUtils.isConnected(getActivity()))
                {
                    // Only downward scrolls can trigger loading.
                    if (dy > 0)
                    {
                        visibleCount = layoutManager.getChildCount();
                        totalCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        // load the next page once the end of the list is reached
                        if (canLoadMore && (visibleCount + firstVisibleItem) >= (totalCount))
                        {
                            // With 10 items, 4 visible and the first visible at index 6, 4 + 6 >=
                            // 10 triggers a load. The flag is cleared first so further scroll
                            // events do not start another request before a callback sets it again.
                            canLoadMore = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isConnected(getActivity()))
                            {
                                loadLedger();
                            }
                            else
                            {
                                SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                            }
                        }
                    }
                }
            }

        });
    }


    /**
     * Called only after a successful response. It replaces the adapter with a new one over the
     * full list, hides both loading indicators and restores the scroll position saved in
     * onScrolled.
     */
    private void showRecords(List<getledgerrepres_dto.Record> records)
    {
        LedgerAdapter adapter = new LedgerAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);

        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }


    /**
     * Sets fromDateLabel for the dialog, using a numeric month below Android N and an abbreviated
     * month name from N upward. It sets fromDateParam to dd-MM-yyyy for the request and returns a
     * dd-MMM day-and-month label for the filter text. Locale.US keeps month names and digits the
     * same on every device locale.
     */
    final String formatFromDate(Calendar calendar)
    {
        fromDateLabel = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()) : new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        fromDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US).format(calendar.getTime());
    }

    /**
     * Same steps as formatFromDate, but it fills the to-date label and parameter.
     */
    final String formatToDate(Calendar calendar)
    {
        toDateLabel = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()) : new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        toDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US).format(calendar.getTime());
    }

    public LedgerReportFragment()
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.ledger_report, container, false);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built here, before the listeners below reference its static views.
        dateDialog = new DateRangeDialog(getActivity(), R.style.ThemeDialogCustom);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        closeButton = (RelativeLayout) rootView.findViewById(R.id.close1);

        dateLayout = (LinearLayout) rootView.findViewById(R.id.date_ll);
        dateText = (TextView) rootView.findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) rootView.findViewById(R.id.datetxt);
        countText = (TextView) rootView.findViewById(R.id.c_count);
        backButton = (RelativeLayout) rootView.findViewById(R.id.back);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        countText.setText(String.valueOf(filterCount));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Reset for each new view, since the static counter may hold a value from an earlier
        // instance.
        page = 0;
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // These can be null when the keys are absent; they are passed into the request as they
        // are.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Cleared so a recreated view starts from page 0 with an empty list.
        if (records != null)
        {
            records.clear();
        }
        if (NetworkUtils.isConnected(getActivity()))
        {
            // The first load shows the full-screen progress dialog; later scroll loads show only
            // the loadingLayout row.
            progressDialog.show();
            loadLedger();
        }
        else
        {
            SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection",requireActivity());
        }

        setupScrollListener();
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                requireActivity().onBackPressed();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorApp);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshing = true;
                // Refresh clears the date filter and count, shows the date entry control again and
                // reloads from page 0.
                fromDateParam = "";
                toDateParam = "";
                fromDate = null;
                toDate = null;
                filterCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                page = 0;
                if (records != null)
                {
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));
                if (NetworkUtils.isConnected(getActivity()))
                {
                    progressDialog.show();
                    loadLedger();
                }
                else
                {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection",requireActivity());

                }
                // The pull spinner stops at once; the progress dialog shows the load instead.
                swipeRefresh.setRefreshing(false);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the displayed texts go back to placeholders. fromDate and toDate keep
                // earlier picks until refresh or close clears them.
                DateRangeDialog.toText.setText("DD/MM/YYYY");
                DateRangeDialog.fromText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the date filter and reloads the unfiltered list from page 0.
                fromDateParam = "";
                toDateParam = "";
                fromDate = null;
                toDate = null;
                // Decremented without a lower bound; the list reloads from page 0.
                filterCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                page = 0;
                if (records != null)
                {
                    records.clear();
                }
                if (NetworkUtils.isConnected(getActivity()))
                {
                    progressDialog.show();
                    loadLedger();
                }
                else
                {
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection",requireActivity());
                }
            }
        });

        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Requires that both dates have been picked; otherwise a toast is shown and
                // nothing else changes.
                if (fromDate != null && toDate != null)
                {
                    filterCount++;
                    dateDialog.dismiss();

                    page = 0;
                    if (records != null)
                    {
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    // Uses the dd-MMM labels returned by formatFromDate and formatToDate, giving
                    // text such as "Date : <from> - <to>".
                    dateText.setText("Date : " + fromDate + " - " + toDate);

                    countText.setText(String.valueOf(filterCount));
                    if (NetworkUtils.isConnected(getActivity()))
                    {
                        progressDialog.show();
                        loadLedger();
                    }
                    else
                    {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection",requireActivity());
                    }
                    swipeRefresh.setRefreshing(false);
                }
                else
                {
                    Toast.makeText(getActivity(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dateDialog.dismiss();
            }
        });

        // Both pickers open at the day this view was created, because these values are captured
        // once here rather than read from the calendars on each click.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        final int fromYear = toCalendar.get(Calendar.YEAR);
        final int fromMonth = toCalendar.get(Calendar.MONTH);
        final int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);


        // Each listener writes into its own Calendar, so the from and to picks stay separate.
        DateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener(this, fromCalendar, fromYear, fromMonth, fromDay));

        DateRangeDialog.toLayout.setOnClickListener(new ToDateClickListener(this, toCalendar, toYear, toMonth, toDay));

        return rootView;
    }

    /**
     * Opens a date picker for the start date and passes the pick through FromDateSetListener into
     * the fragment's from fields, using the fragment reference held in outer.
     */
    class FromDateClickListener implements View.OnClickListener
    {
        final LedgerReportFragment outer;
        final Calendar calendar;
        final int year, month, day;

        FromDateClickListener(LedgerReportFragment outer, Calendar calendar, int year, int month, int day)
        {
            this.outer = outer;
            this.calendar = calendar;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onClick(View v)
        {
            // Hides the soft keyboard before the picker dialog appears.
            NetworkUtils.hideKeyboard(outer.requireActivity());
            FromDateSetListener listener = new FromDateSetListener(this);

            DatePickerDialog datePickerDialog = new DatePickerDialog(outer.getActivity(), R.style.DialogTheme, listener, year, month, day);
            datePickerDialog.show();
        }

        class FromDateSetListener implements DatePickerDialog.OnDateSetListener
        {
            final FromDateClickListener clickListener;

            FromDateSetListener(FromDateClickListener listener)
            {
                clickListener = listener;
            }

            /**
             * The picker's month is zero-based, like Calendar.MONTH, so it is set directly.
             * formatFromDate then fills fromDateParam and the label, and its returned short label
             * becomes fromDate.
             */
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day)
            {
                clickListener.calendar.set(Calendar.YEAR, year);
                clickListener.calendar.set(Calendar.MONTH, month);
                clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
                clickListener.outer.fromDate = clickListener.outer.formatFromDate(clickListener.calendar);
                DateRangeDialog.fromText.setText(clickListener.outer.fromDateLabel);
            }

        }

    }

    /**
     * Mirrors FromDateClickListener for the end date, filling toDate, toDateParam and toDateLabel.
     */
    class ToDateClickListener implements View.OnClickListener
    {
        final LedgerReportFragment outer;
        final Calendar calendar;
        final int year, month, day;

        ToDateClickListener(LedgerReportFragment outer, Calendar calendar, int year, int month, int day)
        {
            this.outer = outer;
            this.calendar = calendar;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onClick(View v)
        {
            NetworkUtils.hideKeyboard(outer.requireActivity());
            ToDateSetListener listener = new ToDateSetListener(this);
            DatePickerDialog dialog = new DatePickerDialog(outer.getActivity(), R.style.DialogTheme, listener, year, month, day);
            dialog.show();
        }


        class ToDateSetListener implements DatePickerDialog.OnDateSetListener
        {
            final ToDateClickListener clickListener;

            ToDateSetListener(ToDateClickListener listener)
            {
                clickListener = listener;
            }

            /**
             * Sets the picked day on the to-calendar, then formatToDate fills toDateParam and
             * toDateLabel and returns the short label stored in toDate.
             */
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day)
            {
                clickListener.calendar.set(Calendar.YEAR, year);
                clickListener.calendar.set(Calendar.MONTH, month);
                clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
                clickListener.outer.toDate = clickListener.outer.formatToDate(clickListener.calendar);
                DateRangeDialog.toText.setText(clickListener.outer.toDateLabel);
            }

        }

    }

}
