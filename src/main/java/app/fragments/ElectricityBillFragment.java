/*
 * Builds a bill-fetch form at runtime from the operator parameters held in Dynamic_operator,
 * checks it, and then either fetches the bill or goes straight to ElectricityPaymentFragment.
 * onCreateView creates one input per parameter, resets the static bill fields and reads the
 * session from preferences. The submit handler checks required fields and copies each field's text
 * into the option slot named by its tag, then consults Mobile_Recharge.skipBillFetch. fetchBill
 * stores the returned bill details in the static fields before switching fragments. The host
 * activity must be a Mobile_Recharge, because it is cast and used for the switch.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Request.bill_fetch_req;
import com.app.mobipaisa.Dto.Response.billPayment_res;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import app.adapter.OperatorListAdapter;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityBillFragment extends Fragment {

    TextView operatorText, planText, offerText;
    /**
     * Static, so the container and button are reachable without an instance; addInputFields fills
     * this layout with one field per parameter.
     */
    public static LinearLayout dynamicFieldsLayout;
    /**
     * Parallel arrays sized by Dynamic_operator.maxItems. Index i must match
     * Dynamic_operator.operatorParams.get(i), which the validation and option loops both assume.
     */
    TextInputEditText[] inputFields;
    TextInputLayout[] inputLayouts;
    static public Button submitButton;
    RelativeLayout rootLayout, operatorLayout;
    SharedPreferences preferences;
    Mobile_Recharge rechargeActivity;
    View rootView;
    /**
     * Text typed into the fields, keyed by the option slot in each field's tag; reset to "" on
     * each submit so a slot with no field this time keeps no old value.
     */
    static public String option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "";
    String authKey, userId, tokenNumber;
    LoadingDialog progressDialog;
    /**
     * Bill details from the last successful fetch; cleared in onCreateView and left empty when the
     * fetch is skipped.
     */
    public static String customerName = "", dueAmount = "", dueDate = "", referenceId = "", billDate = "", billNumber = "", transferPinFlag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtil.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planText = (TextView) rootView.findViewById(R.id.plan);
        offerText = (TextView) rootView.findViewById(R.id.offer);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        dynamicFieldsLayout = (LinearLayout) rootView.findViewById(R.id.dyn_ll);
        submitButton = (Button) rootView.findViewById(R.id.login);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        // The cast requires the host to be Mobile_Recharge; it is used later to swap in the
        // payment fragment.
        rechargeActivity = (Mobile_Recharge) ElectricityBillFragment.this.getActivity();
        operatorText.setText(Dynamic_operator.operatorCode);
        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        operatorText.setSelected(true);
        Mobile_Recharge.titleText.setText("Landline Bill");

        // maxItems gives the field count and minItems gives the index of the operator record whose
        // parameters supply each field's tag and hint.
        addInputFields(Dynamic_operator.maxItems, Dynamic_operator.minItems);
        // Cleared on every view creation so bill data from an earlier fetch does not carry over
        // into this visit.
        customerName = ""; dueAmount = ""; dueDate = ""; referenceId = ""; billDate = ""; billNumber = ""; transferPinFlag = "";
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(getActivity());
                int errorCount = 0;
                // Stops at the first required field left empty, so at most one snackbar appears.
                // For example, with the second parameter required and blank, errorCount becomes 1
                // and the loop breaks there. A field counts as required when isRequired equals
                // "on".
                if (dynamicFieldsLayout.getChildCount() > 0) {
                    for (int i = 0; i < inputFields.length; i++) {
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputFields[i].getText().toString().length() == 0) {
                                SnackbarUtil.showSnackbar(rootLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());
                                errorCount++;
                            }
                        }
                        if (errorCount > 0) {
                            break;
                        }
                    }
                }
                if (errorCount == 0) {
                    option1Value = ""; option2Value = ""; option3Value = ""; option4Value = ""; option5Value = "";
                    // Each field's tag tells which request option it fills
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        // For example, a field tagged "option2" holding 12345 sets option2Value to
                        // "12345". A tag outside option1 to option5 is ignored.
                        if (inputFields[i].getTag().toString().contentEquals("option1")) {
                            option1Value = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option2")) {
                            option2Value = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option3")) {
                            option3Value = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option4")) {
                            option4Value = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option5")) {
                            option5Value = inputFields[i].getText().toString();
                        }
                    }
                    // "off" fetches the bill first; "on" opens the payment fragment directly with
                    // the bill fields still empty; any other value does nothing.
                    if (Mobile_Recharge.skipBillFetch.contentEquals("off")) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            progressDialog.show();
                            fetchBill();
                        } else {
                            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                        }
                    } else if (Mobile_Recharge.skipBillFetch.contentEquals("on")) {
                        rechargeActivity.replaceFragmentWithAnimation(new ElectricityPaymentFragment());
                    }
                }

            }
        });

        return rootView;
    }

    /**
     * Sends the operator id and the five option values to the landline bill-fetch endpoint, with
     * the auth key as an "Authentication" header; the callback fills the static bill fields.
     */
    private void fetchBill() {
        Map<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        bill_fetch_req.MOBILEAPPLICATION mobileApplication = new bill_fetch_req.MOBILEAPPLICATION
                (userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);
        apiService.fetchLandlineBill(map, new bill_fetch_req(mobileApplication)).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res res = response.body();
                // With no parsed body, as on a non-2xx status, the dialog is only dismissed.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // commit saves the balance synchronously before moving on.
                    preferences.edit().putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = res.getMobileApplication().getCustomername();
                    dueDate = res.getMobileApplication().getDuedate();
                    dueAmount = res.getMobileApplication().getDueamount();
                    billDate = res.getMobileApplication().getBillDate();
                    billNumber = res.getMobileApplication().getBillNumber();
                    referenceId = res.getMobileApplication().getReferenceId();
                    transferPinFlag = res.getMobileApplication().getIsTransferPin();
                    progressDialog.cancel();
                    // The switch comes after every bill field is assigned, so the static values
                    // are complete by the time the payment fragment is created.
                    rechargeActivity.replaceFragmentWithAnimation(new ElectricityPaymentFragment());
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String failmsg = res.getMobileApplication().getMessage();
                    // Any exception while showing the failure message is swallowed, so the
                    // callback ends normally.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, failmsg, getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A network or parsing failure dismisses the dialog without a message.
                progressDialog.cancel();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Runs after onCreateView, so getView returns the inflated layout, dynamic fields
        // included, for FontUtil.
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    // Adds one input field per parameter of the selected operator
    private void addInputFields(int totalFetl, int fetl) {
        // Arrays are sized by totalFetl and filled from the parameters of
        // operatorRecords.get(fetl), so that record needs at least totalFetl parameters.
        inputLayouts = new TextInputLayout[totalFetl];
        inputFields = new TextInputEditText[totalFetl];
        int height2 = (int) getResources().getDimension(R.dimen._40sdp);
        int height = (int) getResources().getDimension(R.dimen._50sdp);
        int top = (int) getResources().getDimension(R.dimen._15sdp);
        int right = (int) getResources().getDimension(R.dimen._8sdp);


        for (int k = 0; k < totalFetl; k++) {
            // Each parameter gets a TextInputLayout, themed through a ContextThemeWrapper, with a
            // fixed height and top margin; it wraps an edit text that fills it.
            inputLayouts[k] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(0, top, 0, 0);
            inputLayouts[k].setLayoutParams(layoutParams);
            inputLayouts[k].setHintTextAppearance(R.style.mytext);
            dynamicFieldsLayout.addView(inputLayouts[k]);

            inputFields[k] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams inputFieldParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            inputFieldParams.setMargins(right, top, right, 0);
            inputFields[k].setLayoutParams(inputFieldParams);
            inputFields[k].setSingleLine(true);
            // The no-suggestions flag plus the visible-password variation keeps keyboards from
            // offering suggestions while the text stays visible.
            inputFields[k].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag holds the parameter's field id, read back on submit to pick the option slot;
            // the hint shows its field name.
            inputFields[k].setTag(((billPayment_res.OperatorParam) Dynamic_operator.operatorRecords.get(fetl).getOperatorParams().get(k)).getFieldId());
            inputFields[k].setHint(((billPayment_res.OperatorParam) Dynamic_operator.operatorRecords.get(fetl).getOperatorParams().get(k)).getFieldName());
            inputFields[k].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[k].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this field its own background drawable, so the black tint does not
            // spread to other views sharing it.
            inputFields[k].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[k].addView(inputFields[k]);
        }

        // The button appears only once the fields exist.
        submitButton.setVisibility(View.VISIBLE);
    }


}
