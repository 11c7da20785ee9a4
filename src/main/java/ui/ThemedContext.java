package ui;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context that shows its views in the given theme (a style of the app). */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
