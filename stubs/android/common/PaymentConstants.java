/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package common;

import payment.sdk.CheckoutManager;

public class PaymentConstants {
    /** The one CheckoutManager. */
    public static CheckoutManager instance;
    /** The request code of the checkout screen; its result comes back to the caller's onActivityResult. */
    public static final int requestCode = 9919;
}
