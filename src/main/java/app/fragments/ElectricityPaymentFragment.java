/*
 * Collects an electricity bill amount and submits it to the payment API, asking for a transfer PIN
 * first when that is required. onCreateView fills the screen from static fields of
 * ElectricityBillFragment and reads the auth key, user id and token from the "Mypreference" shared
 * preferences. The pay button takes the amount from whichever amount field is visible. It then
 * either opens PinDialog, when ElectricityBillFragment.transferPinFlag is "on", or calls payBill
 * directly; the PIN dialog's submit button also calls payBill. Callers show loadingDialog before
 * calling payBill, and the async reply either opens Thankyou_recharge with the receipt details or
 * shows the server's message.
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
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.electricity_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityPaymentFragment extends Fragment {
    EditText amountEdit;
    EditText amountEdit2;
    TextView amountRangeText;
    TextView billDateText;
    TextView billNumberText;
    Button payButton;
    TextView dateText;
    /**
     * Set by the pay button from the visible amount field and read later by payBill, so the PIN
     * path sends the amount that was captured at the pay click.
     */
    String enteredAmount;
    /**
     * Keeps its initial value on the no-PIN path and is replaced by the typed PIN when the PIN
     * dialog is submitted.
     */
    String transferPin = "";
    RelativeLayout rootLayout;
    ImageView operatorIcon;
    TextView operatorText;
    PinDialog pinDialog;
    String authKey;
    String userId;
    String token;
    LinearLayout dateLayout;
    LoadingDialog loadingDialog;
    View rootView;
    SharedPreferences prefs;

    /**
     * Sends the request through ApiService.payLandlineBill with authKey as the "Authentication"
     * header. The body carries userId, Mobile_Recharge.operatorId, the five option values,
     * enteredAmount, ElectricityBillFragment.referenceId, the PIN and the token. enqueue returns
     * at once, and the result arrives on the callback below.
     */
    private void payBill(String transferPin, String sOptional1
            , String sOptional2, String sOptional3, String sOptional4, String sOptional5) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<getmobilerechargeres_dto> call = apiService.payLandlineBill(map, new electricity_billPay_req(
                new electricity_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                        sOptional1,sOptional2,sOptional3,sOptional4,sOptional5, enteredAmount,ElectricityBillFragment.referenceId, transferPin, token)
        ));
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call,
                          Response<getmobilerechargeres_dto> result) {
                getmobilerechargeres_dto response = result.body();
                // A reply without a body, such as a non-2xx status, only closes the loading dialog
                // and shows no message.
                if (response == null) {
                    loadingDialog.cancel();
                    return;
                }
                final String s = response.getMOBILEAPPLICATION().getResponse();
                if (s.equals("Success")) {
                    // commit writes the new balance synchronously, so other screens that read
                    // "currentBalance" from the preferences see it.
                    prefs.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // The reply is async and the fragment may have been detached meanwhile.
                    // Without an activity no Intent can be built, so the balance is still saved
                    // but no receipt screen opens.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", response.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", response.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", response.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", response.getMOBILEAPPLICATION().getAccountNumber());
                    // The "date" extra is the device clock at the time the reply arrives, not a
                    // time taken from the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", response.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", response.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                } else if (s.equals("Fail")) {
                    loadingDialog.cancel();
                    String s1 = response.getMOBILEAPPLICATION().getMessage();
                    // requireActivity throws when the fragment is detached; the catch drops that
                    // case, so the failure message is simply not shown.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, s1, requireActivity());

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable throwable) {
                loadingDialog.cancel();
                try {
                    // Any exception thrown while showing the network error, including one caused
                    // by a detached fragment, is swallowed.
                    SnackbarUtil.showSnackbar(rootLayout, throwable.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The dialog's views live in static fields, so each new PinDialog overwrites them.
     * onCreateView attaches its listeners through these statics right after building the dialog,
     * so the listeners always go to the newest instance.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText pinEdit;

        /**
         * setContentView runs in the constructor, so the static views exist as soon as the dialog
         * is built, before show() is ever called.
         */
        public PinDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_pin);
            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            submitButton = (Button) findViewById(R.id.transferBtn);
            pinEdit = (TextInputEditText) findViewById(R.id.amount_edt);
        }

    }
	@Override
    public void onResume() {
        super.onResume();
    }
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
		rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // This must be built before the listeners further down are attached, because they read
        // PinDialog's static views.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        amountRangeText = (TextView) rootView.findViewById(R.id.amountRangeTv);
        dateText = (TextView) rootView.findViewById(R.id.d_date);
        billDateText = (TextView) rootView.findViewById(R.id.b_date);
        billNumberText = (TextView) rootView.findViewById(R.id.bill_num);
        amountEdit = (EditText) rootView.findViewById(R.id.amt);
        amountEdit2 = (EditText) rootView.findViewById(R.id.amt2);
        operatorIcon = (ImageView) rootView.findViewById(R.id.icon);
        payButton = (Button) rootView.findViewById(R.id.pay);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        dateLayout = (LinearLayout) rootView.findViewById(R.id.datell);

        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);

        // A non-empty customerName means a bill was fetched. In that case its details are shown
        // and the due amount is prefilled in amountEdit. Otherwise amountEdit is hidden and
        // amountEdit2 is shown so the user can type an amount.
        if (ElectricityBillFragment.customerName.length() != 0) {

            amountRangeText.setText(ElectricityBillFragment.customerName);
            dateText.setText(ElectricityBillFragment.dueDate);
            billDateText.setText(ElectricityBillFragment.billDate);
            billNumberText.setText("Bill Number: "+( ElectricityBillFragment.billNumber));
            amountEdit.setText(ElectricityBillFragment.dueAmount);
        } else {
            amountEdit.setVisibility(View.GONE);
            amountEdit2.setVisibility(View.VISIBLE);
        }

        Context context = getActivity();
        // Mode 0 is MODE_PRIVATE. Any of the three values below is null if it was never stored.
        prefs = context.getSharedPreferences("Mypreference", 0);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);

        // The image callbacks are empty, so if loading fails the icon simply stays as it is in the
        // layout.
        Picasso.get()
                .load(Dynamic_operator.operatorLabel)
                .fit()
                .into(operatorIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // amountEdit is checked first. If neither field is visible, enteredAmount keeps
                // its previous value.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    enteredAmount = amountEdit.getText().toString();
                } else if (amountEdit2.getVisibility() == View.VISIBLE) {
                    enteredAmount = amountEdit2.getText().toString();
                }
                // The flag must be exactly "on" (case-sensitive); any other value sends the
                // payment without asking for a PIN.
                if (ElectricityBillFragment.transferPinFlag.contentEquals("on")) {
                    // Clears any PIN left from an earlier attempt before the dialog is shown
                    // again.
                    PinDialog.pinEdit.setText("");
                    ElectricityPaymentFragment.this.pinDialog.show();
                } else {
                    if (NetworkUtils.isConnected(getActivity())) {
                        loadingDialog.show();
                        payBill(transferPin,
                                ElectricityBillFragment.option1Value,
                                ElectricityBillFragment.option2Value,
                                ElectricityBillFragment.option3Value,
                                ElectricityBillFragment.option4Value,
                                ElectricityBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", requireActivity());
                    }

                }
            }
        });
        PinDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty PIN keeps the dialog open and only shows a toast.
                if (PinDialog.pinEdit.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.pinEdit.getText().toString();
                    if (NetworkUtils.isConnected(getActivity())) {

                        transferPin = PinDialog.pinEdit.getText().toString();
                        // The PIN dialog is dismissed before the loading dialog is shown, so the
                        // loading dialog is not left behind it.
                        pinDialog.dismiss();

                        loadingDialog.show();
                        payBill(transferPin,
                                ElectricityBillFragment.option1Value,
                                ElectricityBillFragment.option2Value,
                                ElectricityBillFragment.option3Value,
                                ElectricityBillFragment.option4Value,
                                ElectricityBillFragment.option5Value);
                    } else {
                        // When offline, the PIN dialog stays open with the PIN still entered, so
                        // the user can retry.
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinDialog.dismiss();
            }
        });

        // Runs after every view has been looked up, so the font reaches the whole inflated tree.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }
}
