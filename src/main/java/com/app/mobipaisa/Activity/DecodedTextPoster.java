/*
 * Carries plain scanned text from ScanResultListener and, when run, queues ResultDisplayRunnable
 * on showCodeText to show it in the result dialog.
 */
package com.app.mobipaisa.Activity;

class DecodedTextPoster implements Runnable {
    final ScanResultListener listener;
    final String text;
     DecodedTextPoster(ScanResultListener listener, String text) {
         this.listener = listener;
         this.text=text;
     }
    @Override
    public void run() {
        listener.activity.showCodeText.post(new ResultDisplayRunnable(this));
    }
}
