package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Notification;
import com.app.mobipaisa.Activity.QRCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;

/** J10-J12: add money, QR transfer and my QR, notifications. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    static void login(String user, String password) throws Exception {
        AppHost.launch();
        command("tap skip");
        command("type uid " + user);
        command("type pass " + password);
        command("tap login");
        String sms = AppHost.server.sms.get(AppHost.server.sms.size() - 1);
        Matcher m = Pattern.compile(": (\\d{6}) ").matcher(sms);
        assertTrue(m.find());
        command("type pinview " + m.group(1));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    /** Opens a screen as the home screen's tiles do. */
    static void open(Intent intent) throws Exception {
        current().startActivity(intent);
        AppHost.settle();
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void smoke() throws Exception {
        login("RT1001", "ravi@123");
        open(new Intent(current(), Addmoney.class).putExtra("amount", "₹ 500"));
        AppHost.print();
        command("back");
        open(new Intent(current(), QRCode.class));
        AppHost.print();
        command("tap showcode");
        AppHost.print();
        command("back");
        open(new Intent(current(), Notification.class));
        AppHost.print();
    }
}
