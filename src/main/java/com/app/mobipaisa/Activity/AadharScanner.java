/*
 * Runs a camera preview that reads a barcode, parses its text as XML and copies the holder's name,
 * address and mobile number into the form fields of one of two DTH fragments. onCreate saves the
 * system brightness, forces the window to full brightness, binds the views and starts a sweeping
 * scan line. onResume builds a new detector and camera source and starts them on whichever surface
 * is ready, and onPause releases the camera. The first decoded barcode is handed to
 * parseAadhaarXml on the UI thread. That method picks the target fragment from the launching
 * intent's from_ extra, restores the saved brightness and closes the activity. If the XML cannot
 * be parsed, the camera is rebuilt so that scanning resumes.
 */
package com.app.mobipaisa.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.mobipaisa.R;

import java.io.IOException;
import java.io.StringReader;

import utils.FontUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.fragments.DthConnectionFragment;
import app.fragments.DthServiceFragment;

public class AadharScanner extends AppCompatActivity {
    RelativeLayout containerLayout, backLayout;
    private com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector;
    private com.google.android.gms.vision.CameraSource cameraSource;
    View scanLine;
    SurfaceView surfaceView;
    SurfaceView secondSurfaceView;
    Animation animationUp;
    /**
     * Holds the system brightness read in onCreate, which is written back to the window on every
     * exit path; it stays 3 only if that setting cannot be read.
     */
    int originalBrightness=3;
    /**
     * Filled from the barcode's attributes by parseAadhaarXml; address is the comma-joined form of
     * the address parts and the pin code.
     */
    String personName,house,street,vtc,district,state,pinCode,mobile,address;
    @Override
    public void onBackPressed() {
        // Brightness is restored after super.onBackPressed, which has already started finishing
        // the activity.
        super.onBackPressed();
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = originalBrightness;
        getWindow().setAttributes(layout);
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    private void setupCamera() {
            // A fresh detector and camera source are built on every call, because onPause and the
            // parse-failure path release the previous ones.
            barcodeDetector = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(this).setBarcodeFormats(0).build();

            // Requests a 1920x1080 preview size with autofocus enabled for the frames fed to the
            // detector.
            cameraSource = new com.google.android.gms.vision.CameraSource.Builder(this, barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true)
                    .build();


            // Each surface starts the shared cameraSource when it is created; if the camera
            // permission is missing, it requests it with request code 201 instead.
            secondSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if ( ContextCompat.checkSelfPermission( AadharScanner.this, android.Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            cameraSource.start(secondSurfaceView.getHolder());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                         ActivityCompat.requestPermissions(AadharScanner.this, new String[]{android.Manifest.permission.CAMERA }, 201);

                    }

                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Stopping when the surface is lost keeps the camera from drawing into a
                    // destroyed surface.
                    cameraSource.stop();


                }
            });
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    try {
                        if ( ContextCompat.checkSelfPermission( AadharScanner.this, android.Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED) {
                            cameraSource.start(surfaceView.getHolder());
                        }else{
                            ActivityCompat.requestPermissions(AadharScanner.this, new String[]{android.Manifest.permission.CAMERA }, 201);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    cameraSource.stop();


                }
            });
            // The processor receives results on the detector's worker thread, which is why all
            // view work below is posted.
            barcodeDetector.setProcessor(new com.google.android.gms.vision.Detector.Processor<com.google.android.gms.vision.barcode.Barcode>() {

                @Override
                public void receiveDetections(com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode> detections) {
                    final SparseArray<com.google.android.gms.vision.barcode.Barcode> barcodes = detections.getDetectedItems();
                    // Frames with no barcode are ignored; when there are several, only the first
                    // one in the array is used.
                    if (barcodes.size() != 0) {
                        String targetUrl = barcodes.valueAt(0).rawValue;
                        // Posting moves the parse and the fragment field updates onto the main
                        // thread.
                        containerLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (targetUrl!=null){
                                    containerLayout.removeCallbacks(null);

                                    // The detector is released before parsing, so no more frames
                                    // are decoded while this barcode is handled.
                                    barcodeDetector.release();
                                    parseAadhaarXml(targetUrl);


                                }

                            }
                        });
                    }
                }

                @Override
                public void release() {

                }
            });

    }

    // Starts the camera on a surface that already exists, as its surfaceCreated callback will not run again
    private void startCameraIfSurfaceReady() {
        // surfaceView is tried before secondSurfaceView, and the loop returns after the first
        // valid surface whether or not start succeeds, so this starts the camera at most once;
        // without the permission, no surface qualifies.
        for (SurfaceView target : new SurfaceView[]{surfaceView, secondSurfaceView}) {
            android.view.Surface surface = target.getHolder().getSurface();
            if (surface != null && surface.isValid()
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameraSource.start(target.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private void startScanLineAnimation() {
        // Moves the line vertically from the parent's top (0) to its full height (1.0), with no
        // horizontal movement.
        animationUp = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f
        );





        // With REVERSE and INFINITE, each 4000 ms pass alternates between moving down and moving
        // up, so one full down-and-back cycle takes 8 seconds at a constant speed.
        animationUp.setDuration(4000);
        animationUp.setRepeatCount(Animation.INFINITE);
        animationUp.setRepeatMode(Animation.REVERSE);
        animationUp.setInterpolator(new LinearInterpolator());
        animationUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Because the repeat count is infinite, this runs only if the animation is
                // stopped, and it then centres the line in its parent.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) scanLine.getLayoutParams();
                p.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                scanLine.setLayoutParams(p);
            }
        });
        scanLine.startAnimation(animationUp);
    }

    @Override
    protected void onResume() {
        super.onResume();

            // Runs on every resume, including the first one after onCreate, because onPause
            // released the previous camera source.
            setupCamera();
            // Must follow setupCamera, which builds the cameraSource this method starts.
            startCameraIfSurfaceReady();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releasing, rather than stopping, frees the camera entirely; onResume builds a
        // replacement.
        cameraSource.release();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aadhar_scanner);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        FontUtil.setFont(AadharScanner.this,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        try {
            // Reads the system-wide brightness setting; if that fails, originalBrightness keeps
            // its initial value.
            originalBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // 1F sets only this window to full brightness; the system setting itself is not changed.
        layout.screenBrightness = 1F;
        getWindow().setAttributes(layout);

     backLayout=(RelativeLayout)findViewById(R.id.back);
     containerLayout=(RelativeLayout)findViewById(R.id.rl);
     scanLine=(View)findViewById(R.id.line);

     // Restores the saved brightness and finishes with the same exit animation as onBackPressed.
     backLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              WindowManager.LayoutParams layout = getWindow().getAttributes();
              layout.screenBrightness = originalBrightness;
              getWindow().setAttributes(layout);
             finish();
             overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
          }
      });

        // The surface views must be bound before onResume calls setupCamera, which attaches
        // callbacks to them.
        bindSurfaceViews();
        startScanLineAnimation();
    }


    private void bindSurfaceViews() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        secondSurfaceView = (SurfaceView) findViewById (R.id.sv);
    }

    // joins the non-null address parts with commas
    private String joinAddress(String house, String street, String vtc, String district, String state, String pinCode) {
        // Every present part is followed by a comma except the pin code. So parts 12, null, Ward
        // 4, null, KA, 560001 give "12,Ward 4,KA,560001", a missing pin code leaves a trailing
        // comma, and all-null parts give the empty string, never null.
        String address = "";
        if(house!=null){
            address = house + ",";
        }
        if(street!=null){
            address = address + street + ",";
        }
        if(vtc!=null){
            address = address + vtc + ",";
        }
        if(district!=null){
            address = address + district + ",";
        }
        if(state!=null){
            address = address + state + ",";
        }
        if(pinCode!=null){
            address = address + pinCode;
        }
        return address;
    }

    /**
     * Walks the XML with a pull parser and acts only on a start tag named PrintLetterBarcodeData;
     * other elements and text events are skipped.
     */
    protected void parseAadhaarXml(String xml) {
        try
        {

            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp;
            StringReader target = new StringReader(xml);
            xpp = parserFactory.newPullParser();
            // With namespace processing off, getAttributeValue(null, name) matches attributes by
            // their plain names.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(target);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("PrintLetterBarcodeData".equals(xpp.getName())) {

                            personName = xpp.getAttributeValue(null, "name");
                            house = xpp.getAttributeValue(null, "house");
                            street = xpp.getAttributeValue(null, "street");
                            vtc = xpp.getAttributeValue(null, "vtc");
                            district = xpp.getAttributeValue(null, "dist");
                            state = xpp.getAttributeValue(null, "state");
                            pinCode = xpp.getAttributeValue(null, "pc");
                              mobile = xpp.getAttributeValue(null, "mobile");
                            // address is never null, because joinAddress returns at least an empty
                            // string, so the address field is always overwritten.
                            address = joinAddress(house, street, vtc, district, state, pinCode);

                            // The launching intent must carry a from_ extra, since contentEquals
                            // on a missing extra throws; a value other than connection or service
                            // updates no fields but still closes the activity.
                            if (getIntent().getStringExtra("from_").contentEquals("connection")){
                                if (personName != null){
                                    // These static fragment fields must already hold live views
                                    // when this runs on the main thread.
                                    DthConnectionFragment.nameField.setText(personName);
                                }
                                if (address != null){
                                    DthConnectionFragment.addressField.setText(address);
                                }
                                if (mobile != null){
                                    DthConnectionFragment.mobileField.setText(mobile);
                                }
                            }else if (getIntent().getStringExtra("from_").contentEquals("service")){
                                if (personName != null){
                                    DthServiceFragment.nameField.setText(personName);
                                }
                                if (address != null){
                                    DthServiceFragment.addressField.setText(address);
                                }
                                if (mobile != null){
                                    DthServiceFragment.mobileField.setText(mobile);
                                }
                            }
                            WindowManager.LayoutParams layout = getWindow().getAttributes();
                            layout.screenBrightness = originalBrightness;
                            getWindow().setAttributes(layout);
                            // finish only schedules the close, so the loop keeps reading to the
                            // end of the document, and a second matching tag would repeat these
                            // updates.
                            finish();
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }  catch (XmlPullParserException e) {
            e.printStackTrace();
            // On malformed XML the user is told, and the camera is rebuilt because the detector
            // was released before parsing; release, then setupCamera, then start is the required
            // order, since start needs the new source.
            Toast.makeText(this, "Invalid barcode, please try again", Toast.LENGTH_SHORT).show();
            cameraSource.release();
            setupCamera();
            startCameraIfSurfaceReady();
        }
        catch (IOException e) {
            // A read error is only logged; the detector is already released, so no further
            // barcodes are read until the activity resumes.
            e.printStackTrace();
        }

    }
}
