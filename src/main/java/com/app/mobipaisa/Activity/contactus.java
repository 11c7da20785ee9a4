/*
 * Shows two phone numbers and two email addresses read from the "Mypreference" store, with buttons
 * to dial, save to contacts or email each one. Every action reads the text in its TextView at
 * click time and hands it to another app through an intent. What is shown is therefore exactly
 * what gets dialled, saved or mailed. Leaving by the back key or by the back button plays the same
 * slide-out animation.
 */
package com.app.mobipaisa.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class contactus extends AppCompatActivity {
ImageView backButton;
SharedPreferences preferences;
TextView phoneText1,phoneText2,mailText1,mailText2;
RelativeLayout callLayout1,callLayout2,mailLayout1,saveLayout1,saveLayout2,mailLayout2;

    /**
     * Plays the exit animation after the default back handling finishes the activity, matching the
     * back button below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(contactus.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        phoneText1=findViewById(R.id.no1);
        phoneText2=findViewById(R.id.no2);
        mailText1=findViewById(R.id.mailid1);
        mailText2=findViewById(R.id.mailid2);
        callLayout1=findViewById(R.id.call1);
        callLayout2=findViewById(R.id.call2);
        saveLayout1=findViewById(R.id.save1);
        saveLayout2=findViewById(R.id.save2);
        mailLayout1=findViewById(R.id.mail1);
        mailLayout2=findViewById(R.id.mail2);
        backButton=findViewById(R.id.back);
        preferences=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Read with a null default; TextView treats null text as empty, so a missing key shows
        // nothing and the matching action then works on an empty string.
        mailText1.setText(preferences.getString("mail1", null));
        mailText2.setText(preferences.getString("mail2", null));
        phoneText1.setText(preferences.getString("mob1", null));
        phoneText2.setText(preferences.getString("mob2", null));
        callLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A stored value of 12345 becomes tel:12345; converting that Uri back to a string
                // and parsing it again gives the same Uri.
                intent.setData(Uri.parse(String.valueOf(Uri.parse("tel:" + phoneText1.getText().toString()))));
                startActivity(intent);
            }
        });
        callLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(String.valueOf(Uri.parse("tel:" + phoneText2.getText().toString()))));
                startActivity(intent);
            }
        });
        saveLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the system's new-contact editor with this phone number prefilled, and the
                // user completes and saves the contact there.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneText1.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        saveLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneText2.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        mailLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app handles the mailto intent, the ActivityNotFoundException is caught and
                // ignored, so the tap does nothing.
                try {
                    // ACTION_VIEW with a mailto Uri opens a mail app addressed to this email; the
                    // subject and body extras are fixed strings.
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + mailText1.getText().toString()));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {

            } }
        });
        mailLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + mailText2.getText().toString()));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {

                } }
        });
        // Finishes directly instead of going through onBackPressed, so it runs the same exit
        // animation itself.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }
}
