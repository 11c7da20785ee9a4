package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The reports of the stub server: transaction and recharge histories, disputes, the ledger and day
 * book, fund transfers and receipts, payment requests and profit. They are
 * computed from what the other parts record here while they move the users' balances:
 * {@code ReportsEndpoints.of(server).record(...)} for a service transaction (recharge, bill,
 * shopping ...), {@code listed(...)} for one paid from the DMT or AEPS wallet (DMT, AEPS, payout),
 * {@code transfer(...)} for a wallet transfer to another user,
 * {@code setStatus(...)} when a pending transaction settles, {@code order(...)} for a shop order.
 */
public class ReportsEndpoints implements StubServer.Endpoints {
    static final int PAGE = 10;
    /** Operator types that are not recharges or bills, so they stay out of the recharge report. */
    static final List<String> NOT_RECHARGE = List.of("DMT", "AEPS", "PAYOUT", "MATM", "SHOPPING", "ACCOUNT VALIDATION");

    final StubServer server;
    /** Per user, newest first. */
    final Map<String, List<JsonObject>> transactions = new HashMap<>(), ledger = new HashMap<>(),
            transfersMade = new HashMap<>(), transfersReceived = new HashMap<>();
    final List<JsonObject> requests = new ArrayList<>(), disputes = new ArrayList<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    /** The company's accounts that payments are made into, and its payment modes. */
    final String[][] accounts = {{"1", "State Bank of India", "Connaught Place", "SBIN0000691", "30001234567", "MobiPaisa Pvt Ltd"},
            {"2", "HDFC Bank", "Karol Bagh", "HDFC0000123", "50200012345678", "MobiPaisa Pvt Ltd"}};
    final String[] modes = {"NEFT", "IMPS", "Cash Deposit", "UPI"};
    int serial;

    /** Slip photos of the payment requests, by request id. */
    final Map<String, byte[]> slips = new HashMap<>();

    public ReportsEndpoints(StubServer server) {
        this.server = server;
        // the invoice file that the invoice list downloads, and the slip photos of the requests
        server.http.createContext("/maven-1.x/", exchange -> send(exchange, "application/pdf", invoicePdf()));
        server.http.createContext("/icon/", exchange -> send(exchange, "image/png", ICON));
        server.http.createContext("/slip/", exchange -> {
            String id = exchange.getRequestURI().getPath().replaceAll("^/slip/|\\.jpg$", "");
            byte[] image;
            synchronized (this) {
                image = slips.get(id);
            }
            send(exchange, "image/jpeg", image);
        });
    }

    static void send(com.sun.net.httpserver.HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (java.io.OutputStream os = exchange.getResponseBody()) {
            if (body != null) os.write(body);
        }
    }

    /** The operators' icon: a 1x1 grey PNG. */
    static final byte[] ICON = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYN28eAAO4AdvqohIbAAAAAElFTkSuQmCC");

    /** A one-page PDF that says it is an invoice of the company. */
    static byte[] invoicePdf() {
        String text = "BT /F1 18 Tf 72 720 Td (MobiPaisa invoice) Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    public static ReportsEndpoints of(StubServer server) {
        for (StubServer.Endpoints part : server.parts) if (part instanceof ReportsEndpoints) return (ReportsEndpoints) part;
        throw new IllegalStateException("reports not registered");
    }

    // ---- what the other parts record ----

    /**
     * A service transaction of USERID. Status Success or Pending moves the balance (the amount
     * less the commission it earns; a caller does not move it itself) and lands in the ledger;
     * it is recorded Failed, with no move, when the balance lacks the amount. Returns the record
     * (its transactionId and transactionNumber are new).
     */
    public synchronized JsonObject record(String userId, String operatorType, String operatorName, String accountNumber,
                                          String amount, String commission, String status, String liveId) {
        StubServer.User u = server.users.get(userId);
        if (status.startsWith("Fail")) status = "Failed";
        BigDecimal earned = new BigDecimal(money(commission == null ? "0" : commission));
        if (!status.startsWith("Fail") && u.balance.compareTo(new BigDecimal(amount)) < 0) status = "Failed";
        if (!status.startsWith("Fail")) u.balance = u.balance.subtract(new BigDecimal(amount)).add(earned);
        JsonObject t = listed(userId, operatorType, operatorName, accountNumber, amount, earned, status, liveId);
        if (!status.startsWith("Fail")) {
            entry(u, "debit", t.get("transactionAmount").getAsString(), u.balance.subtract(earned), status,
                    operatorName + ":" + accountNumber, operatorType + " " + accountNumber);
            if (earned.signum() != 0) entry(u, earned.signum() > 0 ? "commission" : "surcharge", earned.abs().toPlainString(), u.balance, "Success",
                    operatorName + ":" + accountNumber, (earned.signum() > 0 ? "Commission" : "Surcharge") + " on " + t.get("transactionNumber").getAsString());
        }
        return t;
    }

