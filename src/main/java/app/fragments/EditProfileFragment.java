/*
 * Edits the profile of a chosen child member and submits the change to the server. onCreateView
 * fills the form from static selections on ChildMemberAdapter. When the child list's slab type is
 * "Channel", it also fills a spinner from ChildListFragment's slab list and preselects the child's
 * current slab. selectedSlabId comes from the spinner listener, or from ChildMemberAdapter.slabId
 * when the spinner is hidden. Once every field is filled and the network is up, the submit
 * listener shows the loading dialog and calls sendProfileUpdate, whose callback closes the dialog
 * and goes back on success.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.ChildMemberAdapter;
import app.api.ApiService;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getupdatechildprofile_dto;
import com.app.mobipaisa.Dto.Response.getupdatechildprofileres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class EditProfileFragment extends Fragment {

    /**
     * Session values are read from the "Mypreference" preferences and sent with the update; each
     * is null if its key is absent.
     */
    String tokenNumber;
    TextInputEditText nameField,outletNameField,mailField,addressField,pinField;
    String userId, authKey,selectedSlabId;
    SharedPreferences prefs;
    View rootView;
    Spinner slabSpinner;
    LoadingDialog loadingDialog;
    RelativeLayout backLayout;
    Button submitButton;
    /**
     * Static and shared across instances; it is cleared and refilled each time the Channel branch
     * runs, so it holds only the latest slab list.
     */
    public static List<SlabItem> slabItems = new ArrayList<>();
    LinearLayout messageLayout;
    ScrollView scrollView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) getView();
        FontUtil.applyFont(vg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.edit_user, container, false);
        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        backLayout = rootView.findViewById(R.id.back);
        nameField = rootView.findViewById(R.id.amountRangeTv);
        outletNameField = rootView.findViewById(R.id.oname);
        scrollView = rootView.findViewById(R.id.sv);
        mailField = rootView.findViewById(R.id.mail);
        addressField = rootView.findViewById(R.id.addr);
        pinField = rootView.findViewById(R.id.pin);
        messageLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.btn);
        slabSpinner = rootView.findViewById(R.id.typslab);

        // Stops the ScrollView from intercepting gestures that start on the address field, so that
        // field can scroll its own text. Returning false lets the field still handle the touch
        // normally.
        addressField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }

        });

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Whatever ChildMemberAdapter's static fields hold at this moment is what the form shows.
        nameField.setText(ChildMemberAdapter.selectedName);
        outletNameField.setText(ChildMemberAdapter.selectedOutletName);
        mailField.setText(ChildMemberAdapter.selectedEmail);
        addressField.setText(ChildMemberAdapter.selectedAddress);
        pinField.setText(ChildMemberAdapter.selectedPincode);

        if (ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")) {
            slabSpinner.setVisibility(View.VISIBLE);

            if (slabItems != null) {
                slabItems.clear();
            }

            // The spinner positions follow the server's slab list order, which the preselection
            // loop below relies on.
            for (int i = 0; i < ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                slabItems.add(new SlabItem(ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabId(), ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName()));
            }

            // ArrayAdapter displays each item through toString, which SlabItem returns as its
            // name.
            ArrayAdapter<SlabItem> adapter_member = new ArrayAdapter<SlabItem>(getContext(), android.R.layout.simple_spinner_dropdown_item, slabItems);
            adapter_member.setDropDownViewResource(R.layout.outer_spinner);
            slabSpinner.setAdapter(adapter_member);


            // Each matching name sets the selection in turn, so with duplicate names the last
            // match wins; with no match, the spinner stays at position 0.
            if (ChildMemberAdapter.selectedSlabName != null) {
                for (int i = 0; i < ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                    if ((ChildMemberAdapter.selectedSlabName).contentEquals(ChildListFragment.childListResponse.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName())) {
                        slabSpinner.setSelection(i);
                    }
                }
            }

        } else {
            // The spinner gets no adapter here, so its listener never fires and the existing slab
            // id is sent unchanged.
            slabSpinner.setVisibility(View.GONE);
            selectedSlabId = ChildMemberAdapter.slabId;
        }

        // Spinner reports its initial selection too, so selectedSlabId is set even if the user
        // never touches it, as long as the list has items. With an empty Channel list, it stays
        // null and is passed as null.
        slabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SlabItem selectedItem = (SlabItem) parent.getItemAtPosition(position);
                selectedSlabId = selectedItem.slabId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String errorMessage = null;


                // Checks run in order and only the first failure is shown, on Dashboard's static
                // root layout rather than this fragment's view; "PIN" here is the pincode field.
                if (nameField.getText().toString().isEmpty()) {
                    errorMessage = "Enter name";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());

                } else if (outletNameField.getText().toString().isEmpty()) {
                    errorMessage = "Enter outlet name";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());

                } else if (mailField.getText().toString().isEmpty()) {
                    errorMessage = "Enter mail id";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());

                } else if (addressField.getText().toString().isEmpty()) {
                    errorMessage = "Enter address";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());

                } else if (pinField.getText().toString().isEmpty()) {
                    errorMessage = "Enter PIN";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());

                } else if (NetworkUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    sendProfileUpdate();
                } else {
                    errorMessage = "No Internet Connection";
                    SnackbarUtil.show(Dashboard.rootLayout, errorMessage, getActivity());
                }
            }
        });

        return rootView;
    }

    /**
     * Pairs the id sent to the server with the name shown in the spinner.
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


    private void sendProfileUpdate() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The body carries the caller id, the selected child's user id, slab id, name, outlet
        // name, mail, pincode, address and token, in that order.
        Call<getupdatechildprofileres_dto> call = apiService.updateChildProfile(headers, new getupdatechildprofile_dto(new getupdatechildprofile_dto.MOBILEAPPLICATION(userId, ChildMemberAdapter.selectedUserId, selectedSlabId, nameField.getText().toString(), outletNameField.getText().toString(), mailField.getText().toString(), pinField.getText().toString(), addressField.getText().toString(), tokenNumber)));
        call.enqueue(new Callback<getupdatechildprofileres_dto>() {
            @Override
            public void onResponse(Call<getupdatechildprofileres_dto> call, Response<getupdatechildprofileres_dto> response) {
                getupdatechildprofileres_dto updateResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx response, only closes the dialog.
                if (updateResponse == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (updateResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Success stores the returned balance with a synchronous commit, shows the
                    // server message, then goes back.
                    prefs.edit().putString("currentBalance", updateResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = updateResponse.getMOBILEAPPLICATION().getMessage();
                    loadingDialog.cancel();
                    // The response can arrive after the fragment is detached, in which case it
                    // stops before touching the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    SnackbarUtil.show(messageLayout, message, getActivity());
                    getActivity().onBackPressed();
                } else if (updateResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    String message = updateResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(messageLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getupdatechildprofileres_dto> call, Throwable t) {
                // A transport failure only closes the dialog; no message is shown.
                loadingDialog.cancel();
            }
        });
    }



}
