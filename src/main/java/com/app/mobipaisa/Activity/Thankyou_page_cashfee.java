/*
 * Shows the result of a send-money or add-money transaction from string Intent extras. onCreate
 * reads the extras, and the "from" extra decides which views are filled and what they mean. The
 * date shown is the device's current time, not the "date" extra. The payment status then sets the
 * icon and colour, while the status line shows the server message. The back button and the Back
 * key both open the dashboard.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import utils.FontUtil;

public class Thankyou_page_cashfee extends AppCompatActivity {
    Button backButton;
    TextView tidView;
    TextView balanceView;
    TextView statusView;
    TextView referenceIdView;
    TextView dateView;
    TextView date2View;
    TextView requestAmountView;
    TextView chargeView;
    TextView totalView;
    TextView amountView;

    String requestAmount ;
    String currentBalance ;
    String paymentStatus ;
    String transactionId ;
    String totalAmount ;
    String transactionCharge ;
    String date ;
    String message ;
    String mobileNumber,transferTo ;
    ImageView iconView;
    LinearLayout transactionLayout,balanceLayout;
    @Override
    public void onBackPressed() {
        // Starts the dashboard without finishing, so this screen stays on the back stack.
        startActivity(new Intent(Thankyou_page_cashfee.this,Dashboard.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_page_cashfee);
        FontUtil.applyFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        //Initialize view
        backButton=findViewById(R.id.back);
        tidView =findViewById(R.id.tid);
        balanceView=findViewById(R.id.bal);
        statusView=findViewById(R.id.status_txt);
        referenceIdView=findViewById(R.id.pid);
        dateView=findViewById(R.id.date);
        date2View=findViewById(R.id.date2);
        requestAmountView=findViewById(R.id.rqamt);
        chargeView=findViewById(R.id.charge);
        totalView=findViewById(R.id.tot);
        iconView=findViewById(R.id.icon);
        transactionLayout=findViewById(R.id.tran_ll);
        balanceLayout=findViewById(R.id.bal_ll);
        amountView=findViewById(R.id.amount_tv);
        //back button action
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home =new Intent(Thankyou_page_cashfee.this,Dashboard.class);
                startActivity(home);
            }
        });

        //retrieve from Intent
        requestAmount = getIntent().getStringExtra("RequestAmount");
        currentBalance =getIntent().getStringExtra("currentBalance");
        paymentStatus=getIntent().getStringExtra("PaymentStatus");
        transactionId =getIntent().getStringExtra("TransactionId");
        totalAmount =getIntent().getStringExtra("TotalAmount");
        transactionCharge=getIntent().getStringExtra("TransactionCharge");
        date=getIntent().getStringExtra("date");
        message=getIntent().getStringExtra("Message");
        transferTo=getIntent().getStringExtra("TransferTo");
        mobileNumber=getIntent().getStringExtra("mobileNumber");
        // The time comes from the device clock at the moment the screen opens.
        Calendar calendar = Calendar.getInstance();


        // Uses the device's default locale and a 12-hour clock with AM/PM and no seconds, for
        // example "Mar 07, 04:15 PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, hh:mm a");

        String dateTime = simpleDateFormat.format(calendar.getTime());

        // Only "send_money" and "Addmoney" fill the detail views; for any other value they keep
        // their layout text, and a missing extra makes contentEquals fail on null.
        if (getIntent().getStringExtra("from").contentEquals("send_money")) {
            date2View.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            // An empty balance makes the row INVISIBLE, not GONE, so the row still takes up its
            // space in the layout.
            if (currentBalance.length() > 0) {
                balanceLayout.setVisibility(View.VISIBLE);
                balanceView.setText("₹ " + currentBalance);
            } else {
                balanceLayout.setVisibility(View.INVISIBLE);
            }
            amountView.setText("₹ " + totalAmount);
            tidView.setText(transactionId);
            // In this branch the reference view shows the recipient, the date view shows the
            // mobile number, and the time goes to date2View.
            referenceIdView.setText("To " + transferTo);
            dateView.setText(mobileNumber);
            requestAmountView.setText("₹ " + requestAmount);
            chargeView.setText("₹ " + transactionCharge);
            totalView.setText("₹ " + totalAmount);
            date2View.setText(dateTime);
        } else if (getIntent().getStringExtra("from").contentEquals("Addmoney")) {
            tidView.setText(transactionId);
            // In this branch the id label reads "Order ID", and the reference line shows the
            // "orderid" extra.
            TextView textView = (TextView) findViewById(R.id.order_id);
            textView.setText("Order ID");
            if (currentBalance.length() > 0) {
                balanceLayout.setVisibility(View.VISIBLE);
                balanceView.setText("₹ " + currentBalance);
            } else {
                balanceLayout.setVisibility(View.INVISIBLE);
            }
            amountView.setVisibility(View.VISIBLE);
            amountView.setText("₹ " + totalAmount);
            String orderid = getIntent().getStringExtra("orderid");
            referenceIdView.setText("Reference ID" + ": " + orderid);
            // Here the time is shown in dateView, and date2View is left as the layout sets it.
            dateView.setText(dateTime);
            requestAmountView.setText("₹ " + requestAmount);
            chargeView.setText("₹ " + transactionCharge);
            totalView.setText("₹ " + totalAmount);
        }

        //status
        if (paymentStatus.contentEquals("Success")||paymentStatus.contentEquals("SUCCESS")) {
            iconView.setImageResource(R.drawable.ic_check);
            statusView.setText(message
            );
            statusView.setTextColor(getResources().getColor(R.color.dgreen));

        }
        else if(paymentStatus.contentEquals("Failure")||paymentStatus.contentEquals("FAILED")){
            iconView.setImageResource(R.drawable.ic_cancel_);
            statusView.setText(message
            );
            statusView.setTextColor(getResources().getColor(R.color.red));
        }
        else if(paymentStatus.contentEquals("Pending")||paymentStatus.contentEquals("PENDING")){
            iconView.setImageResource(R.drawable.ic_clock_);
            statusView.setText(message
            );
            statusView.setTextColor(getResources().getColor(R.color.yellow));
        }

    }
}
