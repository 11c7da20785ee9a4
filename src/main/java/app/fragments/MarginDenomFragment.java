/*
 * Lists MarginTabFragment.denomRecords in a vertical RecyclerView. The RecyclerView is kept in a
 * static field so that the static setupAdapter can rebuild the adapter without an instance.
 * onCreateView fills the list at once when records already exist, and onDestroyView drops the
 * reference.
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

import app.adapter.MarginDenomAdapter;
import utils.FontUtil;

public class MarginDenomFragment extends Fragment {

    View rootView;
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFonts((ViewGroup)getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.margindenom, container, false);

        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // With no records yet, the list stays empty until setupAdapter is called again.
        if (MarginTabFragment.denomRecords.size() > 0) {

            setupAdapter(getActivity());

        }


        return rootView;

    }

    /**
     * Does nothing while no view of this fragment is created. It builds a new adapter over the current MarginTabFragment.denomRecords on every call.
     */
    public static void setupAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        MarginDenomAdapter adapter = new MarginDenomAdapter(context,MarginTabFragment.denomRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The static is cleared only while it still points at this fragment's list, so destroying
        // an older instance does not detach a newer instance's RecyclerView; once it is null,
        // setupAdapter does nothing.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
