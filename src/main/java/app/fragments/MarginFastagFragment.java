/*
 * Shows the fastag margin records held in MarginTabFragment.fastagRecords in a vertical
 * RecyclerView. The static recyclerView lets setupAdapter attach a fresh MarginFastagAdapter
 * without an instance. onDestroyView clears that reference so a destroyed view is not reused.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MarginFastagAdapter;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class MarginFastagFragment extends Fragment {

    View rootView;
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) getView();
        FontUtil.applyFont(vg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.marginfastag, container, false);
        FontUtil.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // With no records yet, the list has no adapter until setupAdapter is called.
        if (MarginTabFragment.fastagRecords.size() > 0) {
            setupAdapter(getContext());
        }

        return rootView;
    }

    /**
     * Depends on the static recyclerView set in onCreateView; before the view is created, or
     * after it is destroyed, it does nothing.
     */
    public static void setupAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        MarginFastagAdapter adapter = new MarginFastagAdapter(context, MarginTabFragment.fastagRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only while it still points at this instance's list, so a
        // newer instance's view is not wiped.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rv)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
