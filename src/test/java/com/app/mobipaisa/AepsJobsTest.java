/*
 * Robolectric tests that drive the app through AppHost text commands such as "tap", "type" and
 * "back", against AppHost's server. The server's sent SMS messages supply the login codes and
 * OTPs. Each test logs in with a fixed user id and password and walks an AEPS, micro-ATM, BC
 * registration, onboarding or payout flow. It then checks the landing screen, view text, toasts,
 * snackbars or the stored balance. setUp starts the host and stores the device name before any
 * launch. The helpers cover the recurring steps: login, reaching the transaction screen, filling a
 * transaction with optional e-KYC, and opening screens directly by intent.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.app.mobipaisa.Activity.AepsMainActivity;
import com.app.mobipaisa.Activity.AepsMiniStatement;
import com.app.mobipaisa.Activity.Aeps_balance_receipt;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Info_page;
import com.app.mobipaisa.Activity.MAtm.Activity_mATM;
import com.app.mobipaisa.Activity.MAtm.MAtm_receipt;
import com.app.mobipaisa.Activity.Payout;
import com.app.mobipaisa.Activity.Verify_otp_aeps;
import com.app.mobipaisa.Activity.WebView_aeps;
import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.aeps_history;
import com.app.mobipaisa.Activity.aeps_ledger;
import com.app.mobipaisa.Activity.bcform_instant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

/** AEPS with the fingerprint device, e-KYC, AEPS reports, BC registration, micro-ATM and payout. */
@RunWith(RobolectricTestRunner.class)
public class AepsJobsTest {
    /**
     * The Aadhaar number used by every valid transaction. The refusal test uses a number that
     * differs only in its last digit.
     */
    static final String CUSTOMER = "234567890124";
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Written before any launch, into the same "Mypreference" store the app reads.
        prefs.edit().putString("devicename", "Mantra").commit();
    }

    void login(String user, String password) throws Exception {
        AppHost.launch();
        // The info page shows up only on some launches, so skip is tapped only when it is the
        // current screen.
        if (current() instanceof Info_page) command("tap skip");
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        // The login code is the six digits between ": " and a space in the latest SMS. For
        // example, "code: 123456 valid" yields 123456.
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    static String lastSms(String regex) {
        // Only the latest SMS is searched, so the step that sends it must run just before. An
        // empty list makes get(-1) throw.
        Matcher m = Pattern.compile(regex).matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        // Fails the test when the pattern is absent. group(1) is the first captured group.
        assertTrue(m.find());
        return m.group(1);
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** Opens a screen that nothing in the app starts, with the extras it expects. */
    static void open(Class<?> screen, String... extras) throws Exception {
        Intent intent = new Intent(current(), screen);
        // Extras are read as key, value pairs: indexes 0, 2, 4 hold keys and the next index holds
        // the value. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        current().startActivity(intent);
        // Runs after startActivity and before any command reads current().
        AppHost.settle();
    }

    /** The AEPS hub, then a new transaction: the onboarded user reaches the transaction screen. */
    void aepsScreen() throws Exception {
        login("RT1001", "ravi@123");
        command("tap aeps");
        command("tap new_transaction");
        assertTrue(current() instanceof AepsMainActivity);
    }

    /** Fills the transaction form; the first transaction of the day goes through e-KYC. */
    void transact(String tile, String amount) throws Exception {
        command("tap " + tile);
        command("type mobile 9811122233");
        command("type AadharNumberEditText " + CUSTOMER);
        command("tap BankLayout");
        command("tap State Bank of India");
        // A null amount leaves the amount field empty, as the balance enquiry and mini statement
        // calls do.
        if (amount != null) command("type edit_amount " + amount);
        command("tap btn_proceed");
        // e-KYC shows up as Verify_otp_aeps. Its seven-digit OTP from the latest SMS is typed and
        // confirmed, then the form is submitted again with btn_proceed.
        if (current() instanceof Verify_otp_aeps) {
            command("type amount_edt " + lastSms(": (\\d{7}) "));
            command("tap transferBtn");
            command("tap btn_proceed");
        }
    }

    @Test
    public void hubRoutesAnOnboardedUserToTransactionsAndMovesTheAepsBalanceToTheWallet() throws Exception {
        aepsScreen();
        transact("withdraw_btn", "500");
        command("tap cross_image");
        command("tap close");
        assertTrue(current() instanceof activity_aeps);
        // The 500 withdrawal shows on the hub as AEPS balance. After moving 200, the stored
        // balance reads 2700.00.
        assertEquals("₹ 500.00", text("bal"));
        command("tap wallet");
        command("type amount_edt 200");
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
        assertEquals("Rs 200.00 moved to your main wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("2700.00", prefs.getString("currentBalance", null));
    }

    @Test
    public void userNotOnboardedIsSentToTheProfile() throws Exception {
        login("DT1001", "deepa@123");
        command("tap aeps");
        command("tap new_transaction");
        // Compared by simple name, so the class is not imported.
        assertEquals("Edit_profile", current().getClass().getSimpleName());
    }

    @Test
    public void withdrawalBalanceAndMiniStatementThroughTheFingerprintDevice() throws Exception {
        aepsScreen();
        transact("withdraw_btn", "500");
        assertTrue(current() instanceof Aeps_balance_receipt);
        assertEquals("500.00", text("TXNAMTTextView"));
        assertEquals("14500.00", text("BalanceTextView"));
        command("tap cross_image");
        transact("checkBal", null);
        assertTrue(current() instanceof Aeps_balance_receipt);
        assertEquals("Balance Enquiry", text("transactionTypeTextView"));
        // Every line logged under the tag getBalData is checked for the full Aadhaar number.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("getBalData")) assertFalse(line.msg.contains(CUSTOMER));
        command("tap cross_image");
        transact("miniStatement", null);
        assertTrue(current() instanceof AepsMiniStatement);
        assertEquals("500.00 Dr", text("txt_amount"));
    }

    @Test
    public void invalidAadhaarNumberIsRefusedOnTheScreen() throws Exception {
        aepsScreen();
        command("type mobile 9811122233");
        // Twelve digits, but one off from CUSTOMER. The inline error shows while typing, and
        // proceeding is refused with a snackbar while the screen stays.
        command("type AadharNumberEditText 234567890123");
        assertEquals(View.VISIBLE, find("errorAdharNumber").getVisibility());
        command("tap btn_proceed");
        assertEquals("Enter Valid Aadhaar Number", text("snackbar_text"));
        assertTrue(current() instanceof AepsMainActivity);
    }

    @Test
    public void ekycRefusesAWrongOtpThenCompletesWithTheFingerprint() throws Exception {
        aepsScreen();
        command("type mobile 9811122233");
        command("type AadharNumberEditText " + CUSTOMER);
        command("tap BankLayout");
        command("tap State Bank of India");
        command("type edit_amount 100");
        command("tap btn_proceed");
        assertTrue(current() instanceof Verify_otp_aeps);
        String otp = lastSms(": (\\d{7}) ");
        // Builds a wrong OTP by changing only the first digit: a leading 9 becomes 1, and any
        // other digit becomes 9. For example, 4812345 becomes 9812345.
        command("type amount_edt " + (otp.startsWith("9") ? "1" : "9") + otp.substring(1));
        command("tap transferBtn");
        assertEquals("Invalid OTP", text("snackbar_text"));
        command("type amount_edt " + otp);
        command("tap transferBtn");
        assertTrue(current() instanceof AepsMainActivity);
        assertEquals("e-KYC completed", ShadowToast.getTextOfLatestToast());
        // Reads the static activity_aeps.eKycStatus directly.
        assertEquals("Yes", activity_aeps.eKycStatus);
    }

    @Test
    public void historyAndLedgerListTheTransactions() throws Exception {
        // DT1001 gives its retailers 4.00 on a withdrawal of 100-3000.
        login("DT1001", "deepa@123");
        command("tap menu");
        command("tap Slabs");
        command("tap rl 2");
        command("tap aeps_margin");
        command("type et 4");
        command("tap save");
        command("pref false false");
        aepsScreen();
        // A 700 withdrawal, inside the range that earns the margin just saved.
        transact("withdraw_btn", "700");
        command("tap cross_image");
        command("tap close");
        command("tap history");
        assertTrue(current() instanceof aeps_history);
        assertEquals("₹ 700.00", text("bal"));
        assertEquals("Cash Withdrawal", text("operator"));
        assertFalse(find("close4").isShown());
        command("tap mob_ll");
        command("type amount_edt 9811122233");
        command("tap transferBtn");
        // Adds a status filter on top of the mobile filter. Each "Clear" below removes one filter
        // and hides its view.
        command("tap status_ll");
        command("tap success");
        assertEquals("9811122233", text("mobile"));
        command("tap Clear mobile");
        assertFalse(find("mobile").isShown());
        command("tap Clear status");
        assertFalse(find("status_txt").isShown());
        command("back");
        command("tap ledger");
        assertTrue(current() instanceof aeps_ledger);
        assertEquals("+ ₹ 700.00", text("amt"));
        assertEquals("4.00", text("commission"));
        // 704.00 is the 700.00 withdrawal plus the 4.00 commission set at the start of the test.
        assertEquals("₹ 704.00", text("bal"));
        command("back");
        command("back");
        command("tap secondIcon");
        command("tap profit");
        command("tap AePS");
        // The same 4.00 shows up again in the AePS profit report.
        assertEquals("₹ 4.00", text("comm"));
    }

    @Test
    public void instantBcRegistrationWithTheSmsOtp() throws Exception {
        login("DT1001", "deepa@123");
        // Extras are passed as key, value pairs for the form to read.
        open(bcform_instant.class, "name", "Deepa Sharma", "email", "deepa@example.com", "mobile", "9876500002",
                "company", "Sharma Telecom", "pan", "ABCDE1234F", "pin", "110001", "address", "12 Market Road");
        command("tap getotp");
        command("type otp " + lastSms(": (\\d{6}) "));
        command("tap next");
        assertEquals("Registered as BC agent BC1001", text("snackbar_text"));
        open(activity_aeps.class);
        command("tap new_transaction");
        // Once registered, new_transaction on the hub leads to Payout rather than to the
        // transaction screen.
        assertEquals("Payout", current().getClass().getSimpleName());
    }

    @Test
    public void webPageGoesBackToTheAepsHubWithNoHistory() throws Exception {
        login("RT1001", "ravi@123");
        // The page URL is built from the test server's base url.
        open(WebView_aeps.class, "url", AppHost.server.url() + "mobile/aeps/page");
        assertTrue(current() instanceof WebView_aeps);
        command("back");
        // Back from the web page lands on the AEPS hub, even though the page was opened directly
        // with no hub beneath it.
        assertTrue(current() instanceof activity_aeps);
    }

    @Test
    public void microAtmWithdrawalThroughTheSdkLandsOnTheReceipt() throws Exception {
        login("RT1001", "ravi@123");
        command("tap microatm");
        assertTrue(current() instanceof Activity_mATM);
        command("tap new_transaction");
        command("type mobile 9811122233");
        command("type edit_amount 300");
        command("tap btn_proceed");
        assertTrue(current() instanceof MAtm_receipt);
        // The micro-ATM receipt shows the amount as "300.0", not "300.00".
        assertEquals("300.0", text("TXNAMTTextView"));
        assertEquals("Success", text("txnStatus"));
    }

    @Test
    public void payoutToAnAddedAccountLowersTheAepsBalanceAndNeedsThePin() throws Exception {
        aepsScreen();
        transact("withdraw_btn", "500");
        command("tap cross_image");
        command("tap close");
        open(Payout.class);
        command("tap submit");
        command("type amountRangeTv Ravi Kumar");
        command("type bname HDFC Bank");
        command("type acc 50100123456789");
        command("type ifsc HDFC0001234");
        command("type bankBranchName Karol Bagh");
        command("tap submit");
        assertEquals("50100123456789", text("acc"));
        command("tap impsBtn");
        command("type amount_edt 100");
        command("type pin 9999");
        command("tap transferBtn");
        // A wrong PIN is refused with a snackbar. The same transfer is then repeated with the
        // right PIN.
        assertEquals("Invalid transfer PIN", text("snackbar_text"));
        command("tap impsBtn");
        command("type amount_edt 100");
        command("type pin 1234");
        command("tap transferBtn");
        assertEquals("Thankyou_recharge", current().getClass().getSimpleName());
        open(activity_aeps.class);
        // The 500 withdrawn minus the 100 paid out leaves ₹ 400.00.
        assertEquals("₹ 400.00", text("bal"));
        open(Payout.class);
        command("tap delBtn");
        command("tap yes");
        assertEquals("Bank account deleted", text("snackbar_text"));
    }

    @Test
    public void onboardingFormOnboardsTheUserAndAsksForASettlementAccount() throws Exception {
        login("DT1001", "deepa@123");
        command("tap aeps");
        command("tap new_transaction");
        assertEquals("Edit_profile", current().getClass().getSimpleName());
        command("back");
        // Opened by its fully qualified name, since it is not among the imports.
        open(com.app.mobipaisa.Activity.stepform.class, "mobile", "9876500002", "mailid", "deepa@example.com");
        assertEquals("Deepa Sharma", text("fname"));
        command("type pan ABCDE1234F");
        command("type aadhar 234567890124");
        command("tap next");
        command("type city New Delhi");
        command("type state Delhi");
        command("type pin 110001");
        command("tap next 2");
        command("type accountNumber 50100123456789");
        command("tap next 2");
        ((android.widget.EditText) AppHost.nth("accountNumber", 2)).setText("50100123456789");
        command("type amountRangeTv Deepa Sharma");
        command("type bankName HDFC Bank");
        command("type branchName Karol Bagh");
        command("type IfscCode HDFC0001234");
        command("tap next 2");
        assertEquals("Onboarding submitted. Your BC id is BC1001", ShadowToast.getTextOfLatestToast());
        open(activity_aeps.class);
        command("tap new_transaction");
        // Onboarding ends like BC registration: the hub's new_transaction now leads to Payout.
        assertEquals("Payout", current().getClass().getSimpleName());
    }
}
