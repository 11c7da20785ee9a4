/*
 * Builds a bill-entry form at run time from an operator's parameter list, checks the required
 * fields on submit and hands the entered values on to the payment screen. onCreateView finds the
 * views, stores the shared container and button in static fields, then calls createInputFields.
 * createInputFields adds one hinted, length-limited text field per parameter and tags each field
 * with its field id. The submit listener stops at the first empty required field. Otherwise it
 * copies each tagged value into the matching static option slot and loads RechargePaymentFragment
 * through the hosting Mobile_Recharge activity.
 */
package app.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapter.OperatorListAdapter;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import utils.FontUtil;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class ElectricityBillFragment3 extends Fragment {

    View rootView;
    TextInputEditText[] inputFields;
    TextInputLayout[] inputLayouts;
    Mobile_Recharge rechargeActivity;
    RelativeLayout rootLayout,  operatorLayout;
    TextView operatorText, planText, offerText;
    /**
     * Public static, so the values outlive this fragment instance; each successful submit resets
     * all five before refilling them.
     */
    public static String optionValue1 = "", optionValue2 = "", optionValue3 = "", optionValue4 = "", optionValue5 = "";

   /**
    * Reassigned on every onCreateView; createInputFields and the submit listener read these, so
    * they must be looked up before either runs.
    */
   public static LinearLayout dynamicLayout;
   public static Button submitButton;

    /**
     * Runs after onCreateView, so getView() returns the inflated tree and the font is applied to
     * every view built here, the dynamic fields included.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }


    /**
     * Builds no pairs of TextInputLayout and TextInputEditText from entry pos of
     * OperatorListAdapter.records; that record's parameter list needs at least no entries, and
     * each maxLength must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    private void createInputFields(int no, int pos) {
        inputLayouts = new TextInputLayout[no];
        inputFields = new TextInputEditText[no];

        // getDimension returns pixels as a float; the casts truncate them to whole pixels.
        int size50 = (int) getResources().getDimension(R.dimen._40sdp);
        int size60 = (int) getResources().getDimension(R.dimen._50sdp);
        int size20 = (int) getResources().getDimension(R.dimen._15sdp);
        int size7 = (int) getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < no; i++) {
            // The theme wrapper applies LoginTextInputLayoutStyle to the layout as it is created.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParamsInput = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size60);
            layoutParamsInput.setMargins(0, size20, 0, 0);
            inputLayouts[i].setLayoutParams(layoutParamsInput);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            // Layouts are appended in index order, so child i of dynamicLayout holds
            // inputFields[i].
            dynamicLayout.addView(inputLayouts[i]);
            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams layoutParamsInput2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsInput2.setMargins(size7, size20, size7, 0);
            inputFields[i].setLayoutParams(layoutParamsInput2);
            inputFields[i].setSingleLine(true);
            // Each field takes at most its parameter's maxLength characters.
            inputFields[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getMaxLength()))});
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // The submit handler matches this tag against option1 to option5 to choose the slot
            // for the field's value.
            inputFields[i].setTag(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorListAdapter.records.get(pos).getOperatorParams().get(i).getFieldName());
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));

            // mutate() gives this field its own background drawable, so the black tint does not
            // reach other views that share the same drawable state.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);

            inputLayouts[i].addView(inputFields[i]);

        }

        // The submit button is revealed only once every field has been added.
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);

        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planText = (TextView) rootView.findViewById(R.id.plan);
        offerText = (TextView) rootView.findViewById(R.id.offer);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        dynamicLayout = (LinearLayout) rootView.findViewById(R.id.dyn_ll);
        submitButton = (Button) rootView.findViewById(R.id.login);

        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);

        // This fragment must be hosted by Mobile_Recharge, or the cast throws ClassCastException.
        rechargeActivity = (Mobile_Recharge) getActivity();

        operatorText.setText(Dynamic_operator.operatorCode);
        operatorText.setSelected(true);

        Mobile_Recharge.titleText.setText("Water Bill");
        // The field count comes from Dynamic_operator.maxItems and the record index from
        // Dynamic_operator.minItems.
        createInputFields(Dynamic_operator.maxItems, Dynamic_operator.minItems);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.hideKeyboard(getActivity());
                int validationError = 0;
                // With no child views, the required-field checks are skipped and validationError
                // stays 0.
                int dataSize = dynamicLayout.getChildCount();
                if (dataSize > 0) {
                    // Required means isRequired is "on". The loop breaks at the first empty
                    // required field, so only one snackbar shows; with fields A optional, B
                    // required and empty, and C required and empty, the user sees "Enter B" and
                    // the loop ends at B.
                    for (int i = 0; i < inputFields.length; i++) {
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on") && inputFields[i].getText().toString().length() == 0) {
                            SnackbarUtil.showSnackbar(rootLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());
                            validationError = validationError + 1;
                        }

                        if (validationError > 0) {
                            break;
                        }

                    }

                }
                if (validationError == 0) {
                    // Clearing first keeps values from an earlier submit out of slots that no
                    // current field fills.
                    optionValue1 = ""; optionValue2 = ""; optionValue3 = ""; optionValue4 = ""; optionValue5 = "";

                    // Store each field's value in the static slot named by its tag
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {

                        // A tag outside option1 to option5 is dropped; slots that no field
                        // fills stay empty.
                        if (inputFields[i].getTag().toString().contentEquals("option1")) {
                            optionValue1 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option2")) {
                            optionValue2 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option3")) {
                            optionValue3 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option4")) {
                            optionValue4 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option5")) {
                            optionValue5 = inputFields[i].getText().toString();
                        }

                    }

                    // Reached only when no required field was empty.
                    rechargeActivity.loadFragment(new RechargePaymentFragment());
                }
            }
        });

        return rootView;
    }

}
