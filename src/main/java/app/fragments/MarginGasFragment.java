/*
 * Shows gas margin records in a list backed by MarginTabFragment.gasRecords. The RecyclerView is
 * static, so the static loadAdapter can fill the list of whichever instance is on screen whenever
 * it is called. onCreateView sets the adapter at once if records are already present, and
 * onDestroyView clears the static reference.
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

import app.adapter.MarginGasAdapter;
import com.app.mobipaisa.R;
import utils.FontUtil;

public class MarginGasFragment extends Fragment {

    /**
     * Null before any view is created and after onDestroyView, which loadAdapter checks before
     * use.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtil.applyFont(viewGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margingas, container, false);

        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // With no records yet, the list stays without an adapter until loadAdapter is called.
        if (MarginTabFragment.gasRecords.size() > 0)
            loadAdapter(getActivity());

        return rootView;
    }

    /**
     * Sets the adapter on the static recyclerView, and does nothing while no view of this
     * fragment is created.
     */
    public static void loadAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new adapter over the shared gasRecords list.
        MarginGasAdapter adapter = new MarginGasAdapter(context, MarginTabFragment.gasRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The reference is cleared only if it still points to this instance's list, so a newer
        // instance that has already replaced it keeps its own.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
