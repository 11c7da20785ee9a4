/*
 * Shows the DMT margin rows held in MarginTabFragment.dmtRecords, filling the list either when the
 * view is created or whenever another class calls the static setupAdapter. The RecyclerView sits
 * in a static field so that setupAdapter can reach it without an instance, and onDestroyView
 * clears that field so the static call becomes a no-op.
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

import app.adapter.MarginDmtAepsAdapter;
import utils.FontUtil;

import com.app.mobipaisa.R;

/**
 * Margin list for DMT, drawn from MarginTabFragment.dmtRecords and never fetched here.
 */
public class DmtMarginFragment extends Fragment {

    View rootView;
    /**
     * Shared by every instance, so the most recently created view owns it.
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
        MarginDmtAepsAdapter adapter = new MarginDmtAepsAdapter(context, MarginTabFragment.dmtRecords);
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
        rootView = inflater.inflate(R.layout.margindmt, container, false);
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list has no adapter until setupAdapter is called again later.
        if (MarginTabFragment.dmtRecords.size() > 0) {
            setupAdapter(getActivity());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the field only while it still points at this view's list, so destroying an older
        // instance cannot detach a newer one's list.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
