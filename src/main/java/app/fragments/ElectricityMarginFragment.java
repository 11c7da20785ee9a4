/*
 * Shows the electricity margin rows from MarginTabFragment.electricityRecords. The list is filled
 * when the view is created if records already exist, or later through the static setupAdapter. The
 * RecyclerView lives in a static field so that setupAdapter can reach it from anywhere, and
 * onDestroyView clears that field so later calls do nothing.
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

import app.adapter.MarginElectricityAdapter;
import utils.FontUtil;

import com.app.mobipaisa.R;

/**
 * Electricity margins, read only from MarginTabFragment.electricityRecords.
 */
public class ElectricityMarginFragment extends Fragment {

    View rootView;

    /**
     * Shared by all instances, so whichever view was created last is the one setupAdapter fills.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Does nothing while no view of this fragment is created.
     */
    public static void setupAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        // A new adapter is built on each call, so calling again after the records change redraws
        // the full list.
        MarginElectricityAdapter adapter = new MarginElectricityAdapter(context, MarginTabFragment.electricityRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginelectricity, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // This layout's list uses the id rv, and onDestroyView must match that same id.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list stays without an adapter until setupAdapter is called.
        if (MarginTabFragment.electricityRecords.size() > 0) {
            setupAdapter(getActivity());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the field only while it still refers to this view's list, so destroying an older
        // instance cannot detach a newer one.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
