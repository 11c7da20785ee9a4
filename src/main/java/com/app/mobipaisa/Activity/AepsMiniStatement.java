/*
 * Shows the result of an Aadhaar-based mini statement request and lets the user share it as an
 * image or print it as a receipt on a Bluetooth printer. onCreate reads the customer details and a
 * JSON response from the launching Intent, parses it with Gson, fills the on-screen views and
 * copies the values into fields. buildPrintLines later reads those same fields to build the
 * receipt. Printing goes through the Printooth singleton: when no printer is paired, the scanning
 * screen is opened with request code 115, and onActivityResult then gets the printer, installs the
 * callback and prints. Sharing captures the statement layout as a bitmap and passes it to
 * ScreenshotUtil.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.AepsResponse;
import com.app.mobipaisa.R;
import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;

import app.adapter.MiniStatementAdapter;

import utils.LoadingDialog;
import utils.PrefKeys;

import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.Printooth;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import capture.ScreenshotUtil;

import java.util.ArrayList;
import java.util.List;

public class AepsMiniStatement extends AppCompatActivity {
    LinearLayout noTransactionLayout, parentLayout;
    TextView aadhaarTextView, balanceTextView, transactionAmountTextView, rrnTextView, remarksTextView, bcIdTextView, transactionTypeTextView,
            timeTextView, transactionNumTextView, statusTextView;
    RelativeLayout miniStatementLayout, shareLayout, printLayout;
    ImageView closeImage;
    /**
     * These strings are filled in bindViews (from preferences) and onCreate (from the Intent and
     * the response), and buildPrintLines reads them when a print is requested. Any of them may be
     * null if its source lacked the value.
     */
    String amount, transactionId, rrn, dateTime, balance, message, bcId, aadhaarNumber, maskedAadhaar,
            mobileNumber, customerMobile, statusMessage, authKey, userId, tokenNumber, status, agentId, merchantName, email;
    AepsResponse aepsResponse;
    RecyclerView recyclerView;
    private LoadingDialog loadingDialog;
    SharedPreferences prefs;
    /**
     * Written by ScreenshotShareTask.onPreExecute and read by its onPostExecute, so it holds the
     * most recent capture.
     */
    private Bitmap screenshot;

    /**
     * A non-null value means the callback is already installed on the Printooth printer, which
     * stops registerPrinterListener from installing it again.
     */
    PrintingCallback printerListener = null;
    /**
     * Stays null until a paired printer exists, either at onCreate or after a successful scan in
     * onActivityResult. printReceipt does nothing while it is null.
     */
    private Printing printer = null;

    /**
     * Builds the receipt top to bottom: a header with merchant, BC id and status; then Aadhaar and
     * balance; then one block per statement entry, or a notice when there are none; then the
     * transaction details and a helpline footer. It reads aepsResponse and the fields set in
     * onCreate, so it must only run after onCreate has finished.
     */
    private ArrayList<Printable> buildPrintLines() {
        ArrayList<Printable> printElements = new ArrayList<>();
        // ESC d 4: feed the paper before the receipt
        printElements.add(new RawPrintable.Builder(new byte[]{0x1b, 0x64, 0x04}).build());
        // The merchant name is printed large, bold and centred as the receipt title. Every element
        // uses code page PC1252, so characters outside that set may not print as expected.
        printElements.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());

        printElements.add(new TextPrintable.Builder()
                .setText(bcId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setNewLinesAfter(2).build());

        printElements.add(new TextPrintable.Builder()
                .setText(statusMessage)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setNewLinesAfter(1).build());

        // The 32-dash rule is used as a section separator throughout the receipt.
        printElements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        // Each label sets no new lines after it, so the value element that follows prints on the
        // same line. Only the value element ends the line.
        printElements.add(new TextPrintable.Builder()
                .setText("Aadhaar No. :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(maskedAadhaar)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        printElements.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(balance)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        printElements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());

        // This uses the same empty test as the on-screen list in onCreate, so the receipt and the
        // screen agree. A null list and an empty list both print the notice and then a rule.
        if (aepsResponse.getMobileApplication().getDataList() == null || aepsResponse.getMobileApplication().getDataList().size() == 0) {
            printElements.add(new TextPrintable.Builder()
                    .setText("No transactions found or fetched from your bank")
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
            printElements.add(new TextPrintable.Builder()
                    .setText("--------------------------------")
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());

        } else {
            // The entries are copied into a local list before the loop. The size check below
            // cannot fail here, because the outer test has already ruled out an empty list.
            List<AepsResponse.DataList> users = new ArrayList<AepsResponse.DataList>();
            users.addAll(aepsResponse.getMobileApplication().getDataList());

            if (users.size() != 0) {

                // Each entry prints four lines: amount, date, narration and a dash rule. For
                // example, three entries add 3 × 7 = 21 elements, counting the three label/value
                // pairs plus the rule.
                for (int i = 0; i < users.size(); i++) {
                    printElements.add(new TextPrintable.Builder()
                            .setText("Txn Amount   :  ")
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                            .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());

                    printElements.add(new TextPrintable.Builder()
                            .setText(users.get(i).getAmount())
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setNewLinesAfter(1).build());
                    printElements.add(new TextPrintable.Builder()
                            .setText("Txn Date     :  ")
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                            .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
                    printElements.add(new TextPrintable.Builder()
                            .setText(users.get(i).getDate())
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setNewLinesAfter(1).build());
                    printElements.add(new TextPrintable.Builder()
                            .setText("Description  :  ")
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                            .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
                    printElements.add(new TextPrintable.Builder()
                            .setText(users.get(i).getNarration())
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setNewLinesAfter(1).build());
                    printElements.add(new TextPrintable.Builder()
                            .setText("--------------------------------")
                            .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                            .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());

                }

            }
        }


        // These transaction details print after the statement entries whatever the entry count, so
        // they appear on both branches above.
        printElements.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        printElements.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(rrn)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        printElements.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(customerMobile)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        printElements.add(new TextPrintable.Builder()
                .setText("Time     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(dateTime)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        printElements.add(new TextPrintable.Builder()
                .setText("Remark   :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        printElements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());

        printElements.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printElements.add(new TextPrintable.Builder()
                .setText(email)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        // The three new lines after the final rule feed the paper past the tear edge.
        printElements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(3).build());


        return printElements;
    }

    /**
     * Installs a single callback on the Printooth printer. It returns early when there is no
     * printer yet, which is the case in onCreate if nothing is paired, or when a callback is
     * already set. This lets onActivityResult call it again safely after pairing.
     */
    private void registerPrinterListener() {
        if (printer == null || printerListener != null) {
            return;
        }
        printerListener = new PrintingCallback() {
            @Override
            public void onError(String message) {
                // The toasts use the application context because the callbacks can fire after the
                // activity is no longer in front.
                Toast.makeText(
                        getApplicationContext(), "onError :" + message, Toast.LENGTH_SHORT

                ).show();
            }

            @Override
            public void disconnected() {
            }

            @Override
            public void onMessage(String message) {
                Toast.makeText(
                        getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT

                ).show();
            }

            @Override
            public void printingOrderSentSuccessfully() {
                Toast.makeText(
                        getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT

                ).show();
            }

            @Override
            public void connectingWithPrinter() {
                Toast.makeText(
                        getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT

                ).show();
            }

            @Override
            public void connectionFailed(String message) {
                // When the connection fails, the stored printer is forgotten and the scanning
                // screen is reopened with the same request code 115. A successful rescan therefore
                // goes through onActivityResult and retries the print.
                Printooth.INSTANCE.removeCurrentPrinter();
                startActivityForResult(new Intent(AepsMiniStatement.this, ScanningActivity.class), 115);
                Toast.makeText(
                        getApplicationContext(), "connectionFailed :" + message, Toast.LENGTH_SHORT

                ).show();
            }
        };
        Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
    }

    /**
     * Looks up every view and reads the session values from the private preferences file
     * "Mypreference". It must run after setContentView, or findViewById returns null.
     */
    private void bindViews() {
        miniStatementLayout = findViewById(R.id.miniStaterl);
        aadhaarTextView = findViewById(R.id.tv_custAadharNo);
        balanceTextView = findViewById(R.id.BalanceTextView);
        rrnTextView = findViewById(R.id.RRNTextView);
        transactionAmountTextView = findViewById(R.id.transactionAmount);
        remarksTextView = findViewById(R.id.RemarksTextView);
        transactionTypeTextView = findViewById(R.id.tv_transactionType);
        timeTextView = findViewById(R.id.timeTextView);
        transactionNumTextView = findViewById(R.id.transaction_num);
        statusTextView = findViewById(R.id.tv_transactionStatus);
        bcIdTextView = findViewById(R.id.bcid);
        noTransactionLayout = findViewById(R.id.linear_no_transaction);
        shareLayout = findViewById(R.id.share);
        printLayout = findViewById(R.id.print);
        closeImage = findViewById(R.id.cross_image);
        recyclerView = findViewById(R.id.rcministatement);
        // The translucent, title-less theme lets the dialog overlay the statement.
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        agentId = prefs.getString(PrefKeys.AGENT_ID, null);
        bcId = prefs.getString(PrefKeys.BC_ID, null);
        merchantName = prefs.getString(PrefKeys.MERCHANT_NAME, null);
        email = prefs.getString("mail1", null);

    }

    private void onCloseClick(View v) {

        finish();
    }

    /**
     * A new task is created per click, since an AsyncTask instance can be executed only once.
     */
    private void onShareClick(View v) {
        new ScreenshotShareTask().execute();
    }

    /**
     * With no paired printer the click opens scanning instead of printing, and the print happens
     * later in onActivityResult once a device is chosen.
     */
    private void onPrintClick(View v) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printReceipt();
        }
    }

    /**
     * Does nothing when printer is null. This covers the case where a printer is paired but
     * printer was never assigned.
     */
    private void printReceipt() {
        if (printer != null) {
            printer.print(buildPrintLines());
        }
    }

    /**
     * Toggles pairing: if a printer is paired it only unpairs it; otherwise it opens scanning. A
     * successful scan then prints through onActivityResult, just like the print button does.
     */
    public void btnPiarUnpair(View v) {
        Printooth printerManager = Printooth.INSTANCE;
        if (printerManager.hasPairedPrinter()) {
            printerManager.removeCurrentPrinter();
        } else {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        }
    }

    /**
     * Request code 115 is shared by the print button, the pairing toggle and connection failure.
     * For each of them, a RESULT_OK gets the printer if needed, installs the callback and prints
     * immediately. Any other result, such as cancelling the scan, leaves the printer state
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115) {
            if (resultCode == RESULT_OK) {
                if (printer == null) {
                    printer = Printooth.INSTANCE.printer();
                }
                registerPrinterListener();
                printReceipt();
            }
        }
    }

    /**
     * Back simply closes this screen, the same as the close icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The capture runs in onPreExecute on the UI thread, because views must be drawn from that
     * thread. doInBackground does no work, and onPostExecute hands the bitmap to ScreenshotUtil
     * for sharing.
     */
    class ScreenshotShareTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected Exception doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            ScreenshotUtil.shareBitmap(AepsMiniStatement.this, screenshot);
            super.onPostExecute(e);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            screenshot = ScreenshotUtil.captureView(miniStatementLayout);
        }
    }

    /**
     * Order matters here. Views and preferences are bound first, then Printooth is set up, then
     * the response is parsed and shown, and the click listeners are attached last. This way no
     * handler can run before the fields it reads are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ministatement);
        parentLayout = findViewById(R.id.parentLayout);
        bindViews();
        Printooth printerManager = Printooth.INSTANCE;
        // Printooth must be initialised with a context before hasPairedPrinter or printer() are
        // called, both here and in the handlers.
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            printer = printerManager.printer();
        }
        registerPrinterListener();


        mobileNumber = getIntent().getStringExtra("mobileNumber");
        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");
        // The extra "aadhaarNumber" must be present and have at least four characters, or
        // substring throws. For example, "123456789012" gives "XXXX-XXXX-9012" for the receipt.
        maskedAadhaar = "XXXX-XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4);
        String jsonString = getIntent().getStringExtra("myjson");
        aepsResponse = new Gson().fromJson(jsonString, AepsResponse.class);
        // The comparison is exact and case-sensitive, and getStatus() must not be null. Any value
        // other than "Success", such as "success", takes the failed branch and a red status.
        if ((aepsResponse.getMobileApplication().getStatus()).equals("Success")) {
            statusTextView.setTextColor(getResources().getColor(R.color.dgreen3));
            statusTextView.setText("Account Mini Statement Success.");
            statusMessage = "A/C Mini Statement Success";
        } else {
            statusTextView.setTextColor(getResources().getColor(R.color.red2));
            statusTextView.setText("Account Mini Statement Failed.");
            statusMessage = "A/C Mini Statement Failed";
        }
        // The screen uses a shorter mask than the receipt: "123456789012" shows as "XXXX-9012".
        aadhaarTextView.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        remarksTextView.setText(aepsResponse.getMobileApplication().getMessage());
        transactionNumTextView.setText(aepsResponse.getMobileApplication().getData().getTransactionNumber());
        timeTextView.setText(aepsResponse.getMobileApplication().getData().getDateTime());
        rrnTextView.setText(aepsResponse.getMobileApplication().getData().getBankRRN());
        transactionTypeTextView.setText(aepsResponse.getMobileApplication().getData().getTransactionType());
        balanceTextView.setText(aepsResponse.getMobileApplication().getData().getBalanceAmount());
        transactionAmountTextView.setText(aepsResponse.getMobileApplication().getData().getTransactionAmount());
        bcIdTextView.setText(bcId);
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference, so the receipt line always has some text.
        customerMobile = "" + getIntent().getStringExtra("mobileNumber");

        // The response values are copied into fields so that buildPrintLines can read them later
        // without going through the response object again.
        balance = aepsResponse.getMobileApplication().getData().getBalanceAmount();
        status = aepsResponse.getMobileApplication().getStatus();
        amount = aepsResponse.getMobileApplication().getData().getTransactionAmount();
        transactionId = aepsResponse.getMobileApplication().getTransactionId();
        rrn = aepsResponse.getMobileApplication().getData().getBankRRN();
        dateTime = aepsResponse.getMobileApplication().getData().getDateTime();
        message = aepsResponse.getMobileApplication().getMessage();

        // A null list or an empty one hides the RecyclerView and shows the no-transaction layout.
        // Otherwise the adapter gets the response's list directly.
        if (aepsResponse.getMobileApplication().getDataList() == null || aepsResponse.getMobileApplication().getDataList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noTransactionLayout.setVisibility(View.VISIBLE);
        } else {
            MiniStatementAdapter miniStatementAdapter = new MiniStatementAdapter(this, aepsResponse.getMobileApplication().getDataList());
            recyclerView.setVisibility(View.VISIBLE);
            noTransactionLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(miniStatementAdapter);
        }
        closeImage.setOnClickListener(this::onCloseClick);
        shareLayout.setOnClickListener(this::onShareClick);
        printLayout.setOnClickListener(this::onPrintClick);

    }

}
