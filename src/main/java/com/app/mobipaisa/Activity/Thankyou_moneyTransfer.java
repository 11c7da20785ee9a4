/*
 * Shows the result of a money transfer and lets the user go back, share a screenshot of the
 * receipt, or print it on a Bluetooth thermal printer. onCreate reads the transfer response from
 * the "details" Intent extra, reads payer details from other extras, and copies them into fields.
 * buildReceiptLines later turns those same fields into printer lines, so they must be filled
 * before any print. Printing goes through the Printooth singleton: with no paired printer, the
 * scanning screen opens first and onActivityResult finishes the job.
 */
package com.app.mobipaisa.Activity;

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

import com.app.mobipaisa.Dto.Response.paymnet_transferres_dto;
import com.app.mobipaisa.R;
import com.mazenrashed.printooth.ui.ScanningActivity;

import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import capture.ScreenshotUtil;

import utils.PrefKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Thankyou_moneyTransfer extends AppCompatActivity {
    TextView tidView;
    /**
     * Read from shared preferences in onCreate and printed as the large, bold, centred title of
     * the receipt.
     */
    String headerText;
    /**
     * Read from the "mail1" preference and printed after the "Helpline" label on the receipt.
     */
    String mail;
    TextView ifscView;
    TextView dateView;
    TextView modeView;
    TextView statusView;
    TextView messageView;
    TextView liveIdView;
    TextView accountView;
    TextView mobileView;
    TextView totalAmountView;
    TextView amountView;
    TextView chargeView;
    /**
     * Copied from the transfer response in onCreate so that buildReceiptLines can print them
     * without going back to the DTO.
     */
    String liveId,transactionNumber,transactionAmount,transactionStatus,transactionTime;

    SharedPreferences preferences;
    // Data passed via Intent
    String payerName,payerMobile,accountNumber,ifscCode,transferMode;
    String outletName;
    String message ;
    ImageView iconView;
    TextView amountRangeView;
    paymnet_transferres_dto transferDto;
    RelativeLayout backLayout;
    RelativeLayout shareLayout;
    RelativeLayout printLayout;
    /**
     * Set only when the status is exactly "Success", "Failed" or "Pending"; for any other status
     * it stays null when the receipt is printed.
     */
    String statusText;
    LinearLayout receiptLayout;

    // Thermal printing
    PrintingCallback printerListener = null;
    /**
     * Set in onCreate when a printer is already paired, or in onActivityResult after a successful
     * scan; while it is null, sendToPrinter prints nothing.
     */
    private Printing printer = null;

    // Build the receipt print lines
    private ArrayList<Printable> buildReceiptLines() {
        // The list order is the print order, so a field is moved on paper by moving its add call.
        ArrayList<Printable> lines = new ArrayList<>();

        // ESC d 4: feed four lines
        lines.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());

        // Holds the alignment, emphasis, font-size and character-code constants used by every text
        // line below.
        DefaultPrinter.Companion ps = DefaultPrinter.Companion;
        lines.add(new TextPrintable.Builder()
                .setText(headerText)
                .setAlignment(ps.getALIGNMENT_CENTER())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setFontSize(ps.getFONT_SIZE_LARGE())
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(2)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(statusText)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setAlignment(ps.getALIGNMENT_CENTER())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setAlignment(ps.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // Each label sets no lines after it and its value sets one, so the pair prints on one
        // line, for example "Name       :  " followed by the payer name and then a line break.
        lines.add(new TextPrintable.Builder()
                .setText("Name       :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(payerName)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Mobile No  :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(payerMobile)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Acc Number :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(accountNumber)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("IFSC       :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(ifscCode)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Txn Id     :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(transactionNumber)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Mode       :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(transferMode)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Txn Amt    :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(transactionAmount)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        // This label prints liveId, while the "Txn Id" label above prints transactionNumber.
        lines.add(new TextPrintable.Builder()
                .setText("Txn Number :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(liveId)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Time       :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        // Already formatted by formatTime in onCreate, so the printed time matches the time shown
        // on screen.
        lines.add(new TextPrintable.Builder()
                .setText(transactionTime)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setAlignment(ps.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(mail)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Remark   :  ")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setEmphasizedMode(ps.getEMPHASIZED_MODE_BOLD())
                .setAlignment(ps.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(ps.getCHARCODE_PC1252())
                .setAlignment(ps.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        return lines;
    }

    // Register listener for printer callbacks
    private void registerPrinterListener() {
        // The callback is created and set at most once, and only after a printer object exists;
        // onCreate and onActivityResult both call this, so the second call does nothing once a
        // listener is set.
        if (printer != null && printerListener == null) {
            printerListener = new PrintingCallback() {
                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onMessage(String msg) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {
                }

                @Override
                public void connectionFailed(String error) {
                    // Removes the stored printer and opens the scanning screen again with request
                    // code 115, so a newly chosen printer comes back through onActivityResult,
                    // which prints the receipt again.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Thankyou_moneyTransfer.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }
            };
            // The callback is set on the printer returned by the singleton, not on the printer
            // field.
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    // Share receipt image
    private void shareReceiptImage(View v1) {
        Thankyou_moneyTransfer.PrintReceiptTask printBitmap = new Thankyou_moneyTransfer.PrintReceiptTask();
        printBitmap.execute();
    }

    // Handle print click
    private void handlePrintClick(View v2) {
        // Without a paired printer, the receipt is printed later, from onActivityResult, once the
        // scan returns RESULT_OK.
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            sendToPrinter();
        }
    }

    // Send print job to printer
    private void sendToPrinter() {
        // If no printer has been set, in onCreate or after a successful scan, this does nothing.
        if (printer != null) {
            printer.print(buildReceiptLines());
        }
    }
    // Generate Bitmap of receipt for sharing
    private Bitmap receiptBitmap;
    /**
     * Takes the screenshot in onPreExecute, does nothing in doInBackground, and shares in
     * onPostExecute, so all view access stays on the main thread.
     */
    class PrintReceiptTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captures receiptLayout as it is drawn, on the main thread, so only the fields shown
            // on screen appear in the shared image.
            receiptBitmap = ScreenshotUtil.captureView(receiptLayout);
        }

        @Override
        protected Exception doInBackground(Void... params) {

            // Always returns null, so onPostExecute receives null and only the bitmap captured
            // earlier matters.
            return null;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            // Shares the bitmap that onPreExecute stored in the activity field receiptBitmap.
            ScreenshotUtil.shareBitmap(Thankyou_moneyTransfer.this, receiptBitmap);
            super.onPostExecute(exception);

        }
    }
    // Format a timestamp in seconds to readable date/time
    public String formatTime(String t) {
        // The calendar starts at the current time, so if the input is null or not a whole number,
        // parsing throws and the current time is shown instead.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            long l = Long.parseLong(t);
            // The input is taken as seconds and multiplied by 1000 for milliseconds; for example,
            // "90" becomes 90000 ms.
            calendar.setTimeInMillis(l * 1000L);
        } catch (NumberFormatException ignored) {
        }
        // HH gives a 24-hour clock with seconds, such as "Jan 05, 14:03:09"; no year is shown.
        return DateFormat.format("MMM dd, HH:mm:ss", calendar).toString();
    }

    // Handle printer connect result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the scanning screen (code 115, used by both handlePrintClick and
        // connectionFailed) with RESULT_OK leads to printing.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            // An existing printer object is kept; a new one is fetched only if none was set and a
            // printer is now paired.
            if (printer == null && Printooth.INSTANCE.hasPairedPrinter()) {
                printer = Printooth.INSTANCE.printer();
            }
            // The listener is registered before printing so that connection and error callbacks
            // for this job are shown as toasts.
            registerPrinterListener();
            sendToPrinter();
        }
    }

    @Override
    public void onBackPressed() {
        // The Back key does the same as the on-screen back button: it opens the beneficiary list
        // and finishes this screen.
        startActivity(new Intent(Thankyou_moneyTransfer.this, Beneficiary_list.class));
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_money_transfer);
        //initialize widget
        tidView =findViewById(R.id.tid);
        statusView=findViewById(R.id.status_txt);
        messageView=findViewById(R.id.msgtv);
        liveIdView=findViewById(R.id.lid);
        dateView=findViewById(R.id.date);
        amountRangeView=findViewById(R.id.amountRangeTv);
        mobileView=findViewById(R.id.mobile);
        accountView=findViewById(R.id.acc);
        ifscView=findViewById(R.id.ifsc);
        totalAmountView=findViewById(R.id.amt);
        chargeView=findViewById(R.id.charge);
        amountView=findViewById(R.id.totamt);
        modeView=findViewById(R.id.mode);
        iconView=findViewById(R.id.icon);
        backLayout = findViewById(R.id.back);
        shareLayout = findViewById(R.id.share);
        printLayout = findViewById(R.id.print);
        receiptLayout = findViewById(R.id.ll);
        // Initialize printer
        Printooth pm = Printooth.INSTANCE;
        // The printer manager must be given this context before hasPairedPrinter() or printer() is queried.
        pm.init(Thankyou_moneyTransfer.this);
        if(pm.hasPairedPrinter()){
            printer=pm.printer();
        }
        registerPrinterListener();
        //retrieve from shared preferemce
        preferences= getSharedPreferences("Mypreference",0);
        outletName=preferences.getString("outletName",null);
        mail=preferences.getString("mail1",null);
        headerText=preferences.getString(PrefKeys.HEADER,null);

        //retrieve from Intent
        transferDto= (paymnet_transferres_dto) getIntent().getSerializableExtra("details");
        tidView.setText(transferDto.getMOBILEAPPLICATION().getTransactionNumber());
        liveIdView.setText(transferDto.getMOBILEAPPLICATION().getLiveId());
        dateView.setText(formatTime(transferDto.getMOBILEAPPLICATION().getTime()));
        // The view named totalAmountView shows the transaction amount, and amountView shows the
        // total amount, both with a rupee prefix.
        totalAmountView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTransactionAmount());
        chargeView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTransactionCharge());
        amountView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTotalAmount());
        modeView.setText(transferDto.getMOBILEAPPLICATION().getMode());
        // amountRangeView shows the "name" extra, which is also the payer name printed on the
        // receipt.
        amountRangeView.setText(getIntent().getStringExtra("name"));
        mobileView.setText(getIntent().getStringExtra("mob"));
        accountView.setText(getIntent().getStringExtra("acc"));
        ifscView.setText(getIntent().getStringExtra("ifsc"));
        messageView.setText(transferDto.getMOBILEAPPLICATION().getMessage());
        message=transferDto.getMOBILEAPPLICATION().getMessage().toString();
        // The same extras shown above are kept in fields for the printed receipt.
        payerName=getIntent().getStringExtra("name");
        payerMobile=getIntent().getStringExtra("mob");
        accountNumber=getIntent().getStringExtra("acc");
        ifscCode=getIntent().getStringExtra("ifsc");
        transferMode=transferDto.getMOBILEAPPLICATION().getMode();
        transactionNumber=transferDto.getMOBILEAPPLICATION().getTransactionNumber();
        liveId=transferDto.getMOBILEAPPLICATION().getLiveId();
        transactionAmount=transferDto.getMOBILEAPPLICATION().getTransactionAmount();
        transactionStatus=transferDto.getMOBILEAPPLICATION().getTransactionStatus();
        // Formatted once here, so the screen and the printout show the same string.
        transactionTime=formatTime(transferDto.getMOBILEAPPLICATION().getTime());

        // contentEquals is an exact, case-sensitive match; a status other than the three handled
        // leaves the icon and status text as the layout defines them.
        if (transferDto.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Success")) {
            iconView.setImageResource(R.drawable.ic_check);
            statusView.setText("Transaction " + transferDto.getMOBILEAPPLICATION().getTransactionStatus());
            statusView.setTextColor(getResources().getColor(R.color.dgreen));
            statusText="Transaction Success";
        }
        else if (transferDto.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Failed")) {
            iconView.setImageResource(R.drawable.ic_cancel_);
            statusView.setText("Transaction " + transferDto.getMOBILEAPPLICATION().getTransactionStatus());
            statusView.setTextColor(getResources().getColor(R.color.red));
            statusText="Transaction Failed";
        }
        else if (transferDto.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Pending")) {
            iconView.setImageResource(R.drawable.ic_clock_);
            statusView.setText("Transaction " + transferDto.getMOBILEAPPLICATION().getTransactionStatus());
            statusView.setTextColor(getResources().getColor(R.color.yellow));
            statusText="Transaction Pending";
        }

        //back button action
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for the beneficiary list and finishes this activity, so this result
                // screen is not kept on the back stack.
                Intent home = new Intent(Thankyou_moneyTransfer.this, Beneficiary_list.class);
                startActivity(home);
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        // share button action
        shareLayout.setOnClickListener(v -> {
            shareReceiptImage(v);
        });
        // print button action
        printLayout.setOnClickListener(v -> {
            handlePrintClick(v);
        });
    }

}
