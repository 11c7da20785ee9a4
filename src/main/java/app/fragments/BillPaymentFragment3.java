/*
 * Builds a gas-bill form whose text fields are created at runtime from a chosen operator's
 * parameters, checks required fields, then either fetches the bill from the server or opens the
 * bill screen directly. onCreateView inflates the layout, builds the fields through
 * buildOperatorFields, reads credentials from shared preferences and wires the submit button. On
 * submit, each field's text is copied into a static option slot chosen by the field's tag.
 * fetchBill sends those slots and, on success, stores the returned bill details in static fields
 * before replacing this fragment with GasBillFragment.
 */
package app.fragments;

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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class BillPaymentFragment3 extends Fragment {
        public static LinearLayout dynamicContainer;
        TextView planText,offerText,operatorText;
        View rootView;
        /**
         * Parallel arrays: index i of both holds the layout and field built from operator
         * parameter i.
         */
        TextInputLayout inputLayouts[];
        TextInputEditText inputFields[];
        public static Button submitButton;
        LoadingDialog loadingDialog;
        SharedPreferences preferences;
        String authKey,userId,tokenNumber;
        RelativeLayout contentLayout,operatorLayout;
        Mobile_Recharge rechargeActivity;
        /**
         * Filled on submit from field tags: customerName takes the "option1" field, and
         * optionValue1 to optionValue4 take "option2" to "option5", so each slot number sits one
         * below its tag number.
         */
        public static String customerName="",optionValue1="",optionValue2="",optionValue3="",optionValue4="",customerNameValue="";
        /**
         * Set only from a successful bill fetch and cleared each time onCreateView runs.
         */
        public static String dueAmount="",dueDate="",referenceId="",billDate="",billNumber="",transferPin="";

        /**
         * Sends the user id, the selected operator id, the five option slots and the token in one
         * request, with the auth key in a map under "Authentication". The call runs
         * asynchronously, and each handled branch cancels the loading dialog that the submit
         * handler showed.
         */
        private void fetchBill() {
            Map<String, String> params = new HashMap<>();
            params.put("Authentication", authKey);
            ApiService apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
            bill_fetch_req.MOBILEAPPLICATION mobile =
                    new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, customerName, optionValue1, optionValue2, optionValue3,
                            optionValue4, "0", tokenNumber);
            Call<get_billFetch_res> call = apiInterface.fetchGasBill(params,new bill_fetch_req(mobile));
            call.enqueue(new Callback<get_billFetch_res>() {
                @Override
                public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                    get_billFetch_res fetchResponse=response.body();
                    // A missing body, which Retrofit gives for non-2xx responses, only closes the
                    // dialog and shows no message.
                    if (fetchResponse == null) {
                        loadingDialog.cancel();
                        return;
                    }
                    if (fetchResponse.getMobileApplication().getResponse().equals("Success")){
                        // commit() writes the balance synchronously, before the fragment is
                        // swapped.
                        preferences.edit().putString("currentBalance",fetchResponse.getMobileApplication().getCurrentBalance().toString()).commit();
                        customerNameValue=fetchResponse.getMobileApplication().getCustomername();
                        dueDate=fetchResponse.getMobileApplication().getDuedate();
                        dueAmount=fetchResponse.getMobileApplication().getDueamount();
                        referenceId=fetchResponse.getMobileApplication().getReferenceId();
                        billDate=fetchResponse.getMobileApplication().getBillDate();
                        billNumber=fetchResponse.getMobileApplication().getBillNumber();
                        referenceId=fetchResponse.getMobileApplication().getReferenceId();
                        transferPin=fetchResponse.getMobileApplication().getIsTransferPin();
                        loadingDialog.cancel();
                        // Every bill field is assigned before the fragment is replaced.
                        rechargeActivity.replaceFragment(new GasBillFragment());
                    }
                    else if (fetchResponse.getMobileApplication().getResponse().equals("Fail")) {
                        loadingDialog.cancel();
                        String message=fetchResponse.getMobileApplication().getMessage();
                                // requireActivity() throws once the fragment is detached, so a
                                // response that arrives after the user has left is dropped here
                                // instead of crashing.
                                try {
                                    SnackbarUtil.showMessage(contentLayout,message,requireActivity());
                                }catch(Exception e){}
                    }
                }
                @Override
                public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                    // A network or parsing failure closes the dialog without telling the user.
                    loadingDialog.cancel();
                }
            });
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtil.overrideFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog=new LoadingDialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        operatorText=rootView.findViewById(R.id.operator);
        operatorLayout=rootView.findViewById(R.id.oprl);
        planText=rootView.findViewById(R.id.plan);
        offerText=rootView.findViewById(R.id.offer);
        contentLayout=rootView.findViewById(R.id.rl);
        dynamicContainer = rootView.findViewById(R.id.dyn_ll);
        submitButton = rootView.findViewById(R.id.login);
        operatorText=rootView.findViewById(R.id.operator);
        operatorLayout=rootView.findViewById(R.id.oprl);
        // The cast requires the host activity to be Mobile_Recharge and throws ClassCastException
        // otherwise.
        rechargeActivity=((Mobile_Recharge)requireActivity());
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);
        Mobile_Recharge.titleText.setText("Gas Bill");
        // maxItems sets how many fields are built, and minItems is passed on as the index of the
        // operator record to read.
        int childNum = (Dynamic_operator.maxItems);
        int textNum = (Dynamic_operator.minItems);
        // Has to run after dynamicContainer and submitButton are found, because it adds views to
        // the one and shows the other.
        buildOperatorFields(childNum, textNum);

        // Clears bill details from any earlier fetch so they cannot carry over into this form.
        customerNameValue="";dueAmount="";dueDate="";referenceId="";
        billDate="";billNumber="";transferPin="";
        // Mode 0 is MODE_PRIVATE. Credentials that are absent come back as null.
        preferences= getActivity().getSharedPreferences("Mypreference", 0);
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(requireActivity());
                // Counts empty required fields. The loop breaks at the first one, so only one
                // snackbar appears: with fields A and B both required and empty, only "Enter A" is
                // shown.
                int count = 0;
                // With no generated fields, validation is skipped and the submit goes ahead.
                if (dynamicContainer.getChildCount() > 0) {
                    for (int i = 0; i < inputFields.length; i++) {
                        // Requires operatorParams to hold an entry for every index of inputFields.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            String editTextValue = inputFields[i].getText().toString();
                            if (editTextValue.length() == 0) {
                                SnackbarUtil.showMessage(contentLayout,"Enter "+Dynamic_operator.operatorParams.get(i).getFieldName()+"",requireActivity());
                                count++;
                            }
                        }
                        if (count > 0) {
                            break;
                        }
                    }
                }

                if (count == 0) {
                    // Resetting first means any tag this operator lacks leaves its slot empty
                    // rather than keeping an earlier value.
                    customerName = ""; optionValue1 = ""; optionValue2 = ""; optionValue3 = ""; optionValue4 = "";
                    // copy each field's text into the option slot named by its tag
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        // For example, a field tagged "option3" fills optionValue2. A tag outside
                        // option1 to option5 is ignored.
                        if (inputFields[i].getTag().toString().contentEquals("option1")) {
                            customerName = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option2")) {
                            optionValue1 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option3")) {
                            optionValue2 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option4")) {
                            optionValue3 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option5")) {
                            optionValue4 = inputFields[i].getText().toString();
                        }
                    }
                    // "off": fetch the bill first; "on": go straight to the next screen
                    if (Mobile_Recharge.skipBillFetch.contentEquals("off")){
                        // When offline the dialog is never shown, so nothing is left to dismiss. A
                        // skipBillFetch value other than "off" or "on" makes the submit do
                        // nothing.
                        if (NetworkUtils.isNetworkAvailable(getActivity())){
                            loadingDialog.show();
                            fetchBill();
                        }else {
                            SnackbarUtil.showMessage(contentLayout,"No Internet Connection",requireActivity());
                        }
                    }else if (Mobile_Recharge.skipBillFetch.contentEquals("on")){
                        rechargeActivity.replaceFragment(new GasBillFragment());
                    }
                }
            }
        });
        // Runs last so the generated fields also get the font.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }
    /**
     * Creates maxItems layout and field pairs and appends them to dynamicContainer in order. Field
     * i takes its tag and hint from parameter i of record minItems, so that record must have at
     * least maxItems parameters.
     */
    private void buildOperatorFields(int maxItems, int minItems) {
        inputLayouts = new TextInputLayout[maxItems];
        inputFields = new TextInputEditText[maxItems];
        float fieldHeight = getResources().getDimension(R.dimen._40sdp);
        // height is the top margin for both the layout and its field, and fieldHeight1 is each
        // layout's fixed height.
        int height = (int) getResources().getDimension(R.dimen._15sdp);
        int fieldHeight1 = (int) getResources().getDimension(R.dimen._50sdp);
        int margin = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < maxItems; i++) {
            // Wrapping the context applies LoginTextInputLayoutStyle as the theme the layout is
            // built with.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getActivity(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fieldHeight1);
            param.setMargins(0, height, 0, 0);
            inputLayouts[i].setLayoutParams(param);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicContainer.addView(inputLayouts[i]);
            inputFields[i] = new TextInputEditText(getActivity());
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            param1.setMargins(margin, height, margin, 0);
            inputFields[i].setLayoutParams(param1);
            inputFields[i].setSingleLine(true);
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The field id stored as the tag is what the submit handler matches against "option1"
            // to "option5".
            inputFields[i].setTag(OperatorListAdapter.records.get(minItems).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorListAdapter.records.get(minItems).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getActivity().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getActivity().getResources().getColor(R.color.grey));
            // mutate() gives this field its own background drawable, so the black tint does not
            // spread to other views that share it.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputFields[i]);
        }
        submitButton.setVisibility(View.VISIBLE);
    }
}
