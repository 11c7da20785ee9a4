/*
 * Displays the outcome of an AEPS transaction (cash withdrawal, balance enquiry or Aadhaar Pay) as
 * a receipt screen. The user can print the receipt through a Printooth printer or share a
 * screenshot of it. onCreate reads merchant details from shared preferences and parses the
 * transaction from an Intent JSON extra with Gson, then fills the views and copies the same values
 * into String fields. buildReceiptLines reads those fields later to build the print job. Printing
 * needs the printer field, which is set at startup if a printer was already paired, or after the
 * scanning screen returns request code 115 with RESULT_OK.
 */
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

import com.mazenrashed.printooth.Printooth;

import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import capture.ScreenshotUtil;

import utils.PrefKeys;

import java.util.ArrayList;

/**
 * Keeps two parallel sets of state: TextViews filled for the on-screen receipt, and plain String
 * copies of the same values used for the printed receipt.
 */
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
    /**
     * Raw Aadhaar number from the "aadhaarNumber" extra. onCreate assumes it is non-null and at
     * least four characters long.
     */
    String aadhaarNumber;
    /**
     * Printed form of the Aadhaar number, "XXXX-XXXX-" plus the last four digits. The on-screen
     * view uses a shorter "XXXX-" prefix instead.
     */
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
    /**
     * Heading for the printout. It is set only when requestType matches one of the three known
     * types, so any other type leaves it null.
     */
    String statusLabel;
    /**
     * Transaction type from the "from_" extra, compared case-insensitively against AMTWTD, BALENQ
     * and aadhaarPay.
     */
    private String requestType;
    /**
     * Stays null until registerPrinterListener attaches a callback. The null check there keeps the
     * callback from being created and attached twice.
     */
    private PrintingCallback printerCallback = null;
    /**
     * Printooth printer object. It is null until a paired printer exists, and printReceipt
     * silently skips printing while it is null.
     */
    private Printing printer = null;

    /**
     * miniStatusLayout is the region captured for sharing. rowsBalance2 is wired to printing and
     * rowsBalance to sharing.
     */
    RelativeLayout miniStatusLayout, rowsBalance, rowsBalance2;
    /**
     * Written by BitmapLoadTask in the background and read back in onPostExecute.
     */
    private Bitmap receiptBitmap;

    /**
     * Builds the print job as an ordered list of printables from the String fields that onCreate
     * fills, so it gives meaningful output only after onCreate has run. Each detail row is a label
     * with no trailing newline followed by its value with one newline, so label and value print on
     * the same line.
     */
    private ArrayList<Printable> buildReceiptLines() {
        ArrayList<Printable> printElementsList = new ArrayList<>();

        // Raw byte command passed to the printer unchanged, ahead of all text.
        printElementsList.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());

        // Merchant name as a bold, centred heading with wider line spacing.
        printElementsList.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setLineSpacing(DefaultPrinter.Companion.getLINE_SPACING_60())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());


        // BC id centred and bold, followed by two newlines so a blank line separates it from the
        // status heading.
        printElementsList.add(new TextPrintable.Builder()
                .setText(bcId)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(2)
                .build());


        // Status heading taken from statusLabel, which holds text such as "Cash Withdrawal
        // Success".
        printElementsList.add(new TextPrintable.Builder()
                .setText(statusLabel)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // A line of 32 dashes marks off the detail rows. The same separator is used again below
        // the details and at the very end.
        printElementsList.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());



        // Label half of a row. Without setNewLinesAfter, the value printable that follows
        // continues on the same line.
        printElementsList.add(new TextPrintable.Builder()
                .setText("Aadhaar No. :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        // Value half of the row. Its single trailing newline ends the line that the label started.
        printElementsList.add(new TextPrintable.Builder()
                .setText(maskedAadhaar)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());


        printElementsList.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("Txn Status  :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        // Prints the raw status string from the response, for example "Success", not the
        // friendlier statusLabel.
        printElementsList.add(new TextPrintable.Builder()
                .setText(status)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        // Prints whatever transactionAmount holds, even though the screen hides this row when the
        // amount is null.
        printElementsList.add(new TextPrintable.Builder()
                .setText(transactionAmount)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(bankRrn)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(balanceAmount)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(customerMobile)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());


        // The "Time" and "Remark" labels use shorter padding than the rows above them.
        printElementsList.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(dateTime)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("Remark  :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(message)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());

        // The helpline row prints the BC email read from shared preferences.
        printElementsList.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL())
                .build());

        printElementsList.add(new TextPrintable.Builder()
                .setText(bcEmail)
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setNewLinesAfter(1)
                .build());

        // The final separator ends with three newlines, leaving blank lines after the receipt.
        printElementsList.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_NORMAL())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(3)
                .build());

        return printElementsList;
    }



    /**
     * Called from onCreate and again from onActivityResult. If no printer was paired at startup,
     * the callback is attached only once a scan succeeds and printer is set.
     */
    private void registerPrinterListener() {
        if (printer != null && printerCallback == null) {
            printerCallback = new PrintingCallback() {
                @Override
                public void disconnected() {
                }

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

                // On a failed connection, the stored printer is forgotten first and then the
                // scanner reopens with request code 115. Picking a printer there leads back to
                // onActivityResult, which retries the print.
                @Override
                public void connectionFailed(String message) {
                    Printooth.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }
            };
            // The listener goes onto the printer field, the same object that prints.
            printer.setPrintingCallback(printerCallback);
        }
    }

    /**
     * With no paired printer, the user is sent to the scanning screen and printing happens later
     * in onActivityResult. Otherwise the print is attempted immediately.
     */
    private void onPrintClicked(View v) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printReceipt();
        }
    }

    /**
     * Close closes the screen without saving or sending anything.
     */
    private void onCloseClicked(View v) {
        finish();
    }

    private void onShareClicked(View v) {

        shareReceipt();
    }

    /**
     * Does nothing while printer is null. The field is set in onCreate when a connection
     * already existed, or after a successful scan in onActivityResult.
     */
    private void printReceipt() {
        if (printer != null) {
            printer.print(buildReceiptLines());
        }
    }

    /**
     * Each call starts a new BitmapLoadTask, so repeated taps capture and share the layout
     * repeatedly.
     */
    private void shareReceipt() {
            new BitmapLoadTask().execute();
    }

    /**
     * Toggles pairing: a paired printer is removed, and otherwise the scanning screen opens with
     * request code 115. A successful scan then prints through onActivityResult.
     */
    public void changePiarUnpair(View view) {
        Printooth printerManagerInstance = Printooth.INSTANCE;
        if (printerManagerInstance.hasPairedPrinter()) {
            printerManagerInstance.removeCurrentPrinter();
        } else {
            startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
        }
    }

    /**
     * Handles only results for request code 115 that come back with RESULT_OK. Cancelled scans and
     * other request codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            // An existing printer object is kept rather than replaced, so the callback already
            // attached to it stays in effect.
            if (printer == null) {
                printer = Printooth.INSTANCE.printer();
            }
            // The listener is registered before printing so that connection and print events from
            // this job reach the Toasts.
            registerPrinterListener();
            printReceipt();
        }
    }

    /**
     * Back behaves the same as the close icon and just finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Order matters here. Views are bound first, then preferences and extras are read, then the
     * printer is set up, and finally views and print fields are filled from the parsed response.
     */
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

        // If a key is absent in "Mypreference", the value is null. That null reaches both the
        // screen and the printout unchanged.
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        bcId = prefs.getString(PrefKeys.BC_ID,null);
        bcEmail = prefs.getString("mail1",null);
        primaryMobile = prefs.getString("mob1",null);
        merchantName = prefs.getString(PrefKeys.MERCHANT_NAME,null);

        // The amount row starts hidden and is shown only if the response carries a transaction
        // amount.
        transactionAmountLayout.setVisibility(View.GONE);

        String jsonData = getIntent().getStringExtra("myjson");
        // The "myjson" extra is parsed into AepsResponse. The code below calls
        // getMobileApplication() and getData() without null checks, so it expects both to be
        // present.
        AepsResponse aepsResponse = new Gson().fromJson(jsonData, AepsResponse.class);

        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");

        requestType = getIntent().getStringExtra("from_");

        // Keeps the last four characters. For example, "123412345678" gives "5678", and
        // maskedAadhaar becomes "XXXX-XXXX-5678".
        String lastFourDigits = aadhaarNumber.substring(aadhaarNumber.length() - 4);
        maskedAadhaar = "XXXX-XXXX-" + lastFourDigits;

        Printooth printerManagerInstance = Printooth.INSTANCE;
        // Printooth is initialised with this context before hasPairedPrinter is queried.
        printerManagerInstance.init(this);
        if (printerManagerInstance.hasPairedPrinter()) {
            // make printer immediately available
            printer = printerManagerInstance.printer();
        }

        // Does nothing here when no printer was paired, because printer is still null.
        registerPrinterListener();

        rowsBalance2.setOnClickListener(this::onPrintClicked);

        // Status must equal "Success" exactly, including case, to take the success branch. Any
        // other value, including "success", takes the failure branch.
        if (aepsResponse.getMobileApplication().getStatus().equals("Success")) {
            // A request type outside the three handled ones leaves statusView unchanged and
            // statusLabel null in either branch.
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

        // A null amount keeps the row hidden. A non-null value, even an empty string, makes it
        // visible.
        if (aepsResponse.getMobileApplication().getData().getTransactionAmount() != null) {
            transactionAmountLayout.setVisibility(View.VISIBLE);
            transactionAmountView.setText(aepsResponse.getMobileApplication().getData().getTransactionAmount());
        }

        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        customerMobileView.setText(""+ getIntent().getStringExtra("mobileNumber"));
        balanceView.setText(aepsResponse.getMobileApplication().getData().getBalanceAmount());
        rrnView.setText(aepsResponse.getMobileApplication().getData().getBankRRN());
        remarksView.setText(aepsResponse.getMobileApplication().getMessage());
        transactionIdView.setText(aepsResponse.getMobileApplication().getTransactionId());
        dateTimeView.setText(aepsResponse.getMobileApplication().getData().getDateTime());
        transactionTypeView.setText(aepsResponse.getMobileApplication().getData().getTransactionType());
        txnStatusView.setText(aepsResponse.getMobileApplication().getStatus());
        bcIdView.setText(bcId);
        // The on-screen mask shows one XXXX group and the last four digits. The printed receipt
        // uses two groups.
        aadhaarView.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        bcEmailView.setText(bcEmail);
        bcMobileView.setText(primaryMobile);

        // The same concatenation is used for the printed value, so a missing number prints as
        // "null".
        customerMobile = ""+ getIntent().getStringExtra("mobileNumber");
        // These values are copied from the response so that buildReceiptLines can use them later
        // without reparsing the JSON.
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
     * Captures the receipt layout in the background, then shares the resulting bitmap. It always
     * returns null, so the Exception result carries no information.
     */
    class BitmapLoadTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected Exception doInBackground(Void... params) {
            // Stores the captured bitmap in the activity field so that onPostExecute can read it
            // after the background step finishes.
            receiptBitmap = ScreenshotUtil.captureLayout(miniStatusLayout);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // Runs on the main thread after doInBackground and passes the captured bitmap to
            // ScreenshotUtil for sharing.
            ScreenshotUtil.shareBitmap(Aeps_balance_receipt.this, receiptBitmap);
            super.onPostExecute(e);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


}
