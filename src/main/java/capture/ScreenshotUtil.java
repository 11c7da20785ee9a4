/*
 * Renders a view into an ARGB_8888 bitmap and hands the bitmap to NetworkUtils, which saves it and
 * starts a share. captureLayout and shareImage only forward to the other two.
 */
package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.IOException;

import utils.NetworkUtils;

/** Draws a view as it stands into a bitmap, and shares such a bitmap as an image. */
public final class ScreenshotUtil {

    private ScreenshotUtil() {
    }

    public static Bitmap captureView(View view) {
        // createBitmap rejects a width or height of 0. A view not yet laid out (0×0) therefore
        // yields a 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureLayout(View view) {
        return captureView(view);
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        try {
            // If saving fails with an IOException, the exception is swallowed, so the share does
            // not happen and the caller is not told.
            NetworkUtils.shareImage(context, NetworkUtils.saveBitmap(context, bitmap), null);
        } catch (IOException ignored) {
        }
    }

    public static void shareImage(Context context, Bitmap bitmap) {
        shareBitmap(context, bitmap);
    }
}
