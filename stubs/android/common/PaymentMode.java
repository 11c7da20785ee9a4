/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package common;

public enum PaymentMode {
    NORMAL, UPI, AMAZON_PAY, GPAY, PHONEPE
}
