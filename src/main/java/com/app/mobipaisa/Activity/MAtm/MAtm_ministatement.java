/*
 * Displays the activity_matm_ministatement layout with no further setup; nothing is loaded, bound
 * or listened to here.
 */
package com.app.mobipaisa.Activity.MAtm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

public class MAtm_ministatement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_ministatement);
    }
}
