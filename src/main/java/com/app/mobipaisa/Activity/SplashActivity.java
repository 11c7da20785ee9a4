/*
 * A launch screen that first asks Play Core whether an app update is available. If one is, it
 * starts an immediate update flow. Otherwise, or if the check itself fails, and when the device is
 * connected, fetchStateCity loads the configuration. It stores the contact details, company data
 * and the full response as JSON in preferences. It then routes to Dashboard, Login or Info_page
 * based on the stored login state, a "noti" extra and the appwithoutLogin flag. onActivityResult
 * repeats the check when the update flow does not return RESULT_OK. onResume resumes a downloaded
 * or in-progress update, and relies on onCreate having already created appUpdateManager.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import com.app.mobipaisa.Dto.Response.statecity_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import utils.FontUtil;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    ImageView logoView;
    /**
     * Holds the most recently parsed configuration, or null after an empty body. It is static, so
     * it outlives this activity.
     */
    public static statecity_dto StateCityData;
    SharedPreferences preferences;
    /**
     * Read from the preference key named "false". The value "true" leads to Dashboard, other
     * non-null values lead to Login, and null takes the first-run branches.
     */
    String loginState;

    ProgressBar loader;
    RelativeLayout rootLayout;

    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;

    /**
     * Fetches the configuration. Only a "Success" response moves on. A failed request hides the
     * loader and shows its error; any other response leaves the loader and splash on screen.
     */
    private void fetchStateCity() {
        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<statecity_dto> call = api.generalApi();
        call.enqueue(new Callback<statecity_dto>() {
            @Override
            public void onResponse(Call<statecity_dto> call, Response<statecity_dto> response) {
                // Assigned before the check, so the static field is overwritten even when the body
                // is null.
                StateCityData = response.body();

                if (StateCityData != null && StateCityData.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    loader.setVisibility(View.GONE);
                    preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
                    loginState = preferences.getString("false", null);

                    Gson gson = new Gson();
                    String apiKey = gson.toJson(StateCityData);

                    // commit() writes synchronously, so the values are on disk before the next
                    // activity starts and reads them.
                    preferences.edit()
                            .putString("mob1", StateCityData.getMOBILE_APPLICATION().getPhoneNumber())
                            .putString("mob2", StateCityData.getMOBILE_APPLICATION().getCustSupportMobile())
                            .putString("mail1", StateCityData.getMOBILE_APPLICATION().getCustSupportEmail())
                            .putString("mail2", StateCityData.getMOBILE_APPLICATION().getSalesPersonEmail())
                            .putString(PrefKeys.STATE_CITY_DATA, apiKey)
                            .putString(PrefKeys.COMPANY_IMAGE, StateCityData.getMOBILE_APPLICATION().getImage())
                            .putString(PrefKeys.COMPANY_NAME, StateCityData.getMOBILE_APPLICATION().getCompanyName())
                            .commit();

                    // The routing decision depends on three things: whether extras exist, whether
                    // they contain "noti", and the login state.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // This is a notification click
                        if (extras.containsKey("noti")) {
                            Intent i;
                            // With "noti", the routes are: "true" goes to Dashboard tagged
                            // "notification", "false" goes to Login, and null goes to Info_page.
                            // Any other stored value starts nothing, yet the splash still
                            // finishes.
                            if (loginState != null) {
                                if (loginState.contentEquals("true")) {
                                    i = new Intent(SplashActivity.this, Dashboard.class);
                                    i.putExtra("noti", "notification");
                                    startActivity(i);
                                } else if (loginState.contentEquals("false")) {
                                    i = new Intent(SplashActivity.this, Login.class);
                                    startActivity(i);
                                }
                            } else {
                                // loginState == null
                                if (loginState == null) {
                                    i = new Intent(SplashActivity.this, Info_page.class);
                                    startActivity(i);
                                }
                            }
                            finish();
                            return;
                        } else {
                            // Extras present but not opened from a notification
                            if (loginState == null) {
                                // "off" goes to Info_page, and "on" opens Dashboard as a guest.
                                // Any other value returns before finish(), leaving the splash
                                // visible with its loader hidden.
                                if (StateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("off")) {
                                    Intent i = new Intent(SplashActivity.this, Info_page.class);
                                    startActivity(i);
                                } else if (StateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("on")) {
                                    Intent i = new Intent(SplashActivity.this, Dashboard.class);
                                    i.putExtra("guest_login", "yes");
                                    startActivity(i);
                                } else {
                                    return;
                                }
                            } else if (loginState.contentEquals("true")) {
                                Intent i = new Intent(SplashActivity.this, Dashboard.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(SplashActivity.this, Login.class);
                                startActivity(i);
                            }
                        }
                    } else {
                        // Launched without extras
                        if (loginState == null) {
                            if (StateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("off")) {
                                Intent i = new Intent(SplashActivity.this, Info_page.class);
                                startActivity(i);
                            } else if (StateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("on")) {
                                Intent i = new Intent(SplashActivity.this, Dashboard.class);
                                i.putExtra("guest_login", "yes");
                                startActivity(i);
                            } else {
                                return;
                            }
                        } else {
                            if (loginState.contentEquals("true")) {
                                Intent i = new Intent(SplashActivity.this, Dashboard.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(SplashActivity.this, Login.class);
                                startActivity(i);
                            }
                        }
                    }
                    // Finishing removes the splash from the back stack, so pressing back does not
                    // return to it.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<statecity_dto> call, Throwable t) {
                loader.setVisibility(View.GONE);
                // Shows the throwable's message. The splash stays open with no retry path.
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), SplashActivity.this);
            }
        });
    }

    /**
     * Both listeners are attached to the same task, and only one of them fires. Either the config
     * fetch or the update flow follows.
     */
    private void checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        installStateListener = installState -> {
            installState.installStatus();
        };

        // Failing to get update info, for example where Play services are unavailable, does not
        // block startup. The flow proceeds as if no update exists.
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    loader.setVisibility(View.VISIBLE);
                    fetchStateCity();
                }else {
                    // Use the shared Snackbar utility
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",SplashActivity.this);
                }
            }
        });

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only UPDATE_AVAILABLE starts the flow. On this path no configuration is fetched,
                // and the next step depends on the update result.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Request immediate update
                    startUpdateFlow(appUpdateInfo);
                } else {
                    // If no update is available, proceed with the API call.
                    if (NetworkUtils.isConnected(getApplicationContext())) {
                        loader.setVisibility(View.VISIBLE);
                        fetchStateCity();
                    }else {
                        // Use the shared Snackbar utility
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",SplashActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Depends on appUpdateManager being set. onCreate calls checkForUpdate before the first
     * onResume, so it is non-null here.
     */
    private void checkUpdateStatusOnResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // If the update is downloaded but not yet installed, prompt the user to install it
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateRequired();
            }

            // If an update is already in progress, resume the update flow
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    private void showUpdateRequired() {
        // Use the shared Snackbar utility
        SnackbarUtil.showSnackbar(rootLayout,"Update your app to continue services.",SplashActivity.this);
        // Unregister the install state listener
        unregisterInstallListener();
    }

    /**
     * Request code 530 must match the value checked in onActivityResult. A SendIntentException is
     * only printed, leaving the splash in place.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    530); // 530 as request code for IMMEDIATE update type
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void unregisterInstallListener() {
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user cancelling, reruns checkForUpdate.
        // That shows the immediate update again while one is still available, or continues to the
        // config fetch otherwise.
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                // Update was not completed, so check for updates again.
                checkForUpdate();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FontUtil.setFont(SplashActivity.this,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        logoView = findViewById(R.id.logo);
        loader=findViewById(R.id.loaderSmall);
        rootLayout=findViewById(R.id.rl);

        // Check for app update on launch
        checkForUpdate();
    }

    @Override
    protected void onDestroy() {
        // Unregister the install state listener
        unregisterInstallListener();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-check the update state when returning to the activity.
        checkUpdateStatusOnResume();
    }
}
