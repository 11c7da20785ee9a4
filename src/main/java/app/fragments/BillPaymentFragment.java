/*
 * Builds a form of text fields from the selected operator's parameter list and checks required
 * fields when the user submits. It then copies the field values into five shared option strings by
 * field tag, and either asks the server for the bill or goes straight to the confirmation screen.
 * onCreateView builds the fields and wires the submit button. The click handler calls fetchBill,
 * whose callback fills the static bill fields and swaps in BillConfirmFragment on success. The
 * option and bill values are public static, so they outlive this instance and any class can read
 * them.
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

import app.adapter.OperatorListAdapter;
import app.api.ApiService;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Request.bill_fetch_req;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPaymentFragment extends Fragment {

    /**
     * Static so the field builder and the submit handler reach the same container; onCreateView
     * must assign it before buildInputFields adds views to it.
     */
    public static LinearLayout dynamicContainer;
    View rootView;
    public static Button submitButton;
    RelativeLayout mainLayout, operatorLayout;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    String tokenNumber, userId, authKey;
    Mobile_Recharge rechargeActivity;
    TextView operatorView;
    TextView planView;
    TextView offerView;
    /**
     * Parallel arrays: inputLayouts[i] wraps inputFields[i], and both are sized to the operator's
     * maxItems.
     */
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputFields;

    /**
     * The submit handler fills these from fields tagged option1 to option5; an option with no
     * matching field stays empty and is still sent.
     */
    public static String option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "";
    /**
     * A successful bill fetch sets these; onCreateView resets them to empty each time the view is
     * built.
     */
    public static String dueDate, customerName, referenceId, billDate, dueAmount, transferPin, billNumber;

    /**
     * Sends the user, the operator id, the five options, a fixed "0" and the token, with the
     * stored key in the Authentication header. The call is enqueued, so the result arrives later
     * on the callback; the caller has already shown progressDialog, and every callback branch
     * cancels it.
     */
    private void fetchBill() {
        String user = userId;
        String operator = Mobile_Recharge.operatorId;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", authKey);
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).fetchInsuranceBill(hashMap, new bill_fetch_req(new bill_fetch_req.MOBILEAPPLICATION(user, operator, option1Value, option2Value, option3Value, option4Value, option5Value, "0",tokenNumber))).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                // A reply with no body or no response value closes the loading dialog and stops.
                // A reply that is neither "Success" nor "Fail" also closes the loading dialog.
                if (response.body() == null || response.body().getMobileApplication() == null
                        || response.body().getMobileApplication().getResponse() == null) {
                    BillPaymentFragment.this.progressDialog.cancel();
                    return;
                }
                if (response.body().getMobileApplication().getResponse().equals("Success")) {
                    // commit writes the new balance to disk before returning.
                    BillPaymentFragment.this.preferences.edit().putString("currentBalance", response.body().getMobileApplication().getCurrentBalance().toString()).commit();
                    // The bill details are stored in the static fields before the confirm fragment
                    // is loaded, which happens as the last step of this branch.
                    customerName = response.body().getMobileApplication().getCustomername();
                    dueDate = response.body().getMobileApplication().getDuedate();
                    dueAmount = response.body().getMobileApplication().getDueamount();
                    referenceId = response.body().getMobileApplication().getReferenceId();
                    billDate = response.body().getMobileApplication().getBillDate();
                    billNumber = response.body().getMobileApplication().getBillNumber();
                    transferPin = response.body().getMobileApplication().getIsTransferPin();

                    BillPaymentFragment.this.progressDialog.cancel();
                    rechargeActivity.loadFragment(new BillConfirmFragment());
                } else if (response.body().getMobileApplication().getResponse().equals("Fail")) {
                    BillPaymentFragment.this.progressDialog.cancel();
                    String message = response.body().getMobileApplication().getMessage();
                    try {
                        // Any exception thrown while showing the message is caught and ignored;
                        // the dialog has already been cancelled above.
                        SnackbarUtil.showSnackbar(BillPaymentFragment.this.mainLayout, message, BillPaymentFragment.this.getActivity());
                    } catch (Exception e) {
                    }
                } else {
                    BillPaymentFragment.this.progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable throwable) {
                // A network or conversion failure only closes the dialog; the user sees no
                // message.
                BillPaymentFragment.this.progressDialog.cancel();
            }
        });
    }

    /**
     * Creates maxItems wrapper layouts, each holding one single-line edit field, and appends them
     * to dynamicContainer in order. Each field's length limit, tag and hint come from parameter i
     * of the record at index minItems in OperatorListAdapter.records, so that record needs at
     * least maxItems parameters.
     */
    private void buildInputFields(int maxItems, int minItems) {
        inputLayouts = new TextInputLayout[maxItems];
        inputFields = new TextInputEditText[maxItems];
        // Dimension resources come back in pixels as floats; the casts truncate them to whole
        // pixels.
        int widthWeek = (int) getResources().getDimension(R.dimen._40sdp);
        int height = (int) getResources().getDimension(R.dimen._50sdp);
        int margin_top = (int) getResources().getDimension(R.dimen._15sdp);
        int margin = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < maxItems; i++) {
            // Wrapping the context in this style lets the wrapper pick up the style's attributes.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
            layoutParam1.setMargins(0, margin_top, 0, 0);
            inputLayouts[i].setLayoutParams(layoutParam1);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicContainer.addView(inputLayouts[i]);

            inputFields[i] = new TextInputEditText(getContext());
            // The field fills its wrapper, whose height is fixed to the dimension read above.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            layoutParam.setMargins(margin, margin_top, margin, 0);
            inputFields[i].setLayoutParams(layoutParam);
            inputFields[i].setSingleLine(true);
            // parseInt throws NumberFormatException if the value is not a plain integer; a value
            // of "10" limits the field to 10 characters.
            int maxLen = Integer.parseInt(OperatorListAdapter.records.get(minItems).getOperatorParams().get(i).getMaxLength());
            inputFields[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
            // These flags ask the keyboard to show the text plainly and not to offer word
            // suggestions.
            inputFields[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // The tag holds the field id; the submit handler matches it against option1 to option5
            // to decide which option string receives this field's text.
            inputFields[i].setTag(OperatorListAdapter.records.get(minItems).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorListAdapter.records.get(minItems).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this field its own drawable state, so tinting it black does not change
            // other views that share the same background drawable.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputFields[i]);
        }
        // The submit button is shown only after every field has been added.
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FontUtil.applyFontToViews((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.electricity, viewGroup, false);
        FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorView = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planView = (TextView) rootView.findViewById(R.id.plan);
        offerView = (TextView) rootView.findViewById(R.id.offer);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        // dynamicContainer and submitButton must be found before buildInputFields runs, because it
        // adds to the one and shows the other.
        dynamicContainer = (LinearLayout) rootView.findViewById(R.id.dyn_ll);
        submitButton = (Button) rootView.findViewById(R.id.login);
        operatorView = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);

        // The host activity must be a Mobile_Recharge or this cast throws ClassCastException; it
        // is used later to swap in the confirm fragment.
        rechargeActivity = (Mobile_Recharge) getActivity();

        operatorView.setText(Dynamic_operator.operatorCode);
        operatorView.setSelected(true);

        Mobile_Recharge.titleText.setText("Insurance Bill");

        // Cleared so that values from an earlier fetch do not carry over to a new bill.
        customerName = "";
        dueAmount="";
        dueDate ="";
        referenceId="";
        billDate="";
        billNumber="";
        transferPin = "";

        buildInputFields(Dynamic_operator.maxItems, Dynamic_operator.minItems);
        // A missing key yields null, and that null is sent as it is in the header and the request.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.hideKeyboard(getActivity());
                // Set to 1 at the first empty required field, which ends the loop so only one
                // message is shown.
                int invalidEntries = 0;
                int entries = dynamicContainer.getChildCount();
                // With no child views, validation is skipped and submission goes ahead.
                if (entries > 0) {
                    for (int i = 0; i < inputFields.length; i++) {
                        // A parameter counts as required only when its flag is exactly "on".
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on") && inputFields[i].getText().toString().length() == 0) {
                            SnackbarUtil.showSnackbar(mainLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(),getActivity());
                            invalidEntries = 1;
                        }
                        if (invalidEntries > 0) {
                            break;
                        }
                    }
                }

                if (invalidEntries == 0) {
                    // Cleared first so a value from an earlier submit does not remain in an option
                    // that no field sets now.
                    option1Value = ""; option2Value = ""; option3Value = ""; option4Value = ""; option5Value = "";
                    // Values are matched by tag, not by position: if inputFields[0] is tagged
                    // option2 and holds 123, option2Value becomes 123, while option1Value stays
                    // empty unless another field carries that tag. Tags outside option1 to option5
                    // are ignored.
                    for (int j = 0; j < Dynamic_operator.operatorParams.size(); j++) {
                        if (inputFields[j].getTag().toString().contentEquals("option1")) {
                            option1Value = inputFields[j].getText().toString();
                        } else if (inputFields[j].getTag().toString().contentEquals("option2")) {
                            option2Value = inputFields[j].getText().toString();
                        } else if (inputFields[j].getTag().toString().contentEquals("option3")) {
                            option3Value = inputFields[j].getText().toString();
                        } else if (inputFields[j].getTag().toString().contentEquals("option4")) {
                            option4Value = inputFields[j].getText().toString();
                        } else if (inputFields[j].getTag().toString().contentEquals("option5")) {
                            option5Value = inputFields[j].getText().toString();
                        }
                    }

                    // "off" fetches the bill first and "on" goes straight to confirmation; any
                    // other value does nothing.
                    if (Mobile_Recharge.skipBillFetch.contentEquals("off")) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            // The loader shown here is cancelled in every fetchBill callback
                            // branch.
                            progressDialog.show();
                            fetchBill();
                        }else {
                            SnackbarUtil.showSnackbar(mainLayout, "No Internet Connection",getActivity());
                        }
                    } else if (Mobile_Recharge.skipBillFetch.contentEquals("on")) {

                        rechargeActivity.loadFragment(new BillConfirmFragment());
                    }
                }
            }
        });


        return rootView;
    }
}
