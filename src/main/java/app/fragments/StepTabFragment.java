/*
 * Hosts a four-step form in a tabbed ViewPager and keeps the step indicators on the stepform
 * activity in line with each step's completion flag. onCreateView attaches StepPagerAdapter to the
 * pager, links the TabLayout to it, and resets the four static flags to false, so each new view
 * starts with every step pending. As the pager scrolls, one listener marks the current page's step
 * as done. It sets each other step from its flag: UserDetailsFragment.formValid for step one,
 * AddressFormFragment.addressDone for step two, DocumentUploadFragment.imageSelected for step
 * three and OnboardingFormFragment.formValid for step four. The pager is kept in a public static
 * field, so it can be reached without an instance.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.stepform;
import com.app.mobipaisa.R;
import com.google.android.material.tabs.TabLayout;

import utils.FontUtil;
import utils.StepPagerAdapter;

public class StepTabFragment extends Fragment {
    View rootView;

    TabLayout tabLayout;
    /**
     * Reassigned every time onCreateView runs, so it always points at the pager of the most
     * recently created view.
     */
    public static ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() is taken as the fragment's root view; the cast assumes that root is a ViewGroup,
        // otherwise this throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtil.applyFont(viewGroup);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.tab, container, false);


        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);


        pager = (ViewPager) rootView.findViewById(R.id.pager);

        // getChildFragmentManager() is passed as the fragment manager the adapter uses to host its pages.
        StepPagerAdapter pagerAdapter = new StepPagerAdapter(getChildFragmentManager());
        // The tabs are built from the pager's adapter, one per page, once setupWithViewPager links
        // the two.
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // The flags are static and outlive this fragment, so resetting them here keeps a previous
        // visit's results from marking steps done on a fresh form.
        UserDetailsFragment.formValid = false;
        AddressFormFragment.addressDone = false;
        DocumentUploadFragment.imageSelected = false;
        OnboardingFormFragment.formValid = false;

        // All three callbacks are empty, and a tap on a tab changes the page only through the link
        // made by setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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


        // Highlight the current step and show the state of the other steps
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Only the position i is used, and the offsets v and i1 are ignored. i is the
            // left-hand page while a drag is in progress. For example, when swiping from page 0 to
            // page 1, i stays 0 until the scroll reaches page 1, so the indicators switch to page
            // 1's layout only once it settles there.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // On page 0, step one is shown as done whatever UserDetailsFragment.formValid
                // holds, and steps two to four follow their own flags.
                if (i == 0) {
                    // getActivity() is used as the host context; if the fragment is detached while scrolling
                    // this can return null and throw.
                    stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                    // A done step gets the circular_bg background with its done icon shown, and a
                    // pending step gets circular_lightclr with its pending icon shown. Each block
                    // sets both icons so that only one is visible.
                    stepform.stepOnePending.setVisibility(View.GONE);
                    stepform.stepOneDone.setVisibility(View.VISIBLE);
                    // Step two counts as complete when AddressFormFragment.addressDone is true.
                    if (AddressFormFragment.addressDone) {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepTwoPending.setVisibility(View.GONE);
                        stepform.stepTwoDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepTwoPending.setVisibility(View.VISIBLE);
                        stepform.stepTwoDone.setVisibility(View.GONE);
                    }

                    // Step three counts as complete once DocumentUploadFragment.imageSelected is
                    // true.
                    if (DocumentUploadFragment.imageSelected) {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepThreePending.setVisibility(View.GONE);
                        stepform.stepThreeDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepThreePending.setVisibility(View.VISIBLE);
                        stepform.stepThreeDone.setVisibility(View.GONE);
                    }
                    // Step four is tied to OnboardingFormFragment.formValid, which is a different
                    // flag from UserDetailsFragment.formValid used for step one.
                    if (OnboardingFormFragment.formValid) {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepFourPending.setVisibility(View.GONE);
                        stepform.stepFourDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepFourPending.setVisibility(View.VISIBLE);
                        stepform.stepFourDone.setVisibility(View.GONE);
                    }
                }
                // Every position block sets all four indicators, so what is shown depends only on
                // the current page and the four flags, not on the page the user came from.
                if (i == 1) {
                    stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepTwoPending.setVisibility(View.GONE);
                    stepform.stepTwoDone.setVisibility(View.VISIBLE);
                    // Step one is shown as done only when UserDetailsFragment.formValid is true.
                    if (UserDetailsFragment.formValid) {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepOnePending.setVisibility(View.GONE);
                        stepform.stepOneDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepOnePending.setVisibility(View.VISIBLE);
                        stepform.stepOneDone.setVisibility(View.GONE);
                    }

                    if (DocumentUploadFragment.imageSelected) {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepThreePending.setVisibility(View.GONE);
                        stepform.stepThreeDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepThreePending.setVisibility(View.VISIBLE);
                        stepform.stepThreeDone.setVisibility(View.GONE);
                    }
                    if (OnboardingFormFragment.formValid) {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepFourPending.setVisibility(View.GONE);
                        stepform.stepFourDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepFourPending.setVisibility(View.VISIBLE);
                        stepform.stepFourDone.setVisibility(View.GONE);
                    }
                }
                // On page 2, step three is forced to done, and steps one, two and four are set
                // from their flags.
                if (i == 2) {
                    stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepThreePending.setVisibility(View.GONE);
                    stepform.stepThreeDone.setVisibility(View.VISIBLE);
                    if (UserDetailsFragment.formValid) {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepOnePending.setVisibility(View.GONE);
                        stepform.stepOneDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepOnePending.setVisibility(View.VISIBLE);
                        stepform.stepOneDone.setVisibility(View.GONE);
                    }

                    // Step two is shown from AddressFormFragment.addressDone, the same flag the
                    // page 0 and page 3 blocks read.
                    if (AddressFormFragment.addressDone) {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepTwoPending.setVisibility(View.GONE);
                        stepform.stepTwoDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepTwoPending.setVisibility(View.VISIBLE);
                        stepform.stepTwoDone.setVisibility(View.GONE);
                    }
                    if (OnboardingFormFragment.formValid) {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepFourPending.setVisibility(View.GONE);
                        stepform.stepFourDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepFourPending.setVisibility(View.VISIBLE);
                        stepform.stepFourDone.setVisibility(View.GONE);
                    }
                }
                // On page 3, step four is forced to done, and the other three steps reflect their
                // flags. A position outside 0 to 3 matches no block and leaves every indicator
                // unchanged.
                if (i == 3) {
                    stepform.stepFourCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepFourPending.setVisibility(View.GONE);
                    stepform.stepFourDone.setVisibility(View.VISIBLE);
                    if (UserDetailsFragment.formValid) {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepOnePending.setVisibility(View.GONE);
                        stepform.stepOneDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepOneCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepOnePending.setVisibility(View.VISIBLE);
                        stepform.stepOneDone.setVisibility(View.GONE);
                    }

                    if (AddressFormFragment.addressDone) {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepTwoPending.setVisibility(View.GONE);
                        stepform.stepTwoDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepTwoCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepTwoPending.setVisibility(View.VISIBLE);
                        stepform.stepTwoDone.setVisibility(View.GONE);
                    }
                    // Step three stays pending here until DocumentUploadFragment.imageSelected
                    // turns true.
                    if (DocumentUploadFragment.imageSelected) {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepThreePending.setVisibility(View.GONE);
                        stepform.stepThreeDone.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepThreeCircle.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepThreePending.setVisibility(View.VISIBLE);
                        stepform.stepThreeDone.setVisibility(View.GONE);
                    }
                }

            }

            // Left empty, so the indicators change only through onPageScrolled above.
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return rootView;
    }

}
