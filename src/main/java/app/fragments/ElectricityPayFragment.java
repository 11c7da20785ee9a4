/*
 * Shows an electricity bill payment screen and sends the payment to the server. onCreateView fills
 * the views from static fields of ElectricityBillFragment2 and Dynamic_operator. It also reads the
 * credentials stored in shared preferences. The pay button reads whichever amount field is
 * visible. It then either opens PinDialog, when the operator response's transfer-pin flag is "on",
 * or calls payBill straight away with the current transferPin. payBill posts the request through
 * Retrofit. On "Success" it stores the new balance and opens the confirmation activity, and on
 * "Fail" or a network error it shows a snackbar with the message.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.electricity_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class ElectricityPayFragment extends Fragment {
    View rootView;
    RelativeLayout rootLayout;
    LinearLayout detailsLayout;
    TextView billNumberView, operatorView, billDateView, dueDateView, amountRangeView;
    /**
     * After onCreateView exactly one of these is visible: amountEdit holds the fetched due amount,
     * and amountEdit2 is the empty field the user types into when no bill details were fetched.
     */
    EditText amountEdit, amountEdit2;
    Button payButton;
    ImageView iconView;
    /**
     * amount is assigned only in the pay button handler, so payBill reads whatever the last click
     * stored there.
     */
    String amount, authKey, userId, tokenNumber;
    LoadingDialog progressDialog;
    /**
     * PinDialog keeps its views in static fields, so pinDialog.pinInput and the other views
     * resolve to the views of the most recently constructed dialog.
     */
    PinDialog pinDialog;
    SharedPreferences preferences;
    /**
     * Stays empty until the dialog's transfer button stores the typed PIN, and the no-PIN path
     * passes the field's current value to payBill unchanged.
     */
    String transferPin = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtil.applyFont(viewGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        // The dialog is built with container.getContext(), so this path expects the fragment to be
        // added with a non-null container.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);

        operatorView = (TextView) rootView.findViewById(R.id.operator);
        amountRangeView = (TextView) rootView.findViewById(R.id.amountRangeTv);
        billDateView = (TextView) rootView.findViewById(R.id.d_date);
        dueDateView = (TextView) rootView.findViewById(R.id.b_date);
        billNumberView = (TextView) rootView.findViewById(R.id.bill_num);
        amountEdit = (EditText) rootView.findViewById(R.id.amt);
        amountEdit2 = (EditText) rootView.findViewById(R.id.amt2);
        iconView = (ImageView) rootView.findViewById(R.id.icon);
        payButton = (Button) rootView.findViewById(R.id.pay);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        detailsLayout = (LinearLayout) rootView.findViewById(R.id.datell);

        operatorView.setText(Dynamic_operator.operatorCode);
        operatorView.setSelected(true);

        // A non-empty customerName means bill details were fetched earlier, so the labels and the
        // first amount field are prefilled from those static values.
        if (ElectricityBillFragment2.customerName.length() != 0) {

            amountRangeView.setText(ElectricityBillFragment2.customerName);
            billDateView.setText(ElectricityBillFragment2.dueDate);
            dueDateView.setText(ElectricityBillFragment2.billDate);
            billNumberView.setText("Bill Number: " + ElectricityBillFragment2.billNumber);
            amountEdit.setText(ElectricityBillFragment2.dueAmount);

        } else {
            // With no fetched bill, the user must type the amount, and the pay handler picks the
            // field to read by checking visibility.
            amountEdit.setVisibility(View.GONE);
            amountEdit2.setVisibility(View.VISIBLE);

        }

        // Keys missing from "Mypreference" yield null, and those nulls go into the Authentication
        // header and the request body as they are.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Both Picasso callbacks are empty, so a failed load simply leaves the icon as it was.
        com.squareup.picasso.Picasso.get().load(Dynamic_operator.operatorLabel).fit().into(iconView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // If neither field is visible, amount keeps its earlier value, which is null on
                // the first click.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    amount = amountEdit.getText().toString();
                } else if (amountEdit2.getVisibility() == View.VISIBLE) {
                    amount = amountEdit2.getText().toString();

                }
                // Only the exact text "on" opens the PIN dialog, and any other value sends the
                // payment immediately without a PIN.
                if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // Clearing the input means each time the dialog opens it starts blank instead
                    // of showing the last PIN typed.
                    pinDialog.pinInput.setText("");
                    pinDialog.show();
                } else {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The loading dialog stays up until the payBill callback cancels it.
                        progressDialog.show();
                        payBill(transferPin, ElectricityBillFragment2.option1Value, ElectricityBillFragment2.option2Value, ElectricityBillFragment2.option3Value, ElectricityBillFragment2.option4Value, ElectricityBillFragment2.option5Value);
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });

        pinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty PIN only shows a toast, and the dialog stays open for another try.
                if (pinDialog.pinInput.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = pinDialog.pinInput.getText().toString();
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The dialog is dismissed only when a network is available, so offline the
                        // user stays in it with the PIN still typed.
                        pinDialog.dismiss();
                        progressDialog.show();
                        payBill(transferPin, ElectricityBillFragment2.option1Value, ElectricityBillFragment2.option2Value, ElectricityBillFragment2.option3Value, ElectricityBillFragment2.option4Value, ElectricityBillFragment2.option5Value);
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Backing out only hides the dialog, and transferPin keeps any PIN stored by an earlier
        // transfer tap.
        pinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the request from the arguments plus fields and static values set elsewhere: the user
     * id, Mobile_Recharge.operatorId, the amount, ElectricityBillFragment2.referenceId and the
     * token number. It then sends the request asynchronously, so the method returns before any
     * result arrives.
     */
    private void payBill(String transferPin, String option1value, String option2value, String option3value, String option4value, String option5value) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        ApiService jsonPlaceHolder = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        electricity_billPay_req.MOBILEAPPLICATION mobileapplication = new electricity_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1value, option2value, option3value,
                option4value, option5value, amount, ElectricityBillFragment2.referenceId, transferPin, tokenNumber);
        electricity_billPay_req dto = new electricity_billPay_req(mobileapplication);
        retrofit2.Call<getmobilerechargeres_dto> call = jsonPlaceHolder.payElectricityBill(headers, dto);
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<getmobilerechargeres_dto> call, retrofit2.Response<getmobilerechargeres_dto> response) {
                // response.body() is taken as the parsed body; with an unsuccessful HTTP status it
                // is null and only the loading dialog is closed.
                getmobilerechargeres_dto response1 = response.body();
                if (response1 == null) {
                    progressDialog.cancel();
                    return;
                }
                // The status is compared case-sensitively, and a value other than "Success" or
                // "Fail" leads neither branch to run.
                if (response1.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously, so it is saved before the
                    // confirmation screen opens, even when navigation is skipped below.
                    preferences.edit().putString("currentBalance", response1.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // The fragment may have been detached while the call was in flight, and then
                    // the balance is stored but no screen is opened.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "Electricity");
                    intent.putExtra("currentBalance", response1.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", response1.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", response1.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", response1.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", response1.getMOBILEAPPLICATION().getAccountNumber());
                    // The timestamp is the device clock when the response arrived, not a time
                    // taken from the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", response1.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", response1.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.operatorCode);
                    intent.putExtra("Operatorid", response1.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);

                } else if (response1.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = response1.getMOBILEAPPLICATION().getMessage();
                    // requireActivity() throws when the fragment is detached, and the empty catch
                    // drops that case without showing the message.
                    try {
                        SnackbarUtil.show(rootLayout, message, requireActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<getmobilerechargeres_dto> call, Throwable t) {
                progressDialog.cancel();
                try {
                    // t.getMessage() can be null and getActivity() can be null here, and any
                    // exception from showing the snackbar is swallowed.
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Inflates dialog_pin and publishes its back area, transfer button and PIN input through
     * static fields. Each new instance therefore overwrites the views seen through every reference
     * to the class.
     */
    public static class PinDialog extends Dialog {
        public static TextInputEditText pinInput;
        public static RelativeLayout backLayout;
        public static Button transferButton;


        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            pinInput = (TextInputEditText) findViewById(R.id.amount_edt);

        }
    }
}
