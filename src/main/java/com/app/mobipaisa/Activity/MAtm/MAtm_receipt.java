/*
 * Shows the receipt for a transaction whose details arrive as Intent extras, and lets the user
 * close it, share a screenshot of it, or print it on a paired Bluetooth printer through Printooth.
 * onCreate reads the extras and shared preferences into fields, fills the text views and, only for
 * a balance enquiry, posts the status to the server through StatusTask and sendStatusRequest.
 * Printing needs a paired printer: onPrintClicked either sends the job at once or opens
 * ScanningActivity with request code 115, and onActivityResult then captures the new session,
 * attaches the callback and prints. buildReceiptLines reads the same fields that onCreate filled,
 * so the printout matches what the screen shows, including the adjusted type.
 */
package com.app.mobipaisa.Activity.MAtm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.status_req;
import com.app.mobipaisa.Dto.Response.statusRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;

import utils.PrefKeys;

import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import com.mazenrashed.printooth.Printooth;

import capture.ScreenshotUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MAtm_receipt extends AppCompatActivity {
    TextView amtTv,bankNameTV,cardNo,TxnStatus,rrn,balance,remarksTV,txnId ,custMobileNo, dateTimeTV,transactionTypeTV,TimeTV;
    TextView txnStatus ,bcMobileNo,bcIdTV,emailTV;
    LinearLayout amountLL;
    RelativeLayout shareBtn,printBtn,miniStatementLayout;
    View closeBtn;
    Bitmap screenshot;
    ImageView printImageView;
    /**
     * Both are set together from the status extra, to "Success" or "Failed", and stay null when
     * status is neither "true" nor "false". statusValue is what gets posted to the server and
     * txnStatusValue is what gets printed.
     */
    private String statusValue,txnStatusValue;
    /**
     * Holds the "from_" extra. It is compared case-insensitively with "AMTWTD", "BALENQ" and
     * "aadhaarPay", and any other value leaves the status header text as the layout defines it.
     */
    private String fromScreen ;
    private String status ;
    private String message ;
    private String balance2 ;
    private String card;
    private String bank;
    private String txnnum ;
    private String txnamt ;
    private String mobile ;
    private String time ;
    private String bcId;
    private String rrn2 ;
    /**
     * Starts as the "type" extra and is overwritten in the AMTWTD and BALENQ branches of onCreate.
     * It is then shown in transactionTypeTV and printed as the receipt title, while the aadhaarPay
     * branch keeps the extra's value.
     */
    private String type;
    private String merchantName;
    /**
     * printerListener is created at most once, by registerPrinterListener. printerSession is
     * replaced whenever a paired printer is found, first in onCreate and again in
     * onActivityResult.
     */
    PrintingCallback printerListener = null;
    private Printing printerSession = null;
    SharedPreferences prefs;
    /**
     * authoKey, userId and tokenNumber are only used to build the status request, while email and
     * mob are loaded in bindView rather than in onCreate.
     */
    String authoKey,userId,tokenNumber,email,mob;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_receipt);
        // Has to run before any view is touched below, and it also loads email and mob, which are
        // shown near the end of onCreate.
        bindView();
        Printooth printerManager = Printooth.INSTANCE;
        // Printooth is initialised with this activity before hasPairedPrinter and printer are
        // queried, both here and in the print and result handlers.
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            // Keep the connected printer's session
            printerSession = printerManager.printer();
        }
        // With no paired printer, printerSession is still null here and this call does nothing;
        // the callback is attached later, in onActivityResult, after the user pairs through
        // ScanningActivity.
        registerPrinterListener();
        Intent i = getIntent();
        fromScreen = i.getStringExtra("from_");
        status = i.getStringExtra("status");
        message = i.getStringExtra("message");
        balance2 = i.getStringExtra("balance");
        card = i.getStringExtra("card");
        bank = i.getStringExtra("bank");
        txnnum = i.getStringExtra("txnnum");
        txnamt = i.getStringExtra("txnamt");
        mobile = i.getStringExtra("mobile");
        time = i.getStringExtra("time");
        rrn2 = i.getStringExtra("rrn");
        type = i.getStringExtra("type");

        // Missing preference keys come back as null, and that null flows into the request fields
        // and the printed receipt.
        prefs=getSharedPreferences("Mypreference",MODE_PRIVATE);
        authoKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);
        bcId=prefs.getString(PrefKeys.BC_ID,null);
        merchantName=prefs.getString(PrefKeys.MERCHANT_NAME,null);

            // Any status other than exactly "true", including "false", takes the failed branch.
            // For example, status "false" with fromScreen "BALENQ" shows the red text "MAtm
            // Balance Enquiry Failed." and sets type to "Balance Enquiry Failed".
            if (status.equals("true")){

                if(fromScreen.equalsIgnoreCase("AMTWTD")){
                    TxnStatus.setTextColor(getResources().getColor(R.color.dgreen3));
                    TxnStatus.setText("Cash Withdrawal Success.");
                    type="Cash Withdrawal Success";
                }
                else if(fromScreen.equalsIgnoreCase("BALENQ")){
                    TxnStatus.setTextColor(getResources().getColor(R.color.dgreen3));
                    TxnStatus.setText("Balance Enquiry Success.");
                    type="Balance Enquiry Success";
                }
                else if(fromScreen.equalsIgnoreCase("aadhaarPay")){
                    TxnStatus.setTextColor(getResources().getColor(R.color.dgreen3));
                    TxnStatus.setText("Aadhaar Pay Success.");
                }


            }else {

                if(fromScreen.equalsIgnoreCase("AMTWTD")){
                    TxnStatus.setText("MAtm Cash Withdrawal Failed.");
                    TxnStatus.setTextColor(getResources().getColor(R.color.red2));
                    type="Cash Withdrawal Failed";
                }
                else if(fromScreen.equalsIgnoreCase("BALENQ")){
                    TxnStatus.setText("MAtm Balance Enquiry Failed.");
                    TxnStatus.setTextColor(getResources().getColor(R.color.red2));
                    type="Balance Enquiry Failed";
                }
                else if(fromScreen.equalsIgnoreCase("aadhaarPay")){
                    TxnStatus.setTextColor(getResources().getColor(R.color.red2));
                    TxnStatus.setText("Aadhaar Pay Failed.");
                }
            }

            // Extras are shown exactly as received, with no formatting of the amount, balance or
            // time.
            amtTv.setText(txnamt);
            custMobileNo.setText(mobile);
            bankNameTV.setText(bank);
            balance.setText(balance2);
            rrn.setText(rrn2);
            remarksTV.setText(message);
            txnId.setText(txnnum);
            dateTimeTV.setText(time);
            transactionTypeTV.setText(type);
            bcIdTV.setText(bcId);
            // Unlike the header check above, which treats every non-"true" value as a failure,
            // this needs an exact "true" or "false". Any other value leaves txnStatus unchanged
            // and both status fields null.
            if (status.contentEquals("true")){
                txnStatus.setText("Success");
                statusValue="Success";
                txnStatusValue="Success";
            }else if (status.contentEquals("false")){
                txnStatus.setText("Failed");
                statusValue="Failed";
                txnStatusValue="Failed";
            }

            // Only a balance enquiry reports its status to the server. It runs after the block
            // above because the task reads statusValue when it executes.
            if (fromScreen.equalsIgnoreCase("BALENQ")) {
                StatusTask statusTask = new StatusTask();
                statusTask.execute();
            }

            cardNo.setText(card);
            emailTV.setText(email);
            bcMobileNo.setText(mob);

            // Each button gets its own handler; closing and the back button both simply finish the
            // activity.
            closeBtn.setOnClickListener(v -> closeScreen(v));
            shareBtn.setOnClickListener(v -> shareScreenshot(v));
            printBtn.setOnClickListener(v -> onPrintClicked(v));
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Creates a new task on every click, because an AsyncTask instance can execute only once.
     */
    private void shareScreenshot(View view) {
        ScreenshotTask screenshotTask = new MAtm_receipt.ScreenshotTask();
        screenshotTask.execute();
    }

    /**
     * Request code 115 is the one onActivityResult checks for. Without a paired printer, the print
     * happens only after the scan returns RESULT_OK.
     */
    private void onPrintClicked(View view) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {

            Intent intent = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent, 115);
        } else {
            sendPrintJob();
        }
    }

    /**
     * The double check attaches at most one callback and skips the call entirely while no session
     * exists. The callback is set on Printooth.INSTANCE.printer() rather than on the
     * printerSession field.
     */
    private void registerPrinterListener() {
        if (printerSession != null && printerListener == null) {
            printerListener = new PrintingCallback() {
                @Override
                public void connectingWithPrinter() {
                    showToast("Connecting with printer");
                }
                @Override
                public void connectionFailed(String s) {
                    // Removing the stored printer makes hasPairedPrinter false, so the next print
                    // click also goes to scanning. The scan started here returns through
                    // onActivityResult, which prints again on RESULT_OK.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    // Prompt printer discovery
                    Intent scanning_intent = new Intent(MAtm_receipt.this, ScanningActivity.class);
                    startActivityForResult(scanning_intent, 115);
                    showToast("connectionFailed :" + s);
                }
                @Override
                public void printingOrderSentSuccessfully() {
                    showToast("printingOrderSentSuccessfully");
                }
                @Override
                public void onError(String s) {
                    showToast("onError :" + s);
                }
                // A disconnect gets no message and no change of state.
                @Override
                public void disconnected() {
                }
                @Override
                public void onMessage(String s) {
                    showToast("onMessage :" + s);
                }
            };
            // Assign listener to printer session
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    private void sendPrintJob() {
        // Prints only through the session captured in onCreate or after discovery. When that
        // session is null, nothing is sent and no message is shown.
        Printing session = printerSession;
        if (session != null) {

            // A new list is built on every print, so it always reflects the current field values.
            session.print(buildReceiptLines());
        }
    }


    /**
     * Captures the receipt layout on the main thread and shares the bitmap once the task has
     * finished. The shared image is whatever miniStatementLayout shows when the task runs.
     */
    class ScreenshotTask extends AsyncTask<Void,Void, Exception> {

        @Override
        protected Exception doInBackground(Void... voids) {
            // Does no work, so onPostExecute always receives null; the capture and the share both
            // happen in the callbacks around it.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Overwrites the shared screenshot field on each run; onPostExecute then shares
            // whatever this assigned.
            screenshot = ScreenshotUtil.captureView(miniStatementLayout);
        }

        @Override
        protected void onPostExecute(Exception e) {

            ScreenshotUtil.shareBitmap(MAtm_receipt.this, screenshot);

            super.onPostExecute(e);
        }
    }


    /**
     * Runs sendStatusRequest from doInBackground; its onPreExecute and onPostExecute only call
     * super and change nothing on screen.
     */
    class StatusTask extends AsyncTask<Void,Void, Exception> {

        @Override
        protected Exception doInBackground(Void... voids) {

            // Reads statusValue when the task runs, which is why onCreate sets it before starting
            // the task.
            sendStatusRequest(statusValue);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception e) {
            super.onPostExecute(e);
        }
    }

    /**
     * Posts the status, the transaction number, the card and the stored user and token values
     * under an "Authentication" header holding authoKey. The server's answer only reaches the log
     * and changes nothing on screen.
     */
    private void sendStatusRequest(String stattt) {

        HashMap<String,String> headMap = new HashMap<>();

        headMap.put("Authentication",authoKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);


        // The values are passed positionally in this order: userId, txnnum, the status, card, then
        // tokenNumber.
        status_req.MobileApplication application = new status_req.MobileApplication(userId,txnnum,stattt,card,tokenNumber);
        status_req request=new status_req(application);

        Call<statusRes> call=apiService.updateBalanceInquiryStatus(headMap,request);


        Log.i("kokaeps_activity res","status request for txn " + txnnum);

        // call.request() is available before enqueue, so the URL is logged without sending
        // anything.
        Log.i("kokaeps_activity res",call.request().url().toString());

        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {

                // Gson writes a null body as the text "null", so an error response still produces
                // a log line here.
                Log.i("kokaeps_activity res",new Gson().toJson(response.body())+"**");

                statusRes res=response.body() ;

                // An error response whose body is null has nothing further to update.
                if (res == null) {
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")){
                    // nothing further to update on success
                }else if (res.getMobileApplication().getResponse().equals("Fail")){
                    // nothing further to update on failure
                }

            }

            // A transport failure ends here with no message and no retry.
            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {

            }
        });
    }



    /**
     * Binds every view the activity uses and also reads the BC email and mobile from the "mail1"
     * and "mob1" preference keys; a missing key gives null.
     */
    private void bindView() {
        amountLL=findViewById(R.id.transaction_amtll);
        TxnStatus =findViewById(R.id.tv_transactionStatus);
        txnId =findViewById(R.id.tv_transactionId);
        custMobileNo=findViewById(R.id.tv_custMobileNo);
        dateTimeTV=findViewById(R.id.dateTimeTextView);
        transactionTypeTV=findViewById(R.id.transactionTypeTextView);
        TimeTV=findViewById(R.id.timeTextView);
        rrn=findViewById(R.id.RRNTextView);
        balance=findViewById(R.id.BalanceTextView);
        remarksTV=findViewById(R.id.RemarksTextView);
        emailTV=findViewById(R.id.tv_bcEmailid);
        bcMobileNo=findViewById(R.id.tv_bcMobileNo);
        amtTv =findViewById(R.id.TXNAMTTextView);
        cardNo=findViewById(R.id.tv_custCardNo);
        txnStatus=findViewById(R.id.txnStatus);
        bankNameTV=findViewById(R.id.tv_bankname);
        printImageView=findViewById(R.id.iv_printer);
        // This layout is what ScreenshotTask captures and shares, so the shared image contains
        // only what this layout holds.
        miniStatementLayout=findViewById(R.id.miniStaterl);
        shareBtn=findViewById(R.id.share);
        printBtn=findViewById(R.id.print);
        closeBtn=findViewById(R.id.cross);
        bcIdTV=findViewById(R.id.TvBcId);
        prefs=getSharedPreferences("Mypreference",MODE_PRIVATE);
        email=prefs.getString("mail1",null);
        mob=prefs.getString("mob1",null);

    }

    /**
     * Returns the printables in print order: a raw feed, a centred header of merchant name, BC id
     * and type, then label and value pairs between separator lines. Each label has no
     * newLinesAfter, so its value prints on the same line. For example, "Card No.    :  " is
     * followed by the card value and then one new line.
     */
    private ArrayList<Printable> buildReceiptLines() {
        ArrayList<Printable> printables = new ArrayList<>();
        // Line used to separate receipt sections
        String separator = "--------------------------------";


        // Each element is one printed line, styled with PrintFormat
        DefaultPrinter.Companion printStyle = DefaultPrinter.Companion;
        // ESC d 4: feed four lines before the receipt
        printables.add(new RawPrintable.Builder(new byte[]{27, 100, 4})
                .build());
        // The merchant name is the only underlined line, centred and bold above the BC id.
        printables.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setUnderlined(printStyle.getUNDERLINED_MODE_ON())
                .setNewLinesAfter(1)
                .build());
        // Two new lines after the BC id leave a blank line before the transaction type.
        printables.add(new TextPrintable.Builder()
                .setText(bcId)
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(2)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(type)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(separator)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // Labels are bold and left-aligned; their value printables set no alignment and end the
        // line with setNewLinesAfter(1).
        printables.add(new TextPrintable.Builder()
                .setText("Card No.    :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(card)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(txnnum)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printables.add(new TextPrintable.Builder()
                .setText("Txn Status  :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        // Prints txnStatusValue, which is null when the status extra was neither "true" nor
        // "false".
        printables.add(new TextPrintable.Builder()
                .setText(txnStatusValue)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(txnamt)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(rrn2)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(balance2)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(mobile)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        // This label and the ones below it are padded to a shorter width than the labels above, so
        // their colons fall in a different column.
        printables.add(new TextPrintable.Builder()
                .setText("Time      :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(time)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Bank Name :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(bank)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Remark    :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(message)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printables.add(new TextPrintable.Builder()
                .setText(separator)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // The helpline label is followed by the email preference value.
        printables.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(printStyle.getEMPHASIZED_MODE_BOLD())
                .setAlignment(printStyle.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(email)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        // Three new lines after the closing separator feed the paper past the last printed line.
        printables.add(new TextPrintable.Builder()
                .setText(separator)
                .setFontSize(printStyle.getFONT_SIZE_NORMAL())
                .setAlignment(printStyle.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build());

        return printables;

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the scan started with code 115 leads to a print; a
        // cancelled scan does nothing.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            if (Printooth.INSTANCE.hasPairedPrinter()) {
                // Picks up the newly paired printer, then attaches the callback if it does not
                // exist yet, then prints. This makes a successful scan print straight away,
                // whether it was started by the print button or by connectionFailed.
                printerSession = Printooth.INSTANCE.printer();
            }
            registerPrinterListener();
            sendPrintJob();
        }
    }
    private void showToast(String message) {

        // Uses the application context and a short duration; every caller is one of the printer
        // callbacks.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
