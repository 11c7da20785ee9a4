/*
 * Hosts ProfitTabFragment in the frame container and keeps the screen's root layout in a static
 * field that any code can reach.
 */
package com.app.mobipaisa.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.mobipaisa.R;

import utils.FontUtil;

import app.fragments.ProfitTabFragment;

public class Profit_report extends AppCompatActivity {
    /**
     * Static, so it is overwritten each time this activity is created and keeps pointing at the
     * last created root view.
     */
    public static RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_report);

        rootLayout = findViewById(R.id.rl);
        FontUtil.setDefaultFont(Profit_report.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        replaceFragment(new ProfitTabFragment());
    }

    /**
     * Replaces whatever fragment is in the container; commit() schedules the transaction rather
     * than running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frmlayout, fragment).commit();
    }
}
