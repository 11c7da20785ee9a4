package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Notification;
import com.app.mobipaisa.Activity.QRCode;
import com.app.mobipaisa.Activity.Thankyou_page;
import com.app.mobipaisa.Activity.Thankyou_page_cashfee;
import com.app.mobipaisa.Activity.WebViewActivity;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;
import stub.WalletEndpoints;
import upiapp.UpiPayActivity;

/** Add money, QR transfer and my QR, notifications. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Rebuilt in setUp for each test, so it is bound to that test's AppHost.server.
     */
    WalletEndpoints wallet;

    @Before
    public void setUp() throws Exception {
        // The host must be started before the endpoints are taken from AppHost.server.
        AppHost.start();
        wallet = WalletEndpoints.of(AppHost.server);
    }

    @After
    public void tearDown() {
        // The paid flags are static, so without this reset a test that pays would make payments in
        // later tests succeed as well.
        CFPaymentActivity.setPaid(false);
        UpiPayActivity.setPaid(false);
    }

    /**
     * Walks the login screens, reads the one-time code from the newest SMS the server recorded,
     * and enters it; it fails unless the flow ends on the Dashboard.
     */
    static void login(String user, String password) throws Exception {
        AppHost.launch();
        command("tap skip");
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        // The pattern takes six digits between ": " and a space, so an SMS containing "code:
        // 482913 valid" yields 482913; only the last SMS is searched.
        Matcher m = Pattern.compile(": (\\d{6}) ").matcher(AppHost.server.sms.get(AppHost.server.sms.size() - 1));
        assertTrue(m.find());
        command("type pinview " + m.group(1));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    /** Taps a tile of the home screen, which opens SCREEN. */
    static void open(String tile, Class<? extends Activity> screen) throws Exception {
        command("tap " + tile);
        assertTrue(screen.isInstance(current()));
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView.
     */
    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void addMoneyByTheGatewayStaysUnpaidUntilATestPaysIt() throws Exception {
        login("RT1001", "ravi@123");
        open("add1", Addmoney.class);
        assertEquals("500", text("amt"));
        command("tap addmoney");
        assertEquals("Select Payment Method First", text("snackbar_text"));
        command("tap cashfree");
        command("tap addmoney");
        assertTrue(current() instanceof CFPaymentActivity);
        // The order handed to the gateway is 7.50 above the 500 typed, which is 1.5% of 500.
        assertTrue(text("cf_order").contains("₹ 507.50"));
        command("tap continue_btn");
        assertTrue(current() instanceof Addmoney);
        // An unpaid gateway answers FAILED and returns to Addmoney; closing the gateway instead
        // answers CANCELLED, and neither changes the balance.
        assertEquals("Payment not completed", text("snackbar_text"));
        command("tap addmoney");
        command("back");
        assertEquals("Transaction cancelled", text("snackbar_text"));
        assertEquals("2500.00", wallet.balance("RT1001"));

        CFPaymentActivity.setPaid(true);
        command("tap addmoney");
        command("tap continue_btn");
        assertTrue(current() instanceof Thankyou_page_cashfee);
        assertEquals(" Successfully Added to Wallet", text("status_txt"));
        assertEquals("3000.00", wallet.balance("RT1001"));
    }

    @Test
    public void addMoneyByTheUpiAppSendsItsResultEncryptedAndIsCreditedOnlyWhenPaid() throws Exception {
        login("RT1001", "ravi@123");
        addByUpiApp();
        assertEquals("Transaction Failure", text("status_txt"));
        assertEquals("2500.00", wallet.balance("RT1001"));

        UpiPayActivity.setPaid(true);
        // Leaves the first receipt so that the second attempt can start again from the add4 tile.
        command("back");
        addByUpiApp();
        assertEquals("Transaction Success", text("status_txt"));
        assertEquals("2700.00", wallet.balance("RT1001"));
    }

    /** Adds 200 by the phone's UPI app, from the home screen's add4 tile to the receipt. */
    static void addByUpiApp() throws Exception {
        open("add4", Addmoney.class);
        command("type amt 200");
        command("tap upi");
        command("tap addmoney");
        command("tap " + UpiPayActivity.LABEL);
        assertEquals("₹ 200.00", text("rqamt"));
        command("tap yes");
        assertTrue(current() instanceof Thankyou_page);
    }

    @Test
    public void theUpiGatewayPageWaitsUnpaidAndItsReturnEndsTheFlowAtDashboard() throws Exception {
        login("RT1001", "ravi@123");
        open("add4", Addmoney.class);
        command("type amt 300");
        command("tap upigateway");
        command("tap addmoney");
        // The request count taken here lets the next step prove that backing out of the gateway
        // sends nothing to the server.
        int sent = AppHost.server.requests();
        command("back"); // leaving the gateway's page sends nothing
        assertTrue(current() instanceof Addmoney);
        assertEquals(sent, AppHost.server.requests());
        command("tap addmoney");
        assertTrue(current() instanceof WebViewActivity);
        // The URL the web view last loaded must point at the app's server.
        String page = ((ShadowWebView) shadowOf(find("web"))).getLastLoadedUrl();
        assertTrue(page.startsWith(AppHost.server.url()));
        assertEquals("2500.00", wallet.balance("RT1001"));

        // The part after the last '/' identifies the payment, so a page ".../pay/abc" passes
        // "abc"; the server's answer is the URL the gateway would send the page to next.
        String back = wallet.payGateway(page.substring(page.lastIndexOf('/') + 1));
        ((ShadowWebView) shadowOf(find("web"))).getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) find("web"), back);
        // Called after the return URL is handed to the web view's client, so its work has run
        // before the screen and balance are checked.
        AppHost.settle();
        assertTrue(current() instanceof Dashboard);
        // 2500 + 300 typed = 2800.00.
        assertEquals("2800.00", wallet.balance("RT1001"));
    }

    @Test
    public void aScannedMembersQrSendsTheAmountToThatMember() throws Exception {
        login("RT1001", "ravi@123");
        open("scanll", QRCode.class);
        command("camera " + memberQr("DT1001", "Sharma Telecom", "9876500002"));
        assertEquals("Sharma Telecom", text("amountRangeTv"));
        assertEquals("+91 9876500002", text("mobile"));
        command("type amt 100");
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
        assertEquals("₹ 100.00 transferred to Sharma Telecom", ShadowToast.getTextOfLatestToast());
        assertEquals("2400.00", wallet.balance("RT1001"));
        assertEquals("50100.00", wallet.balance("DT1001"));
    }

    /**
     * Casts current() to QRCode, so it must be called only after the scanll tile has opened that
     * screen.
     */
    static String memberQr(String id, String name, String mobile) throws Exception {
        return ((QRCode) current()).encrypt(new JSONObject().put("id", id).put("name", name).put("mobile", mobile),
                new javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"));
    }

    @Test
    public void aQrThatIsNoMemberIsShownAsTextOrRefused() throws Exception {
        login("RT1001", "ravi@123");
        open("scanll", QRCode.class);
        command("camera QUJDREVGR0g=");
        assertEquals("This QR Code cannot be recognised", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.topDialog());
        command("camera Shop 42, Market Road");
        assertEquals("Shop 42, Market Road", text("text"));
    }

    @Test
    public void aQrTransferBeyondTheBalanceIsRefused() throws Exception {
        login("RT1001", "ravi@123");
        open("scanll", QRCode.class);
        command("camera " + memberQr("DT1001", "Sharma Telecom", "9876500002"));
        command("tap transferBtn");
        assertEquals("Enter some amount", ShadowToast.getTextOfLatestToast());
        command("type amt 2600");
        command("tap transferBtn");
        assertTrue(current() instanceof QRCode);
        assertEquals(null, AppHost.topDialog());
        assertEquals("2500.00", wallet.balance("RT1001"));
        assertEquals("50000.00", wallet.balance("DT1001"));
    }

    @Test
    public void notificationsListWhatTheServerHolds() throws Exception {
        login("RT1001", "ravi@123");
        open("bell", Notification.class);
        assertEquals("Welcome to MobiPaisa. Add money to your wallet to start.", text("msg"));
    }
}
