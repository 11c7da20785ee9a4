/*
 * Shows MarginTabFragment.prepaidRecords in a vertical list using PrepaidMarginAdapter. Its
 * RecyclerView is kept in a static field so that populateAdapter can fill it from outside the
 * instance. The view fills itself on creation when records are already loaded, and onDestroyView
 * drops the static reference so later populateAdapter calls return early.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PrepaidMarginAdapter;
import utils.FontUtil;
import com.app.mobipaisa.R;

public class PostpaidMarginFragment extends Fragment {
    View rootView;
    /**
     * Set in onCreateView and cleared in onDestroyView; null while no view of this fragment
     * exists.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Static so the tab owner can refill the list after loading; it does nothing while no view of
     * this fragment is created.
     */
    public static void populateAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        // A new adapter replaces any earlier one, so each call shows the list's current contents.
        PrepaidMarginAdapter adapter = new PrepaidMarginAdapter(context, MarginTabFragment.prepaidRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() is still null during onCreate, so the font is applied in onCreateView.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginprepaid, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list stays without an adapter until the tab owner calls
        // populateAdapter.
        if (MarginTabFragment.prepaidRecords.size() > 0) {
            populateAdapter(getContext());
        }
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the static only if it still points at this view's list, so a newer instance's
        // list is left in place.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
