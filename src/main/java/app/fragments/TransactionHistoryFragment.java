/*
 * Shows the user's transactions as a paged, filterable list, fetching each page from a remote
 * history endpoint through Retrofit. Four dialogs set the filters: date range, transaction type,
 * status and mobile/account number. Each apply handler raises filterCount, swaps the filter's chip
 * for a label with a close button, resets pageNumber to 0, clears records and calls
 * loadTransactions. loadTransactions sends all current filter fields, the page number and stored
 * credentials, then appends the returned records and rebuilds the adapter. Scrolling to the end
 * requests the next page, gated by canLoadMore, while pull to refresh clears every filter and
 * starts again from page 0.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RechargeHistoryAdapter3;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.transactionhistory_dto;
import com.app.mobipaisa.Dto.Response.transaction_historyres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * State lives in instance fields shared by all the listeners created in onCreateView. The filter
 * strings, pageNumber and records are read by loadTransactions each time it runs, so a handler
 * must set them before calling it.
 */
public class TransactionHistoryFragment extends Fragment {


    /**
     * Dialog holding the from/to date pickers and an apply button. Its views go into static
     * fields, so each construction overwrites them with the views of the newest dialog, and the
     * fragment reaches them through the class name rather than through its dateDialog field.
     */
    public static class DateDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button transferButton;
        public static TextView toDateText,fromDateText;

