/*
 * Builds a bill form whose input fields come from the operator parameters in Dynamic_operator,
 * checks the required ones, and then either fetches the bill from the server or moves straight to
 * FastagPaymentFragment. onCreateView inflates the layout, reads the auth key, user id and token
 * from the "Mypreference" shared preferences, calls buildInputFields and wires the submit button.
 * On submit, field values are copied by tag into the static billOption1 to billOption5 slots,
 * which fetchBill then sends. A successful fetch stores the bill details in static fields and the
 * current balance in preferences, then loads the payment fragment through the host Mobile_Recharge
 * activity.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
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

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPaymentFragment2 extends Fragment {
    View rootView;
    TextView operatorText;
    RelativeLayout operatorLayout;
    RelativeLayout rootLayout;
    /**
     * Parallel arrays sized by buildInputFields: inputLayouts[i] wraps inputFields[i], and index i
     * matches the i-th operator parameter.
     */
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputFields;
    public static Button submitButton;
    /**
     * Filled on submit from fields tagged option1 to option5 and read by fetchBill; being static,
     * they can be reached from other classes without this instance.
     */
    public static String billOption1 = "";
    public static String billOption2 = "";
    public static String billOption3 = "";
    public static String billOption4 = "";
    public static String billOption5 = "";
    /**
     * Host activity cast in onCreateView; the cast throws ClassCastException if the fragment is
     * attached to any other activity.
     */
    Mobile_Recharge rechargeActivity;
    public static LinearLayout dynamicFieldsLayout;
    LoadingDialog loadingDialog;
    TextView planText;
    TextView offerText;
    SharedPreferences preferences;
    String authKey;
    String userId;
    String tokenNumber;
    /**
     * Bill details from the last successful fetch, set only in fetchBill; a failed fetch leaves
     * the earlier values in place.
     */
    public static String customerName;
    public static String dueDate;
    public static String dueAmount;
    public static String referenceId;
    public static String billDate;
    public static String billNumber;
    public static String isTransferPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFont((ViewGroup) this.getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        rootLayout = rootView.findViewById(R.id.rl);
        dynamicFieldsLayout = rootView.findViewById(R.id.dyn_ll);
        submitButton = rootView.findViewById(R.id.login);
        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);
        Mobile_Recharge.titleText.setText("FASTag Bill");
        // Fields are built before the click listener is set, because the listener reads
        // inputFields and dynamicFieldsLayout's children.
        buildInputFields(Dynamic_operator.maxItems, Dynamic_operator.minItems);
        // Each key that is missing from the preferences yields null.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(getActivity());
                // count indexes the copy loop below.
                int count = 0;
                int countOfEmptyFields;
                // With no dynamic fields, validation is skipped and countOfEmptyFields stays 0, so
                // the submit goes ahead.
                if (dynamicFieldsLayout.getChildCount() > 0) {
                    countOfEmptyFields = 0;
                    // Stops at the first required ("on") field that is empty, so only one message
                    // is shown; e.g. with required fields A and B both empty, only "Enter A"
                    // appears.
                    for (int i = 0; i < inputFields.length; i++) {
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputFields[i].getText().toString().length() == 0) {
                                SnackbarUtil.showMessage(rootLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());
                                countOfEmptyFields++;
                            }
                        }
                        if (countOfEmptyFields > 0) {
                            break;
                        }
                    }
                } else {
                    countOfEmptyFields = 0;
                }
                if (countOfEmptyFields == 0) {
                    // Cleared first so a value from an earlier submit never stays in a slot that
                    // no field fills this time.
                    billOption1 = ""; billOption2 = ""; billOption3 = ""; billOption4 = ""; billOption5 = "";
                    // Each field's tag holds its fieldId, which decides the billOption slot it
                    // fills. A field with an unknown tag is ignored, and a slot with no field
                    // stays empty.
                    while (count < Dynamic_operator.operatorParams.size()) {
                        if (inputFields[count].getTag().toString().contentEquals("option1")) {
                            billOption1 = inputFields[count].getText().toString();
                        } else if (inputFields[count].getTag().toString().contentEquals("option2")) {
                            billOption2 = inputFields[count].getText().toString();
                        } else if (inputFields[count].getTag().toString().contentEquals("option3")) {
                            billOption3 = inputFields[count].getText().toString();
                        } else if (inputFields[count].getTag().toString().contentEquals("option4")) {
                            billOption4 = inputFields[count].getText().toString();
                        } else if (inputFields[count].getTag().toString().contentEquals("option5")) {
                            billOption5 = inputFields[count].getText().toString();
                        }
                        count++;
                    }
                    // "off" fetches the bill first, "on" skips straight to the payment fragment,
                    // and any other value does nothing after the values are copied.
                    if (Mobile_Recharge.skipBillFetch.contentEquals("off")) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            // The dialog is shown here and closed only in fetchBill's callbacks.
                            loadingDialog.show();
                            fetchBill();
                        } else {
                            SnackbarUtil.showMessage(rootLayout, "No Internet Connection", getActivity());
                        }
                    } else if (Mobile_Recharge.skipBillFetch.contentEquals("on")) {
                        rechargeActivity.loadFragment(new FastagPaymentFragment());
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Sends the auth key in an Authentication header map, and the user id,
     * Mobile_Recharge.operatorId, the five billOption values, a fixed "0" and the token as the
     * body. enqueue runs the call asynchronously, and the callback fires after onClick has
     * returned.
     */
    private void fetchBill() {
        HashMap<String, String> body2 = new HashMap<>();
        body2.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        bill_fetch_req.MOBILEAPPLICATION mobileapplication = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, billOption1, billOption2, billOption3,
                billOption4, billOption5, "0", tokenNumber);
        apiService.fetchFastagBill(body2, new bill_fetch_req(mobileapplication)).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res res = response.body();
                // A missing body, as Retrofit returns for a non-2xx status, only closes the dialog
                // and shows no message.
                if (res == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only "Success" and "Fail" are handled. For any other response value the loading
                // dialog stays open.
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // commit() writes synchronously before the code goes on; getCurrentBalance
                    // must not be null here or toString throws.
                    preferences.edit().putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = res.getMobileApplication().getCustomername();
                    dueDate = res.getMobileApplication().getDuedate();
                    dueAmount = res.getMobileApplication().getDueamount();
                    referenceId = res.getMobileApplication().getReferenceId();
                    billDate = res.getMobileApplication().getBillDate();
                    billNumber = res.getMobileApplication().getBillNumber();
                    referenceId = res.getMobileApplication().getReferenceId();
                    isTransferPin = res.getMobileApplication().getIsTransferPin();
                    loadingDialog.cancel();
                    // All bill fields above are set before the payment fragment is loaded.
                    rechargeActivity.loadFragment(new FastagPaymentFragment());
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg1 = res.getMobileApplication().getMessage();
                    // Any exception thrown while showing the message is caught and dropped.
                    try {
                        SnackbarUtil.showMessage(rootLayout, msg1, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A network or conversion failure only closes the dialog and shows no message.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Adds totalItemCount label-and-field pairs to dynamicFieldsLayout. Each field's max length,
     * tag and hint come from the operator record at index position, whose parameter list must hold
     * at least totalItemCount entries.
     */
    private void buildInputFields(int totalItemCount, int position) {
        inputLayouts = new TextInputLayout[totalItemCount];
        inputFields = new TextInputEditText[totalItemCount];
        getResources().getDimension(R.dimen._40sdp);
        // h2 is the fixed height of each outer layout, marginTop sits above both the layout and
        // the field, and marginSide pads the field on the left and right.
        int h2 = (int) getResources().getDimension(R.dimen._50sdp);
        int marginTop = (int) getResources().getDimension(R.dimen._15sdp);
        int marginSide = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < (totalItemCount); i++) {
            // Outer text input layout
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h2);
            parms.setMargins(0, marginTop, 0, 0);
            inputLayouts[i].setLayoutParams(parms);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicFieldsLayout.addView(inputLayouts[i]);
            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams parms_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            parms_2.setMargins(marginSide, marginTop, marginSide, 0);
            inputFields[i].setLayoutParams(parms_2);
            inputFields[i].setSingleLine(true);
            // parseInt throws NumberFormatException unless maxLength is a plain integer; e.g. "10"
            // makes the LengthFilter cap the field at 10 characters.
            int maxLength = Integer.parseInt(((billPayment_res.OperatorParam) Dynamic_operator.operatorRecords.get(position).getOperatorParams().get(i)).getMaxLength());
            inputFields[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag is the fieldId, which the submit handler matches against option1 to option5.
            inputFields[i].setTag(((billPayment_res.OperatorParam) Dynamic_operator.operatorRecords.get(position).getOperatorParams().get(i)).getFieldId());
            inputFields[i].setHint(((billPayment_res.OperatorParam) Dynamic_operator.operatorRecords.get(position).getOperatorParams().get(i)).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own drawable state, so the tint does not spread to
            // other views that share the background.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputFields[i]);
        }
        // The submit button is made visible only after the fields exist.
        submitButton.setVisibility(Button.VISIBLE);
    }
}