    /** A transaction of USERID listed with its commission (a surcharge below 0) and no balance moved: record()'s list, or a DMT, AEPS or payout transaction paid from its own wallet. */
    public synchronized JsonObject listed(String userId, String operatorType, String operatorName, String accountNumber,
                                          String amount, BigDecimal earned, String status, String liveId) {
        JsonObject t = new JsonObject();
        String id = String.valueOf(++serial);
        t.addProperty("transactionId", id);
        t.addProperty("transactionNumber", "TXN" + (100000 + serial));
        t.addProperty("transactionTime", String.valueOf(System.currentTimeMillis() / 1000));
        t.addProperty("operatorType", operatorType);
        t.addProperty("operatorName", operatorName);
        t.addProperty("operatorIcon", server.url() + "icon/" + operatorType + ".png");
        t.addProperty("serviceId", "0");
        t.addProperty("accountNumber", accountNumber);
        t.addProperty("transactionAmount", money(amount));
        t.addProperty("commission", earned.toPlainString());
        t.addProperty("liveId", liveId == null ? "" : liveId);
        t.addProperty("status", status);
        list(transactions, userId).add(0, t);
        return t;
    }

    /** A pending transaction settles: Failed refunds the amount (less the commission) to the user. */
    public synchronized void setStatus(String userId, String transactionId, String status) {
        StubServer.User u = server.users.get(userId);
        for (JsonObject t : list(transactions, userId)) {
            if (!t.get("transactionId").getAsString().equals(transactionId)) continue;
            String was = t.get("status").getAsString();
            t.addProperty("status", status);
            if (status.startsWith("Fail") && !was.startsWith("Fail")) {
                BigDecimal back = new BigDecimal(t.get("transactionAmount").getAsString())
                        .subtract(new BigDecimal(t.get("commission").getAsString()));
                u.balance = u.balance.add(back);
                entry(u, "revert", back.toPlainString(), u.balance, "Refund",
                        t.get("operatorName").getAsString() + ":" + t.get("accountNumber").getAsString(),
                        "Refund of " + t.get("transactionNumber").getAsString());
            }
        }
    }

    /**
     * A wallet transfer from FROMID to TOID: moves the balances (false when FROMID lacks the
     * amount) and lands in both users' transfer lists and ledgers. AUTOCREDIT is null or
     * "Pending Credit" for a transfer given on credit.
     */
    public synchronized boolean transfer(String fromId, String toId, String amount, String remark, String autoCredit) {
        StubServer.User from = server.users.get(fromId), to = server.users.get(toId);
        BigDecimal a = new BigDecimal(amount);
        if (a.signum() <= 0 || from.balance.compareTo(a) < 0) return false;
        from.balance = from.balance.subtract(a);
        to.balance = to.balance.add(a);
        String id = String.valueOf(++serial), number = "FT" + (100000 + serial), time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject made = transferRecord(id, number, time, to, a, from.balance, remark, autoCredit);
        JsonObject got = transferRecord(id, number, time, from, a, to.balance, remark, autoCredit);
        list(transfersMade, fromId).add(0, made);
        list(transfersReceived, toId).add(0, got);
        entry(from, "transfer", a.toPlainString(), from.balance, "Success", to.outletName + ":" + to.mobile, remark);
        entry(to, "purchase", a.toPlainString(), to.balance, "Success", from.outletName + ":" + from.mobile, remark);
        return true;
    }

    /** A shop order of USERID (cartId), as MyOrderDetail shows it. ITEMS: productName, quantity, size, color, images, paidAmount. */
    public synchronized void order(String userId, String cartId, String orderStatus, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("orderStatus", orderStatus);
        o.add("resultArray", items);
        orders.put(cartId, o);
    }

