/*
 * Displays a message in a long-duration Material Snackbar. The three other entry points pass their
 * arguments unchanged to show.
 */
package utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Shows a long Material Snackbar with a message on a given view. */
public final class SnackbarUtil {

    private SnackbarUtil() {
    }

    public static void show(View view, String message, Context context) {
        // Snackbar.make needs a view to find a parent layout, so a null view is dropped and
        // nothing is shown.
        if (view == null) {
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbar(View view, String message, Context context) {
        show(view, message, context);
    }

    public static void showSnackBar(View view, String message, Context context) {
        show(view, message, context);
    }

    public static void showMessage(View view, String message, Context context) {
        show(view, message, context);
    }
}
