/*
 * Builds an electricity bill form whose input fields are created at runtime from the selected
 * operator's parameters. When the pay button is tapped, it checks the required fields and copies
 * the entered values into the static option1Value to option5Value, matched by each field's tag.
 * Depending on Mobile_Recharge.skipBillFetch, it either posts a bill fetch request and, on
 * success, stores the bill details in static fields and opens ElectricityPayFragment, or opens
 * that fragment directly. The bill fields are public static and outlive this fragment, so
 * onCreateView clears them each time the view is built.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapter.OperatorListAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Request.bill_fetch_req;
import com.app.mobipaisa.Dto.Response.billPayment_res;
import com.app.mobipaisa.Dto.Response.get_billFetch_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityBillFragment2 extends Fragment
{

	View rootView;
	/**
	 * Receives one TextInputLayout per operator parameter in addInputFields; the click handler
	 * uses its child count to decide whether to validate.
	 */
	public static LinearLayout fieldsContainer;
	TextView planText;
	TextView offerText;
	TextView operatorText;
	RelativeLayout operatorLayout;
	RelativeLayout rootLayout;
	LoadingDialog loadingDialog;
	Mobile_Recharge rechargeActivity;
	/**
	 * Made visible only at the end of addInputFields, after the dynamic fields exist.
	 */
	public static Button payButton;
	SharedPreferences prefs;
	String authKey, userId, tokenNumber;
	/**
	 * Both arrays are sized by addInputFields; index i must line up with
	 * Dynamic_operator.operatorParams index i, because the click handler reads the required flag
	 * and name from that list and the text from these arrays.
	 */
	TextInputLayout[] inputLayouts;
	TextInputEditText[] inputFields;


	/**
	 * The option values are sent in the fetch request; the remaining fields are filled from a
	 * successful fetch response.
	 */
	public static String

			option1Value="",
			option2Value="",
			option3Value="",
			option4Value="",
			option5Value="",
			customerName="",
			dueAmount="",
			dueDate="",
			referenceId="",
			billDate="",
			billNumber="",
			transferPinRequired="";

	/**
	 * Posts a bill fetch with the stored user id, Mobile_Recharge.operatorId, the five option
	 * values, a fixed "0" and the token, authenticated by the Authentication header. The caller
	 * shows the loading dialog first; the callbacks close it on a null body, Success, Fail and
	 * network failure.
	 */
	private void fetchBillDetails() {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Authentication", authKey);

		ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
		bill_fetch_req.MOBILEAPPLICATION parentBillFetch = new bill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.operatorId, option1Value,option2Value,option3Value,option4Value,option5Value,"0",tokenNumber);
		bill_fetch_req fetchRequest = new bill_fetch_req(parentBillFetch);
		Call<get_billFetch_res> call = apiService.fetchBill(headers,fetchRequest);
		call.enqueue(new Callback<get_billFetch_res>() {
			@Override
			public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

				// Retrofit returns a null body for a non-2xx response, so that case only closes
				// the dialog.
				get_billFetch_res fetchResponse = response.body();
				if (fetchResponse == null) {
					loadingDialog.cancel();
					return;
				}

				if(fetchResponse.getMobileApplication().getResponse().equals("Success"))
				{
					// commit writes the balance to preferences synchronously before the next
					// screen loads.
					prefs.edit().putString("currentBalance", fetchResponse.getMobileApplication().getCurrentBalance().toString()).commit();

					// The bill details are stored in static fields before ElectricityPayFragment
					// is loaded.
					customerName=fetchResponse.getMobileApplication().getCustomername();
					dueDate=fetchResponse.getMobileApplication().getDuedate();
					dueAmount=fetchResponse.getMobileApplication().getDueamount();
					billDate=fetchResponse.getMobileApplication().getBillDate();
					billNumber=fetchResponse.getMobileApplication().getBillNumber();
					referenceId=fetchResponse.getMobileApplication().getReferenceId();
					transferPinRequired=fetchResponse.getMobileApplication().getIsTransferPin();

					loadingDialog.cancel();
					rechargeActivity.loadFragment(new ElectricityPayFragment());
				}
				else if(fetchResponse.getMobileApplication().getResponse().equals("Fail"))
				{
					loadingDialog.cancel();
					String failureResponse=fetchResponse.getMobileApplication().getMessage();

					// Any exception thrown while showing the message is ignored.
					try{
						SnackbarUtil.show(rootLayout, failureResponse, getActivity());
					}
					catch (Exception e){
					}


				}
			}

			@Override
			public void onFailure(Call<get_billFetch_res> call, Throwable t) {
				// A network failure closes the dialog without telling the user.
				loadingDialog.cancel();
			}
		});

	}
	/**
	 * Creates maxLength labelled text fields, taking each hint and tag from
	 * OperatorListAdapter.records.get(recordPosition).getOperatorParams(). That list needs at
	 * least maxLength entries; for example, with maxLength 3 it reads entries 0, 1 and 2.
	 */
	private void addInputFields(int maxLength, int recordPosition) {

		inputLayouts = new TextInputLayout[maxLength];
		inputFields = new TextInputEditText[maxLength];

		getResources().getDimension(R.dimen._40sdp);
		int topMargin = (int) getResources().getDimension(R.dimen._15sdp);
		int iheight = (int) getResources().getDimension(R.dimen._50sdp);
		int leftMargin = (int) getResources().getDimension(R.dimen._8sdp);

		for (int i = 0; i < maxLength; i++) {
			// Wrapping the context in LoginTextInputLayoutStyle makes the layout take that theme's
			// attributes.
			inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));

			LinearLayout.LayoutParams inputLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					iheight);
			inputLayoutParam.setMargins(0, topMargin, 0, 0);

			inputLayouts[i].setLayoutParams(inputLayoutParam);
			inputLayouts[i].setHintTextAppearance(R.style.mytext);

			fieldsContainer.addView(inputLayouts[i]);


			inputFields[i] = new TextInputEditText(getContext());

			LinearLayout.LayoutParams inputFieldParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			inputFieldParams.setMargins(leftMargin, topMargin, leftMargin, 0);

			inputFields[i].setLayoutParams(inputFieldParams);
			inputFields[i].setSingleLine(true);
			// NO_SUGGESTIONS keeps the keyboard from offering suggestions for entered values.
			inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// The tag holds the parameter's field id; the click handler matches it against
			// "option1" to "option5" to decide which static value receives the text.
			inputFields[i].setTag(((billPayment_res.OperatorParam) OperatorListAdapter.records.get(recordPosition).getOperatorParams().get(i)).getFieldId());
			inputFields[i].setHint(((billPayment_res.OperatorParam) OperatorListAdapter.records.get(recordPosition).getOperatorParams().get(i)).getFieldName());
			inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
			inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
			Drawable drawable = inputFields[i].getBackground();
			// mutate gives this field its own drawable state, so the black tint does not spread to
			// other views sharing the same background.
			drawable = drawable.mutate();
			drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
			inputLayouts[i].addView(inputFields[i]);

		}

		payButton.setVisibility(View.VISIBLE);
		}

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	// getView() is null during onCreate, so the font is applied in onCreateView.

    }
    
    @Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) 
    {
		rootView = inflater.inflate(R.layout.electricity, container, false);
		// The default font is set before the views are built, so the applyFont call at the end can
		// use it.
		FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
		loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
		operatorText=rootView.findViewById(R.id.operator);
		operatorLayout=rootView.findViewById(R.id.oprl);
		planText=rootView.findViewById(R.id.plan);
		offerText=rootView.findViewById(R.id.offer);
		rootLayout=rootView.findViewById(R.id.rl);
		fieldsContainer=rootView.findViewById(R.id.dyn_ll);
		payButton=rootView.findViewById(R.id.login);


		operatorText=rootView.findViewById(R.id.operator);
		operatorLayout=rootView.findViewById(R.id.oprl);


		// The host activity must be Mobile_Recharge; any other host throws ClassCastException
		// here.
		rechargeActivity=(Mobile_Recharge)getActivity();
		operatorText.setText(Dynamic_operator.operatorCode);
		operatorText.setSelected(true);
		Mobile_Recharge.titleText.setText("Electricity Bill");

		addInputFields(Dynamic_operator.maxItems,Dynamic_operator.minItems);

		// Clears bill details left over from an earlier fetch, so the pay screen cannot show a
		// previous bill.
		customerName="";
		dueAmount="";
		dueDate="";
		referenceId="";
		billDate="";
		billNumber="";
		transferPinRequired="";


		// Credentials saved at login; any missing key yields null, which is passed on as is.
		prefs = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
		authKey = prefs.getString("authoKey", null);
		userId = prefs.getString("userId", null);
		tokenNumber = prefs.getString("tokenNumber", null);

		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetworkUtils.hideKeyboard(getActivity());
				// With no dynamic fields, validation is skipped and emptyCount stays 0.
				int index = fieldsContainer.getChildCount();
				int emptyCount=0;
				if (index > 0) {
					// Stops at the first empty field whose isRequired is "on", so only one "Enter
					// ..." message is shown per tap.
					for (int i = 0; i <inputFields.length; i++) {
						if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
							if (inputFields[i].getText().toString().length() == 0) {
								SnackbarUtil.show(rootLayout, "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());
								emptyCount++;
							}
						}
						if(emptyCount>0){
							break;
						}

					}
				}

				if (emptyCount==0) {
					// Resets all five values, so an option missing from this operator's tags
					// cannot keep an earlier entry.
					option1Value = ""; option2Value = ""; option3Value = ""; option4Value = ""; option5Value = "";
					for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
						// Tags other than option1 to option5 are ignored; if two fields share a
						// tag, the later one wins.
						if(inputFields[i].getTag().toString().contentEquals("option1")){
							option1Value=inputFields[i].getText().toString();
						}
						else if(inputFields[i].getTag().toString().contentEquals("option2")){
							option2Value=inputFields[i].getText().toString();
						}
						else  if(inputFields[i].getTag().toString().contentEquals("option3")){
							option3Value=inputFields[i].getText().toString();
						}
						else if(inputFields[i].getTag().toString().contentEquals("option4")){
							option4Value=inputFields[i].getText().toString();
						}
						else if(inputFields[i].getTag().toString().contentEquals("option5")){
							option5Value=inputFields[i].getText().toString();
						}
					}
					// "off": fetch the bill first; "on": go straight to the payment screen
					if(Mobile_Recharge.skipBillFetch.contentEquals("off")) {
						// Connectivity is checked before the loading dialog is shown, so offline
						// taps show only a snackbar.
						if (NetworkUtils.isConnected(getContext())) {
							loadingDialog.show();
							fetchBillDetails();
						} else {
							SnackbarUtil.show(rootLayout, "No Internet Connection", getActivity());
						}
					}
					else if(Mobile_Recharge.skipBillFetch.contentEquals("on")){
						rechargeActivity.loadFragment(new ElectricityPayFragment());
					}
				}
			}
		});

		// Runs last so that the dynamically added fields also get the font.
		FontUtil.applyFont((ViewGroup) rootView);
		return rootView;
	}
}
