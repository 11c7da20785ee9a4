/*
 * Builds a form from the selected operator's parameter list and fetches a loan repayment bill.
 * addInputFields creates one text field per parameter, tagged with the parameter's field id. The
 * submit handler then stops at the first empty required field, copies the values into the static
 * option slots by tag, and calls fetchBill. fetchBill posts the options with stored credentials.
 * On success it saves the balance and bill details and swaps in BillPayFragment through the host
 * activity. Operator data comes from statics on Dynamic_operator, OperatorListAdapter and
 * Mobile_Recharge, which must be filled before this view is created.
 */
package app.fragments;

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

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Request.bill_fetch_req;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter.OperatorListAdapter;
import app.api.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityFragment extends Fragment {

    View rootView;
    /**
     * Static, so other classes can reach the button of the view inflated most recently.
     */
    public static Button submitButton;
    TextView operatorText, planText, offerText;
    RelativeLayout operatorLayout, containerLayout;
    /**
     * Static container for the generated fields; addInputFields adds to it, and the submit handler
     * checks its child count before validating.
     */
    public static LinearLayout dynamicFieldsLayout;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber;
    LoadingDialog progressDialog;
    Mobile_Recharge parentActivity;

    /**
     * Parallel arrays filled by addInputFields: index i holds the field for operator parameter i,
     * and validation and value copying both rely on that order.
     */
    TextInputEditText[] inputFields;
    TextInputLayout[] inputLayouts;

    /**
     * These statics carry the entered options and fetched bill details to BillPayFragment. The
     * options are cleared before each submission fills them.
     */
    public static String option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "", customerName, dueDate, dueAmount, billDate, billNumber, referenceId, isTransferPin;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        containerLayout = rootView.findViewById(R.id.rl);
        dynamicFieldsLayout = rootView.findViewById(R.id.dyn_ll);
        submitButton = rootView.findViewById(R.id.login);
        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        // The host must be Mobile_Recharge; fetchBill uses this reference to swap in
        // BillPayFragment.
        parentActivity = (Mobile_Recharge) getActivity();


        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);
        Mobile_Recharge.titleText.setText("Loan Repayment");

        // maxItems is passed as the number of fields and minItems as the position in
        // OperatorListAdapter.records whose parameters describe them.
        addInputFields(Dynamic_operator.maxItems, Dynamic_operator.minItems);

        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        // These credentials are read once here and later sent by fetchBill as the header and
        // request body values.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(getActivity());

                // Counts the empty required fields found; the loop stops as soon as it is above
                // zero, so at most one message is shown.
                int errors=0;

                // Stop at the first required field that is left empty
                if (dynamicFieldsLayout.getChildCount() > 0) {
                    for (int i = 0; i < inputFields.length; i++) {
                        // Fields and operatorParams are matched by index. For example, with three
                        // fields where the second is required and empty, the message is "Enter"
                        // plus the second parameter's name, the loop breaks, and no request is
                        // sent.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on") && inputFields[i].getText().toString().length() == 0) {
                            SnackbarUtil.showSnackbar(containerLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());
                            errors++;
                        }
                        if (errors > 0) {
                            break;
                        }
                    }
                }

                if (errors == 0) {
                    // Clears all five slots first, so a slot whose tag is absent from this
                    // operator can't keep a value from an earlier submission.
                    option1Value = ""; option2Value = ""; option3Value = ""; option4Value = ""; option5Value = "";

                    // Each field's tag names the request option it fills
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        // A field tagged option3 fills option3Value no matter where it sits; a tag
                        // outside option1 to option5 is ignored. The loop runs to
                        // operatorParams.size(), so there must be at least that many fields.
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


                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        // The dialog is shown before the asynchronous call; fetchBill's callbacks
                        // close it on a null body, on Success, on Fail and on a network failure.
                        progressDialog.show();
                        fetchBill();
                    } else {
                        SnackbarUtil.showSnackbar(containerLayout, "No Internet Connection", getActivity());
                    }

                }
            }
        });


        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;

    }


    private void fetchBill() {

        HashMap<String, String> headers = new HashMap<String, String>();
        // The auth key from preferences goes in a header named Authentication; the user id and
        // token go in the body instead.
        headers.put("Authentication", authKey);

        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // Slots option1 to option5 are passed in order, followed by the fixed "0" and then the
        // token number.
        bill_fetch_req.MOBILEAPPLICATION mobileApp = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);
        bill_fetch_req req = new bill_fetch_req(mobileApp);


        Call<get_billFetch_res> call = service.fetchLoanRepaymentBill(headers, req);

        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched here.
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

                get_billFetch_res billFetchRes = response.body();
                // A null body, as happens on an unsuccessful HTTP status, just closes the dialog
                // with no message to the user.
                if (billFetchRes == null) {
                    progressDialog.cancel();
                    return;
                }

                if (billFetchRes.getMobileApplication().getResponse().equals("Success")) {
                    // commit writes the balance synchronously before BillPayFragment is shown.
                    preferences.edit().putString("currentBalance", billFetchRes.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = billFetchRes.getMobileApplication().getCustomername();
                    dueDate = billFetchRes.getMobileApplication().getDuedate();
                    dueAmount = billFetchRes.getMobileApplication().getDueamount();
                    referenceId = billFetchRes.getMobileApplication().getReferenceId();
                    billDate = billFetchRes.getMobileApplication().getBillDate();
                    billNumber = billFetchRes.getMobileApplication().getBillNumber();
                    referenceId = billFetchRes.getMobileApplication().getReferenceId();
                    isTransferPin = billFetchRes.getMobileApplication().getIsTransferPin();
                    progressDialog.cancel();
                    parentActivity.replaceFragment(new BillPayFragment());

                } else if (billFetchRes.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = billFetchRes.getMobileApplication().getMessage();
                    // Any exception from showing the snackbar is swallowed, so the server's
                    // failure message is then simply not shown.
                    try {
                        SnackbarUtil.showSnackbar(containerLayout, message, getActivity());
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {

                // A transport or conversion failure only closes the dialog, leaving the form as
                // entered.
                progressDialog.cancel();

            }
        });
    }

    // Builds one input field for each parameter of the selected operator
    private void addInputFields(int noOfFields, int pos) {
        // Both arrays are sized to the field count and replaced on each call, so earlier fields
        // stay in the container but drop out of the arrays.
        inputLayouts = new TextInputLayout[noOfFields];
        inputFields = new TextInputEditText[noOfFields];

        int editTextHeight =(int)getResources().getDimension(R.dimen._40sdp);
        int layoutHeight = (int)getResources().getDimension(R.dimen._50sdp);
        int layoutTopMargin = (int)getResources().getDimension(R.dimen._15sdp);
        int editTextSideMargin = (int)getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < noOfFields; i++) {

            // The themed wrapper applies the login input style to each floating-label layout.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
            params3.setMargins(0, layoutTopMargin, 0, 0);
            inputLayouts[i].setLayoutParams(params3);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicFieldsLayout.addView(inputLayouts[i]);

            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params4.setMargins(editTextSideMargin, layoutTopMargin, editTextSideMargin, 0);
            inputFields[i].setLayoutParams(params4);
            inputFields[i].setSingleLine(true);

            // The maximum length comes as a string, and parseInt throws NumberFormatException if
            // it isn't a plain integer.
            int maxLength = Integer.parseInt(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getMaxLength());
            inputFields[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            // The no-suggestions flag with the visible-password variation stops the keyboard from
            // offering word suggestions.
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            // The field id stored as the tag is what the submit handler matches against option1 to
            // option5.
            inputFields[i].setTag(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getFieldId());


            inputFields[i].setHint(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this field its own drawable state, so the black tint does not spread to
            // other views sharing the same background drawable.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputFields[i]);


        }

        // Shows the submit button only once the fields exist, because its handler indexes the
        // field arrays.
        submitButton.setVisibility(View.VISIBLE);
    }
}
