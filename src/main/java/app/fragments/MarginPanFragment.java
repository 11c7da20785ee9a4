/*
 * Mirrors the insurance tab for MarginTabFragment.panRecords. The static RecyclerView lets outside
 * code call populateAdapter once the records arrive. The list is filled during onCreateView when
 * records already exist, and the static reference is released in onDestroyView.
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

import app.adapter.MarginRateAdapter;
import utils.FontUtil;

import com.app.mobipaisa.R;

/**
 * Shows MarginTabFragment.panRecords through MarginRateAdapter. The list gets its adapter only through
 * populateAdapter.
 */
public class MarginPanFragment extends Fragment {
    LinearLayoutManager layoutManager;
    View rootView;
    public static RecyclerView recyclerView;

    public static void populateAdapter(Context context) {
        // No live list means nothing to fill; onCreateView fills it later if panRecords is
        // non-empty by then.
        if (recyclerView == null) {
            return;
        }
        MarginRateAdapter adapter = new MarginRateAdapter(context, MarginTabFragment.panRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup)getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginpan, container, false);
        FontUtil.setFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Empty panRecords leaves the list without an adapter until populateAdapter is called
        // again.
        if (MarginTabFragment.panRecords.size() > 0) {
            populateAdapter(getActivity());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the static field only when it points at this instance's own list, so a
        // replacement view created first keeps its reference.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
