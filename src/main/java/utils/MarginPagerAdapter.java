/*
 * Feeds MarginTabFragment's ViewPager twelve margin pages, one for each entry of TITLES. getItem
 * creates a new fragment for a position each time it is asked. The state adapter may destroy
 * off-screen pages and rebuild them from saved state.
 */
package utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.AepsMarginFragment;
import app.fragments.DmtMarginFragment;
import app.fragments.DthMarginFragment;
import app.fragments.ElectricityMarginFragment;
import app.fragments.MarginDenomFragment;
import app.fragments.MarginFastagFragment;
import app.fragments.MarginGasFragment;
import app.fragments.MarginInsuranceFragment;
import app.fragments.MarginPanFragment;
import app.fragments.MarginPayoutFragment;
import app.fragments.PostpaidMarginFragment;
import app.fragments.PrepaidMarginFragment;

/**
 * The pages of MarginTabFragment, one a service, with their tab titles. PostpaidMarginFragment lists
 * the prepaid records and PrepaidMarginFragment the postpaid ones, so each stands under that title.
 */
public class MarginPagerAdapter extends FragmentStatePagerAdapter {
    static final String[] TITLES = {"Prepaid", "Postpaid", "DTH", "Electricity", "Insurance", "FASTag", "Gas",
            "PAN Card", "DMT", "AEPS", "Denomination", "Payout"};

    public MarginPagerAdapter(FragmentManager fm) {
        // With this behaviour, neighbouring pages stop at STARTED, so a page's onResume runs only
        // when it becomes the current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Case order must follow TITLES. Positions 0 and 1 are crossed as the class comment
        // explains, and any position from 11 up gives the payout page.
        switch (position) {
            case 0: return new PostpaidMarginFragment();
            case 1: return new PrepaidMarginFragment();
            case 2: return new DthMarginFragment();
            case 3: return new ElectricityMarginFragment();
            case 4: return new MarginInsuranceFragment();
            case 5: return new MarginFastagFragment();
            case 6: return new MarginGasFragment();
            case 7: return new MarginPanFragment();
            case 8: return new DmtMarginFragment();
            case 9: return new AepsMarginFragment();
            case 10: return new MarginDenomFragment();
            default: return new MarginPayoutFragment();
        }
    }

    @Override
    public int getCount() {
        // The count follows TITLES, so an added title also needs a case in getItem or it falls to
        // the payout page.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check; ViewPager asks only for positions below getCount.
        return TITLES[position];
    }
}
