/*
 * Stand-in for the Cashfree payment SDK's payment check (not served): the gateway stand-in answers
 * every order unpaid (FAILED).
 */
package network;

import android.content.Context;

import java.util.Map;

public class PaymentVerifier {
    public void verify(Context context, String stage, OrderCreator.OrderParams orderParams, Map<String, String> orderData,
                       SuccessListener success, ErrorListener error) {
        success.onSuccess("{\"txStatus\":\"FAILED\",\"txMsg\":\"Not paid\"}");
    }
}
