/*
 * A fragment that only inflates R.layout.two and, once the activity is created, applies the app
 * font to that view tree.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import utils.FontUtil;

import com.app.mobipaisa.R;

public class PlaceholderFragment2 extends Fragment {

    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the root inflated below, so the font reaches every child of the
        // layout.
        FontUtil.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.two, container, false);
        return rootView;
    }
}
