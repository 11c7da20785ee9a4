/*
 * Walks the app's screens by simulated finger taps on a 360 by 740 dp device, from launch through
 * login, code entry and each dashboard tab, in one fixed order because every step acts on the
 * screen the previous one left. Each tap goes through touch, which finds the control, brings it
 * into view, checks that its centre is inside the window and sends a down and up pair to the root
 * view. After each tap, shown walks the new screen's view tree and any top dialog's.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import host.AppHost;

/** The screens on a phone of 360 by 740 dp, drawn as a device draws them (robolectric.properties), walked by touch from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** Each control and text shown has a size and lies across the screen, or in a list or scroll that brings it there. */
    static void shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Since && binds tighter than ||, a view is checked when it is clickable with an id, or
        // when it is a TextView holding text.
        if (v.isClickable() && v.getId() != View.NO_ID || v instanceof TextView && ((TextView) v).length() > 0) {
            // Views without a positive id are named by their text in the failure message.
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(((TextView) v).getText());
            assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            // getGlobalVisibleRect is false for a view clipped away entirely, which passes only if
            // some ancestor can still scroll it into sight.
            assertTrue(name + " is off the screen", v.getGlobalVisibleRect(new Rect()) || scrolled(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i));
        }
    }

    static boolean scrolled(View v) {
        // The climb stops where the parent is no longer a View, at the top of the window's
        // hierarchy.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1) || ((View) p).canScrollHorizontally(1) || ((View) p).canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    /** A finger on the middle of the control: it must take the touch, and the screen it leads to is checked. */
    static void touch(String idOrText) throws Exception {
        // Idling the main looper lets posted work and animations finish before the control is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View v = AppHost.find(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Example: a view at (20, 600) sized 100 by 48 is tapped at x 70, y 624.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        assertTrue(idOrText + " is not on the screen", v.getWidth() > 0 && v.getHeight() > 0 && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        boolean[] reached = {false};
        // Returning false keeps the view's own handling; the flag stays false if another view on
        // top catches the touch.
        v.setOnTouchListener((view, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        // Sending to the root view runs real hit testing from those coordinates; the up 50 ms
        // later makes a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        v.setOnTouchListener(null);
        assertTrue(idOrText + " is covered", reached[0]);
        AppHost.settle();
        shown(current().getWindow().getDecorView());
        if (AppHost.topDialog() != null) shown(AppHost.topDialog().getWindow().getDecorView());
    }

    @Test
    public void fromTheStartEachScreenTakesItsTouches() throws Exception {
        AppHost.launch();
        shown(current().getWindow().getDecorView());
        touch("skip");
        touch("forget");
        command("back");
        touch("joinus");
        command("back");
        command("type uid RT1001");
        command("type pass ravi@123");
        touch("login");
        // The pattern captures the six digits that follow ": " in the last message.
        command("type pinview " + StartJobsTest.lastSms(": (\\d{6}) "));
        touch("transferBtn");
        touch("Got It");
        touch("blnc");
        touch("add2");
        command("back");
        touch("prepaid");
        command("back");
        touch("secondIcon");
        touch("Ledger Report");
        command("back");
        touch("thirdIcon");
        touch("date_ll");
        command("back");
        touch("fourthIcon");
        touch("fifthIcon");
        command("back");
        touch("menu");
        assertEquals("Dashboard", current().getClass().getSimpleName());
    }
}
