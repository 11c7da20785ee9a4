/*
 * Shows a form for creating a subordinate user and posts it to the add-user API. onCreateView
 * reads session values from the "Mypreference" store. It fills the role spinner from a string
 * array chosen by the logged-in userType, and the slab spinner from the slab list cached in
 * ChildListFragment.childListResponse, so that response must be loaded before this view is
 * created. The two spinner listeners keep selectedRole and selectedSlabId current. The add button
 * checks the form in order and only then calls submitUser, whose callback stores the new balance
 * and returns to the previous screen on success.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getadduser_dto;
import com.app.mobipaisa.Dto.Response.getadduserres_dto;
import com.app.mobipaisa.Dto.Response.getchildlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserFragment extends Fragment {

    TextInputEditText nameField, outletNameField, mobileField, emailField, addressField, pinField;
    View rootView;
    Button addButton;
    /**
     * Session values are read once in onCreateView. selectedSlabId stays null until a slab is
     * picked or taken automatically, and while it is null the form cannot be submitted.
     */
    String authKey, userId, tokenNumber, selectedSlabId;
    /**
     * Role of the logged-in user; it picks both the role array shown and the position-to-role
     * mapping in the spinner listener.
     */
    String userType;
    RelativeLayout backLayout;
    Spinner userTypeSpinner, slabSpinner;
    /**
     * Role name sent to the server; empty means none chosen, which the add button rejects with
     * "Select role".
     */
    String selectedRole = "";
    SharedPreferences preferences;
    /**
     * Static, so one list is shared by every instance and outlives the fragment; onCreateView
     * clears it before refilling so slabs are not listed twice when the screen is reopened.
     */
    public static List<SlabItem> slabItems = new ArrayList<>();
    /**
     * Shown just before submitUser is called and cancelled from its callback.
     */
    LoadingDialog progressDialog;
    ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_user, container, false);
        FontUtil.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        nameField = (TextInputEditText) rootView.findViewById(R.id.amountRangeTv);
        outletNameField = (TextInputEditText) rootView.findViewById(R.id.oname);
        mobileField = (TextInputEditText) rootView.findViewById(R.id.mob);
        emailField = (TextInputEditText) rootView.findViewById(R.id.email);
        addressField = (TextInputEditText) rootView.findViewById(R.id.addr);
        pinField = (TextInputEditText) rootView.findViewById(R.id.pin);
        addButton = (Button) rootView.findViewById(R.id.add);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        userTypeSpinner = (Spinner) rootView.findViewById(R.id.typeuser);
        slabSpinner = (Spinner) rootView.findViewById(R.id.typslab);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv);
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Private "Mypreference" file; a successful submitUser writes currentBalance back into it.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);

        // Asking the enclosing ScrollView not to intercept sends drags inside the address field to
        // the field instead of scrolling the form; returning false keeps the field's own touch
        // handling.
        addressField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        ArrayAdapter<CharSequence> userTypeadapter;
        // Each of the four known userType values gets its own role array. Any other type sets no
        // adapter, which leaves the spinner empty and selectedRole empty, so the form never passes
        // the role check.
        if (userType.contentEquals("Master Distributor")) {
            userTypeadapter = ArrayAdapter.createFromResource(getContext(), R.array.user2, R.layout.support_simple_spinner_dropdown_item);
            userTypeadapter.setDropDownViewResource(R.layout.outer_spinner);
            userTypeSpinner.setAdapter(userTypeadapter);
        } else if (userType.contentEquals("Master White Label")) {
            userTypeadapter = ArrayAdapter.createFromResource(getContext(), R.array.user1, R.layout.support_simple_spinner_dropdown_item);
            userTypeadapter.setDropDownViewResource(R.layout.outer_spinner);
            userTypeSpinner.setAdapter(userTypeadapter);
        } else if (userType.contentEquals("White Label")) {
            userTypeadapter = ArrayAdapter.createFromResource(getContext(), R.array.user4, R.layout.support_simple_spinner_dropdown_item);
            userTypeadapter.setDropDownViewResource(R.layout.outer_spinner);
            userTypeSpinner.setAdapter(userTypeadapter);
        } else if (userType.contentEquals("Distributor")) {
            userTypeadapter = ArrayAdapter.createFromResource(getContext(), R.array.user3, R.layout.support_simple_spinner_dropdown_item);
            userTypeadapter.setDropDownViewResource(R.layout.outer_spinner);
            userTypeSpinner.setAdapter(userTypeadapter);
        }

        // Refills the shared slab list from the cached child-list response.
        if (slabItems != null) {
            slabItems.clear();
        }
        if (ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList() != null) {
            for (int i = 0; i < ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                // Each slab keeps its id for the request and its name, which toString returns so
                // the adapter shows names.
                slabItems.add(new SlabItem(((getchildlistres_dto.SlabList) ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i)).getSlabId(), ((getchildlistres_dto.SlabList) ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i)).getSlabName()));
            }
            ArrayAdapter<SlabItem> slabItemAdapter = new ArrayAdapter<SlabItem>(getContext(), android.R.layout.simple_spinner_dropdown_item, slabItems);
            slabItemAdapter.setDropDownViewResource(R.layout.outer_spinner);
            slabSpinner.setAdapter(slabItemAdapter);
        }
        // Slab type "Channel" lets the user pick a slab; any other type hides the spinner and uses
        // the first slab. A null type leaves the spinner as the layout declares it.
        if (ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabType() != null) {
            if (ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")) {
                slabSpinner.setVisibility(View.VISIBLE);
            } else {
                slabSpinner.setVisibility(View.GONE);
                // With no slab there is none to take; selectedSlabId stays null ("Create slab.").
                if (slabSpinner.getCount() > 0) {
                    SlabItem selectedItem = (SlabItem) slabSpinner.getItemAtPosition(0);
                    selectedSlabId = selectedItem.slabId;
                }
            }
        }

        userTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner position to a role name for the logged-in userType; position 0
                // clears the role. For example, a Master White Label at position 3 gets
                // "Distributor". These positions must follow the order of the array chosen above
                // for the same userType.
                switch (userType) {
                    case "White Label":
                        if (i == 1) {
                            selectedRole = "Master Distributor";
                        } else if (i == 2) {
                            selectedRole = "Distributor";
                        } else if (i == 3) {
                            selectedRole = "Retailer";
                        } else if (i == 0) {
                            selectedRole = "";
                        }
                        break;
                    case "Distributor":
                        if (i == 1) {
                            selectedRole = "Retailer";
                        } else if (i == 0) {
                            selectedRole = "";
                        }
                        break;
                    case "Master Distributor":
                        if (i == 1) {
                            selectedRole = "Distributor";
                        } else if (i == 2) {
                            selectedRole = "Retailer";
                        } else if (i == 0) {
                            selectedRole = "";
                        }
                        break;
                    case "Master White Label":
                        if (i == 1) {
                            selectedRole = "White Label";
                        } else if (i == 2) {
                            selectedRole = "Master Distributor";
                        } else if (i == 3) {
                            selectedRole = "Distributor";
                        } else if (i == 4) {
                            selectedRole = "Retailer";
                        } else if (i == 0) {
                            selectedRole = "";
                        }
                        break;
                    default:
                        // Unknown userType: selectedRole keeps its previous value.
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        slabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the id of the chosen SlabItem; the spinner itself shows only names via
                // toString.
                SlabItem selectedItem = (SlabItem) adapterView.getItemAtPosition(i);
                selectedSlabId = selectedItem.slabId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure, each showing one
                // snackbar on the dashboard's root layout; the mobile field is not among them. A
                // request is sent only when all pass and the network is available.
                if (nameField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter name", getActivity());
                } else if (outletNameField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter outlet name", getActivity());
                } else if (emailField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter mail id", getActivity());
                } else if (addressField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter address", getActivity());
                } else if (pinField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter PIN number", getActivity());
                } else if (selectedRole.isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Select role", getActivity());
                } else if (selectedSlabId == null) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Create slab.", getActivity());
                } else {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        // Shown before the asynchronous call; submitUser's callback cancels it.
                        progressDialog.show();
                        submitUser();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back area uses the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    /**
     * Builds the add-user request from the current fields and selections and sends it
     * asynchronously. The auth key goes in an "Authentication" header map, while userId and
     * tokenNumber travel in the body.
     */
    private void submitUser() {
        Map<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Arguments are positional: user id, role, slab id, name, outlet, mobile, email, address,
        // PIN, token. Reordering them changes what the server receives.
        getadduser_dto.MOBILEAPPLICATION mobileApplication = new getadduser_dto.MOBILEAPPLICATION(userId, selectedRole, selectedSlabId, nameField.getText().toString(),
                outletNameField.getText().toString(), mobileField.getText().toString(), emailField.getText().toString(), addressField.getText().toString(), pinField.getText().toString(), tokenNumber);
        apiService.addUser(map, new getadduser_dto(mobileApplication)).enqueue(new Callback<getadduserres_dto>() {
            @Override
            public void onResponse(Call<getadduserres_dto> call, Response<getadduserres_dto> response) {
                getadduserres_dto res = response.body();
                // With no parsed body, as on a non-2xx status, the dialog is only dismissed and no
                // message is shown.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously before the screen closes.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    progressDialog.cancel();
                    String sucMsg = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, sucMsg, getActivity());
                    // getActivity returns null once the fragment is detached, which can happen
                    // while the request is in flight.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String sucMsg = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, sucMsg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getadduserres_dto> call, Throwable t) {
                // A network or parsing failure only dismisses the dialog.
                progressDialog.cancel();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Runs after onCreateView, so getView returns the inflated form and FontUtil receives the
        // whole view tree.
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    /**
     * Spinner entry pairing the slab id sent to the server with the name shown to the user.
     */
    class SlabItem {
        String slabId;
        String slabName;

        public SlabItem(String slabId, String slabName) {
            this.slabId = slabId;
            this.slabName = slabName;
        }

        @Override
        public String toString() {
            return slabName;
        }
    }

}
