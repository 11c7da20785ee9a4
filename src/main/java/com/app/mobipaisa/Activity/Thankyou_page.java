/*
 * Shows the outcome of a payment request from string Intent extras and lets the user share a
 * screenshot of the receipt area. onCreate reads the extras into fields and fills the views,
 * choosing the icon and colour from the payment status. The share click runs ShareReceiptTask,
 * which captures shareContainer on the main thread and hands the bitmap to ScreenshotUtil for
 * sharing. The back button and the Back key both open the dashboard.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.Locale;

import capture.ScreenshotUtil;

import utils.FontUtil;

public class Thankyou_page extends AppCompatActivity {
    Button backButton;
    TextView tidView;
    TextView messageView;
    TextView statusView;
    TextView referenceIdView;
    TextView dateView;
    TextView requestAmountView;
    TextView chargeView;
    TextView totalView;

    String requestAmount ;
    String currentBalance ;
    String paymentStatus ;
    String transactionId ;
    String totalAmount ;
    String transactionCharge ;
    String date ;
    String message ;
    ImageView iconView;
    RelativeLayout shareLayout;
    RelativeLayout printLayout;
    LinearLayout shareContainer;
    private Bitmap receiptBitmap;

    /**
     * The view argument is not used; the capture runs in the task's onPreExecute.
     */
    private void shareReceipt(View v1) {
        Thankyou_page.ShareReceiptTask shareBitmap = new Thankyou_page.ShareReceiptTask();
        shareBitmap.execute();
    }
    /**
     * Captures the view in onPreExecute and shares it in onPostExecute; doInBackground does
     * nothing, so both view steps run on the main thread.
     */
    class ShareReceiptTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only shareContainer is captured, on the main thread that draws it, so views outside
            // it are left out of the shared image.
            receiptBitmap = ScreenshotUtil.captureView(shareContainer);
        }

        @Override
        protected Exception doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Exception exception) {

            ScreenshotUtil.shareBitmap(Thankyou_page.this, receiptBitmap);
            super.onPostExecute(exception);

        }
    }
    public String formatTime(String t) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            long l = Long.parseLong(t);
            // The extra is read as seconds since the epoch; if it is null or not numeric, the
            // calendar keeps the current time.
            calendar.setTimeInMillis(l * 1000L);
        } catch (NumberFormatException ignored) {
        }
        // Uses a 12-hour clock with an AM/PM marker, unlike the 24-hour format on the
        // money-transfer receipt.
        return DateFormat.format("MMM dd, hh:mm:ss aaa", calendar).toString();
    }

    @Override
    public void onBackPressed() {
        // Opens the dashboard without calling finish, so this screen stays on the back stack
        // beneath it.
        startActivity(new Intent(Thankyou_page.this, Dashboard.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_page);
        FontUtil.applyFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        //Initialize view
        backButton=findViewById(R.id.back);
        tidView =findViewById(R.id.tid);
        messageView=findViewById(R.id.msgtv);
        statusView=findViewById(R.id.status_txt);
        referenceIdView=findViewById(R.id.pid);
        dateView=findViewById(R.id.date);
        requestAmountView=findViewById(R.id.rqamt);
        chargeView=findViewById(R.id.charge);
        totalView=findViewById(R.id.tot);
        iconView=findViewById(R.id.icon);
        shareLayout = findViewById(R.id.share);
        printLayout = findViewById(R.id.print);
        shareContainer = findViewById(R.id.sharell);
        //back button action
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home =new Intent(Thankyou_page.this,Dashboard.class);
                startActivity(home);
            }
        });
        shareLayout.setOnClickListener(v1 -> shareReceipt(v1));

        //retrieve from Intent
        requestAmount = getIntent().getStringExtra("RequestAmount");
        currentBalance =getIntent().getStringExtra("currentBalance");
        paymentStatus=getIntent().getStringExtra("PaymentStatus");
        transactionId =getIntent().getStringExtra("TransactionId");
        totalAmount =getIntent().getStringExtra("TotalAmount");
        transactionCharge=getIntent().getStringExtra("TransactionCharge");
        date=getIntent().getStringExtra("date");
        message=getIntent().getStringExtra("Message");

        tidView.setText(transactionId);
        //status
        if (paymentStatus.contentEquals("Success")) {
            iconView.setImageResource(R.drawable.ic_check);
            statusView.setText("Transaction "+paymentStatus
            );
            statusView.setTextColor(getResources().getColor(R.color.dgreen));

        }else if(paymentStatus.contentEquals("Failure")){
            iconView.setImageResource(R.drawable.ic_cancel_);
            statusView.setText("Transaction "+paymentStatus
            );
            statusView.setTextColor(getResources().getColor(R.color.red));
        }else if(paymentStatus.contentEquals("Pending")){
            iconView.setImageResource(R.drawable.ic_clock_);
            statusView.setText("Transaction "+paymentStatus
            );
            statusView.setTextColor(getResources().getColor(R.color.yellow));
        }
        // The transaction id is shown twice: on its own in tidView, and with a label here.
        referenceIdView.setText("Transaction ID: "+transactionId);
        dateView.setText(formatTime(date));
        requestAmountView.setText("₹ "+requestAmount);
        chargeView.setText("₹ "+transactionCharge);
        totalView.setText("₹ "+totalAmount);
        messageView.setText(message);

    }
}
