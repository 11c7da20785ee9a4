package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Dto.Response.AepsResponse;
import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;

import printconnection.PrinterManager;

import printable.PrintCommand.FeedCommandBuilder;
import printable.PrintElement;
import printable.TextLine.TextLineBuilder;

import printformat.PrintFormat;

import printing.Printer;
import printing.PrinterListener;

import screenshot.ScreenshotUtil;

import utils.PrefKeys;

import java.util.ArrayList;

public class Aeps_balance_receipt extends AppCompatActivity {
    ImageView closeIcon;

    TextView statusView;
    TextView transactionIdView;
    TextView customerMobileView;
    TextView dateTimeView;
    TextView transactionTypeView;
    TextView timeView;
    TextView rrnView;
    TextView balanceView;
    TextView remarksView;
    TextView bcEmailView;
    TextView bcMobileView;
    TextView transactionAmountView;
    TextView aadhaarView;
    TextView txnStatusView;
    TextView bcIdView;
    SharedPreferences prefs;
    ImageView printerIconView;
    LinearLayout transactionAmountLayout;
    String aadhaarNumber;
    String maskedAadhaar;
    String bcId;
    String primaryMobile;
    String bcEmail;
    String merchantName;
    String status;
    String transactionAmount;
    String transactionId;
    String bankRrn;
    String dateTime;
    String message;
    String customerMobile;
    String balanceAmount;
    String statusLabel;
    private String requestType;
    private PrinterListener printerCallback = null;
    private Printer printer = null;

    RelativeLayout miniStatusLayout, rowsBalance, rowsBalance2;
    private Bitmap receiptBitmap;

    /**
     * Builds the thermal-printer receipt from the fields copied out of the response in onCreate,
     * so it must only run after onCreate has set them. Labels are added without lines() and their
     * values follow with lines(1), which keeps each label and its value on one printed row.
     */
    private ArrayList<PrintElement> buildReceiptLines() {
        ArrayList<PrintElement> printElementsList = new ArrayList<>();

        // Raw feed command sent ahead of the text; its bytes go to the printer as they stand.
        printElementsList.add(new FeedCommandBuilder(new byte[]{27, 100, 4}).build());

        printElementsList.add(new TextLineBuilder()
                .text(merchantName)
                .font(PrintFormat.style.getBoldFont())
                .align(PrintFormat.style.getAlignment())
                .spacing(PrintFormat.style.getSpacing())
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());


        // lines(2) leaves a blank row after the BC id, separating the header from the status line.
        printElementsList.add(new TextLineBuilder()
                .text(bcId)
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getBoldFont())
                .lines(2)
                .build());


        printElementsList.add(new TextLineBuilder()
                .text(statusLabel)
                .size(PrintFormat.style.getFontSize())
                .font(PrintFormat.style.getBoldFont())
                .align(PrintFormat.style.getAlignment())
                .lines(1)
                .build());
        printElementsList.add(new TextLineBuilder()
                .text("--------------------------------")
                .size(PrintFormat.style.getFontSize())
                .font(PrintFormat.style.getBoldFont())
                .lines(1)
                .build());



