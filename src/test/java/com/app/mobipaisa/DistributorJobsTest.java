/*
 * Robolectric tests drive the app as a distributor through AppHost's text commands, covering
 * adding a downline member, its transfer limit, transfers and status, slab margins, a member's
 * profile and password, and paged member and ledger lists. Each test starts AppHost in setUp, then
 * signs in with open or login and reads the one-time code from the newest SMS the stub server
 * recorded. The tests share state through the app's "Mypreference" preferences, reading the auth
 * key, user id, token and balance from them, and through the server's SMS list. Some tests call
 * ApiService directly with the stored auth key to seed many records before checking how the lists
 * page through them.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Login;
import com.app.mobipaisa.Activity.MarginRate;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Dto.Request.getadduser_dto;
import com.app.mobipaisa.Dto.Request.getfundtransfer_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.fragments.AddUserFragment;
import app.fragments.ChildListFragment;
import host.AppHost;

/** A distributor's members, their transfers and status, slabs and the margins they give. */
@RunWith(RobolectricTestRunner.class)
public class DistributorJobsTest {
    /**
     * The app's own preference file, fetched again after each AppHost.start so the test reads the
     * values the current app instance wrote.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    /**
     * Only the newest recorded SMS is searched, and group 1 of the first match is returned; a
     * message without a match fails the assert. For example, ": (\\d{6}) " takes the six digits
     * that sit between ": " and a space.
     */
    static String lastSms(String regex) {
        Matcher m = Pattern.compile(regex).matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * The login tap must come before lastSms, so that the newest SMS is this login's one-time
     * code.
     */
    void login(String user, String password) throws Exception {
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
    }

    /** Logs in as the distributor and opens SCREEN on Dashboard, as ReportsFragment does. */
    void open(Fragment screen) throws Exception {
        AppHost.launch();
        command("tap skip");
        login("DT1001", "deepa@123");
        ((Dashboard) current()).replaceFragmentWithAnimation(screen);
        // The fragment replacement must settle before any test looks up views on the new screen.
        AppHost.settle();
    }

    /** The server as the signed-in distributor's app reaches it, and the headers that it sends. */
    ApiService api() {
        // The service comes from the app's shared Retrofit instance, so these calls reach the same
        // server the screens use.
        return RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
    }

    Map<String, String> headers() {
        // Map.of rejects a null value, so this needs an authoKey that an earlier login stored.
        return Map.of("Authentication", prefs.getString("authoKey", null));
    }

    /** The rows that the list of that id shows after a scroll to its end. */
    static int scrolled(String id) throws Exception {
        ((RecyclerView) find(id)).scrollBy(0, 1 << 20);
        // The scroll of 1 << 20 (1048576) pixels reaches the end of any list these tests build, so
        // the next page is asked for; the row count is read only after settling.
        AppHost.settle();
        return ((RecyclerView) find(id)).getAdapter().getItemCount();
    }

    void logout() throws Exception {
        // commit writes synchronously, so the restarted app already sees the value; the tests then
        // sign in again from the login screen.
        prefs.edit().putString("false", "false").commit();
        command("restart");
    }

    @Test
    public void aNewMemberIsAddedAndLogsIn() throws Exception {
        open(new ChildListFragment());
        // Before the add, the first row is the member that already exists.
        assertEquals("Ravi Mobile Point", text("oname"));
        command("tap fab");
        assertTrue(((Dashboard) current()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddUserFragment);
        command("type oname Asha Store");
        command("tap add");
        // Only the owner name is filled, so the form refuses the missing person's name, whose
        // field has the id amountRangeTv.
        assertEquals("Enter name", text("snackbar_text"));
        command("type amountRangeTv Asha Rao");
        command("type mob 9000000002");
        command("type email asha@example.com");
        command("type addr 5 Lake Road");
        command("type pin 411001");
        command("tap add");
        // With name and contact fields filled, the role is the next field checked.
        assertEquals("Select role", text("snackbar_text"));
        command("select typeuser Retailer");
        command("tap add");
        assertTrue(((Dashboard) current()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChildListFragment);
        // Both patterns read the same newest SMS, the one sent for the new member, which carries
        // its id and its password.
        String id = lastSms("User Id (\\S+) ");
        String password = lastSms("Password (\\S+)");
        logout();
        login(id, password);
        assertTrue(current() instanceof Dashboard);
        // The new member's id is what the app now stores as the signed-in user.
        assertEquals(id, prefs.getString("userId", null));
    }

    @Test
    public void aMemberGetsFundsWithinItsLimitAndOnceDeactivatedCannotLogIn() throws Exception {
        open(new ChildListFragment());
        // The member in row 2 starts with a balance of 2500.00.
        assertEquals("Balance: ₹2500.00", text("blnc"));
        command("tap rl 2");
        command("select type Active");
        command("type amt 1000");
        // Saving with an amount of 1000 sets that member's transfer limit to 1000.
        command("tap save");
        assertEquals("Transfer limit updated", text("snackbar_text"));
        command("tap transfer");
        command("type amt 1500");
        command("tap transferBtn");
        // 1500 is above the limit of 1000, so the transfer is refused.
        assertEquals("Amount exceeds the transfer limit of ₹ 1000", text("snackbar_text"));
        command("type amt 600");
        command("tap transferBtn");
        // 600 is within the limit: 2500.00 + 600 = 3100.00 on the member's row.
        assertEquals("Balance: ₹3100.00", text("blnc"));
        // The distributor's own balance, which the preference keeps as an unformatted double
        // string, is 600 lower after the transfer.
        assertEquals("49400.0", prefs.getString("currentBalance", null));

        command("tap rl 2");
        command("tap simpleSwitch");
        // The switch turns the member's status to Cancelled.
        assertEquals("Cancelled", text("status"));
        logout();
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        // A deactivated member is stopped at the password step, before any one-time code, so the
        // app stays on Login.
        assertTrue(current() instanceof Login);
        assertEquals("Your account is deactivated. Contact your distributor", text("snackbar_text"));
    }

    void openMarginRate() throws Exception {
        current().startActivity(new Intent(current(), MarginRate.class));
        AppHost.settle();
        assertTrue(current() instanceof MarginRate);
    }

    @Test
    public void marginRatesShowEachServiceInItsTab() throws Exception {
        open(new ChildListFragment());
        openMarginRate();
        ViewPager pager = (ViewPager) find("pager");
        // The pager holds 12 service tabs, and the first of them is Prepaid.
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("Prepaid", pager.getAdapter().getPageTitle(0));
        assertEquals("Airtel", text("operator"));
        // This 3.0 % is the distributor's own margin, the cap that the slab test checks later.
        assertEquals("3.0 %", text("margin"));
        assertEquals("Commission", text("type"));
    }

    @Test
    public void aSlabMarginIsWhatTheMemberOnItSees() throws Exception {
        AppHost.launch();
        command("tap skip");
        login("DT1001", "deepa@123");
        command("tap menu");
        command("tap Slabs");
        command("tap fab");
        // Submitting the empty slab form is refused with the name message.
        command("tap transferBtn");
        assertEquals("Enter slab name", text("snackbar_text"));
        command("tap fab");
        command("type amountRangeTv Gold");
        command("type desc For top retailers");
        command("tap transferBtn");
        // The new slab is listed as the second row.
        assertEquals("Gold", ((TextView) AppHost.nth("amountRangeTv", 2)).getText().toString());

        command("tap rl 2");
        command("tap recharge_m");
        assertEquals("Standard", text("head"));
        assertEquals("Airtel", text("amountRangeTv"));
        // "." contains no digit, so the field error asks for an amount.
        command("type et .");
        command("tap save");
        assertEquals("Enter some amount", ((TextView) find("et")).getError().toString());
        command("type et 5");
        command("tap save");
        // 5 is above the distributor's own 3.0, so it is refused.
        assertEquals("Commission cannot be more than your own 3.0", text("snackbar_text"));
        command("type et 2.5");
        command("tap save");
        assertEquals("Margin updated for Airtel", text("snackbar_text"));

        logout();
        login("RT1001", "ravi@123");
        openMarginRate();
        assertEquals("Airtel", text("operator"));
        // RT1001 is on the slab that was just edited, so it sees 2.5 % and not the distributor's
        // 3.0 %.
        assertEquals("2.5 %", text("margin"));

        // The member's Airtel recharge earns that margin: the wallet pays 200 less 5.00.
        command("back");
        current().startActivity(new Intent(current(), Mobile_Recharge.class).putExtra("from_", "Prepaid"));
        AppHost.settle();
        command("type mobile 9612345678");
        command("type amt 200");
        command("type pin 1234");
        command("tap login");
        // 2500.00 − (200 − 5.00) = 2305.00; the 2.5 % margin on 200 comes back to the wallet at
        // once.
        assertEquals("2305.00", prefs.getString("currentBalance", null));
        command("tap back");
        command("tap secondIcon");
        command("tap ledger");
        // The ledger's top row is the 5.00 commission credit.
        assertEquals("+ ₹ 5.00", text("amt"));
        command("back");
        command("tap profit");
        assertEquals("₹ 5.00", text("percent_my"));
    }

    @Test
    public void aMembersProfileIsCheckedAndANewPasswordReplacesTheOld() throws Exception {
        open(new ChildListFragment());
        command("tap rl 2");
        command("tap edit");
        // A type command with no text leaves the mail field empty, so saving is refused.
        command("type mail");
        command("tap btn");
        assertEquals("Enter mail id", text("snackbar_text"));
        command("type mail ravi@shop.in");
        command("type oname Ravi Telecom");
        command("tap btn");
        assertEquals("Ravi Telecom", text("oname"));

        command("tap rl 2");
        command("tap password");
        command("tap yes");
        // The reset SMS ends with the new numeric password, which the $ anchor takes.
        String password = lastSms("is (\\d+)$");
        logout();
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        // Once it is reset, the old password no longer works.
        assertEquals("Invalid User Id or Password", text("snackbar_text"));
        login("RT1001", password);
        assertTrue(current() instanceof Dashboard);
    }

    @Test
    public void aMembersRechargesShowInItsReportByStatus() throws Exception {
        AppHost.launch();
        command("tap skip");
        login("RT1001", "ravi@123");
        // The member makes a recharge of 158 first, so the distributor has a row to find in its
        // report.
        current().startActivity(new Intent(current(), Mobile_Recharge.class).putExtra("from_", "Prepaid"));
        AppHost.settle();
        command("type mobile 9876543210");
        command("type amt 158");
        command("type pin 1234");
        command("tap login");
        logout();
        login("DT1001", "deepa@123");
        ((Dashboard) current()).replaceFragmentWithAnimation(new ChildListFragment());
        AppHost.settle();
        command("tap rl 2");
        command("tap recrep");
        assertEquals("9876543210", text("mob"));
        assertEquals("Vi", text("operator"));
        command("tap status_ll");
        command("tap fail");
        // The only recharge is not failed, so the Failed filter finds nothing.
        assertEquals("No record found", text("snackbar_text"));
        command("tap close3");
        // close3 clears the status filter and the recharge shows again.
        assertEquals("9876543210", text("mob"));
    }

    @Test
    public void aFilteredMemberListGoesOnToItsNextPage() throws Exception {
        open(new ChildListFragment());
        // n runs from 10 to 20, adding 11 members whose mobiles run from 9000000010 to 9000000020.
        // The execute calls are synchronous, and their responses are not checked.
        for (int n = 10; n < 21; n++) {
            api().addUser(headers(), new getadduser_dto(new getadduser_dto.MOBILEAPPLICATION(prefs.getString("userId", null), "Retailer",
                    "SL101", "Kiran " + n, "Kiran Store", "90000000" + n, "", "", "110001", prefs.getString("tokenNumber", null)))).execute();
        }
        command("tap mobile_ll");
        command("type amount_edt Kiran");
        command("tap transferBtn");
        // The first page holds 10 of the 11 matches, and the scroll loads the 11th.
        assertEquals(10, ((RecyclerView) find("rv")).getAdapter().getItemCount());
        assertEquals(11, scrolled("rv"));
        command("tap close2");
        // With the filter cleared, the list is reloaded, and after one scroll it holds 13 rows.
        assertEquals(13, scrolled("rv"));
    }

    @Test
    public void aMembersLedgerGoesOnToThatMembersNextPage() throws Exception {
        open(new ChildListFragment());
        for (int n = 0; n < 11; n++) {
            // Eleven credits of 1 go to RT1002, one more than the ledger's first page holds.
            api().fundTransfer(headers(), new getfundtransfer_dto(new getfundtransfer_dto.MOBILEAPPLICATION(prefs.getString("userId", null), "RT1002",
                    "1", "", "Credit", prefs.getString("tokenNumber", null)))).execute();
        }
        command("tap rl 3");
        command("tap led_rep");
        // As with the member list, the first page holds 10 rows and one scroll loads the 11th.
        assertEquals(10, ((RecyclerView) find("rv")).getAdapter().getItemCount());
        assertEquals(11, scrolled("rv"));
        command("tap date_ll");
        command("tap from");
        command("date 01-01-2020");
        command("tap todate");
        command("date 02-01-2020");
        command("tap transferBtn");
        command("tap close1");
        // After the date filter is closed, the unfiltered ledger pages to 11 rows again.
        assertEquals(11, scrolled("rv"));
    }
}
