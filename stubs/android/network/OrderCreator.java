/*
 * Stand-in for the Cashfree payment SDK's order request (not served). The gateway is a plain
 * stand-in: it takes the order (status OK, a transaction id of its own) and never reports it paid.
 */
package network;

import android.content.Context;

import java.util.Map;

public class OrderCreator {
    /** The order a payment screen asks the gateway to create: its parameters. */
    public static class OrderParams {
        public final Map<String, String> values;

        public OrderParams(Map<String, String> values) {
            this.values = values;
        }
    }

    private static int next = 1;

    public void create(Context context, String stage, OrderParams orderParams, Map<String, String> orderData,
                       SuccessListener success, ErrorListener error) {
        if (orderParams == null) {
            error.onError("No order");
            return;
        }
        success.onSuccess("{\"status\":\"OK\",\"transactionId\":\"CF" + (next++) + "\",\"jwtToken\":\"\"}");
    }
}
