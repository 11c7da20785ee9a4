/*
 * Second UI-thread hop for plain scanned text: when the text is non-null, shows it in the result
 * dialog through showScanResult and logs any exception.
 */
package com.app.mobipaisa.Activity;

class ResultDisplayRunnable implements Runnable {
    final DecodedTextPoster poster;
    ResultDisplayRunnable(DecodedTextPoster poster) {
        this.poster=poster;
    }

    @Override
    public void run(){
        if(poster.text!=null){
            poster.listener.activity.showCodeText.removeCallbacks(null);
            try {
                poster.listener.activity.showScanResult(poster.text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
