/*
 * Hosts the margin-rate screen: it applies the app font, keeps its root layout in a public static
 * field, and places a MarginTabFragment in the frmlayout container.
 */
package com.app.mobipaisa.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

import app.fragments.MarginTabFragment;

public class MarginRate extends AppCompatActivity {

    /**
     * Set in each onCreate, so it refers to the root of the most recently created instance.
     */
    public static RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_rate);

        rootLayout = findViewById(R.id.rl);

        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        showFragment(new MarginTabFragment());

    }

    public void showFragment(Fragment fragment) {
        // replace drops any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }

}
