/*
 * Loads a user profile into editable fields, lets the user correct it and posts the update back
 * over the network. The state list comes from state/city JSON cached in preferences. Choosing a
 * state rebuilds the city spinner from three parallel city lists. The profile load also fills the
 * static kycList and bankAccountList and hands the KYC list to KycListFragment's recycler.
 * loadProfile is enqueued before the state lists are built, but Retrofit delivers callbacks on the
 * main thread only after onCreateView returns, so the spinners already hold data when the response
 * selects a state.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.KycDocumentAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Edit_profile;
import com.app.mobipaisa.Dto.Request.getprofiledet_dto;
import com.app.mobipaisa.Dto.Request.getupdateprofile_dto;
import com.app.mobipaisa.Dto.Response.getprofiledetres_dto;
import com.app.mobipaisa.Dto.Response.getupdateprofileres_dto;
import com.app.mobipaisa.Dto.Response.statecity_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment2 extends Fragment {

    View rootView;
    ScrollView scrollView;
    Spinner citySpinner, stateSpinner;
    ArrayAdapter<StateItem> stateAdapter;
    ArrayAdapter<CityItem> cityAdapter;
    List<StateItem> stateItems;
    List<CityItem> cityItems;
    /**
     * Parallel lists built from the cached city list: index i in all three refers to the same
     * city, so they must be filled and cleared together.
     */
    List<String> cityIds, cityNames, cityStateIds;
    LoadingDialog progressDialog;
    Button submitButton;
    TextInputEditText nameField, outletNameField, emailField, gstinField, panField, companyPanField, addressField, pinField, aadharField;
    SharedPreferences preferences;
    /**
     * savedCityId is the city from the loaded profile and is used to reselect it. selectedStateId
     * and selectedCityId track the spinners and are sent on update; both stay null until a spinner
     * reports a selection.
     */
    String authKey, userId, tokenNumber, savedCityId, selectedStateId, selectedCityId;

    /**
     * Static and shared with other classes. They are emptied on each view creation and refilled
     * only by a successful profile load.
     */
    public static List<getprofiledetres_dto.Kyc> kycList = new ArrayList<>();
    public static List<getprofiledetres_dto.BankAccount> bankAccountList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profile, container, false);

        nameField = rootView.findViewById(R.id.amountRangeTv);
        outletNameField = rootView.findViewById(R.id.oname);
        emailField = rootView.findViewById(R.id.mail);
        gstinField = rootView.findViewById(R.id.gst);
        panField = rootView.findViewById(R.id.pan);
        companyPanField = rootView.findViewById(R.id.companyPan);
        addressField = rootView.findViewById(R.id.addr);
        pinField = rootView.findViewById(R.id.pin);
        scrollView = rootView.findViewById(R.id.sv);
        submitButton = rootView.findViewById(R.id.submit);
        citySpinner = rootView.findViewById(R.id.city);
        stateSpinner = rootView.findViewById(R.id.state);
        aadharField = rootView.findViewById(R.id.aadhar);

        // Both arguments are passed to onAddressTouch, whose return value decides whether the
        // touch is consumed.
        addressField.setOnTouchListener((view, motionEvent) -> onAddressTouch(view, motionEvent));

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // The state and city data is read from this cached JSON, not fetched here; the loops below
        // walk the parsed object.
        String locationData = preferences.getString(PrefKeys.STATE_CITY_KEY, "");
        statecity_dto locationResponse = new Gson().fromJson(locationData, statecity_dto.class);

        // The dialog is shown only when a request is actually sent; the profile callbacks close
        // it.
        if (NetworkUtils.isConnected(getContext())) {
            progressDialog.show();
            loadProfile();
        } else {
            SnackbarUtil.show(Edit_profile.rootLayout, "No Internet Connection", getActivity());
        }

        // This runs before the enqueued response can arrive, so after a reload the lists hold only
        // that response's entries.
        if (kycList != null) {
            kycList.clear();
        }

        if (bankAccountList != null) {
            bankAccountList.clear();
        }

        // On first creation all lists are null and are created. If the view is rebuilt on the same
        // fragment instance, the fields survive and are cleared instead, so the entries are not
        // added twice.
        if (stateItems == null && cityItems == null) {
            stateItems = new ArrayList<>();
            cityItems = new ArrayList<>();
            cityNames = new ArrayList<>();
            cityStateIds = new ArrayList<>();
            cityIds = new ArrayList<>();
        } else {
            stateItems.clear();
            cityItems.clear();
            cityIds.clear();
            cityStateIds.clear();
            cityNames.clear();
        }

        // One StateItem per cached state, in cached order; a spinner position therefore equals an
        // index into stateItems.
        for (int i = 0; i < locationResponse.getMOBILE_APPLICATION().getState().size(); i++) {
            stateItems.add(new StateItem(locationResponse.getMOBILE_APPLICATION().getState().get(i).getStateId(), locationResponse.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }

        // Three passes over the same city list, so all three parallel lists get the same length
        // and order.
        for (int i = 0; i < locationResponse.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityIds.add(locationResponse.getMOBILE_APPLICATION().getCity().get(i).getCityId());
        }

        for (int i = 0; i < locationResponse.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityNames.add(locationResponse.getMOBILE_APPLICATION().getCity().get(i).getCityName());
        }

        for (int i = 0; i < locationResponse.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityStateIds.add(locationResponse.getMOBILE_APPLICATION().getCity().get(i).getStateId());
        }

        stateAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, stateItems);
        stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
        stateSpinner.setAdapter(stateAdapter);
        // Each state selection replaces the city choices with only that state's cities.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StateItem selectedItem = (StateItem) parent.getItemAtPosition(position);
                selectedStateId = selectedItem.stateId;

                // The existing list is reused when there is one. The old adapter is discarded
                // below in any case.
                if (cityItems == null) {
                    cityItems = new ArrayList<>();
                } else {
                    cityItems.clear();
                }

                // Only the cities that belong to the selected state
                for (int i = 0; i < cityStateIds.size(); i++) {
                    // Compares string content. For example, with state "5" selected and
                    // cityStateIds ["5","7","5"], the cities at indices 0 and 2 are added.
                    if (cityStateIds.get(i).contentEquals(selectedItem.stateId)) {
                        String cityId = cityIds.get(i);
                        String cityName = cityNames.get(i);
                        cityItems.add(new CityItem(cityId, cityName));
                    }
                }

                // A fresh adapter per selection. Positions in the city spinner then match indices
                // into the new cityItems.
                cityAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, cityItems);
                cityAdapter.setDropDownViewResource(R.layout.outer_spinner);
                cityAdapter.notifyDataSetChanged();
                citySpinner.setAdapter(cityAdapter);

                // savedCityId is set only after a successful profile load. The loop has no break,
                // so if two entries share the id, the later position wins.
                if (savedCityId != null) {
                    for (int ii = 0; ii < cityItems.size(); ii++) {
                        if (cityItems.get(ii).cityId.contentEquals(savedCityId)) {
                            citySpinner.setSelection(ii);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is kept; updateProfile sends it as the chosen city.
                CityItem selectedItem = (CityItem) parent.getItemAtPosition(position);
                selectedCityId = selectedItem.cityId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The checks run in order, and the first failing one shows its message and stops. GSTIN,
        // company PAN and the spinners are not checked.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter name", getActivity());
                } else if (outletNameField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter outlet name", getActivity());
                } else if (!emailField.getText().toString().matches(PrefKeys.EMAIL_REGEX)) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter mail id", getActivity());
                } else if (!aadharField.getText().toString().matches(PrefKeys.AADHAAR_REGEX)) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter Aadhaar Number", getActivity());
                } else if (panField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter Pan Number", getActivity());
                } else if (pinField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter Pincode", getActivity());
                } else if (addressField.getText().toString().isEmpty()) {
                    SnackbarUtil.show(Edit_profile.rootLayout, "Enter address", getActivity());
                } else {
                    // The update callbacks close the dialog on a null body, on Success, on Fail
                    // and on network failure.
                    if (NetworkUtils.isConnected(getContext())) {
                        progressDialog.show();
                        updateProfile();
                    } else {
                        SnackbarUtil.show(Edit_profile.rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    // Lets the address field scroll instead of the surrounding ScrollView
    private boolean onAddressTouch(View view, MotionEvent motionEvent) {
        // This stops the ScrollView and its ancestors from taking over the gesture. Returning
        // false leaves the event to the field's own touch handling.
        scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void loadProfile() {
        // The auth key goes in an Authentication header map. userId and tokenNumber go in the
        // request body.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getprofiledet_dto.MOBILEAPPLICATION profileDetails = new getprofiledet_dto.MOBILEAPPLICATION(userId, tokenNumber);
        getprofiledet_dto profileRequest = new getprofiledet_dto(profileDetails);

        apiService.profileDetails(paramMap, profileRequest).enqueue(new Callback<getprofiledetres_dto>() {
            @Override
            public void onResponse(Call<getprofiledetres_dto> call, Response<getprofiledetres_dto> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses. In that case the
                // dialog is closed and nothing else changes.
                getprofiledetres_dto profileResponse = response.body();
                if (profileResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (profileResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the preference synchronously on the main thread before the
                    // fields are filled.
                    preferences.edit().putString("currentBalance", profileResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    nameField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getName());
                    outletNameField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getOutletName());
                    emailField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getEmail());
                    gstinField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getGstin());
                    panField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getPanNumber());
                    companyPanField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getCompanyPan());
                    aadharField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getAadharNumber());
                    pinField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getPincode());
                    addressField.setText(profileResponse.getMOBILEAPPLICATION().getProfile().getAddress());

                    // This is set before the state is selected, so the state listener can pick
                    // this city once it rebuilds the city list.
                    savedCityId = profileResponse.getMOBILEAPPLICATION().getProfile().getCityId();

                    // There is no break, so the last matching state index is the one selected.
                    for (int i = 0; i < stateItems.size(); i++) {
                        if (stateItems.get(i).stateId.contentEquals(profileResponse.getMOBILEAPPLICATION().getProfile().getStateId())) {
                            stateSpinner.setSelection(i);
                        }
                    }

                    // The entries are appended to the static lists that onCreateView emptied.
                    for (int i = 0; i < profileResponse.getMOBILEAPPLICATION().getKyc().size(); i++) {
                        kycList.add(profileResponse.getMOBILEAPPLICATION().getKyc().get(i));
                    }

                    for (int i = 0; i < profileResponse.getMOBILEAPPLICATION().getBankAccount().size(); i++) {
                        bankAccountList.add(profileResponse.getMOBILEAPPLICATION().getBankAccount().get(i));
                    }

                    KycDocumentAdapter kycDocumentAdapter = new KycDocumentAdapter(getContext(), kycList);
                    // This needs KycListFragment's static recycler view to exist already, because
                    // the adapter is attached directly to it.
                    KycListFragment.kycRecyclerView.setAdapter(kycDocumentAdapter);

                    // When Edit_profile.uploadStatus is "upload", the pager jumps to its second
                    // page, index 1.
                    if (Edit_profile.uploadStatus.contentEquals("upload")) {
                        EditProfileTabFragment.viewPager.setCurrentItem(1);
                    }

                    progressDialog.cancel();
                } else if (profileResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errorMessage = profileResponse.getMOBILEAPPLICATION().getMessage();

                    // Any exception from showing the message is ignored, so a failure here cannot
                    // crash the callback.
                    try {
                        SnackbarUtil.show(Edit_profile.rootLayout, errorMessage, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getprofiledetres_dto> call, Throwable t) {
                // A network failure only closes the dialog; the user sees no message.
                progressDialog.cancel();
            }
        });
    }

    private void updateProfile() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Built from the current field text, the spinner ids (which may still be null) and
        // Edit_profile's static latitude and longitude.
        getupdateprofile_dto.MOBILEAPPLICATION updateProfileDetails = new getupdateprofile_dto.MOBILEAPPLICATION(userId, nameField.getText().toString(), outletNameField.getText().toString(), emailField.getText().toString(), gstinField.getText().toString(), companyPanField.getText().toString(), panField.getText().toString(), addressField.getText().toString(), pinField.getText().toString(), selectedCityId, selectedStateId, aadharField.getText().toString(), Edit_profile.latitude, Edit_profile.longitude, tokenNumber);
        getupdateprofile_dto updateProfileRequest = new getupdateprofile_dto(updateProfileDetails);

        apiService.updateProfile(paramMap, updateProfileRequest).enqueue(new Callback<getupdateprofileres_dto>() {
            @Override
            public void onResponse(Call<getupdateprofileres_dto> call, Response<getupdateprofileres_dto> response) {
                getupdateprofileres_dto updateProfileResponse = response.body();
                if (updateProfileResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                // The whole response is serialised and logged at warning level.
                String json = new Gson().toJson(response.body());
                Log.w("edit_profile_update", json);

                if (updateProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", updateProfileResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String successMessage = updateProfileResponse.getMOBILEAPPLICATION().getMessage();

                    // The returned record, not the submitted text, is what gets stored under
                    // outletName, name, email and address.
                    String oName = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getOutletName();
                    String uName = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getName();
                    String email = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getEmail();
                    String address = updateProfileResponse.getMOBILEAPPLICATION().getRecord().getAddress();

                    preferences.edit().putString("outletName", oName).putString("name", uName).putString("email", email).putString("address", address).commit();

                    progressDialog.cancel();

                    // getActivity is null once the fragment is detached. The preferences are
                    // already saved and the dialog closed, so only the toast and tab switch are
                    // skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), successMessage, Toast.LENGTH_SHORT).show();
                    // The TabLayout is looked up in the host activity; getTabAt(1) selects its
                    // second tab.
                    TabLayout tabLayout = getActivity().findViewById(R.id.tab);
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    tab.select();
                } else if (updateProfileResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errorMessage = updateProfileResponse.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackbarUtil.show(Edit_profile.rootLayout, errorMessage, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdateprofileres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * toString returns the name, so ArrayAdapter shows the state name while the id stays available
     * for matching.
     */
    class StateItem {
        String stateId, stateName;

        public StateItem(String stateId, String stateName) {
            this.stateId = stateId;
            this.stateName = stateName;
        }

        @Override
        public String toString() {
            return stateName;
        }
    }

    /**
     * As with StateItem, the adapter displays cityName through toString, and cityId is kept for
     * the update request and reselection.
     */
    static class CityItem {
        String cityId, cityName;

        public CityItem(String cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        @Override
        public String toString() {
            return cityName;
        }
    }
}
