/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager, payment.PaymentActivity and payment.ResponseHandler call: the
 * called members only.
 */
package common;

import payment.sdk.CheckoutManager;

public class PaymentConstants {
    /** The one CheckoutManager. */
    public static CheckoutManager instance;
    /** The request code of the checkout screen; its result comes back to the caller's onActivityResult. */
    public static final int requestCode = 9919;

    public enum TxStatus {
        SUCCESS, FAILED, FAILURE, CANCELLED, PENDING, INCOMPLETE
    }

    public enum EventType {
        CREATE_ORDER_REQUEST, CREATE_ORDER_SUCCESS, CREATE_ORDER_FAILURE,
        VERIFY_TRANSACTION_REQUEST, VERIFY_TRANSACTION_SUCCESS, VERIFY_TRANSACTION_FAILURE, VERIFY_TRANSACTION_RETRYING,
        CANCEL_TRANSACTION_REQUEST, CANCEL_TRANSACTION_SUCCESS, CANCEL_TRANSACTION_FAILURE,
        DLG_EXP_CREATE_ORDER, DLG_EXP_VERIFY, DLG_EXP_CANCEL
    }
}
