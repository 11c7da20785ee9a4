/*
 * Shows a paged, filterable list of AePS, payout and mATM transaction history fetched from a
 * server. Four filter chips (date range, payment type, status, mobile/account number) each open a
 * themed dialog. Applying a filter stores its value in a field, swaps the chip for a text label
 * with a close button, changes the shared filter counter, resets the page number and record list,
 * and calls fetchHistory. fetchHistory sends every current filter plus the credentials read from
 * SharedPreferences, then appends the returned records and advances the page on success. A scroll
 * listener requests later pages, with canLoadMore keeping requests from overlapping, and
 * swipe-to-refresh clears all filters and reloads from page zero.
 */
package com.app.mobipaisa.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Dto.Request.aeps_transaction_req;
import com.app.mobipaisa.Dto.Response.aeps_transaction_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.AepsHistoryAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog widgets live in static fields of the nested Dialog classes, so onCreate must construct
 * every dialog before wiring listeners through those class names.
 */
public class aeps_history extends AppCompatActivity {
  /**
   * Number of applied filter chips shown in countText; each apply adds one, each chip close
   * subtracts one, and a swipe refresh sets it back to zero.
   */
  int filterCount = 0;
  int firstVisible;
  /**
   * Accumulates records across pages and is handed whole to a new adapter after each page; it is
   * cleared whenever a filter changes or the list reloads from page zero.
   */
  List<aeps_transaction_res.Record> records = new ArrayList<>();
  Boolean isRefreshing = Boolean.FALSE;
  /**
   * Turned false just before a scroll-triggered page request and set true again in every response
   * or failure path, so scroll events during a request do not start a second one.
   */
  private boolean canLoadMore = true;

  MobileDialog mobileDialog;

    RelativeLayout rootLayout;
       public LinearLayout toolbar;

  PaymentTypeDialog paymentTypeDialog;
  StatusDialog statusDialog;
  int totalCount;
  DateDialog dateDialog;

    RelativeLayout backLayout;

  LinearLayout typeLayout;
  LinearLayout dateLayout;
  LinearLayout statusLayout;
  LinearLayout mobileLayout;

  RelativeLayout mobileCloseButton;
  RelativeLayout statusCloseButton;
  RelativeLayout typeCloseButton;
  RelativeLayout dateCloseButton;
  RelativeLayout dateTextLayout;
  RelativeLayout typeTextLayout;
  RelativeLayout statusTextLayout;
  RelativeLayout mobileTextLayout;
  RelativeLayout loadingLayout;

    SwipeRefreshLayout swipeRefresh;
  /**
   * Type sent when no payment type is applied; the type chip's close button and swipe refresh both
   * restore "All".
   */
  String typeFilter = "All";
  String tokenNumber,  userId,  authKey;
  SharedPreferences preferences;

  LoadingDialog loadingDialog;
  /**
   * Zero-based page sent as a string in the request; it advances only after a "Success" response.
   * Being static, it is shared by every instance of this activity, and onCreate resets it to zero.
   */
  static  int pageNumber;
  /**
   * Request dates in dd-MM-yyyy form, written by formatFromDate and formatToDate when a date is
   * picked; both are empty while no date range is applied.
   */
  String fromDate = "", toDate = "";
  String statusFilter = "";

  /**
   * Short dd-MMM chip labels. Null means the matching date has not been picked since the date chip
   * was last opened, which applyDateRange rejects.
   */
  String toLabel;
  String fromLabel;
  /**
   * Display forms of the picked dates, shown inside the date dialog.
   */
  String fromFullDate;
  String toFullDate;
  /**
   * Type chosen in the payment type dialog but not yet applied; null until the first choice, and
   * it keeps its value after applying, so reopening the dialog and applying again reuses it.
   */
  String selectedType;
    TextView countText;
    TextView typeText;
  TextView dateText;
  TextView statusText;
  TextView mobileText;

  String mobileFilter = "";

    LinearLayoutManager layoutManager;
  /**
   * Layout manager state saved on every scroll and restored after each new adapter, so loading a
   * page does not jump the list back to the top.
   */
  Parcelable listState;
    RecyclerView recyclerView;


