package com.app.mobipaisa.Activity;

import a4.a_2;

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

import z3.b_2;

class ScanResultListener implements b_2.b_3<a_2> {
    final QRCode activity;

    ScanResultListener(QRCode activity) {
        this.activity=activity;
    }

    @Override
    public void a() {
    }
    @Override
    public void b(b_2.a_2<a_2> detections) {
        final SparseArray<a_2> qrCodes = detections.a();
        if (qrCodes.size() != 0) {
            final String text = qrCodes.valueAt(0).l;
            final Boolean isBase64= activity.isBase64(text);

            if(isBase64){
                try {
                    activity.decryptedPayload = activity.decrypt(text, QRCode.secretKey);
                    activity.showCodeText.post(new TransferDetailsRunnable(this));

                } catch (NoSuchAlgorithmException e) {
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
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                    activity.startActivity(intent);
                }
                else{
                    activity.runOnUiThread(new DecodedTextPoster(this,text));
                }
            }
        }
    }

}
