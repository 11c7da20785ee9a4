/*
 * Inflates a screen with a tab strip bound to a ViewPager whose pages come from
 * ProfitPagerAdapter, and a back button that hands off to the activity's back handling. The
 * ViewPager reference is static, so it is shared by every instance of this fragment and holds
 * whichever pager the most recent onCreateView created. onDestroyView clears it only while it
 * still belongs to this instance's view.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.R;
import com.google.android.material.tabs.TabLayout;

import app.util.ProfitPagerAdapter;
import utils.FontUtil;

public class ProfitTabFragment extends Fragment {
    TabLayout tabLayout;
    RelativeLayout backButton;
    /**
     * Static, so every instance shares it; each onCreateView overwrites it with its own pager.
     */
    static ViewPager pager;
    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() is the inflated root and its whole tree gets the
        // font.
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public void onDestroyView() {
        // The identity check keeps a newer instance's pager from being cleared when an older
        // instance's view is destroyed.
        if (pager != null && rootView != null && pager == rootView.findViewById(R.id.pager)) {
            pager = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profit_tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        backButton = (RelativeLayout) rootView.findViewById(R.id.back);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager nests the page fragments inside this fragment, so they follow
        // its lifecycle.
        pager.setAdapter(new ProfitPagerAdapter(getChildFragmentManager()));
        // Builds the tabs from the adapter's pages and keeps tab selection and pager position in
        // step.
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });


        return rootView;

    }
}
