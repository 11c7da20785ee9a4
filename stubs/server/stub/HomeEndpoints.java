package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The home screen's endpoints on the stub server: the guest home's banners and news, the ads, and
 * the ID charge (a user whose idCharge is set has not paid it; GetBalance tells so, and
 * PayAccountCharge takes it from the wallet).
 */
class HomeEndpoints implements StubServer.Endpoints {
    static final BigDecimal TAX_RATE = new BigDecimal("0.18");
    final StubServer server;
    final JsonArray ads = new JsonArray();

    HomeEndpoints(StubServer server) {
        this.server = server;
        ad("Grow your shop", "Offer bill payments to your customers", "https://example.com/bbps");
        ad("Micro ATM", "Give cash to your customers with their card", "https://example.com/matm");
    }

    void ad(String title, String description, String webUrl) {
        JsonObject a = new JsonObject();
        a.addProperty("recordId", String.valueOf(ads.size() + 1));
        a.addProperty("status", "Active");
        a.addProperty("title", title);
        a.addProperty("description", description);
        a.addProperty("webUrl", webUrl);
        a.addProperty("imageUrl", "");
        a.addProperty("addDate", "2026-12-01");
        ads.add(a);
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "GetBannerAndNews": {
                JsonObject o = StubServer.result("Success", "");
                o.addProperty("news", server.news);
                o.add("banner", server.banners());
                return o;
            }
            case "AdList": {
                JsonObject o = StubServer.result("Success", "");
                o.add("records", ads);
                return o;
            }
            case "PayAccountCharge":
                return payCharge(req, authentication);
            default:
                return null;
        }
    }

    /** The unpaid ID charge of a GetBalance answer: the charge, its tax and the total. */
    static void charge(StubServer.User u, JsonObject o) {
        o.addProperty("isPaid", u.idCharge == null ? "Yes" : "No");
        if (u.idCharge == null) return;
        BigDecimal tax = tax(u.idCharge);
        o.addProperty("activationAmount", u.idCharge.toPlainString());
        o.addProperty("transactionAmount", tax.toPlainString());
        o.addProperty("totalAmount", u.idCharge.add(tax).toPlainString());
        o.addProperty("rentalType", "Yearly ID charge");
    }

    static BigDecimal tax(BigDecimal charge) {
        return charge.multiply(TAX_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    JsonObject payCharge(JsonObject req, String authentication) {
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        if (u.idCharge == null) return StubServer.result("Fail", "Your ID charge is already paid");
        BigDecimal total = u.idCharge.add(tax(u.idCharge));
        if (u.balance.compareTo(total) < 0) {
            return StubServer.result("Fail", "Insufficient balance. Add \u20b9 " + total.subtract(u.balance).toPlainString() + " to pay the ID charge");
        }
        u.balance = u.balance.subtract(total);
        u.idCharge = null;
        JsonObject o = StubServer.result("Success", "Congratulations! Your ID is active.");
        o.addProperty("currentBalance", u.balance);
        return o;
    }
}
