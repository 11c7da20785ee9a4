/*
 * Static helpers for screens: a connectivity check with two aliases, hiding the soft keyboard, and
 * reading ANDROID_ID as both device id and user code. It also shares a bitmap by writing it as a
 * PNG into the app cache and handing its FileProvider URI to a share chooser. saveBitmap produces
 * the URI that shareImage needs, and each save overwrites the same file.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Network, keyboard, device-id and image-sharing helpers. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null. isConnected must also be true, so a network
        // that is still connecting counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view's window token is used instead, which still
            // lets the keyboard be hidden for this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void beforeFragmentTransaction(Activity activity) {
        hideKeyboard(activity);
    }

    public static String getDeviceId(Context context) {
        // getUserCode returns this same value. On newer Android, ANDROID_ID differs per app
        // signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserCode(Context context) {
        return getDeviceId(context);
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        // mkdirs returns false for a directory that already exists, so the exists check stops that
        // case from being read as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The name is fixed, so each save replaces the previous shared image.
        File file = new File(dir, "shared_image.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closing in finally releases the file even when compress throws.
            out.close();
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared with a path that covers cache/images, otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
        return saveBitmap(context, bitmap);
    }

    public static void shareImage(Context context, Uri imageUri, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // This grants the chosen app read access to the content URI, which it could not open
        // otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, null);
        if (!(context instanceof Activity)) {
            // A non-Activity context cannot start an activity without NEW_TASK; startActivity
            // would throw.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
