/*
 * Prefills a document step with the outlet name, company PAN and three document images taken from
 * activity_aeps.aepsResponse, and lets the user add a new image by camera or gallery. onCreateView
 * builds a DocumentPickerDialog and wires its three static layouts to dismiss the dialog, to
 * launchGallery, or to launchCamera. launchCamera first calls createImageFile, which reserves a
 * JPEG under DCIM/Camera and records its path in stepform.title, then asks the camera to write
 * into that file. Both launches go through the hosting stepform activity, so their results arrive
 * there under request codes 1 and 11. The next button sets the static imageSelected flag, marks
 * stepform.icon3 done and moves StepTabFragment.pager to item 3.
 */
package app.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.stepform;
import com.app.mobipaisa.R;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import utils.FontUtil;
import utils.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class DocumentUploadFragment extends Fragment {

    public DocumentUploadFragment() {
        // Required empty public constructor
    }

    /**
     * The name is "JPEG_" plus a 15-character yyyyMMdd_HHmmss stamp plus "_". createTempFile then
     * inserts random characters before ".jpg", so two captures in the same second still get
     * different files. Any IOException propagates to launchCamera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // If the directory cannot be created, createTempFile below throws IOException.
        storageDir.mkdirs();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The path is stored with a "file:" scheme prefix in the static stepform.title.
        String currentPhotoPath = "file:" + image.getAbsolutePath();
        stepform.title = currentPhotoPath;
        return image;
    }


    /**
     * Invoked by the next button. The clicked view is passed in but not read.
     */
    private void onImageConfirmed(View view) {
        imageSelected = true;
        stepform.icon3.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        StepTabFragment.pager.setCurrentItem(3);
    }

    View rootView;
    SharedPreferences prefs;
    String userId, tokenNumber, authKey;
    RelativeLayout uploadLayout, formLayout;
    Context context;
    Button nextButton;
    LoadingDialog uploadDialog;
    Uri photoUri;
    public static ImageView shopImageView, aadharImageView, cancelCheckView, docIconView;
    public static TextInputEditText panInput, accountNumberInput;
    public static String imageUrl, imageName, imagePath;
    /**
     * This is a boxed Boolean, so it stays null until onImageConfirmed sets it to true.
     */
    public static Boolean imageSelected;
    public static String pendingImagePath = "";
    private static final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * This is static, so each onCreateView replaces it with a new dialog.
     */
    static DocumentPickerDialog pickerDialog;

    /**
     * The file must exist before getUriForFile is called on it. The context must be a stepform, or
     * the cast throws ClassCastException.
     */
    public void launchCamera() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File image = createImageFile();
        // getUriForFile throws if this authority does not match a FileProvider declared for the
        // app, or if the file lies outside that provider's configured paths.
        photoUri = FileProvider.getUriForFile(context, "com.app.mobipaisa.provider",
                image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        ((stepform) context).startActivityForResult(intent, 1);
    }

    /**
     * The picked image comes back to the stepform activity's onActivityResult under request code
     * 11, not to this fragment.
     */
    public void launchGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        ((stepform) context).startActivityForResult(photoPickerIntent, 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.layoutform3, container, false);
        // The dialog's constructor fills DocumentPickerDialog's static layouts, so it must run
        // before the listeners below are attached to them.
        pickerDialog = new DocumentPickerDialog(getActivity(), R.style.ThemeDialogCustom);
        context = getActivity();
        accountNumberInput = rootView.findViewById(R.id.accountNumber);
        panInput = rootView.findViewById(R.id.pan);
        nextButton = rootView.findViewById(R.id.next);
        formLayout = rootView.findViewById(R.id.rl);
        uploadLayout = rootView.findViewById(R.id.upload3);
        shopImageView = rootView.findViewById(R.id.img3);
        cancelCheckView = rootView.findViewById(R.id.img5);
        aadharImageView = rootView.findViewById(R.id.img6);
        docIconView = rootView.findViewById(R.id.icon3);

        uploadDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // A missing key yields null for that value.
        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Every step of this chain is dereferenced, so aepsResponse and its nested objects must
        // already be loaded before this view is created.
        accountNumberInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getOutletName());
        panInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getCompanyPan());

        // Glide loads each URL asynchronously, so the views may appear empty until the images
        // arrive.
        Glide.with(context).load(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getShopImage()).into(shopImageView);

        Glide.with(context).load(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getCancelCheck()).into(cancelCheckView);

        Glide.with(context).load(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAadharCard()).into(aadharImageView);

        DocumentPickerDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.dismiss();
            }
        });
        DocumentPickerDialog.galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGallery();
                pickerDialog.dismiss();
            }
        });
        // If createImageFile fails, the stack trace is printed, no camera is started, and the
        // dialog is still dismissed.
        DocumentPickerDialog.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    launchCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pickerDialog.dismiss();
            }
        });
        nextButton.setOnClickListener(this::onImageConfirmed);

        // This runs after every view is found, so the font reaches the whole inflated tree.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Its three layouts are static and are reassigned by each constructor call, so only the most
     * recently built dialog's views can be reached through them.
     */
    public static class DocumentPickerDialog extends Dialog {
        public static RelativeLayout cameraLayout;
        public static RelativeLayout galleryLayout;
        public static RelativeLayout backLayout;

        public DocumentPickerDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_document);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            cameraLayout = findViewById(R.id.camrl);
            galleryLayout = findViewById(R.id.gallrl);

        }
    }

}
