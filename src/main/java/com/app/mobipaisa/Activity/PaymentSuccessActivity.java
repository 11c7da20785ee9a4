/*
 * Shows the activity_payment_success layout and does nothing more: it reads no intent extras and
 * sets no listeners.
 */
package com.app.mobipaisa.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobipaisa.R;

public class PaymentSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }
}
