/*
 * Lists recharge plans of one category, taken from static result lists already held by
 * Browse_plan. The "from" argument picks the list: "prepaid" filters Browse_plan.planResults, and
 * any other value filters dthPlanResults. Both filter by an exact match of the "rtype" argument
 * against each plan's short description. The host must be a Browse_plan, because the fragment
 * casts to it and shows its toolbar and scrollbar. The matched plans go to an adapter that also
 * receives that activity.
 */
package app.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BrowsePlanAdapter;
import app.adapter.RechargePlanAdapter;
import utils.FontUtil;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Dto.Response.get_dthplan_res_dto;
import com.app.mobipaisa.Dto.Response.get_plan_res_dto;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.List;

public class BrowsePlansFragment extends Fragment
{
    RecyclerView plansRecyclerView;
    LinearLayoutManager  layoutManager;
    View rootView;

    String rechargeType,fromSource;

    Browse_plan browseActivity;

    List<get_plan_res_dto.Result> prepaidPlans=new ArrayList<>();
    List<get_dthplan_res_dto.Result> dthPlans=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewGroup v = (ViewGroup) getView();
        FontUtil.applyFontRecursively(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_browse_plans, container, false);
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        browseActivity=(Browse_plan)getActivity();
        FontUtil.setFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        plansRecyclerView=(RecyclerView)rootView.findViewById(R.id.rv);
        layoutManager=new LinearLayoutManager(getContext());
        plansRecyclerView.setLayoutManager(layoutManager);
        browseActivity.toolbar.setVisibility(View.VISIBLE);
        browseActivity.scrollbar.setVisibility(View.VISIBLE);

        // Arguments must be set and must contain "from", because contentEquals is called on its
        // value.
        rechargeType=getArguments().getString("rtype");
        fromSource=getArguments().getString("from");

        if(fromSource.contentEquals("prepaid"))
        {
            loadPrepaidPlans(rechargeType);

        }else{
            loadDthPlans(rechargeType);

        }
        // The root view needs focus to receive the key events handled below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Back closes the hosting activity; every key event is consumed
        rootView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                }
                return true;
            }
        } );


        return rootView;
    }
    private void loadDthPlans(String t)
    {

        // Clearing first stops repeated loads from adding the same plans twice.
        if(dthPlans!=null)
        {
            dthPlans.clear();
        }

        for(int i=0;i<Browse_plan.dthPlanResults.size();i++)
        {

            // The match is exact and case-sensitive: for rtype "Topup", a plan whose description
            // is "topup" is skipped.
            if(Browse_plan.dthPlanResults.get(i).getRechargeShortDescription().contentEquals(t))
            {
                dthPlans.add(Browse_plan.dthPlanResults.get(i));
            }

        }
        if(dthPlans.size()==0 && Browse_plan.planResults.size()!=0)
        {
            SnackbarUtil.showSnackbar(Browse_plan.rootLayout,"No Data Found", getActivity());

        }
        // The adapter is set even when the list is empty, which replaces any plans shown earlier.
        RechargePlanAdapter planAdapter = new RechargePlanAdapter(getContext(),dthPlans,browseActivity);
        plansRecyclerView.setAdapter(planAdapter);

    }
    private void loadPrepaidPlans(String t)
    {

        if(prepaidPlans!=null)
        {
            prepaidPlans.clear();
        }

        for(int i = 0; i< Browse_plan.planResults.size(); i++)
        {

            // Same exact, case-sensitive match as the DTH filter, here against prepaid plan
            // descriptions.
            if(Browse_plan.planResults.get(i).getRechargeShortDescription().contentEquals(t))
            {

                prepaidPlans.add(Browse_plan.planResults.get(i));
            }
        }
        // When the source list itself is empty, no snackbar appears and the list is simply left
        // blank.
        if(prepaidPlans.size()==0 && Browse_plan.planResults.size()!=0)
        {
            SnackbarUtil.showSnackbar(Browse_plan.rootLayout,"No Data Found", getActivity());

        }

        // The prepaid list uses BrowsePlanAdapter, while the DTH list uses RechargePlanAdapter;
        // both receive the host activity.
        BrowsePlanAdapter planAdapter = new BrowsePlanAdapter(getContext(),prepaidPlans,browseActivity);
        plansRecyclerView.setAdapter(planAdapter);

    }

}
