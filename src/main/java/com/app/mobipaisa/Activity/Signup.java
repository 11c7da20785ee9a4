/*
 * A signup form that collects a name, an outlet name, a mobile number and one of three user
 * categories (master distributor, distributor, retailer), then opens More_details. The mobile
 * number and otp come from the launching intent, and the mobile field is then locked. If no
 * "refid" is stored, it reads the Play install referrer. A referrer without "utm_source" is sent
 * to fetchUserType, which greys out and disables each category the server marks "FALSE". The
 * chosen category, the input fields, otp and referrerId sit in static fields, so they outlive this
 * activity instance.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import app.api.ApiService;
import com.app.mobipaisa.Dto.Request.get_utype_dto;
import com.app.mobipaisa.Dto.Response.get_utype_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Signup extends AppCompatActivity {

    RelativeLayout backLayout,nextLayout;
    /**
     * Set to "Retailer" in onCreate and changed by the three category tap handlers. It becomes
     * null only when the server disables Retailer while it is selected. The Next handler refuses
     * to continue while it is null.
     */
    public static String selectedCategory;
    TextView mdText,distributorText,retailerText;
    public static EditText nameInput,outletInput,mobileInput;
    LoadingDialog progressDialog;
    RelativeLayout mdLayout,distributorLayout,retailerLayout,rootLayout;
    ImageView mdImage,distributorImage,retailerImage;
    /**
     * An empty string means the category is enabled. fetchUserType sets a flag to "false" when the
     * server disables that category. The tap handlers then skip resetting that option to black, so
     * its grey look survives other taps.
     */
    String mdFlag="",distributorFlag="",retailerFlag="";
    SharedPreferences preferences;
    public static String otp;
    String authKey,userId,tokenNumber;
    /**
     * Stays "0" unless the install referrer returns a string without "utm_source". It is reset to
     * "0" when the referrer does contain it.
     */
    public static String referrerId="0";
    InstallReferrerClient referrerClient;

    /**
     * Wraps the referrer id in the request DTO and enqueues the childTypes call. Retrofit on
     * Android delivers the callbacks on the main thread, so they can touch views directly. The
     * caller shows progressDialog first. A null body, "Success", "Fail" and network failure each
     * cancel it. Any other response value leaves it on screen.
     */
    private void fetchUserType(String referrerId) {
        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_utype_dto.MOBILEAPPLICATION mobileapplication=new get_utype_dto.MOBILEAPPLICATION(referrerId);
        Call<get_utype_res_dto> call = api.childTypes(new get_utype_dto(mobileapplication));
        call.enqueue(new Callback<get_utype_res_dto>() {
            @Override
            public void onResponse(Call<get_utype_res_dto> call, Response<get_utype_res_dto> response) {

                get_utype_res_dto data=response.body();
                // A missing body, such as from a non-2xx reply, only dismisses the dialog and
                // leaves all categories enabled.
                if (data==null){
                    progressDialog.cancel();
                    return;
                }
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    progressDialog.cancel();

                    //distr
                    if (data.getMOBILEAPPLICATION().getDistributor().contentEquals("FALSE")){
                        distributorFlag="false";
                        distributorText.setTextColor(getResources().getColor(R.color.txtgrey));
                        distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        distributorImage.setImageResource(R.drawable.ic_disgrey);
                        // The response arrives after onCreate has attached the click listener, and
                        // attaching a listener makes a view clickable. Clearing clickable here
                        // therefore comes last and sticks.
                        distributorLayout.setClickable(false);
                    }

                    //md
                    if (data.getMOBILEAPPLICATION().getMasterDistributor().contentEquals("FALSE")){
                        mdFlag="false";
                        mdText.setTextColor(getResources().getColor(R.color.txtgrey));
                        mdLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        mdImage.setImageResource(R.drawable.ic_mdgrey);
                        mdLayout.setClickable(false);
                    }

                    //retailer
                    if (data.getMOBILEAPPLICATION().getRetailer().contentEquals("FALSE")){
                        retailerFlag="false";
                        // Retailer is the preselected default. Clearing it makes the Next button
                        // show "Please select any category" until the user taps an enabled option.
                        if ("Retailer".equals(selectedCategory)){
                            selectedCategory=null;
                        }
                        retailerText.setTextColor(getResources().getColor(R.color.txtgrey));
                        retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        retailerImage.setImageResource(R.drawable.ic_retailergrey);
                        retailerLayout.setClickable(false);
                    }

                }else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    // Use the shared Snackbar utility
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Signup.this);
                }
            }

            @Override
            public void onFailure(Call<get_utype_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-to-the-right animation that mirrors the slide-in used in onCreate.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signup);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Created before the referrer lookup, because that lookup may call show() on it.
        progressDialog=new LoadingDialog(Signup.this, android.R.style.Theme_Translucent_NoTitleBar);
        FontUtil.setFont(Signup.this,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        nameInput=findViewById(R.id.amountRangeTv);
        outletInput=findViewById(R.id.outlet);
        mobileInput=findViewById(R.id.mobile);
        backLayout=findViewById(R.id.back);
        nextLayout=findViewById(R.id.next);
        mdText=findViewById(R.id.md);
        distributorText=findViewById(R.id.dis);
        retailerText=findViewById(R.id.ret);
        mdLayout=findViewById(R.id.mdrl);
        distributorLayout=findViewById(R.id.disrl);
        retailerLayout=findViewById(R.id.retrl);
        mdImage=findViewById(R.id.mdimg);
        distributorImage=findViewById(R.id.disimg);
        retailerImage=findViewById(R.id.retimg);
        rootLayout=findViewById(R.id.rl);

        preferences=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);

        selectedCategory="Retailer";

        //get mobile number and otp
        if (getIntent().getExtras() != null) {

            String m=getIntent().getStringExtra("mnumber");
            otp=getIntent().getStringExtra("otp");
            mobileInput.setText(m);
            mobileInput.setEnabled(false);
        }

        // The referrer lookup runs only when no "refid" preference exists. Nothing in this class
        // writes that key.
        if (preferences.getString("refid", null)==null){
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    ReferrerDetails response = null;
                    switch (responseCode) {
                        // Only the OK code is handled. Any other setup result leaves referrerId at
                        // "0" and makes no API call.
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }

                            referrerId=response.getInstallReferrer();
                            // For example, a referrer of
                            // "utm_source=google-play&utm_medium=organic" becomes "0" and no
                            // request is sent. A referrer of "12345" is sent as is.
                            if (referrerId.contains("utm_source")){
                                referrerId="0";
                            }else {

                                progressDialog.show();
                                fetchUserType(referrerId);
                            }

                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        }

        // Each of the three tap handlers follows the same pattern. It marks the tapped option red
        // and resets the other two to black, skipping any option whose flag is "false".
        mdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              selectedCategory="Master Distributor";
              mdText.setTextColor(getResources().getColor(R.color.red));
              mdLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
              mdImage.setImageResource(R.drawable.ic_mdred);

              if (!distributorFlag.contentEquals("false")){
                  distributorText.setTextColor(getResources().getColor(R.color.font_black));
                  distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                  distributorImage.setImageResource(R.drawable.ic_dis);
              }

              if (!retailerFlag.contentEquals("false")){
                  retailerText.setTextColor(getResources().getColor(R.color.font_black));
                  retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                  retailerImage.setImageResource(R.drawable.ic_retailer);
              }
            }
        });

        distributorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory="Distributor";
                distributorText.setTextColor(getResources().getColor(R.color.red));
                distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                distributorImage.setImageResource(R.drawable.ic_disred);

                if (!mdFlag.contentEquals("false")){
                    mdText.setTextColor(getResources().getColor(R.color.font_black));
                    mdLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    mdImage.setImageResource(R.drawable.ic_md);
                }

                if (!retailerFlag.contentEquals("false")){
                    retailerText.setTextColor(getResources().getColor(R.color.font_black));
                    retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    retailerImage.setImageResource(R.drawable.ic_retailer);
                }

            }
        });

        retailerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory="Retailer";
                retailerText.setTextColor(getResources().getColor(R.color.red));
                retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                retailerImage.setImageResource(R.drawable.ic_retailerred);

                if (!mdFlag.contentEquals("false")){
                    mdText.setTextColor(getResources().getColor(R.color.font_black));
                    mdLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    mdImage.setImageResource(R.drawable.ic_md);
                }

                if (!distributorFlag.contentEquals("false")){
                    distributorText.setTextColor(getResources().getColor(R.color.font_black));
                    distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    distributorImage.setImageResource(R.drawable.ic_dis);
                }
            }
        });

        // Unlike the system back button, which only pops this screen, this starts Login and
        // finishes Signup.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Signup.this,Login.class);
                startActivity(i);
                finish();
            }
        });

        // The checks run in order and only the first failure is shown. The length test counts
        // characters, not digits. For example, "98765" fails as too short, while "abcdefghij"
        // passes. Empty text is caught one step earlier.
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nameInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter name", Signup.this);
                } else if (outletInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter outlet name", Signup.this);
                }else if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter mobile number", Signup.this);
                }else if (mobileInput.getText().toString().length()<10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter valid mobile number", Signup.this);
                }else {
                    if (selectedCategory!=null){

                        // No extras are passed. Signup stays on the back stack beneath
                        // More_details.
                        Intent i=new Intent(Signup.this,More_details.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
                    }else {
                        SnackbarUtil.showSnackbar(rootLayout, "Please select any category", Signup.this);
                    }
                }
            }
        });

    }

}
