/*
 * Collects the second half of a registration form (email, address, PIN, state and city) and sends
 * it with values held in static fields of Signup to the signup endpoint through Retrofit. States
 * and cities come from JSON cached in shared preferences under PrefKeys.STATE_CITY_DATA, not from
 * a network call here. City data is kept in three parallel lists, and picking a state filters them
 * to rebuild the city spinner. The signup button validates the fields in a fixed order, then shows
 * the loading dialog and calls submitSignup, whose callbacks dismiss it. A "Success" reply opens
 * Login and ends this screen.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.Dto.Request.signup_dto;
import com.app.mobipaisa.Dto.Response.signupres_dto;
import com.app.mobipaisa.Dto.Response.statecity_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;
import utils.PrefKeys;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class More_details extends AppCompatActivity {
    EditText mailEditText, addressEditText, pinEditText;
    RelativeLayout signupButton, goBackButton;
    LoadingDialog progressDialog;
    RelativeLayout rootLayout;
    String deviceId;
    Spinner stateSpinner;
    ArrayAdapter stateAdapter;
    /**
     * Index 0 always holds the "Select State" placeholder with id "0", followed by the cached
     * states in their cached order.
     */
    List<StateItem> states;
    String selectedStateId;
    Spinner citySpinner;
    ArrayAdapter cityAdapter;
    /**
     * Rebuilt on every state selection, with the "Select City" placeholder (id "0") at index 0.
     */
    List<CityItem> cities;
    String selectedCityId;
    String emailPattern;
    SharedPreferences preferences;
    /**
     * cityStateIds, cityIds and cityNames are parallel: index k in each describes the same city,
     * because all three are filled from the same cached array in the same order. The state
     * listener depends on these indices lining up.
     */
    List<String> cityStateIds;
    List<String> cityIds;
    List<String> cityNames;
    LinearLayout backLayout;

    /**
     * Combines the category, name, outlet, mobile, referrer and otp fields of Signup with this
     * screen's inputs, the chosen state and city ids, and the device id. The caller shows
     * progressDialog first, and "Success", "Fail", empty-body and transport-failure results each
     * cancel it.
     */
    private void submitSignup() {
        final ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        signup_dto.MOBILE_APPLICATION mobile_application = new signup_dto.MOBILE_APPLICATION(
                Signup.selectedCategory,
                Signup.nameInput.getText().toString(),
                Signup.outletInput.getText().toString(),
                Signup.mobileInput.getText().toString(),
                mailEditText.getText().toString(),
                addressEditText.getText().toString(),
                pinEditText.getText().toString(),
                selectedStateId,
                selectedCityId,
                Signup.referrerId,
                Signup.otp,
                deviceId


        );
        Call<signupres_dto> call = apiService.signupUser(new signup_dto(mobile_application));
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be touched directly.
        call.enqueue(new Callback<signupres_dto>() {
            @Override
            public void onResponse(Call<signupres_dto> call, Response<signupres_dto> response) {
                // A non-2xx reply or an empty body has no body, so only the dialog is dismissed.
                signupres_dto responses = response.body();
                if (responses == null) {
                    progressDialog.cancel();
                    return;
                }
                // The response string is compared exactly, so a value other than "Success" or
                // "Fail" matches neither branch.
                if (responses.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    String message = responses.getMOBILE_APPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                    // Login is started and this activity finished, so pressing back there does not
                    // return to the filled form.
                    Intent intent = new Intent(More_details.this, Login.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                    finish();
                }

                else if (responses.getMOBILE_APPLICATION().getResponse().equals("Fail")) {
                    String message = responses.getMOBILE_APPLICATION().getMessage();
                    progressDialog.cancel();
                    SnackbarUtil.show(rootLayout, message, More_details.this);

                }


            }

            @Override
            public void onFailure(Call<signupres_dto> call, Throwable t) {
                // A network or parsing failure only closes the dialog and shows no message.
                progressDialog.cancel();

            }
        });
    }

    /**
     * The window token comes from the focused view, so nothing happens when no view has focus.
     */
    public void hideKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * toString returns the name so the ArrayAdapter shows state names, while id is kept for the
     * request.
     */
    class StateItem {
        String id;
        String name;

        public StateItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

    }

    /**
     * Like StateItem, the adapter displays name and the listener reads id.
     */
    static class CityItem {
        String id;
        String name;

        public CityItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the exit slides out to the right.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.overrideFont(More_details.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        citySpinner = (Spinner) findViewById(R.id.city);
        stateSpinner = (Spinner) findViewById(R.id.state);
        goBackButton = (RelativeLayout) findViewById(R.id.goback);
        backLayout = (LinearLayout) findViewById(R.id.back);
        signupButton = (RelativeLayout) findViewById(R.id.signup);
        mailEditText = (EditText) findViewById(R.id.mail);
        addressEditText = (EditText) findViewById(R.id.address);
        pinEditText = (EditText) findViewById(R.id.pin);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Read once at creation and sent unchanged with the signup request.
        deviceId = NetworkUtils.getDeviceId(getApplicationContext());




        emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        String jsonResponse = preferences.getString(PrefKeys.STATE_CITY_DATA, "");
        statecity_dto stateCityDTO = new Gson().fromJson(jsonResponse, statecity_dto.class);

        // Both lists are null on a fresh instance, so they are allocated. Otherwise they are
        // cleared so that running this again does not duplicate entries.
        if (states == null && cities == null) {
            states = new ArrayList<>();
            cities = new ArrayList<>();
            cityNames = new ArrayList<>();
            cityStateIds = new ArrayList<>();
            cityIds = new ArrayList<>();
        } else {
            states.clear();
            cities.clear();
            cityIds.clear();
            cityStateIds.clear();
            cityNames.clear();
        }
        // The placeholder id "0" is what the signup click checks to reject an unchosen state.
        states.add(0, new StateItem("0", "Select State"));
        for (int i = 0; i < stateCityDTO.getMOBILE_APPLICATION().getState().size(); i++) {
            states.add(new StateItem(stateCityDTO.getMOBILE_APPLICATION().getState().get(i).getStateId(), stateCityDTO.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }
        //storing city ids to cityIds list
        for (int i = 0; i < stateCityDTO.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityIds.add(stateCityDTO.getMOBILE_APPLICATION().getCity().get(i).getCityId());

        }
        //storing city names to cityNames list
        for (int i = 0; i < stateCityDTO.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityNames.add(stateCityDTO.getMOBILE_APPLICATION().getCity().get(i).getCityName());

        }

        //storing stateids to cityStateIds list
        for (int i = 0; i < stateCityDTO.getMOBILE_APPLICATION().getCity().size(); i++) {
            cityStateIds.add(stateCityDTO.getMOBILE_APPLICATION().getCity().get(i).getStateId());

        }
        stateAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, states);
        stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
        stateSpinner.setAdapter(stateAdapter);



        pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once six characters are present the keyboard is hidden. Only the length is
                // checked here, not the content.
                if (pinEditText.length() == 6) {
                    hideKeyboard();
                }

            }
        });


        // Runs for any selection, including the placeholder, and sets selectedStateId before
        // rebuilding the city list for that state.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                StateItem item = (StateItem) adapterView.getItemAtPosition(i);
                selectedStateId = item.id;
                if (cities == null) {
                    cities = new ArrayList<>();

                } else {
                    cities.clear();

                }
                cities.add(0, new CityItem("0", "Select City"));
                // Linear scan of the parallel lists. If cityStateIds were ["1","2","1"] and state
                // "1" were picked, cities would become the placeholder plus the cities at indices
                // 0 and 2.
                for (int k = 0; k < cityStateIds.size(); k++) {
                    if (cityStateIds.get(k).contentEquals(item.id)) {
                        String cityId = cityIds.get(k);
                        String cityName = cityNames.get(k);
                        cities.add(new CityItem(cityId, cityName));

                    }
                }
                // A fresh adapter wraps the rebuilt list each time, replacing the previous state's
                // cities in the spinner.
                cityAdapter = new ArrayAdapter(More_details.this, R.layout.support_simple_spinner_dropdown_item, cities);
                cityAdapter.setDropDownViewResource(R.layout.outer_spinner);
                cityAdapter.notifyDataSetChanged();
                citySpinner.setAdapter(cityAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CityItem cityItem = (CityItem) adapterView.getItemAtPosition(i);
                // Stays "0" while the "Select City" placeholder is chosen, which the signup check
                // rejects.
                selectedCityId = cityItem.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens Login and finishes. goBackButton below only finishes, returning to whatever
        // activity launched this one.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(More_details.this, Login.class);
                startActivity(intent);
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                finish();
            }
        });
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: email empty, address empty, PIN empty, email format,
                // state, then city. The first failure shows a snackbar and stops, and the request
                // is sent only when all pass.
                if (mailEditText.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Please enter email id", More_details.this);

                } else if (addressEditText.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Please enter address", More_details.this);

                } else if (pinEditText.getText().toString().isEmpty()) {
                    SnackbarUtil.show(rootLayout, "Please enter PIN number", More_details.this);

                } else if (!mailEditText.getText().toString().matches(emailPattern)) {
                    SnackbarUtil.show(rootLayout, "Invalid email address", More_details.this);
                    progressDialog.cancel();

                } else if (selectedStateId.contentEquals("0")) {
                    SnackbarUtil.show(rootLayout, "Please select state", More_details.this);
                    progressDialog.cancel();

                } else if (selectedCityId.contentEquals("0")) {
                    SnackbarUtil.show(rootLayout, "Please select city", More_details.this);
                    progressDialog.cancel();


                } else {
                    // Connectivity is checked before showing the dialog, so the offline path never
                    // opens it.
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        submitSignup();
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", More_details.this);
                    }

                }


            }
        });


    }


}
