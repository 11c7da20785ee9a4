/*
 * Shows the signed-in outlet's own payment QR code and scans other codes with the camera. The
 * outlet's id, name and mobile, read from shared preferences, form a JSON payload that is
 * AES-encrypted, Base64-encoded and drawn as a QR bitmap when the show-code text is tapped. In
 * onResume a barcode detector and camera source are built and handed to ScanResultListener, which
 * calls back into decrypt, showPayeeDetails and showScanResult. The static secretKey serves both
 * directions. A decrypted payee fills the transfer dialog, whose button calls submitTransfer
 * against the fund-transfer API, and Dashboard opens on success.
 */
package com.app.mobipaisa.Activity;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.api.ApiService;

import com.app.mobipaisa.Dto.Request.getfundtransfer_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.vision.CameraSource;

public class QRCode extends Activity {
    ImageView qrCodeImage;
    /**
     * backButton and backButton2 both finish the activity; qrCodeLayout and scannerLayout are
     * shown one at a time by the two toggle texts.
     */
    RelativeLayout backButton,backButton2,rootLayout,qrCodeLayout,scannerLayout;
    /**
     * showCodeText is also the view whose post the scan runnables use to queue work on the UI
     * thread.
     */
    TextView showCodeText,showScannerText,outletNameText,mobileText;
    View scanLine;
    Animation scanAnimation;
    SharedPreferences preferences;
    /**
     * payeeId is set by showPayeeDetails from a scanned payload and read by submitTransfer;
     * decryptedPayload is written by ScanResultListener off the UI thread and read by
     * TransferDetailsRunnable.
     */
    String userId,outletName,mobileNumber,tokenNumber,payeeId,encryptedCode,decryptedPayload,authKey;
    /**
     * Sent as the transaction type of every transfer made from this screen.
     */
    String transactionType="Credit";
    Bitmap qrBitmap=null;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    SurfaceView surfaceView,scanSurfaceView;
    LoadingDialog progressDialog;
    Toast toast;
    /**
     * Static so ScanResultListener can read it as QRCode.secretKey; set in onCreate, which runs
     * before onResume starts scanning.
     */
    static SecretKey secretKey;
    /**
     * Both dialogs are built once in onCreate; their view fields are static and set by each
     * constructor, so they refer to the views of the most recently built dialog of each type.
     */
    ScanResultDialog resultDialog;
    TransferDialog transferDialog;

    /**
     * Sweeps scanLine from the top of its parent to the bottom over 4000 ms and back again,
     * forever, so one down-and-up cycle takes 8 seconds. Each call builds a new animation that
     * replaces the one on the view. This is why the dialog close buttons, the scanner toggle and a
     * failed transfer can call it again to restart the sweep.
     */
    private void animateScanLine(){
        scanAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);

        scanAnimation.setDuration(4000);
        scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimation.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimation.setInterpolator(new LinearInterpolator());

        scanAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)scanLine.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                scanLine.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //starts scanline animation
        scanLine.startAnimation(scanAnimation);
    }

    /**
     * Wraps the string's bytes, in the platform default charset, as an AES key and also stores it
     * in the static field. AES accepts only 16, 24 or 32 byte keys, so any other length makes
     * cipher.init in encrypt or decrypt throw InvalidKeyException.
     */
    private static SecretKey buildSecretKey(String keyPassword) throws  NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKey key = new SecretKeySpec(keyPassword.getBytes(), "AES");

        secretKey=key;
        return key;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_code);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);

        FontUtil.setDefaultFont(QRCode.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        transferDialog=new TransferDialog(QRCode.this,R.style.ThemeDialogCustom);
        resultDialog=new ScanResultDialog(QRCode.this,R.style.ThemeDialogCustom);
        progressDialog=new LoadingDialog(QRCode.this,android.R.style.Theme_Translucent_NoTitleBar);

        backButton=(RelativeLayout)findViewById(R.id.back);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        backButton2=(RelativeLayout)findViewById(R.id.back2);
        qrCodeLayout=(RelativeLayout)findViewById(R.id.qrcode);
        scannerLayout=(RelativeLayout)findViewById(R.id.qrscan);
        showCodeText=(TextView)findViewById(R.id.showcode);
        showScannerText=(TextView)findViewById(R.id.showscanner);
        outletNameText=(TextView)findViewById(R.id.oname);
        mobileText=(TextView)findViewById(R.id.ophone);
        qrCodeImage=(ImageView)findViewById(R.id.code);
        scanLine=findViewById(R.id.line);

        // Each value is null when its key is absent; JSONObject.put with a null value removes that
        // key, so the encoded payload then lacks it.
        preferences=getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        userId=preferences.getString("userId",null);
        outletName=preferences.getString("outletName",null);
        mobileNumber=preferences.getString("mob",null);
        authKey=preferences.getString("authoKey",null);
        tokenNumber=preferences.getString("tokenNumber",null);

        // Built once and captured by the show-code listener, so the QR reflects the preference
        // values read at creation.
        final JSONObject payload=new JSONObject();
        try {
            payload.put("id",userId);
            payload.put("name",outletName);
            payload.put("mobile",mobileNumber);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        outletNameText.setText(outletName);
        mobileText.setText(mobileNumber);

        // Must run before any tap on showCodeText or any scan, since both encrypt and decrypt use
        // secretKey.
        try {
            secretKey = buildSecretKey("AES_KEY_16_BYTES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        //Clickevents
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });
        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });
        showCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If encryption throws, encryptedCode keeps its previous value, which is null
                    // on the first tap.
                    encryptedCode=encrypt(payload,secretKey);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (InvalidParameterSpecException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                scannerLayout.setVisibility(View.GONE);
                try {
                    // Encodes the Base64 text into a 600 by 600 QR image; a null bitmap for
                    // rejected input leaves the image view empty.
                    qrBitmap = generateQrBitmap(encryptedCode, 600, 600);
                    qrCodeImage.setImageBitmap(qrBitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                qrCodeLayout.setVisibility(View.VISIBLE);
            }
        });
        showScannerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrCodeLayout.setVisibility(View.GONE);
                scannerLayout.setVisibility(View.VISIBLE);
                // Restarts the sweep, which is cancelled once a scanned payee opens the transfer
                // dialog.
                animateScanLine();
            }
        });

        // Only the surfaces are looked up here; the camera itself is started in onResume via
        // startCameraScanning.
        initSurfaceViews();
        animateScanLine();

        transferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
                animateScanLine();
            }
        });
        // The handling sits in onDebouncedClick of a DebouncedClickListener constructed with 1500.
        // An empty amount only shows a toast. When NetworkUtils reports no network nothing happens
        // and the dialog stays open. Otherwise the dialog closes and the loading dialog stays up
        // until a submitTransfer callback cancels it.
        transferDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if(transferDialog.amountInput.getText().length()==0){
                    Toast.makeText(QRCode.this, "Enter some amount", Toast.LENGTH_SHORT).show();
                }
                else{
                    if(NetworkUtils.isNetworkAvailable(QRCode.this)){
                        transferDialog.dismiss();
                        progressDialog.show();
                        submitTransfer();
                    }
                }
            }
        });

        resultDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
                animateScanLine();
            }
        });
        resultDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the scanned text to the clipboard under the label "label" and closes the
                // dialog; empty text leaves the dialog open.
                if(!resultDialog.resultText.getText().toString().isEmpty()){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", resultDialog.resultText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    resultDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Only looks up the two preview surfaces; their callbacks are attached in startCameraScanning.
     */
    private void initSurfaceViews() {
        surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
        scanSurfaceView = (SurfaceView)findViewById(R.id.sv);
    }
    /**
     * Called from every onResume, so a new detector and camera source replace the ones released in
     * onPause. Each preview surface gets a callback that starts the camera on its own holder once
     * the surface exists and camera permission is granted, and otherwise requests it with request
     * code 201. Destroying either surface stops the camera. Detected barcodes go to a new
     * ScanResultListener.
     */
    private void startCameraScanning() {
        barcodeDetector =
                new BarcodeDetector.Builder(QRCode.this)
                        .setBarcodeFormats(0)
                        .build();

        cameraSource = new CameraSource.Builder(QRCode.this, barcodeDetector)
                .setRequestedPreviewSize(1920,1080)
                .setAutoFocusEnabled(true)
                .build();

        scanSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                //start scanning
                if (androidx.core.content.ContextCompat.checkSelfPermission(QRCode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        cameraSource.start(scanSurfaceView.getHolder());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //request user permission
                    ActivityCompat.requestPermissions(QRCode.this, new String[]{Manifest.permission.CAMERA}, 201);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                cameraSource.stop();
            }
        });

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    //start scanning
                    if (androidx.core.content.ContextCompat.checkSelfPermission(QRCode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        //request user permission
                        ActivityCompat.requestPermissions(QRCode.this, new String[]{Manifest.permission.CAMERA}, 201);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new ScanResultListener(QRCode.this));
    }

    /**
     * Whole-string match of padded Base64: groups of four alphabet characters, with the last group
     * allowed to end in one or two '='. For example "QUJD" and "QUI=" match. "abc" (three
     * characters, no padding) does not, and neither does the empty string, because one final group
     * is required. A plain four-letter word such as "test" also matches, so ScanResultListener
     * sends it to decryption rather than to the text dialog.
     */
    final boolean isBase64(String str) {
        final String pattern ="([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)";
        return Pattern.compile(pattern).matcher(str).matches();
    }

    /**
     * True when the string parses both as a java.net.URL and as a URI. Text without a scheme, such
     * as "hello", makes the URL constructor throw, giving false.
     */
    public static boolean isUrl(String url) {
        try {
            new URL(url).toURI();
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

   /**
    * Fills the transfer dialog from a decrypted payload and stores the scanned id in payeeId for
    * submitTransfer. The loop runs payload.length() + 1 times, four for a three-key payload,
    * repeating the same reads and text updates, so the dialog ends as after one pass. A missing
    * key throws JSONException and skips the remaining updates, but the amount is still cleared and
    * the dialog shown.
    */
   final void showPayeeDetails(JSONObject payload){
       String name,mobile;
       try {
           for(int i=0; i<=payload.length(); i++) {
                name = payload.getString("name");
                mobile = payload.getString("mobile");
                payeeId = payload.getString("id");
               //create loop depending upon how many keys inside json

                transferDialog.amountRangeText.setText(name);
                transferDialog.mobileText.setText("+91 "+mobile);
            }
       } catch (org.json.JSONException e) {
           e.printStackTrace();
       }
       transferDialog.amountInput.setText("");
       transferDialog.show();
    }
    /**
     * Runs on the UI thread via ResultDisplayRunnable for scanned text that is neither Base64 nor
     * a URL.
     */
    final void showScanResult(String scanResult){
        resultDialog.resultText.setText(scanResult);
        resultDialog.show();
    }

    /**
     * Returns null when MultiFormatWriter rejects the input with IllegalArgumentException;
     * WriterException goes to the caller. Each matrix cell becomes one pixel, black when set and
     * white otherwise. Pixels are stored row by row at index y * w + x, so cell (3, 2) in a
     * 600-wide matrix lands at 1203.
     */
    private Bitmap generateQrBitmap(String qrCodeContent,int width, int height) throws WriterException {
        BitMatrix byteMatrix;
        try {
            byteMatrix = new MultiFormatWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, width, height, null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        final int w = byteMatrix.getWidth();
        final int h = byteMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            final int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = byteMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, width, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Enqueues the request and returns at once; Retrofit's Android callbacks run on the main
     * thread, which lets them touch views. The request combines userId, the payeeId from the last
     * scanned payload, the typed amount as text, the label "QR Code", transactionType and
     * tokenNumber, with authKey in the Authentication header.
     */
    private void submitTransfer() {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiService=RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getfundtransfer_dto.MOBILEAPPLICATION applicationData=new getfundtransfer_dto.MOBILEAPPLICATION(userId,payeeId,transferDialog.amountInput.getText().toString(),"QR Code",transactionType,tokenNumber);
        Call<getfundtransferres_dto> call= apiService.fundTransfer(headers,new getfundtransfer_dto(applicationData));
        call.enqueue(new Callback<getfundtransferres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferres_dto> call, Response<getfundtransferres_dto> response) {
                getfundtransferres_dto fundtransfer=response.body();
                // A null body, as for a non-2xx response, only hides the loading dialog.
                if(fundtransfer==null){
                    progressDialog.cancel();
                    return;
                }
                // Only the exact response strings "Success" and "Fail" are handled.
                if(fundtransfer.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The new balance is written synchronously with commit before Dashboard is
                    // opened.
                    preferences.edit().putString("currentBalance",fundtransfer.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String msg=fundtransfer.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                    transferDialog.dismiss();
                    Intent intent = new Intent(QRCode.this, com.app.mobipaisa.Activity.Dashboard.class);
                    startActivity(intent);
                }
                else if(fundtransfer.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String msg=fundtransfer.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(rootLayout,msg, QRCode.this);
                    animateScanLine();
                }
            }

            @Override
            public void onFailure(Call<getfundtransferres_dto> call, Throwable t) {
                // Network or conversion failures only hide the loading dialog; the transfer dialog
                // was already dismissed when the request started.
                progressDialog.cancel();
            }
        });

    }

    /**
     * Reverses encrypt: Base64-decodes without line wrapping, decrypts with AES in ECB mode,
     * strips PKCS5 padding, then reads the result as UTF-8. A wrong key or altered data usually
     * surfaces as BadPaddingException. Decoded data whose length is not a multiple of 16 surfaces
     * as IllegalBlockSizeException. ScanResultListener turns each of these into a toast.
     */
    public String decrypt(String text, SecretKey key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidParameterSpecException {
        final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        final byte[] decryptedData = Base64.decode(text,Base64.NO_WRAP);
        final String dec = new String(cipher.doFinal(decryptedData), StandardCharsets.UTF_8);
        return dec;
    }

    /**
     * Serialises the JSON, encrypts its UTF-8 bytes with AES/ECB/PKCS5Padding and Base64-encodes
     * them without line breaks, so the QR holds one line. Padding rounds up to the next multiple
     * of 16: a 40-byte JSON string becomes 48 encrypted bytes and 64 Base64 characters.
     */
    public String encrypt(JSONObject payload, SecretKey key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, UnsupportedEncodingException, InvalidParameterSpecException {
        final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        final byte[] encrypted = cipher.doFinal(payload.toString().getBytes(StandardCharsets.UTF_8));
        String encryptedData = Base64.encodeToString(encrypted,Base64.NO_WRAP);
        return encryptedData;
    }

    /**
     * Cancels the toast from the previous call before showing a new one, so repeated calls replace
     * the toast rather than queue it.
     */
    public void removeItem(View view) {
        // check if toast is already shown.
        if(toast != null)
            toast.cancel();
        toast = Toast.makeText(this, "Text",Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera built in onResume; the next onResume builds a fresh one, so the
        // released instance is not reused.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraScanning();
    }

    /**
     * Holds the amount entry shown after a payee code is decrypted. Its view fields are static and
     * reassigned by each constructor, so they point at the latest instance's views.
     */
    public static class TransferDialog extends Dialog{
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText amountInput;
        public static TextView amountRangeText,mobileText;

        public TransferDialog(Context context, int stylish) {
            super(context,stylish);
            setContentView(R.layout.dialog_transferscan);
            FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);
            transferButton=(Button)findViewById(R.id.transferBtn);
            amountInput=(TextInputEditText)findViewById(R.id.amt);
            amountRangeText=(TextView)findViewById(R.id.amountRangeTv);
            mobileText=(TextView)findViewById(R.id.mobile);
        }
    }
    /**
     * Shows plain scanned text with a button that copies it; it uses the same static-field
     * arrangement as TransferDialog.
     */
    public static class ScanResultDialog extends Dialog{
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextView resultText;

        public ScanResultDialog(Context context, int stylish) {
            super(context,stylish);
            setContentView(R.layout.dialog_qr);
            FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);
            transferButton=(Button)findViewById(R.id.transferBtn);
            resultText=(TextView)findViewById(R.id.text);
        }
    }
}
