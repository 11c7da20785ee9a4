/*
 * A DTH recharge form inside a host screen: it checks a customer number and operator, then either
 * opens plan browsing, fetches and shows the customer's account details, or submits a recharge.
 * onCreateView reads credentials from shared preferences, binds the views and wires three click
 * handlers. The info and recharge handlers show the loading dialog first, because every callback
 * of fetchDthInfo and requestRecharge that handles a response ends by cancelling it. State is
 * shared through static fields: Mobile_Recharge supplies operatorId, mobileNumber,
 * transferPinStatus and titleText, operator.cstNumber restores the typed number, and this class
 * exposes its own widgets statically.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Dto.Request.get_infodth_dto;
import com.app.mobipaisa.Dto.Request.getmobilerecharge_dto;
import com.app.mobipaisa.Dto.Response.dthinfo_res;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The public static widget fields are reassigned on every onCreateView, so they always point at
 * the most recently created view, whichever instance reads them.
 */
public class DthRechargeFragment extends Fragment {

    RelativeLayout rootLayout;
    TextView offerText, planText;
    public static TextView operatorText;
    Button rechargeButton;
    RelativeLayout operatorLayout;
    public static EditText mobileEdit, amountEdit, pinEdit;
    /**
     * Read from preferences in onCreateView; each may be null when its key was never stored, and
     * is then sent as null in the header or request body.
     */
    String authKey, userId;
    SharedPreferences preferences;
    /**
     * Shown by the click handlers just before a request; the response and failure callbacks are
     * what cancel it.
     */
    LoadingDialog progressDialog;
    String tokenNumber;
    View rootView;
    /**
     * Created once per view in onCreateView and only filled and shown by fetchDthInfo.
     */
    DthInfoDialog infoDialog;
    public static LinearLayout pinLayout;
    ProgressBar loadingBar;

