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

import d7.d_2;

import g7.i_2;
import g7.j_2;

import share.ScreenshotUtil;

import utils.FontUtil;
import utils.PrefKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Thankyou_recharge extends AppCompatActivity {
    RelativeLayout backButton;
    TextView transactionIdView, statusTextView, dateView, amountView, numberView, crDrView;
    TextView messageView;
    String transactionId, paymentStatus, date, requestAmount, message, currentBalance, crDrValue, accountNumber, totalAmount;
    String accountLabel;
    ImageView iconView;
    String fromType;
    String helplineEmail, helplineContact;
    TextView liveIdView;
    RelativeLayout debitLayout;
    RelativeLayout liveIdLayout;
    RelativeLayout txnStatusLayout;
    TextView statusView, mobileView;
    String refNumber;
    View lineView;
    String operatorId, accNumber, operatorName, billName;
    String billPayFrom;

    RelativeLayout shareButton, printButton;
    LinearLayout shareLayout;
    SharedPreferences prefs;
    j_2 printCallback = null;
    private Bitmap shareBitmap;
    private i_2 printer = null;
    String merchantName;

    private ArrayList<d7.b_2> buildBillPayReceipt() {
        ArrayList<d7.b_2> elements = new ArrayList<>();
        elements.add(new d7.c_2.a_2(new byte[]{ }).a());
        elements.add(new d_2.a_2()
                .g(merchantName)
                .b(e7.a_2.k.a())
                .d(e7.a_2.k.e())
                .e(e7.a_2.k.g())
                .c(e7.a_2.k.c())
                .f(2).a());
        elements.add(new d_2.a_2()
                .g(billName + " Bill Payment " + paymentStatus)
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .d(e7.a_2.k.e())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("--------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g(operatorName)
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.a())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g(accountLabel)
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(accNumber)
                .c(e7.a_2.k.c())
                .f(1).a());


        elements.add(new d_2.a_2()
                .g("Txn Number  :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(transactionId)
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("Txn Amount  :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(requestAmount)
                .c(e7.a_2.k.c())
                .f(1).a());
        if (operatorId != null) {

            elements.add(new d_2.a_2()
                    .g("Operator Id :  ")
                    .c(e7.a_2.k.c())
                    .d(e7.a_2.k.e())
                    .b(e7.a_2.k.b())
                    .a());
            elements.add(new d_2.a_2()
                    .g(operatorId)
                    .c(e7.a_2.k.c())
                    .f(1).a());

        }

        elements.add(new d_2.a_2()
                .g("Time    :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(formatDate(date))
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("Remark  : ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(message)
                .c(e7.a_2.k.c())
                .f(1).a());


        elements.add(new d_2.a_2()
                .g("--------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(1).a());
        elements.add(new d_2.a_2()
                .g("Helpline : ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(helplineEmail)
                .c(e7.a_2.k.c())
                .a());
        elements.add(new d_2.a_2()
                .g(" / " + helplineContact)
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("--------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(3).a());


        return elements;
    }

    private ArrayList<d7.b_2> buildTransactionReceipt() {
        ArrayList<d7.b_2> elements = new ArrayList<>();


        elements.add(new d7.c_2.a_2(new byte[]{ }).a());
        elements.add(new d_2.a_2()
                .g(merchantName)
                .b(e7.a_2.k.a())
                .d(e7.a_2.k.e())
                .e(e7.a_2.k.g())
                .c(e7.a_2.k.c())
                .f(2).a());
        elements.add(new d_2.a_2()
                .g("Transaction " + paymentStatus)
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .d(e7.a_2.k.e())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("--------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g(accountLabel)
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(accountNumber)
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("Txn Amount  :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(requestAmount)
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("Txn Number  :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(transactionId)
                .c(e7.a_2.k.c())
                .f(1).a());
        if (refNumber != null) {
            elements.add(new d_2.a_2()
                    .g("Ref Number :  ")
                    .c(e7.a_2.k.c())
                    .d(e7.a_2.k.e())
                    .b(e7.a_2.k.b())
                    .a());
            elements.add(new d_2.a_2()
                    .g(refNumber)
                    .c(e7.a_2.k.c())
                    .f(1).a());
        }
        elements.add(new d_2.a_2()
                .g("Time    :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(formatDate(date))
                .c(e7.a_2.k.c())
                .f(1).a());


        elements.add(new d_2.a_2()
                .g("Remark  :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(message)
                .c(e7.a_2.k.c())
                .f(1).a());


        elements.add(new d_2.a_2()
                .g("-------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(1).a());
        elements.add(new d_2.a_2()
                .g("Helpline :  ")
                .c(e7.a_2.k.c())
                .d(e7.a_2.k.e())
                .b(e7.a_2.k.b())
                .a());
        elements.add(new d_2.a_2()
                .g(helplineEmail)
                .c(e7.a_2.k.c())
                .a());
        elements.add(new d_2.a_2()
                .g(" / " + helplineContact)
                .c(e7.a_2.k.c())
                .f(1).a());

        elements.add(new d_2.a_2()
                .g("--------------------------------")
                .c(e7.a_2.k.c())
                .b(e7.a_2.k.a())
                .f(3).a());


        return elements;
    }

    private void registerPrinterListener() {
        if (printer != null && printCallback == null) {
            printCallback = new j_2() {
                @Override
                public void d(){
                    Toast.makeText(getApplicationContext(),"Connecting with printer",Toast.LENGTH_SHORT).show();

                }

                @Override
                public void e(String error) {
                    a7.a_2.a.e();
                    // 115: request code of the printer scanning screen
                    startActivityForResult(new Intent(Thankyou_recharge.this, ScanningActivity.class),
                            115);
                    Toast.makeText(getApplicationContext(),"connectionFailed :"+error,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void f(){

                }

                @Override
                public void a(String error) {

                    Toast.makeText(getApplicationContext(),"onError :"+error,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void b(String message) {

                    Toast.makeText(getApplicationContext(),"onMessage :"+message,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void c() {
                    Toast.makeText(getApplicationContext(),"printingOrderSentSuccessfully",Toast.LENGTH_SHORT).show();
                }
            };
            a7.a_2.a.d().k(printCallback);
        }
    }



    private void openDashboard(View v) {
        startActivity(new Intent(this, Dashboard.class));
    }


    private void shareReceipt(View v) {
        new ShareReceiptTask().execute();
    }

    private void printReceipt(View v) {
        if (!a7.a_2.a.b()) {
            startActivityForResult(new Intent(this, ScanningActivity.class),
                    115);
        } else {
            sendReceiptToPrinter();
        }
    }

    private void sendReceiptToPrinter() {
        if (printer != null) {
            if (billPayFrom != null) {
                if (!billPayFrom.equals("billpay")) {
                    return;
                } else {
                    printer.h(buildBillPayReceipt());
                }

            } else {
                printer.h(buildTransactionReceipt());
            }

        }
    }


    class ShareReceiptTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            shareBitmap = ScreenshotUtil.captureView(shareLayout);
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
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            calendar.setTimeInMillis(Long.parseLong(inMiliSecond) * 1000);
        } catch (NumberFormatException numberFormatException) {
        }
        return DateFormat.format("MMM dd yyyy,HH:mm:ss", calendar).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            registerPrinterListener();
            sendReceiptToPrinter();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_recharge);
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
        prefs = getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        helplineEmail = prefs.getString("email", null);
        helplineContact = prefs.getString("", null);
        merchantName = prefs.getString(PrefKeys.MERCHANT_NAME, null);
        a7.a_2 printerManager = a7.a_2.a;
        printerManager.c(this);
        if (printerManager.b()) {
            printer = printerManager.d();
        }

        registerPrinterListener();
        backButton.setOnClickListener(this::openDashboard);
        shareButton.setOnClickListener(this::shareReceipt);
        printButton.setOnClickListener(this::printReceipt);
        fromType = getIntent().getStringExtra("from_");
        billPayFrom = getIntent().getStringExtra("from_billpay");

        if (fromType != null) {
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
                if (billPayFrom.equals("billpay")) {
                    accountLabel = "Acc Number  :  ";
                    billName = getIntent().getStringExtra("BillName");
                    operatorId = getIntent().getStringExtra("Operatorid");
                    operatorName = getIntent().getStringExtra("Operator");
                    requestAmount = getIntent().getStringExtra("RequestAmount");
                    paymentStatus = getIntent().getStringExtra("PaymentStatus");
                    transactionId = getIntent().getStringExtra("TransactionId");
                    accNumber = getIntent().getStringExtra("AccNumber");
                    date = getIntent().getStringExtra("date");
                    message = getIntent().getStringExtra("Message");


                }
            } else {
                requestAmount = getIntent().getStringExtra("RequestAmount");
                currentBalance = getIntent().getStringExtra("currentBalance");
                paymentStatus = getIntent().getStringExtra("PaymentStatus");
                transactionId = getIntent().getStringExtra("TransactionId");
                totalAmount = getIntent().getStringExtra("TotalAmount");
                accountNumber = getIntent().getStringExtra("Mobile Number");
                accountLabel = "Mobile No.  :  ";
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");
                crDrValue = getIntent().getStringExtra("");

            }
        }

        transactionIdView.setText(transactionId);

        if (paymentStatus.contentEquals("Success")) {
            iconView.setImageResource(R.drawable.ic_check);
            statusTextView.setText("Transaction " + paymentStatus);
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
        amountView.setText("" + requestAmount);
        numberView.setText(accountNumber);
        crDrView.setText("" + crDrValue);
        messageView.setText(message);


    }


}
