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
     * Static so that loadAdapter can be called without an instance; it holds the view from the
     * most recent onCreateView.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    View rootView;

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) U();
        FontUtil.applyFont(viewGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margingas, container, false);

        FontUtil.setDefaultFont(s(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(s());
        recyclerView.setLayoutManager(layoutManager);

        // An empty cache leaves the list without an adapter until loadAdapter is called from
        // elsewhere.
        if (MarginCache.gasRecords.size() > 0)
            loadAdapter(s());

        return rootView;
    }

    /**
     * Requires onCreateView to have run first, since it sets the adapter on the static
     * recyclerView.
     */
    public static void loadAdapter(Context context) {
        MarginGasAdapter adapter = new MarginGasAdapter(context, MarginCache.gasRecords);
        recyclerView.setAdapter(adapter);
    }
}
