/*
 * Sets a fixed slide time on a ViewPager by replacing its private Scroller through reflection. The
 * replacement ignores whatever duration the pager asks for.
 */
package com.app.mobipaisa.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A ViewPager whose pages slide over a longer, fixed time (the home banners). */
public class ViewPagerCustomDuration extends ViewPager {

    /**
     * The value is in milliseconds, as Scroller.startScroll takes.
     */
    private static final int SCROLL_DURATION = 1000;

    public ViewPagerCustomDuration(Context context) {
        this(context, null);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // If the support library has no field by this name, the exception is ignored below and
            // the pager keeps its default scroller and timing.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Every scroll started through this Scroller, such as setCurrentItem with
                    // smoothScroll or settling after a drag, takes 1000 ms, whatever distance or
                    // velocity was requested.
                    super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
                }
            });
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
