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
 * DTH margins, shown from MarginCache.dthMarginList and never fetched here.
 */
public class DthMarginFragment extends Fragment {

    View rootView;

    /**
     * Static so setupAdapter can reach the most recently created list.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        FontUtil.applyFont((ViewGroup) U());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margindth, container, false);
        FontUtil.setFont(s(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(s());
        recyclerView.setLayoutManager(layoutManager);
        // With an empty cache no adapter is set; a later setupAdapter call fills the list.
        if (MarginCache.dthMarginList.size() > 0) {
            setupAdapter(s());
        }
        return rootView;
    }

    /**
     * Needs onCreateView to have run first, else recyclerView is null.
     */
    public static void setupAdapter(Context context) {
        MarginDthAdapter adapter = new MarginDthAdapter(context, MarginCache.dthMarginList);
        recyclerView.setAdapter(adapter);
    }
}
