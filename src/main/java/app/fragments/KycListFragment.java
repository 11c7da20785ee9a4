/*
 * Inflates the KYC list layout, applies the app font to its view tree, and publishes the
 * RecyclerView and shimmer placeholder through static fields, which are reachable without a
 * reference to the fragment. The RecyclerView is given a LinearLayoutManager, so items lay out in
 * a vertical list, before the view is returned.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import utils.FontUtil;

public class KycListFragment extends Fragment {
    View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Both static views are null until onCreateView runs, and each new onCreateView replaces them
     * with the views of the newest layout.
     */
    public static RecyclerView kycRecyclerView;
    public static ShimmerFrameLayout shimmerContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() is still null in onCreate, because the view is only created later in
        // onCreateView, so the font is applied there.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.kyc,container,false);
        FontUtil.applyFont((ViewGroup)rootView);
        kycRecyclerView=rootView.findViewById(R.id.rv);
        shimmerContainer=rootView.findViewById(R.id.shimmer_view_container);
        layoutManager=new LinearLayoutManager(getContext());
        kycRecyclerView.setLayoutManager(layoutManager);
        return rootView;
    }
}
