/*
 * Lists the states from Mobile_Recharge.stateList in a RecyclerView, using StateListAdapter tied
 * to the hosting Browse_plan activity, and hides that activity's toolbar and scrollbar while
 * shown. A search bar slides in from the right. Each text change clears the local result list,
 * refills it with the states whose names contain the typed text, ignoring case, and swaps in a new
 * adapter over it. The search-back button slides the bar out and hides it once the animation ends.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Response.getmoboperatorres_dto;
import com.app.mobipaisa.R;

import app.adapter.StateListAdapter;
import utils.FontUtil;

import java.util.ArrayList;
import java.util.List;

public class StateSearchFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    Browse_plan browsePlan;
    RelativeLayout openSearchButton, backButton, backSearchButton;
    LinearLayout searchBar, toolbar;
    EditText searchEditText;

    /**
     * Holds filter results only; the unfiltered list is Mobile_Recharge.stateList, which is never
     * modified here.
     */
    List<getmoboperatorres_dto.StateList> stateList = new ArrayList<>();

    /**
     * Lower-cases both strings, then tests containment: "Tamil Nadu" with "nad" gives true. An
     * empty searchStr matches every name, and a null argument throws NullPointerException.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        str = str.toLowerCase();
        searchStr = searchStr.toLowerCase();
        return str.contains(searchStr);
    }

    /**
     * Appends matches to stateList without clearing it first, so the caller must clear it
     * beforehand. If the source list is empty, nothing is added and the adapter already on screen
     * stays.
     */
    private void filterStates() {
        String searchText = searchEditText.getText().toString();

        if (Mobile_Recharge.stateList.size() > 0) {
            for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
                if (containsIgnoreCase(Mobile_Recharge.stateList.get(i).getStateName(), searchText)) {
                    stateList.add(Mobile_Recharge.stateList.get(i));
                }
            }
            // A fresh adapter is set on each call, always over the same stateList object.
            StateListAdapter adapter = new StateListAdapter(getActivity(), stateList, browsePlan);
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.state_code, container, false);
        // The cast requires the host activity to be Browse_plan; any other host throws
        // ClassCastException.
        browsePlan = (Browse_plan) requireActivity();
        // Nothing in this fragment makes these visible again.
        browsePlan.toolbar.setVisibility(View.GONE);
        browsePlan.scrollbar.setVisibility(View.GONE);
        FontUtil.overrideFont(requireActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        openSearchButton = (RelativeLayout) rootView.findViewById(R.id.srch);
        searchBar = (LinearLayout) rootView.findViewById(R.id.searchbar);
        toolbar = (LinearLayout) rootView.findViewById(R.id.toolbar);
        searchEditText = (EditText) rootView.findViewById(R.id.search_et);
        backButton = (RelativeLayout) rootView.findViewById(R.id.back);
        backSearchButton = (RelativeLayout) rootView.findViewById(R.id.back_s);
        layoutManager = new LinearLayoutManager(getActivity());

        // Set layout manager to position the items
        recyclerView.setLayoutManager(layoutManager);
        // The first adapter shows the full source list; stateList is only used once the user
        // types.
        StateListAdapter adapter = new StateListAdapter(getActivity(), Mobile_Recharge.stateList, browsePlan);
        recyclerView.setAdapter(adapter);

        openSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Translation from right to left
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                // Starts 1500 px to the right and slides to its resting place over 700 ms.
                // fillAfter keeps the end position.
                animate.setDuration(700);
                animate.setFillAfter(true);

                searchBar.startAnimation(animate);
                // Made visible right after starting, so the bar appears at once and slides in.
                searchBar.setVisibility(View.VISIBLE);

            }
        });
        backSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Translation From left to right
                TranslateAnimation animate = new TranslateAnimation(0, 1500, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);

                // The listener is attached after startAnimation but before the next frame, so its
                // end callback still fires.
                searchBar.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation drops the filled-after offset before hiding, so
                        // the next open starts from a clean state.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Without this, filterStates would add onto the previous results, and each
                // keystroke would repeat entries.
                stateList.clear();
                filterStates();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();      //get activity
            }
        });


        // Applied last, so every view inflated above gets the font.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;

    }
}
