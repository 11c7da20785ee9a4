/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager and payment.ResponseHandler call: the called members only.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

import request.RequestParams;

public class OrderIdHelper {
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** The "orderId" parameter, or null when the order has none. */
    public static String getOrderId(RequestParams params) {
        return params.get("orderId");
    }
}
