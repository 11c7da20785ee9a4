/* Stand-in for the Cashfree payment SDK's cancel request (not served): the gateway stand-in cancels at once. */
package network;

import android.content.Context;

import java.util.Map;

public class CancelRequester {
    public void request(Context context, String stage, OrderCreator.OrderParams orderParams, Map<String, String> orderData,
                        SuccessListener success, ErrorListener error) {
        success.onSuccess("{\"status\":\"OK\"}");
    }
}
