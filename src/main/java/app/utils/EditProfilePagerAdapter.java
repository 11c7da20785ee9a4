package app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.EditProfileFragment2;
import app.fragments.KycListFragment;

/**
 * The pages of the profile screen: the profile form, then the KYC documents that the form's
 * ProfileDetails answer fills.
 */
public class EditProfilePagerAdapter extends FragmentPagerAdapter {

    public EditProfilePagerAdapter(FragmentManager fm) {
        // Only the shown page is resumed, so the pages get no setUserVisibleHint calls.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the KYC page.
        return position == 0 ? new EditProfileFragment2() : new KycListFragment();
    }

    @Override
    public int getCount() {
        // This must agree with the titles below.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Profile" : "KYC";
    }
}
