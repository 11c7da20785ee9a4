/*
 * Shows ImageTabFragment in the frmlayout container, and the skip text opens the Login screen.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

import app.fragments.ImageTabFragment;

public class Info_page extends AppCompatActivity {
    TextView skipText;

    /**
     * replace removes any fragment already in the container, and the transaction is not added to
     * the back stack.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);

        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        skipText = findViewById(R.id.skip);

        showFragment(new ImageTabFragment());

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginScreenIntent = new Intent(Info_page.this, Login.class);
                // This screen is not finished, so Back from Login returns here.
                startActivity(loginScreenIntent);
            }
        });
    }
}
