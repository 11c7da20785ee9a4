/*
 * Stand-in for a checkout screen of the Cashfree payment SDK (not served): like the web checkout
 * stand-in, it answers unpaid unless a test has set the gateway paid.
 */
package com.cashfree.pg.ui.upi;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class CFUPIPaymentActivity extends CFPaymentActivity {
}
