/*
 * Shows the bank-account step of a multi-step onboarding form, prefilled from the account detail
 * held in activity_aeps.aepsResponse. Next runs ordered checks over static views of
 * UserDetailsFragment, AddressFormFragment and DocumentUploadFragment and over this fragment's own
 * fields, and stops at the first failure with a snackbar. Only when every check passes does it set
 * formValid, mark the step done on stepform, move StepTabFragment's pager and post the onboarding
 * request with the stored credentials and stepform's coordinates. A reply of Success finishes the
 * host activity, while Fail or an empty body shows its message. A nested dialog launches the
 * camera or gallery, and stepform receives the results.
 */
package app.fragments;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.stepform;
import com.app.mobipaisa.Dto.Request.UserOnboardingReq;
import com.app.mobipaisa.Dto.Response.UserOnboardingRes;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.SnackbarUtil;

public class OnboardingFormFragment extends Fragment {
    View rootView;
    /**
     * Static, so each onCreateView replaces it, and the button listeners reach the dialog through
     * this field.
     */
    static ImageSourceDialog imageSourceDialog;
    Context context;
    RelativeLayout rootLayout;
    TextInputEditText nameInput,bankNameInput,branchNameInput,accountNumberInput,ifscInput;
    Button nextButton;
    SharedPreferences preferences;
    String tokenNumber,authKey,userId;
    LoadingDialog progressDialog;
    Uri imageUri;
/**
 * Stays null until Next passes every check, then becomes true; nothing here sets it back to false.
 */
public static Boolean formValid;
    /**
     * The constructor looks up the back, camera and gallery rows into static fields, so each new
     * dialog overwrites them, and onCreateView wires whichever dialog was built last.
     */
    public static class ImageSourceDialog extends Dialog{
        public static RelativeLayout cameraButton,galleryButton;
        public static RelativeLayout backButton;
        public ImageSourceDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_document);
            FontUtil.setDefaultFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton=findViewById(R.id.back);
            cameraButton=findViewById(R.id.camrl);
            galleryButton=findViewById(R.id.gallrl);
        }
    }
    String emailPattern;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the font is applied there.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.layoutform4,container,false);
        // The dialog must be built before its static buttons get listeners below, because those
        // fields are null until a dialog's constructor has run.
        imageSourceDialog=new ImageSourceDialog(getContext(), R.style.ThemeDialogCustom);
        context=getContext();
        rootLayout=rootView.findViewById(R.id.rl);
        nameInput=rootView.findViewById(R.id.amountRangeTv);
        bankNameInput=rootView.findViewById(R.id.bankName);
        branchNameInput=rootView.findViewById(R.id.branchName);
        accountNumberInput=rootView.findViewById(R.id.accountNumber);
        ifscInput=rootView.findViewById(R.id.IfscCode);
        nextButton=rootView.findViewById(R.id.next);
        // activity_aeps.aepsResponse, its mobile application and its account detail must all be
        // non-null here, or these chained calls throw before the view is returned.
        nameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountName());
        bankNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankName());
        branchNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankBranchName());
        ifscInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getIfscCode());
        accountNumberInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountNumber());
        emailPattern="[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
        progressDialog = new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Mode 0 is private storage; any key that is absent yields null, and a null authKey is
        // still put into the request header.
        preferences = getContext().getSharedPreferences("Mypreference", 0);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        ImageSourceDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSourceDialog.dismiss();
            }
        });
        ImageSourceDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                imageSourceDialog.dismiss();
            }
        });
        ImageSourceDialog.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the image file cannot be created, the exception is only printed, no camera is
                // launched, and the dialog is still dismissed.
                try {
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageSourceDialog.dismiss();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // These views belong to other fragments, so those fragments' views must already
              // exist or this throws. The mobile check rejects only lengths below 10, e.g. "98765"
              // fails, while any text of 10 or more characters passes.
              if (UserDetailsFragment.nameInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout, "Please enter first name",getActivity());
              }
              else   if (UserDetailsFragment.mobileInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout, "Please enter mobile number",getActivity());
              }
              else   if (UserDetailsFragment.mobileInput.getText().toString().length()<10){
                  SnackbarUtil.show(rootLayout, "Please enter a valid mobile number",getActivity());
              }
              else   if (UserDetailsFragment.emailInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout, "Please enter mail id",getActivity());
              }else   if (!UserDetailsFragment.emailInput.getText().toString().matches(emailPattern)){
                  SnackbarUtil.show(rootLayout, "Invalid email address",getActivity());
              }
              else   if (UserDetailsFragment.panInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout, "Please enter PAN number",getActivity());
              }
              else   if (UserDetailsFragment.aadharInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout, "Please enter Aadhaar number",getActivity());
              }
              else if (AddressFormFragment.addressInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter address",getActivity());
              }
              else if (AddressFormFragment.cityInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter city",getActivity());
              }
              else if (AddressFormFragment.stateInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter state",getActivity());
              }
              else if (AddressFormFragment.pinInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter pincode",getActivity());
              }
              else if (AddressFormFragment.pinInput.getText().toString().length()<6){
                  SnackbarUtil.show(rootLayout,"Please enter valid pincode",getActivity());
              }
              else if (DocumentUploadFragment.accountNumberInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter shop name",getActivity());
              }
              else if (nameInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter name",getActivity());
              }
              else if (bankNameInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter Bank name",getActivity());
              }
              else if (branchNameInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter Bank Branch name",getActivity());
              }
              else if (accountNumberInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter Account Number",getActivity());
              }
              else if (ifscInput.getText().toString().isEmpty()){
                  SnackbarUtil.show(rootLayout,"Please enter Ifsc Code",getActivity());
              }  else {
                  // The flag, the done icon and the move to pager index 4 all happen before
                  // submitOnboarding, so the UI advances before the server has replied.
                  formValid=true;
                  stepform.icon4.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                  StepTabFragment.pager.setCurrentItem(4);
                  submitOnboarding();
              }
            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }
    /**
     * Files are named "JPEG_" plus a yyyyMMdd_HHmmss stamp, then a random suffix from
     * createTempFile and ".jpg", inside DCIM/Camera, which mkdirs creates if it is missing. The
     * "file:" path is left in stepform.title for later use.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM),
                "Camera");
        storageDir.mkdirs();
        File image =  File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",   /* suffix */
                storageDir      /* directory */
        );
        stepform.title="file:"+image.getAbsolutePath();
        return image;
    }
    /**
     * Shows the progress dialog, sends the auth key under the "Authentication" header, and builds
     * the body from userId, stepform's longitude and latitude and the token, then enqueues the
     * call so it runs asynchronously. Every path through the callback cancels the dialog, except a
     * Success or Fail branch not being matched.
     */
    private  void submitOnboarding(){
        progressDialog.show();
        HashMap<String, String> headerMap = new HashMap();
        headerMap.put("Authentication", authKey);
        ApiService kebService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        UserOnboardingReq.MobileApplication onboardingReq = new UserOnboardingReq.MobileApplication(userId, stepform.longitude,stepform.latitude,tokenNumber);
        UserOnboardingReq request = new UserOnboardingReq(onboardingReq);
        Call<UserOnboardingRes> userOnboardingCall = kebService.userOnboarding(headerMap,request);
        userOnboardingCall.enqueue(new Callback<UserOnboardingRes>() {
            @Override
            public void onResponse(Call<UserOnboardingRes> call, Response<UserOnboardingRes> response) {
                // body() is null for non-2xx responses, which is reported as an error.
                UserOnboardingRes userOnboardingRes=response.body();
                // A null body is reported with the HTTP status message, and the method returns
                // before reading any fields.
                if (userOnboardingRes==null){
                    progressDialog.cancel();
                    // Any exception from showing the snackbar is printed and ignored, so the
                    // dialog cancel above still stands.
                    try {
                        SnackbarUtil.show(rootLayout,response.message(),getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The comparison is exact and case-sensitive. On success, the host activity is
                // finished first, and the toast then uses the context stored in onCreateView
                // rather than getActivity().
                if (userOnboardingRes.getMobileApplication().getResponse().equals("Success")){
                    String msg=userOnboardingRes.getMobileApplication().getMessage();
                    if (getActivity()!=null) {
                        getActivity().finish();
                    }
                    try {
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.cancel();
                }
                else if (userOnboardingRes.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String error=userOnboardingRes.getMobileApplication().getMessage();
                    try {
                        SnackbarUtil.show(rootLayout,error,getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                 }
            }

            @Override
            public void onFailure(Call<UserOnboardingRes> call, Throwable t) {
                try {
                    SnackbarUtil.show(rootLayout,t.getMessage(),getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.cancel();
            }
        });

    }
    /**
     * The image file is created first, so its path is set before the URI is made; FileProvider
     * maps it to a content URI under the given authority, and the camera writes the picture there.
     */
    public void openCamera() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        imageUri = FileProvider.getUriForFile(context, "com.app.mobipaisa.provider", photoFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((stepform)context).startActivityForResult(cameraIntent, 1);


    }
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((stepform)context).startActivityForResult(intent, 11);
    }
}