    /**
     * Inflates the status dialog and publishes its back button and three status rows through
     * static fields, which onCreate uses to attach click listeners.
     */
    public static class StatusDialog extends Dialog {
        public static RelativeLayout backButton;
        public static LinearLayout successLayout;
        public static LinearLayout failLayout;
        public static  LinearLayout pendingLayout;

        public StatusDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_status);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            this.backButton = (RelativeLayout) findViewById(R.id.back);
            this.successLayout = (LinearLayout) findViewById(R.id.success);
            this.failLayout = (LinearLayout) findViewById(R.id.fail);
            this.pendingLayout = (LinearLayout) findViewById(R.id.pending);
        }
    }

    /**
     * Inflates the mobile/account dialog; numberInput is cleared when the chip is tapped and read
     * by applyMobile.
     */
    public static class MobileDialog extends Dialog {
        public static RelativeLayout backButton;
        public static Button applyButton;

        public static TextInputEditText numberInput;

        public MobileDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            this.backButton = (RelativeLayout) findViewById(R.id.back);
            this.applyButton = (Button) findViewById(R.id.transferBtn);
            this.numberInput = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }



    /**
     * Inflates the date range dialog; the from and to rows open date pickers, and the two text
     * views show the picked dates or the placeholder set when the chip is tapped.
     */
    public static class DateDialog extends Dialog {
        public static RelativeLayout backButton;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button applyButton;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            this.backButton = (RelativeLayout) findViewById(R.id.back);
            this.fromLayout = (LinearLayout) findViewById(R.id.from);
            this.toLayout = (LinearLayout) findViewById(R.id.todate);
            this.applyButton = (Button) findViewById(R.id.transferBtn);
            this.fromDateText = (TextView) findViewById(R.id.fromdd);
            this.toDateText = (TextView) findViewById(R.id.todd);
        }

    }



    /**
     * Inflates the payment type dialog; the three check images are swapped by selectAeps,
     * selectPayout and selectMatm to mark the current choice.
     */
    public static class PaymentTypeDialog extends Dialog {
        public static RelativeLayout backButton;
        public static Button applyButton;
        public static LinearLayout matmLayout;
        public static LinearLayout aepsLayout;
        public static LinearLayout payoutLayout;
        public static ImageView matmCheck;
        public static ImageView aepsCheck;
        public static ImageView payoutCheck;


        public PaymentTypeDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_payment_type);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            this.backButton = (RelativeLayout) findViewById(R.id.back);
            this.applyButton = (Button) findViewById(R.id.transferBtn);
            this.aepsLayout = (LinearLayout) findViewById(R.id.aeps);
            this.payoutLayout = (LinearLayout) findViewById(R.id.payout);
            this.matmLayout = (LinearLayout) findViewById(R.id.matm);
            this.aepsCheck = (ImageView) findViewById(R.id.imgaeps);
            this.payoutCheck = (ImageView) findViewById(R.id.imgpayout);
            this.matmCheck = (ImageView) findViewById(R.id.imgmatm);
        }

    }


    /**
     * Applies the date range picked in the dialog. fromDate and toDate were already written when
     * each date was picked, so this method only validates, updates the chip and reloads. Example:
     * picks of 5 March and 12 March make the chip read "Date : 05-Mar - 12-Mar".
     */
    private void applyDateRange(View _view) {

            // Both labels are nulled each time the date chip is opened, so both pickers must be
            // used in this dialog session before applying succeeds.
            if (fromLabel == null || toLabel ==  null){
                Toast.makeText(this, "Select valid date range.",
                        Toast.LENGTH_SHORT).show();
            }
            else {


                filterCount++;
                dateDialog.dismiss();
                // The page and record list are reset before fetching, so the filtered results
                // start from page zero instead of being appended to the old list.
                pageNumber =0;

                if (records != null) {
                    records.clear();
                }

                dateLayout.setVisibility(View.GONE);
                dateTextLayout.setVisibility(View.VISIBLE);
                dateText.setText("Date : "+fromLabel + " - "+toLabel);
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
                }
                // Stops any swipe-refresh spinner; progress while the request runs is shown by
                // loadingDialog instead.
                swipeRefresh.setRefreshing(false);
            }

    }

    /**
     * Dismisses a dialog without changing any filter value or chip.
     */
    private void closePaymentTypeDialog(View _view) {
        paymentTypeDialog.dismiss();
    }
    private void closeMobileDialog(View _view) {
        mobileDialog.dismiss();
    }
    private void closeDateDialog(View _view) {
        dateDialog.dismiss();
    }

    /**
     * Records the choice only; nothing is sent until applyType. The chosen row gets the checked
     * icon and the other two get the unchecked one, and selectPayout and selectMatm follow the
     * same pattern.
     */
    private void selectAeps(View _view) {

        selectedType = "AePS";

        PaymentTypeDialog.aepsCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        PaymentTypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.matmCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
    }
    private void selectPayout(View _view) {

        selectedType = "Payout";
        PaymentTypeDialog.aepsCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        PaymentTypeDialog.matmCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
    }
    private void selectMatm(View _view) {

        selectedType= "mATM";
        PaymentTypeDialog.aepsCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.matmCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
    }

    /**
     * Opens a date picker for the start date. The initial year, month and day are the values
     * captured in onCreate, so the picker always opens on the day the activity was created, not on
     * an earlier pick.
     */
    private void pickFromDate(Calendar Date, int year, int month, int dayOfMonth, View _view) {

        NetworkUtils.hideKeyboard(aeps_history.this);

    DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Mutates the Calendar passed in from onCreate, which is reused for every later
                // from-date pick.
                Date.set(year, monthOfYear, dayOfMonth);
                // formatFromDate also writes fromFullDate and fromDate as side effects, so it must
                // run before fromFullDate is shown on the next line.
                fromLabel = formatFromDate(Date);
                DateDialog.fromDateText.setText(fromFullDate);
            }
        };

        new DatePickerDialog(aeps_history.this, R.style.DialogTheme, fromDate, year, month, dayOfMonth).show();
    }

    /**
     * Same flow as pickFromDate for the end date, using the separate Calendar passed from onCreate
     * and writing toLabel, toFullDate and toDate.
     */
    private void pickToDate(Calendar Date, int year, int month, int dayOfMonth, View _view) {

        NetworkUtils.hideKeyboard(aeps_history.this);

        DatePickerDialog.OnDateSetListener toDate =  new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date.set(year, monthOfYear, dayOfMonth);
                toLabel = formatToDate(Date);
                DateDialog.toDateText.setText(toFullDate);
            }
        };

        new DatePickerDialog(aeps_history.this, R.style.DialogTheme, toDate, year, month, dayOfMonth).show();

    }

    /**
     * Derives three strings from one Calendar. It returns the short dd-MMM chip label, writes
     * fromDate in dd-MM-yyyy for the request, and writes fromFullDate for the dialog. Example: 5
     * March 2024 returns "05-Mar" and sets fromDate to "05-03-2024".
     */
    private String formatFromDate(Calendar Date) {

        SimpleDateFormat dateFormat;
        // On API level 24 and newer the dialog text uses a month name; older devices get the
        // all-numeric dd-MM-yyyy form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
        }
        else {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        fromFullDate = dateFormat.format(Date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        fromDate =  new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date.getTime());
        return simpleDateFormat.format(Date.getTime());

    }

    /**
     * Mirrors formatFromDate for the end date: returns the dd-MMM label and writes toFullDate and
     * toDate.
     */
    private String formatToDate(Calendar Date) {

        SimpleDateFormat dateFormat;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
        }
        else {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        toFullDate = dateFormat.format(Date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        toDate =  new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date.getTime());
        return simpleDateFormat.format(Date.getTime());
    }

    /**
     * Applies the type chosen in the dialog. With no choice made it shows a toast and leaves the
     * dialog open; otherwise it copies the choice into typeFilter before fetchHistory reads it.
     */
    private void applyType(View _view) {


            if (this.selectedType == null) {
                Toast.makeText(this, "Select Any Type", Toast.LENGTH_SHORT).show();
            } else {
                typeFilter = selectedType;
                filterCount++;
                paymentTypeDialog.dismiss();
                pageNumber = 0;
                if (records != null) {
                    records.clear();
                }

                typeLayout.setVisibility(View.GONE);
                typeTextLayout.setVisibility(View.VISIBLE);
                typeText.setText(typeFilter);

                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(this)) {
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
                }
                swipeRefresh.setRefreshing(false);
            }


    }

    /**
     * Applies the typed mobile or account number as a filter. Empty input shows a toast and leaves
     * the chip unchanged; otherwise the text becomes both the chip label and the request value.
     */
    private void applyMobile(View _view) {
        mobileFilter = MobileDialog.numberInput.getText().toString();

        if (MobileDialog.numberInput.getText().length() == 0) {

            Toast.makeText(this, "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
        }
        else {

            filterCount++;

            mobileDialog.dismiss();

            mobileLayout.setVisibility(View.GONE);
            mobileTextLayout.setVisibility(View.VISIBLE);
            mobileText.setText(MobileDialog.numberInput.getText().toString());
            countText.setText(String.valueOf(filterCount));

            if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {

                pageNumber =0;
                if (records != null) {
                    records.clear();
                }
                loadingDialog.show();
                fetchHistory();

            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
            }
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Plays the slide-out animation as this screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
       overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    /**
     * Builds the dialogs, binds the views, reads credentials, loads page zero, then wires every
     * chip, dialog and scroll listener.
     */
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_aeps_history);

        FontUtil.setDefaultFont(this ,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialogs must be created here, before the listener wiring below, because that wiring
        // reads their static view fields.
        dateDialog = new DateDialog(this,R.style.ThemeDialogCustom);
        paymentTypeDialog = new PaymentTypeDialog(this,R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(this,R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(this,R.style.ThemeDialogCustom);


        recyclerView = findViewById(R.id.rv);
        rootLayout = (RelativeLayout) findViewById(R.id.rlparent);

        mobileCloseButton = (RelativeLayout) findViewById(R.id.close4);
        statusCloseButton = (RelativeLayout) findViewById(R.id.close3);
        typeCloseButton = (RelativeLayout) findViewById(R.id.close2);
        dateCloseButton = (RelativeLayout) findViewById(R.id.close1);
        statusLayout = (LinearLayout) findViewById(R.id.status_ll);
        typeLayout = (LinearLayout) findViewById(R.id.type_ll);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll);
        mobileLayout = (LinearLayout) findViewById(R.id.mob_ll);
        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        typeText = (TextView) findViewById(R.id.type);
        typeTextLayout = (RelativeLayout) findViewById(R.id.type_txt);
        statusText = (TextView) findViewById(R.id.status);
        mobileText = (TextView) findViewById(R.id.mobile);
        mobileTextLayout = (RelativeLayout) findViewById(R.id.mob_txt);
        statusTextLayout = (RelativeLayout) findViewById(R.id.status_txt);
        countText = (TextView) findViewById(R.id.c_count);
        backLayout = (RelativeLayout) findViewById(R.id.back);

        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        loadingLayout =(RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(filterCount));
        pageNumber = 0;
        countText.setText(String.valueOf(filterCount));
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials come from the "Mypreference" store; a missing key yields null, which is
        // passed into the request unchanged.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        if (records != null) {
            records.clear();
        }
        // Kept in a field because the scroll listener reads child, item and first-visible counts
        // from it.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first page is requested with default filters: type "All" and empty dates, status and
        // mobile.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadingDialog.show();
            fetchHistory();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Swipe refresh clears every filter value, restores all four chips to their unselected
        // layouts, zeroes the counter and reloads from page zero.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               isRefreshing = Boolean.TRUE;

               typeFilter = "All";
               fromDate = "";
               toDate = "";
               statusFilter = "";
               mobileFilter = "";
               filterCount = 0;
               dateTextLayout.setVisibility(View.GONE);
               dateLayout.setVisibility(View.VISIBLE);
               typeTextLayout.setVisibility(View.GONE);
               typeLayout.setVisibility(View.VISIBLE);
               statusTextLayout.setVisibility(View.GONE);
               statusLayout.setVisibility(View.VISIBLE);
               mobileTextLayout.setVisibility(View.GONE);
               mobileLayout.setVisibility(View.VISIBLE);
               pageNumber = 0;
                if (records != null) {
                    records.clear();
                }

               countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
               swipeRefresh.setRefreshing(false);
            }
        });

        // Starts the dashboard as a new activity instead of finishing this one.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(aeps_history.this,com.app.mobipaisa.Activity.Dashboard.class);
                startActivity(intent);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the dialog text and the picked labels, so apply needs both dates picked
                // again.
                fromLabel = null;
                toLabel = null;
                DateDialog.toDateText.setText("DD/MM/YYYY");
                 DateDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        // Only opens the dialog; the type takes effect through the dialog's apply button.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentTypeDialog.show();
            }
        });

        // Opens the status dialog, where tapping a row applies that status at once, without an
        // apply button.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input so the dialog always opens empty, even if a number was applied
                // before.
                MobileDialog.numberInput.setText("");
                mobileDialog.show();

            }
        });


        // Closing a chip clears its filter value, decrements the count and reloads the list from
        // the first page.
        dateCloseButton.setOnClickListener(new View.OnClickListener() {
            // fromLabel and toLabel are left as they are here; tapping the date chip again nulls
            // them.
            @Override
            public void onClick(View v) {
                fromDate = "";
                toDate = "";

                filterCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        typeCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               typeFilter = "All";

                filterCount--;
                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        statusCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                statusFilter = "";
                filterCount--;
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });

        mobileCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileFilter = "";
                filterCount--;
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFromStart();
            }
        });



        // The dialog buttons are reached through static fields, so this wiring only works after
        // the dialogs above were constructed.
        DateDialog.applyButton.setOnClickListener((_view) -> applyDateRange(_view));
        DateDialog.backButton.setOnClickListener((_view) -> closeDateDialog(_view));

        // Separate Calendars for the start and end pickers, so picking one date does not overwrite
        // the other.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Both pickers' initial dates are read once from endDate at creation time. Example: if the
        // activity opens on 10 June, both pickers open on 10 June on every use.
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int dayOfMonth = endDate.get(Calendar.DAY_OF_MONTH);

              int year1 =  endDate.get(Calendar.YEAR);
                int month1 =  endDate.get(Calendar.MONTH);
                int dayOfMonth1 =  endDate.get(Calendar.DAY_OF_MONTH);

        DateDialog.fromLayout.setOnClickListener((_view) -> pickFromDate(startDate,year,month, dayOfMonth,  _view));
        DateDialog.toLayout.setOnClickListener((_view) -> pickToDate(endDate,year1,month1, dayOfMonth1,  _view));

        PaymentTypeDialog.aepsLayout.setOnClickListener((_view) -> selectAeps( _view));
        PaymentTypeDialog.payoutLayout.setOnClickListener((_view)->selectPayout(_view));
        PaymentTypeDialog.matmLayout.setOnClickListener((_view)->selectMatm(_view));

        PaymentTypeDialog.applyButton.setOnClickListener((_view ) -> applyType( _view));
        PaymentTypeDialog.backButton.setOnClickListener((_view)->closePaymentTypeDialog(_view));

        // Selecting a status applies it immediately. The failLayout and pendingLayout handlers
        // below follow the same steps with "Failed" and "Pending".
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {

                    pageNumber =0;
                    if (records != null) {
                        records.clear();
                    }
                    // The request value is read back from the chip label, so the text set just
                    // above is exactly what the server receives.
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {

                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {

                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    fetchHistory();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   statusDialog.dismiss();
            }
        });

        // Same pattern as the date and type dialogs: the back button only dismisses, and apply
        // validates and reloads.
        MobileDialog.backButton.setOnClickListener((_view)->closeMobileDialog(_view));
        MobileDialog.applyButton.setOnClickListener((_view)->applyMobile(_view));

        // Registered last, after all other listeners, so paging starts only once the screen is
        // fully wired.
        setupScrollListener();

    }

    /**
     * Loads the next page when a downward scroll reaches the end of the list. Example: 8 visible
     * rows with the first visible at position 12 and 20 items in total gives 8 + 12 = 20, which is
     * at least 20, so a request starts.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, even offline, so showRecords can restore the latest
                // position after the adapter is replaced.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
               if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {
                    // Only downward scrolls (positive dy) can start a page load; upward and
                    // horizontal movement are ignored.
                    if (dy > 0) {
                        visibleCount = layoutManager.getChildCount();
                        totalCount = layoutManager.getItemCount();
                        firstVisible = layoutManager.findFirstVisibleItemPosition();

                        // load the next page once the end of the list is reached
                        if (canLoadMore ) {
                            if ((visibleCount + firstVisible) >= totalCount) {
                                // Cleared before the request starts so further scroll events do
                                // nothing until a callback sets it back to true.
                                canLoadMore = false;
                                // Footer spinner for page loads; showRecords, a null body, a
                                // "Fail" response or onFailure hides it again.
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {
                                    fetchHistory();
                                } else {
                                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    int visibleCount;

    /**
     * Shared by the four chip close handlers: restarts at page zero with an empty list and fetches
     * with the filters left in place.
     */
    private void reloadFromStart() {
        pageNumber = 0;
        if (records != null) {
            records.clear();
        }
        if (NetworkUtils.isNetworkAvailable(aeps_history.this)) {
            loadingDialog.show();
            fetchHistory();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }
    }

    /**
     * Builds the request from the filter fields as they are at call time, so callers must set the
     * fields first. The page goes in as a string, for example pageNumber 2 becomes "2", and
     * authKey goes in an "Authentication" header. The call is asynchronous, and Retrofit on
     * Android runs the callbacks on the main thread.
     */
    private void fetchHistory() {
       String   page = Integer.toString(pageNumber);
       HashMap<String, String> pparam = new HashMap<>();
       pparam.put("Authentication", authKey);
       ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
       aeps_transaction_req.MOBILEAPPLICATION mOBILEAPPLICATION = new aeps_transaction_req.MOBILEAPPLICATION(userId, fromDate, toDate, typeFilter, statusFilter, page, mobileFilter,tokenNumber);
       aeps_transaction_req aepsTransactionReq = new aeps_transaction_req(mOBILEAPPLICATION);
        // Logs the whole serialized request body at info level.
        Log.i("aeps_history req", new Gson().toJson(aepsTransactionReq));
       apiService.aepsHistory(pparam, aepsTransactionReq).enqueue(new Callback<aeps_transaction_res>() {
            @Override
            public void onResponse(Call<aeps_transaction_res> call, Response<aeps_transaction_res> response) {
                aeps_transaction_res aepsTransactionRes = response.body();
                // Retrofit gives a null body for non-2xx responses or an empty body; the loaders
                // are hidden and paging is reopened, but the page does not advance.
                if (aepsTransactionRes == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if (aepsTransactionRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Saves the returned balance with commit, which writes synchronously before
                    // the records are processed.
                    preferences.edit().putString("currentBalance", aepsTransactionRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < aepsTransactionRes.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        // Records are appended, not replaced, so the list grows by one page per
                        // successful response until a filter change or reload clears it.
                        records.add((aeps_transaction_res.Record) aepsTransactionRes.getMOBILEAPPLICATION().getRecords().get(i));
                    }
                    showRecords(records);
                    // Advances only after a success. Example: the first successful response moves
                    // pageNumber from 0 to 1, so the next scroll asks for page "1".
                    pageNumber++;
                } else if (aepsTransactionRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    SnackbarUtil.showSnackbar(rootLayout, aepsTransactionRes.getMOBILEAPPLICATION().getMessage(), aeps_history.this);
                }
                // Reopens the scroll-driven paging when a response arrives, whether it is a
                // success, a "Fail" or any other response text. A failed call in onFailure also
                // reopens it, so the next scroll can try again.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<aeps_transaction_res> call, Throwable th) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    /**
     * Replaces the adapter with a new one over the whole accumulated list after each page, hides
     * both loaders, then restores the saved scroll position so the view stays where the user was.
     */
    private void showRecords(List<aeps_transaction_res.Record> list) {
        recyclerView.setAdapter(new AepsHistoryAdapter(getApplicationContext(), list));
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }




}
