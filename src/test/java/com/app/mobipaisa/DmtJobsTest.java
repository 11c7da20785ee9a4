/*
 * Drives the money-transfer screens in Robolectric with text commands to AppHost, whose server
 * records each SMS it sends and keeps users, senders and beneficiaries. The static helpers chain
 * into one path: login reaches the sender-number screen, registerSender adds a new sender and
 * lands on the beneficiary list, and addBeneficiary and send act on that list. Each test registers
 * its own sender number.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Beneficiary_list;
import com.app.mobipaisa.Activity.DMT_transactionHistory;
import com.app.mobipaisa.Activity.Remitter_number;
import com.app.mobipaisa.Activity.Remitter_reg;
import com.app.mobipaisa.Activity.Thankyou_moneyTransfer;
import com.app.mobipaisa.Activity.dmt_ledger;
import com.mazenrashed.printooth.ui.ScanningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

/** Money transfer from the sender lookup to the receipt and the DMT reports. */
@RunWith(RobolectricTestRunner.class)
public class DmtJobsTest {

    @Before
    public void setUp() throws Exception {
        // start comes before launch, and the skip tap gets past the first screen to the login form
        // the helpers type into.
        AppHost.start();
        AppHost.launch();
        command("tap skip");
    }

    /**
     * Reads only the newest SMS and returns capture group 1. The regex needs one group, a message
     * that doesn't match fails the assertion, and an empty SMS list throws.
     */
    static String lastSms(String regex) {
        Matcher m = Pattern.compile(regex).matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    static SharedPreferences prefs() {
        // This is the same preference file the app writes currentBalance to, read straight from
        // the test application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    static RecyclerView list() {
        // Each screen that lists rows uses the id "rv", so this finds whichever list is on screen
        // now.
        return (RecyclerView) find("rv");
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    static void login(String user, String password) throws Exception {
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        // ": (\\d{6}) " takes the six digits between a colon-space and the next space in the login
        // OTP message.
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        // transferBtn submits the OTP screen, and money opens the sender-number screen, where
        // every test starts typing.
        command("tap money");
    }

    static void registerSender(String mobile) throws Exception {
        command("type mob " + mobile);
        // The login tap also submits the sender number, and for a number the server doesn't know
        // it opens registration.
        command("tap login");
        command("type fname Meena");
        command("type lname Gupta");
        command("type pin 110001");
        command("type addr 4 Lajpat Nagar, New Delhi");
        command("tap getotp");
        command("type otp " + lastSms(": (\\d{6}) "));
        command("tap submit");
    }

    static void addBeneficiary(String name, String account, String ifsc, String mobile) throws Exception {
        command("tap add");
        // amountRangeTv is the name field on this form, as on other screens below.
        command("type amountRangeTv " + name);
        command("type acc " + account);
        command("type mob " + mobile);
        command("type ifsc " + ifsc);
        command("tap submit");
    }

    static void send(String beneficiary, String mode, String amount, String pin) throws Exception {
        // The beneficiary's row is tapped by its name text, so names must be unique in the list.
        command("tap " + beneficiary);
        command("select mode " + mode);
        command("type amt " + amount);
        command("type pin " + pin);
        command("tap submit");
    }

    @Test
    public void J28_anUnknownSenderRegistersWithTheOtpAndIsThenFound() throws Exception {
        login("RT1001", "ravi@123");
        command("type mob 9123400001");
        command("tap login");
        assertTrue(current() instanceof Remitter_reg);
        // The registration form arrives with the number already filled in.
        assertEquals("9123400001", text("mob"));
        command("type fname Meena");
        command("type lname Gupta");
        command("type pin 110001");
        command("type addr 4 Lajpat Nagar, New Delhi");
        command("tap getotp");
        String otp = lastSms("\\[?(\\d{6}) is your OTP to register");
        // A wrong OTP leaves the form open, so the right one is typed over it and submitted again.
        command("type otp 000000");
        command("tap submit");
        assertEquals("Invalid OTP", text("snackbar_text"));
        command("type otp " + otp);
        command("tap submit");
        assertTrue(current() instanceof Beneficiary_list);
        assertEquals("Meena Gupta", text("amountRangeTv"));
        // A new sender starts with a monthly limit of 25000.
        assertEquals("25000", text("tlimit"));

        command("back");
        assertTrue(current() instanceof Remitter_number);
        // The number is still in the field, so submitting again finds the registered sender and
        // skips registration.
        command("tap login");
        assertTrue(current() instanceof Beneficiary_list);
    }

    @Test
    public void J29_beneficiariesAreVerifiedAddedPaidWithThePinAndDeleted() throws Exception {
        login("RT1001", "ravi@123");
        registerSender("9123400002");
        command("tap add");
        command("type amountRangeTv Anil");
        command("type acc 50100012345678");
        command("type mob 9811100001");
        command("type ifsc HDFC0001234");
        command("tap verify");
        // verify replaces the typed name "Anil" with the name the server returns.
        assertEquals("Anil Verma", text("amountRangeTv"));
        command("tap submit");
        addBeneficiary("Ramesh Yadav", "30211234567", "SBIN0001234", "9811100002");
        assertEquals(2, list().getAdapter().getItemCount());

        send("Ramesh Yadav", "IMPS", "1000", "9999");
        // With transfer PIN 9999 nothing is sent, while 1234 is accepted for this user.
        assertEquals("Invalid transfer PIN", text("snackbar_text"));
        send("Ramesh Yadav", "NEFT", "1000", "1234");
        assertTrue(current() instanceof Thankyou_moneyTransfer);
        assertEquals("Ramesh Yadav", text("amountRangeTv"));
        assertEquals("NEFT", text("mode"));
        // 1000 plus a charge of 10 gives 1010.00. The 500 IMPS transfer below gives 510.00 at the
        // same charge.
        assertEquals("₹ 1010.00", text("totamt"));
        assertEquals("8987.00", prefs().getString("currentBalance", null));
        command("tap print");
        assertTrue(current() instanceof ScanningActivity);
        command("back");
        command("tap share");
        command("tap back");
        assertTrue(current() instanceof Beneficiary_list);
        // After one 1000 transfer, ulimit reads 1000.
        assertEquals("1000", text("ulimit"));

        send("Anil Verma", "IMPS", "500", "1234");
        assertEquals("₹ 510.00", text("totamt"));
        command("tap back");
        // Row 1 is Anil Verma here, since the last assertion finds only Ramesh Yadav left.
        command("tap delete 1");
        command("tap yes");
        assertEquals(1, list().getAdapter().getItemCount());
        command("back");
        // Re-entering the sender reloads the list from the server, which shows the delete was
        // saved there and not only in the adapter.
        command("tap login");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Ramesh Yadav", ((TextView) list().getChildAt(0).findViewById(R.id.amountRangeTv)).getText().toString());
    }

    static String today() {
        // Uses the same dd-MM-yyyy pattern the date pickers are driven with, and Locale.US keeps
        // the digits ASCII.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    static void pickDates(String from, String to) throws Exception {
        command("tap date_ll");
        command("tap from");
        command("date " + from);
        command("tap todate");
        command("date " + to);
        // Here transferBtn is the submit button of the date range.
        command("tap transferBtn");
    }

    @Test
    public void J30_theDmtReportsShowTheTransfersOfTheDatesChosen() throws Exception {
        login("RT1001", "ravi@123");
        registerSender("9123400004");
        addBeneficiary("Ramesh Yadav", "30211234567", "SBIN0001234", "9811100002");
        send("Ramesh Yadav", "IMPS", "1000", "1234");
        command("tap back");
        command("back");

        command("tap history");
        assertTrue(current() instanceof DMT_transactionHistory);
        assertEquals(1, list().getAdapter().getItemCount());
        // A range that leaves out today's transfer returns no rows.
        pickDates("01-01-2026", "02-01-2026");
        assertEquals("No record found", text("snackbar_text"));
        pickDates(today(), today());
        assertEquals(1, list().getAdapter().getItemCount());
        command("back");

        command("tap ledger");
        assertTrue(current() instanceof dmt_ledger);
        pickDates(today(), today());
        // The ledger lists two rows for the one transfer.
        assertEquals(2, list().getAdapter().getItemCount());
        command("back");

        command("tap fund_rcv");
        // fund_rcv lists one row, while the transfer report below has none.
        assertEquals(1, list().getAdapter().getItemCount());
        command("back");
        command("tap transfer");
        assertEquals("No record found", text("snackbar_text"));
    }

    @Test
    public void aTransfersSurchargeByTheDmtMarginShowsInTheDmtProfitTab() throws Exception {
        login("DT1001", "deepa@123");
        registerSender("9123400005");
        addBeneficiary("Ramesh Yadav", "30211234567", "SBIN0001234", "9811100002");
        send("Ramesh Yadav", "IMPS", "1000", "1234");
        command("tap back");
        command("back");
        // Three backs lead from the receipt to the home screen.
        command("back");
        command("tap secondIcon");
        command("tap profit");
        command("tap DMT");
        // The 10 charge on the 1000 transfer shows as a profit of -10.00.
        assertEquals("₹ -10.00", text("comm"));
    }

    @Test
    public void aTransferAboveTheDmtBalanceOrTheSendersMonthlyLimitIsRefused() throws Exception {
        login("DT1001", "deepa@123");
        registerSender("9123400003");
        addBeneficiary("Ramesh Yadav", "30211234567", "SBIN0001234", "9811100002");
        send("Ramesh Yadav", "IMPS", "30000", "1234");
        // 30300.00 is 30000 plus a charge of 300, the same 1% as 10 on 1000.
        assertEquals("Insufficient DMT balance: 30300.00 needed with charge", text("snackbar_text"));
        send("Ramesh Yadav", "IMPS", "25001", "1234");
        // 25001 is one more than the new sender's 25000 limit.
        assertEquals("Amount is above the sender's remaining monthly limit of 25000", text("snackbar_text"));
        assertTrue(current() instanceof Beneficiary_list);
        // Neither refused transfer counted against the limit, so ulimit stays 0.
        assertEquals("0", text("ulimit"));
    }
}
