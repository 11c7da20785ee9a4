/*
 * Shows two support phone numbers kept in shared preferences and lets the user dial or save either
 * one. onCreateView fills the two number views from preferences and wires the click handlers. The
 * dial and save handlers read the number from its view at click time. onResume makes the root view
 * take key events, and the back key there swaps in HomeFragment through the host activity. The
 * host must be a Dashboard, because both the key handler and its cast depend on it.
 */
package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Dashboard;
import utils.FontUtil;

public class CallUsFragment extends Fragment {

    View rootView;
    SharedPreferences preferences;
    RelativeLayout call1Layout, call2Layout, save1Layout, save2Layout;
    ImageView backButton;
    TextView phone1Text, phone2Text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.callus, container, false);
        // Registers the bundled font as the default SERIF face; FontUtil.applyFont at the end of
        // this method then applies it across the inflated view tree.
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        phone1Text = rootView.findViewById(R.id.no1);
        phone2Text = rootView.findViewById(R.id.no2);
        call1Layout = rootView.findViewById(R.id.call1);
        call2Layout = rootView.findViewById(R.id.call2);
        save1Layout = rootView.findViewById(R.id.save1);
        save2Layout = rootView.findViewById(R.id.save2);
        backButton = rootView.findViewById(R.id.back);


        // A missing key gives null, and setText(null) shows an empty number, so the dial and save
        // actions would then carry an empty number.
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        phone1Text.setText(preferences.getString("mob1", null));
        phone2Text.setText(preferences.getString("mob2", null));


        call1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Wrapping in String.valueOf and parsing again gives the same URI as a single
                // parse; a view showing 12345 becomes tel:12345.
                intent.setData(Uri.parse(String.valueOf(Uri.parse("tel:" + phone1Text.getText().toString()))));
                startActivity(intent);

            }
        });

        call2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(String.valueOf(Uri.parse("tel:" + phone2Text.getText().toString()))));
                startActivity(intent);

            }
        });

        save1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Inserting Contact
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                // RawContacts.CONTENT_TYPE makes the contacts app open its new-contact editor, and
                // the PHONE extra fills in the number shown in the first view.
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone1Text.getText().toString());
                // Both save buttons use request code 1, so a returned result can't tell which
                // number was saved.
                startActivityForResult(intent, 1);

            }
        });

        save2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Inserting Contact
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone2Text.getText().toString());
                startActivityForResult(intent, 1);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the back action to the host activity's own back handling, unlike the
                // hardware back key, which onResume routes to HomeFragment.
                getActivity().onBackPressed();
            }
        });


        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; without these two
        // calls the key listener below would never run.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {

                // Returning true consumes every key event, with the back code or not, so none of
                // them reach the activity's default handling while this view has focus.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    Dashboard dashboard=(Dashboard) getContext();
                    dashboard.replaceFragmentWithAnimation(new HomeFragment());
                }
                return true;

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only defers to the base class; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }
}
