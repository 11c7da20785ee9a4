/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.ResponseHandler calls: the order id of an order's parameters.
 */
package util;

import request.RequestParams;

public class OrderIdHelper {
    /** The "orderId" parameter, or null when the order has none. */
    public static String getOrderId(RequestParams params) {
        return params.get("orderId");
    }
}
