/*
 * Shows the broadband bill entry screen: tapping the operator row opens the operator activity, and
 * the hosting Mobile_Recharge title is set to "Broadband Bill". operatorText is public and static,
 * so it always refers to the view of the most recently created instance.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import utils.FontUtil;

import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.R;

public class BroadbandFragment extends Fragment
{
    View rootView;
    RelativeLayout operatorLayout;
    public static TextView operatorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewGroup v = (ViewGroup) getView();
        FontUtil.applyFontRecursively(v);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.broadband, container, false);
        FontUtil.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        operatorText=(TextView)rootView.findViewById(R.id.operator);
        operatorLayout=(RelativeLayout)rootView.findViewById(R.id.oprl);

        // Opens the operator picker on each tap; nothing is sent back through this fragment.
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), operator.class);
                startActivity(intent);
            }
        });

        // Writes through a static view of Mobile_Recharge, so that view must already exist when
        // this fragment is created.
        Mobile_Recharge.titleText.setText("Broadband Bill");

        return rootView;
    }
}
