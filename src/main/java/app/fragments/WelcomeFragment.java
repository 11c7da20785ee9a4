/*
 * Inflates the welcome2 layout as a static screen, then applies the app font across its views once
 * the activity exists.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class WelcomeFragment extends Fragment {
    View view;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by now, so getView() returns the inflated welcome2 tree
        // that the font pass walks.
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.welcome2,container,false);
        return view;
    }
}
