/*
 * Lets the signed-in user change their password. Three masked fields are checked locally, then the
 * old and new values go to the server with the stored user id, token and auth key. The save button
 * drives the flow: validation, a network check, the loading dialog, then updatePassword. The
 * callback of updatePassword closes the dialog and shows the server message on the Dashboard's
 * root layout. On success it also refreshes the stored balance and leaves the screen.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getupdatepass_dto;
import com.app.mobipaisa.Dto.Response.getupdatepassres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {

    View rootView;
    RelativeLayout backLayout;
    TextInputEditText oldPasswordInput,newPasswordInput,confirmPasswordInput;
    /**
     * Read once in onCreateView from the "Mypreference" shared preferences; each is null when its
     * key is absent and is sent unchanged.
     */
    String authKey,userId,tokenNumber;
    Button saveButton;
    LoadingDialog loadingDialog;
    SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v=getView();
        FontUtil.applyTypeface((ViewGroup)v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView=inflater.inflate(R.layout.password,container,false);

         backLayout=rootView.findViewById(R.id.back);
         newPasswordInput=rootView.findViewById(R.id.newp);
         oldPasswordInput=rootView.findViewById(R.id.oldp);
         confirmPasswordInput=rootView.findViewById(R.id.cnfmp);
         saveButton=rootView.findViewById(R.id.save);
        FontUtil.setTypeface(getActivity(),"SERIF" ,"fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog=new LoadingDialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Goes into the Authentication header of the request built in updatePassword.
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);

        // Masks the typed characters in all three fields.
        newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tokenNumber=preferences.getString("tokenNumber",null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one message shows:
                // empty old, empty new, empty confirmation, then mismatch.
                if(oldPasswordInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter old password",requireActivity());
                }else if(newPasswordInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter new password",requireActivity());
                }
                else if(confirmPasswordInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter confirm password",requireActivity());
                }else if(!newPasswordInput.getText().toString().contentEquals(confirmPasswordInput.getText().toString())){
                    SnackbarUtil.show(Dashboard.rootLayout,"Password do not matched",requireActivity());
                }else{
                    // The dialog shown here is closed only from the request callback.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        loadingDialog.show();
                    updatePassword();
                    }else {
                        SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                    }
                }
            }
        });

        return rootView;
    }
    /**
     * Reads the field text at call time, builds the request and enqueues it; Retrofit runs the
     * callback on the main thread on Android, so views and the dialog can be touched there.
     */
    private void updatePassword(){
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication",authKey);
        ApiService service= RetrofitClientInstance.getRetrofitInstance().create((ApiService.class));
        getupdatepass_dto.MOBILEAPPLICATION mobileapplication=
                new getupdatepass_dto.MOBILEAPPLICATION(userId,
                        oldPasswordInput.getText().toString(),
                        newPasswordInput.getText().toString(),tokenNumber);
        getupdatepass_dto dto=new getupdatepass_dto(mobileapplication);

        Call<getupdatepassres_dto> call=service.updatePassword(headerMap,dto);
        call.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto Response=response.body();
                // A null body, as Retrofit gives for a non-2xx reply, only closes the dialog and
                // shows no message.
                if (Response == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (Response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance returned with the reply synchronously, before the
                    // screen is left.
                    preferences.edit().putString("currentBalance",Response.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                                loadingDialog.cancel();
                                String msg=Response.getMOBILEAPPLICATION().getMessage();
                    // requireActivity throws once the fragment is detached while the request runs;
                    // the catch drops the message in that case.
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, msg, requireActivity());
                    }catch (Exception e){

                    }
                                // Goes back only while still attached, closing this screen after a
                                // successful change.
                                if (getActivity() != null)
                                    getActivity().onBackPressed();



                } else if (Response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg=Response.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, msg, requireActivity());
                    }catch (Exception e){

                    }
                }
            }


            @Override
            public void onFailure(Call<getupdatepassres_dto> call, Throwable e) {
                // Network or conversion failures close the dialog without a message.
                loadingDialog.cancel();
            }
        });
    }
}
