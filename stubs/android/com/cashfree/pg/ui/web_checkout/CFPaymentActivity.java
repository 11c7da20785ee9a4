/*
 * Stand-in for the Cashfree web checkout screen (the payment gateway; its SDK is not served). It
 * shows the order that CheckoutManager handed over and answers the caller as the gateway would:
 * unpaid ("FAILED") when Pay is pressed, "CANCELLED" when closed. Only a test's own call to
 * setPaid(true) makes it pay: then it tells the order's notifyUrl (the app's server) that the
 * order is paid and answers "SUCCESS".
 */
package com.cashfree.pg.ui.web_checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import payment.sdk.ButtonIds;
import payment.sdk.LayoutIds;
import request.RequestParams;

public class CFPaymentActivity extends Activity {
    private static boolean paid;
    private Map<String, String> order;

    /** Whether the gateway's next payments go through (for tests only; a person's tap never pays). */
    public static void setPaid(boolean paid) {
        CFPaymentActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutId);
        order = RequestParams.sent();
        ((TextView) findViewById(getResources().getIdentifier("cf_order", "id", getPackageName())))
                .setText("Order " + order.get("orderId") + "\n₹ " + order.get("orderAmount") + "\n" + order.get("orderNote"));
        findViewById(ButtonIds.firstButtonId).setOnClickListener(v -> pay());
        findViewById(ButtonIds.thirdButtonId).setOnClickListener(v -> onBackPressed());
    }

    private void pay() {
        if (!paid) {
            answer("FAILED", "Payment not completed", "");
            return;
        }
        String referenceId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
        String body = "{\"orderId\":\"" + order.get("orderId") + "\",\"orderAmount\":\"" + order.get("orderAmount")
                + "\",\"referenceId\":\"" + referenceId + "\",\"txStatus\":\"SUCCESS\",\"tokenData\":\"" + order.get("tokenData") + "\"}";
        Request notify = new Request.Builder().url(order.get("notifyUrl"))
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(notify).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        } catch (IOException e) {
            answer("FAILED", "Payment could not be confirmed", referenceId);
            return;
        }
        answer("SUCCESS", "Transaction Successful", referenceId);
    }

    @Override
    public void onBackPressed() {
        answer("CANCELLED", "Cancelled by user", "");
    }

    private void answer(String status, String message, String referenceId) {
        Intent data = new Intent();
        data.putExtra("orderId", order.get("orderId"));
        data.putExtra("orderAmount", order.get("orderAmount"));
        data.putExtra("referenceId", referenceId);
        data.putExtra("txStatus", status);
        data.putExtra("txMsg", message);
        data.putExtra("paymentMode", "");
        data.putExtra("txTime", String.valueOf(System.currentTimeMillis() / 1000));
        data.putExtra("type", "CashFreeResponse");
        setResult(RESULT_OK, data);
        finish();
    }
}
