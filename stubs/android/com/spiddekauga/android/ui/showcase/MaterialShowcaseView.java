package com.spiddekauga.android.ui.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the showcase tooltip library (not served): a layer over the activity, in the mask
 * colour, that names a target view with a title and a text until its dismiss text is tapped. With
 * singleUse(id) it is shown once for that id, ever.
 */
public class MaterialShowcaseView extends FrameLayout {

    MaterialShowcaseView(Context context) {
        super(context);
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence title, content, dismiss = "OK";
        private int maskColour = Color.argb(200, 0, 0, 0), dismissColour = Color.WHITE;
        private String singleUseId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setDismissText(CharSequence dismiss) {
            this.dismiss = dismiss;
            return this;
        }

        public Builder setMaskColour(int colour) {
            this.maskColour = colour;
            return this;
        }

        public Builder setDismissTextColor(int colour) {
            this.dismissColour = colour;
            return this;
        }

        public Builder singleUse(String id) {
            this.singleUseId = id;
            return this;
        }

        public MaterialShowcaseView show() {
            String key = "showcase_" + singleUseId;
            android.content.SharedPreferences shown = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
            // Returns null when nothing is shown; the library's show() returns the view it built
            // even when a single-use id has already fired.
            if (target == null || activity.isFinishing() || (singleUseId != null && shown.getBoolean(key, false))) {
                return null;
            }
            MaterialShowcaseView layer = new MaterialShowcaseView(activity);
            // Unlike the library, which cuts a highlighted shape out of the mask around the
            // target, this layer covers everything and the target only decides whether it shows.
            layer.setBackgroundColor(maskColour);
            layer.setClickable(true);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 48);
            for (CharSequence text : new CharSequence[]{title, content}) {
                TextView view = new TextView(activity);
                view.setText(text);
                view.setTextColor(Color.WHITE);
                box.addView(view);
            }
            TextView dismissView = new TextView(activity);
            dismissView.setText(dismiss);
            dismissView.setTextColor(dismissColour);
            dismissView.setPadding(0, 24, 0, 0);
            dismissView.setOnClickListener(v -> {
                ((ViewGroup) layer.getParent()).removeView(layer);
                if (singleUseId != null) shown.edit().putBoolean(key, true).apply();
            });
            box.addView(dismissView);
            layer.addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return layer;
        }
    }
}
