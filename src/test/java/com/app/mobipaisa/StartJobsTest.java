/*
 * Robolectric tests that drive the app's start-up screens through AppHost's text commands, as a
 * person would, and then check which activity is on top, the snackbar or toast shown, the SMS the
 * stub server recorded and the "Mypreference" shared preferences the app writes. setUp gives each
 * test a new stub server and device state, and each command settles the app so that server answers
 * and started activities are done before the next assertion. Codes and credentials are read back
 * from the newest SMS, so each read has to follow the step that sends that SMS.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Info_page;
import com.app.mobipaisa.Activity.Lockscreen;
import com.app.mobipaisa.Activity.Login;
import com.app.mobipaisa.Activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

/** From the launcher through splash, intro, login, sign-up and password reset. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The same preference file that AppHost's pref command writes; tests write login state here
     * before a restart.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    /**
     * Matches only the newest SMS the server holds and returns group 1, failing the test on no
     * match; with no SMS at all the index -1 throws. For example, ": (\\d{6}) " takes the six
     * digits between a colon and a space.
     */
    static String lastSms(String regex) {
        Matcher m = Pattern.compile(regex).matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Throws through find when no snackbar is on screen; find looks in the top dialog before the
     * activity.
     */
    static String snackbar() {
        return ((TextView) find("snackbar_text")).getText().toString();
    }

    /**
     * Stops at the login tap: the caller decides whether an OTP step follows, since a device seen
     * before goes straight to Dashboard.
     */
    void loginToOtp(String user, String password) throws Exception {
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
    }

    @Test
    public void lockedGateOpensSplashOnlyAfterTheFingerprint() throws Exception {
        // With isLocked set to "yes", the launcher stays on Lockscreen until a fingerprint
        // succeeds; a failed one only shows a toast.
        prefs.edit().putString("isLocked", "yes").commit();
        AppHost.launch();
        assertTrue(current() instanceof Lockscreen);
        AppHost.fingerprint().authenticationFails();
        AppHost.settle();
        assertTrue(current() instanceof Lockscreen);
        assertEquals("Fingerprint not recognised", ShadowToast.getTextOfLatestToast());
        command("finger");
        assertTrue(current() instanceof Info_page);
    }

    @Test
    public void splashStoresTheConfigAndRoutesByTheLoginState() throws Exception {
        AppHost.launch();
        assertTrue(current() instanceof Info_page);
        assertEquals("01140000001", prefs.getString("mob1", null));
        assertTrue(prefs.getString(utils.PrefKeys.STATE_CITY_DATA, "").contains("Maharashtra"));

        // The key "false" holds the login state: "false" leads to Login, and "true" together with
        // a banner list leads to Dashboard.
        prefs.edit().putString("false", "false").commit();
        command("restart");
        assertTrue(current() instanceof Login);

        prefs.edit().putString("false", "true").putString("banner_list", "[]").commit(); // as a login leaves them
        command("restart");
        assertTrue(current() instanceof Dashboard);
    }

    @Test
    public void splashTellsWhyTheConfigCouldNotBeHad() throws Exception {
        // Stopped before launch, so the splash screen never gets its config and stays with the
        // error snackbar.
        AppHost.server.stop();
        AppHost.launch();
        assertTrue(current() instanceof SplashActivity);
        assertTrue(snackbar().startsWith("Failed to connect"));
    }

    @Test
    public void introShowsItsSlidesAndSkipOpensLogin() throws Exception {
        AppHost.launch();
        assertEquals(5, ((ViewPager) find("pager")).getAdapter().getCount());
        command("tap skip");
        assertTrue(current() instanceof Login);
    }

    @Test
    public void loginChecksInputsThenAsksTheOtpOnANewDeviceAndOpensDashboard() throws Exception {
        AppHost.launch();
        command("tap skip");
        // An empty form fails on the user id first; a wrong password leaves userId unsaved.
        command("tap login");
        assertEquals("Enter User Id", snackbar());
        loginToOtp("RT1001", "wrong");
        assertEquals("Invalid User Id or Password", snackbar());
        assertNull(prefs.getString("userId", null));

        // The uid field still holds RT1001, so only the password is typed again; the wrong code
        // 000000 keeps Login on top.
        command("type pass ravi@123");
        command("tap login");
        command("type pinview 000000");
        command("tap transferBtn");
        assertTrue(current() instanceof Login);

        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
        assertEquals("RT1001", prefs.getString("userId", null));
        assertEquals("true", prefs.getString("false", null));

        // On the device that already passed an OTP, a login by mobile number reaches Dashboard
        // without a new SMS, so the count stays the same.
        prefs.edit().putString("false", "false").commit();
        command("restart");
        int sent = AppHost.server.sms.size();
        loginToOtp("9876500001", "ravi@123");
        assertTrue(current() instanceof Dashboard);
        assertEquals(sent, AppHost.server.sms.size());
    }

    @Test
    public void aNewMobileSignsUpAndThenLogsIn() throws Exception {
        AppHost.launch();
        command("tap skip");
        command("tap joinus");
        command("type mobile 9000000001");
        command("tap otp");
        command("type pinview 000000");
        command("tap verify");
        assertEquals("Invalid OTP", snackbar());
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap verify");
        command("type amountRangeTv Asha Rao");
        command("type outlet Asha Store");
        command("tap next");
        command("type mail asha@mail.example.co.in");
        command("type address 5 Lake Road");
        command("type pin 411001");
        command("select state Maharashtra");
        command("select city Pune");
        command("tap signup");
        assertTrue(current() instanceof Login);
        // Both arguments are read from the sign-up SMS before loginToOtp runs; the login then
        // sends the OTP SMS that the next line reads.
        String id = lastSms("User Id (\\S+) ");
        loginToOtp(id, lastSms("Password (\\S+)"));
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
        assertEquals("Retailer", prefs.getString("userType", null));
        assertEquals(id, prefs.getString("userId", null));
    }

    @Test
    public void aForgottenPasswordIsResetByOtp() throws Exception {
        AppHost.launch();
        command("tap skip");
        command("tap forget");
        command("type uid 9876500002");
        command("tap submit");
        // The reset code from the SMS goes into the field with id uid on the next screen.
        command("type uid " + lastSms(": (\\d{6}) "));
        command("type pass new@456");
        command("type cnfpass new@456");
        command("tap submit");
        assertTrue(current() instanceof Login);
        // The old password is now refused, and the new one reaches the OTP dialog, not Dashboard.
        loginToOtp("DT1001", "deepa@123");
        assertEquals("Invalid User Id or Password", snackbar());
        loginToOtp("DT1001", "new@456");
        assertTrue(AppHost.topDialog() instanceof Login.OtpDialog);
    }
}
