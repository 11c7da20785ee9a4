/*
 * Drives a postpaid mobile bill payment screen. Typing a 10-character number runs an operator
 * lookup that fills the operator and circle choices and shows or hides the transfer pin field.
 * Tapping the bill view fetches the bill into a details dialog, whose send button copies the
 * rounded due amount into the amount field. The pay button checks the input, then submits the
 * payment and opens a receipt screen on success. The steps share state through static fields on
 * Mobile_Recharge (operatorId, stateId, operatorType, recordList, stateList) and through
 * referenceId, which a bill fetch sets and the payment sends. Each of the three network calls
 * shows the loading dialog before it is enqueued, and each successful response stores the returned
 * balance under "currentBalance".
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiService;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Thankyou_recharge;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Dto.Request.get_opreq;
import com.app.mobipaisa.Dto.Request.postpaid_billPay_req;
import com.app.mobipaisa.Dto.Request.postpaidbill_fetch_req;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Dto.Response.getmobilerechargeres_dto;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several views are public static fields, so every onCreateView overwrites them and any code
 * reading them through the class sees the views of the most recently created instance.
 */
public class PostpaidRechargeFragment  extends Fragment {
    public static TextView stateTextView;
    public static EditText pinEditText;
    public static LinearLayout pinLayout;
    Button payButton;
    TextView billTextView;
    RelativeLayout operatorLayout;
    public static TextView operatorTextView;
    RelativeLayout rootLayout;
    LoadingDialog loadingDialog;
    /**
     * Set only by a successful bill fetch and sent with the payment; it stays "" when the user
     * pays without fetching a bill first.
     */
    String referenceId="";
    /**
     * Holds the number as it was when the bill fetch started, so edits made while the request is
     * in flight do not change what was sent.
     */
    String fetchMobile ="";
    RelativeLayout stateLayout;
    public static EditText mobileEditText;
    public static EditText amountEditText;
    String extraText1="";
    String extraText2="";
    String extraText3 ="";
    String extraText4 ="",extraText0 ="";
    BillDetailsDialog billDialog;
    View rootView;
    SharedPreferences preferences;
    /**
     * Read once in onCreateView from the "Mypreference" store; each is null if that key was never
     * saved, and authKey becomes the Authentication header of every request.
     */
    String authKey,userId,token;
    /**
     * Holds its views in static fields assigned in the constructor, so building a new dialog
     * repoints them. The fragment wires its listeners and fills the bill data through these
     * class-level names, which therefore always refer to the newest dialog.
     */
    public static class BillDetailsDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static RelativeLayout dialogRootLayout;
        public static TextView amountRangeTextView;
        public static TextView dateTextView;
        public static TextView dueAmountTextView;
        public static TextView billNumberTextView;
        public static Button sendButton;

