/*
 * Shows payout margin records in a list backed by the static payoutRecords list of
 * MarginTabFragment. The list view is held in a static field, so setupAdapter can attach an
 * adapter without an instance. That happens at view creation when records already exist, or
 * whenever setupAdapter is called later. onDestroyView clears the field.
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

import com.app.mobipaisa.R;

import app.adapter.PayoutMarginAdapter;
import utils.FontUtil;

public class MarginPayoutFragment extends Fragment
{
    /**
     * Static so the static setupAdapter can reach the current view; it is null while no view
     * exists.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    View rootView;

    public MarginPayoutFragment()
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.marginpayout, container, false);
        FontUtil.overrideFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list stays without an adapter until setupAdapter is called.
        if (MarginTabFragment.payoutRecords.size() > 0)
        {
            setupAdapter(getActivity());
        }
        return rootView;
    }

    /**
     * Does nothing while no view of this fragment is created.
     */
    public static void setupAdapter(Context context)
    {
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new adapter over the shared list.
        PayoutMarginAdapter adapter = new PayoutMarginAdapter(context, MarginTabFragment.payoutRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Cleared only while the static field still holds this fragment's own list, so the list of
        // a newer instance is left in place.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
