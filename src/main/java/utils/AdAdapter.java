/*
 * Builds one ad page for each map in items. Each page inflates ad_item, fills title and desc,
 * loads imgUrl with Picasso and, when webUrl is set, opens that address with ACTION_VIEW on a tap.
 * Pages join the container when instantiated and leave it when destroyed, and the page view itself
 * is the key object that isViewFromObject compares.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.mobipaisa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Pages of ads: image ("imgUrl"), "title" and "desc"; a tap opens the ad's "webUrl". */
public class AdAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<HashMap<String, String>> items;

    public AdAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so an identity check is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Map<String, String> item = items.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.ad_item, container, false);
        ((TextView) page.findViewById(R.id.title)).setText(item.get("title"));
        ((TextView) page.findViewById(R.id.desc)).setText(item.get("desc"));
        String url = item.get("imgUrl");
        // A missing or empty imgUrl skips the load and leaves the layout's own image.
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into((ImageView) page.findViewById(R.id.image));
        }
        String webUrl = item.get("webUrl");
        // A page without webUrl gets no click listener, so tapping it does nothing.
        if (webUrl != null && !webUrl.isEmpty()) {
            page.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))));
        }
        // PagerAdapter does not attach the page itself, so it is added here and removed in
        // destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