    JsonObject transferRecord(String id, String number, String time, StubServer.User other, BigDecimal amount,
                              BigDecimal balance, String remark, String autoCredit) {
        JsonObject r = new JsonObject();
        r.addProperty("transactionId", id);
        r.addProperty("transactionNumber", number);
        r.addProperty("transactionTime", time);
        r.addProperty("outletName", other.outletName);
        r.addProperty("mobileNumber", other.mobile);
        r.addProperty("transactionAmount", amount.toPlainString());
        r.addProperty("userBalance", balance.toPlainString());
        if (autoCredit != null) r.addProperty("autoCredit", autoCredit);
        r.addProperty("remark", remark == null ? "" : remark);
        return r;
    }

    /** A ledger line. KIND (purchase, debit, commission, surcharge, transfer, revert, revertd) is what the day book sums. */
    void entry(StubServer.User u, String kind, String amount, BigDecimal balanceAfter, String status, String outlet, String remark) {
        JsonObject e = new JsonObject();
        boolean credit = kind.equals("purchase") || kind.equals("commission") || kind.equals("revert");
        e.addProperty("transactionNumber", "LG" + (100000 + ++serial));
        e.addProperty("transactionTime", String.valueOf(System.currentTimeMillis() / 1000));
        e.addProperty("transactionType", credit ? "Credit" : "Debit");
        e.addProperty("transactionAmount", money(amount));
        e.addProperty("outletName", outlet);
        e.addProperty("userBalance", balanceAfter.toPlainString());
        e.addProperty("status", status);
        e.addProperty("remark", remark);
        e.addProperty("kind", kind);
        list(ledger, u.userId).add(0, e);
    }

    // ---- the endpoints ----

