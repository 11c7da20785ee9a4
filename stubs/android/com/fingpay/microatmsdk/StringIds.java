/* Stand-in for the Fingpay micro-ATM SDK's string ids (not served), which app.transaction.ErrorLogger reads: the app's own strings. */
package com.fingpay.microatmsdk;

import com.app.mobipaisa.R;

public final class StringIds {
    public static final int alertTitle = R.string.microatm_alert_title;
    public static final int parseError = R.string.microatm_parse_error;
    public static final int parseErrorDetail = R.string.microatm_parse_error_detail;

    private StringIds() {
    }
}
