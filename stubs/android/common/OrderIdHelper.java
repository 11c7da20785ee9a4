/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

public class OrderIdHelper {
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
