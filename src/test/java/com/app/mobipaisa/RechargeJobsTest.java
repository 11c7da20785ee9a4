/*
 * Tests sign in as retailer RT1001 in setUp and then pay each recharge or bill service, checking
 * the messages each form shows for missing or wrong input. Services are opened from their home
 * tile when TILES names one, and otherwise by an intent that carries "from_". The wallet balance
 * is read back from the app's preferences as a BigDecimal before and after each payment. The paid
 * helper checks that the receipt screen shows success and that the balance fell by exactly the
 * amount. billJob chains biller, the fetch, pin and paid for services whose bill is fetched before
 * it is paid.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.app.mobipaisa.Activity.Browse_plan;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Google_play;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Pan_card;
import com.app.mobipaisa.Activity.offers;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Activity.Thankyou_recharge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

/** Recharges and bill payments, from the home screen's tiles to the receipt. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        AppHost.launch();
        command("tap skip");
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        // Only the newest SMS is searched, because the login tap just before it sends this login's
        // six-digit code.
        Matcher m = Pattern.compile(": (\\d{6}) ").matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        command("type pinview " + m.group(1));
        command("tap transferBtn");
    }

    /** The home screen's tile of each service. */
    static final Map<String, String> TILES = Map.ofEntries(Map.entry("Prepaid", "prepaid"), Map.entry("Postpaid", "postpaid"),
            Map.entry("DTH", "dth"), Map.entry("DTHService", "dth_ser"), Map.entry("DTHConnection", "dth_conn"),
            Map.entry("GooglePlay", "googleplay"), Map.entry("Electricity", "electricity"), Map.entry("GAS", "gas"),
            Map.entry("Insurance", "insurance"), Map.entry("FASTag", "fastag_"), Map.entry("LoanRepayment", "loan_"),
            Map.entry("Landline", "landline"), Map.entry("PAN", "pan"));

    /** Opens a service from its home tile; water and broadband have none, and start as the code names them. */
    static void open(Class<?> screen, String from) throws Exception {
        // Water and Broadband are not keys, so they take the intent branch.
        if (TILES.containsKey(from)) {
            command("tap " + TILES.get(from));
        } else {
            // The "from_" extra tells the screen which service to show, just as a home tile would.
            current().startActivity(new Intent(current(), screen).putExtra("from_", from));
            AppHost.settle();
        }
        // isInstance accepts the class or any subclass of it.
        assertTrue(screen.isInstance(current()));
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The wallet balance as the app last heard it from the server. */
    static BigDecimal balance() {
        // The default "0" stands for no balance stored yet; a stored value that is not a number
        // would make the BigDecimal constructor throw.
        return new BigDecimal(RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                .getString("currentBalance", "0"));
    }

    static String snackbar() {
        return text("snackbar_text");
    }

    /** Opens a bill category as its home tile does and picks the Nth biller. */
    static void biller(String category, int n) throws Exception {
        // Dynamic_operator lists the category's billers, and the Nth row opens the form.
        open(Dynamic_operator.class, category);
        command("tap recyclerview " + n);
        assertTrue(current() instanceof Mobile_Recharge);
    }

    /** Gives the transfer PIN (the server's 1234) in the dialog that asks it. */
    static void pin() throws Exception {
        // Fails unless a dialog, here the PIN dialog, is open on top.
        assertTrue(AppHost.topDialog() != null);
        command("type amount_edt 1234");
        command("tap transferBtn");
    }

    /** Pays on the receipt's way: the balance falls by AMOUNT and the receipt shows the transaction. */
    static void paid(BigDecimal before, String amount) {
        assertTrue(current() instanceof Thankyou_recharge);
        // BigDecimal.equals compares scale too, so the new balance is set to the old scale; for
        // example, 2500.00 − 158 = 2342.00, and a stored "2342.0" becomes 2342.00. setScale
        // without a rounding mode throws if digits would be lost.
        assertEquals(before.subtract(new BigDecimal(amount)), balance().setScale(before.scale()));
        assertTrue(text("tid").startsWith("TXN"));
        assertEquals("Transaction Success", text("status_txt"));
    }

    @Test
    public void prepaidFindsOperatorAndCircleBrowsesPlansAndPays() throws Exception {
        open(Mobile_Recharge.class, "Prepaid");
        // Paying with an empty mobile number is refused first.
        command("tap login");
        assertEquals("Enter mobile number", snackbar());
        command("type mobile 9876543210");
        // Typing the number alone fills in the operator and the circle.
        assertEquals("Vi", text("operator"));
        assertEquals("Delhi NCR", text("statetv"));
        command("tap plan");
        assertTrue(current() instanceof Browse_plan);
        // Picking the second plan copies its amount, 158, into the amount field.
        command("tap amount 2");
        assertEquals("158", text("amt"));
        command("tap offer");
        assertTrue(current() instanceof offers);
        command("back");
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap login");
        paid(before, "158");
        assertEquals("158", text("crdr"));
        String txn = text("tid");
        command("tap back");
        command("open RechargeHistoryFragment");
        // The recharge history has to show a row with this receipt's transaction id.
        find("Trans ID : " + txn);
    }

    @Test
    public void postpaidFetchesTheBillAndPaysIt() throws Exception {
        open(Mobile_Recharge.class, "Postpaid");
        command("type mobile 9323456789");
        assertEquals("Jio Postpaid", text("operator"));
        command("tap bill");
        // Strips everything but digits and dots, so "₹ 1,234.50" gives "1234.50", which paid can
        // parse.
        String due = text("Dueamount").replaceAll("[^0-9.]", "");
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap send");
        command("tap login");
        paid(before, due);
    }

    @Test
    public void dthShowsTheCustomerTakesAPackAndRecharges() throws Exception {
        open(operator.class, "DTH");
        command("tap recyclerview 2");
        assertEquals("Dish TV", text("operator"));
        command("type mobile 3012345678");
        command("tap offer");
        // The customer lookup shows the subscriber and its monthly amount before any pack is
        // chosen.
        assertEquals("Customer 5678", text("amountRangeTv"));
        assertEquals("₹ 155", text("rech"));
        command("back");
        command("tap plan");
        command("tap amount 2");
        assertEquals("301", text("amt"));
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap login");
        paid(before, "301");
    }

    @Test
    public void dthServiceBooksTheRequest() throws Exception {
        biller("DTHService", 2);
        assertEquals("149", text("amt"));
        command("tap login");
        // The booking needs a name, so the empty form is refused.
        assertEquals("Enter name", snackbar());
        command("tap scan");
        // The camera command delivers this barcode text as if scanned, and its name, mobile and
        // address attributes fill the form.
        command("camera <PrintLetterBarcodeData uid=\"xxxxxxxx1234\" name=\"Asha Rao\" house=\"5\" street=\"Lake Road\" "
                + "vtc=\"Kothrud\" dist=\"Pune\" state=\"Maharashtra\" pc=\"411038\" mobile=\"9123456780\"/>");
        assertTrue(current() instanceof Mobile_Recharge);
        assertEquals("Asha Rao", text("amountRangeTv"));
        assertEquals("9123456780", text("mobile"));
        assertTrue(text("address").contains("Lake Road"));
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap login");
        paid(before, "149");
    }

    @Test
    public void dthConnectionIsBookedAndTheReceiptPrintsOnlyThroughAPairedPrinter() throws Exception {
        biller("DTHConnection", 1);
        command("type amountRangeTv Asha Rao");
        command("type mobile 9123456780");
        command("type address 5 Lake Road");
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap login");
        // The connection is booked at a fixed 1499.
        paid(before, "1499");
        command("tap print");
        // Printing with no paired printer opens the Printooth library's scanning screen.
        assertTrue(current() instanceof com.mazenrashed.printooth.ui.ScanningActivity);
    }

    @Test
    public void googlePlayCodeIsBoughtFromTheWallet() throws Exception {
        open(Google_play.class, "GooglePlay");
        command("type mobile 9123456780");
        command("type amt 100");
        command("type pin 1234");
        BigDecimal before = balance();
        command("tap login");
        paid(before, "100");
        // The bought code is four groups of four word characters joined by hyphens.
        assertTrue(text("msg").matches("Google Play code \\w{4}-\\w{4}-\\w{4}-\\w{4}"));
    }

    /** Fetches the bill of ACCOUNT at the Nth biller of CATEGORY, then pays what is due. */
    static void billJob(String category, int n, String fetch, String pay) throws Exception {
        biller(category, n);
        command("tap " + fetch);
        // Fetching with an empty account is refused with a message that starts with "Enter".
        assertTrue(snackbar().startsWith("Enter"));
        // The account is "ACC" + n + "2026", so biller 2 gives ACC22026, the same account the loan
        // failure test types.
        command("type option1 ACC" + n + "2026");
        command("tap " + fetch);
        // The amount that is due is taken from what the fetch filled in, so paid checks exactly
        // that amount.
        String due = text("amt");
        BigDecimal before = balance();
        command("tap " + pay);
        pin();
        paid(before, due);
        assertEquals("ACC" + n + "2026", text("num"));
    }

    @Test
    public void electricityBillIsFetchedAndPaid() throws Exception {
        billJob("Electricity", 2, "login", "pay");
    }

    @Test
    public void gasBillIsFetchedAndPaid() throws Exception {
        billJob("GAS", 1, "login", "pay");
    }

    @Test
    public void insurancePremiumIsFetchedAndPaid() throws Exception {
        billJob("Insurance", 1, "login", "pay");
    }

    @Test
    public void fastagIsFetchedAndRecharged() throws Exception {
        biller("FASTag", 2);
        command("type option1 MH12AB1234");
        command("tap login");
        // A FASTag fetch shows the tag, and the amount to pay is typed into amt2.
        command("type amt2 500");
        BigDecimal before = balance();
        command("tap pay");
        pin();
        paid(before, "500");
        assertEquals("MH12AB1234", text("num"));
    }

    @Test
    public void loanEmiIsFetchedAndPaid() throws Exception {
        billJob("LoanRepayment", 2, "login", "pay");
    }

    @Test
    public void aLoanEmiThatCannotReachTheServerSaysWhy() throws Exception {
        biller("LoanRepayment", 2);
        command("type option1 ACC22026");
        command("tap login");
        command("tap pay");
        // The server stops after the fetch but before the PIN, so only the payment call fails.
        AppHost.server.stop();
        pin();
        // The failure leaves the form open with the connection error instead of a receipt.
        assertTrue(current() instanceof Mobile_Recharge);
        assertTrue(snackbar().startsWith("Failed to connect"));
    }

    @Test
    public void landlineBillIsFetchedAndPaid() throws Exception {
        billJob("Landline", 1, "login", "pay");
    }

    @Test
    public void waterBillIsPaidWithoutAFetchAndOnlyWithTheRightPin() throws Exception {
        biller("Water", 1);
        command("type option1 K12345678901");
        command("tap login");
        command("type amt 250");
        BigDecimal before = balance();
        command("tap pay");
        // 4321 is not the server's PIN 1234, so the payment is refused and the dialog must be
        // opened again with pay.
        command("type amount_edt 4321");
        command("tap transferBtn");
        assertEquals("Invalid Transfer PIN", snackbar());
        command("tap pay");
        pin();
        paid(before, "250");
        assertEquals("K12345678901", text("num"));
    }

    @Test
    public void broadbandOpensTheOperatorPicker() throws Exception {
        open(Mobile_Recharge.class, "Broadband");
        // The "from_" value Broadband sets the screen's heading.
        assertEquals("Broadband Bill", text("head"));
        command("tap oprl");
        assertTrue(current() instanceof operator);
    }

    @Test
    public void panRegistersThePsaIdThenBuysCoupons() throws Exception {
        open(Pan_card.class, "PAN");
        command("type amountRangeTv Ravi Kumar");
        command("type pan ABCDE1234F");
        command("type aadhar 123412341234");
        command("type address 12 Market Road");
        command("select dist South Delhi");
        command("type pincode 110001");
        BigDecimal before = balance();
        command("tap login");
        // Registering the PSA ID costs 107.
        assertEquals(before.subtract(new BigDecimal("107")), balance().setScale(before.scale()));
        open(Pan_card.class, "PAN");
        command("select coupons 3");
        command("type pin 1234");
        before = balance();
        command("tap login");
        // Three coupons cost 3 × 107 = 321.
        paid(before, "321");
    }

    @Test
    public void aWrongPinOrAnAmountAboveTheBalanceIsRefused() throws Exception {
        open(Google_play.class, "GooglePlay");
        command("type mobile 9123456780");
        command("type amt 999999");
        command("type pin 1111");
        command("tap login");
        // With a wrong PIN the PIN is refused even though the amount is also too large, so the PIN
        // is checked first.
        assertEquals("Invalid Transfer PIN", snackbar());
        command("type pin 1234");
        command("tap login");
        // With the right PIN the amount 999999 is refused as above the balance, and the form stays
        // open.
        assertEquals("Insufficient balance", snackbar());
        assertTrue(current() instanceof Google_play);
    }
}
