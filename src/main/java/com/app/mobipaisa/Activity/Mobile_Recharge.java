/*
 * Hosts one payment-service screen in the frame container, picking the fragment from the "from_"
 * extra passed by the launching activity. onCreate shows the balance stored in shared preferences
 * and copies the extra into serviceType, rechargeType and operatorType. It then calls
 * loadServiceFragment, which maps that key to one fragment. Public static fields hold the service
 * key, header view and selection lists, so they are visible process-wide and outlive this
 * activity. The public replace methods let a caller swap the fragment, with or without a
 * back-stack entry.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.List;

import app.fragments.BillPaymentFragment;
import app.fragments.BillPaymentFragment2;
import app.fragments.BillPaymentFragment3;
import app.fragments.BroadbandFragment;
import app.fragments.DthConnectionFragment;
import app.fragments.DthRechargeFragment;
import app.fragments.DthServiceFragment;
import app.fragments.ElectricityBillFragment;
import app.fragments.ElectricityBillFragment2;
import app.fragments.ElectricityBillFragment3;
import app.fragments.ElectricityFragment;
import app.fragments.PostpaidRechargeFragment;
import app.fragments.PrepaidRechargeFragment;
import utils.FontUtil;

public class Mobile_Recharge extends AppCompatActivity {
    RelativeLayout backLayout, rootLayout;
    SharedPreferences preferences;
    String balance;
    TextView balanceText;

    /**
     * Service key set in onCreate; loadServiceFragment compares it case-sensitively, so "prepaid"
     * matches no branch.
     */
    public static String serviceType = "";
    public static String pendingTitle = "";
    public static String pendingSubtitle = "";
    public static String pendingValue, pendingLabel;
    /**
     * Static reference to the header view of the most recently created instance of this activity.
     */
    public static TextView titleText;
    /**
     * Set from the "manual" extra only for Electricity, GAS, Insurance, FASTag and Landline. Other
     * services leave it unchanged, so it keeps any value from an earlier launch in the same
     * process.
     */
    public static String skipBillFetch = "";
    /**
     * These lists start empty and nothing in this class fills them.
     */
    public static List<getmoboperatorres_dto.StateList> stateList = new ArrayList<>();
    public static List<getmoboperatorres_dto.Record> recordList = new ArrayList<>();
    public static List<getmoboperatorres_dto.Record> operatorList = new ArrayList<>();
    /**
     * Only rechargeType and operatorType are assigned here, both to the same value as serviceType;
     * the other fields keep their defaults.
     */
    public static String operatorId = "", stateId = "", mobileNumber = "", rechargeType = "", operatorType = "", transferPinStatus;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out animation applies to the closing screen.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile__recharge);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // replace the default serif font with the bundled font
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        titleText = findViewById(R.id.head);
        balanceText = findViewById(R.id.bal);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Defaults to null when no balance has been saved under this key.
        balance = preferences.getString("currentBalance", null);
        balanceText.setText("₹ " + balance);

        // get service type from previous activity
        operatorType = rechargeType = serviceType = getIntent().getExtras().getString("from_");
        // Must run after serviceType is set, because the fragment choice reads it.
        loadServiceFragment();
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mobile_Recharge.this.onBackPressed();
                // The transition is set again after onBackPressed, which already set the same
                // pair.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }

    // decide which fragment to show based on service type
    private void loadServiceFragment() {
        // Example: "Water" selects ElectricityBillFragment3. A key matching no branch returns
        // early and leaves the frame empty.
        Fragment fragment;

        if (serviceType.contentEquals("Prepaid")) {
            fragment = new PrepaidRechargeFragment();
        } else if (serviceType.contentEquals("Postpaid")) {
            fragment = new PostpaidRechargeFragment();
        } else if (serviceType.contentEquals("DTH")) {
            fragment = new DthRechargeFragment();
        } else if (serviceType.contentEquals("DTHService")) {
            fragment = new DthServiceFragment();
        } else if (serviceType.contentEquals("DTHConnection")) {
            fragment = new DthConnectionFragment();
        } else if (serviceType.contentEquals("Electricity")) {
            // getStringExtra returns null when "manual" was not passed.
            skipBillFetch = getIntent().getStringExtra("manual");
            fragment = new ElectricityBillFragment2();
        } else if (serviceType.contentEquals("GAS")) {
            skipBillFetch = getIntent().getStringExtra("manual");
            fragment = new BillPaymentFragment3();
        } else if (serviceType.contentEquals("Water")) {
            fragment = new ElectricityBillFragment3();
        } else if (serviceType.contentEquals("Broadband")) {
            fragment = new BroadbandFragment();
        } else if (serviceType.contentEquals("Insurance")) {
            skipBillFetch = getIntent().getStringExtra("manual");
            fragment = new BillPaymentFragment();
        } else if (serviceType.contentEquals("FASTag")) {
            skipBillFetch = getIntent().getStringExtra("manual");
            fragment = new BillPaymentFragment2();
        } else if (serviceType.contentEquals("LoanRepayment")) {
            fragment = new ElectricityFragment();
        } else if (serviceType.contentEquals("Landline")) {
            skipBillFetch = getIntent().getStringExtra("manual");
            fragment = new ElectricityBillFragment();
        } else {
            return;
        }

        // The first fragment is not added to the back stack, so Back closes the activity rather
        // than emptying the frame.
        replaceFragment(fragment);
    }

    // replace fragment in container
    public void replaceFragment(Fragment replacingFrag) {
        // Replaces whatever is in the frame with no back-stack entry.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, replacingFrag)
                .commit();
    }

    // replace fragment and add to backstack
    public void replaceFragmentWithBackStack(Fragment currentFrag) {
        // The back-stack entry makes Back restore the previous fragment before leaving the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, currentFrag)
                .addToBackStack(null)
                .commit();
    }

    public void loadFragment(Fragment fragment) {
        // Delegates unchanged and sets no transition of its own.
        replaceFragmentWithBackStack(fragment);
    }

    public void replaceFragmentWithAnimation(Fragment fragment) {
        // Delegates unchanged and sets no transition of its own.
        replaceFragmentWithBackStack(fragment);
    }
}
