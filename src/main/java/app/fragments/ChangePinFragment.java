/*
 * Lets the signed-in user change their PIN or open the forgot-PIN screen. The save button checks
 * the three masked fields in turn, verifies connectivity and shows the loading dialog. updatePin
 * then sends the old and new PIN with the stored user id, token and auth key. It reuses the
 * request and response types of the password screen; only the service call differs. The callback
 * closes the dialog and shows the server message on the Dashboard's root layout. On success it
 * also stores the returned balance and goes back.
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
import android.widget.TextView;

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

public class ChangePinFragment extends Fragment {
    View rootView;
    String authKey,userId,tokenNumber;
    RelativeLayout backLayout;
    TextInputEditText oldPinInput,newPinInput,confirmPinInput;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    /**
     * The host activity, used to open the forgot-PIN screen.
     */
    Dashboard dashboard;
    Button saveButton;
    TextView forgotPinText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v=getView();
        FontUtil.applyTypeface((ViewGroup)v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.pin_update,container,false);
        backLayout=rootView.findViewById(R.id.back);
        newPinInput=rootView.findViewById(R.id.newp);
        oldPinInput=rootView.findViewById(R.id.oldp);
        confirmPinInput=rootView.findViewById(R.id.cnfmp);
        saveButton=rootView.findViewById(R.id.save);
        forgotPinText=rootView.findViewById(R.id.f_pin);
        FontUtil.setTypeface(getActivity(),"SERIF" ,"fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog=new LoadingDialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // These values come from the "Mypreference" store and are null when absent; they are sent
        // unchanged with the request.
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        // The cast requires the host to be a Dashboard; any other activity throws
        // ClassCastException here.
        dashboard=(Dashboard) requireActivity();

        // Masks each PIN as it is typed; the input class is plain text, so letters are accepted as
        // well.
        oldPinInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPinInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPinInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);

        tokenNumber=preferences.getString("tokenNumber",null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        forgotPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new ForgotPinFragment through the Dashboard's replace method.
                dashboard.replaceFragmentWithAnimationToBackStack(new ForgotPinFragment());
            }
        });



        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check is reported, in field order, with the match test
                // last.
                if(oldPinInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter old PIN",requireActivity());
                }else if(newPinInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter new PIN",requireActivity());
                }
                else if(confirmPinInput.getText().toString().isEmpty()){
                    SnackbarUtil.show(Dashboard.rootLayout,"Enter confirm PIN",requireActivity());
                }else if(!newPinInput.getText().toString().contentEquals(confirmPinInput.getText().toString())){
                    SnackbarUtil.show(Dashboard.rootLayout,"PIN do not matched",requireActivity());
                }else{
                    // Nothing is sent while offline; the dialog shown here is closed only by the
                    // request callback.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        loadingDialog.show();
                        updatePin();
                    }else {
                        SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                    }
                }
            }
        });

        return rootView;
    }
    /**
     * Puts the PINs in the same constructor positions the password screen uses for passwords. The
     * field text is read when this method runs.
     */
    private void updatePin(){
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication",authKey);
        ApiService service= RetrofitClientInstance.getRetrofitInstance().create((ApiService.class));
        getupdatepass_dto.MOBILEAPPLICATION mobileapplication=
                new getupdatepass_dto.MOBILEAPPLICATION(userId,
                        oldPinInput.getText().toString(),newPinInput.getText().toString(),tokenNumber);
        getupdatepass_dto dto=new getupdatepass_dto(mobileapplication);

        Call<getupdatepassres_dto> call=service.updatePin(headerMap,dto);
        call.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto Response=response.body();
                // A null body, as for a non-2xx reply, closes the dialog and shows nothing.
                if (Response == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (Response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stores the balance returned with the reply, synchronously through commit.
                    preferences.edit().putString("currentBalance",Response.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loadingDialog.cancel();
                    String msg=Response.getMOBILEAPPLICATION().getMessage();
                    // requireActivity throws once the fragment is detached; the catch then drops
                    // the message.
                    try {
                        SnackbarUtil.show(Dashboard.rootLayout, msg, requireActivity());
                    }catch (Exception e){

                    }

                    // Leaves the screen after success, but only while still attached.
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
                // Transport or conversion failures only close the dialog.
                loadingDialog.cancel();
            }
        });
    }
}
