package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.Network.RetrofitClientInstanceAeps;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

/**
 * The host of the app (Robolectric stands in for the device): it starts the stub server and the
 * device stand-ins, launches the manifest's launcher, follows the activities that the app starts
 * and reads plain commands from standard input, printing what the screen shows after each one.
 * Commands: tap ID | type ID TEXT | select ID ITEM | back | wait [SECONDS] | finger | pref KEY VALUE | restart | quit
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static final String LAUNCHER = "com.app.mobipaisa.Activity.Lockscreen";
    public static StubServer server;
    static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    static int toastsSeen;
    static final java.nio.file.Path SHARED_STORAGE = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"),
            "mobipaisa-storage-" + ProcessHandle.current().pid());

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
        stack.clear();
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
        // one shared storage for the whole run, as a device's: its public folders lie under it (FileProvider keeps its roots)
        ShadowEnvironment.setExternalStorageDirectory(SHARED_STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(SHARED_STORAGE);
        // the app's content providers are created when it starts, as on a device (Picasso's among them)
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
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

    /** Runs the app until it waits for nothing: the main looper, the server's answers, started and finished activities. */
    public static void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10000;
        int seen = server.requests();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean changed = followActivities();
            if (server.requests() != seen || server.active() > 0 || calls() > 0 || changed) {
                seen = server.requests();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            Thread.sleep(20);
        }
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
            if (next.getComponent() == null) continue; // a system screen, such as the permission prompt
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(cls, next).setup());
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
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
        }
        return changed;
    }

    public static void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                find(w[1]).performClick();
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
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed();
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
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        Dialog dialog = topDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = current().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return view;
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
