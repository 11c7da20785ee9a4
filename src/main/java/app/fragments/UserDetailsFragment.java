/*
 * Shows the first step of a form: name, alternate mobile, PAN and Aadhaar are prefilled from the
 * static activity_aeps.aepsResponse, while mobile and email come from stepform statics and are
 * locked. The input fields are public statics, reachable from other classes once onCreateView has
 * run. Next sets formValid, marks step one done on stepform's icon and moves StepTabFragment's
 * pager to page 1.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.stepform;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import utils.FontUtil;

public class UserDetailsFragment extends Fragment {

    public static TextInputEditText nameInput;
    public static TextInputEditText mobileInput;
    public static TextInputEditText altMobileInput;
    public static TextInputEditText emailInput;
    public static TextInputEditText panInput;
    public static TextInputEditText aadharInput;
    View rootView;
    public static String pendingText;
    Button nextButton;
    /**
     * Boxed Boolean that stays null until Next is pressed, then becomes true; nothing here sets it
     * false.
     */
    public static Boolean formValid;
    RelativeLayout rootLayout;
    String emailRegex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFonts((ViewGroup) getView());
    }

    public UserDetailsFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform1, container, false);
        nameInput = rootView.findViewById(R.id.fname);
        mobileInput = rootView.findViewById(R.id.mob);
        altMobileInput = rootView.findViewById(R.id.altmob);
        emailInput = rootView.findViewById(R.id.email);
        nextButton = rootView.findViewById(R.id.next);
        rootLayout = rootView.findViewById(R.id.rl);
        panInput = rootView.findViewById(R.id.pan);
        aadharInput = rootView.findViewById(R.id.aadhar);

        // activity_aeps.aepsResponse and its nested user detail must be loaded before this view is
        // built, or these calls throw NullPointerException.
        nameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getName());
        altMobileInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAlternateMobile());
        panInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getPanNumber());
        aadharInput.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAadharNumber());

        emailRegex = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        mobileInput.setText(stepform.mobile);
        emailInput.setText(stepform.mailId);
        // Mobile and email come from stepform and are shown but cannot be edited.
        mobileInput.setEnabled(false);
        emailInput.setEnabled(false);

        nextButton.setOnClickListener(this::onNextClick);
        return rootView;
    }

    /**
     * Advances without reading any field: formValid is set, icon1 gets the done drawable, and the
     * pager moves to index 1.
     */
    private void onNextClick(View view) {
        formValid = true;
        stepform.icon1.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        StepTabFragment.pager.setCurrentItem(1);
    }


}