    /**
     * Builds the account-info request from userId, the number in mobileEdit,
     * Mobile_Recharge.operatorId and tokenNumber, and sends it asynchronously; the result arrives
     * in the callback, not as a return value.
     */
    private void fetchDthInfo() {

        HashMap<String, String> headers = new HashMap<>();
        // The auth key goes in a header named "Authentication", separate from the JSON body.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_infodth_dto.MOBILEAPPLICATION mAPP = new get_infodth_dto.MOBILEAPPLICATION(userId, mobileEdit.getText().toString(), Mobile_Recharge.operatorId, tokenNumber);
        get_infodth_dto gdto = new get_infodth_dto(mAPP);
        Call<dthinfo_res> call = apiService.dthCustomerInfo(headers, gdto);
        call.enqueue(new Callback<dthinfo_res>() {
            @Override
            public void onResponse(Call<dthinfo_res> call, Response<dthinfo_res> response) {

                dthinfo_res response1 = response.body();
                // Retrofit gives a null body for non-success HTTP codes or an empty reply; the
                // spinner is cancelled and nothing is shown.
                if (response1 == null) {
                    progressDialog.cancel();
                    return;
                }
                // The response string is compared exactly and case-sensitively with "Success" and
                // "Fail".
                if(response1.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    infoDialog.idText.setText(mobileEdit.getText().toString());
                    // All shown fields come from the first record of the list.
                    infoDialog.customerNameText.setText(response1.getMOBILEAPPLICATION().getRecord().get(0).getCustomerName());
                    // Amounts get a rupee-sign prefix, so a balance of "250" displays as "₹ 250".
                    infoDialog.balanceText.setText("₹ " + response1.getMOBILEAPPLICATION().getRecord().get(0).getBalance());
                    infoDialog.rechargeText.setText("₹ " + response1.getMOBILEAPPLICATION().getRecord().get(0).getMonthlyRecharge());
                    infoDialog.statusText.setText(response1.getMOBILEAPPLICATION().getRecord().get(0).getStatus());
                    infoDialog.rechargeDateText.setText(response1.getMOBILEAPPLICATION().getRecord().get(0).getNextRechargeDate());
                    infoDialog.planNameText.setText(response1.getMOBILEAPPLICATION().getRecord().get(0).getplanname());

                    // The dialog is shown before the spinner is cancelled, so the screen is never
                    // uncovered between the two.
                    infoDialog.show();
                    progressDialog.cancel();


                }else if(response1.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String message = response1.getMOBILEAPPLICATION().getMessage();
                    // The server's own message is shown as the snackbar text.
                    SnackbarUtil.show(rootLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<dthinfo_res> call, Throwable t) {
                // A network failure only cancels the spinner, without the message that
                // requestRecharge shows.
                progressDialog.cancel();
            }
        });

        // Runs right after enqueue, before any response, replacing the back button listener set by
        // an earlier call.
        infoDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                infoDialog.dismiss();
            }
        });
    }

    /**
     * Sends the recharge with number, operator, amount, the literal "1", pin and token; when the
     * pin is off the pin field holds "0", so "0" is sent.
     */
    private void requestRecharge() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getmobilerecharge_dto.MOBILEAPPLICATION mAPP = new getmobilerecharge_dto.MOBILEAPPLICATION(userId,
                mobileEdit.getText().toString(),Mobile_Recharge.operatorId, amountEdit.getText().toString(),
                "1", pinEdit.getText().toString(), tokenNumber);
        getmobilerecharge_dto gdto = new getmobilerecharge_dto(mAPP);
        Call<getmobilerechargeres_dto> call = apiService.mobileRecharge(headers, gdto);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                getmobilerechargeres_dto rechargeRes = response.body();
                if (rechargeRes == null) {
                    progressDialog.cancel();
                    return;
                }
                if(rechargeRes.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    // commit writes synchronously, so the new balance is on disk before the next
                    // screen starts.
                    preferences.edit().putString("currentBalance", rechargeRes.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();

                    // If the fragment has left its activity meanwhile, navigation is skipped but
                    // the balance is already saved.
                    if (getActivity() == null)
                        return;
                    // Response fields are passed under these exact keys; "date" is the device's
                    // clock at the time of the response in epoch milliseconds, not a server value.
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", rechargeRes.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", rechargeRes.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", rechargeRes.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", rechargeRes.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", rechargeRes.getMOBILEAPPLICATION().getAccountNumber());
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", rechargeRes.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", rechargeRes.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);

                }else if(rechargeRes.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String message = rechargeRes.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the message is swallowed, so the callback still
                    // completes.
                    try {
                        SnackbarUtil.show(rootLayout, message, getActivity());
                    }catch (Exception e){}

                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // The throwable's message becomes the snackbar text.
                progressDialog.cancel();
                try {
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.dth,container,false);

        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Both dialogs need a context, which is why they are built here rather than as field
        // initialisers.
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog = new DthInfoDialog(getContext(), R.style.ThemeDialogCustom);

        operatorText = (TextView)rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout)rootView.findViewById(R.id.oprl);
        planText = (TextView)rootView.findViewById(R.id.plan);
        offerText = (TextView)rootView.findViewById(R.id.offer);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);

        rechargeButton = (Button)rootView.findViewById(R.id.login);
        mobileEdit = (EditText)rootView.findViewById(R.id.mobile);
        amountEdit = (EditText)rootView.findViewById(R.id.amt);
        pinEdit = (EditText)rootView.findViewById(R.id.pin);
        pinLayout = (LinearLayout)rootView.findViewById(R.id.pinrl);
        loadingBar = (ProgressBar)rootView.findViewById(R.id.loaderSmall);

        
        // Sets the host screen's shared title view to this tab's heading.
        Mobile_Recharge.titleText.setText("DTH Recharge");

        // Credentials are reread each time the view is created, so a changed key or token is
        // picked up.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);

        // A customer number carried in operator.cstNumber is put back into the field, so it survives the
        // round trip through the operator screen.
        if (operator.cstNumber != null)
            mobileEdit.setText(operator.cstNumber);


        // Selected state lets a marquee-ellipsized label scroll its text.
        operatorText.setText(Mobile_Recharge.mobileNumber);
        operatorText.setSelected(true);

        // "on" shows an empty pin field the user must fill; "off" hides it and stores "0" so the
        // request still carries a value; an empty or other value leaves the layout as inflated.
        if (Mobile_Recharge.transferPinStatus.length()!=0){
            if(Mobile_Recharge.transferPinStatus.contentEquals("on")){
                pinLayout.setVisibility(View.VISIBLE);
                pinEdit.setText("");
            }
            if(Mobile_Recharge.transferPinStatus.contentEquals("off")){
                pinLayout.setVisibility(View.GONE);
                pinEdit.setText("0");
            }
        }

        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The operator screen gets the typed number and origin "DTH", and the host
                // activity is finished so the form is rebuilt on return.
                Intent in = new Intent(getContext(),operator.class);
                in.putExtra("cstNumber", mobileEdit.getText().toString());
                in.putExtra("from_", "DTH");
                startActivity(in);
                getActivity().finish();

            }
        });



        planText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkUtils.hideKeyboard(getActivity());
                // The same three checks guard plans, offers and recharge: non-empty number, length
                // 5 to 18 inclusive, and a non-empty Mobile_Recharge.operatorId. For example a 4-digit
                // number fails and an 18-digit one passes.
                if (mobileEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter customer number", getActivity());
                }else if (!(mobileEdit.getText().toString().length()>=5 && mobileEdit.getText().toString().length()<=18) ) {
                    SnackbarUtil.show(rootLayout, "Enter valid customer number", getActivity());
                }else if(Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.show(rootLayout, "Select Operator", getActivity());
                }
                else {

                    // Plan browsing needs the network; Browse_plan receives the number and the
                    // origin "dth".
                    if (NetworkUtils.isNetworkAvailable(getContext())){


                            Intent i = new Intent(getContext(), Browse_plan.class);
                            i.putExtra("plan", "plan");
                            i.putExtra("mobile", mobileEdit.getText().toString());
                            i.putExtra("from_","dth");
                            startActivity(i);
                    }
                    else
                        SnackbarUtil.show(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });

        offerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkUtils.hideKeyboard(getActivity());
                if (mobileEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter customer number", getActivity());
                }else if (!(mobileEdit.getText().toString().length()>=5 && mobileEdit.getText().toString().length()<=18) ) {
                    SnackbarUtil.show(rootLayout, "Enter valid customer number", getActivity());
                }else if(Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.show(rootLayout, "Select any operator", getActivity());
                }
                else {

                    // The spinner is shown before fetchDthInfo because its callbacks are what
                    // cancel it.
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                            progressDialog.show();
                            fetchDthInfo();
                    }
                    else
                        SnackbarUtil.show(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });

        // Checks run in order and only the first failure is reported: a 6-digit number with an
        // empty amount shows "Enter some amount" even when no operator is chosen. The pin is
        // required only while its layout is visible.
        rechargeButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {

                NetworkUtils.hideKeyboard(getActivity());
                if (mobileEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter customer number", getActivity());
                }else if (!(mobileEdit.getText().toString().length()>=5 && mobileEdit.getText().toString().length()<=18) ) {
                    SnackbarUtil.show(rootLayout, "Enter valid customer number", getActivity());
                }else if(amountEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter some amount", getActivity());
                }else if(Mobile_Recharge.operatorId.length() == 0)
                    SnackbarUtil.show(rootLayout, "Select any operator", getActivity());
                else if(pinLayout.getVisibility()==View.VISIBLE && pinEdit.getText().toString().isEmpty())
                    SnackbarUtil.show(rootLayout, "Enter transfer pin", getActivity());
                else {

                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                            progressDialog.show();
                            requestRecharge();

                    }
                    else
                        SnackbarUtil.show(rootLayout, "No Internet Connection", getActivity());
                }
            }
        });
        // Applied to the whole view tree once every view has been found.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    //Dth Customer Info
    public static class DthInfoDialog extends Dialog {

        /**
         * Static, so each new dialog repoints them; fetchDthInfo reaches them through its
         * instance, which gives the same fields.
         */
        public static RelativeLayout backButton, dialogRoot;
        public static TextView idText, statusText, customerNameText, balanceText, rechargeText, rechargeDateText, planNameText;

        public DthInfoDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);

            // The content view must be set before the findViewById calls below, which search it.
            setContentView(R.layout.dialog_dthinfo);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = (RelativeLayout) findViewById(R.id.back);
            dialogRoot = (RelativeLayout) findViewById(R.id.rl);
            idText = (TextView) findViewById(R.id.id);
            statusText = (TextView) findViewById(R.id.status);
            customerNameText = (TextView) findViewById(R.id.amountRangeTv);
            balanceText = (TextView) findViewById(R.id.bal);
            rechargeText = (TextView) findViewById(R.id.rech);
            rechargeDateText = (TextView) findViewById(R.id.rcdate);
            planNameText = (TextView) findViewById(R.id.plan);

        }
    }

}
