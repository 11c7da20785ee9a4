package app.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a slide out as it moves away from the centre.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 is centred and fully opaque. At ±0.5 the alpha is 0.5, and from ±1 onwards it
        // clamps to 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
