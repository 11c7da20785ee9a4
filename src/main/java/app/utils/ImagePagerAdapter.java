/*
 * Supplies the five intro slides of a ViewPager. The first three are welcome pages and the last
 * two are placeholder pages, each a new fragment for its position.
 */
package app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.PlaceholderFragment;
import app.fragments.PlaceholderFragment2;
import app.fragments.WelcomeAnimationFragment;
import app.fragments.WelcomeFragment;
import app.fragments.WelcomeFragment2;

/**
 * The intro slides: the welcome pages, then the two feature pages.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {

    public ImagePagerAdapter(FragmentManager fm) {
        // With this flag, only the slide on screen reaches RESUMED. Slides kept beside it stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WelcomeFragment2();
            case 1:
                return new WelcomeFragment();
            case 2:
                return new WelcomeAnimationFragment();
            case 3:
                return new PlaceholderFragment();
            // Position 4, the last slide, lands here.
            default:
                return new PlaceholderFragment2();
        }
    }

    @Override
    public int getCount() {
        // This must stay equal to the four cases plus the default.
        return 5;
    }
}
