/*
 * Shows the unrecognised-code toast on the UI thread; ScanResultListener posts it when decrypting
 * a Base64 code throws NoSuchPaddingException.
 */
package com.app.mobipaisa.Activity;

import android.widget.Toast;

class UnrecognisedQrToast6 implements Runnable{
    final ScanResultListener listener;
    UnrecognisedQrToast6(ScanResultListener listener) {
         this.listener = listener;
     }
    @Override
    public void run() {
        Toast.makeText(listener.activity,"This QR Code cannot be recognised",Toast.LENGTH_SHORT).show();

    }
}
