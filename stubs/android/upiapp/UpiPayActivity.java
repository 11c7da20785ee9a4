package upiapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in (stubs/, not a bank's or a vendor's app) for a UPI payment app on the phone: it answers
 * the "upi://pay" intent as such an app does, with the outcome in its "response" extra
 * ("txnId=..&responseCode=..&Status=..&txnRef=<tr>"). The payer does not pay here, so it answers
 * FAILURE; only a test's own call to setPaid(true) makes it answer SUCCESS.
 */
public class UpiPayActivity extends Activity {
    public static final String LABEL = "UPI App";
    private static boolean paid;

    /** Whether the next payments go through (for tests only; no tap of a person pays). */
    public static void setPaid(boolean paid) {
        UpiPayActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri pay = getIntent().getData();
        String txnId = "UPI" + System.currentTimeMillis();
        // Reads only tr from the pay address; payee and amount are ignored.
        String response = "txnId=" + txnId + "&responseCode=" + (paid ? "00" : "ZD") + "&Status=" + (paid ? "SUCCESS" : "FAILURE")
                + "&txnRef=" + (pay == null ? "" : pay.getQueryParameter("tr"));
        setResult(RESULT_OK, new Intent().putExtra("response", response));
        finish();
    }
}
