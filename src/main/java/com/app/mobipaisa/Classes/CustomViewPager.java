package com.app.mobipaisa.Classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager of Product_detail's images, as its layout names it. */
public class CustomViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager. The constructor taking an AttributeSet is the one used when the
     * layout is inflated.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
