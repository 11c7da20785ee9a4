/* Stand-in for the Cashfree payment SDK's network callback (not served): a failed request. */
package network;

public interface ErrorListener {
    void onError(String errorMessage);
}
