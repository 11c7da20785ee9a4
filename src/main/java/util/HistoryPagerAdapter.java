/*
 * Gives a ViewPager the two history tabs: position 0 builds a new recharge history fragment and
 * any other position a transaction one, with each title taken from TITLES by position.
 */
package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.RechargeHistoryFragment;
import app.fragments.TransactionHistoryFragment;

/** The pages of the history tabs: recharge history, then transaction history. */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    static final String[] TITLES = {"Recharge", "Transaction"};

    public HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount keeps positions to 0 and 1, so every position other than 0 is the transaction
        // page.
        return position == 0 ? new RechargeHistoryFragment() : new TransactionHistoryFragment();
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
