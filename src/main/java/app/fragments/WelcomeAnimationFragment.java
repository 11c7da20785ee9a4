/*
 * Inflates the welcome layout and, once the view is created, slides its cellphone image in from
 * the top, easing in and out.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import utils.FontUtil;
import com.app.mobipaisa.R;

public class WelcomeAnimationFragment extends Fragment
{
	View rootView;
	ImageView cellphoneImage;
	Animation slideCloudAnimation,slideTopAnimation;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	// getView() is null at this point, so the font is applied in onCreateView.
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) 
    {
		rootView = inflater.inflate(R.layout.welcome3, container, false);

		cellphoneImage = rootView.findViewById(R.id.imageCellphone);
		 
		slideCloudAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slidecloud);
		slideCloudAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// setFillAfter keeps the view at the animation's end position instead of jumping back when
		// it finishes.
		slideCloudAnimation.setFillAfter(true);
		
		slideTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_top);
		slideTopAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		slideTopAnimation.setFillAfter(true);
		// Started from onCreateView, so the slide runs again each time the fragment's view is
		// recreated.
		cellphoneImage.startAnimation(slideTopAnimation);
		FontUtil.applyFont((ViewGroup) rootView);
		return rootView;
	}
}
