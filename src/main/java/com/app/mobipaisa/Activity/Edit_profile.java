/*
 * Hosts the edit-profile tab fragment and carries two flows: uploading a cropped KYC document
 * image, and collecting the device location into static latitude and longitude strings. The image
 * flow starts from request code 0, which uses the URI in the static imageUri, or code 1, which
 * uses gallery data. Either one hands the image to the cropper. The cropped file is downsampled,
 * JPEG-encoded to Base64 and sent by uploadKyc for KycDocumentAdapter.selectedRecordId. The
 * location flow runs from onResume through fetchLocation and the permission and settings checks to
 * a last-known fix or network updates, and onPause removes the update listener.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.mobipaisa.Dto.Request.getuploadkyc_dto;
import com.app.mobipaisa.Dto.Response.getuploadkycres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import app.adapter.KycDocumentAdapter;

import app.api.ApiService;

import app.fragments.EditProfileTabFragment;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_profile extends AppCompatActivity {
    /**
     * Must be set before a result with request code 0 arrives. When it is null, that result is
     * ignored.
     */
    public static String imageUri;
    public String imagePath;
    public String imageExtension="";
    public static ConstraintLayout rootLayout;
    LoadingDialog progressDialog;
    public Bitmap selectedBitmap;
    String encodedImage="";
    Uri selectedUri;
    SharedPreferences preferences;
    String userId,authKey,tokenNumber;
    /**
     * These are static so other classes can read them. uploadStatus becomes "upload" after a
     * successful upload, and the coordinates stay null until a fix arrives.
     */
    public static String uploadStatus="",longitude,latitude;
    private FusedLocationProviderClient locationClient;
    private LocationListener locationListener;
    /**
     * fetchLocation runs on every onResume, and this flag keeps it from prompting for permission
     * again each time on the same instance.
     */
    private boolean locationPermissionRequested;

    private void requestLocationPermission() {
        // The explanation dialog appears only when the rationale applies to both permissions. Both
        // branches use code 99, whose result case calls fetchLocation again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> requestLocationPermissions(dialogInterface,i))
                    .create()
                    .show();

        }else {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},99);
        }
    }

    /**
     * This is the dialog's OK action. It asks for both fine and coarse location under code 99.
     */
    private void requestLocationPermissions(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                99
        );
    }

    /**
     * With a last-known fix, the coordinates are stored directly. Without one, network-provider
     * updates are requested every 1000 ms with no distance threshold. The listener keeps updating
     * latitude and longitude until the screen pauses.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude= String.valueOf(location.getLongitude());

        } else {
            // With no last-known fix, this falls back to the platform location manager.
            LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            // This request uses code 101. Its case in onRequestPermissionsResult takes no further
            // action.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If permission is not granted, request it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // Any earlier listener is removed first, so at most one set of network updates stays
            // registered.
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        longitude= String.valueOf(location.getLongitude());
                        latitude= String.valueOf(location.getLatitude());
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);

        }
    }
    /**
     * A failed last-location lookup leaves latitude and longitude at their previous values.
     */
    private static void onLocationFailure(Exception exception) {

    }

    /**
     * getLastLocation is called twice, once per listener, and each call gives its own task. The
     * success path passes a null result on to onLocationReceived, which then starts network
     * updates. Both listeners are bound to this activity.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        locationClient.getLastLocation().addOnSuccessListener(this, location -> onLocationReceived(location));
        locationClient.getLastLocation().addOnFailureListener(this, e -> onLocationFailure(e));

    }
    /**
     * A resolvable failure opens the system dialog for turning location on, and its outcome
     * returns to onActivityResult as request code 51. Other failures are ignored.
     */
    private void onLocationSettingsFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException)e;
            try {
                resolvable.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        rootLayout=findViewById(R.id.rl);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
        // The location client is created here, but location is first requested from onResume.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        FontUtil.applyFont(this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        replaceFragment(new EditProfileTabFragment());
    }
    @SuppressLint("MissingPermission")
    void fetchLocation(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // If permission is not granted, request it.
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                requestLocationPermission();
            }
        }else{
            // This request is only passed to the settings check. Its interval, update count and
            // priority describe what the device settings must support, and no updates are ever
            // requested with it.
            LocationRequest locationRequest = LocationRequest.create();
            {
                locationRequest.setInterval(10000);
                locationRequest.setNumUpdates(3);
                locationRequest.setFastestInterval(5000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            }
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> locationSettingsRequestTask = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            locationSettingsRequestTask.addOnSuccessListener(settingsResponse -> onLocationSettingsSuccess(settingsResponse));
            locationSettingsRequestTask.addOnFailureListener(this, e->onLocationSettingsFailure(e));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 99 comes from requestLocationPermission and requestLocationPermissions, and code
        // 101 from onLocationReceived.
        switch (requestCode) {
            case 99:
                // grantResults[0] is fine location in every request made here. Retrying also
                // requires both permissions to be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // If permissions are granted from the dialog, fetch the location again.
                        fetchLocation();
                    }
                }
                break;
            case 101:
                // Either outcome of code 101 ends without fetching.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }



    /**
     * Encodes at JPEG quality 70. NO_WRAP yields a single Base64 line with no newline characters
     * for the request body.
     */
    public String encodeBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] byteArray = baos.toByteArray();
        String EncodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return EncodedImage;
    }
    /**
     * Replacing the fragment in frmlayout with a new instance is also how the tabs refresh after
     * an upload. The commit is applied asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frmlayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Code 0 reads the URI stored in imageUri rather than the returned intent, which is
            // not consulted here.
            case 0:
                if(resultCode==RESULT_OK && imageUri != null) {
                    Uri imageuri = Uri.parse(imageUri);
                    CropImage.activity(imageuri).start(this);
                }
                break;
            // Code 1 takes the picked image's URI from the result intent and sends it to the
            // cropper.
            case 1:
                if(resultCode==RESULT_OK) {
                    if (data!=null) {
                        selectedUri = data.getData();
                        CropImage.activity(selectedUri).start(this);
                    }
                }
                break;
            // This is the answer to the location-settings dialog from onLocationSettingsFailure.
            // Declining it closes the screen.
            case 51:
                switch (resultCode) {
                    case Activity.RESULT_OK :
                        break;
                    default:
                        Toast.makeText(this,"Unable to proceed without location enabled ...",Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
            // The crop result flows on into decoding, encoding and upload.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();

                        imagePath = new File(resultUri.getPath()).toString();
                        imageExtension="jpg";


                            // The first pass decodes only the dimensions, without allocating
                            // pixels.
                            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
                            bitmapFactoryOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, bitmapFactoryOptions);
                            int itemWidth = 500;
                            int itemHeight = 500;
                            // inSampleSize doubles while both half-dimensions still reach 500
                            // after dividing. For a 3000x2000 image the halves are 1500x1000: at 1
                            // both pass, at 2 they give 750 and 500 and pass, and at 4 they give
                            // 375, which stops the loop. Sampling at 4 decodes about 750x500.
                            // Images no larger than 500 on either side keep 1.
                            int inSampleSize = 1;
                            if (bitmapFactoryOptions.outHeight > itemHeight || bitmapFactoryOptions.outWidth > itemWidth) {
                                final int halfHeight = bitmapFactoryOptions.outHeight / 2;
                                final int halfWidth = bitmapFactoryOptions.outWidth / 2;

                                while ((halfHeight / inSampleSize) >= itemHeight
                                        && (halfWidth / inSampleSize) >= itemWidth) {
                                    inSampleSize *= 2;
                                }
                            }
                        bitmapFactoryOptions.inSampleSize = inSampleSize;

                        bitmapFactoryOptions.inJustDecodeBounds = false;
                            // The second pass decodes the pixels at the reduced size.
                            selectedBitmap = BitmapFactory.decodeFile(imagePath, bitmapFactoryOptions);

                        encodedImage = encodeBitmap(selectedBitmap);
                        // The loader is dismissed in uploadKyc on each handled path.
                        progressDialog.show();
                        uploadKyc(encodedImage);
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = result.getError();
                    }
                }
        }
    }

    /**
     * Uploads the document for KycDocumentAdapter.selectedRecordId. On success it saves the
     * balance, sets uploadStatus to "upload" and rebuilds the tab fragment to refresh it. A null
     * response body only dismisses the loader.
     */
    private void uploadKyc(String encodedImage) {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            HashMap<String, String> headers1 = new HashMap<>();
            headers1.put("Authentication",authKey);
            ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
            // selectedRecordId must already have been set by the document choice in the adapter,
            // because it is read here at upload time.
            getuploadkyc_dto.MOBILEAPPLICATION mobileapplication = new getuploadkyc_dto.MOBILEAPPLICATION(userId, KycDocumentAdapter.selectedRecordId, encodedImage, tokenNumber);
            Call<getuploadkycres_dto> call =apiService.uploadKycDocument(headers1, new getuploadkyc_dto(mobileapplication));
            call.enqueue(new Callback<getuploadkycres_dto>() {
                @Override
                public void onResponse(Call<getuploadkycres_dto> call, Response<getuploadkycres_dto> response) {
                    getuploadkycres_dto kycresDto = response.body();
                    if (kycresDto == null) {
                        progressDialog.cancel();
                        return;
                    }
                    // A response other than "Success" or "Fail" leaves the loader showing.
                    if (kycresDto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                        preferences.edit().putString("currentBalance", kycresDto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                        uploadStatus="upload";
                        progressDialog.cancel();
                        replaceFragment(new EditProfileTabFragment());
                    }else if (kycresDto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                        progressDialog.cancel();
                        String msg = kycresDto.getMOBILEAPPLICATION().getMessage();
                        // Any exception thrown while showing the snackbar is swallowed.
                        try {
                            SnackbarUtil.showSnackbar(rootLayout, msg, Edit_profile.this);
                        }catch (Exception e){}
                    }
                }
                @Override
                public void onFailure(Call<getuploadkycres_dto> call, Throwable t) {
                    progressDialog.cancel();
                }
            });
        }else {
            // Offline: the loader shown before this call is dismissed.
            progressDialog.cancel();
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Edit_profile.this);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the network updates and drops the listener, so the next fallback in
        // onLocationReceived registers a fresh one.
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so location collection starts on first display and
        // repeats on every return to the screen.
        fetchLocation();
    }
}
