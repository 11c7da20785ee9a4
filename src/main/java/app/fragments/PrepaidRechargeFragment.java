/*
 * Runs the prepaid mobile recharge screen: it reads the saved auth key, user id and token, takes a
 * mobile number, operator, circle, amount and optional transfer pin, and posts a recharge request.
 * Entering a tenth digit triggers fetchOperators, which refills the operator and circle lists held
 * as statics on Mobile_Recharge and preselects the entries the server names. The plan, offer and
 * submit handlers all check Mobile_Recharge.operatorId and stateId before acting, and
 * submitRecharge runs only after the submit handler's checks pass. Both requests share one loading
 * dialog, which the caller shows before the call and the callbacks cancel.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Activity.offers;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Dto.Request.get_opreq;
import com.app.mobipaisa.Dto.Request.getmobilerecharge_dto;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import app.api.ApiService;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class PrepaidRechargeFragment extends Fragment {

    /**
     * Public and static, so its text is reachable from any class and outlives this instance; it
     * holds "0" whenever the transfer pin is off, and submitRecharge sends its text as the pin.
     */
    public static EditText transferPinInput;
    /**
     * Its visibility decides whether the submit handler demands a pin; it is set from
     * Mobile_Recharge.transferPinStatus when the view is built and again by each operator lookup.
     */
    public static LinearLayout pinLayout;

    View rootView;
    RelativeLayout operatorLayout;
    RelativeLayout stateLayout;
    RelativeLayout snackbarLayout;
    /**
     * An empty label here makes the circle tap open the operator picker instead of Browse_plan.
     */
    public static TextView operatorText;
    public static TextView stateText;
    TextView planText;
    TextView offerText;

    public static EditText amountInput;
    Button submitButton;
    public static EditText mobileInput;
    /**
     * One dialog shared by both requests; each success, Fail, null-body and failure path in the
     * callbacks cancels it.
     */
    LoadingDialog progressDialog;

    SharedPreferences preferences;

    /**
     * These three are read once in onCreateView from the Mypreference store; authKey goes in the
     * Authentication header and userId and token go in both request bodies, and a missing key
     * leaves the value null.
     */
    String authKey;
    String userId;
    String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFonts((ViewGroup) getView());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepaid_recharge, container, false);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        operatorText = rootView.findViewById(R.id.operator);
        stateText = rootView.findViewById(R.id.statetv);
        operatorLayout = rootView.findViewById(R.id.oprl);
        stateLayout = rootView.findViewById(R.id.state);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        snackbarLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        transferPinInput = rootView.findViewById(R.id.pin);
        pinLayout = rootView.findViewById(R.id.pinrl);
        // The same store later receives the currentBalance written by both callbacks.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Writes through the host activity's static field, so Mobile_Recharge.titleText must
        // already be set or this throws NullPointerException.
        Mobile_Recharge.titleText.setText("Prepaid Recharge");

        // "on" shows an empty pin field; "off" hides it and fills "0" so the request still carries
        // a pin; null or any other value leaves the layout as inflated.
        if (Mobile_Recharge.transferPinStatus!=null) {
            if (Mobile_Recharge.transferPinStatus.contentEquals("on")) {
                pinLayout.setVisibility(View.VISIBLE);
                transferPinInput.setText("");
            }

            if (Mobile_Recharge.transferPinStatus.contentEquals("off")) {
                pinLayout.setVisibility(View.GONE);
                transferPinInput.setText("0");
            }
        }

        // Look up the operator as soon as a full 10-digit number is entered
        mobileInput.addTextChangedListener(new TextWatcher() {

            // Runs after every edit but acts only when the text is exactly 10 characters, e.g. on
            // typing the tenth digit; an eleventh character or deleting back to nine does nothing.
            // The keyboard is hidden before the lookup, and any exception in this block, such as a
            // null current focus, is swallowed, in which case fetchOperators is not reached.
            public void afterTextChanged(Editable s) {
                if (s.length() == 10) {
                    try {
                        progressDialog.show();
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isAcceptingText()) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    requireActivity().getCurrentFocus().getWindowToken(),
                                    0
                            );
                        }
                        fetchOperators();
                    } catch (Exception ignored) {
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Passes the typed number, which may still be empty or short, and the source tag "Prepaid"
        // to the operator picker.
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), operator.class);
                intent.putExtra("cstNumber", mobileInput.getText().toString());
                intent.putExtra("from_","Prepaid");
                startActivity(intent);
            }
        });

        // Neither branch adds extras; which screen opens depends only on whether an operator name
        // is shown.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent state;
                if (operatorText.getText().toString().isEmpty()) {
                    state = new Intent(getActivity(), operator.class);
                }
                else {
                    state = new Intent(getActivity(), Browse_plan.class);
                }
                startActivity(state);
            }
        });

        // Checks run in a fixed order and only the first failure is shown: empty number, fewer
        // than 10 characters, no operator id, no circle id, then connectivity. Only when all pass
        // does Browse_plan open with the plan type, number and source.
        planText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(requireActivity());
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(snackbarLayout, "Enter mobile number", requireActivity());
                }
                else if (mobileInput.getText().toString().length()<10 ) {
                    SnackbarUtil.show(snackbarLayout, "Enter a valid mobile number", requireActivity());
                }else if (Mobile_Recharge.operatorId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select Operator",requireActivity());
                }
                else if (Mobile_Recharge.stateId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select Circle Code",  requireActivity());
                }else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), Browse_plan.class);
                    intent.putExtra("plan", "plan_pre");
                    intent.putExtra("mobile", mobileInput.getText().toString());
                    intent.putExtra("from_", "prepaid");
                    startActivity(intent);
                } else {
                    SnackbarUtil.show(snackbarLayout, "No Internet Connection", requireActivity());
                }
            }
        });

        // Same check chain as the plan handler, after which offers opens with the number and
        // source but no plan type.
        offerText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(requireActivity());
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(snackbarLayout, "Enter mobile number", requireActivity());
                }
                else if (mobileInput.getText().toString().length()<10 ) {
                    SnackbarUtil.show(snackbarLayout, "Enter a valid mobile number", requireActivity());
                }else if (Mobile_Recharge.operatorId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select Operator",requireActivity());
                }
                else if (Mobile_Recharge.stateId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select circle Code",  requireActivity());
                }else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), offers.class);
                    intent.putExtra("mobile", mobileInput.getText().toString());
                    intent.putExtra("from_", "prepaid");
                    startActivity(intent);
                } else {
                    SnackbarUtil.show(snackbarLayout, "No Internet Connection", requireActivity());
                }
            }
        });
        // The 1500 passed to DebouncedClickListener sets its debounce interval; the handler body
        // is the same ordered check chain as the plan tap, plus amount and pin.
        submitButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                NetworkUtils.hideKeyboard(requireActivity());
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(snackbarLayout, "Enter mobile number", requireActivity());
                }
                else if (mobileInput.getText().toString().length()<10 ){
                    SnackbarUtil.show(snackbarLayout, "Enter a valid mobile number",requireActivity());
                }
                else if (Mobile_Recharge.operatorId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select any operator", requireActivity());
                }
                else if (Mobile_Recharge.stateId.length()==0) {
                    SnackbarUtil.show(snackbarLayout, "Select circle code",requireActivity());
                }
                else if (amountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(snackbarLayout, "Enter some amount",requireActivity());
                }
                else if (pinLayout.getVisibility()==View.VISIBLE && transferPinInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(snackbarLayout, "Enter transfer pin",requireActivity());
                }
                else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Shown here, cancelled in submitRecharge's callbacks.
                    progressDialog.show();
                    submitRecharge();
                } else {
                    SnackbarUtil.show(snackbarLayout, "No Internet Connection", requireActivity());
                }
            }
        });
        return rootView;
    }

    /**
     * Posts the user id, typed number and token with the auth header; a Success reply replaces the
     * shared operator and circle lists, updates the stored balance and pin layout, and preselects
     * the operator and circle it names.
     */
    private void fetchOperators() {

        Map<String, String> mapCustom;
        mapCustom = new HashMap<>();
        mapCustom.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_opreq.MOBILEAPPLICATION newApplication = new get_opreq.MOBILEAPPLICATION(
                userId,
                mobileInput.getText().toString(),
                token);
        get_opreq jsonModel = new get_opreq(newApplication);

        Call<getmoboperatorres_dto> operatoresponse = apiService.getOperator(mapCustom, jsonModel);
        operatoresponse.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto opres;
                opres = response.body();
                // Retrofit gives a null body for a non-2xx status, so such replies only close the
                // dialog, with no message.
                if (opres == null) {
                    progressDialog.cancel();
                    return;
                }
                // A response that is neither "Success" nor "Fail" leaves the dialog open.
                if (opres.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Clearing before the add loops keeps a second lookup from appending
                    // duplicates to the shared lists.
                    if (Mobile_Recharge.operatorList!=null) {
                        Mobile_Recharge.operatorList.clear();
                    }
                    if (Mobile_Recharge.stateList!=null) {
                        Mobile_Recharge.stateList.clear();
                    }
                    // commit writes the balance synchronously before the lists and labels change.
                    preferences.edit().putString("currentBalance", opres.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // Same on/off handling as in onCreateView, so the server's pin setting
                    // overrides the one read from Mobile_Recharge.
                    if (opres.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        pinLayout.setVisibility(View.VISIBLE);
                        transferPinInput.setText("");
                    }

                    if (opres.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        pinLayout.setVisibility(View.GONE);
                        transferPinInput.setText("0");
                    }

                    // Keeps only records whose operator type equals Mobile_Recharge.operatorType;
                    // circles below are copied without filtering.
                    for (int i=0;i<opres.getMOBILEAPPLICATION().getRecord().size();i++) {
                        if (opres.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.operatorType)) {
                            Mobile_Recharge.operatorList.add(opres.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    for (int i=0;i<opres.getMOBILEAPPLICATION().getStateList().size();i++) {
                        Mobile_Recharge.stateList.add(opres.getMOBILEAPPLICATION().getStateList().get(i));
                    }
                    // "0" means no preselection and clears id and label; any other value is
                    // compared with each filtered record's selectOperator, and if several match
                    // the last one wins, while no match leaves the previous id and label in place.
                    if (opres.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")) {
                        Mobile_Recharge.operatorId = "";
                        operatorText.setText("");
                    }
                    else {
                        for (int i=0;i<Mobile_Recharge.operatorList.size();i++) {
                            if (opres.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.operatorList.get(i).getSelectOperator())) {
                                Mobile_Recharge.operatorId = Mobile_Recharge.operatorList.get(i).getOperatorId();
                                operatorText.setText(Mobile_Recharge.operatorList.get(i).getOperatorName());
                            }
                        }
                    }
                    // Same rule for the circle: "0" clears it, otherwise the last matching state
                    // supplies both id and name.
                    if (opres.getMOBILEAPPLICATION().getSelectState().contentEquals("0")) {
                        Mobile_Recharge.stateId = "";
                        stateText.setText("");
                    }
                    else {
                        for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
                            if (opres.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(i).getSelectState())) {
                                Mobile_Recharge.stateId = Mobile_Recharge.stateList.get(i).getStateId();
                                stateText.setText(Mobile_Recharge.stateList.get(i).getStateName());
                            }
                        }
                    }

                    progressDialog.cancel();
                } else if (opres.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = opres.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(snackbarLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                // Transport errors close the dialog without a message; the operator and circle
                // fields keep whatever they held.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Sends the number, operator id, amount, circle id and pin text exactly as they stand; the
     * submit handler has already ensured each is non-empty, the pin only when visible, otherwise
     * it is "0".
     */
    private void submitRecharge() {
        Map<String, String> mapCustom;
        mapCustom = new HashMap<>();
        mapCustom.put("Authentication",authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getmobilerecharge_dto.MOBILEAPPLICATION newApplication = new getmobilerecharge_dto.MOBILEAPPLICATION(
                userId,
                mobileInput.getText().toString(),
                Mobile_Recharge.operatorId,
                amountInput.getText().toString(),
                Mobile_Recharge.stateId,
                transferPinInput.getText().toString(),
                token);

        getmobilerecharge_dto jsonModel = new getmobilerecharge_dto(newApplication);

        Call<getmobilerechargeres_dto> rechres = apiService.mobileRecharge(mapCustom,jsonModel);
        rechres.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto res;
                res = response.body();
                // A null body, as from a non-2xx status, closes the dialog and shows nothing.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The new balance is stored before the result screen opens, so it is saved
                    // even when no screen can be started.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // The reply can arrive after the fragment has left its activity; then the
                    // balance is saved but no result screen opens.
                    if (getActivity() == null)
                        return;
                    Intent recsuc = new Intent(getActivity(), Thankyou_recharge.class);
                    recsuc.putExtra("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance());
                    recsuc.putExtra("RequestAmount", res.getMOBILEAPPLICATION().getTransactionAmount());
                    recsuc.putExtra("PaymentStatus", res.getMOBILEAPPLICATION().getRechargeStatus());
                    recsuc.putExtra("TransactionId", res.getMOBILEAPPLICATION().getTransactionNumber());
                    recsuc.putExtra("Mobile Number", res.getMOBILEAPPLICATION().getAccountNumber());
                    // The time passed is taken on this device when the reply is handled, not from
                    // the response.
                    recsuc.putExtra("date", System.currentTimeMillis());
                    recsuc.putExtra("Message", res.getMOBILEAPPLICATION().getMessage());
                    recsuc.putExtra("Crdr", res.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(recsuc);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    // requireActivity throws once the fragment is detached; the catch then drops
                    // the message.
                    try {
                        SnackbarUtil.show(snackbarLayout, message, requireActivity());
                    }catch (Exception ignored){}
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // Network errors close the dialog and show their message.
                progressDialog.cancel();
                // The snackbar text is the throwable's own message, and any exception while
                // showing it is ignored.
                try {
                    SnackbarUtil.show(snackbarLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }
}
