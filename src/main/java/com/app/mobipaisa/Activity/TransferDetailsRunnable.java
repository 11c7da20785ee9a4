package com.app.mobipaisa.Activity;

import fb.b_2;
import fb.c_2;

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
                c_2 payload=new c_2(listener.activity.decryptedPayload);
                listener.activity.scanAnimation.cancel();
                listener.activity.showPayeeDetails(payload);
            } catch (b_2 e) {
                e.printStackTrace();
            }
        }
    }
}
