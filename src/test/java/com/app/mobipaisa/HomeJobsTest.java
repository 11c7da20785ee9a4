/*
 * Covers the home screen after login: the balances and news it loads, where each tile leads, the
 * ID-charge prompt, and the demo home for guests. Tests change AppHost.server users before
 * launching, so the values shown come from the server at login. This login helper stops at the
 * dashboard, unlike the DMT helper of the same name.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.fragments.DemoDashboardFragment;
import app.fragments.HomeFragment;
import host.AppHost;

/** The home after login, its tiles, the unpaid ID charge, and the guest home. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    static void login(String user, String password) throws Exception {
        // launch is inside login so that tests can change server data after start and before the
        // app first asks for it.
        AppHost.launch();
        command("tap skip");
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        // Reuses the OTP reader of StartJobsTest, which reads the newest SMS.
        command("type pinview " + StartJobsTest.lastSms(": (\\d{6}) "));
        command("tap transferBtn");
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    static Fragment shown() {
        // Casts the current activity to Dashboard, so it throws on any other screen.
        // R.id.container holds the fragment being shown.
        return ((Dashboard) current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void opens(String tile, String activity, String from) throws Exception {
        command("tap " + tile);
        Activity a = current();
        // The tile id is passed as the assertion message, so a failure names the tile that opened
        // the wrong screen.
        assertEquals(tile, activity, a.getClass().getSimpleName());
        // The from_ extra tells shared screens apart: Mobile_Recharge gets Prepaid or Postpaid,
        // and Dynamic_operator gets the bill category. Tiles with their own screen pass null.
        assertEquals(tile, from, a.getIntent().getStringExtra("from_"));
        command("back");
        assertTrue(current() instanceof Dashboard);
    }

    @Test
    public void homeShowsTheServerBalancesAndEachTileOpensItsScreen() throws Exception {
        // Set before login, so the home reads 750.50 from the server while the wallet shows its
        // 2500.00.
        AppHost.server.users.get("RT1001").aepsBalance = new BigDecimal("750.50");
        login("RT1001", "ravi@123");
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("\u20b9 2500.00", text("balance"));
        assertEquals("\u20b9 750.50", text("aepsbal"));
        assertEquals(AppHost.server.news, text("msg"));
        assertEquals(3, ((ViewPager) find("pager")).getAdapter().getCount());
        opens("aeps", "activity_aeps", null);
        opens("payout", "Payout", null);
        opens("scanll", "QRCode", null);
        opens("bell", "Notification", null);
        opens("microatm", "Activity_mATM", null);
        opens("money", "Remitter_number", null);
        opens("googleplay", "Google_play", "GooglePlay");
        opens("prepaid", "Mobile_Recharge", "Prepaid");
        opens("postpaid", "Mobile_Recharge", "Postpaid");
        opens("dth", "operator", "DTH");
        opens("fastag_", "Dynamic_operator", "FASTag");
        opens("dth_ser", "Dynamic_operator", "DTHService");
        opens("dth_conn", "Dynamic_operator", "DTHConnection");
        opens("electricity", "Dynamic_operator", "Electricity");
        opens("gas", "Dynamic_operator", "GAS");
        opens("loan_", "Dynamic_operator", "LoanRepayment");
        opens("landline", "Dynamic_operator", "Landline");
        opens("insurance", "Dynamic_operator", "Insurance");
        opens("pan", "Pan_card", null);
        command("tap blnc");
        // add2 opens Addmoney with the amount "1000" as a string extra.
        command("tap add2");
        assertEquals("Addmoney", current().getClass().getSimpleName());
        assertEquals("1000", current().getIntent().getStringExtra("amount"));
    }

    @Test
    public void anUnpaidIdChargeIsAskedAndPaidFromTheWallet() throws Exception {
        login("RT1002", "amit@123");
        // RT1002 is asked for an ID charge of 588.82 right after login.
        assertEquals("\u20b9 588.82", text("tot"));
        command("tap yes");
        // Paying 588.82 leaves 411.18, so the balance started at 1000.00. The new value shows both
        // on the server and on screen.
        assertEquals(new BigDecimal("411.18"), AppHost.server.users.get("RT1002").balance);
        assertEquals("\u20b9 411.18", text("balance"));
        assertEquals("Congratulations! Your ID is active.", ((TextView) find("msg")).getText().toString());
    }

    @Test
    public void anIdChargeAboveTheBalanceIsRefusedWithTheServerMessage() throws Exception {
        AppHost.server.users.get("RT1002").balance = new BigDecimal("100.00");
        login("RT1002", "amit@123");
        command("tap yes");
        // The shortfall is 588.82 − 100.00 = 488.82, and the balance is left unchanged.
        assertEquals("Insufficient balance. Add \u20b9 488.82 to pay the ID charge", StartJobsTest.snackbar());
        assertEquals(new BigDecimal("100.00"), AppHost.server.users.get("RT1002").balance);
    }

    @Test
    public void aGuestSeesTheDemoHomeWhoseTilesLeadToLogin() throws Exception {
        AppHost.server.appWithoutLogin = "on";
        // There is no skip tap: with appWithoutLogin set to "on", the app opens on the demo home.
        AppHost.launch();
        assertTrue(shown() instanceof DemoDashboardFragment);
        command("restart");
        assertEquals(AppHost.server.news, text("msg"));
        command("scroll sv");
        // pager2 is reached only after scrolling sv.
        assertEquals(2, ((ViewPager) find("pager2")).getAdapter().getCount());
        command("tap prepaid");
        assertTrue(current() instanceof Login);
        // Demo tiles open Login with from_ set to "demo", and back returns to the demo home.
        assertEquals("demo", current().getIntent().getStringExtra("from_"));
        command("back");
        assertTrue(shown() instanceof DemoDashboardFragment);
    }
}