    @Override
    public synchronized JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "TransactionHistory": case "RechargeReport": case "AddDispute": case "other/DthRefresh":
            case "shopping/MyOrderDetail": case "LadgerReport": case "DayBook": case "FundTransferHistory":
            case "FundTransferHistory/updateStatus": case "FundReceiveHistory": case "FundOrderHistory":
            case "AddFundRequest": case "FundOrderReceivedHistory": case "DisputeList": case "ProfitReport":
                break;
            default:
                return null;
        }
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        switch (path) {
            case "TransactionHistory": return history(u, req, false);
            case "RechargeReport": return history(u, req, true);
            case "AddDispute": return addDispute(u, req);
            case "other/DthRefresh": return dthRefresh(u, req);
            case "shopping/MyOrderDetail": return orderDetail(u, req);
            case "LadgerReport": return ledgerReport(u, req);
            case "DayBook": return dayBook(u, req);
            case "FundTransferHistory": return page(u, list(transfersMade, u.userId), req, "No transfer found");
            case "FundTransferHistory/updateStatus": return updateStatus(u, req);
            case "FundReceiveHistory": return page(u, list(transfersReceived, u.userId), req, "No fund received");
            case "FundOrderHistory": return fundOrderHistory(u, req);
            case "AddFundRequest": return addFundRequest(u, req);
            case "FundOrderReceivedHistory": return fundOrderReceived(u, req);
            case "DisputeList": return disputeList(u, req);
            default: return profit(u, req);
        }
    }

    JsonObject history(StubServer.User u, JsonObject req, boolean rechargesOnly) {
        String type = StubServer.str(req, "operatorType"), status = StubServer.str(req, "status"),
                mobile = StubServer.str(req, "mobileNumber");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : list(transactions, u.userId)) {
            String tType = t.get("operatorType").getAsString();
            if (rechargesOnly && NOT_RECHARGE.contains(tType.toUpperCase(Locale.US))) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase("All") && !type.equalsIgnoreCase(tType)) continue;
            if (!status.isEmpty() && !sameStatus(status, t.get("status").getAsString())) continue;
            if (!mobile.isEmpty() && !t.get("accountNumber").getAsString().contains(mobile)) continue;
            if (!inRange(t, req)) continue;
            found.add(t);
        }
        return page(u, found, req, "No transaction found");
    }

    static boolean sameStatus(String asked, String status) {
        return asked.equalsIgnoreCase(status) || asked.toLowerCase(Locale.US).startsWith("fail") && status.startsWith("Fail");
    }

    JsonObject addDispute(StubServer.User u, JsonObject req) {
        String message = StubServer.str(req, "message").trim();
        JsonObject t = find(u, StubServer.str(req, "transactionId"));
        if (t == null) return StubServer.result("Fail", "Transaction not found");
        if (message.isEmpty()) return StubServer.result("Fail", "Enter your message");
        for (JsonObject d : disputes) {
            if (d.get("transactionId").getAsString().equals(t.get("transactionId").getAsString())) {
                return StubServer.result("Fail", "A dispute is already raised on this transaction");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("transactionId", t.get("transactionId").getAsString());
        d.addProperty("transactionNumber", t.get("transactionNumber").getAsString());
        d.addProperty("addDate", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("outletName", u.outletName);
        d.addProperty("mobileNumber", t.get("accountNumber").getAsString());
        d.addProperty("operatorName", t.get("operatorName").getAsString());
        d.addProperty("transactionAmount", t.get("transactionAmount").getAsString());
        d.addProperty("liveId", t.get("liveId").getAsString());
        d.addProperty("message", message);
        d.addProperty("adminRemark", "");
        d.addProperty("requestStatus", "Pending");
        disputes.add(0, d);
        return withBalance(u, StubServer.result("Success", "Dispute raised for " + t.get("transactionNumber").getAsString()));
    }

    JsonObject dthRefresh(StubServer.User u, JsonObject req) {
        JsonObject t = find(u, StubServer.str(req, "transactionId"));
        if (t == null) return StubServer.result("Fail", "Transaction not found");
        return StubServer.result("Success", "Transaction " + t.get("transactionNumber").getAsString() + " is " + t.get("status").getAsString());
    }

    JsonObject orderDetail(StubServer.User u, JsonObject req) {
        JsonObject o = orders.get(StubServer.str(req, "cartId"));
        if (o == null || !o.get("userId").getAsString().equals(u.userId)) return StubServer.result("Fail", "Order not found");
        JsonObject r = withBalance(u, StubServer.result("Success", ""));
        r.addProperty("orderStatus", o.get("orderStatus").getAsString());
        r.add("resultArray", o.get("resultArray"));
        return r;
    }

    JsonObject ledgerReport(StubServer.User u, JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : list(ledger, u.userId)) if (inRange(e, req)) found.add(e);
        return page(u, found, req, "No ledger entry found");
    }

    /** The day's opening and closing balances and what moved it, by kind; an empty date is today. */
    JsonObject dayBook(StubServer.User u, JsonObject req) {
        String date = StubServer.str(req, "date");
        long start, end;
        try {
            Calendar c = Calendar.getInstance();
            if (!date.isEmpty()) c.setTime(parse(date));
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            start = c.getTimeInMillis() / 1000;
            end = start + 86400;
        } catch (ParseException e) {
            return StubServer.result("Fail", "Invalid date");
        }
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (String k : new String[]{"purchase", "debit", "commission", "surcharge", "transfer", "revert", "revertd"}) sums.put(k, BigDecimal.ZERO);
        BigDecimal later = BigDecimal.ZERO, day = BigDecimal.ZERO;
        for (JsonObject e : list(ledger, u.userId)) {
            long time = e.get("transactionTime").getAsLong();
            BigDecimal a = new BigDecimal(e.get("transactionAmount").getAsString());
            BigDecimal signed = e.get("transactionType").getAsString().equals("Credit") ? a : a.negate();
            if (time >= end) later = later.add(signed);
            else if (time >= start) {
                day = day.add(signed);
                sums.merge(e.get("kind").getAsString(), a, BigDecimal::add);
            }
        }
        BigDecimal closing = u.balance.subtract(later), opening = closing.subtract(day);
        JsonObject r = new JsonObject();
        r.addProperty("opening", opening.toPlainString());
        for (Map.Entry<String, BigDecimal> s : sums.entrySet()) r.addProperty(s.getKey(), s.getValue().toPlainString());
        r.addProperty("closing", closing.toPlainString());
        JsonArray record = new JsonArray();
        record.add(r);
        JsonObject out = withBalance(u, StubServer.result("Success", ""));
        out.add("record", record);
        return out;
    }

    JsonObject updateStatus(StubServer.User u, JsonObject req) {
        String id = StubServer.str(req, "transactionId");
        for (JsonObject r : list(transfersMade, u.userId)) {
            if (!r.get("transactionId").getAsString().equals(id)) continue;
            if (!r.has("autoCredit") || !r.get("autoCredit").getAsString().equals("Pending Credit")) {
                return StubServer.result("Fail", "This transfer is not pending credit");
            }
            r.addProperty("autoCredit", "Credited");
            for (List<JsonObject> got : transfersReceived.values()) {
                for (JsonObject g : got) if (g.get("transactionId").getAsString().equals(id)) g.addProperty("autoCredit", "Credited");
            }
            JsonObject o = StubServer.result("Success", "Credit received for " + r.get("transactionNumber").getAsString());
            o.addProperty("autoCredit", "Credited");
            return o;
        }
        return StubServer.result("Fail", "Transfer not found");
    }

    JsonObject fundOrderHistory(StubServer.User u, JsonObject req) {
        String status = StubServer.str(req, "status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : requests) {
            if (!r.get("userId").getAsString().equals(u.userId) || !inRange(r, req)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(r.get("status").getAsString())) continue;
            found.add(r);
        }
        JsonObject out = page(u, found, req, "No payment request found");
        JsonArray modeList = new JsonArray(), banks = new JsonArray(), numbers = new JsonArray();
        for (int i = 0; i < modes.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("modeId", String.valueOf(i + 1));
            m.addProperty("paymentMode", modes[i]);
            modeList.add(m);
        }
        for (String[] a : accounts) {
            JsonObject b = new JsonObject();
            b.addProperty("bankId", a[0]);
            b.addProperty("bankName", a[1]);
            banks.add(b);
            JsonObject n = new JsonObject();
            n.addProperty("recordId", a[0]);
            n.addProperty("bankId", a[0]);
            n.addProperty("accountNumber", a[4]);
            numbers.add(n);
        }
        out.add("paymentMode", modeList);
        out.add("banks", banks);
        out.add("accountNumbers", numbers);
        return out;
    }

    JsonObject addFundRequest(StubServer.User u, JsonObject req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(StubServer.str(req, "amount"));
        } catch (NumberFormatException e) {
            return StubServer.result("Fail", "Enter a valid amount");
        }
        if (amount.signum() <= 0) return StubServer.result("Fail", "Enter a valid amount");
        if (StubServer.str(req, "referenceId").isEmpty()) return StubServer.result("Fail", "Enter the reference id");
        String mode = StubServer.str(req, "paymentMode"), bank = StubServer.str(req, "bankId");
        if (!mode.matches("[1-" + modes.length + "]")) return StubServer.result("Fail", "Select the payment mode");
        if (!bank.matches("[1-" + accounts.length + "]")) return StubServer.result("Fail", "Select the bank");
        StubServer.User upline = u.parentId == null ? null : server.users.get(u.parentId);
        JsonObject r = new JsonObject();
        r.addProperty("requestId", String.valueOf(++serial));
        r.addProperty("userId", u.userId);
        r.addProperty("uplineId", upline == null ? "" : upline.userId);
        r.addProperty("requestTo", upline == null ? "Admin" : upline.outletName);
        r.addProperty("outletName", u.outletName);
        r.addProperty("mobileNumber", u.mobile);
        r.addProperty("referenceId", StubServer.str(req, "referenceId"));
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("paymentMode", modes[Integer.parseInt(mode) - 1]);
        r.addProperty("bankName", accounts[Integer.parseInt(bank) - 1][1]);
        r.addProperty("remarks", StubServer.str(req, "remarks"));
        String image = StubServer.str(req, "image");
        try {
            if (!image.isEmpty()) slips.put(r.get("requestId").getAsString(), java.util.Base64.getMimeDecoder().decode(image));
        } catch (IllegalArgumentException e) {
            serial--;
            return StubServer.result("Fail", "The slip photo could not be read");
        }
        r.addProperty("imgUrl", image.isEmpty() ? "" : server.url() + "slip/" + r.get("requestId").getAsString() + ".jpg");
        r.addProperty("status", "Pending");
        r.addProperty("addDate", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("approveDate", "");
        requests.add(0, r);
        return withBalance(u, StubServer.result("Success", "Payment request of Rs " + amount.toPlainString() + " sent to " + r.get("requestTo").getAsString()));
    }

    JsonObject fundOrderReceived(StubServer.User u, JsonObject req) {
        String status = StubServer.str(req, "status"), mobile = StubServer.str(req, "mobileNumber");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : requests) {
            if (!r.get("uplineId").getAsString().equals(u.userId) || !inRange(r, req)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(r.get("status").getAsString())) continue;
            if (!mobile.isEmpty() && !r.get("mobileNumber").getAsString().contains(mobile)) continue;
            found.add(r);
        }
        return page(u, found, req, "No payment request found");
    }

    JsonObject disputeList(StubServer.User u, JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : disputes) if (d.get("userId").getAsString().equals(u.userId)) found.add(d);
        return page(u, found, req, "No dispute found");
    }

    /** The commission earned in the range on the services of one profit tab, by operator. */
    JsonObject profit(StubServer.User u, JsonObject req) {
        String tab = StubServer.str(req, "operatorType");
        Map<String, BigDecimal> byOperator = new LinkedHashMap<>();
        Map<String, String> typeOf = new HashMap<>();
        BigDecimal own = BigDecimal.ZERO, downline = BigDecimal.ZERO;
        for (StubServer.User member : server.users.values()) {
            boolean self = member == u;
            if (!self && !u.userId.equals(member.parentId)) continue;
            for (JsonObject t : list(transactions, member.userId)) {
                String type = t.get("operatorType").getAsString();
                if (t.get("status").getAsString().startsWith("Fail") || !tab.equalsIgnoreCase(profitTab(type)) || !inRange(t, req)) continue;
                BigDecimal c = new BigDecimal(t.get("commission").getAsString());
                if (!self) {
                    downline = downline.add(c);
                    continue;
                }
                own = own.add(c);
                byOperator.merge(t.get("operatorName").getAsString(), c, BigDecimal::add);
                typeOf.put(t.get("operatorName").getAsString(), type);
            }
        }
        JsonArray record = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : byOperator.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("operatorName", e.getKey());
            r.addProperty("operatorType", typeOf.get(e.getKey()));
            r.addProperty("operatorCommission", e.getValue().toPlainString());
            record.add(r);
        }
        JsonObject out = StubServer.result("Success", record.size() == 0 ? "No profit in this period" : "");
        out.addProperty("currentBalance", u.balance.toPlainString());
        out.add("record", record);
        out.addProperty("profit", own.toPlainString());
        out.addProperty("downlineProfit", downline.toPlainString());
        return out;
    }

    static String profitTab(String operatorType) {
        switch (operatorType.toUpperCase(Locale.US)) {
            case "PREPAID": case "POSTPAID": case "DTH": case "DTHCONNECTION": case "DTHSERVICE": case "PANCOUPON":
                return "Prepaid";
            case "DMT": return "DMT";
            case "AEPS": return "AePS";
            case "PAYOUT": return "Payout";
            case "MATM": return "mATM";
            case "SHOPPING": case "ACCOUNT VALIDATION": return "";
            default: return "BBPS";
        }
    }

    // ---- helpers ----

    /** Page INDEX (10 a page) of FOUND; an empty page is a Fail with EMPTY as its message. */
    JsonObject page(StubServer.User u, List<JsonObject> found, JsonObject req, String empty) {
        int index;
        try {
            index = Integer.parseInt(StubServer.str(req, "index"));
        } catch (NumberFormatException e) {
            index = 0;
        }
        JsonArray record = new JsonArray();
        for (int i = index * PAGE; i < found.size() && i < (index + 1) * PAGE; i++) record.add(found.get(i));
        if (record.size() == 0) return withBalance(u, StubServer.result("Fail", index == 0 ? empty : "No more records"));
        JsonObject out = withBalance(u, StubServer.result("Success", ""));
        out.add("record", record);
        return out;
    }

    JsonObject withBalance(StubServer.User u, JsonObject o) {
        o.addProperty("currentBalance", u.balance.toPlainString());
        return o;
    }

    JsonObject find(StubServer.User u, String transactionId) {
        for (JsonObject t : list(transactions, u.userId)) if (t.get("transactionId").getAsString().equals(transactionId)) return t;
        return null;
    }

    /** Whether the record's time (transactionTime or addDate) lies in the request's fromDate..toDate days; an empty end is open. */
    static boolean inRange(JsonObject record, JsonObject req) {
        long time = Long.parseLong((record.has("transactionTime") ? record.get("transactionTime") : record.get("addDate")).getAsString());
        try {
            String from = StubServer.str(req, "fromDate"), to = StubServer.str(req, "toDate");
            if (!from.isEmpty() && time < parse(from).getTime() / 1000) return false;
            return to.isEmpty() || time < parse(to).getTime() / 1000 + 86400;
        } catch (ParseException e) {
            return true;
        }
    }

    static java.util.Date parse(String date) throws ParseException {
        for (String f : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "dd-MMM-yyyy", "dd/MM/yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(f, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(date);
            } catch (ParseException e) {
                // the next form
            }
        }
        throw new ParseException(date, 0);
    }

    static String money(String amount) {
        return new BigDecimal(amount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static List<JsonObject> list(Map<String, List<JsonObject>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }
}
