/*
 * Shows the AEPS margin records held in MarginTabFragment.aepsRecords as a vertical list. The list
 * view sits in a static field so that loadAepsAdapter can fill it from outside once the records
 * arrive. onCreateView fills the list itself when records are already present. onDestroyView drops
 * the static reference so that later calls do nothing.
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
import com.app.mobipaisa.R;
import utils.FontUtil;

public class AepsMarginFragment extends Fragment {
    View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Static so loadAepsAdapter can reach the list without an instance; null while no view exists.
     */
    public static RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v=getView();
        FontUtil.applyTypeface((ViewGroup)v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_margin_aeps,container,false);
        FontUtil.setTypeface(getActivity(),"SERIF" ,"fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView=rootView.findViewById(R.id.rvv);

        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list stays empty until loadAepsAdapter is called again.
        if (MarginTabFragment.aepsRecords.size() > 0){
            loadAepsAdapter(getActivity());
        }
        return rootView;
    }

    /**
     * Does nothing while no view of this fragment is created.
     */
    public static void loadAepsAdapter(Context mContext) {
        if (recyclerView == null) {
            return;
        }

        MarginDmtAepsAdapter aepsAdapter = new MarginDmtAepsAdapter(mContext, MarginTabFragment.aepsRecords, "aeps");
        recyclerView.setAdapter(aepsAdapter);
    }

    @Override
    public void onDestroyView() {
        // Clears the field only while it still points at this instance's list, so a list belonging
        // to a newer view is kept.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
