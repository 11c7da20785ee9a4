/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 * It holds the order under way; clear() drops the order and keeps the session id.
 */
package session;

public class SessionStore {
    private static SessionStore instance;
    private String sessionId, signature, stage, token, orderId;

    public static synchronized SessionStore getInstance() {
        if (instance == null) instance = new SessionStore();
        return instance;
    }

    public void clear() {
        signature = stage = token = orderId = null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
