/*
 * Shows a bill payment screen whose fields are prefilled from static values held by
 * ElectricityFragment (customer name, dates, bill number, due amount) and Dynamic_operator
 * (operator code and icon), and submits the payment through Retrofit. The pay button either opens
 * a PinDialog, when ElectricityFragment.isTransferPin is "on", or calls payBill directly. The
 * dialog's transfer button reads the PIN and then calls payBill. payBill sends the user id, token
 * and auth key read from the "Mypreference" preferences. On "Success" it stores the new balance
 * and opens Thankyou_recharge; on "Fail" it shows the server message in a snackbar. PinDialog
 * exposes its views through static fields, so pinDialog must be built before onCreateView attaches
 * listeners to them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Dto.Request.loan_billPay_req;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPayFragment extends Fragment
{
    View rootView;
    RelativeLayout rootLayout;
    TextView operatorText,amountRangeText,dueDateText,billDateText,billNumberText;
    ImageView iconImage;
    Button payButton;
    EditText amountEdit;
    LinearLayout dateLayout;

    /**
     * Shown before each payBill call; cancelled when the body is missing, on "Success", on "Fail"
     * and on network failure.
     */
    LoadingDialog progressDialog;
    PinDialog pinDialog;

    /**
     * These three values are read once in onCreateView; getString returns null for a missing key,
     * and that null is what payBill sends.
     */
    String authKey;
    SharedPreferences prefs;
    String userId,tokenNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewGroup v = (ViewGroup) getView();
        FontUtil.applyFontRecursively(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.loan_insurance_payment_layout, container, false);
        FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Building the dialog here fills PinDialog's static views, which the listeners further
        // down depend on.
        pinDialog=new PinDialog(container.getContext(),R.style.ThemeDialogCustom);

        operatorText=(TextView)rootView.findViewById(R.id.operator);
        amountRangeText=(TextView)rootView.findViewById(R.id.amountRangeTv);
        dueDateText=(TextView)rootView.findViewById(R.id.d_date);
        billDateText=(TextView)rootView.findViewById(R.id.b_date);
        billNumberText=(TextView)rootView.findViewById(R.id.bill_num);
        amountEdit=(EditText) rootView.findViewById(R.id.amt);
        iconImage=(ImageView) rootView.findViewById(R.id.icon);
        payButton=(Button)rootView.findViewById(R.id.pay);
        rootLayout=(RelativeLayout)rootView.findViewById(R.id.rl);
        dateLayout=(LinearLayout)rootView.findViewById(R.id.datell);

        operatorText.setText(Dynamic_operator.operatorCode);

        operatorText.setSelected(true);
        // The amount-range view is used to show the customer name from the fetched bill.
        amountRangeText.setText(ElectricityFragment.customerName);
        dueDateText.setText(ElectricityFragment.dueDate);
        billDateText.setText(ElectricityFragment.billDate);
        billNumberText.setText("Bill Number: "+ElectricityFragment.billNumber);
        // This is only a prefill: payBill reads the field's text when it runs, so any amount the
        // user types is the one sent.
        amountEdit.setText(ElectricityFragment.dueAmount);


        prefs = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);

        // fit() scales the image to the icon's bounds; both callbacks are empty, so a failed load
        // leaves the icon unchanged.
        Picasso.get().load(Dynamic_operator.operatorLabel).fit().into(iconImage, new com.squareup.picasso.Callback() {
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
                // When the transfer PIN is enabled, ask for it first; otherwise pay right away
                if (ElectricityFragment.isTransferPin.contentEquals("on")) {
                    // Clears a PIN left from an earlier attempt before the dialog is shown again.
                    PinDialog.pinEdit.setText("");
                    pinDialog.show();
                } else {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        // transferPin stays empty on this path unless an earlier PIN entry set the
                        // field.
                        payBill(transferPin, ElectricityFragment.option1Value, ElectricityFragment.option2Value, ElectricityFragment.option3Value, ElectricityFragment.option4Value, ElectricityFragment.option5Value);
                    }else {
                        // When offline, no progress dialog is shown and no request is made.
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });


        // These are static views, so this listener replaces any listener set earlier on the most
        // recently built dialog.
        PinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // Only an empty PIN is rejected here; any other text is sent as it is.
                if (PinDialog.pinEdit.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.pinEdit.getText().toString();
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        // The dialog is dismissed only when a request will be sent, so an offline
                        // user can retry without typing the PIN again.
                        pinDialog.dismiss();
                        progressDialog.show();
                        payBill(transferPin, ElectricityFragment.option1Value, ElectricityFragment.option2Value, ElectricityFragment.option3Value, ElectricityFragment.option4Value, ElectricityFragment.option5Value);
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Dismisses the dialog without paying; the typed PIN stays in the field until the next pay
        // click clears it.
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });

        return rootView;

    }
    /**
     * Holds the last PIN entered in the dialog; it is passed to payBill on both paths.
     */
    String transferPin="";


    /**
     * op1 to op5 are the ElectricityFragment option values. The amount comes from amountEdit's
     * current text and the reference id from ElectricityFragment. The request goes out
     * asynchronously with the auth key in an "Authentication" header, and the results come back
     * through the callback below.
     */
    private void payBill(String tpin,String op1,String op2,String op3,String op4,String op5)
    {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication",authKey);

        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        loan_billPay_req.MOBILEAPPLICATION payReq=new loan_billPay_req.MOBILEAPPLICATION(userId,Mobile_Recharge.operatorId,op1,op2,op3,op4,op5,amountEdit.getText().toString(),ElectricityFragment.referenceId,tpin,tokenNumber);
        loan_billPay_req req=new loan_billPay_req(payReq);

        Call<getmobilerechargeres_dto> call = api.payLoanRepayment(hashMap,req);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(@NotNull Call<getmobilerechargeres_dto> call, @NotNull Response<getmobilerechargeres_dto> response) {

                // Retrofit gives a null body for a non-2xx reply; in that case the dialog is only
                // cancelled and no message is shown.
                getmobilerechargeres_dto mobilerechargeres_dto=response.body();
                if (mobilerechargeres_dto == null) {
                    progressDialog.cancel();
                    return;
                }

                if(mobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit() writes synchronously, so the stored balance is saved before the
                    // thank-you screen starts.
                    prefs.edit().putString("currentBalance",mobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    progressDialog.cancel();

                    // The fragment may have detached while the request ran, and then there is no
                    // context to start the activity from.
                    if (getActivity() == null)
                        return;
                    Intent intent=new Intent(getContext(),Thankyou_recharge.class);
                    intent.putExtra("from_billpay","billpay");
                    // The bill name sent to the thank-you screen is always "FASTag", whatever the
                    // operator.
                    intent.putExtra("BillName","FASTag");
                    intent.putExtra("currentBalance",mobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount",mobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus",mobilerechargeres_dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", mobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber",mobilerechargeres_dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The date is the device time when the reply arrived, in epoch milliseconds.
                    intent.putExtra("date",System.currentTimeMillis());
                    intent.putExtra("Message",mobilerechargeres_dto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr",mobilerechargeres_dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.operatorCode);
                    intent.putExtra("Operatorid", mobilerechargeres_dto.getMOBILEAPPLICATION().getLiveId());

                    startActivity(intent);

                }else if(mobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();


                    String msg = mobilerechargeres_dto.getMOBILEAPPLICATION().getMessage();

                    // Exceptions from showing the snackbar, for example once the fragment has left
                    // its activity, are swallowed.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, msg, getActivity());
                    }catch (Exception j)
                    {

                    }


                }


            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // Reached on transport errors such as timeouts; the throwable's message is shown
                // as it is.
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }
            }
        });

    }
    /**
     * Each construction overwrites the three static views, so they always point to the last dialog
     * built. The content view must be set before findViewById can find them.
     */
    public static class PinDialog extends Dialog
    {
        public static Button transferButton;
        public static TextInputEditText pinEdit;
        public static RelativeLayout backLayout;

        public PinDialog(Context context,int v)
        {
            super(context,v);
            setContentView(R.layout.dialog_pin);

            FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);
            transferButton=(Button)findViewById(R.id.transferBtn);
            pinEdit=(TextInputEditText)findViewById(R.id.amount_edt);
        }
    }


}
