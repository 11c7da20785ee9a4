/*
 * Shows a swipeable image pager with tabs and a row of dot indicators, one dot per page.
 * onCreateView attaches the adapter and reads its page count. It builds the dots from that count,
 * then registers a page listener that recolors the dots as pages scroll. The page count and
 * indicator array are shared between these steps.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.R;
import com.google.android.material.tabs.TabLayout;

import utils.FontUtil;
import app.utils.ImagePagerAdapter;
import app.utils.PageTransformer;

public class ImageTabFragment extends Fragment
{

    TabLayout tabLayout;
    LinearLayout indicatorLayout;
    /**
     * Static, so every instance shares it and the latest created view replaces it.
     */
    static ViewPager pager;
    TextView[] indicators;
    Integer pageCount;

    View rootView;

    public ImageTabFragment()
    {

    }


    /**
     * Needs pageCount set and indicatorLayout bound. Each dot is a TextView holding a period at
     * text size 45, starting in the hint color. Dots are added in page order, so dot i matches
     * page i.
     */
    private void setupIndicators()
    {
        indicators = new TextView[pageCount];
        try
        {
            for (int i = 0; i < pageCount; i++)
            {
                indicators[i] = new TextView(requireContext());
                indicators[i].setText(".");
                indicators[i].setTextSize(45);
                indicators[i].setTextColor(getResources().getColor(R.color.colorhint));
                indicatorLayout.addView(indicators[i]);
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Applied once the view exists, so the dots added in onCreateView get the font too.
        FontUtil.applyFont((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);

        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.image_count);
        pager = (ViewPager) rootView.findViewById(R.id.pager);

        pager.setAdapter(new ImagePagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(pager);
        // Read after setAdapter because the count comes from the adapter; setupIndicators sizes
        // its array from it.
        pageCount = pager.getAdapter().getCount();
        setupIndicators();

        // The true argument makes ViewPager draw pages in reverse order while the transformer
        // runs.
        pager.setPageTransformer(true, new PageTransformer());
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

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // Fires repeatedly during a swipe. i is the index of the first page currently
            // displayed, so when dragging from page 1 toward page 2, dot 1 stays lit until page 2
            // becomes the first displayed page.
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
                // reset all indicators, then highlight the current page
                for (int x = 0; x < pageCount; x++)
                {
                    indicators[x].setTextColor(getResources().getColor(R.color.colorhint));
                }

                indicators[i].setTextColor(getResources().getColor(R.color.colorApp));
            }



            @Override
            public void onPageSelected(int i)
            {

            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        return rootView;
    }
}
