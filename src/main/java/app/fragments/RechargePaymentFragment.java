/*
 * Shows the chosen operator and amount for a payment and submits it to the server with Retrofit.
 * onCreateView inflates the screen, reads the auth key, user id and token from the "Mypreference"
 * preferences, and wires the pay button. If the account's transfer PIN setting is "on", pay opens
 * the PIN dialog and that dialog's transfer button calls sendRecharge; otherwise pay calls
 * sendRecharge directly. The request mixes static values from other screens with this screen's
 * amount and the PIN field. A "Success" reply saves the new balance and opens the receipt screen,
 * and a "Fail" reply or a network failure shows a snackbar.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.bill_payment_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargePaymentFragment extends Fragment {

    View rootView;
    ImageView iconView;
    TextView operatorText;
    TextView amountText;
    SharedPreferences preferences;
    /**
     * Copied from Mobile_Recharge.operatorId when the fragment object is created, so later changes
     * to that static field are not seen here.
     */
    String operatorCode = Mobile_Recharge.operatorId;
    /**
     * authKey, userId and tokenNumber are loaded in onCreateView and are null when the preference
     * key is absent.
     */
    String authKey;
    String userId;
    String tokenNumber;
    Button payButton;
    LoadingDialog loadingDialog;
    RelativeLayout layout;

    /**
     * The dialog's views are static fields of TransferPinDialog, so the listeners below are
     * attached through the class rather than through this instance.
     */
    TransferPinDialog pinDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built before the listeners at 123 and 146 because its constructor assigns the static
        // views they are attached to.
        pinDialog=new TransferPinDialog(container.getContext(),R.style.ThemeDialogCustom);
        operatorText = rootView.findViewById(R.id.operator);
        amountText = rootView.findViewById(R.id.amt);
        iconView = rootView.findViewById(R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        layout = rootView.findViewById(R.id.rl);

        // The label shows Dynamic_operator.operatorCode, while the request sends operatorCode,
        // which was taken from Mobile_Recharge.operatorId.
        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // fit() scales the image to iconView's measured size; both callbacks are empty, so a
        // failed load leaves the view unchanged.
        Picasso.get().load(Dynamic_operator.operatorLabel).fit().into(iconView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ask for the transfer PIN first when it is enabled for the account
                if(Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                    // Clears any earlier PIN entry so the user types it again each time.
                    TransferPinDialog.amountEdit.setText("");
                    pinDialog.show();
                }
                else {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The loading dialog is cancelled in onResponse for a null body, "Success"
                        // or "Fail", and in onFailure.
                        loadingDialog.show();
                        // The five option values are static fields of ElectricityBillFragment3,
                        // filled before this screen is shown.
                        sendRecharge(operatorCode, ElectricityBillFragment3.optionValue1,
                                ElectricityBillFragment3.optionValue2,
                                ElectricityBillFragment3.optionValue3,
                                ElectricityBillFragment3.optionValue4,
                                ElectricityBillFragment3.optionValue5);
                    } else {
                        SnackbarUtil.showSnackbar(layout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });

        // The button is static, so each onCreateView call replaces the previous listener with one
        // bound to this fragment.
        TransferPinDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked; the dialog stays open so the PIN can be entered.
                if (TransferPinDialog.amountEdit.getText().toString().length()==0){
                    Toast.makeText(getActivity(),"Enter Transfer Pin",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Dismissed first so the loading dialog is not stacked over the PIN
                        // dialog.
                        pinDialog.dismiss();
                        loadingDialog.show();
                        sendRecharge(operatorCode, ElectricityBillFragment3.optionValue1,
                                ElectricityBillFragment3.optionValue2,
                                ElectricityBillFragment3.optionValue3,
                                ElectricityBillFragment3.optionValue4,
                                ElectricityBillFragment3.optionValue5);
                    } else {
                        SnackbarUtil.showSnackbar(layout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });

        // Closes the dialog without sending anything.
        TransferPinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Builds the payment request and sends it asynchronously. The result is handled only in the
     * callbacks, which update preferences and navigation.
     */
    private void sendRecharge(String operatorCode, String ops1, String ops2, String ops3, String ops4, String ops5) {
        HashMap<String, String> headerMap = new HashMap<>();
        // Sent as the "Authentication" header; a missing preference puts null here.
        headerMap.put("Authentication", authKey);
        final ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        // The amount comes from amountText and the PIN from the dialog's field. The arguments are
        // positional, so their order must match the MOBILEAPPLICATION constructor.
        bill_payment_req.MOBILEAPPLICATION mobileapplication = new bill_payment_req.MOBILEAPPLICATION(userId,
                Mobile_Recharge.mobileNumber, ops1, ops2,
                ops3, ops4,ops5, amountText.getText().toString(), operatorCode,TransferPinDialog.amountEdit.getText().toString(),tokenNumber);
        bill_payment_req rechargereq_dto = new bill_payment_req(mobileapplication);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so the views can be touched directly.
        service.billPayment(headerMap, rechargereq_dto).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // Retrofit gives a null body for non-2xx HTTP replies; the loading dialog is
                // closed with no message.
                getmobilerechargeres_dto rechargeres_dto = response.body();
                if (rechargeres_dto == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only exact "Success" and "Fail" strings are handled; any other value falls
                // through with no action.
                if (rechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the new balance is stored before the
                    // receipt screen reads it.
                    preferences.edit().putString("currentBalance", rechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // The fragment may be detached by the time the reply arrives; the balance is
                    // still saved, and only navigation is skipped.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", rechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", rechargeres_dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", rechargeres_dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", rechargeres_dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", rechargeres_dto.getMOBILEAPPLICATION().getAccountNumber());
                    // Uses the device clock at the moment the response is handled.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", rechargeres_dto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", rechargeres_dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                } else if (rechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String warning = rechargeres_dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached, which the catch swallows.
                        SnackbarUtil.showSnackbar(layout, warning, requireActivity());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(final Call<getmobilerechargeres_dto> call, final Throwable t) {
                loadingDialog.cancel();
                try {
                    // getActivity may be null here and t.getMessage() can be null; any exception
                    // from the snackbar is swallowed.
                    SnackbarUtil.showSnackbar(layout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Full-screen PIN dialog whose views are exposed as static fields so the fragment can read and
     * wire them.
     */
    public static class TransferPinDialog extends Dialog{


        /**
         * Static, so every TransferPinDialog instance shares them and the most recently
         * constructed dialog's views win.
         */
        public static RelativeLayout backLayout;
        public static TextInputEditText amountEdit;
        public static Button transferButton;

        public TransferPinDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // Must run before the findViewById calls below, or they would return null.
            setContentView(R.layout.dialog_pin);
            FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            backLayout=findViewById(R.id.back);

            transferButton=findViewById(R.id.transferBtn);
            amountEdit=findViewById(R.id.amount_edt);

        }


    }
}
