/*
 * Runs on the UI thread once a scanned code decrypts. It parses the stored payload as JSON,
 * cancels the scan-line animation (which centres the line), then opens the transfer dialog through
 * showPayeeDetails. Text that is not JSON is only logged.
 */
package com.app.mobipaisa.Activity;

import org.json.JSONException;
import org.json.JSONObject;

class TransferDetailsRunnable implements Runnable {
    final ScanResultListener listener;
    TransferDetailsRunnable(ScanResultListener listener) {
        this.listener=listener;
    }

    @Override
    public void run(){
        if(listener.activity.decryptedPayload!=null){
            listener.activity.showCodeText.removeCallbacks(null);
            try {
                JSONObject payload=new JSONObject(listener.activity.decryptedPayload);
                listener.activity.scanAnimation.cancel();
                listener.activity.showPayeeDetails(payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
