/*
 * Exercises profile editing, KYC upload, password change, and PIN change or reset, each starting
 * from RT1001's dashboard after logIn. Form fields keep their text after a refused submit, so
 * later steps retype only the field under test. Results are read from snackbars through
 * StartJobsTest.snackbar, except the profile save, which shows a toast.
 */
package com.app.mobipaisa;

import static com.app.mobipaisa.StartJobsTest.lastSms;
import static com.app.mobipaisa.StartJobsTest.snackbar;
import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Edit_profile;
import com.app.mobipaisa.Activity.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** Profile and KYC documents, login password, transaction PIN and its reset by OTP. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void logIn() throws Exception {
        AppHost.start();
        AppHost.launch();
        command("tap skip");
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        command("type pinview " + lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void aProfileEditShowsOnTheNextOpeningAndAnUploadedDocumentInTheKycList() throws Exception {
        // open starts the named activity directly instead of through a tile.
        command("open Edit_profile");
        assertEquals("Ravi Kumar", text("amountRangeTv"));
        command("type pan ABCDE1234F");
        command("tap submit");
        // The PAN alone is not enough, and the form asks for the Aadhaar number next.
        assertEquals("Enter Aadhaar Number", snackbar());
        command("type aadhar 234567890123");
        command("type oname Ravi Telecom");
        command("tap submit");
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        command("back");
        // Reopening reloads the profile, so the new outlet name and Aadhaar number come back as
        // saved.
        command("open Edit_profile");
        assertEquals("Ravi Telecom", text("oname"));
        assertEquals("234567890123", text("aadhar"));

        command("tap upload");
        // camrl picks the camera source, and the crop menu item confirms the crop and returns to
        // the profile.
        command("tap camrl");
        command("tap crop_image_menu_crop");
        assertTrue(current() instanceof Edit_profile);
        // The new document is listed as Pending, with its image loaded as a bitmap.
        assertEquals("Pending", text("status"));
        assertTrue(((ImageView) find("img")).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsInNext() throws Exception {
        command("tap menu");
        // RT1001's popup menu hides the slabs item.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.slabs).isVisible());
        command("tap Change Password");
        command("type oldp wrong");
        command("type newp new@123");
        command("type cnfmp new@123");
        command("tap save");
        assertEquals("Old password is incorrect", snackbar());
        // The new and confirm fields still hold new@123 from the first try.
        command("type oldp ravi@123");
        command("tap save");
        assertEquals("Password changed successfully", snackbar());

        RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                .edit().putString("false", "false").commit();
        // After restart the login form is on screen at once, with no skip tap.
        command("restart");
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        // Once the password is changed, the old one no longer logs in.
        assertEquals("Invalid User Id or Password", snackbar());
        command("type pass new@123");
        command("tap login");
        assertTrue(current() instanceof Dashboard);
    }

    @Test
    public void aPinIsChangedOrResetByOtpAndOnlyTheNewOneIsTaken() throws Exception {
        command("tap menu");
        command("tap Change PIN");
        command("type oldp 1234");
        command("type newp 4321");
        command("type cnfmp 4322");
        command("tap save");
        // The confirm value 4322 differs from 4321, so the change is refused.
        assertEquals("PIN do not matched", snackbar());

        command("tap f_pin");
        // otp_tv makes the server send a reset OTP by SMS.
        command("tap otp_tv");
        String otp = lastSms(": (\\d{6}) is your OTP to reset your transaction PIN");
        command("type otp 000000");
        command("type newp 5555");
        command("type cnfmp 5555");
        command("tap save");
        // A wrong OTP leaves the PIN unchanged.
        assertEquals("Invalid OTP", snackbar());
        command("type otp " + otp);
        command("tap save");
        assertEquals("PIN changed successfully", snackbar());

        // back returns to the change form, whose fields still hold 1234, 4321 and 4322. Retyping
        // confirm as 4321 makes the new PIN and confirm match.
        command("back");
        command("type cnfmp 4321");
        command("tap save");
        // 1234 is refused because the reset made 5555 the current PIN.
        assertEquals("Old PIN is incorrect", snackbar());
        command("type oldp 5555");
        command("tap save");
        assertEquals("PIN changed successfully", snackbar());
    }
}
