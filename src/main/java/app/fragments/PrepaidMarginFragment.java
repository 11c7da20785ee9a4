/*
 * Shows MarginTabFragment.postpaidRecords in a vertical list using PostpaidMarginAdapter, with the
 * RecyclerView kept in a static field so populateAdapter can refill it from outside. The view
 * fills itself on creation when records exist. onDestroyView detaches the adapter and drops the
 * static reference, so later populateAdapter calls return early.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PostpaidMarginAdapter;
import utils.FontUtil;
import com.app.mobipaisa.R;

public class PrepaidMarginFragment extends Fragment
{
	View rootView;
	/**
	 * Non-null only between onCreateView and onDestroyView of the instance that last set it.
	 */
	public static RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	public static void populateAdapter(Context context)
	{
		if(recyclerView==null)
		{
			return;
		}
		// Each call builds a fresh adapter over the current postpaidRecords, replacing the old
		// one.
		PostpaidMarginAdapter adapter = new PostpaidMarginAdapter(context,MarginTabFragment.postpaidRecords);
		recyclerView.setAdapter(adapter);
	}
	
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	// getView() is still null during onCreate, so the font is applied in onCreateView.
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) 
    {
		rootView = inflater.inflate(R.layout.marginprepaid, container, false);
		FontUtil.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
		recyclerView=rootView.findViewById(R.id.rv);
		layoutManager=new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		// An empty list leaves the view without an adapter until populateAdapter is called.
		if(MarginTabFragment.postpaidRecords.size()>0)
		{
			populateAdapter(getContext());
		}
		FontUtil.applyFont((ViewGroup) rootView);
		return rootView;
	}

    @Override
    public void onDestroyView()
    {
    	// Acts only when the static still refers to this view's list; the adapter is detached
    	// before the reference is dropped.
    	if(recyclerView!=null && rootView!=null && rootView.findViewById(R.id.rv)==recyclerView)
    	{
    		recyclerView.setAdapter(null);
    		recyclerView=null;
    	}
    	super.onDestroyView();
    }
}
