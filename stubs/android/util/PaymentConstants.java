/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.ResponseHandler and payment.PaymentActivity call: the transaction statuses of a result
 * and the analytics event types.
 */
package util;

public class PaymentConstants {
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
