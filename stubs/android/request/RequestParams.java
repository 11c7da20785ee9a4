/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 * send() hands the order to the checkout screen (the gateway stand-in), which reads it from here.
 */
package request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private static Map<String, String> sent = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void send(Context context) {
        sent = new HashMap<>(params);
    }

    /** The order last handed to the checkout screen. */
    public static Map<String, String> sent() {
        return sent;
    }

    public String get(String key) {
        return params.get(key);
    }

    public String getValue(String key, String defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : value;
    }

    /** Takes the order last handed to the checkout screen (payment.ResponseHandler). */
    public void load(Context context) {
        params.clear();
        params.putAll(sent);
    }

    public void clear() {
        params.clear();
    }

    /** Makes these parameters the stored order (after clear(), none). */
    public void attach(Context context) {
        sent = new HashMap<>(params);
    }
}
