/*
 * Builds a tabbed profile-editing screen. It inflates the layout, binds a ViewPager to a pager
 * adapter of child fragments, links the TabLayout to that pager and sends the back control to the
 * host activity.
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

import app.utils.EditProfilePagerAdapter;
import utils.FontUtil;

public class EditProfileTabFragment extends Fragment
{
    /**
     * Static, so each new view creation replaces these with the latest instance's widgets, and
     * they can be reached without a fragment reference.
     */
    public static ViewPager viewPager;
    public static TabLayout tabLayout;
    View rootView;
    RelativeLayout backButton;

    public EditProfileTabFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.editprofille_tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        backButton = rootView.findViewById(R.id.back);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager nests the page fragments inside this fragment, so they live
        // and die with it.
        viewPager.setAdapter(new EditProfilePagerAdapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter. Selecting tab 0 then opens the first page.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

        backButton.setOnClickListener((v)->goBack(v));
        // Runs last so the font reaches every view in the inflated tree.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    private void goBack(View v)
    {
        requireActivity().onBackPressed();
    }


}
