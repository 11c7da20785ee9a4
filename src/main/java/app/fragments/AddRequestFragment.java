/*
 * Collects a fund request on one screen. The user picks a payment mode and a bank from lists held
 * in static fields of PaymentRequestFragment, then an account filtered by that bank, and fills in
 * amount, reference and remarks. A receipt photo can be attached from the camera or the gallery;
 * either image is downscaled, turned upright from its EXIF orientation, JPEG-compressed,
 * Base64-encoded into base64Image and shown as a preview. Submit checks the three text fields and
 * connectivity, then posts everything with the stored auth header through Retrofit; on success it
 * saves the returned balance and leaves the screen. cameraImageUriString links dispatchTakePicture
 * to onActivityResult across a possible recreation.
 */
package app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getaddreq_dto;
import com.app.mobipaisa.Dto.Response.getaddreqres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRequestFragment extends Fragment {
    RelativeLayout backLayout, uploadLayout;
    View rootView;
    Spinner bankSpinner, accountSpinner, modeSpinner;
    ArrayAdapter bankAdapter, accountAdapter, modeAdapter;
    /**
     * Each selected id stays null until its spinner fires onItemSelected, and submitRequest sends
     * whatever value these hold at that moment.
     */
    String selectedBank, selectedMode, selectedAccount;
    /**
     * Created on the first bank selection and then cleared and refilled in place on each later
     * one.
     */
    List<SpinnerItem> accountList;
    TextInputEditText referenceInput, amountInput, remarksInput;
    Button submitButton;
    SharedPreferences preferences;
    /**
     * Read from the "Mypreference" file in onCreateView; each is null when its key was never
     * stored.
     */
    String userId, tokenNumber;
    LoadingDialog progressDialog;
    /**
     * All three are requested together under request code 1 when the upload button finds any of
     * them not granted.
     */
    private static final String[] REQUIRED_PERMISSIONS =
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    String authToken;
    /**
     * imagePath is set by both image branches of onActivityResult, while imageName is only set for
     * gallery picks.
     */
    public String imagePath,imageName;
    public String fileExtension="";
    public Uri photoUri;
    /**
     * Starts empty, so a request submitted without a receipt sends an empty image string.
     */
    String base64Image="";
    ImageView previewImage;
    UploadDialog uploadDialog;
    public Bitmap selectedBitmap;
    Uri pickedUri;
    /**
     * Holds "file:" plus the absolute path of the latest capture file, so Uri.parse(...).getPath()
     * later yields the plain path.
     */
    private String cameraImageUriString;

    /**
     * Runs once the view tree exists, so the custom font can be applied to every view under
     * getView().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    /**
     * Dialog offering camera or gallery as the receipt source. Its views go into static fields, so
     * each construction overwrites them and onCreateView wires listeners onto the dialog it has
     * just built.
     */
    public static class UploadDialog extends Dialog {
        public static RelativeLayout backButton, cameraButton, galleryButton;
        public static TextView headingView;

        public UploadDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_document);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            galleryButton = (RelativeLayout) findViewById(R.id.gallrl);
            cameraButton = (RelativeLayout) findViewById(R.id.camrl);
            headingView = (TextView) findViewById(R.id.heading);
            headingView.setText("Upload Receipt");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_request, container, false);
        // Restores the capture path saved in onSaveInstanceState so a camera result arriving after
        // recreation can still find its file.
        if (savedInstanceState != null)
            cameraImageUriString = savedInstanceState.getString("cameraImageUriString");
        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
         // Must be built before the listener calls further down, which reach the dialog buttons
         // through UploadDialog's static fields.
         uploadDialog = new UploadDialog(getActivity(), R.style.ThemeDialogCustom);
        backLayout = rootView.findViewById(R.id.back);
        bankSpinner = rootView.findViewById(R.id.bank);
        accountSpinner = rootView.findViewById(R.id.acc);
        modeSpinner = rootView.findViewById(R.id.mode);
        uploadLayout = rootView.findViewById(R.id.upload);
        previewImage = rootView.findViewById(R.id.preview);
        referenceInput = rootView.findViewById(R.id.ref);
        remarksInput = rootView.findViewById(R.id.rem);
        amountInput = rootView.findViewById(R.id.amount);
        submitButton = rootView.findViewById(R.id.add);
        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getActivity().getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        authToken = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // Adapters are only set when the shared lists are non-empty; with an empty list the
        // spinner has no adapter and its selected id stays null.
        if (PaymentRequestFragment.paymentModes.size() > 0) {
            modeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, PaymentRequestFragment.paymentModes);
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            modeSpinner.setAdapter(modeAdapter);
        }
        if (PaymentRequestFragment.banks.size() > 0) {
            bankAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, PaymentRequestFragment.banks);
            bankAdapter.setDropDownViewResource(R.layout.outer_spinner);
            bankSpinner.setAdapter(bankAdapter);
        }
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Assumes the bank adapter holds PaymentRequestFragment.BankItem entries. The bank id
                // picks which accounts are listed.
                PaymentRequestFragment.BankItem item = (PaymentRequestFragment.BankItem) parent.getItemAtPosition(position);
                selectedBank = item.bankId;
                if (accountList == null) {
                    accountList = new ArrayList<>();
                } else {
                    accountList.clear();
                }
                // accountBankIds, accountRecordIds and accountNumbers are parallel lists where
                // index i describes one account. For example, with accountBankIds ["7","3","7"]
                // and bank "7" picked, the accounts at indexes 0 and 2 are listed.
                for (int i = 0; i < PaymentRequestFragment.accountBankIds.size(); i++) {
                    if (PaymentRequestFragment.accountBankIds.get(i).contentEquals(item.bankId)) {
                        String accountId = PaymentRequestFragment.accountRecordIds.get(i);
                        String accountName = PaymentRequestFragment.accountNumbers.get(i);
                        accountList.add(new SpinnerItem(accountId, accountName));
                    }
                }
                // A new adapter is set on every bank change. If no account matches, the list is
                // empty, onNothingSelected does nothing, and selectedAccount keeps its earlier
                // value.
                accountAdapter = new ArrayAdapter<SpinnerItem>(getActivity(),R.layout.support_simple_spinner_dropdown_item, accountList);
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                accountAdapter.notifyDataSetChanged();
                accountSpinner.setAdapter(accountAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id sent to the server is the account record id; the account number is only
                // the display text.
                SpinnerItem item = (SpinnerItem) parent.getItemAtPosition(position);
                selectedAccount = item.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PaymentRequestFragment.PaymentModeItem item = (PaymentRequestFragment.PaymentModeItem) parent.getItemAtPosition(position);
                selectedMode = item.modeId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // Tapping the preview reopens the source chooser without re-checking permissions, so a new
        // receipt can replace the current one.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadDialog.show();
            }
        });
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPermission returns 0 (PERMISSION_GRANTED) when granted; all three must be
                // granted before the chooser opens.
                int perm1 =  getActivity().getPackageManager().checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getActivity().getPackageName());
                int perm2 =  getActivity().getPackageManager().checkPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getActivity().getPackageName());
                int perm3 =  getActivity().getPackageManager().checkPermission(
                        Manifest.permission.CAMERA,
                        getActivity().getPackageName());
                if (perm1 == 0 && perm2 == 0 && perm3==0) {
                    uploadDialog.show();
                } else {
                    // The chooser is not opened here; once the permissions are granted, a later
                    // tap on the upload area shows it.
                    requestPermissions();
                }

            }
        });
        UploadDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadDialog.dismiss();
            }
        });
        UploadDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker result returns through onActivityResult with request code 1.
                pickImageFromGallery();
                uploadDialog.dismiss();
            }
        });
        UploadDialog.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the capture file cannot be created, the error is only printed, no camera is
                // launched, and the dialog still closes.
                try {
                    dispatchTakePicture();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                uploadDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: amount, reference, then remarks, and only the first empty
                // field is reported. The spinners and the image are not checked.
                if (amountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Dashboard.rootLayout, "Enter some amount", requireActivity());
                } else if (referenceInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Dashboard.rootLayout, "Enter reference number", requireActivity());
                } else if (remarksInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Dashboard.rootLayout, "Enter remarks", requireActivity());
                } else {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The loading dialog is cancelled in onFailure, on a null body, and in the
                        // Success and Fail branches of onResponse.
                        progressDialog.show();
                        submitRequest();
                    } else {
                        SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", requireActivity());
                    }
                }
            }
        });
        return rootView;
    }

    private void submitRequest() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The token read from preferences is sent in a header named "Authentication"; when the key
        // was missing, the value is null.
        headers.put("Authentication", authToken);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Argument order is userId, mode, bank, account, amount, reference, remarks, image, token;
        // base64Image is whatever the last image result left, or empty.
        getaddreq_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new getaddreq_dto.MOBILEAPPLICATION(userId, selectedMode, selectedBank, selectedAccount,
                amountInput.getText().toString(), referenceInput.getText().toString(), remarksInput.getText().toString(), base64Image,tokenNumber);
        Call<getaddreqres_dto> call = apiService.addFundRequest(headers, new getaddreq_dto(MOBILEAPPLICATION));
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread.
        call.enqueue(new Callback<getaddreqres_dto>() {
            @Override
            public void onResponse(Call<getaddreqres_dto> call, Response<getaddreqres_dto> response) {
                // Retrofit gives a null body for non-2xx responses or an empty body; then only the
                // loading dialog is closed and no message is shown.
                getaddreqres_dto changePasswordResponse = response.body();
                if (changePasswordResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (changePasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously before the screen is left, so
                    // screens shown next can read it.
                    preferences.edit().putString("currentBalance", changePasswordResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = changePasswordResponse.getMOBILEAPPLICATION().getMessage();

                    // requireActivity throws if the fragment was detached before the response came
                    // back; the catch lets the dialog still be cancelled afterwards.
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, message, requireActivity());
                    } catch (Exception e) {
                    }
                    progressDialog.cancel();
                    // The same detachment check applies: with no host activity, there is no back
                    // navigation.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                } else if (changePasswordResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = changePasswordResponse.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, message, requireActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getaddreqres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * ArrayAdapter shows toString(), so the spinner displays the name while code reads id.
     */
    class SpinnerItem {
        String id, name;

        public SpinnerItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
        @Override
        public String toString() {
            return name;
        }
    }
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Camera captures are written into the public DCIM/Camera folder. createTempFile adds a
        // unique suffix after the timestamp prefix; the folder is created first when missing.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        storageDir.mkdirs();

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Also stored so that onActivityResult and onSaveInstanceState know which file the camera
        // app will write.
        cameraImageUriString = "file:" + image.getAbsolutePath();

        return image;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The screen may be recreated while the camera app is open; the capture path comes back
        // with it in onCreateView.
        outState.putString("cameraImageUriString", cameraImageUriString);
    }

    /**
     * Takes everything after the first dot that follows the last slash, lowercased. "/x/IMG.PNG"
     * gives "png" and "/x/a.tar.gz" gives "tar.gz". A name with no dot makes indexOf return -1, so
     * the whole path comes back lowercased.
     */
    public  static String getFileExtension(String filePath) {
        int dotIndex = filePath.indexOf('.', filePath.lastIndexOf('/'));
        return filePath.substring(dotIndex + 1).toLowerCase();
    }

    /**
     * Maps only the four plain EXIF rotations to degrees. Mirrored orientations, a missing tag or
     * an unreadable file all yield 0, so the image is left unrotated.
     */
    public static int getExifRotation(String imgPath){
        try{
            File file = new File(imgPath);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);

            switch(orientation){
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default :return 0;
            }

        }catch(IOException e){
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * FileProvider turns the file into a content URI the camera app can write to. The authority
     * string must match a provider declared in the app manifest, and request code 0 routes the
     * result to the camera branch.
     */
    public void dispatchTakePicture() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createImageFile();
        Uri photoURI = FileProvider.getUriForFile(getActivity(),
                "com.app.mobipaisa.provider",
                file);
        // The content URI is kept in a public field; the result handling reads
        // cameraImageUriString instead.
        photoUri = photoURI;
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, 0);
    }

    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 70, and NO_WRAP keeps the Base64 text on a single line with
        // no newline characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return encoded;
    }
    /**
     * Asks the host activity for the camera and both storage permissions in one request under code
     * 1.
     */
    public void requestPermissions() {
        // When permissions are not granted yet
            if ((ActivityCompat.shouldShowRequestPermissionRationale((Activity) getActivity(), Manifest.permission.CAMERA))
                    || (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
                    || (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions((Activity) getActivity(),
                        REQUIRED_PERMISSIONS, 1);

            } else {
                ActivityCompat.requestPermissions((Activity) getActivity(),
                        REQUIRED_PERMISSIONS, 1);
            }
        }

    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);

    }

    public void showPreview(Bitmap photoBitmap) {
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        previewImage.setImageBitmap(photoBitmap);
        previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery pick and 0 is the camera capture, matching the codes
        // passed to startActivityForResult.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                pickedUri= data.getData();
                // Resolves the picked content URI to a file path through the DATA column, because
                // BitmapFactory.decodeFile below needs a path. A picker whose address has no such
                // path gives no image.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                // Either early return keeps the previous image, preview and base64Image unchanged.
                if (cursor == null)
                    return;
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imagePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                cursor.close();
                if (imagePath == null)
                    return;
                // imageName is the part after the last slash; for "/a/b/r.jpg" it is "r.jpg".
                imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                fileExtension = getFileExtension(imagePath);
                // The first decode only reads the image size into bmOptions; the second decode
                // below loads pixels at the chosen sample size.
                int targetW = 500;
                int targetH = 500;
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bmOptions);
                int photoW = bmOptions.outWidth;
                int photoH = bmOptions.outHeight;
                // Determine how much to scale down the image
                int scaleFactor = 1;
                // Doubles the factor while both sides would still be at least 500 after another
                // halving. For a 4000x3000 photo: factor 1 gives 2000/1500, so 2; then 1000/750,
                // so 4; then 500/375 fails, so the image decodes at 1000x750. Images under 1000 on
                // either side keep factor 1.
                while (photoW / scaleFactor/2 >= targetW
                        && photoH / scaleFactor/2 >= targetH) {
                    scaleFactor *= 2;
                }

                // inSampleSize reduces each side by this factor, and the loop only produces powers
                // of two.
                bmOptions.inSampleSize = scaleFactor;
                bmOptions.inJustDecodeBounds = false;

                selectedBitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                Matrix matrix = new Matrix();
                // The rotation is read from the original file, because decoding does not apply the
                // EXIF orientation to the pixels.
                matrix.postRotate(getExifRotation(imagePath));
                // Creates a new bitmap with the rotation applied; the filter flag smooths the
                // result. A 90 or 270 degree turn swaps width and height.
                Bitmap rotatedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // The uploaded string comes from the rotated bitmap re-encoded at quality 70 by
                // encodeBitmap.
                base64Image = encodeBitmap(rotatedBitmap);
                showPreview(rotatedBitmap);
            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the file path saved by createImageFile, not the returned intent.
                // EXTRA_OUTPUT was set, so the result Intent may carry no data, and this field is
                // the only link back to the capture; onSaveInstanceState keeps it.
                Uri uri = Uri.parse(cameraImageUriString);
                // getPath drops the "file:" scheme that createImageFile added, leaving the
                // absolute path of the capture.
                String filePath = new File(uri.getPath()).toString();

                imagePath = filePath;
                // Fixed to "jpg" because createImageFile always gives the capture file a .jpg
                // suffix.
                fileExtension = "jpg";
                int targetW = 500;
                int targetH = 500;
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bmOptions);
                int photoW = bmOptions.outWidth;
                int photoH = bmOptions.outHeight;
                // Determine how much to scale down the image
                int scaleFactor = 1;
                // Uses the same halving rule as the gallery branch, so a capture also decodes with
                // both sides at least 500 when the original allows it.
                while (photoW / scaleFactor/2 >= targetW
                        && photoH / scaleFactor/2 >= targetH) {
                    scaleFactor *= 2;
                }

                bmOptions.inSampleSize = scaleFactor;
                bmOptions.inJustDecodeBounds = false;

                selectedBitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                Matrix matrix = new Matrix();
                matrix.postRotate(getExifRotation(imagePath));
                Bitmap rotatedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                base64Image = encodeBitmap(rotatedBitmap);
                showPreview(rotatedBitmap);
            }
        }
    }
}
