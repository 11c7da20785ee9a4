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
 * Margin list for DMT, drawn from MarginCache.dmtMarginList and never fetched here.
 */
public class DmtMarginFragment extends Fragment {

    View rootView;
    /**
     * Static so setupAdapter can be called from outside once the cache fills; it points to the
     * last view created.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Throws a NullPointerException if called before onCreateView has assigned recyclerView.
     */
    public static void setupAdapter(Context context) {
        MarginDmtAepsAdapter adapter = new MarginDmtAepsAdapter(context, MarginCache.dmtMarginList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        FontUtil.applyFont((ViewGroup) U());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margindmt, container, false);
        FontUtil.setFont(s(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(s());
        recyclerView.setLayoutManager(layoutManager);
        // An empty cache leaves the list without an adapter until setupAdapter is called later.
        if (MarginCache.dmtMarginList.size() > 0) {
            setupAdapter(s());
        }
        return rootView;
    }
}
