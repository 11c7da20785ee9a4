/*
 * Shows a fixed layout with no behaviour of its own: it inflates R.layout.one and, once the
 * activity is created, passes the view tree to FontUtil.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class PlaceholderFragment extends Fragment {

    View rootView;

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.one, container, false);

        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

}
