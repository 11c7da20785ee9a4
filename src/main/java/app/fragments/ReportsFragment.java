/*
 * Shows the reports menu and opens the screen behind each entry. Most entries replace this
 * fragment inside the host Dashboard through its back-stack replacement method. Margin, profit and
 * both AEPS entries start separate activities instead, and the back tile starts a Dashboard
 * activity. A Retailer user type hides the child-list and fund rows. onResume routes the hardware
 * back key to HomeFragment. The AEPS handlers are wired in onViewCreated, which runs after
 * onCreateView has bound their layouts.
 */
package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.MarginRate;
import com.app.mobipaisa.Activity.Profit_report;
import com.app.mobipaisa.Activity.aeps_history;
import com.app.mobipaisa.Activity.aeps_ledger;
import utils.FontUtil;

public class ReportsFragment extends Fragment {

    View rootView;
    /**
     * Tiles bound in onCreateView; each has its own click handler there.
     */
    RelativeLayout profitLayout, marginLayout, paymentLayout, childLayout, complainLayout, ledgerLayout, transferLayout, fundRcvLayout, rcvPaymentLayout, backLayout, daybookLayout;
    /**
     * Cast from getActivity, so this fragment must be hosted by Dashboard.
     */
    Dashboard dashboard;
    SharedPreferences preferences;
    String userType;
    LinearLayout childLinearLayout, fundLinearLayout, aepsReportLayout, aepsLedgerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.reports, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ledgerLayout = rootView.findViewById(R.id.ledger);
        marginLayout = rootView.findViewById(R.id.margin);
        childLayout = rootView.findViewById(R.id.child);
        transferLayout = rootView.findViewById(R.id.transfer);
        fundRcvLayout = rootView.findViewById(R.id.fund_rcv);
        rcvPaymentLayout = rootView.findViewById(R.id.rcv_paymnt);
        backLayout = rootView.findViewById(R.id.back);
        profitLayout = rootView.findViewById(R.id.profit);
        complainLayout = rootView.findViewById(R.id.complain);
        childLinearLayout=rootView.findViewById(R.id.childll);
        fundLinearLayout=rootView.findViewById(R.id.fundll);
        paymentLayout=rootView.findViewById(R.id.payment);
        daybookLayout=rootView.findViewById(R.id.daybook);
        aepsLedgerLayout=rootView.findViewById(R.id.aepsledgerll);
        aepsReportLayout=rootView.findViewById(R.id.aepsreportll);
        dashboard = (Dashboard) getActivity();


        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        userType = preferences.getString("userType", null);

        // Only the exact value Retailer hides the two rows; every other user type sees the full
        // menu.
        if (userType.contentEquals("Retailer")){
            childLinearLayout.setVisibility(View.GONE);
            fundLinearLayout.setVisibility(View.GONE);
        }

        ledgerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Report screens open inside the host through
                // replaceFragmentWithAnimationToBackStack, while the back key handler in onResume
                // uses replaceFragmentWithAnimation instead.
                dashboard.replaceFragmentWithAnimationToBackStack(new LedgerReportFragment());

            }
        });

        daybookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dashboard.replaceFragmentWithAnimationToBackStack(new DaybookFragment());

            }
        });

        transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dashboard.replaceFragmentWithAnimationToBackStack(new FundTransferHistoryFragment());
            }
        });

        fundRcvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.replaceFragmentWithAnimationToBackStack(new FundReceiveFragment());

            }
        });

        paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dashboard.replaceFragmentWithAnimationToBackStack(new PaymentRequestFragment());

            }
        });

        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.replaceFragmentWithAnimationToBackStack(new ChildListFragment());

            }
        });

        complainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.replaceFragmentWithAnimationToBackStack(new DisputeListFragment());

            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set, so this starts Dashboard on top of the current task
                // unless the manifest's launch mode says otherwise.
                Intent intent = new Intent(getContext(), Dashboard.class);
                startActivity(intent);
            }
        });


        marginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context's startActivity instead of the fragment's, so the launch does
                // not go through this fragment; the screen still opens as its own activity.
                Intent intent = new Intent(getContext(), MarginRate.class);
                getContext().startActivity(intent);

            }
        });

        profitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Profit_report.class);
                getContext().startActivity(intent);

            }
        });


        rcvPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dashboard.replaceFragmentWithAnimationToBackStack(new ReceivePaymentFragment());

            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus on the root view is needed for the key listener below to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {

                // Returning true below consumes every key event, so other keys also go unhandled
                // while this view has focus.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    ((Dashboard) getContext()).replaceFragmentWithAnimation(new HomeFragment());
                }
                return true;

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These layouts are already bound because onCreateView returns before onViewCreated runs.
        aepsReportLayout.setOnClickListener(v -> openAepsHistory(v));
        aepsLedgerLayout.setOnClickListener(v -> openAepsLedger(v));
    }
    /**
     * Both AEPS screens open as separate activities, so closing them returns to this menu in the
     * host activity.
     */
    private void openAepsHistory(View view) {
        Intent openUrl = new Intent(getContext(), aeps_history.class);
        startActivity(openUrl);
    }

    private void openAepsLedger(View view) {
        Intent openUrl = new Intent(getContext(), aeps_ledger.class);
        startActivity(openUrl);
    }

}
