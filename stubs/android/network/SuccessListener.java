/* Stand-in for the Cashfree payment SDK's network callback (not served): the server's answer. */
package network;

public interface SuccessListener {
    void onSuccess(String response);
}
