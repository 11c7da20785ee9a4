/*
 * Shows a daybook of amounts for one day and lets the user filter it by date. onCreateView binds
 * the views and reads the stored credentials, and when online it loads today's figures. Tapping
 * the date row opens a picker through DatePickerClickListener; its DateSetListener writes back
 * selectedDate, apiDate and selectionCount and calls fetchDaybook again. fetchDaybook posts the
 * user id, token and apiDate with the stored auth key and fills the nine amount views from the
 * reply. The caller shows the loading dialog before each fetch, and the callback cancels it.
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

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.daybook_req;
import com.app.mobipaisa.Dto.Response.daybook_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DaybookFragment extends Fragment{

    /**
     * Each of these shows one amount from a daybook record, prefixed with the rupee sign.
     */
    TextView openingText,purchaseText,revertedText,debitText,commissionText,surchargeText,
            transferText,revertText,closingText;

    View rootView;
    DateRangeDialog dateDialog;
    LoadingDialog progressDialog;
    List<daybook_res.Record> records;
    LinearLayout dateLayout;
    TextView countText,dateText;
    RelativeLayout closeLayout,backLayout,dateTextLayout;
    // Incremented when a date is picked, decremented when the date filter is cleared
    int selectionCount;
    /**
     * apiDate holds the dd-MM-yyyy date sent to the server; it starts empty and is emptied again
     * when the date filter is cleared.
     */
    String formattedDate,apiDate="";
    /**
     * Short dd-MMM label shown in the date text.
     */
    String selectedDate;
    SharedPreferences preferences;
    String authKey;
    String userId;
    String tokenNumber;

    public DaybookFragment() {
        selectionCount = 0;
        records = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.daybook, container, false);
        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dateDialog = new DateRangeDialog(getActivity(), R.style.ThemeDialogCustom);

        closeLayout = rootView.findViewById(R.id.close1);

        dateLayout = rootView.findViewById(R.id.date_ll);

        dateText = rootView.findViewById(R.id.date);

        dateTextLayout = rootView.findViewById(R.id.datetxt);

        countText = rootView.findViewById(R.id.c_count);
        backLayout = rootView.findViewById(R.id.back);

        openingText = rootView.findViewById(R.id.opening);
        purchaseText = rootView.findViewById(R.id.purchase);
        revertedText = rootView.findViewById(R.id.revertd);
        debitText = rootView.findViewById(R.id.debit);
        commissionText = rootView.findViewById(R.id.commission);
        surchargeText = rootView.findViewById(R.id.surcharge);
        transferText = rootView.findViewById(R.id.transfer);
        revertText = rootView.findViewById(R.id.revert);
        closingText = rootView.findViewById(R.id.closing);


        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // The credentials are read here because the first fetchDaybook below needs them; getString
        // returns null for any missing key.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // records is created in the constructor, so this clears the list when the view is
        // recreated for the same fragment instance.
        if (records!=null) {
            records.clear();
        }


        if (NetworkUtils.isConnected(getActivity())) {
            progressDialog.show();
            // The returned label is ignored; the call sets apiDate to today so the first fetch
            // loads today. For the 7th of March, apiDate becomes 07-03 followed by the four-digit
            // year.
            Calendar calendar = Calendar.getInstance();
            formatSelectedDate(calendar);
            fetchDaybook();

        }else {
            String message = "No Internet Connection";
            SnackbarUtil.show(Dashboard.rootLayout, message,requireActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // Shows the starting count, which is 0 on a new fragment.
        countText.setText(String.valueOf(selectionCount));


        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the filter empties apiDate and swaps the label back to the date row
                // without reloading, so the figures on screen stay until the next fetch, which
                // then sends an empty date.
                apiDate="";
                // One pick followed by one clear moves the counter from 0 to 1 and back to 0.
                selectionCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(selectionCount));

            }
        });


        int year;
        int month;
        int day;

        // This Calendar is shared with the picker listeners: DateSetListener writes the chosen
        // date into it, while the dialog opens on the year, month and day taken here.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateLayout.setOnClickListener(new DatePickerClickListener(this,calendar,year,month,day));

        return rootView;


    }


    /**
     * Sends the request asynchronously; on Android, Retrofit runs the callback on the main thread,
     * so the views can be updated inside it.
     */
    final void fetchDaybook(){

        HashMap<String, String> headerMap = new HashMap<>();
        // The stored auth key goes in the Authentication header, and the user id, apiDate and
        // token go in the request body.
        headerMap.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        daybook_req.MOBILEAPPLICATION daybook = new daybook_req.MOBILEAPPLICATION(userId,apiDate,tokenNumber);
        final Call<daybook_res> calldata = api.dayBook(headerMap, new daybook_req(daybook));
        calldata.enqueue(new Callback<daybook_res>() {
            @Override
            public void onResponse(Call<daybook_res> call, Response<daybook_res> response) {
                final daybook_res dayBookRes = response.body();
                // A missing body, as from an unsuccessful HTTP status, ends the load without
                // touching the views.
                if (dayBookRes == null) {
                    progressDialog.cancel();
                    return;
                }
                if (dayBookRes.getMobileApplication().getResponse().equals("Success")) {

                    // The reply's current balance is saved synchronously with commit before the
                    // views are filled.
                    preferences.edit().putString("currentBalance",dayBookRes.getMobileApplication().getCurrentBalance().toString()).commit();

                        // Every record writes the same nine views, so after the loop they show the
                        // last record; an empty list leaves the previous figures in place.
                        if (dayBookRes.getMobileApplication().getRecord().size()>0) {
                            for (int i = 0; i < dayBookRes.getMobileApplication().getRecord().size(); i++) {

                                openingText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getOpening().toString());
                                purchaseText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getPurchase().toString());
                                revertedText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getRevertd());
                                debitText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getDebit().toString());
                                commissionText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getCommission().toString());
                                surchargeText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getSurcharge());
                                transferText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getTransfer());
                                revertText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getRevert());
                                closingText.setText("\u20B9 "+dayBookRes.getMobileApplication().getRecord().get(i).getClosing().toString());


                            }
                        }
                    progressDialog.cancel();
                } else if (dayBookRes.getMobileApplication().getResponse().equals("Fail")) {


                    // On Fail the amounts are blanked to the bare rupee sign, and the server's
                    // message is shown in a snackbar on the dashboard's root layout.
                    openingText.setText("\u20B9 ");
                    purchaseText.setText("\u20B9 ");
                    revertedText.setText("\u20B9 ");
                    debitText.setText("\u20B9 ");
                    commissionText.setText("\u20B9 ");
                    surchargeText.setText("\u20B9 ");
                    transferText.setText("\u20B9 ");
                    revertText.setText("\u20B9 ");
                    closingText.setText("\u20B9 ");
                    progressDialog.cancel();

                    String message = dayBookRes .getMobileApplication().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout,message,getActivity());
                }
            }

            @Override
            public void onFailure(Call<daybook_res> call, Throwable t) {
                // A network or parsing failure only dismisses the loading dialog; the views keep
                // their previous values.
                progressDialog.cancel();
            }
        });

    }

    /**
     * Returns the dd-MMM display label and, as side effects, sets formattedDate, whose pattern
     * depends on the API level, and apiDate. For the 7th of March the label is 07-Mar.
     */
    final String formatSelectedDate(Calendar calendar){
        SimpleDateFormat dateFormat;
        // Pattern letter 'Y' is only supported from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        formattedDate = dateFormat.format(calendar.getTime());

        SimpleDateFormat dateFormat1;
        SimpleDateFormat dateFormat2;

        dateFormat1 = new SimpleDateFormat("dd-MMM", Locale.US);
        dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // apiDate always uses dd-MM-yyyy with Locale.US, whatever the API-level branch above
        // chose, so the date format sent to the server does not vary by device.
        apiDate =  dateFormat2.format(calendar.getTime());
        return dateFormat1.format(calendar.getTime());


    }



    /**
     * Loads the date-range layout and exposes its views through static fields, so each new
     * instance replaces the references held from the previous one.
     */
    public static class DateRangeDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static TextView fromDateText, toDateText;
        public static Button transferButton;

        public DateRangeDialog(Context context, int styleId) {
            super(context, styleId);
            setContentView(R.layout.dialog_date);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            transferButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }
}
