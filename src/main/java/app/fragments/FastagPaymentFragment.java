/*
 * Shows a FASTag bill fetched on an earlier screen and pays it through the payFastag endpoint. The
 * screen takes the operator from Dynamic_operator, the bill fields from static fields of
 * BillPaymentFragment2, and credentials from the "Mypreference" preferences. Pay either opens
 * PinDialog, whose transfer button collects a PIN, or calls payBill at once with the current
 * transferPin. Both paths show the loading dialog first and leave payBill's callback to close it.
 * On "Success" the balance is stored and Thankyou_recharge opens with the receipt fields; on
 * "Fail" the server message appears in a snackbar.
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
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.fastag_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;

public class FastagPaymentFragment extends Fragment {
    View view;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    RelativeLayout rootLayout;
    String userId, tokenNumber, authKey;
    PinDialog pinDialog;
    TextView operatorText, amountRangeText, balanceText, billNumText;
    EditText amountEdit;
    ImageView operatorIcon;
    Button payButton;
    /**
     * Empty until the PIN dialog's transfer button stores a typed PIN here, and it keeps that PIN
     * for the life of the fragment. The no-PIN path sends whatever this holds.
     */
    String transferPin = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fastag_paymentlayout, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // container must be non-null here, since its Context builds the dialog; one dialog is
        // built per view creation and reused for every payment.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);
        operatorText = view.findViewById(R.id.operator);
        operatorIcon = view.findViewById(R.id.icon);
        payButton = view.findViewById(R.id.pay);
        rootLayout = view.findViewById(R.id.rl);
        amountEdit = view.findViewById(R.id.amt2);
        amountRangeText = view.findViewById(R.id.amountRangeTv);
        balanceText = view.findViewById(R.id.bal);
        billNumText = view.findViewById(R.id.bill_num);
        // The operator name is static state set on the operator picker screen; setSelected(true)
        // starts marquee scrolling when the layout ellipsizes with marquee.
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // Despite the view's id, this shows the customer name of the fetched bill; the balance
        // view shows the due amount after a rupee sign, e.g. a dueAmount of "450" displays as "₹
        // 450".
        amountRangeText.setText(BillPaymentFragment2.customerName);
        balanceText.setText("\u20b9 " + BillPaymentFragment2.dueAmount);
        billNumText.setText(BillPaymentFragment2.billNumber);

        // payBill reads this field's text when it builds the request, so whatever the user leaves
        // here is the amount sent.
        amountEdit.setVisibility(View.VISIBLE);

        // Both callbacks are empty, so a failed logo load leaves the ImageView as it was and shows
        // no message.
        Picasso.get().load(Dynamic_operator.operatorLabel).fit().into(operatorIcon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        // The PIN setting must equal "on" exactly; any other value, such as "On" or "off", takes
        // the direct path without a dialog.
        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // Accounts with a transfer PIN confirm it in a dialog before paying
                if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // Clearing first means a PIN from an earlier attempt is never resent without
                    // retyping.
                    pinDialog.pinEdit.setText("");
                    pinDialog.show();
                } else {
                    // Offline, no request is made and no loading dialog opens.
                    if (NetworkUtils.isConnected(getActivity())) {
                        // The loading dialog stays up until the callback in payBill cancels it on
                        // a response, or on a network failure.
                        progressDialog.show();
                        payBill(transferPin, BillPaymentFragment2.billOption1, BillPaymentFragment2.billOption2,
                                BillPaymentFragment2.billOption3, BillPaymentFragment2.billOption4, BillPaymentFragment2.billOption5);
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });
        pinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty PIN stops here with a toast and the dialog stays open for another try.
                if (pinDialog.pinEdit.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtils.isConnected(getActivity())) {
                        // The PIN is saved before the dialog closes, and the dialog closes before
                        // the loading dialog opens, so the two are never shown together.
                        transferPin = pinDialog.pinEdit.getText().toString();
                        pinDialog.dismiss();
                        progressDialog.show();
                        payBill(transferPin, BillPaymentFragment2.billOption1, BillPaymentFragment2.billOption2,
                                BillPaymentFragment2.billOption3, BillPaymentFragment2.billOption4, BillPaymentFragment2.billOption5);
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });
        pinDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinDialog.dismiss();
            }
        });

        return view;
    }

    /**
     * Builds the request from the stored user id and token, the Mobile_Recharge operator id, the
     * five bill options, the typed amount, the BillPaymentFragment2 reference and the PIN, then
     * sends it asynchronously. Callers must show progressDialog first. The parameter hides the
     * field of the same name, so the value passed in is the one sent.
     */
    private void payBill(String transferPin, String billOption1, String billOption2, String billOption3, String billOption4, String billOption5) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService mApiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        fastag_billPay_req.MOBILEAPPLICATION mobileapplication = new fastag_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, billOption1, billOption2, billOption3, billOption4, billOption5,
                amountEdit.getText().toString(), BillPaymentFragment2.referenceId, transferPin, tokenNumber);
        fastag_billPay_req mobileApplication1 = new fastag_billPay_req(mobileapplication);
        Call<getmobilerechargeres_dto> call = mApiService.payFastag(map, mobileApplication1);
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<getmobilerechargeres_dto> call, retrofit2.Response<getmobilerechargeres_dto> response) {
                // Retrofit gives a null body for non-2xx responses; that case only closes the
                // loading dialog and shows nothing.
                getmobilerechargeres_dto mm = response.body();
                if (mm == null) {
                    progressDialog.cancel();
                    return;
                }
                // The status must equal "Success" or "Fail" exactly, including case. Any other
                // value closes the loading dialog and otherwise leaves the screen as it is.
                if (mm.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so "currentBalance" is updated before the
                    // receipt screen starts.
                    preferences.edit().putString("currentBalance", mm.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // The reply can arrive after the fragment has detached; the balance is still
                    // saved then, but no receipt screen opens.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "FASTag");
                    intent.putExtra("currentBalance", mm.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", mm.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", mm.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", mm.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", mm.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, in epoch
                    // milliseconds.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", mm.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", mm.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.operatorCode);
                    intent.putExtra("Operatorid", mm.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);

                } else if (mm.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = mm.getMOBILEAPPLICATION().getMessage();
                    try {
                        // requireActivity() throws IllegalStateException once the fragment has no
                        // activity; the catch swallows it, so the message is just dropped.
                        SnackbarUtil.show(rootLayout, message, requireActivity());
                    } catch (Exception e) {

                    }
                } else {
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<getmobilerechargeres_dto> call, Throwable t) {

                progressDialog.cancel();
                try {
                    // Any exception from the snackbar call is ignored here, for example when
                    // getActivity() is null after detachment.
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The three view fields are static, so each new PinDialog overwrites them, and every
     * reference, including pinDialog.pinEdit in the fragment, reaches the views of the most
     * recently built dialog.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backButton;
        public static Button transferButton;
        public static TextInputEditText pinEdit;

        /**
         * setContentView has to run before the findViewById calls so they find the dialog_pin
         * views; in the other order they would return null.
         */
        public PinDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_pin);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            pinEdit = findViewById(R.id.amount_edt);


        }
    }
}
