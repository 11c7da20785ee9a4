/*
 * Follows a purchase in the shop: category strip, product list, product detail with colour and
 * size choices, cart, shipping address, and an order paid from the wallet. setUp logs RT1001 in to
 * the dashboard. ShopEndpoints.of(AppHost.server) exposes the orders the server received, so tests
 * check the server side as well as the screen.
 */
package com.app.mobipaisa;

import static host.AppHost.command;
import static host.AppHost.current;
import static host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.mobipaisa.Activity.Cart;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Product_detail;
import com.app.mobipaisa.Activity.Product_list;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import stub.ShopEndpoints;

/** The shop, from the home screen's category strip through the cart to an order paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        AppHost.launch();
        command("tap skip");
        command("type uid RT1001");
        command("type pass ravi@123");
        command("tap login");
        command("type pinview " + StartJobsTest.lastSms(": (\\d{6}) "));
        command("tap transferBtn");
        assertTrue(current() instanceof Dashboard);
    }

    static String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** A subcategory's tile on the home screen's category strip. */
    static void openCategory(String name) throws Exception {
        // The strip sits lower on the home screen, so sv is scrolled before its tiles are tapped.
        command("scroll sv");
        command("tap " + name);
    }

    /** Adds the two chargers from the home screen's strip and opens the cart. */
    void addTwoChargers() throws Exception {
        openCategory("Chargers");
        command("tap Fast Charger 18W");
        command("tap add");
        // back returns from the detail to the product list for the second product.
        command("back");
        command("tap USB-C Cable 1m");
        command("tap add");
        command("tap go");
        assertTrue(current() instanceof Cart);
    }

    @Test
    public void theCategoryStripOpensProductsAndTheDetailAddsTheChosenColourAndSize() throws Exception {
        openCategory("Chargers");
        assertTrue(current() instanceof Product_list);
        assertEquals("Chargers", text("amountRangeTv"));
        command("tap Fast Charger 18W");
        assertTrue(current() instanceof Product_detail);
        // 449.1 is 499 less 10%, matching the "(10% OFF)" label.
        assertEquals("₹449.1", text("dprice"));
        assertEquals("(10% OFF)", text("dtype"));
        command("tap add");
        assertEquals("Product added to cart", StartJobsTest.snackbar());

        command("back");
        command("back");
        openCategory("T-Shirts");
        command("tap Cotton T-Shirt");
        command("tap add");
        // Adding is refused until a colour and then a size are picked.
        assertEquals("PLease select a colour", StartJobsTest.snackbar());
        command("tap Blue");
        command("tap add");
        assertEquals("PLease select a size", StartJobsTest.snackbar());
        command("tap M");
        command("tap add");
        assertEquals("Product added to cart", StartJobsTest.snackbar());
        command("tap go");
        assertTrue(find("Cotton T-Shirt").isShown());
        // The cart still holds the charger, so the T-shirt costs 858.3 − 449.1 = 409.2.
        assertEquals("₹ 858.3", text("total"));
    }

    @Test
    public void theCartTotalFollowsTheQuantityAndTheOrderIsPaidFromTheWallet() throws Exception {
        addTwoChargers();
        // 449.1 for the charger plus 219.0 for the cable.
        assertEquals("₹ 668.1", text("total"));
        command("tap plus");
        assertEquals("Qty 2", text("qty"));
        // plus raises the charger's quantity: 668.1 + 449.1 = 1117.2.
        assertEquals("₹ 1117.2", text("total"));

        command("tap change");
        command("type amountRangeTv Ravi Kumar");
        command("type pin 411001");
        // A known pin code fills in the city and state.
        assertEquals("Pune, Maharashtra", text("city"));
        command("type house 12");
        command("type addr Market Road");
        command("tap send");
        assertEquals("12, Market Road, 411001", text("addr_"));

        command("tap order");
        assertTrue(current() instanceof Dashboard);
        // The order takes the user from the cart to the dashboard, and 2500.00 − 1117.20 = 1382.80
        // is the new balance.
        assertEquals("Order ORD00001 placed. ₹1117.20 paid from your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShopEndpoints.of(AppHost.server).orders.size());
        assertEquals("1117.20", ShopEndpoints.of(AppHost.server).orders.get(0).get("amount").getAsString());
        assertEquals("₹ 1382.80", text("balance"));
        command("open TransactionHistoryFragment");
        // The order id shows in the history row's mob field, with Shopping as its operator.
        assertEquals("ORD00001", text("mob"));
        assertEquals("Shopping", text("operator"));
    }

    @Test
    public void anOrderNeedsAnAddressAndTheBalanceAndAQuantityStaysAtLeastOne() throws Exception {
        addTwoChargers();
        command("tap order");
        // No address has been saved yet, so the order is refused.
        assertEquals("Add a shipping address first", StartJobsTest.snackbar());
        command("tap minus");
        // minus at quantity 1 is refused, and the quantity stays at 1.
        assertEquals("Minimum quantity is 1", StartJobsTest.snackbar());

        command("tap change");
        command("type pin 999999");
        // An unknown pin code leaves the city hidden.
        assertEquals(View.GONE, find("city").getVisibility());
        command("tap send");
        assertEquals("Enter name", StartJobsTest.snackbar());
        command("type amountRangeTv Ravi Kumar");
        command("type house 12");
        command("type addr Market Road");
        command("tap send");

        for (int i = 0; i < 5; i++) command("tap plus");
        // Six chargers cost 6 × 449.1 = 2694.6, and the cable's 219 brings the total to 2913.6,
        // more than the 2500.00 wallet.
        assertEquals("Qty 6", text("qty"));
        command("tap order");
        assertEquals("Insufficient wallet balance", StartJobsTest.snackbar());
        assertTrue(current() instanceof Cart);
        // A refused order leaves the cart open and sends nothing to the server.
        assertEquals(0, ShopEndpoints.of(AppHost.server).orders.size());

        command("tap remove");
        command("tap remove");
        assertEquals("Your cart is empty", StartJobsTest.snackbar());
        // Each remove drops one row, so two removes empty the cart and the total falls to 0.0.
        assertEquals("₹ 0.0", text("total"));
    }
}
