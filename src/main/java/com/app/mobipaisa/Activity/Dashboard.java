/*
 * Hosts the post-login fragment container and its footer. onCreate stores the footer views in
 * static fields, wires each tab either to replace the container's fragment or to start another
 * activity, and places the first fragment. Footer tabs replace fragments without a back stack.
 * Menu entries push onto the back stack, so back returns to the tab's fragment. The guest flag
 * read from the intent picks the fragment the home tab shows.
 */
package com.app.mobipaisa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.fragments.ChangePasswordFragment;
import app.fragments.ChangePinFragment;
import app.fragments.DemoDashboardFragment;
import app.fragments.HomeFragment;
import app.fragments.InvoiceListFragment;
import app.fragments.ReportsFragment;
import app.fragments.SlabListFragment;
import app.fragments.SupportFragment;
import app.fragments.TransactionHistoryFragment;
import utils.FontUtil;

/**
 * Home screen after login: a fragment container above a footer of five tabs. The fragments
 * shown in it call back through the statics and the two replace methods. It opens on HomeFragment,
 * or on DemoDashboardFragment for a guest ("guest_login" = "yes"); opened from a notification
 * ("noti"), it shows the notifications. Its menu opens the screens that no tab reaches.
 */
public class Dashboard extends AppCompatActivity {
    /**
     * These statics are written in every onCreate, so they point at the views of the Dashboard
     * created most recently. Code that reads them before any onCreate sees null.
     */
    public static RelativeLayout rootLayout;
    public static ImageView homeTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon;
    public static View homeTabIndicator, secondTabIndicator, thirdTabIndicator, fourthTabIndicator, fifthTabIndicator;
    public static ShimmerFrameLayout shimmerLayout;
    /**
     * Only screenType is written in this code, set to "history" by the fifth tab. The empty string
     * is its starting value.
     */
    public static String screenType = "", productsRequested = "", adLoaded = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        homeTabIcon = findViewById(R.id.homeIcon);
        secondTabIcon = findViewById(R.id.secondIcon);
        thirdTabIcon = findViewById(R.id.thirdIcon);
        fourthTabIcon = findViewById(R.id.fourthIcon);
        fifthTabIcon = findViewById(R.id.fifthIcon);
        homeTabIndicator = findViewById(R.id.homeIndicator);
        secondTabIndicator = findViewById(R.id.secondIndicator);
        thirdTabIndicator = findViewById(R.id.thirdIndicator);
        fourthTabIndicator = findViewById(R.id.fourthIndicator);
        fifthTabIndicator = findViewById(R.id.fifthIndicator);
        // These three tabs go through showTab, so their indicator alone shows. The home tab's
        // listener does not change the indicators.
        secondTabIcon.setOnClickListener(v -> showTab(secondTabIndicator, new ReportsFragment()));
        thirdTabIcon.setOnClickListener(v -> showTab(thirdTabIndicator, new TransactionHistoryFragment()));
        fourthTabIcon.setOnClickListener(v -> showTab(fourthTabIndicator, new SupportFragment()));
        // The fifth tab starts the History activity rather than replacing the fragment. Its
        // indicator is never switched on here.
        fifthTabIcon.setOnClickListener(v -> {
            // the history tabs hide their pages' own toolbars
            screenType = "history";
            startActivity(new Intent(this, History.class));
        });
        findViewById(R.id.menu).setOnClickListener(this::showMenu);
        // The guest flag is read once and captured by the home tab's lambda. A later change to the
        // intent does not alter that tab.
        boolean guest = "yes".equals(getIntent().getStringExtra("guest_login"));
        homeTabIcon.setOnClickListener(v -> replaceFragmentWithAnimation(guest ? new DemoDashboardFragment() : new HomeFragment()));
        // The notification screen is started on top, and the dashboard beneath still finishes its
        // onCreate and shows its first fragment.
        if ("notification".equals(getIntent().getStringExtra("noti"))) {
            startActivity(new Intent(this, Notification.class));
        }
        // On recreation, the fragment manager restores the fragment that was shown. Replacing it
        // again would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, guest ? new DemoDashboardFragment() : new HomeFragment())
                    .commit();
        }
    }

    /** A footer tab: its indicator alone shows, and its fragment replaces the one shown. */
    void showTab(View indicator, Fragment fragment) {
        // All five indicators must already be set by onCreate; a null one would throw here.
        for (View v : new View[]{homeTabIndicator, secondTabIndicator, thirdTabIndicator, fourthTabIndicator, fifthTabIndicator}) {
            v.setVisibility(v == indicator ? View.VISIBLE : View.INVISIBLE);
        }
        replaceFragmentWithAnimation(fragment);
    }

    /** Change password, change PIN, slabs (for those to whom the reports show their members) and invoices; back returns. */
    void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.dashboard);
        // A missing userType is null, which is not "Retailer", so slabs stay visible in that case.
        String userType = getSharedPreferences("Mypreference", MODE_PRIVATE).getString("userType", null);
        menu.getMenu().findItem(R.id.slabs).setVisible(!"Retailer".equals(userType));
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            // Any item other than the first three ids falls through to InvoiceListFragment.
            replaceFragmentWithAnimationToBackStack(id == R.id.change_password ? new ChangePasswordFragment()
                    : id == R.id.change_pin ? new ChangePinFragment() : id == R.id.slabs ? new SlabListFragment() : new InvoiceListFragment());
            return true;
        });
        menu.show();
    }

    public void replaceFragmentWithAnimation(Fragment fragment) {
        // Without a back stack entry, back leaves the activity instead of restoring the fragment
        // that was replaced.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left)
                .replace(R.id.container, fragment)
                .commit();
    }

    public void replaceFragmentWithAnimationToBackStack(Fragment fragment) {
        // The four animations are enter, exit, pop-enter and pop-exit. On back, the returning
        // fragment uses R.anim.nothing and the leaving one slides out right. addToBackStack(null)
        // makes back pop this replace.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.nothing, R.anim.out_from_right)
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
