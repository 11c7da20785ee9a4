/*
 * Shows the fixed recharge-complete layout and has no logic of its own.
 */
package com.app.mobipaisa.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

public class Recharge_done extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_done);
    }
}
