/*
 * Shows a fetched gas bill, collects the amount and an optional transfer pin, and sends the
 * payment request. Bill details and option values come from BillPaymentFragment3's static fields:
 * when a customer name is present the fetched due amount is prefilled, otherwise a second, empty
 * amount field is shown. Tapping pay either opens PinDialog, whose transfer button then triggers
 * the payment, or pays at once with an empty pin. payGasBill posts asynchronously through Retrofit
 * and, on success, stores the new balance and opens Thankyou_recharge. PinDialog exposes its views
 * through static fields, so it must be constructed before its listeners are attached.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.gas_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class GasBillFragment extends Fragment {

    LoadingDialog progressDialog;
    View rootView;
    RelativeLayout rootLayout;
    ImageView iconImage;
    Button payButton;
    TextView amountRangeText, operatorText, dueDateText, billDateText, billNumberText;
    EditText amountEdit, amountEdit2;
    SharedPreferences preferences;
    /**
     * Only pin starts as ""; the other strings stay null until assigned, and the preference reads
     * give null when a key is absent.
     */
    String authKey, userId, amount, tokenNumber, pin = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);

        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Created once per view and reused for every payment attempt; each outcome path cancels
        // it.
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Constructing PinDialog fills its static view fields, which the listeners attached below
        // depend on; container must be non-null at this point.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);

        operatorText = (TextView) rootView.findViewById(R.id.operator);
        amountEdit = (EditText) rootView.findViewById(R.id.amt);
        amountEdit2 = (EditText) rootView.findViewById(R.id.amt2);
        iconImage = (ImageView) rootView.findViewById(R.id.icon);
        payButton = (Button) rootView.findViewById(R.id.pay);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        amountRangeText = (TextView) rootView.findViewById(R.id.amountRangeTv);
        dueDateText = (TextView) rootView.findViewById(R.id.d_date);
        billDateText = (TextView) rootView.findViewById(R.id.b_date);
        billNumberText = (TextView) rootView.findViewById(R.id.bill_num);
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // A non-empty customer name means bill details were fetched: they are shown and the due
        // amount prefilled. Otherwise only amountEdit2 is shown, for manual entry.
        if (BillPaymentFragment3.customerNameValue.length() != 0) {
            amountRangeText.setText(BillPaymentFragment3.customerNameValue);
            dueDateText.setText(BillPaymentFragment3.dueDate);
            billDateText.setText(BillPaymentFragment3.billDate);
            billNumberText.setText("Bill Number: " + BillPaymentFragment3.billNumber);
            amountEdit.setText(BillPaymentFragment3.dueAmount);
        } else {
            amountEdit.setVisibility(View.GONE);
            amountEdit2.setVisibility(View.VISIBLE);
        }
        // fit() scales the operator image to the ImageView's size; both callbacks are empty, so a
        // failed load leaves the icon unchanged.
        Picasso.get().load(Dynamic_operator.operatorLabel).fit().into(iconImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        payButton.setOnClickListener(new DebouncedClickListener(1500L)
        {
            @Override
            public void onDebouncedClick(View v) {

                // The amount is read from whichever field is visible; if neither is, amount keeps
                // its earlier value.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    amount = amountEdit.getText().toString();
                } else if (amountEdit2.getVisibility() == View.VISIBLE) {
                    amount = amountEdit2.getText().toString();
                }
                // When the transfer pin is "on", the dialog is cleared and shown, and payment
                // waits for its transfer button; otherwise pin keeps its current value.
                if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    PinDialog.pinInput.setText("");
                    pinDialog.show();
                } else {
                    // Connectivity is checked before the progress dialog appears, so an offline
                    // tap only shows a snackbar.
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();

                        payGasBill(pin, BillPaymentFragment3.customerName, BillPaymentFragment3.optionValue1, BillPaymentFragment3.optionValue2, BillPaymentFragment3.optionValue3, BillPaymentFragment3.optionValue4);

                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }

                }


            }
        });

        // An empty pin gives a toast and keeps the dialog open; otherwise the pin is stored, the
        // dialog closed, and the same payment call as the direct path is made.
        PinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500L)
        {
            @Override
            public void onDebouncedClick(View v) {

                if (PinDialog.pinInput.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        pin = PinDialog.pinInput.getText().toString();
                        pinDialog.dismiss();
                        progressDialog.show();

                        payGasBill(pin, BillPaymentFragment3.customerName, BillPaymentFragment3.optionValue1, BillPaymentFragment3.optionValue2, BillPaymentFragment3.optionValue3, BillPaymentFragment3.optionValue4);

                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }

                }


            }
        });

        PinDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });
        return rootView;

    }

    PinDialog pinDialog;

    /**
     * Each construction overwrites these static fields, so they always refer to the views of the
     * most recently created dialog.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backButton;
        public static Button transferButton;
        public static TextInputEditText pinInput;

        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            pinInput = (TextInputEditText) findViewById(R.id.amount_edt);

        }

    }

    /**
     * Sends the Authentication header with a request built from the user id, operator id, customer
     * name, four option values, the amount field, BillPaymentFragment3.referenceId, the pin and
     * the token; enqueue runs it off the main thread, and Retrofit delivers the callbacks on
     * Android's main thread.
     */
    private void payGasBill(String pin, String customerName, String optionValue1, String optionValue2, String optionValue3, String optionValue4) {
        Map<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        gas_billPay_req.MOBILEAPPLICATION mOBILEAPPLICATION = new gas_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, customerName, optionValue1, optionValue2, optionValue3, optionValue4, amount, BillPaymentFragment3.referenceId, pin, tokenNumber);

        gas_billPay_req paymentRequest = new gas_billPay_req(mOBILEAPPLICATION);

        Call<getmobilerechargeres_dto> call = apiService.gasBillPayment(map, paymentRequest);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                getmobilerechargeres_dto paymentResponse = response.body();

                // Retrofit gives a null body for non-2xx HTTP replies; in that case the dialog is
                // closed and nothing else is shown.
                if (paymentResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (paymentResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the new balance synchronously before the thank-you screen
                    // opens.
                    preferences.edit().putString("currentBalance", paymentResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    progressDialog.cancel();
                    // The reply may arrive after the fragment has been detached, and startActivity
                    // would then fail, so navigation is skipped.
                    if (getActivity() == null)
                        return;
                    Intent k = new Intent(getContext(), Thankyou_recharge.class);
                    k.putExtra("from_billpay", "billpay");
                    k.putExtra("BillName", "Gas");
                    k.putExtra("currentBalance", paymentResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    k.putExtra("RequestAmount", paymentResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    k.putExtra("PaymentStatus", paymentResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    k.putExtra("TransactionId", paymentResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    k.putExtra("AccNumber", paymentResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // Payment time in epoch milliseconds, taken on the device when the reply
                    // arrives.
                    k.putExtra("date", System.currentTimeMillis());
                    k.putExtra("Message", paymentResponse.getMOBILEAPPLICATION().getMessage());
                    k.putExtra("Crdr", paymentResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    k.putExtra("Operator", Dynamic_operator.operatorCode);
                    k.putExtra("Operatorid", paymentResponse.getMOBILEAPPLICATION().getLiveId());

                    startActivity(k);

                } else if (paymentResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    progressDialog.cancel();

                    String msg = paymentResponse.getMOBILEAPPLICATION().getMessage();

                    // Any exception raised while showing the snackbar, such as after the view is
                    // gone, is swallowed.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, msg, getActivity());

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network failure closes the loading dialog and shows its error; the user can
                // tap pay again.
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }


            }
        });
    }

}
