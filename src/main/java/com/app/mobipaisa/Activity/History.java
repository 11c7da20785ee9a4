/*
 * Shows HistoryTabFragment in the frmlayout container and sends Back presses to the Dashboard
 * screen.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

import app.fragments.HistoryTabFragment;

public class History extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        showFragment(new HistoryTabFragment());
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called and the activity is not finished, so Back starts a new Dashboard and
        // leaves this screen in the back stack.
        startActivity(new Intent(this, Dashboard.class));
    }
}
