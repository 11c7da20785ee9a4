/*
 * Lets a user set a new PIN by verifying a one-time code. The stored auth key, user id and token
 * are read from shared preferences when the view is built, and are shared by the two network
 * calls. Tapping the OTP text runs requestOtp, and tapping save runs submitPinChange once the form
 * checks pass. The code does not enforce that an OTP is requested before saving. Both calls send
 * the auth key as an "Authentication" header and show the server's message in a snackbar on the
 * Dashboard root layout.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.pin_forgot_dto;
import com.app.mobipaisa.Dto.Request.pin_otp_dto;
import com.app.mobipaisa.Dto.Response.getforgetpin_res;
import com.app.mobipaisa.Dto.Response.getforgetpin_res_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPinFragment extends Fragment {

    View rootView;
    RelativeLayout backLayout;
    TextInputEditText newPinEdit;
    TextInputEditText confirmPinEdit;
    TextInputEditText otpEdit;
    Button saveButton;
    TextView otpText;
    LoadingDialog loadingDialog;
    SharedPreferences preferences;
    /**
     * Read from preferences in onCreateView and sent as they are, so they are null if the keys
     * were never stored.
     */
    String userId,tokenNumber;
    String authKey;
    /**
     * Shown in place of otpText while an OTP request is in flight.
     */
    ProgressBar loaderProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pin_forgot, container, false);
        backLayout = rootView.findViewById(R.id.back);
        newPinEdit = rootView.findViewById(R.id.newp);
        otpEdit = rootView.findViewById(R.id.otp);
        confirmPinEdit = rootView.findViewById(R.id.cnfmp);
        saveButton = rootView.findViewById(R.id.save);
        otpText = rootView.findViewById(R.id.otp_tv);
        loaderProgress = rootView.findViewById(R.id.loaderSmall);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // A new dialog is made on each view creation; it covers the wait while submitPinChange
        // runs.
        loadingDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The preference name "authoKey" is kept as written; a different key would read null and
        // send a null header value.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);

        // All three entry fields get the same input type after lookup, so the OTP and both PIN
        // fields behave alike.
        otpEdit.setInputType(129);
        newPinEdit.setInputType(129);
        confirmPinEdit.setInputType(129);

        tokenNumber = preferences.getString("tokenNumber", null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requireActivity().onBackPressed();
            }
        });

        otpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the OTP link while the spinner shows keeps it from being tapped again
                // until a requestOtp callback restores it.
                otpText.setVisibility(View.GONE);
                loaderProgress.setVisibility(View.VISIBLE);

                requestOtp();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is shown, so empty new PIN, empty
                // confirm, mismatch, then empty OTP; no length or digit check is made.
                if(newPinEdit.getText().toString().isEmpty()){

                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter new PIN",requireActivity());
                }
                else if(confirmPinEdit.getText().toString().isEmpty()){

                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter confirm PIN",requireActivity());
                }
                else if(!newPinEdit.getText().toString().contentEquals(confirmPinEdit.getText().toString())){

                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"PIN do not matched",requireActivity());
                }
                else if(otpEdit.getText().toString().isEmpty()) {

                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter OTP",requireActivity());
                }
                else {
                    // The connection is checked before the dialog shows, so with no network the
                    // dialog never opens and needs no cancel.
                    if (NetworkUtils.isNetworkAvailable(getActivity())){

                        loadingDialog.show();
                        submitPinChange();
                    }else {

                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                    }
                }
            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Builds the request from the current field text, with the order user id, OTP, new PIN, token,
     * and the dialog opened by the save handler is cancelled in each branch of the callback.
     */
    private void submitPinChange() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        final ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        pin_forgot_dto.MOBILEAPPLICATION mobileapplication = new pin_forgot_dto.MOBILEAPPLICATION(userId,
                    otpEdit.getText().toString(),newPinEdit.getText().toString(),tokenNumber);

        service.forgotPin(map, new pin_forgot_dto(mobileapplication)).enqueue(new Callback<getforgetpin_res>() {
            @Override
            public void onResponse(Call<getforgetpin_res> call, Response<getforgetpin_res> response) {
                getforgetpin_res forgetpinRes = response.body();
                // A missing body, as Retrofit gives for a non-success HTTP status, closes the
                // dialog with no message to the user.
                if (forgetpinRes == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Success and Fail are handled the same way here; the fields are not cleared and
                // the fragment stays open after a change.
                if (forgetpinRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    String message2 = forgetpinRes.getMOBILEAPPLICATION().getMessage();
                    // requireActivity throws IllegalStateException if the fragment has been
                    // detached before the reply arrives, so the snackbar is skipped instead of
                    // crashing.
                    try {

                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, message2, requireActivity());
                    } catch (Exception ignored) {
                    }

                    loadingDialog.cancel();
                } else if (forgetpinRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    String message2 = forgetpinRes.getMOBILEAPPLICATION().getMessage();
                    try {

                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, message2, requireActivity());
                    } catch (Exception ignored) {
                    }
                    loadingDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<getforgetpin_res> call, Throwable t) {
                // A network or parse failure only closes the dialog; nothing is shown to the user.
                loadingDialog.cancel();
            }
        });

    }

    /**
     * Needs only the user id and token; the reply is handled by restoring the OTP link so the user
     * can ask for another code.
     */
    private void requestOtp() {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        final ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        pin_otp_dto.MOBILEAPPLICATION mobileapplication = new pin_otp_dto.MOBILEAPPLICATION(userId,tokenNumber);

        service.requestPinOtp(map, new pin_otp_dto(mobileapplication)).enqueue(new Callback<getforgetpin_res_dto>() {
            @Override
            public void onResponse(Call<getforgetpin_res_dto> call, Response<getforgetpin_res_dto> response) {
                getforgetpin_res_dto res_dto=response.body();
                // With no body the link is restored at once, so the user can retry without a
                // message.
                if (res_dto == null) {
                    loaderProgress.setVisibility(View.GONE);
                    otpText.setVisibility(View.VISIBLE);
                    return;
                }
                if (res_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    String message2 = res_dto.getMOBILEAPPLICATION().getMessage();
                    // Guarded for the same detached-fragment case as in submitPinChange.
                    try {

                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, message2, requireActivity());
                    } catch (Exception ignored) {
                    }
                    loaderProgress.setVisibility(View.GONE);
                    otpText.setVisibility(View.VISIBLE);
                } else if (res_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    String message2 = res_dto.getMOBILEAPPLICATION().getMessage();
                    try {

                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, message2, requireActivity());
                    } catch (Exception ignored) {
                    }
                    loaderProgress.setVisibility(View.GONE);
                    otpText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<getforgetpin_res_dto> call, Throwable t) {
                // A failed request restores the link silently, which lets the user tap it again to
                // retry.
                loaderProgress.setVisibility(View.GONE);
                otpText.setVisibility(View.VISIBLE);
            }
        });
    }
}
