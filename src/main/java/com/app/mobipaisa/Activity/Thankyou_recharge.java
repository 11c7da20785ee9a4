/*
 * Shows the result of a payout, bill payment or mobile recharge from Intent extras, and lets the
 * user return to the dashboard, share a screenshot of the receipt area, or print a receipt on a
 * Bluetooth printer through the Printooth library. onCreate picks a path from the "from_" and
 * "from_billpay" extras and copies that path's extras into fields. The on-screen views and both
 * receipt builders read those same fields. sendReceiptToPrinter uses the same billPayFrom value to
 * pick a builder. Without a paired printer, printing first opens the scanning screen with request
 * code 115; onActivityResult then gets the printer, attaches the callback and prints, so the print
 * happens only after a printer has been chosen.
 */
package com.app.mobipaisa.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;
import com.mazenrashed.printooth.ui.ScanningActivity;

import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import capture.ScreenshotUtil;

import utils.FontUtil;
import utils.PrefKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The screen the app lands on after a transaction request; every path away from it through the
 * back button or Back starts Dashboard rather than finishing this activity.
 */
public class Thankyou_recharge extends AppCompatActivity {
    RelativeLayout backButton;
    TextView transactionIdView, statusTextView, dateView, amountView, numberView, crDrView;
    TextView messageView;
    /**
     * Filled only in onCreate, and each path sets its own subset: payout and recharge set
     * currentBalance, only recharge sets totalAmount and crDrValue, and a path that skips a field
     * leaves it null.
     */
    String transactionId, paymentStatus, date, requestAmount, message, currentBalance, crDrValue, accountNumber, totalAmount;
    /**
     * Row label printed before the account value: "Acc Number  :  " for payout and bill pay,
     * "Mobile No.  :  " for the default recharge path.
     */
    String accountLabel;
    ImageView iconView;
    /**
     * Raw "from_" extra; only the exact value "Payout" changes the layout, and any non-null value
     * keeps the bill pay and recharge branches from running.
     */
    String fromType;
    String helplineEmail, helplineContact;
    TextView liveIdView;
    RelativeLayout debitLayout;
    RelativeLayout liveIdLayout;
    RelativeLayout txnStatusLayout;
    TextView statusView, mobileView;
    /**
     * Set only on the payout path from the "LiveId" extra; while it stays null the transaction
     * receipt leaves out its Ref Number row.
     */
    String refNumber;
    View lineView;
    /**
     * Set only on the bill pay path; accNumber holds the same value as accountNumber there and is
     * what the bill pay receipt prints.
     */
    String operatorId, accNumber, operatorName, billName;
    /**
     * Raw "from_billpay" extra; when it is null the transaction receipt is printed, when it equals
     * "billpay" the bill pay receipt is printed, and for any other value nothing is printed.
     */
    String billPayFrom;

    RelativeLayout shareButton, printButton;
    LinearLayout shareLayout;
    SharedPreferences prefs;
    /**
     * Created at most once, because registerPrinterListener checks it for null before building a
     * new one, so repeated calls from onCreate and onActivityResult do not stack callbacks.
     */
    PrintingCallback printCallback = null;
    /**
     * Carries the captured image from ShareReceiptTask.onPreExecute to its onPostExecute.
     */
    private Bitmap shareBitmap;
    /**
     * Stays null until Printooth reports a paired printer, either in onCreate or after the
     * scanning screen returns; every print call is skipped while it is null.
     */
    private Printing printer = null;
    /**
     * Read from shared preferences in onCreate and printed as the large bold heading of both
     * receipts.
     */
    String merchantName;

