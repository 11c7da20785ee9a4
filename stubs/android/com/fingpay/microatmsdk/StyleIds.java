/* Stand-in for the Fingpay micro-ATM SDK's style ids (not served), which app.transaction.ErrorLogger reads: its progress dialog takes the platform's dialog theme. */
package com.fingpay.microatmsdk;

public final class StyleIds {
    public static final int progressDialogStyle = android.R.style.Theme_Material_Light_Dialog;

    private StyleIds() {
    }
}
