/*
 * Loads the app font from assets once per path into CACHE and applies it in two ways.
 * setDefaultFont writes it through reflection into a named static field of Typeface, so later
 * reads of that field get it. applyFont walks a view tree and sets the font on each TextView.
 * Every other public method forwards to one of these two. Errors on either path are swallowed, so
 * a missing field or asset leaves the fonts unchanged.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Applies the app font: replaces a default Typeface field, or sets it on every TextView in a view tree. */
public final class FontUtil {

    private static final String FONT_PATH = "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf";

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtil() {
    }

    /**
     * synchronized guards CACHE, a plain HashMap. The first call for a path creates the Typeface
     * and each later call reuses it.
     */
    private static synchronized Typeface load(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }

    public static void setDefaultFont(Context context, String fieldName, String assetPath) {
        try {
            Typeface typeface = load(context, assetPath);
            Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The null target means the field must be static. A missing or instance field, or a
            // refused write, throws, and the catch drops the error silently.
            field.set(null, typeface);
        } catch (Exception ignored) {
        }
    }

    /**
     * Like the names below it, this forwards unchanged to setDefaultFont.
     */
    public static void setFont(Context context, String fieldName, String assetPath) {
        setDefaultFont(context, fieldName, assetPath);
    }

    public static void overrideFont(Context context, String fieldName, String assetPath) {
        setDefaultFont(context, fieldName, assetPath);
    }

    public static void applyFont(Context context, String fieldName, String assetPath) {
        setDefaultFont(context, fieldName, assetPath);
    }

    public static void setTypeface(Context context, String fieldName, String assetPath) {
        setDefaultFont(context, fieldName, assetPath);
    }

    public static void setCustomFont(Context context, String fieldName, String assetPath) {
        setDefaultFont(context, fieldName, assetPath);
    }

    /**
     * A null root does nothing, and the font applied is always FONT_PATH whatever the caller
     * wants.
     */
    public static void applyFont(ViewGroup root) {
        if (root == null) {
            return;
        }
        try {
            applyTo(root, load(root.getContext(), FONT_PATH));
        } catch (RuntimeException ignored) {
        }
    }

    private static void applyTo(View view, Typeface typeface) {
        // TextView subclasses such as Button and EditText get the font too. A TextView's own
        // children are never visited because it is not a ViewGroup.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion goes as deep as the tree, and views that are neither TextView nor
            // ViewGroup are left alone.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i), typeface);
            }
        }
    }

    public static void applyFontToViews(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFonts(ViewGroup root) {
        applyFont(root);
    }

    public static void applyTypeface(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFontRecursively(ViewGroup root) {
        applyFont(root);
    }

    public static void overrideFonts(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFontToChildren(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFontToAll(ViewGroup root) {
        applyFont(root);
    }

    public static void applyToViewGroup(ViewGroup root) { applyFont(root); }
}
