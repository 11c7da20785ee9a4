/*
 * Supplies the six profit report pages of a ViewPager. Each position maps to one fragment class in
 * getItem and to one title in TITLES.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.ProfitPrepaidFragment;
import app.fragments.ProfitReportFragment;
import app.fragments.ProfitReportFragment2;
import app.fragments.ProfitReportFragment3;
import app.fragments.ProfitReportFragment4;
import app.fragments.ProfitReportFragment5;

/**
 * The profit pages, one a service. The pages load when shown (setUserVisibleHint), so the
 * adapter keeps that behaviour.
 */
public class ProfitPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length is the page count, and positions index it directly. A new page needs a
     * title here and a case in getItem, in the same place.
     */
    static final String[] TITLES = {"Prepaid", "DMT", "AePS", "Payout", "BBPS", "mATM"};

    public ProfitPagerAdapter(FragmentManager fm) {
        // The one-argument super call sets no behaviour flag.
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new ProfitPrepaidFragment();
            case 1: return new ProfitReportFragment();
            case 2: return new ProfitReportFragment2();
            case 3: return new ProfitReportFragment3();
            case 4: return new ProfitReportFragment4();
            // The default branch covers position 5. Since getCount is 6, no higher position is
            // asked for.
            default: return new ProfitReportFragment5();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
