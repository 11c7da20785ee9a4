/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package signing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureBuilder {
    /** SHA-256 of the order id, token and stage, in Base64. */
    public static String build(String orderId, String token, String stage) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((orderId + token + stage).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True for null or empty text (app.event.EventPayload asks it of its values). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