        /**
         * Inflates dialog_date and looks up its views. The lookups must come after setContentView,
         * because findViewById on a Dialog searches the content set there.
         */
        public DateDialog(Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_date);
            FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            transferButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);

        }
    }


    /**
     * Dialog listing sixteen transaction types, each with a row layout and an icon that shows
     * whether it is picked. Like the other dialogs, its views are stored in static fields that the
     * next construction overwrites.
     */
    public static class TypeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout prepaidLayout,dmtLayout,postpaidLayout,payoutLayout,shoppingLayout,insuranceLayout,
                electricityLayout,panLayout,dthConnectionLayout,dthLayout,waterLayout,loanLayout,fastagLayout,dthServiceLayout,gasLayout,validationLayout;
        public static Button transferButton;
        public static ImageView prepaidIcon,dmtIcon,postpaidIcon,payoutIcon,shoppingIcon,insuranceIcon,electricityIcon,panIcon,dthConnectionIcon,
                         dthIcon,waterIcon,loanIcon,fastagIcon,dthServiceIcon,gasIcon,validationIcon;

        /**
         * Binds every type row and icon by id once the layout is set. The fragment later attaches
         * one click listener per row and swaps the icons to mark the current pick.
         */
        public TypeDialog(Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_history_type);
            FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);

            prepaidLayout = findViewById(R.id.prepaid);
            postpaidLayout = findViewById(R.id.postpaid);
            dthLayout = findViewById(R.id.dth);
            dmtLayout = findViewById(R.id.dmt);
            electricityLayout = findViewById(R.id.electricity);
            validationLayout = findViewById(R.id.validation);
            gasLayout = findViewById(R.id.gas);
            waterLayout = findViewById(R.id.water);
            insuranceLayout = findViewById(R.id.insurance);
            fastagLayout = findViewById(R.id.fastag);
            dthConnectionLayout = findViewById(R.id.dth_conn);
            panLayout = findViewById(R.id.pan);
            dthServiceLayout = findViewById(R.id.dthser);
            loanLayout = findViewById(R.id.loan);
            payoutLayout = findViewById(R.id.payout);
            shoppingLayout = findViewById(R.id.shopping);

            prepaidIcon = findViewById(R.id.imgpre);
            postpaidIcon = findViewById(R.id.imgpost);
            dthIcon = findViewById(R.id.imgdth);
            dmtIcon = findViewById(R.id.imgdmt);
            electricityIcon = findViewById(R.id.imgelec);
            validationIcon = findViewById(R.id.imgacc);
            gasIcon = findViewById(R.id.imggas);
            waterIcon = findViewById(R.id.imgwtr);
            insuranceIcon = findViewById(R.id.imgins);
            dthConnectionIcon = findViewById(R.id.imgdthcon);
            dthServiceIcon = findViewById(R.id.imgdthser);
            panIcon = findViewById(R.id.imgpan);
            loanIcon = findViewById(R.id.imgloan);
            payoutIcon = findViewById(R.id.imgpayout);
            fastagIcon = findViewById(R.id.imgfast);
            shoppingIcon = findViewById(R.id.imgshopping);

        }
    }

    /**
     * Dialog with three rows: success, failed and pending. Tapping a row applies that status at
     * once, with no separate apply button.
     */
    public static class StatusDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout,failLayout,pendingLayout;

        public StatusDialog(Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_status);
            FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);

        }
    }

    /**
     * Dialog asking for a mobile or account number to filter by. The number is read from
     * amountInput when the apply button is tapped.
     */
    public static class MobileDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        /**
         * Static field read by the fragment's listeners, so it always points at the input of the
         * most recently built MobileDialog.
         */
        public static  TextInputEditText amountInput;

        public MobileDialog(Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtil.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            amountInput = findViewById(R.id.amount_edt);

        }
    }

    /**
     * backLayout leaves the screen. The four close layouts each remove one active filter and
     * reload from the first page.
     */
    RelativeLayout backLayout,dateCloseLayout,typeCloseLayout,statusCloseLayout,mobileCloseLayout;

    /**
     * Labels that show each applied filter. countText shows filterCount, the number of filters
     * currently active.
     */
    TextView dateText,typeText,statusText,countText,mobileText;

    /**
     * Label containers, shown when their filter is active and hidden otherwise. They appear in
     * place of the matching chip layouts in dateLayout, typeLayout, statusLayout and mobLayout.
     */
    RelativeLayout dateTextLayout,typeTextLayout,statusTextLayout,mobTextLayout;

    /**
     * Footer spinner shown while a scroll-triggered page loads. Every end of a request hides it
     * again.
     */
    RelativeLayout loadingLayout;

    /**
     * Chips that open the filter dialogs. Each is hidden while its filter is active and shown
     * again when the filter is removed.
     */
    LinearLayout dateLayout,typeLayout,statusLayout,mobLayout;

    /**
     * Zero-based index of the next page to request. It is static, so every instance of this
     * fragment shares one value; onCreateView and every filter change set it back to 0.
     */
    static int pageNumber;

    /**
     * Set during pull to refresh and cleared when a response arrives.
     */
    Boolean refreshing = false;

    MobileDialog mobileDialog;

    LinearLayoutManager layoutManager;

    DateDialog dateDialog;

    TypeDialog typeDialog;

    StatusDialog statusDialog;

    View rootView;

    /**
     * Layout manager state captured on every scroll. showRecords restores it after swapping
     * adapters, so a new page does not jump the list back to the top.
     */
    Parcelable listState;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Read from the "Mypreference" store in onCreateView and null if absent. authKey goes into the
     * Authentication header, while userId and tokenNumber go into the request body.
     */
    String authKey,userId,tokenNumber;

    LoadingDialog loadingDialog;

    SharedPreferences preferences;

    RecyclerView recyclerView;

    public LinearLayout toolbar;

    /**
     * Scratch values for the end-of-list check in the scroll listener. They are filled in just
     * before that check on each downward scroll.
     */
    int visibleItemCount,totalItemCount,firstVisibleItem;

    /**
     * Number of active filters shown in countText. Apply handlers add 1, close handlers subtract 1
     * and refresh resets it to 0; for example, applying date and status gives 2, and closing
     * status leaves 1.
     */
    int filterCount = 0;

    /**
     * Accumulates the records of every page loaded since the last reset. Each successful response
     * appends to it, and it is handed whole to a new adapter.
     */
    List<transaction_historyres_dto.Record> records = new ArrayList<>();

    /**
     * startDate and endDate must both be non-null before the date filter can be applied, and they
     * form its label. fromDisplayDate and toDisplayDate are written by the two date-format
     * methods.
     */
    String startDate,endDate,fromDisplayDate,toDisplayDate;


    /**
     * "All" is the type value meaning no type filter. The type close handler and refresh restore
     * it.
     */
    String typeFilter = "All";
    /**
     * Empty means no status filter. A status row sets this to the label text it shows.
     */
    String statusFilter = "";
    /**
     * Request dates in dd-MM-yyyy form, written by formatFromDate and formatToDate. Empty strings
     * mean no date bound, and the date close handler and refresh restore them.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Mobile or account number sent with the request; empty means no number filter.
     */
    String mobileNumber ="";



    /**
     * Applies the app font to the whole view tree once the view exists, since getView() returns
     * null before onCreateView has returned.
     */
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    /**
     * Builds the screen: finds the views, creates the four dialogs, loads page 0 when online and
     * wires every listener. The dialogs must be constructed before the listener block, because the
     * listeners are attached to static view fields that only the dialog constructors fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transaction_history, container, false);
        FontUtil.setFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // All four dialogs use the same custom theme. Creating them here, once per view, rebinds
        // the static view fields to dialogs owned by this fragment's activity.
        dateDialog = new DateDialog(getActivity(), R.style.ThemeDialogCustom);
        typeDialog = new TypeDialog(getActivity(), R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(getActivity(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(getActivity(), R.style.ThemeDialogCustom);

        recyclerView = rootView.findViewById(R.id.rv_history);

        mobileCloseLayout = rootView.findViewById(R.id.close4);
        statusCloseLayout = rootView.findViewById(R.id.close3);
        typeCloseLayout = rootView.findViewById(R.id.close2);
        dateCloseLayout = rootView.findViewById(R.id.close1);

        statusLayout = rootView.findViewById(R.id.status_ll);
        typeLayout = rootView.findViewById(R.id.type_ll);
        dateLayout = rootView.findViewById(R.id.date_ll);
        mobLayout = rootView.findViewById(R.id.mob_ll);

        dateText =  rootView.findViewById(R.id.date);
        dateTextLayout = rootView.findViewById(R.id.datetxt);

        typeText =  rootView.findViewById(R.id.type);
        typeTextLayout = rootView.findViewById(R.id.type_txt);

        statusText =  rootView.findViewById(R.id.status);
        mobileText =  rootView.findViewById(R.id.mobile);
        mobTextLayout = rootView.findViewById(R.id.mob_txt);
        statusTextLayout = rootView.findViewById(R.id.status_txt);

        countText = rootView.findViewById(R.id.c_count);

        backLayout = rootView.findViewById(R.id.back);
        toolbar = rootView.findViewById(R.id.toolbar);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh =  rootView.findViewById(R.id.swipe_refresh_layout);

        // Shows the starting badge count, which is 0 for a new instance.
        countText.setText(String.valueOf(filterCount));

        // Starts paging from the first page. This is needed because pageNumber is static and may
        // hold a value left by an earlier instance.
        pageNumber = 0;

        countText.setText(String.valueOf(filterCount));


        loadingDialog = new LoadingDialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);

        // Opens the private preference store that loadTransactions also writes the current balance
        // back into.
        preferences = getActivity().getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);

        // Empties any records kept in this instance from an earlier view, so page 0 starts a fresh
        // list instead of adding to old rows.
        if (records != null) {
            records.clear();
        }

        // The same layoutManager is read by the scroll listener's position checks, so it must be
        // the one attached to recyclerView.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Loads page 0 only when online. Offline, a snackbar is shown on the Dashboard root layout
        // and the list stays empty until a refresh or filter change.
        if (NetworkUtils.isConnected(getActivity())){
            loadingDialog.show();
            loadTransactions();
        }
        else{
            SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
        }

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull to refresh drops all four filters, returns every chip to its unselected look and
        // reloads from page 0.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Marks the refresh as in progress; onResponse clears the flag when the reply
                // comes back.
                refreshing = true;

                // Restores each filter to its no-filter value: "All" for type and empty or null
                // for the rest, the same values the close handlers use.
                typeFilter = "All";
                fromDate = "";
                toDate = "";
                startDate = null;
                endDate = null;
                statusFilter = "";
                mobileNumber = "";

                // All filters are cleared together, so the badge goes straight to 0 instead of
                // counting down.
                filterCount = 0;

                // For each filter, the label container is hidden and the chip shown again, so
                // every filter can be opened anew.
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                mobTextLayout.setVisibility(View.GONE);
                mobLayout.setVisibility(View.VISIBLE);

                // Resets paging and the list so that the reload below starts from page 0.
                pageNumber = 0;

                if (records != null) {
                    records.clear();
                }

                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isConnected(getActivity())){
                    loadingDialog.show();
                    loadTransactions();
                }
                else{
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                }

                // Stops the swipe spinner at once. Progress is shown by loadingDialog instead,
                // which a response or failure cancels.
                swipeRefresh.setRefreshing(false);

            }
        });

        // Opens Dashboard as a new activity through an explicit intent instead of popping this
        // fragment.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( final View v) {

                Intent intent = new Intent(getActivity(),Dashboard.class);
                startActivity(intent);
            }
        });


        // Resets both date labels to the DD/MM/YYYY placeholder each time the dialog opens, so
        // text from an earlier visit is not shown.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                DateDialog.toDateText.setText("DD/MM/YYYY");
                DateDialog.fromDateText.setText("DD/MM/YYYY");


                dateDialog.show();
            }
        });

        // The type dialog keeps its icon marks between openings, since no reset runs here.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                typeDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                statusDialog.show();
            }
        });

        // Clears the number field before showing the dialog, so each entry starts empty.
        mobLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                MobileDialog.amountInput.setText("");
                mobileDialog.show();
            }
        });

        // Removing the date filter clears both ends of the range and lowers the badge count. The
        // list then restarts from page 0 and is reloaded.
        dateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                fromDate = "";
                toDate = "";
                startDate = null;
                endDate = null;
                filterCount--;

                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadFirstPage();

            }
        });

        // Sets the type back to "All", the value meaning no type filter. As with the other close
        // buttons, the list restarts from page 0 and is reloaded.
        typeCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                typeFilter = "All";
                filterCount--;

                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadFirstPage();

            }
        });

        // Setting statusFilter to empty drops the status from the next request. statusText keeps
        // its old text but is hidden, and a later pick overwrites it.
        statusCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                statusFilter ="";
                filterCount--;

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadFirstPage();

            }
        });

        // Emptying mobileNumber removes the number from the next request. The page and list are
        // then reset by reloadFirstPage.
        mobileCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                mobileNumber ="";
                filterCount--;

                mobTextLayout.setVisibility(View.GONE);
                mobLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadFirstPage();

            }
        });

        // Applies the date range and reloads from page 0. It follows the same pattern as the other
        // apply handlers: raise the count, dismiss, reset paging, show the label and fetch.
        DateDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ends must be set. If not, a toast is shown, the dialog stays open and
                // neither the count nor the list changes.
                if (startDate != null && endDate!=null){

                    filterCount++;
                    dateDialog.dismiss();
                    // Resets paging before the fetch, because the old page index belongs to the
                    // unfiltered result set.
                    pageNumber =0 ;

                    if (records != null) {
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    // Builds the label from the two stored ends, giving "Date : " followed by
                    // startDate, a spaced hyphen and endDate.
                    dateText.setText("Date : " + startDate + " - " + endDate);

                    countText.setText(String.valueOf(filterCount));


                    if (NetworkUtils.isConnected(getActivity())){
                        loadingDialog.show();
                        loadTransactions();
                    }
                    else{
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                    }

                    // Stops any swipe spinner still running, since this load is shown by
                    // loadingDialog.
                    swipeRefresh.setRefreshing(false);

                }

                else{
                    // Shown when either end is missing.
                    Toast.makeText(getActivity(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Closes the dialog without changing any filter or the badge.
        DateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        /*Date*/

        final Calendar fromCal = Calendar.getInstance();
        // The two ends use separate Calendar instances, so picking one does not change the other.
        final Calendar toCal = Calendar.getInstance();
        // Both sets of starting values come from toCal, which holds the current date.
        // Calendar.MONTH counts from 0, so January gives 0.
        int yy = toCal.get(Calendar.YEAR);
        int mm = toCal.get(Calendar.MONTH);
        int dd = toCal.get(Calendar.DATE);
        int y1 = toCal.get(Calendar.YEAR);
        int m1 = toCal.get(Calendar.MONTH);
        int d1 = toCal.get(Calendar.DATE);

        // Each date field gets its own listener, built with this fragment, that end's Calendar and
        // its initial year, month and day.
        DateDialog.fromLayout.setOnClickListener(new DateFieldClickListener(this,fromCal,yy,mm,dd));
        DateDialog.toLayout.setOnClickListener(new SecondDateFieldClickListener(this,toCal,y1,m1,d1));


        /*Type*/

        TypeDialog.prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each type row follows one pattern: its own icon gets the check drawable and the
                // other fifteen get the unchecked drawable, so only one looks picked. Its string
                // is then stored in selectedType; nothing is applied until the dialog's button is
                // tapped.
                String type = "Prepaid";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                // Stores the pick on the fragment. The apply button copies it into typeFilter.
                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the prepaid row. "Postpaid" is the value that becomes typeFilter
                // and the label when applied.
                String type = "Postpaid";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks DTH and stores "DTH". The string is sent unchanged as the type field of
                // the request.
                String type = "DTH";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "Electricity"; only electricityIcon gets the check drawable.
                String type = "Electricity";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.validationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The value here contains a space, "Account Validation", and is sent and shown
                // exactly as written.
                String type = "Account Validation";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.waterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "Water" and unmarks the other fifteen icons.
                String type = "Water";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "FASTag", stored with this exact mixed case.
                String type = "FASTag";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "Insurance" for typeFilter.
                String type = "Insurance";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "GAS", stored in upper case.
                String type = "GAS";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.dthConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "DTHConnection", which is separate from the plain "DTH" value.
                String type = "DTHConnection";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "DTHService", a third DTH-related value besides "DTH" and "DTHConnection".
                String type = "DTHService";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pan row stores "PANCoupon" as its value.
                String type = "PANCoupon";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loan row stores "LoanRepayment".
                String type = "LoanRepayment";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "Payout".
                String type = "Payout";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "Shopping".
                String type = "Shopping";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        TypeDialog.dmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks "DMT"; the last row handler sets all sixteen icons in the same way as the
                // others.
                String type = "DMT";
                TypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

                TransactionHistoryFragment.this.selectedType =type;

            }
        });

        // Applies the picked type: it copies selectedType into typeFilter, raises the badge, shows
        // the label and reloads from page 0.
        TypeDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // selectedType stays null until a type row is tapped. In that case a toast asks
                // for a pick and the dialog stays open.
                if (TransactionHistoryFragment.this.selectedType == null){
                    Toast.makeText(getActivity(), "Select Any Type", Toast.LENGTH_SHORT).show();
                }
                else{
                    typeFilter = selectedType;

                    filterCount++;
                    typeDialog.dismiss();

                    pageNumber =0 ;

                    if (records != null) {
                        records.clear();
                    }

                    typeLayout.setVisibility(View.GONE);
                    typeTextLayout.setVisibility(View.VISIBLE);

                    // The label shows the raw type string, for example "DTHConnection".
                    typeText.setText(typeFilter);

                    countText.setText(String.valueOf(filterCount));


                    if (NetworkUtils.isConnected(getActivity())){
                        loadingDialog.show();
                        loadTransactions();
                    }
                    else{
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                    }

                    swipeRefresh.setRefreshing(false);

                }

            }
        });

        // Dismisses without applying. selectedType and the icon marks keep whatever was last
        // tapped.
        TypeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        /*Status*/

        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping a status row applies it at once: it raises the count, dismisses the
                // dialog and shows "Success" as the label.
                filterCount++;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Success");

                countText.setText(String.valueOf(filterCount));

                // The page reset and fetch run only when online. Offline, the label and badge
                // still change but only a snackbar is shown.
                if (NetworkUtils.isConnected(getActivity())){

                    pageNumber = 0;

                    if (records != null) {
                        records.clear();
                    }

                    // statusFilter is read from the label just set. setText must therefore run
                    // first, or the previous status text would be sent.
                    statusFilter = statusText.getText().toString();

                    loadingDialog.show();
                    loadTransactions();
                }
                else{
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                }

                // Turns off the swipe spinner; progress shows in loadingDialog.
                swipeRefresh.setRefreshing(false);


            }
        });

        // Same flow as the success row, with "Failed" as both label and filter value.
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                // The label text becomes statusFilter in the connected branch below, so "Failed"
                // is the value sent.
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isConnected(getActivity())){

                    pageNumber=0;

                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    loadingDialog.show();
                    loadTransactions();
                }
                else{
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                }

                swipeRefresh.setRefreshing(false);

            }
        });

        // Same flow again, sending "Pending" as the status.
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));

                if (NetworkUtils.isConnected(getActivity())){

                    pageNumber=0;

                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    loadingDialog.show();
                    loadTransactions();
                }
                else{
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                }

                swipeRefresh.setRefreshing(false);

            }
        });

        // Dismisses the status dialog with no filter change.
        StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        /*Mobile*/

        MobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the number dialog without applying what was typed.
                mobileDialog.dismiss();
            }
        });

        // Applies the number filter when the field is non-empty, then shows it as a label and
        // reloads from page 0.
        MobileDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mobileNumber is set before the check. An empty field therefore leaves it as the
                // empty string, the no-filter value.
                mobileNumber = MobileDialog.amountInput.getText().toString();

                // An empty field shows a toast and keeps the dialog open; the count and list stay
                // as they were.
                if (MobileDialog.amountInput.getText().length()==0){
                    Toast.makeText(getActivity(),"Enter Mobile/Account No.",Toast.LENGTH_SHORT).show();
                }

                else{

                    filterCount++;

                    mobileDialog.dismiss();

                    mobLayout.setVisibility(View.GONE);
                    mobTextLayout.setVisibility(View.VISIBLE);

                    // The label shows the text exactly as typed, matching the value stored in
                    // mobileNumber.
                    mobileText.setText(MobileDialog.amountInput.getText().toString());
                    countText.setText(String.valueOf(filterCount));

                    // When offline, only the snackbar is shown; paging and records stay as they
                    // were.
                    if (NetworkUtils.isConnected(getActivity())){
                        pageNumber =0;
                        if (records != null) {
                            records.clear();
                        }
                        loadingDialog.show();
                        loadTransactions();
                    }
                    else{
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                    }

                    swipeRefresh.setRefreshing(false);

                }

            }
        });

        // Attaches end-of-list paging after recyclerView and layoutManager are set up, since the
        // listener reads both.
        setupScrollListener();

        return rootView;
    }

    /**
     * Type tapped in the type dialog, not yet applied. It stays null until a row is tapped.
     */
    String selectedType;

    /**
     * Makes the root view focusable and focused so its key listener receives the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The back key returns to the home screen
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // On back, the activity replaces this fragment with HomeFragment through its
                // animated replace method.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    ((Dashboard) getActivity()).replaceFragmentWithAnimation(new HomeFragment());

                }
                // Returns true for every key, so this view consumes all key events while it has
                // focus.
                return true;
            }
        });

    }


    /**
     * Shared by the four close handlers. It resets paging to 0, empties records and fetches the
     * first page with the remaining filters; offline it shows a snackbar and leaves the list
     * empty.
     */
    private void reloadFirstPage(){
        pageNumber = 0;
        if (records != null) {
            records.clear();
        }
        if (NetworkUtils.isConnected(getActivity())){
            loadingDialog.show();
            loadTransactions();
        }
        else{
            SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
        }
    }

    /**
     * Requests page pageNumber with all current filters. On success it appends the records,
     * redraws the list and advances pageNumber; on a failed or empty reply it hides the loading
     * indicators and leaves the page index alone, so the next attempt asks for the same page.
     */
    private void loadTransactions(){

        // The page is sent as a decimal string; for example, pageNumber 2 becomes "2".
        String page = Integer.toString(pageNumber);

        // authKey travels in the Authentication header rather than in the body.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Body fields in constructor order: user id, from and to dates, type, status, page, number
        // and token. With no filters this sends empty dates, type "All", empty status and number,
        // and page "0".
        transactionhistory_dto.MOBILEAPPLICATION mobileapplication = new transactionhistory_dto.MOBILEAPPLICATION(userId,
                fromDate,toDate,typeFilter,statusFilter,page,mobileNumber,tokenNumber);

        transactionhistory_dto historyRequest = new transactionhistory_dto(mobileapplication);

        // enqueue runs the call asynchronously, so this method returns before any records arrive.
        retrofit2.Call<transaction_historyres_dto> call = apiService.transactionHistory(header,historyRequest);
        call.enqueue(new retrofit2.Callback<transaction_historyres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<transaction_historyres_dto> call, retrofit2.Response<transaction_historyres_dto> response) {

                // Retrofit gives a null body for a non-2xx HTTP response, which the null check
                // below handles.
                transaction_historyres_dto trans = response.body();

                // Clears the refresh marker once any reply arrives.
                if (refreshing){
                    refreshing = false;
                }

                // With no body, the loading indicators are hidden and paging is re-enabled.
                // pageNumber is unchanged, so the next scroll retries the same page.
                if (trans == null){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }


                // Only the exact string "Success" counts as success; "Fail" is handled below, and
                // any other value falls through to the canLoadMore reset.
                if (trans.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Saves the balance the reply carries. commit writes to storage synchronously
                    // before returning.
                    preferences.edit().putString("currentBalance",trans.getMOBILEAPPLICATION().getCurrentBalance()).commit();


                    // Appends this page's records after those already loaded, keeping server order
                    // across pages.
                    for (int i = 0; i < trans.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(trans.getMOBILEAPPLICATION().getRecord().get(i));

                    }
                    // Rebuilds the adapter over the full list; showRecords also hides the footer
                    // spinner and cancels loadingDialog.
                    showRecords(records);

                    // Advances only after a successful page. After pages 0 and 1 succeed, the next
                    // request asks for "1" plus one, that is "2".
                    pageNumber = pageNumber+1;


                }
                else if (trans.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // A "Fail" reply hides both indicators and shows the server's message. Records
                    // and pageNumber stay as they were.
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);


                    String message = trans.getMOBILEAPPLICATION().getMessage();
                    // Any exception while showing the snackbar is caught, so the callback still
                    // reaches the canLoadMore reset below.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, message, getActivity());
                    }
                    catch (Exception e){

                    }
                }

                // Paging is allowed again after any parsed response. The request is started with
                // canLoadMore set to false, which blocks further page requests until the request
                // ends.
                canLoadMore = true;

            }

            // Retrofit calls this when the request cannot be made or its response cannot be read,
            // for example when the network drops.
            @Override
            public void onFailure(retrofit2.Call<transaction_historyres_dto> call, Throwable t) {

                // Hides both indicators and re-enables paging. Records and pageNumber are
                // untouched, so a later scroll retries the same page.
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });

    }


    /**
     * Gate for scroll-triggered loads. It is cleared just before such a request starts and set
     * again when the request ends.
     */
    private boolean canLoadMore = true;

    // Loads the next page when the list is scrolled down to its end
    private void setupScrollListener() {
        // Saves the layout state on every scroll, then asks for the next page when the list is
        // scrolled down to its last item.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Captured on every scroll, so showRecords can restore the latest position after
                // the adapter is replaced.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();

                // Only downward scrolls (dy > 0) while online can trigger a load, so scrolling up
                // never fetches.
                if (NetworkUtils.isConnected(getActivity()) && dy > 0) {
                    // firstVisibleItem gets the count of attached child views and visibleItemCount
                    // the position of the first visible row. Their sum reaching the item count
                    // means the last row is on screen. For example, 8 attached rows starting at
                    // position 12 with 20 items gives 8 + 12 = 20, which is at least 20, so a page
                    // is requested.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if (canLoadMore && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                        // Cleared before the request so the many onScrolled calls of one gesture
                        // cannot start duplicate requests for the same page.
                        canLoadMore = false;
                        // Shows the footer spinner; each outcome of loadTransactions hides it
                        // again.
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isConnected(getActivity())) {
                            loadTransactions();
                        } else {
                            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", getActivity());
                        }
                    }
                }
            }
        });
    }


    /**
     * Puts a new RechargeHistoryAdapter3 over the whole accumulated list, restores the saved
     * scroll state and hides both loading indicators.
     */
    private void showRecords(List<transaction_historyres_dto.Record> records){

        RechargeHistoryAdapter3 adapter = new RechargeHistoryAdapter3(getActivity(),records);

        recyclerView.setAdapter(adapter);

        loadingLayout.setVisibility(View.GONE);

        // Replacing the adapter resets the scroll position, so the state saved by the scroll
        // listener is reapplied to keep the user's place.
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);

        loadingDialog.cancel();
    }

    /**
     * Turns the picked calendar day into the three forms the date filter uses. fromDisplayDate
     * uses a month name from API 24 (N) on and a two-digit month before that. fromDate always uses
     * dd-MM-yyyy for the request. The returned short label is day and abbreviated month. For the
     * fifth of March, fromDate is "05-03-" plus the year and the return value is "05-Mar".
     */
    final  String formatFromDate(Calendar c) {
        String myFormat = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }


        // Locale.US keeps month abbreviations in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        fromDisplayDate = sdf.format(c.getTime());

        String sdate = "dd-MMM";

        SimpleDateFormat simple = new SimpleDateFormat(sdate, Locale.US);

        // The request value never depends on the API level, so the server gets the same dd-MM-yyyy
        // form on every device.
        fromDate = new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(c.getTime());

        // Only day and month; the year appears in the display and request forms, not in this
        // label.
        return simple.format(c.getTime());
    }

    /**
     * Counterpart of formatFromDate for the end of the range. It writes toDisplayDate and toDate
     * and returns the dd-MMM label, using the same API-level choice of display pattern.
     */
    final  String formatToDate(Calendar c) {
        String myFormat = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }


        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Display form of the end date: dd-MMM-yyyy on API 24 and later, dd-MM-yyyy on older
        // versions.
        toDisplayDate = sdf.format(c.getTime());

        String sdate = "dd-MMM";

        SimpleDateFormat simple = new SimpleDateFormat(sdate, Locale.US);


        // Request form of the end date in dd-MM-yyyy; loadTransactions sends it as the to-date
        // field.
        toDate = new SimpleDateFormat("dd-MM-yyyy",Locale.US).format(c.getTime());


        // For the twelfth of March this returns "12-Mar", with the month abbreviation taken from
        // Locale.US.
        return simple.format(c.getTime());
    }
}
