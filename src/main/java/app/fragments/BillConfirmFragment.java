/*
 * Builds the insurance payment screen from the fetch results that BillPaymentFragment keeps in
 * static fields, then sends one payment request and routes the reply. onCreateView fills the
 * views, picks which amount field is live, and wires the pay button and the PIN dialog. Both paths
 * end in pay, which reads the same static fetch fields and the stored credentials. A Success reply
 * updates the stored balance and opens Thankyou_recharge with the receipt details. Any other
 * parsed reply shows its message, and a network failure shows the exception text.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.insurance_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.DebouncedClickListener;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

/**
 * Insurance premium pay step, opened by BillPaymentFragment after the fetch (or directly when the
 * operator skips it): shows the fetched premium, takes the amount, asks for the transfer PIN when
 * the fetch says so, and posts the payment to billpayment/Insurance.
 */
public class BillConfirmFragment extends Fragment {
    RelativeLayout rootLayout;
    TextView operatorView, customerView, dueDateView, billDateView, billNumberView;
    /**
     * amountEdit is prefilled with the fetched due amount. amountEdit2 is shown in its place when
     * no customer name came back. Whichever one is VISIBLE is read at pay time.
     */
    EditText amountEdit, amountEdit2;
    Button payButton;
    LoadingDialog progressDialog;
    /**
     * PIN dialog type declared inside ElectricityPayFragment. Its pinInput, transferButton and
     * backLayout are wired below.
     */
    ElectricityPayFragment.PinDialog pinDialog;
    /**
     * Read once in onCreateView and sent unchanged by pay. getString returns null for a missing
     * key, so a missing value goes out as null.
     */
    String authKey, userId, tokenNumber;
    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the electricity payment layout. The customer name is shown in the view with the
        // amountRangeTv id.
        View rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        pinDialog = new ElectricityPayFragment.PinDialog(container.getContext(), R.style.ThemeDialogCustom);
        operatorView = rootView.findViewById(R.id.operator);
        customerView = rootView.findViewById(R.id.amountRangeTv);
        dueDateView = rootView.findViewById(R.id.d_date);
        billDateView = rootView.findViewById(R.id.b_date);
        billNumberView = rootView.findViewById(R.id.bill_num);
        amountEdit = rootView.findViewById(R.id.amt);
        amountEdit2 = rootView.findViewById(R.id.amt2);
        payButton = rootView.findViewById(R.id.pay);
        rootLayout = rootView.findViewById(R.id.rl);
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        operatorView.setText(Dynamic_operator.operatorCode);
        // A non-empty customer name is taken as the sign that the fetch filled the other static
        // fields. A null or "" name falls to the else branch, which hides the prefilled amount and
        // shows the blank amountEdit2 for manual entry.
        if (BillPaymentFragment.customerName != null && BillPaymentFragment.customerName.length() != 0) {
            customerView.setText(BillPaymentFragment.customerName);
            dueDateView.setText(BillPaymentFragment.dueDate);
            billDateView.setText(BillPaymentFragment.billDate);
            billNumberView.setText("Policy Number: " + BillPaymentFragment.billNumber);
            amountEdit.setText(BillPaymentFragment.dueAmount);
        } else {
            amountEdit.setVisibility(View.GONE);
            amountEdit2.setVisibility(View.VISIBLE);
        }

        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // Reads whichever amount field is visible, matching the choice made in
                // onCreateView.
                String amount = (amountEdit.getVisibility() == View.VISIBLE ? amountEdit : amountEdit2).getText().toString();
                // Only an empty field is refused here. Any other text is sent exactly as typed.
                if (amount.isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Enter amount", requireActivity());
                } else if ("on".equals(BillPaymentFragment.transferPin) || (BillPaymentFragment.transferPin == null
                        && Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))) {
                    // Clears any PIN left from an earlier attempt. The payment itself starts from
                    // transferButton, not from here.
                    pinDialog.pinInput.setText("");
                    pinDialog.show();
                } else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    progressDialog.show();
                    pay(amount, "");
                } else {
                    SnackbarUtil.show(rootLayout, "No Internet Connection", requireActivity());
                }
            }
        });
        // This path sends without a NetworkUtils check, so a missing connection shows up through
        // onFailure.
        pinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (pinDialog.pinInput.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed before the loader shows. The amount is read again
                    // from the visible field at this moment.
                    pinDialog.dismiss();
                    progressDialog.show();
                    pay((amountEdit.getVisibility() == View.VISIBLE ? amountEdit : amountEdit2).getText().toString(),
                            pinDialog.pinInput.getText().toString());
                }
            }
        });
        pinDialog.backLayout.setOnClickListener(v -> pinDialog.dismiss());
        return rootView;
    }

    /**
     * Builds insurance_billPay_req from the user id, Mobile_Recharge.operatorId, the five option
     * values and the reference id from BillPaymentFragment, the amount, the PIN and the token,
     * then enqueues it. The loader shown by the caller is cancelled in both callbacks.
     */
    private void pay(String amount, String transferPin) {
        HashMap<String, String> headers = new HashMap<>();
        // The auth key travels in an "Authentication" header, not in the body.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        insurance_billPay_req request = new insurance_billPay_req(new insurance_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                BillPaymentFragment.option1Value, BillPaymentFragment.option2Value, BillPaymentFragment.option3Value,
                BillPaymentFragment.option4Value, BillPaymentFragment.option5Value, amount, BillPaymentFragment.referenceId, transferPin, tokenNumber));
        apiService.insuranceBillPay(headers, request).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // Cancelled first so the loader goes away whichever branch follows, including a
                // null body.
                progressDialog.cancel();
                getmobilerechargeres_dto body = response.body();
                // Retrofit leaves body() null for a non-2xx response, so that case ends here with
                // nothing shown to the user.
                if (body == null) return;
                if (body.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Saved before the activity check, so the stored balance updates even if the
                    // fragment is already detached. commit() writes synchronously.
                    preferences.edit().putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // getActivity() is null once the fragment is detached, and the Intent needs an
                    // activity as its context.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "Insurance");
                    intent.putExtra("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", body.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", body.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", body.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", body.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrived, in epoch
                    // milliseconds.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", body.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", body.getMOBILEAPPLICATION().getCrDrAmountt());
                    // The operator label comes from the static Dynamic_operator.operatorCode,
                    // while Operatorid carries the reply's live id.
                    intent.putExtra("Operator", Dynamic_operator.operatorCode);
                    intent.putExtra("Operatorid", body.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);
                } else {
                    SnackbarUtil.show(rootLayout, body.getMOBILEAPPLICATION().getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                progressDialog.cancel();
                // Any exception raised while showing the failure message is swallowed.
                try {
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }
}
