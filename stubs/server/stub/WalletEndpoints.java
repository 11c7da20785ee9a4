package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stub server's wallet endpoints (add money by UPI app, UPI gateway and Cashfree; transfer by
 * QR; notifications). An order is credited only when its payment is reported paid: by the UPI
 * app's result (sent AES-encrypted in the UpiRequest URL, with the key this server publishes as
 * the settings "mobipaisa.addmoney.key"/"mobipaisa.addmoney.iv" for the native library), by the
 * Cashfree gateway's notification, or by {@link #payGateway} for the UPI gateway.
 */
public class WalletEndpoints implements StubServer.Endpoints {
    public static final String KEY_SETTING = "mobipaisa.addmoney.key", IV_SETTING = "mobipaisa.addmoney.iv";

    static class Order {
        String id, userId, way, status = "Pending", token;
        BigDecimal amount, charge;
    }

    final StubServer s;
    final String key, iv;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, List<String[]>> notifications = new HashMap<>();
    /** Way of paying → charge in percent ("off") or rupees ("on"), as CompanyAccountDetails lists them. */
    final String[][] charges = {{"UPI", "0", "on"}, {"UpiGateway", "1", "off"}, {"Cashfree", "1.5", "off"}};
    final String[][] gateways = {{"UPI", "on"}, {"UpiGateway", "on"}, {"Cashfree", "on"}, {"Paytm", "off"}, {"Razorpay", "off"}};
    int serial;

    WalletEndpoints(StubServer s) {
        this.s = s;
        key = secret();
        iv = secret();
        System.setProperty(KEY_SETTING, Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
        System.setProperty(IV_SETTING, Base64.getEncoder().encodeToString(iv.getBytes(StandardCharsets.UTF_8)));
        for (String id : s.users.keySet()) notify(id, "Welcome to MobiPaisa. Add money to your wallet to start.");
    }

    String secret() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 16; i++) b.append(chars.charAt(s.random.nextInt(chars.length())));
        return b.toString();
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        if (path.startsWith("UpiRequest/")) return upiResult(path.substring("UpiRequest/".length()), authentication);
        if (path.equals("pg/CashfreeNotify")) return cashfreeNotify(req);
        if (path.startsWith("pg/UpiGatewayPage/")) return gatewayPage(path.substring("pg/UpiGatewayPage/".length()));
        switch (path) {
            case "CompanyAccountDetails":
            case "UpiTokenRequest":
            case "pg/UpiGatewayTokenRequest":
            case "pg/CashfreeToken":
            case "FundTransfer":
            case "NotificationList":
                break;
            default:
                return null;
        }
        StubServer.User u = s.signedIn(req, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        switch (path) {
            case "CompanyAccountDetails":
                return accountDetails(u);
            case "UpiTokenRequest":
                return upiToken(u, req);
            case "pg/UpiGatewayTokenRequest":
                return gatewayToken(u, req);
            case "pg/CashfreeToken":
                return cashfreeToken(u, req);
            case "FundTransfer":
                return fundTransfer(u, req);
            default:
                return notificationList(u, req);
        }
    }

    JsonObject accountDetails(StubServer.User u) {
        JsonObject o = StubServer.result("Success", "");
        o.addProperty("currentBalance", u.balance.toPlainString());
        JsonArray accounts = new JsonArray();
        JsonObject bank = new JsonObject();
        bank.addProperty("bankName", "State Bank of India");
        bank.addProperty("branchName", "Connaught Place");
        bank.addProperty("ifscCode", "SBIN0000691");
        bank.addProperty("accountNumber", "30001234567");
        bank.addProperty("accountHolderName", "MobiPaisa");
        accounts.add(bank);
        o.add("accountDetais", accounts);
        JsonArray chargeList = new JsonArray();
        for (String[] c : charges) {
            JsonObject e = new JsonObject();
            e.addProperty("mode", c[0]);
            e.addProperty("charge", c[1]);
            e.addProperty("isFixed", c[2]);
            chargeList.add(e);
        }
        o.add("chargeDetails", chargeList);
        JsonArray pgList = new JsonArray();
        for (String[] g : gateways) {
            JsonObject e = new JsonObject();
            e.addProperty("pgName", g[0]);
            e.addProperty("isActive", g[1]);
            pgList.add(e);
        }
        o.add("pgDetails", pgList);
        return o;
    }

