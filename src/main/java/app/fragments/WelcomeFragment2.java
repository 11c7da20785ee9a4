/*
 * Shows a plain welcome screen whose heading is built from the app_name string resource.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;

import utils.FontUtil;

public class WelcomeFragment2 extends Fragment {
    View rootView;
    TextView headingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFont((ViewGroup) this.getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.welcome1, container, false);
        headingText = rootView.findViewById(R.id.heading);
        // The name is read from resources when the view is created, so it follows whichever
        // app_name the current locale supplies.
        headingText.setText("Welcome to "+getString(R.string.app_name));
        return rootView;
    }
}
