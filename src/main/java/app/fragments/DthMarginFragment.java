/*
 * Shows the DTH margin rows from MarginTabFragment.dthRecords in a list. The list is filled when
 * the view is created if records already exist, or later through the static setupAdapter. The
 * RecyclerView is kept static so that setupAdapter can reach it without an instance, and
 * onDestroyView drops the reference when this instance's view goes away.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MarginDthAdapter;
import utils.FontUtil;

import com.app.mobipaisa.R;

/**
 * DTH margins, shown from MarginTabFragment.dthRecords and never fetched here.
 */
public class DthMarginFragment extends Fragment {

    View rootView;

    /**
     * Shared by all instances, so the most recently created view owns it.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margindth, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // An empty record list leaves the view without an adapter until setupAdapter runs.
        if (MarginTabFragment.dthRecords.size() > 0) {
            setupAdapter(getActivity());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the field only if it still points at this view's list, so an older instance being
        // destroyed leaves a newer list in place.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds a new adapter over the current dthRecords on each call and swaps it in. It uses the
     * static recyclerView directly, so it relies on a view of this fragment having been created.
     */
    public static void setupAdapter(Context context) {
        MarginDthAdapter adapter = new MarginDthAdapter(context, MarginTabFragment.dthRecords);
        recyclerView.setAdapter(adapter);
    }
}