    /**
     * Builds the bill pay slip as a list that the printer writes in order. Each bold label is
     * added without trailing newlines and is followed by its value element with one newline, so
     * label and value share one printed line, e.g. "Txn Number  :  " then the transaction id. The
     * title joins billName, the text " Bill Payment " and paymentStatus.
     */
    private ArrayList<com.mazenrashed.printooth.data.printable.Printable> buildBillPayReceipt() {
        ArrayList<com.mazenrashed.printooth.data.printable.Printable> elements = new ArrayList<>();
        elements.add(new com.mazenrashed.printooth.data.printable.RawPrintable.Builder(new byte[]{ }).build());
        elements.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2).build());
        // With billName "Electricity" and status "Success" this prints "Electricity Bill Payment
        // Success", centred and bold.
        elements.add(new TextPrintable.Builder()
                .setText(billName + " Bill Payment " + paymentStatus)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1).build());

        // Operator name is printed on its own centred line between the rules, with no label.
        elements.add(new TextPrintable.Builder()
                .setText(operatorName)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText(accountLabel)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Prints accNumber, the copy filled only on the bill pay path, so this builder relies on
        // onCreate having taken that branch.
        elements.add(new TextPrintable.Builder()
                .setText(accNumber)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());


        elements.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(requestAmount)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        // The Operator Id row is added only when the "Operatorid" extra was present.
        if (operatorId != null) {

            elements.add(new TextPrintable.Builder()
                    .setText("Operator Id :  ")
                    .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                    .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                    .build());
            elements.add(new TextPrintable.Builder()
                    .setText(operatorId)
                    .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setNewLinesAfter(1).build());

        }

        elements.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Goes through the same formatDate call as the on-screen date, so paper and screen show
        // the same text.
        elements.add(new TextPrintable.Builder()
                .setText(formatDate(date))
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("Remark  : ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The remark is the "Message" extra as given.
        elements.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());


        elements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1).build());
        elements.add(new TextPrintable.Builder()
                .setText("Helpline : ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The email element has no trailing newline and the next element starts with " / ", so
        // both print as one line, "email / contact".
        elements.add(new TextPrintable.Builder()
                .setText(helplineEmail)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(" / " + helplineContact)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        // Three newlines after the closing rule add blank lines to the end of the slip.
        elements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3).build());


        return elements;
    }

    /**
     * Builds the slip for the payout and recharge paths, which are the cases where billPayFrom is
     * null. The layout matches the bill pay slip with these changes: the title is "Transaction
     * <status>", there is no operator line, the account row prints accountNumber under
     * accountLabel, and the amount comes before the transaction number.
     */
    private ArrayList<com.mazenrashed.printooth.data.printable.Printable> buildTransactionReceipt() {
        ArrayList<com.mazenrashed.printooth.data.printable.Printable> elements = new ArrayList<>();


        elements.add(new com.mazenrashed.printooth.data.printable.RawPrintable.Builder(new byte[]{ }).build());
        elements.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2).build());
        elements.add(new TextPrintable.Builder()
                .setText("Transaction " + paymentStatus)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1).build());

        // accountLabel tells the rows apart on paper: "Acc Number" for a payout and "Mobile No."
        // for a recharge.
        elements.add(new TextPrintable.Builder()
                .setText(accountLabel)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(accountNumber)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(requestAmount)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());
        // Only the payout path sets refNumber, from "LiveId", so recharge slips, and payouts
        // without that extra, have no Ref Number row.
        if (refNumber != null) {
            elements.add(new TextPrintable.Builder()
                    .setText("Ref Number :  ")
                    .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                    .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                    .build());
            elements.add(new TextPrintable.Builder()
                    .setText(refNumber)
                    .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setNewLinesAfter(1).build());
        }
        elements.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(formatDate(date))
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());


        elements.add(new TextPrintable.Builder()
                .setText("Remark  :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());


        elements.add(new TextPrintable.Builder()
                .setText("-------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1).build());
        elements.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Same two-element trick as the bill pay slip: email, then " / " and the contact number on
        // the same line.
        elements.add(new TextPrintable.Builder()
                .setText(helplineEmail)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .build());
        elements.add(new TextPrintable.Builder()
                .setText(" / " + helplineContact)
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1).build());

        elements.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(com.mazenrashed.printooth.data.printer.DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3).build());


        return elements;
    }

    /**
     * Attaches toast-reporting callbacks to the Printooth printer, but only when a printer is
     * already known and no callback exists yet. It is called in onCreate and again after the
     * scanning screen returns, so a printer paired later still gets the callback.
     */
    private void registerPrinterListener() {
        if (printer != null && printCallback == null) {
            printCallback = new PrintingCallback() {
                @Override
                public void connectingWithPrinter(){
                    // Callbacks toast through the application context.
                    Toast.makeText(getApplicationContext(),"Connecting with printer",Toast.LENGTH_SHORT).show();

                }

                @Override
                public void connectionFailed(String error) {
                    // When the connection fails, the saved printer is dropped and the scanning
                    // screen is opened again with request code 115. Picking a printer there goes
                    // back through onActivityResult, which retries the print.
                    com.mazenrashed.printooth.Printooth.INSTANCE.removeCurrentPrinter();
                    // 115: request code of the printer scanning screen
                    startActivityForResult(new Intent(Thankyou_recharge.this, ScanningActivity.class),
                            115);
                    Toast.makeText(getApplicationContext(),"connectionFailed :"+error,Toast.LENGTH_SHORT).show();
                }

                // A disconnect needs no handling here; the next print goes through the same
                // checks.
                @Override
                public void disconnected(){

                }

                @Override
                public void onError(String error) {

                    Toast.makeText(getApplicationContext(),"onError :"+error,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onMessage(String message) {

                    Toast.makeText(getApplicationContext(),"onMessage :"+message,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(),"printingOrderSentSuccessfully",Toast.LENGTH_SHORT).show();
                }
            };
            // The callback is set on the printer object that the Printooth singleton returns.
            com.mazenrashed.printooth.Printooth.INSTANCE.printer().setPrintingCallback(printCallback);
        }
    }



    /**
     * Starts Dashboard on top of this activity; the View argument exists only so the method fits
     * as a click-listener reference.
     */
    private void openDashboard(View v) {
        startActivity(new Intent(this, Dashboard.class));
    }


    /**
     * Sharing runs through an AsyncTask so the capture and the share intent happen in separate
     * UI-thread callbacks.
     */
    private void shareReceipt(View v) {
        new ShareReceiptTask().execute();
    }

    /**
     * With a paired printer the receipt is sent at once. Otherwise the scanning screen opens with
     * code 115, and printing continues in onActivityResult when it returns RESULT_OK.
     */
    private void printReceipt(View v) {
        if (!com.mazenrashed.printooth.Printooth.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class),
                    115);
        } else {
            sendReceiptToPrinter();
        }
    }

    /**
     * Does nothing while printer is null. Otherwise billPayFrom chooses the layout: null gives the
     * transaction slip, "billpay" gives the bill pay slip, and any other value returns without
     * printing.
     */
    private void sendReceiptToPrinter() {
        if (printer != null) {
            if (billPayFrom != null) {
                if (!billPayFrom.equals("billpay")) {
                    return;
                } else {
                    printer.print(buildBillPayReceipt());
                }

            } else {
                printer.print(buildTransactionReceipt());
            }

        }
    }


    /**
     * Captures shareLayout in onPreExecute, which runs on the UI thread where views may be drawn.
     * doInBackground has no work and returns null. onPostExecute, back on the UI thread, hands the
     * bitmap to ScreenshotUtil to share. The Exception result type is never filled.
     */
    class ShareReceiptTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            shareBitmap = ScreenshotUtil.captureView(shareLayout);
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Exception result) {
            ScreenshotUtil.shareImage(Thankyou_recharge.this, shareBitmap);

            super.onPostExecute(result);
        }
    }

    // The value is a timestamp in seconds; unparsable input falls back to the current time
    public String formatDate(String inMiliSecond) {
        // Long.parseLong also throws NumberFormatException on null, so a missing "date" extra
        // falls back to the current time as well. Example: "1700000000" becomes 1700000000000 ms.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            calendar.setTimeInMillis(Long.parseLong(inMiliSecond) * 1000);
        } catch (NumberFormatException numberFormatException) {
        }
        // The pattern gives a short month name, a two-digit day and a four-digit year, then a
        // comma and 24-hour time, with no space after the comma.
        return DateFormat.format("MMM dd yyyy,HH:mm:ss", calendar).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanning screen's result is handled here, and only when the user picked a
        // printer; a cancelled scan leaves everything unchanged.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            // Fetches the printer only if none is held yet and pairing now exists, so an existing
            // printer object is kept.
            if (printer == null && com.mazenrashed.printooth.Printooth.INSTANCE.hasPairedPrinter()) {
                printer = com.mazenrashed.printooth.Printooth.INSTANCE.printer();
            }
            // The callback is attached before printing so the connecting and result toasts show
            // for this first print.
            registerPrinterListener();
            sendReceiptToPrinter();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays in the back stack and Dashboard opens above
        // it.
        startActivity(new Intent(this, Dashboard.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_recharge);
        // Applies the app-wide font before the views are looked up and filled.
        FontUtil.setDefaultFont(getApplicationContext(), "SERIF", "");
        backButton = findViewById(R.id.back);
        transactionIdView = findViewById(R.id.tid);
        messageView = findViewById(R.id.msg);
        statusTextView = findViewById(R.id.status_txt);
        dateView = findViewById(R.id.date);
        amountView = findViewById(R.id.rqamt);
        numberView = findViewById(R.id.num);
        crDrView = findViewById(R.id.crdr);
        iconView = findViewById(R.id.icon);
        mobileView = findViewById(R.id.mobileTv);
        debitLayout = findViewById(R.id.debitrl);
        liveIdLayout = findViewById(R.id.liveidrl);
        txnStatusLayout = findViewById(R.id.txnStatusrl);
        liveIdView = findViewById(R.id.liveid);
        statusView = findViewById(R.id.statusTv);
        lineView = findViewById(R.id.linevv);
        shareLayout = findViewById(R.id.sharell);
        shareButton = findViewById(R.id.share);
        printButton = findViewById(R.id.print);
        // Private "Mypreference" store; email and merchant name come from here and feed the
        // receipt header and helpline line.
        prefs = getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        helplineEmail = prefs.getString("email", null);
        helplineContact = prefs.getString("", null);
        merchantName = prefs.getString(PrefKeys.MERCHANT_NAME, null);
        com.mazenrashed.printooth.Printooth printerManager = com.mazenrashed.printooth.Printooth.INSTANCE;
        // Printooth must be initialised with a context before hasPairedPrinter or printer are
        // called.
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            printer = printerManager.printer();
        }

        // Only takes effect when a paired printer was found just above; otherwise onActivityResult
        // registers the callback later.
        registerPrinterListener();
        backButton.setOnClickListener(this::openDashboard);
        shareButton.setOnClickListener(this::shareReceipt);
        printButton.setOnClickListener(this::printReceipt);
        // fromType is checked first, so a non-null "from_" extra takes precedence over
        // "from_billpay".
        fromType = getIntent().getStringExtra("from_");
        billPayFrom = getIntent().getStringExtra("from_billpay");

        if (fromType != null) {
            // Payout layout: the number row is relabelled for an account, the debit row is hidden,
            // and the live-id and status rows are shown and filled below.
            if (fromType.equals("Payout")) {
                mobileView.setText("Account Number:");
                debitLayout.setVisibility(View.GONE);
                liveIdLayout.setVisibility(View.VISIBLE);
                txnStatusLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                refNumber = getIntent().getStringExtra("LiveId");
                requestAmount = getIntent().getStringExtra("RequestAmount");
                currentBalance = getIntent().getStringExtra("currentBalance");
                paymentStatus = getIntent().getStringExtra("PaymentStatus");
                transactionId = getIntent().getStringExtra("TransactionId");
                accountNumber = getIntent().getStringExtra("AccountNumber");
                accountLabel = "Acc Number  :  ";
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");

                liveIdView.setText(refNumber);
                statusView.setText("Transaction " + paymentStatus);

            }

        } else {
            if (billPayFrom != null) {
                // Bill pay stores the account in both accountNumber, shown on screen, and
                // accNumber, printed on the bill pay slip.
                if (billPayFrom.equals("billpay")) {
                    accountLabel = "Acc Number  :  ";
                    billName = getIntent().getStringExtra("BillName");
                    operatorId = getIntent().getStringExtra("Operatorid");
                    operatorName = getIntent().getStringExtra("Operator");
                    requestAmount = getIntent().getStringExtra("RequestAmount");
                    paymentStatus = getIntent().getStringExtra("PaymentStatus");
                    transactionId = getIntent().getStringExtra("TransactionId");
                    accountNumber = accNumber = getIntent().getStringExtra("AccNumber");
                    date = getIntent().getStringExtra("date");
                    message = getIntent().getStringExtra("Message");


                }
            } else {
                // Default path, when neither extra is set: treated as a mobile recharge, with the
                // "Mobile Number" extra as the account value and the mobile label.
                requestAmount = getIntent().getStringExtra("RequestAmount");
                currentBalance = getIntent().getStringExtra("currentBalance");
                paymentStatus = getIntent().getStringExtra("PaymentStatus");
                transactionId = getIntent().getStringExtra("TransactionId");
                totalAmount = getIntent().getStringExtra("TotalAmount");
                accountNumber = getIntent().getStringExtra("Mobile Number");
                accountLabel = "Mobile No.  :  ";
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");
                crDrValue = getIntent().getStringExtra("Crdr");

            }
        }

        transactionIdView.setText(transactionId);

        // Matching is exact and case-sensitive against three statuses; any other value leaves the
        // icon and status text as the layout defines them.
        if (paymentStatus.contentEquals("Success")) {
            iconView.setImageResource(R.drawable.ic_check);
            statusTextView.setText("Transaction " + paymentStatus);
            // Each status sets a matching icon and text colour: green for success, red for failure
            // and yellow for pending.
            statusTextView.setTextColor(getResources().getColor(R.color.dgreen));


        } else if (paymentStatus.contentEquals("Failed")) {
            iconView.setImageResource(R.drawable.ic_cancel_);
            statusTextView.setText("Transaction " + paymentStatus);
            statusTextView.setTextColor(getResources().getColor(R.color.red));

        } else if (paymentStatus.contentEquals("Pending")) {
            iconView.setImageResource(R.drawable.ic_clock_);
            statusTextView.setText("Transaction " + paymentStatus);
            statusTextView.setTextColor(getResources().getColor(R.color.yellow));

        }


        dateView.setText(formatDate(date));
        // Joining with an empty string turns a missing extra into the text "null" instead of
        // passing null to setText.
        amountView.setText("" + requestAmount);
        numberView.setText(accountNumber);
        // crDrValue is set only on the recharge path, so the other paths show the text "null" in
        // this view.
        crDrView.setText("" + crDrValue);
        messageView.setText(message);


    }


}