        printElementsList.add(new TextLineBuilder()
                .text("Aadhaar No. :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(maskedAadhaar)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());


        printElementsList.add(new TextLineBuilder()
                .text("Txn Number  :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(transactionId)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Txn Status  :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(status)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Txn Amount  :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(transactionAmount)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("RRN         :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(bankRrn)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Balance     :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(balanceAmount)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Cust Mobile :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(customerMobile)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());


        printElementsList.add(new TextLineBuilder()
                .text("Time    :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(dateTime)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Remark  :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        printElementsList.add(new TextLineBuilder()
                .text(message)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("--------------------------------")
                .size(PrintFormat.style.getFontSize())
                .font(PrintFormat.style.getBoldFont())
                .lines(1)
                .build());

        printElementsList.add(new TextLineBuilder()
                .text("Helpline :  ")
                .size(PrintFormat.style.getFontSize())
                .align(PrintFormat.style.getAlignment())
                .font(PrintFormat.style.getNormalFont())
                .build());

        // The helpline row prints the BC email held in preferences; it is null when "mail1" was
        // never stored.
        printElementsList.add(new TextLineBuilder()
                .text(bcEmail)
                .size(PrintFormat.style.getFontSize())
                .lines(1)
                .build());

        // lines(3) feeds extra paper after the closing rule so the receipt clears the tear bar.
        printElementsList.add(new TextLineBuilder()
                .text("--------------------------------")
                .size(PrintFormat.style.getFontSize())
                .font(PrintFormat.style.getBoldFont())
                .lines(3)
                .build());

        return printElementsList;
    }



    /**
     * Registers the callback at most once, and only after a printer has been obtained. Calling it
     * again after a successful scan is harmless because a non-null printerCallback stops a second
     * registration.
     */
    private void registerPrinterListener() {
        if (printer != null && printerCallback == null) {
            printerCallback = new PrinterListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                // On a failed connection the stale link is dropped and the scanner is reopened
                // under request code 115, so onActivityResult retries the print after the user
                // picks a device.
                @Override
                public void connectionFailed(String message) {
                    PrinterManager.INSTANCE.disconnect();
                    startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }
            };
            // The listener goes onto the manager's current printer, which can be a different
            // object from the printer field.
            PrinterManager.INSTANCE.getPrinter().setPrinterListener(printerCallback);
        }
    }

    /**
     * Without a connection the user is sent to device scanning first; printing then resumes from
     * onActivityResult rather than from here.
     */
    private void onPrintClicked(View v) {
        if (!PrinterManager.INSTANCE.isConnected()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printReceipt();
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onShareClicked(View v) {

        shareReceipt();
    }

    /**
     * Does nothing while printer is null. The field is only set in onCreate when a connection
     * already existed, so a print requested after scanning is skipped unless that held.
     */
    private void printReceipt() {
        if (printer != null) {
            printer.printElements(buildReceiptLines());
        }
    }

    /**
     * Capturing and sharing run through an AsyncTask; the share itself happens in onPostExecute on
     * the main thread.
     */
    private void shareReceipt() {
            new BitmapLoadTask().execute();
    }

    /**
     * Toggles the link: disconnects when connected, otherwise opens scanning, which also triggers
     * a print on success.
     */
    public void changePiarUnpair(View view) {
        PrinterManager printerManagerInstance = PrinterManager.INSTANCE;
        if (printerManagerInstance.isConnected()) {
            printerManagerInstance.disconnect();
        } else {
            startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 115 is the request code shared by every ScanningActivity launch in this class; only a
        // RESULT_OK return registers the listener and prints.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            registerPrinterListener();
            printReceipt();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_new_bank_receipt);

        transactionAmountLayout = findViewById(R.id.transaction_amtll);
        statusView = findViewById(R.id.tv_transactionStatus);
        transactionIdView = findViewById(R.id.tv_transactionId);
        customerMobileView = findViewById(R.id.tv_custMobileNo);
        dateTimeView = findViewById(R.id.dateTimeTextView);
        transactionTypeView = findViewById(R.id.transactionTypeTextView);
        timeView = findViewById(R.id.timeTextView);
        rrnView = findViewById(R.id.RRNTextView);
        balanceView = findViewById(R.id.BalanceTextView);
        remarksView = findViewById(R.id.RemarksTextView);
        bcEmailView = findViewById(R.id.tv_bcEmailid);
        bcMobileView = findViewById(R.id.tv_bcMobileNo);
        transactionAmountView = findViewById(R.id.TXNAMTTextView);
        aadhaarView = findViewById(R.id.tv_custAadharNo);
        txnStatusView = findViewById(R.id.txnStatus);
        rowsBalance2 = findViewById(R.id.print);
        bcIdView = findViewById(R.id.BcIdtv);
        printerIconView = findViewById(R.id.iv_printer);
        miniStatusLayout = findViewById(R.id.miniStaterl);
        rowsBalance = findViewById(R.id.share);
        closeIcon = findViewById(R.id.cross_image);

        // BC id, email, mobile and merchant name come from the "Mypreference" store and stay null
        // when they are missing; null values then reach the screen and the printed receipt.
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        bcId = prefs.getString(PrefKeys.BC_ID,null);
        bcEmail = prefs.getString("mail1",null);
        primaryMobile = prefs.getString("mob1",null);
        merchantName = prefs.getString(PrefKeys.MERCHANT_NAME,null);

        transactionAmountLayout.setVisibility(View.GONE);

        // The response arrives as JSON under "myjson". If the extra is missing, Gson returns null
        // and the later getMobileApplication() calls throw.
        String jsonData = getIntent().getStringExtra("myjson");
        AepsResponse aepsResponse = new Gson().fromJson(jsonData, AepsResponse.class);

        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");

        requestType = getIntent().getStringExtra("from_");

        // aadhaarNumber must be non-null and at least four characters long, or substring throws.
        // For example, "123456789012" gives "XXXX-XXXX-9012".
        String lastFourDigits = aadhaarNumber.substring(aadhaarNumber.length() - 4);
        maskedAadhaar = "XXXX-XXXX-" + lastFourDigits;

        PrinterManager printerManagerInstance = PrinterManager.INSTANCE;
        // The printer manager is initialised before the connection is checked. The printer is
        // captured now only if a link already exists.
        printerManagerInstance.initialize(this);
        if (printerManagerInstance.isConnected()) {
            // make printer immediately available
            printer = printerManagerInstance.getPrinter();
        }

        registerPrinterListener();

        rowsBalance2.setOnClickListener(this::onPrintClicked);

        // Only an exact, case-sensitive "Success" counts as success, and any other status takes
        // the failure branch. A request type outside the three listed leaves statusLabel null, so
        // the printed status line is empty.
        if (aepsResponse.getMobileApplication().getStatus().equals("Success")) {
            // requestType comes from the "from_" extra and must be non-null here.
            if (requestType.equalsIgnoreCase("AMTWTD")) {
                statusView.setText("AEPS Cash Withdrawal Success.");
                statusView.setTextColor(getResources().getColor(R.color.dgreen3));
                statusLabel ="Cash Withdrawal Success";
            } else if (requestType.equalsIgnoreCase("BALENQ")) {
                statusView.setText("AEPS Balance Enquiry Success.");
                statusView.setTextColor(getResources().getColor(R.color.dgreen3));
                statusLabel ="Balance Enquiry Success";

            } else if (requestType.equalsIgnoreCase("aadhaarPay")) {
                statusView.setText("Aadhaar Pay Success.");
                statusView.setTextColor(getResources().getColor(R.color.dgreen3));
                statusLabel ="Aadhaar Pay Success";

            }

        } else {
            if (requestType.equalsIgnoreCase("AMTWTD")) {
                statusView.setText("Cash Withdrawal Failed.");
                statusView.setTextColor(getResources().getColor(R.color.red2));
                statusLabel ="Cash Withdrawal Failed";

            } else if (requestType.equalsIgnoreCase("BALENQ")) {
                statusView.setText("Balance Enquiry Failed.");
                statusView.setTextColor(getResources().getColor(R.color.red2));
                statusLabel ="Balance Enquiry Failed";

            } else if (requestType.equalsIgnoreCase("aadhaarPay")) {
                statusView.setTextColor(getResources().getColor(R.color.red2));
                statusView.setText("Aadhaar Pay Failed.");
                statusLabel ="Aadhaar Pay Failed";

            }
        }

        // The amount row starts hidden and is shown only when the response carries a transaction
        // amount, which is the case for balance enquiries that return none.
        if (aepsResponse.getMobileApplication().getData().getTransactionAmount() != null) {
            transactionAmountLayout.setVisibility(View.VISIBLE);
            transactionAmountView.setText(aepsResponse.getMobileApplication().getData().getTransactionAmount());
        }

        // Concatenating with "" turns a missing "mobileNumber" extra into the text "null" instead
        // of throwing.
        customerMobileView.setText(""+ getIntent().getStringExtra("mobileNumber"));
        balanceView.setText(aepsResponse.getMobileApplication().getData().getBalanceAmount());
        rrnView.setText(aepsResponse.getMobileApplication().getData().getBankRRN());
        remarksView.setText(aepsResponse.getMobileApplication().getMessage());
        transactionIdView.setText(aepsResponse.getMobileApplication().getTransactionId());
        dateTimeView.setText(aepsResponse.getMobileApplication().getData().getDateTime());
        transactionTypeView.setText(aepsResponse.getMobileApplication().getData().getTransactionType());
        txnStatusView.setText(aepsResponse.getMobileApplication().getStatus());
        bcIdView.setText(bcId);
        // The on-screen Aadhaar shows a shorter mask than the printed one, for example "XXXX-9012"
        // against "XXXX-XXXX-9012".
        aadhaarView.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        bcEmailView.setText(bcEmail);
        bcMobileView.setText(primaryMobile);

        // These copies feed buildReceiptLines and must match what the screen shows.
        customerMobile = ""+ getIntent().getStringExtra("mobileNumber");
        balanceAmount = aepsResponse.getMobileApplication().getData().getBalanceAmount();
        status = aepsResponse.getMobileApplication().getStatus();
        transactionAmount = aepsResponse.getMobileApplication().getData().getTransactionAmount();
        transactionId = aepsResponse.getMobileApplication().getTransactionId();
        bankRrn = aepsResponse.getMobileApplication().getData().getBankRRN();
        dateTime = aepsResponse.getMobileApplication().getData().getDateTime();
        message = aepsResponse.getMobileApplication().getMessage();

        closeIcon.setOnClickListener(this::onCloseClicked);

        rowsBalance.setOnClickListener(this::onShareClicked);
    }

    /**
     * The returned Exception is always null, so onPostExecute never sees an error.
     */
    class BitmapLoadTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected Exception doInBackground(Void... params) {
            // Captures miniStatusLayout on a background thread and stores the result in
            // receiptBitmap for onPostExecute to share.
            receiptBitmap = ScreenshotUtil.captureLayout(miniStatusLayout);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            ScreenshotUtil.shareBitmap(Aeps_balance_receipt.this, receiptBitmap);
            super.onPostExecute(e);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


}
