/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.PaymentActivity calls: its debug and error log.
 */
package util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
