/*
 * Shows history screens in a tabbed pager. onCreateView attaches a HistoryPagerAdapter built on
 * the child fragment manager to the ViewPager and links the TabLayout to it, so tabs and pages
 * stay in step. The back control opens Dashboard, and fonts are applied in onActivityCreated once
 * the view exists.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.R;
import com.google.android.material.tabs.TabLayout;

import util.HistoryPagerAdapter;
import utils.FontUtil;

public class HistoryTabFragment extends Fragment {
    /**
     * Static, so the most recently created pager stays reachable without an instance.
     */
    static ViewPager historyPager;
    TabLayout historyTabs;
    View rootView;
    RelativeLayout backLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the root view.
        FontUtil.applyFont((ViewGroup)getView());

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.history_tab, container, false);
        historyTabs=rootView.findViewById(R.id.tab);
        backLayout=rootView.findViewById(R.id.back);
        historyPager=rootView.findViewById(R.id.pager);
        // getChildFragmentManager() supplies the fragment manager for the pager adapter.
        historyPager.setAdapter(new HistoryPagerAdapter(getChildFragmentManager()));
         // Creates one tab per adapter page, titled from the adapter.
         historyTabs.setupWithViewPager(historyPager);

         historyTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
             @Override
             public void onTabSelected(TabLayout.Tab tab) {

             }

             @Override
             public void onTabUnselected(TabLayout.Tab tab) {

             }

             @Override
             public void onTabReselected(TabLayout.Tab tab) {

             }
         });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new Dashboard activity with no flags, so the current activity stays on
                // the back stack.
                Intent intent = new Intent(getActivity(), Dashboard.class);
                startActivity(intent);
            }
        });

        return rootView;
    }
}
