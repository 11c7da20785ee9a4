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

import d7.b_2;
import d7.d_2;

import e7.a_2;

import g7.i_2;
import g7.j_2;

import capture.ScreenshotUtil;

import utils.PrefKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Receipt screen for a money transfer: it shows the transfer result from the "details" extra and
 * can share the receipt as an image or print it on a paired thermal printer.
 */
public class Thankyou_moneyTransfer extends AppCompatActivity {
    TextView tidView;
    String headerText;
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
    String statusText;
    LinearLayout receiptLayout;

    // Thermal printing
    j_2 printerListener = null;
    private i_2 printer = null;

    // Build the receipt print lines
    private ArrayList<b_2> buildReceiptLines() {
        // Order matters: each entry prints in list order, so labels must stay directly before
        // their values.
        ArrayList<b_2> lines = new ArrayList<>();

        // ESC d 4: feed four lines
        lines.add(new d7.c_2.a_2(new byte[]{27, 100, 4}).a());

        // One shared style source is used for every line, so all rows take the same alignment and
        // font choices from it.
        a_2.a_3 ps = a_2.k;
        lines.add(new d_2.a_2()
                .g(headerText)
                .b(ps.a())
                .d(ps.e())
                .e(ps.g())
                .c(ps.c())
                .f(2)
                .a());
        lines.add(new d_2.a_2()
                .g(statusText)
                .c(ps.c())
                .b(ps.a())
                .d(ps.e())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("--------------------------------")
                .c(ps.c())
                .b(ps.a())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Name       :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        // Label and value are separate entries; the label sets no line-feed count and the value
        // sets 1, so each pair prints on one row.
        lines.add(new d_2.a_2()
                .g(payerName)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Mobile No  :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(payerMobile)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Acc Number :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(accountNumber)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("IFSC       :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(ifscCode)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Txn Id     :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(transactionNumber)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Mode       :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(transferMode)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Txn Amt    :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(transactionAmount)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Txn Number :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        // The "Txn Number" row prints liveId, while the "Txn Id" row above prints
        // transactionNumber.
        lines.add(new d_2.a_2()
                .g(liveId)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Time       :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(transactionTime)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("--------------------------------")
                .c(ps.c())
                .b(ps.a())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Helpline :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        lines.add(new d_2.a_2()
                .g(mail)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("Remark   :  ")
                .c(ps.c())
                .d(ps.e())
                .b(ps.b())
                .a());
        // message is non-null here, because onCreate calls toString() on it and would throw first.
        lines.add(new d_2.a_2()
                .g(message)
                .c(ps.c())
                .f(1)
                .a());
        lines.add(new d_2.a_2()
                .g("--------------------------------")
                .c(ps.c())
                .b(ps.a())
                .f(1)
                .a());
        return lines;
    }

    // Register listener for printer callbacks
    private void registerPrinterListener() {
        // Both checks are needed: there is nothing to attach to without a printer, and an existing
        // listener must not be replaced.
        if (printer != null && printerListener == null) {
            printerListener = new j_2() {
                @Override
                public void a(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void b(String msg) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void c() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void d() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void f() {
                }

                @Override
                public void e(String error) {
                    // On a failed connection the printer state is reset and the scanner reopens
                    // with request code 115, so picking a device comes back through
                    // onActivityResult and retries the print.
                    a7.a_2.a.e();
                    startActivityForResult(new Intent(Thankyou_moneyTransfer.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }
            };
            a7.a_2.a.d().k(printerListener);
        }
    }

    // Share receipt image
    private void shareReceiptImage(View v1) {
        // Capture and share run in an AsyncTask; the view argument is not used.
        Thankyou_moneyTransfer.PrintReceiptTask printBitmap = new Thankyou_moneyTransfer.PrintReceiptTask();
        printBitmap.execute();
    }

    // Handle print click
    private void handlePrintClick(View v2) {
        // With no printer paired, the scanner opens first; printing then continues in
        // onActivityResult.
        if (!a7.a_2.a.b()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            sendToPrinter();
        }
    }

    // Send print job to printer
    private void sendToPrinter() {
        // If the printer was not set in onCreate this does nothing, even after a successful scan,
        // because printer is assigned only in onCreate.
        if (printer != null) {
            printer.h(buildReceiptLines());
        }
    }
    // Generate Bitmap of receipt for sharing
    private Bitmap receiptBitmap;
    class PrintReceiptTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... params) {
            // Captures receiptLayout as it is drawn, so only the fields shown on screen appear in
            // the shared image.
            receiptBitmap = ScreenshotUtil.captureView(receiptLayout);

            return null;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            // Runs on the main thread after the capture, so the share screen starts from the UI
            // thread.
            ScreenshotUtil.shareBitmap(Thankyou_moneyTransfer.this, receiptBitmap);
            super.onPostExecute(exception);

        }
    }
    // Format a timestamp in seconds to readable date/time
    public String formatTime(String t) {
        // If parsing fails, the calendar keeps the current time, so a bad or null value shows as
        // now and does not throw. For example, "1700000000" becomes 1700000000000 ms.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            long l = Long.parseLong(t);
            calendar.setTimeInMillis(l * 1000L);
        } catch (NumberFormatException ignored) {
        }
        // 24-hour format without a year, for example "Nov 14, 22:13:20" in the device's time zone.
        return DateFormat.format("MMM dd, HH:mm:ss", calendar).toString();
    }

    // Handle printer connect result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 115 is the same request code used for both scanner launches; any other result, including
        // a cancel, is ignored.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            registerPrinterListener();
            sendToPrinter();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Thankyou_moneyTransfer.this, Beneficiary_list.class));
        finish();
        // Back goes to the beneficiary list and closes this screen, so returning does not show the
        // receipt again.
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
        a7.a_2 pm = a7.a_2.a;
        // The printer manager must be given this context before b() or d() is queried.
        pm.c(Thankyou_moneyTransfer.this);
        if(pm.b()){
            printer=pm.d();
        }
        registerPrinterListener();
        //retrieve from shared preferemce
        preferences= getSharedPreferences("Mypreference",0);
        outletName=preferences.getString("outletName",null);
        mail=preferences.getString("mail1",null);
        headerText=preferences.getString(PrefKeys.HEADER,null);

        //retrieve from Intent
        transferDto= (paymnet_transferres_dto) getIntent().getSerializableExtra("details");
        // The "details" extra and its MOBILEAPPLICATION part must be non-null, or onCreate throws
        // here.
        tidView.setText(transferDto.getMOBILEAPPLICATION().getTransactionNumber());
        liveIdView.setText(transferDto.getMOBILEAPPLICATION().getLiveId());
        dateView.setText(formatTime(transferDto.getMOBILEAPPLICATION().getTime()));
        totalAmountView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTransactionAmount());
        chargeView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTransactionCharge());
        amountView.setText("₹ "+transferDto.getMOBILEAPPLICATION().getTotalAmount());
        modeView.setText(transferDto.getMOBILEAPPLICATION().getMode());
        amountRangeView.setText(getIntent().getStringExtra("name"));
        mobileView.setText(getIntent().getStringExtra("mob"));
        accountView.setText(getIntent().getStringExtra("acc"));
        ifscView.setText(getIntent().getStringExtra("ifsc"));
        messageView.setText(transferDto.getMOBILEAPPLICATION().getMessage());
        message=transferDto.getMOBILEAPPLICATION().getMessage().toString();
        payerName=getIntent().getStringExtra("name");
        payerMobile=getIntent().getStringExtra("mob");
        accountNumber=getIntent().getStringExtra("acc");
        ifscCode=getIntent().getStringExtra("ifsc");
        transferMode=transferDto.getMOBILEAPPLICATION().getMode();
        transactionNumber=transferDto.getMOBILEAPPLICATION().getTransactionNumber();
        liveId=transferDto.getMOBILEAPPLICATION().getLiveId();
        transactionAmount=transferDto.getMOBILEAPPLICATION().getTransactionAmount();
        transactionStatus=transferDto.getMOBILEAPPLICATION().getTransactionStatus();
        transactionTime=formatTime(transferDto.getMOBILEAPPLICATION().getTime());

        // Only exact, case-sensitive "Success", "Failed" and "Pending" are handled; any other
        // status leaves the icon unset and statusText null, so the printed status line is null.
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