        public BillDetailsDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_postpaid_bill);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=findViewById(R.id.back);
            dialogRootLayout=findViewById(R.id.rl);
            amountRangeTextView=findViewById(R.id.amountRangeTv);
            dateTextView=findViewById(R.id.date);
            dueAmountTextView=findViewById(R.id.Dueamount);
            billNumberTextView=findViewById(R.id.BillNumber);
            sendButton=findViewById(R.id.send);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup view = (ViewGroup) getView();
        FontUtil.applyFont(view);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.app.mobipaisa.R.layout.postpaidnew, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operatorTextView=rootView.findViewById(com.app.mobipaisa.R.id.operator);
        billTextView=rootView.findViewById(com.app.mobipaisa.R.id.bill);
        operatorLayout=rootView.findViewById(com.app.mobipaisa.R.id.oprl);
        rootLayout=rootView.findViewById(com.app.mobipaisa.R.id.rl);
        payButton=rootView.findViewById(com.app.mobipaisa.R.id.login);
        mobileEditText=rootView.findViewById(com.app.mobipaisa.R.id.mobile);
        amountEditText=rootView.findViewById(com.app.mobipaisa.R.id.amt);
        stateTextView=rootView.findViewById(com.app.mobipaisa.R.id.statetv);
        stateLayout=rootView.findViewById(com.app.mobipaisa.R.id.state);
        pinEditText=rootView.findViewById(com.app.mobipaisa.R.id.pin);
        pinLayout=rootView.findViewById(com.app.mobipaisa.R.id.pinrl);
        // Must be constructed before the listeners further down, because
        // BillDetailsDialog.backLayout and sendButton are only assigned in its constructor and
        // would otherwise still be null.
        billDialog=new BillDetailsDialog(getContext(),R.style.ThemeDialogCustom);
        // Writes the host screen's title through a static field on Mobile_Recharge.
        Mobile_Recharge.titleText.setText("Postpaid Bill");
        preferences = getContext().getSharedPreferences
                ("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Sets the starting pin state. "on" shows an empty pin field to be filled. "off" hides it
        // and puts "0" in it, so the payment request still carries a pin value. A null or any
        // other value leaves the layout's default visibility and text.
        if(Mobile_Recharge.transferPinStatus!=null){
            if(Mobile_Recharge.transferPinStatus.contentEquals("on")){
                pinLayout.setVisibility(View.VISIBLE);
                pinEditText.setText("");
            }


            if(Mobile_Recharge.transferPinStatus.contentEquals("off")){
                pinLayout.setVisibility(View.GONE);
                pinEditText.setText("0");
            }
        }
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(getContext(), operator.class);
                i.putExtra("cstNumber",mobileEditText.getText().toString());

                startActivity(i);
            }
        });


        // Replaces the listener above
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(getContext(), operator.class);
                i.putExtra("cstNumber",mobileEditText.getText().toString());
                i.putExtra("from_","Postpaid");
                startActivity(i);
            }
        });

        // Tapping the circle row opens the operator picker while no operator name is shown, and
        // Browse_plan once one is.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i;
                if(operatorTextView.getText().toString().isEmpty()){
                    i =new Intent(getContext(), operator.class);
                }else{
                    i =new Intent(getContext(), Browse_plan.class);
                }

                startActivity(i);

            }
        });


        billTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill fetch checks only that a number was entered; it sends whatever
                // Mobile_Recharge.operatorId holds at that moment, which may still be empty.
                if(mobileEditText.getText().toString().isEmpty()){
                    SnackbarUtil.show(rootLayout,"Enter mobile number",getActivity());

                }

                else{
                    if(NetworkUtils.isNetworkAvailable(getContext())){
                        loadingDialog.show();
                        fetchMobile =mobileEditText.getText().toString();
                        fetchPostpaidBill();

                    }else{
                        SnackbarUtil.show(rootLayout,"No Internet Connection",getActivity());
                    }

                }
            }
        });


        // The checks run in order and only the first failing one is reported, so the user fixes
        // one field at a time; the request is built only after all of them pass.
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {

                @Override
                public void onDebouncedClick(View v) {
                    NetworkUtils.hideKeyboard(getActivity());

                    if (mobileEditText.getText().toString().isEmpty()) {
                        SnackbarUtil.show(rootLayout, "Enter mobile number", getActivity());

                    } else if (mobileEditText.getText().toString().length() < 10) {
                        SnackbarUtil.show(rootLayout, "Enter a valid mobile number", getActivity());

                    } else if (Mobile_Recharge.operatorId.length() == 0) {
                        SnackbarUtil.show(rootLayout, "Select any operator", getActivity());

                    } else if (Mobile_Recharge.stateId.length() == 0) {
                        SnackbarUtil.show(rootLayout, "Select circle code", getActivity());

                    } else if (amountEditText.getText().toString().isEmpty()) {
                        SnackbarUtil.show(rootLayout, "Enter some amount", getActivity());

                    } else if (pinLayout.getVisibility() == View.VISIBLE && pinEditText.getText().toString().isEmpty()) {
                        SnackbarUtil.show(rootLayout, "Enter transfer pin", getActivity());

                    } else {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            loadingDialog.show();
                            payPostpaidBill();

                        } else {
                            SnackbarUtil.show(rootLayout, "No Internet Connection", getActivity());
                        }

                    }

                }
            });








        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A full 10-digit number triggers the operator lookup
                if(editable.length()==10){

                    // The whole lookup sits in a catch-all, so any exception, for example from a
                    // null current focus when hiding the keyboard, is swallowed and fetchOperators
                    // is not called. The watcher fires on every edit that leaves exactly 10
                    // characters, so deleting and retyping a digit repeats the lookup.
                    try{
                        loadingDialog.show();
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        if(inputMethodManager.isAcceptingText()){
                            inputMethodManager.hideSoftInputFromWindow(
                                    getActivity().getCurrentFocus().getWindowToken(),0   );
                        }
                        fetchOperators();

                    }catch(Exception e){

                    }
                }

            }
        });



        BillDetailsDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billDialog.dismiss();
            }
        });


        BillDetailsDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the amount back out of the text that fetchPostpaidBill wrote. For
                // example, "₹ 1234.56" split on "₹" gives ["", " 1234.56"]. The last element is
                // taken, Float.valueOf ignores the surrounding spaces and yields 1234.56,
                // Math.round gives 1235, and "1235" goes into the amount field.
                String str=BillDetailsDialog.dueAmountTextView.getText().toString();
                String[] arrOfStr = str.split("₹");
                int len= arrOfStr.length;
                Float fm=Float.valueOf(arrOfStr[len-1]);
                Float f=fm;
                int i=Math.round(f);
                String s=String.valueOf(i);
                amountEditText.setText(s);
                billDialog.dismiss();

            }
        });

        return rootView;


    }


    /**************************************************** Fetch Postpaid Bill  ****************************************************/


    private void fetchPostpaidBill(){
        // Fetches the bill for fetchMobile and the current operatorId. On "Success" it fills the
        // dialog, keeps the referenceId for payPostpaidBill and shows the dialog. On "Fail" it
        // shows the server message. A null body or a network failure only closes the loading
        // dialog.
        HashMap<String,String> head=new HashMap<>();
        head.put("Authentication", authKey);
         retrofit2.Call<get_billFetch_res> call= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class)
                 .fetchPostpaidBill(head,new postpaidbill_fetch_req(
                         new postpaidbill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.operatorId
                                 ,fetchMobile,"0",token)));
         call.enqueue(new Callback<get_billFetch_res>() {
             @Override
             public void onResponse(@NonNull retrofit2.Call<get_billFetch_res> call, @NonNull Response<get_billFetch_res> response) {
                 get_billFetch_res dto = response.body();
                 if(dto==null){
                     loadingDialog.cancel();
                     return;
                 }
                 if(dto.getMobileApplication().getResponse().equals("Success")){

                    // The balance is stored with toString() here, while the other two calls store
                    // the getter's value directly.
                    preferences.edit().putString("currentBalance",dto.getMobileApplication().getCurrentBalance().toString()).commit();

                     BillDetailsDialog.amountRangeTextView.setText(dto.getMobileApplication().getCustomername());
                     BillDetailsDialog.billNumberTextView.setText(dto.getMobileApplication().getBillNumber());
                     BillDetailsDialog.dateTextView.setText(dto.getMobileApplication().getBillDate());
                     // The "₹ " prefix written here is what the send button splits on to recover
                     // the number.
                     BillDetailsDialog.dueAmountTextView.setText("₹ "+dto.getMobileApplication().getDueamount());
                     referenceId=dto.getMobileApplication().getReferenceId();

                     billDialog.show();
                     loadingDialog.cancel();


                 }else if(dto.getMobileApplication().getResponse().equals("Fail")){
                     loadingDialog.cancel();
                     String message= dto.getMobileApplication().getMessage();
                     // The snackbar is wrapped in a catch-all because the response can arrive
                     // after the fragment has left its activity.
                     try{
                         SnackbarUtil.show(rootLayout,message,getActivity());
                     }catch(Exception e){

                     }
                 }


             }

             @Override
             public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                 loadingDialog.cancel();

             }
         });
    }

    /**************************************************** Fetch Operator  ****************************************************/


    private void fetchOperators(){
        // Looks up the number's operator and circle. It rebuilds the shared operator and state
        // lists, sets the transfer pin field, and selects the operator and circle that the server
        // reports for the number.
        HashMap<String,String> head=new HashMap<>();
        head.put("Authentication", authKey);
        retrofit2.Call<getmoboperatorres_dto> call= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class)
                .getOperator(head,new get_opreq(
                        new get_opreq.MOBILEAPPLICATION(userId,mobileEditText.getText().toString(),token)));
        call.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<getmoboperatorres_dto> call, @NonNull Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto dto = response.body();
                if(dto==null){
                    loadingDialog.cancel();
                    return;
                }
                if(dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // Both lists are cleared before they are refilled, so repeated lookups do not
                    // pile up duplicate entries; they are only filled if Mobile_Recharge created
                    // them.
                    if(Mobile_Recharge.recordList!=null){Mobile_Recharge.recordList.clear();}
                    if(Mobile_Recharge.stateList!=null){Mobile_Recharge.stateList.clear();}
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // Uses the same "on"/"off" rule as onCreateView, but driven by the server
                    // response instead of the stored transferPinStatus.
                    if(dto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                        pinLayout.setVisibility(View.VISIBLE);
                        pinEditText.setText("");
                    }
                    if(dto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
                        pinLayout.setVisibility(View.GONE);
                        pinEditText.setText("0");
                    }

                    for(int i=0;i<dto.getMOBILEAPPLICATION().getRecord().size();i++){
                        // Keeps only records whose operator type equals
                        // Mobile_Recharge.operatorType, so the operator match below searches this
                        // filtered list, not the full response.
                        if(dto.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.operatorType))
                        Mobile_Recharge.recordList.add(dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // Circles are copied without any filtering.
                    for(int i=0;i<dto.getMOBILEAPPLICATION().getStateList().size();i++){
                        Mobile_Recharge.stateList.add(dto.getMOBILEAPPLICATION().getStateList().get(i));
                    }
                    // "0" means the server made no choice, so the operator id and label are
                    // cleared. Otherwise each kept record whose selectOperator code matches is
                    // applied in turn, so the last match wins. If nothing matches, the earlier
                    // operatorId and label stay as they were.
                    if(dto.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")){
                        Mobile_Recharge.operatorId="";
                        operatorTextView.setText("");
                    }else{

                        for(int i=0;i<Mobile_Recharge.recordList.size();i++){

                            if(dto.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.recordList.get(i).getSelectOperator())){
                                Mobile_Recharge.operatorId=Mobile_Recharge.recordList.get(i).getOperatorId();
                                operatorTextView.setText(Mobile_Recharge.recordList.get(i).getOperatorName());

                            }
                        }

                    }
                    // Same rule for the circle: "0" clears stateId and its label, a match sets
                    // both from the last matching entry, and no match leaves the previous values.
                    if(dto.getMOBILEAPPLICATION().getSelectState().contentEquals("0")){
                        Mobile_Recharge.stateId="";
                        stateTextView.setText("");
                    }else{

                        for(int i=0;i<Mobile_Recharge.stateList.size();i++){

                            if(dto.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(i).getSelectState())){
                                Mobile_Recharge.stateId=Mobile_Recharge.stateList.get(i).getStateId();
                                stateTextView.setText(Mobile_Recharge.stateList.get(i).getStateName());

                            }
                        }
                    }



                    loadingDialog.cancel();


                }else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message=dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout,message,getActivity());



                }

            }
            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }



    /**************************************************** Pay Postpaid Bill  ****************************************************/


    private void payPostpaidBill(){
        // Submits the payment with the number, amount and pin as currently entered, plus the
        // shared operator and circle ids and referenceId, which is "" unless a bill was fetched.
        // On success it opens Thankyou_recharge. On "Fail" or a network failure it shows the
        // message.
        HashMap<String,String> head=new HashMap<>();
        head.put("Authentication", authKey);
        retrofit2.Call<getmobilerechargeres_dto> call= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class)
                .payPostpaidBill(head,new postpaid_billPay_req(
                        new postpaid_billPay_req.MOBILEAPPLICATION(userId,Mobile_Recharge.operatorId
                                , Mobile_Recharge.stateId,mobileEditText.getText().toString(),amountEditText.getText().toString()
                                ,referenceId,pinEditText.getText().toString(),token)));
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<getmobilerechargeres_dto> call, @NonNull Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto dto = response.body();
                if(dto==null){
                    loadingDialog.cancel();
                    return;
                }
                if(dto.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    loadingDialog.cancel();
                    // The loading dialog is closed first, then the method returns if the fragment
                    // is no longer attached, since getContext() and startActivity need a host
                    // activity.
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getContext(),  Thankyou_recharge.class);
                    intent.putExtra("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount",dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId",dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number",dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock at the moment the response arrives, in
                    // milliseconds since the epoch, not a time taken from the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", dto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);


                }else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();

                    String message= dto.getMOBILEAPPLICATION().getMessage();
                    try{
                        SnackbarUtil.show(rootLayout,message,getActivity());
                    }catch(Exception e){

                    }
                }

            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loadingDialog.cancel();
                try {
                    // A network failure shows the throwable's own message, which can be null; as
                    // in the other callbacks, any exception from showing it is ignored.
                    SnackbarUtil.show(rootLayout, t.getMessage(), getActivity());
                } catch (Exception ignored) {
                }

            }
        });
    }
}
