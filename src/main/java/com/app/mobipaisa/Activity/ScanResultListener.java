/*
 * Receives barcode detections from the camera detector off the UI thread and routes the first code
 * of each frame. Base64 text is decrypted with the shared key, and on success the payload is shown
 * in the transfer dialog through TransferDetailsRunnable. Decryption errors post a toast instead.
 * Other text opens a viewer when it is a URL, or goes to the result dialog via DecodedTextPoster.
 */
package com.app.mobipaisa.Activity;

import com.google.android.gms.vision.barcode.Barcode;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.android.gms.vision.Detector;

class ScanResultListener implements Detector.Processor<Barcode> {
    final QRCode activity;
    /**
     * Raw value of the last handled code. An empty frame clears it, so the same code is handled
     * again once it leaves and returns to view.
     */
    private String lastText;

    ScanResultListener(QRCode activity) {
        this.activity=activity;
    }

    @Override
    public void release() {
    }
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> qrCodes = detections.getDetectedItems();
        if (qrCodes.size() != 0) {
            // Only the first detected code is used when several are in frame.
            final String text = qrCodes.valueAt(0).rawValue;
            // The same code is skipped while what its last frame opened (browser or dialog) is up.
            if (text != null && text.equals(lastText) && (QRCode.isUrl(text)
                    || activity.transferDialog.isShowing() || activity.resultDialog.isShowing()
                    || activity.progressDialog.isShowing())) {
                return;
            }
            lastText = text;
            final Boolean isBase64= activity.isBase64(text);

            if(isBase64){
                try {
                    // The result is stored on the activity before the runnable is posted, and
                    // TransferDetailsRunnable reads it from there on the UI thread.
                    activity.decryptedPayload = activity.decrypt(text, QRCode.secretKey);
                    activity.showCodeText.post(new TransferDetailsRunnable(this));

                } catch (NoSuchAlgorithmException e) {
                    // Each checked exception posts its own toast class, all with the same message,
                    // through a main-thread Handler because toasts need the UI thread.
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast1(this));
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast2(this));
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast3(this));
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast4(this));
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast5(this));
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast6(this));
                    e.printStackTrace();
                } catch (InvalidParameterSpecException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast7(this));
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    new Handler(Looper.getMainLooper()).post(new UnrecognisedQrToast8(this));
                    e.printStackTrace();
                }
            }
            else if (!isBase64){
                final Boolean isUrl=QRCode.isUrl(text);
                if(isUrl){
                    // Opens the text with whichever app handles ACTION_VIEW; the skip check above
                    // keeps the same URL from reopening on every frame while it stays in view.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                    activity.startActivity(intent);
                }
                else{
                    // Queues DecodedTextPoster on the UI thread, which posts again to showCodeText
                    // before the dialog is shown.
                    activity.runOnUiThread(new DecodedTextPoster(this,text));
                }
            }
        }
        else {
            lastText = null;
        }
    }

}
