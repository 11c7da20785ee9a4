/*
 * Shows two contact email addresses read from shared preferences and opens a mail app with a
 * mailto link when either row is tapped. onCreateView fills the texts and sets the click
 * listeners. onResume gives the root view key focus so that the back key replaces this screen with
 * HomeFragment.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.R;

import utils.FontUtil;

public class MailUsFragment extends Fragment {

	View rootView;
	ImageView backButton;
	RelativeLayout mail1Layout, mail2Layout;
	TextView mailId1Text, mailId2Text;

	SharedPreferences preferences;

	@Override
	public void onResume() {
		super.onResume();

		// The back key returns to the home screen
		getView().setFocusableInTouchMode(true);
		// The view must be focusable and focused for its OnKeyListener to receive key events.
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {


				if( keyCode == KeyEvent.KEYCODE_BACK )
				{
					((Dashboard)getActivity()).replaceFragmentWithAnimation(new HomeFragment());


				}

				// Returns true for every key, so every key event reaching this view is consumed
				// here.
				return true;
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FontUtil.applyFonts((ViewGroup) getView());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.mailus, container, false);

		FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

		mailId1Text = (TextView) rootView.findViewById(R.id.mailid1);
		mailId2Text = (TextView) rootView.findViewById(R.id.mailid2);
		mail1Layout = (RelativeLayout) rootView.findViewById(R.id.mail1);
		mail2Layout = (RelativeLayout) rootView.findViewById(R.id.mail2);
		backButton = (ImageView) rootView.findViewById(R.id.back);
		preferences =getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

		// Addresses come from the "mail1" and "mail2" preference keys, and getString gives null
		// when a key is absent.
		mailId1Text.setText(preferences.getString("mail1", null));

		mailId2Text.setText(preferences.getString("mail2", null));

		mail1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// The address is read from the displayed text at tap time; an ACTION_VIEW
					// intent on a mailto URI lets a mail app open a draft with the subject and
					// body extras.
					Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+mailId1Text.getText().toString()));
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Flashlight Feedback");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "your_text");
					startActivity(emailIntent);
				} catch (ActivityNotFoundException e) {
					// No app can handle the mailto link; ignored
				}


			}
		});
		mail2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Same as the first row, but with the second address and its own subject
					// extra.
					Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+mailId2Text.getText().toString()));
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "your_text");
					startActivity(emailIntent);
				} catch (ActivityNotFoundException e) {
					// No app can handle the mailto link; ignored
				}


			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The on-screen back button uses the activity's normal back handling, unlike the
				// back key, which opens HomeFragment.
				requireActivity().onBackPressed();
			}
		});
		return rootView;
	}
}
