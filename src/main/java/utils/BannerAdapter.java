/*
 * Shows one banner for each map in items. Each page is the ImageView inflated from banner_item and
 * filled by Picasso from imgUrl; it is added to the container when instantiated and removed when
 * destroyed.
 */
package utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.mobipaisa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/** Pages of banner images; each item's "imgUrl" is the image shown. */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<HashMap<String, String>> items;

    public BannerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the ImageView itself, so identity decides the
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.banner_item, container, false);
        String url = items.get(position).get("imgUrl");
        // With no imgUrl or an empty one, nothing is loaded and the inflated image stays as the
        // layout sets it.
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into(image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
