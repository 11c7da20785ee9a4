package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;
import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.StubServer;

/**
 * The host of the app (Robolectric stands in for the device): it starts the stub server and the
 * device stand-ins, launches the manifest's launcher, follows the activities that the app starts
 * and reads plain commands from standard input, printing what the screen shows after each one.
 * Commands: tap ID|TEXT [N] | type ID TEXT | select ID ITEM | scroll ID | date DD-MM-YYYY | back | wait [SECONDS] | finger | pref KEY VALUE | camera TEXT | open SCREEN | restart | quit
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static final String LAUNCHER = "com.app.mobipaisa.Activity.Lockscreen";
    public static StubServer server;
    static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    static int toastsSeen;
    /** The request code of each activity that was started for a result, to hand its result back. */
    static final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    static final Set<SurfaceHolder.Callback> surfacesCreated = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The device's shared storage (one for the run: the app's FileProvider keeps its roots). */
    static Path sdcard;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        start();
        launch();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            print();
        }
        server.stop();
    }

    /** The stub server, and the device as a person's phone has it: location on, permissions given, a fingerprint enrolled. */
    public static void start() throws Exception {
        if (server != null) server.stop();
        server = new StubServer();
        System.setProperty(RetrofitClientInstance.SERVER_SETTING, server.url());
        System.setProperty("mobipaisa.pincode", server.url() + "api/pincode/");
        stack.clear();
        requestCodes.clear();
        surfacesCreated.clear();
        toastsSeen = 0;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.USE_FINGERPRINT);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6139);
        here.setLongitude(77.2090);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        fingerprint().setIsHardwareDetected(true);
        fingerprint().setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new HostKeyStore());
        // the app's animations move with the app's clock (settle() moves it), not the clock with each frame
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A drop-down list selects as on a device: its listener gets the chosen row's view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        if (sdcard == null) sdcard = Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        // FileProvider keeps each authority's folders in a static cache: this test's data folder replaces the last one's
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // as a device does at the app's start: the content providers that the manifest declares
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        installRdService(utils.PrefKeys.MANTRA_PACKAGE);
        android.content.IntentFilter upi = new android.content.IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        install("in.upi.standin", upiapp.UpiPayActivity.class, upi).nonLocalizedLabel = upiapp.UpiPayActivity.LABEL;
    }

    /** A fingerprint device with its RD service app (stubs/android/rdservice), as the retailer's phone has it. */
    public static void installRdService(String packageName) {
        install(packageName, rdservice.RdServiceCapture.class, new android.content.IntentFilter("in.gov.uidai.rdservice.fp.CAPTURE"));
    }

    /** Installs another app of the phone (a stand-in in stubs/android) whose ACTIVITY answers FILTER. */
    static android.content.pm.ActivityInfo install(String packageName, Class<? extends Activity> activity, android.content.IntentFilter filter) {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.ComponentName component = new android.content.ComponentName(packageName, activity.getName());
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(pm).installPackage(info);
        android.content.pm.ActivityInfo added = shadowOf(pm).addActivityIfNotPresent(component);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
        return added;
    }

    /** The device's media store: the gallery's photos under a content address; a query gives the file's path (DATA), a stream the photo. */
    public static class Gallery extends ContentProvider {
        static final Uri PHOTO = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");

        static File file(Uri uri) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_000" + uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
            if (file(uri).exists()) cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).getPath(), file(uri).getName()});
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's camera takes a photo into the file the app names; its gallery hands back a photo it holds. */
    static void cameraOrGallery(Intent intent) {
        Activity caller = current();
        ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
        if (forResult == null || !forResult.intent.filterEquals(intent)) return;
        try {
            Intent data = null;
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                try (OutputStream os = caller.getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    photo().compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            } else if (Intent.ACTION_PICK.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
                try (OutputStream os = new FileOutputStream(Gallery.file(Gallery.PHOTO))) {
                    photo().compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                data = new Intent().setData(Gallery.PHOTO);
            } else {
                return;
            }
            shadowOf(caller).getNextStartedActivityForResult();
            shadowOf(caller).callOnActivityResult(forResult.requestCode, Activity.RESULT_OK, data);
        } catch (IOException e) {
            System.out.println("! camera: " + e);
        }
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(250, 240, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 53, 147));
        canvas.drawRect(150, 150, 1050, 750, paint);
        return bitmap;
    }

    public static ShadowFingerprintManager fingerprint() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** Opens the launcher as the device's home screen does. */
    public static void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        stack.add(Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity.class), intent).setup());
        settle();
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until it waits for nothing: the server's answers, started and finished activities and the
     * main looper. The app's clock stands while an answer is awaited, and moves at least a second past the last
     * of these and on through tasks due soon (an animation's frames, a snackbar that follows one), whatever the
     * machine's speed.
     */
    public static void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10000;
        long busyAt = SystemClock.uptimeMillis();
        int seen = server.requests();
        while (System.currentTimeMillis() < deadline) {
            boolean waiting = server.active() > 0 || calls() > 0;
            if (waiting) shadowOf(Looper.getMainLooper()).idle();
            else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean changed = followActivities();
            if (server.requests() != seen || waiting || changed) {
                seen = server.requests();
                busyAt = SystemClock.uptimeMillis();
                quietSince = System.currentTimeMillis();
            } else if (SystemClock.uptimeMillis() - busyAt < 1000 || dueSoon()) {
                quietSince = System.currentTimeMillis();
                continue;
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Whether the main looper has a task due within 100 ms of the app's time (an animation's frame, a snackbar that follows one), not a timer's next tick. */
    static boolean dueSoon() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.toMillis() > 0 && next.toMillis() - SystemClock.uptimeMillis() < 100;
    }

    /** The app's requests still under way: sent, or answered but not yet handed to the main thread. */
    static int calls() {
        return ((OkHttpClient) RetrofitClientInstance.getRetrofitInstance().callFactory()).dispatcher().runningCallsCount()
                + ((OkHttpClient) RetrofitClientInstanceAeps.getRetrofitInstance().callFactory()).dispatcher().runningCallsCount();
    }

    static boolean followActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            android.content.pm.ResolveInfo resolved = next.getComponent() != null ? null : app.getPackageManager().resolveActivity(next, 0);
            if (next.getComponent() == null && resolved == null) { // a system screen, such as the permission prompt, or the camera or gallery
                cameraOrGallery(next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(resolved != null ? resolved.activityInfo.name : next.getComponent().getClassName()).asSubclass(Activity.class);
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) shadowOf(current()).getNextStartedActivityForResult();
                else forResult = null;
                if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(cls, next).setup());
                if (forResult != null && forResult.requestCode >= 0) requestCodes.put(current(), forResult.requestCode); // startActivity lists -1
                changed = true;
            } catch (ClassNotFoundException e) {
                System.out.println("! no activity for " + next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                if (!a.isDestroyed()) gone.pause().stop().destroy();
                Integer requestCode = requestCodes.remove(a);
                if (wasTop && requestCode != null && !stack.isEmpty()) {
                    shadowOf(current()).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
        }
        return changed;
    }

    public static void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        // a person takes two seconds to give the next command
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        switch (w[0]) {
            case "tap":
                PopupMenu menu = popupMenu();
                if (menu != null) { // a tap on the menu picks its item; elsewhere it closes the menu
                    menu.dismiss();
                    MenuItem item = menuItems(menu).stream().filter(i -> line.substring(3).trim().contentEquals(i.getTitle())).findFirst().orElse(null);
                    if (item != null) {
                        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                        break;
                    }
                }
                View tapped = w.length > 2 && w[2].matches("\\d+") ? nth(w[1], Integer.parseInt(w[2])) : find(line.substring(3).trim());
                while (!tapped.isClickable() && tapped.getParent() instanceof View) tapped = (View) tapped.getParent();
                tapped.performClick();
                break;
            case "date":
                DatePickerDialog picker = (DatePickerDialog) topDialog();
                String[] dmy = w[1].split("-");
                picker.updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "type":
                type(find(w[1]), w.length > 2 ? w[2] : "");
                break;
            case "select":
                AdapterView<?> list = (AdapterView<?>) find(w[1]);
                for (int i = 0; i < list.getCount(); i++) {
                    if (String.valueOf(list.getItemAtPosition(i)).equals(w[2])) list.setSelection(i);
                }
                break;
            case "scroll":
                find(w[1]).scrollTo(0, 1 << 20);
                break;
            case "back":
                Dialog dialog = topDialog();
                if (popupMenu() != null) popupMenu().dismiss();
                else if (dialog != null) dialog.onBackPressed();
                else current().onBackPressed();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(w.length > 1 ? Long.parseLong(w[1]) : 1));
                break;
            case "finger":
                fingerprint().authenticationSucceeds();
                break;
            case "pref":
                RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                        .edit().putString(w[1], w.length > 2 ? w[2] : null).commit();
                break;
            case "camera":
                createSurfaces(current().getWindow().getDecorView());
                CameraSource.show(qrPicture(line.substring("camera".length()).trim()));
                break;
            case "open":
                open(w[1]);
                break;
            case "turn": // the device turns: the screen on top is built again from its saved state
                ActivityController<? extends Activity> turned = stack.remove(stack.size() - 1);
                Bundle state = new Bundle();
                turned.pause().stop().saveInstanceState(state).destroy();
                stack.add(Robolectric.buildActivity(turned.get().getClass(), turned.get().getIntent()).setup(state));
                break;
            case "restart":
                for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).pause().stop().destroy();
                stack.clear();
                launch();
                return;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
        settle();
    }

    /** The display creates the surface of each SurfaceView on screen (once), telling its callbacks. */
    static void createSurfaces(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (surfacesCreated.add(callback)) callback.surfaceCreated(holder);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) createSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** A printed QR code holding TEXT, as a picture held before the camera. */
    public static Bitmap qrPicture(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) pixels[y * 400 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
    }

    /**
     * Opens a screen that nothing in the app's code opens yet (its entry was in the missing part of
     * Dashboard): an activity of com.app.mobipaisa.Activity, or a fragment of app.fragments shown on
     * the current activity (Dashboard) through its replaceFragmentWithAnimationToBackStack.
     */
    static void open(String name) throws Exception {
        Class<?> cls;
        try {
            cls = Class.forName("com.app.mobipaisa.Activity." + name);
        } catch (ClassNotFoundException e) {
            cls = Class.forName("app.fragments." + name);
        }
        if (Activity.class.isAssignableFrom(cls)) {
            current().startActivity(new Intent(current(), cls));
        } else {
            current().getClass().getMethod("replaceFragmentWithAnimationToBackStack", Fragment.class)
                    .invoke(current(), cls.getDeclaredConstructor().newInstance());
        }
    }

    static void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else {
            ViewGroup boxes = (ViewGroup) view;
            for (int i = 0; i < boxes.getChildCount(); i++) {
                ((EditText) boxes.getChildAt(i)).setText(i < text.length() ? text.substring(i, i + 1) : "");
            }
        }
    }

    /** The popup menu shown (Dashboard's menu), if any. */
    static PopupMenu popupMenu() {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        return menu != null && shadowOf(menu).isShowing() ? menu : null;
    }

    static List<MenuItem> menuItems(PopupMenu menu) {
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).isVisible()) items.add(menu.getMenu().getItem(i));
        }
        return items;
    }

    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == current()) return d;
        }
        return null;
    }

    /** The view of that id name, in the dialog on top or else in the current activity. */
    public static View find(String idName) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        Dialog dialog = topDialog();
        View view = dialog != null && id != 0 ? dialog.findViewById(id) : null;
        if (view == null && id != 0) view = current().findViewById(id);
        // Fields that the app builds at run time have no id but a tag (such as a bill's option1).
        if (view == null && dialog != null) view = dialog.getWindow().getDecorView().findViewWithTag(idName);
        if (view == null) view = current().getWindow().getDecorView().findViewWithTag(idName);
        if (view == null && dialog != null) view = withText(dialog.getWindow().getDecorView(), idName);
        if (view == null) view = withText(current().getWindow().getDecorView(), idName);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return view;
    }

    /** The N-th (from 1) shown view of that id name, in the dialog on top or else the current activity: a row of a list. */
    public static View nth(String idName, int n) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        Dialog dialog = topDialog();
        List<View> found = new ArrayList<>();
        tappable(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), id, found);
        if (id == 0 || found.size() < n) throw new IllegalArgumentException("no view " + idName + " " + n + " on screen");
        return found.get(n - 1);
    }

    static void tappable(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tappable(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The first shown text (not an input) that reads TEXT: rows of a list share their ids, so `tap` also takes a row's text. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void print() {
        Activity a = current();
        System.out.println("== activity: " + (a == null ? "none" : a.getClass().getSimpleName()));
        if (a instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) System.out.println("   fragments: " + String.join(", ", names));
        }
        if (a != null) texts(a.getWindow().getDecorView(), "   ");
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("   dialog:");
            texts(dialog.getWindow().getDecorView(), "     ");
        }
        if (popupMenu() != null) {
            List<String> titles = new ArrayList<>();
            for (MenuItem item : menuItems(popupMenu())) titles.add(String.valueOf(item.getTitle()));
            System.out.println("   menu: " + String.join(", ", titles));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toastsSeen < toasts.size()) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        toastsSeen = toasts.size();
    }

    static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment f : list) {
            if (!f.isVisible()) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), names);
        }
    }

    static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (id == null && v.getTag() instanceof String) id = (String) v.getTag();
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            System.out.println(indent + "[" + (id == null ? "" : id) + "] " + (e.length() > 0 ? e.getText() : e.getHint() == null ? "_" : "(" + e.getHint() + ")"));
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            System.out.println(indent + ("snackbar_text".equals(id) ? "snackbar: " : id == null ? "" : id + ": ") + ((TextView) v).getText());
        } else if (id != null && v.isClickable()) {
            System.out.println(indent + "<" + id + ">");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }
}
