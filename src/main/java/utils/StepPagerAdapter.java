/*
 * Gives the onboarding pager a new fragment for each step, plus its tab title, with TITLES setting
 * the number of steps.
 */
package utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.AddressFormFragment;
import app.fragments.DocumentUploadFragment;
import app.fragments.OnboardingFormFragment;
import app.fragments.UserDetailsFragment;

/** The four steps of the AEPS onboarding form: personal details, address, KYC documents, bank details. */
public class StepPagerAdapter extends FragmentPagerAdapter {
    static final String[] TITLES = {"Personal", "Address", "KYC", "Bank"};

    public StepPagerAdapter(FragmentManager manager) {
        // With this behaviour only the page on screen is resumed, and neighbouring pages stop at
        // STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new UserDetailsFragment();
            case 1: return new AddressFormFragment();
            case 2: return new DocumentUploadFragment();
            // Every position past 2 yields the bank step, so position 3 ("Bank") lands here.
            default: return new OnboardingFormFragment();
        }
    }

    @Override
    public int getCount() {
        // The count is four, so getItem and getPageTitle see positions 0 to 3. A title added here
        // needs a matching case in getItem, or it opens the bank fragment.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 3.
        return TITLES[position];
    }
}
