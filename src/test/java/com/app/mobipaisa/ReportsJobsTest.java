/*
 * Tests seed RT1001's transactions and DT1001's transfers on the stub server through
 * ReportsEndpoints, then sign in and check the report screens under Dashboard's footer. These
 * screens are the reports menu, transaction and recharge history with their filters and disputes,
 * the ledger, the day book and transfers on credit. They also include payment requests with a slip
 * photo, profit tabs, invoice PDFs and support. The login helper relaunches the app each time it
 * is called, so a test can sign in a second user after changing a preference. Helpers read list
 * sizes, tap views inside a list's first row and set date pickers a number of days back from
 * today.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.History;
import com.app.mobipaisa.Activity.Info_page;
import com.app.mobipaisa.Activity.Profit_report;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;
import stub.ReportsEndpoints;

/** The reports, the history tabs and support, from Dashboard's footer. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobsTest {
    /**
     * Seeding helper bound to the server created in setUp, so records must be added after
     * AppHost.start and before login.
     */
    ReportsEndpoints reports;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        reports = ReportsEndpoints.of(AppHost.server);
    }

    static void login(String user, String password) throws Exception {
        AppHost.launch();
        // The intro screen appears only on some launches, so skip is tapped only when Info_page is
        // showing.
        if (current() instanceof Info_page) command("tap skip");
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        Matcher m = Pattern.compile(": (\\d{6}) ").matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        command("type pinview " + m.group(1));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    static int rows(String id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) find(id)).getAdapter();
        // A list whose adapter is not yet set counts as having no rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps the view ID in the first row of the list LIST. */
    static void tapRow(String list, String id) throws Exception {
        // findViewHolderForAdapterPosition returns null when the first row is not laid out, and
        // getIdentifier returns 0 for an unknown id name; either case ends in a
        // NullPointerException.
        View row = ((RecyclerView) find(list)).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        AppHost.settle();
    }

    /** The snackbar's text. */
    static String snackbar() throws Exception {
        return text("snackbar_text");
    }

    /** Picks DAYSAGO days before today in the date picker that the tap on ID opened. */
    static void pickDate(String id, int daysAgo) throws Exception {
        command("tap " + id);
        DatePickerDialog picker = (DatePickerDialog) AppHost.topDialog();
        Calendar c = Calendar.getInstance();
        // For example, with daysAgo 3 the calendar moves back three days. Calendar.MONTH is
        // zero-based, which updateDate also expects.
        c.add(Calendar.DATE, -daysAgo);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The date is set only once the positive button is clicked, and then the screen settles.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** Two recharges, one failed, and a money transfer of RT1001. */
    void transactions() {
        // Later tests derive their sums from these four records: debits of 199 + 300 + 1000 = 1499
        // and commissions of 3.98 + 9 = 12.98, since the failed record's 2.98 is not counted.
        reports.record("RT1001", "Prepaid", "Airtel", "9812345678", "199", "3.98", "Success", "AT123");
        reports.record("RT1001", "DTH", "Tata Play", "1234567890", "300", "9", "Pending", "");
        reports.record("RT1001", "Prepaid", "Jio", "9898989898", "149", "2.98", "Failed", "");
        reports.record("RT1001", "DMT", "IMPS", "50100012345", "1000", "0", "Success", "IMPS77");
    }

    @Test
    public void reportsMenuHidesTheDownlineSectionsFromARetailer() throws Exception {
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        // A retailer has no downline, so the transfer and member sections are hidden.
        assertEquals(View.GONE, find("fundll").getVisibility());
        assertEquals(View.GONE, find("childll").getVisibility());
        command("tap ledger");
        assertTrue(find("rv").isShown());

        // The preference is set before the second login so that it starts again from the password
        // screen.
        command("pref false false");
        login("DT1001", "deepa@123");
        command("tap secondIcon");
        assertTrue(find("transfer").isShown());
        assertTrue(find("child").isShown());
    }

    @Test
    public void transactionHistoryListsFiltersAndRaisesADispute() throws Exception {
        transactions();
        login("RT1001", "ravi@123");
        command("tap thirdIcon");
        // The history lists all four records, the money transfer among them.
        assertEquals(4, rows("rv_history"));

        command("tap status_ll");
        command("tap success");
        assertEquals(2, rows("rv_history"));
        assertEquals("1", text("c_count"));

        command("tap mob_ll");
        command("tap transferBtn");
        // An empty search is refused with a toast and not a snackbar.
        assertEquals("Enter Mobile/Account No.", ShadowToast.getTextOfLatestToast());
        command("type amount_edt 9812345678");
        command("tap transferBtn");
        assertEquals(1, rows("rv_history"));
        command("tap close4");
        // close4 clears only the number filter, and the Success filter still leaves 2 rows.
        assertEquals(2, rows("rv_history"));
        command("tap mob_ll");
        command("type amount_edt 9812345678");
        command("tap transferBtn");

        tapRow("rv_history", "rl");
        command("tap dispute");
        command("tap send");
        // A dispute with an empty message is refused.
        assertEquals("Enter a message", snackbar());
        command("type msg Recharge not received");
        command("tap send");
        command("back");
        command("tap secondIcon");
        command("tap complain");
        assertEquals(1, rows("rv"));
        // The dispute that was just sent is the only complaint listed.
        assertEquals("Recharge not received", text("msg"));
    }

    @Test
    public void rechargeHistoryInTheHistoryTabsListsRechargesByDate() throws Exception {
        transactions();
        login("RT1001", "ravi@123");
        command("tap fifthIcon");
        assertTrue(current() instanceof History);
        assertEquals(View.GONE, find("toolbar").getVisibility());
        // This tab lists only the three recharges and leaves out the money transfer.
        assertEquals(3, rows("rv"));

        command("tap date_ll");
        pickDate("from", 3);
        pickDate("todate", 1);
        command("tap transferBtn");
        // The records are dated today, so a range from 3 to 1 days ago finds none.
        assertEquals(0, rows("rv"));
    }

    @Test
    public void ledgerListsEveryBalanceMoveWithTheBalanceAfterIt() throws Exception {
        transactions();
        reports.transfer("DT1001", "RT1001", "500", "Stock", null);
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap ledger");
        assertEquals(6, rows("rv"));
        // The top row is the newest move, the 500 transfer.
        assertEquals("+ ₹ 500.00", text("amt"));
        // 2500.00 − 1499 + 12.98 + 500 = 1513.98, the balance after the last move.
        assertEquals("₹ 1513.98", text("bal"));
    }

    @Test
    public void dayBookAddsUpTheDaysMovesFromOpeningToClosing() throws Exception {
        transactions();
        reports.transfer("DT1001", "RT1001", "500", "Stock", null);
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap daybook");
        assertEquals("₹ 2500.00", text("opening"));
        assertTrue(text("debit").contains("1499.00"));
        assertTrue(text("commission").contains("12.98"));
        assertTrue(text("purchase").contains("500"));
        // The closing figure is the opening 2500.00 less the 1499 debit, plus the 12.98 commission
        // and the 500 purchase.
        assertEquals("₹ 1513.98", text("closing"));
    }

    @Test
    public void aTransferOnCreditIsListedAndItsCreditApproved() throws Exception {
        reports.transfer("DT1001", "RT1001", "500", "Stock", "Pending Credit");
        login("DT1001", "deepa@123");
        command("tap secondIcon");
        command("tap transfer");
        assertEquals(1, rows("rv"));
        assertEquals("Pending Credit", text("autocredit"));
        tapRow("rv", "rl");
        command("tap yes");
        // Tapping yes on the row approves the credit, and its status becomes Credited.
        assertEquals("Credited", text("autocredit"));
        assertEquals("₹ 49500.00", text("bal"));
    }

    @Test
    public void fundsReceivedFromTheUplineAreListed() throws Exception {
        reports.transfer("DT1001", "RT1001", "500", "Stock", null);
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap fund_rcv");
        assertEquals(1, rows("rv"));
        // This list shows whole rupees, while the ledger shows two decimals.
        assertEquals("₹ 500", text("amt"));
        assertEquals("Sharma Telecom", text("oname"));
    }

    @Test
    public void aPaymentRequestWithASlipPhotoReachesTheUpline() throws Exception {
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap payment");
        command("tap fab");
        command("select bank HDFC Bank");
        command("select mode IMPS");
        command("type amount 2000");
        command("type ref UTR998877");
        command("tap add");
        // The remarks are checked before the slip photo.
        assertEquals("Enter remarks", snackbar());
        command("type rem Paid by IMPS");

        command("tap upload");
        command("tap gallrl");
        // The slip is picked from the gallery, and then the request is sent.
        command("tap add");
        assertTrue(snackbar().startsWith("Payment request of Rs 2000 sent to Sharma Telecom"));
        assertEquals(1, rows("rv"));

        command("pref false false");
        login("DT1001", "deepa@123");
        command("tap secondIcon");
        command("tap rcv_paymnt");
        assertEquals(1, rows("rv"));
        // The distributor's received list shows the request under the retailer's shop name.
        assertEquals("Ravi Mobile Point", text("oname"));
    }

    @Test
    public void aSlipPhotoTakenWhileTheScreenIsRecreatedIsKept() throws Exception {
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap payment");
        command("tap fab");
        command("tap upload");
        command("tap camrl");
        command("turn");
        ((Dashboard) current()).getSupportFragmentManager().findFragmentById(R.id.container).onActivityResult(0, Activity.RESULT_OK, null);
        assertTrue(((ImageView) find("preview")).getDrawable() != null);
    }

    @Test
    public void profitTabsShowTheMarginsEarned() throws Exception {
        transactions();
        login("RT1001", "ravi@123");
        command("tap secondIcon");
        command("tap profit");
        assertTrue(current() instanceof Profit_report);
        // The same 12.98 of commission as the day book: 3.98 + 9.
        assertEquals("₹ 12.98", text("percent_my"));
        ((androidx.viewpager.widget.ViewPager) find("pager")).setCurrentItem(1);
        AppHost.settle();
        assertEquals(6, ((androidx.viewpager.widget.ViewPager) find("pager")).getAdapter().getCount());
    }

    @Test
    public void invoicesDownloadFromTheServerAndOpenAsPdf() throws Exception {
        login("RT1001", "ravi@123");
        command("tap menu");
        command("tap Invoices");
        assertEquals(8, rows("rv"));
        File folder = new File(Environment.getExternalStorageDirectory(), "MobiPaisa/Invoice");
        // Files already in the folder are counted, so the wait can spot the new one.
        int before = folder.isDirectory() ? folder.list().length : 0;
        command("tap download");
        // The download does not end with settle, so the test polls every 100 ms, up to 50 times (5
        // s), until the file count changes.
        for (int i = 0; i < 50 && (!folder.isDirectory() || folder.list().length == before); i++) Thread.sleep(100);
        AppHost.settle();
        File pdf = null;
        // The newest file by modification time is taken as the downloaded invoice.
        for (File f : folder.listFiles()) if (pdf == null || f.lastModified() >= pdf.lastModified()) pdf = f;
        // A PDF file starts with the ASCII bytes "%PDF-".
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-"));
    }

    @Test
    public void supportShowsTheCompanyAccountsAndCallUs() throws Exception {
        login("RT1001", "ravi@123");
        command("tap fourthIcon");
        assertEquals(1, rows("rv"));
        assertEquals("SBIN0000691", text("ifsc"));
        command("tap call");
        assertEquals("01140000001", text("no1"));
    }

    @Test
    public void rechargesPaidInTheAppLandInTheHistoryAndTheLedger() throws Exception {
        login("RT1001", "ravi@123");
        for (String amount : new String[]{"300", "250"}) {
            // Both recharges go through operator row 2, at 300 and then 250.
            current().startActivity(new Intent(current(), com.app.mobipaisa.Activity.operator.class).putExtra("from_", "DTH"));
            AppHost.settle();
            command("tap recyclerview 2");
            command("type mobile 3012345678");
            command("type amt " + amount);
            command("type pin 1234");
            command("tap login");
        }
        // Relaunching brings back Dashboard, whose footer opens the history.
        AppHost.launch();
        command("tap thirdIcon");
        assertEquals(2, rows("rv_history"));
        assertEquals("₹ 250.00", text("bal"));
        command("tap secondIcon");
        command("tap ledger");
        // 2500.00 − 300 − 250 = 1950.00 after both recharges.
        assertEquals("₹ 1950.00", text("bal"));
        command("back");
        command("tap profit");
        // These recharges earn no commission, so the profit screen shows 0.00.
        assertEquals("₹ 0.00", text("comm"));
    }
}
