/*
 * Shows one step of a multi-step form that collects an address. On view creation it fills the
 * address, city, state and pin inputs from the user detail that activity_aeps holds in a static
 * field. The inputs, and the addressDone flag, are static fields, so any class can read them.
 * Pressing next sets addressDone, changes the step icon on stepform to the done drawable and moves
 * the shared StepTabFragment pager on to the third page.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import utils.FontUtil;
import utils.LoadingDialog;

import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.stepform;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

public class AddressFormFragment extends Fragment {

    View rootView;
    Button nextButton;
    SharedPreferences preferences;
    /**
     * Boxed Boolean, so it stays null until next is first pressed; this class only ever sets it to
     * true.
     */
    public static Boolean addressDone;
    /**
     * Static, so each call to onCreateView overwrites these with the views of the newest layout;
     * readers elsewhere see only the most recent instance.
     */
    public static TextInputEditText addressInput, cityInput, stateInput, pinInput;
    RelativeLayout layoutRoot;
    LoadingDialog progressDialog;
    String authKey, userId, tokenNumber;
    public static String tempCity, tempPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform2, container, false);

        addressInput = rootView.findViewById(R.id.add);
        cityInput = rootView.findViewById(R.id.city);
        pinInput = rootView.findViewById(R.id.pin);
        stateInput = rootView.findViewById(R.id.state);
        nextButton = rootView.findViewById(R.id.next);
        layoutRoot = rootView.findViewById(R.id.rl);

        // Requires activity_aeps.aepsResponse to be filled before this view is built; a null
        // anywhere in the getter chain throws here.
        addressInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAddress());
        cityInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getCityName());
        stateInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getStateName());
        pinInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getPincode());

        // Cleared on every view creation, so values from an earlier pass do not carry over.
        tempCity = "";
        tempPin = "";

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        nextButton.setOnClickListener(view -> onNextClicked(view));

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    private void onNextClicked(View view) {
        addressDone = true;
        stepform.icon2.setImageDrawable((getResources().getDrawable(R.drawable.ic_done)));
        // Pager indices start at zero, so 2 opens the third step.
        StepTabFragment.pager.setCurrentItem(2);
    }
}
