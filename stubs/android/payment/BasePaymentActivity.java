/*
 * Stand-in for the Cashfree payment SDK's base payment screen (not served), which the in-tree
 * payment.PaymentActivity extends: the order's parameters (those last handed to the checkout), the
 * order data the gateway answers, the SDK's event tracker, the screen's settings and the last status.
 */
package payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;
import request.RequestParams;

public abstract class BasePaymentActivity extends AppCompatActivity {
    public final RequestParams params = new RequestParams();
    public final Map<String, String> orderData = new HashMap<>();
    public final EventTracker eventTracker = EventTracker.getInstance();
    public String lastStatus;

    public abstract boolean isConfirmOnExit();

    public abstract int getOrientation();

    public abstract String getStage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params.load(this);
    }

    public void recordStatus(String status) {
        lastStatus = status;
    }
}