    /** A new pending order of AMOUNT (text) by WAY, or null when the amount is not a positive number. */
    Order order(StubServer.User u, String way, String amount) {
        BigDecimal a;
        try {
            a = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
        if (a.signum() <= 0) return null;
        Order o = new Order();
        o.id = String.format("ORD%06d", ++serial);
        o.userId = u.userId;
        o.way = way;
        o.amount = a;
        o.charge = BigDecimal.ZERO.setScale(2);
        for (String[] c : charges) {
            if (!c[0].equals(way)) continue;
            BigDecimal rate = new BigDecimal(c[1]);
            o.charge = (c[2].equals("on") ? rate : a.multiply(rate).divide(new BigDecimal(100))).setScale(2, RoundingMode.HALF_UP);
        }
        orders.put(o.id, o);
        return o;
    }

    JsonObject upiToken(StubServer.User u, JsonObject req) {
        Order o = order(u, "UPI", StubServer.str(req, "amount"));
        if (o == null) return StubServer.result("Fail", "Enter a valid amount");
        JsonObject r = StubServer.result("Success", "");
        r.addProperty("UpiId", "mobipaisa@sbi");
        r.addProperty("OrderId", o.id);
        r.addProperty("TransactionAmount", o.amount.toPlainString());
        r.addProperty("TransactionCharge", o.charge.toPlainString());
        r.addProperty("TotalAmount", o.amount.add(o.charge).toPlainString());
        return r;
    }

    /** The UPI app's result for an order, as the app sends it: Base64 of the AES-encrypted query text. */
    JsonObject upiResult(String data, String authentication) {
        Map<String, String> q = new HashMap<>();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] inner = Base64.getMimeDecoder().decode(data);
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(new String(inner, StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (Exception e) {
            return StubServer.result("Fail", "Invalid request");
        }
        JsonObject session = new JsonObject();
        session.addProperty("userId", q.getOrDefault("userId", ""));
        session.addProperty("tokenNumber", q.getOrDefault("tokenNumber", ""));
        StubServer.User u = s.signedIn(session, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        Order o = orders.get(q.getOrDefault("tokenId", ""));
        if (o == null || !o.userId.equals(u.userId) || !o.way.equals("UPI")) return StubServer.result("Fail", "Invalid order");
        if (!o.status.equals("Pending")) return StubServer.result("Fail", "Order already processed");
        String status = q.getOrDefault("Status", "").toUpperCase();
        o.status = status.equals("SUCCESS") ? "Success" : status.equals("SUBMITTED") ? "Pending" : "Failure";
        String message;
        if (o.status.equals("Success")) {
            credit(u, o);
            message = "₹ " + o.amount.toPlainString() + " added to your wallet";
        } else {
            message = o.status.equals("Pending") ? "Payment pending" : "Payment failed";
        }
        JsonObject r = StubServer.result("Success", message);
        r.addProperty("RequestAmount", o.amount.toPlainString());
        r.addProperty("TransactionCharge", o.charge.toPlainString());
        r.addProperty("TotalAmount", o.amount.add(o.charge).toPlainString());
        r.addProperty("TransactionId", q.getOrDefault("txnId", ""));
        r.addProperty("TransactionNumber", o.id);
        r.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("PaymentStatus", o.status);
        r.addProperty("currentBalance", u.balance.toPlainString());
        return r;
    }

    JsonObject gatewayToken(StubServer.User u, JsonObject req) {
        Order o = order(u, "UpiGateway", StubServer.str(req, "amount"));
        if (o == null) return StubServer.result("Fail", "Enter a valid amount");
        JsonObject r = StubServer.result("Success", "");
        r.addProperty("payment_url", s.url() + "mobile/pg/UpiGatewayPage/" + o.id);
        return r;
    }

    /** The UPI gateway's payment page of an order: it waits unpaid. */
    JsonObject gatewayPage(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.way.equals("UpiGateway")) return StubServer.result("Fail", "Invalid order");
        JsonObject r = StubServer.result("Success", "Pay ₹ " + o.amount.add(o.charge).toPlainString() + " by UPI");
        r.addProperty("status", o.status.equals("Success") ? "paid" : "unpaid");
        return r;
    }

    /**
     * For tests only: the UPI gateway reports ORDER paid (no person's action pays it). Credits the
     * wallet once and gives the address the gateway's page then goes back to (under the app's web
     * base address).
     */
    public String payGateway(String orderId) {
        synchronized (s) {
            Order o = orders.get(orderId);
            if (o == null || !o.way.equals("UpiGateway")) throw new IllegalArgumentException("no gateway order " + orderId);
            if (o.status.equals("Pending")) {
                o.status = "Success";
                credit(s.users.get(o.userId), o);
            }
            return s.url() + "mobile/pg/UpiGatewayReturn?orderId=" + orderId;
        }
    }

    /** The wallet balance of a user, as the server holds it. */
    public String balance(String userId) {
        synchronized (s) {
            return s.users.get(userId).balance.toPlainString();
        }
    }

    /** The wallet endpoints of server S. */
    public static WalletEndpoints of(StubServer s) {
        for (StubServer.Endpoints part : s.parts) if (part instanceof WalletEndpoints) return (WalletEndpoints) part;
        return null;
    }

    JsonObject cashfreeToken(StubServer.User u, JsonObject req) {
        Order o = order(u, "Cashfree", StubServer.str(req, "amount"));
        if (o == null) return StubServer.result("Fail", "Enter a valid amount");
        o.token = secret();
        JsonObject r = StubServer.result("Success", "");
        r.addProperty("orderId", o.id);
        r.addProperty("totalAmount", o.amount.add(o.charge).toPlainString());
        r.addProperty("mobile", u.mobile);
        r.addProperty("email", u.email);
        r.addProperty("cfToken", o.token);
        r.addProperty("notifyUrl", s.url() + "mobile/pg/CashfreeNotify");
        return r;
    }

    /** The Cashfree gateway's notification of an order's payment. */
    JsonObject cashfreeNotify(JsonObject req) {
        Order o = orders.get(StubServer.str(req, "orderId"));
        if (o == null || !o.way.equals("Cashfree") || !o.token.equals(StubServer.str(req, "tokenData"))) {
            return StubServer.result("Fail", "Invalid order");
        }
        if (new BigDecimal(StubServer.str(req, "orderAmount")).compareTo(o.amount.add(o.charge)) != 0) {
            return StubServer.result("Fail", "Amount mismatch");
        }
        if (o.status.equals("Pending") && StubServer.str(req, "txStatus").equals("SUCCESS")) {
            o.status = "Success";
            credit(s.users.get(o.userId), o);
        }
        return StubServer.result("Success", "");
    }

    void credit(StubServer.User u, Order o) {
        u.balance = u.balance.add(o.amount);
        notify(u.userId, "₹ " + o.amount.toPlainString() + " added to your wallet (order " + o.id + ").");
    }

    JsonObject fundTransfer(StubServer.User u, JsonObject req) {
        StubServer.User to = s.users.get(StubServer.str(req, "childId"));
        if (to == null || to == u) return StubServer.result("Fail", "Invalid member");
        BigDecimal amount;
        try {
            amount = new BigDecimal(StubServer.str(req, "amount").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return StubServer.result("Fail", "Enter a valid amount");
        }
        if (amount.signum() <= 0) return StubServer.result("Fail", "Enter a valid amount");
        String by = StubServer.str(req, "remarks");
        if (!ReportsEndpoints.of(s).transfer(u.userId, to.userId, amount.toPlainString(), by, null)) {
            return StubServer.result("Fail", "Insufficient balance");
        }
        notify(u.userId, "₹ " + amount.toPlainString() + " sent to " + to.outletName + " (" + by + ").");
        notify(to.userId, "₹ " + amount.toPlainString() + " received from " + u.outletName + " (" + by + ").");
        JsonObject r = StubServer.result("Success", "₹ " + amount.toPlainString() + " transferred to " + to.outletName);
        r.addProperty("currentBalance", u.balance.toPlainString());
        return r;
    }

    void notify(String userId, String text) {
        notifications.computeIfAbsent(userId, k -> new ArrayList<>())
                .add(0, new String[]{text, String.valueOf(System.currentTimeMillis() / 1000)});
    }

    /** Ten notifications a page, newest first; "index" is the page number. */
    JsonObject notificationList(StubServer.User u, JsonObject req) {
        int page;
        try {
            page = Integer.parseInt(StubServer.str(req, "index"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        List<String[]> all = notifications.getOrDefault(u.userId, new ArrayList<>());
        JsonArray records = new JsonArray();
        for (int i = page * 10; i >= 0 && i < all.size() && i < page * 10 + 10; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("notificationText", all.get(i)[0]);
            e.addProperty("addDate", all.get(i)[1]);
            records.add(e);
        }
        JsonObject r = StubServer.result("Success", "");
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.add("record", records);
        return r;
    }
}
