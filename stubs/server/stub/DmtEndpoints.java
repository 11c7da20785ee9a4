package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * The money-transfer (DMT) part of the stub server: each retailer's senders (remitters) with their
 * monthly limit, sender registration by OTP, beneficiaries (verified against the stub bank's
 * accounts), IMPS/NEFT transfers paid from the user's DMT wallet with the transfer PIN, and the
 * DMT history, ledger and fund lists that those moves write.
 */
class DmtEndpoints implements StubServer.Endpoints {
    static final BigDecimal MONTHLY_LIMIT = new BigDecimal("25000");
    static final BigDecimal VERIFY_FEE = new BigDecimal("3.00");
    static final int PAGE = 10;

    static class Sender {
        String id, mobile, firstName, lastName, pincode, address;
        final Map<String, Beneficiary> beneficiaries = new LinkedHashMap<>();
    }

    static class Beneficiary {
        String id, name, account, ifsc, mobile, bankId, verifiedName;
    }

    static class Entry {
        final Map<String, String> fields = new LinkedHashMap<>();
        long time;

        Entry put(String key, Object value) {
            fields.put(key, String.valueOf(value));
            return this;
        }
    }

    final StubServer server;
    /** The senders each user (retailer) has registered, by mobile number. */
    final Map<String, Map<String, Sender>> senders = new HashMap<>();
    /** OTPs sent for a sender registration, by user id and sender mobile. */
    final Map<String, String> registerOtps = new HashMap<>();
    /** The stub bank: account number to holder name, as a verification answers it. */
    final Map<String, String> bank = new LinkedHashMap<>();
    /** Successful transfers of each sender (by mobile), to count the month's use of the limit. */
    final Map<String, List<Entry>> senderTransfers = new HashMap<>();
    final Map<String, List<Entry>> history = new HashMap<>(), ledger = new HashMap<>(),
            fundsReceived = new HashMap<>(), fundsTransferred = new HashMap<>();
    int serial;

    DmtEndpoints(StubServer server) {
        this.server = server;
        bank.put("50100012345678", "Anil Verma");
        bank.put("30211234567", "Sunita Devi");
        bank.put("123456789012", "Mohd Imran");
        bank.put("918020012345678", "Priya Nair");
        // The distributor has loaded the retailer's DMT wallet.
        StubServer.User dt = server.users.get("DT1001"), rt = server.users.get("RT1001");
        dt.dmtBalance = new BigDecimal("40000.00");
        fund(dt, rt, new BigDecimal("10000.00"), "DMT wallet load");
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        if (!path.startsWith("dmt/")) return null;
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        switch (path.substring(4)) {
            case "GetSenderInfo":
                return senderInfo(u, str(req, "senderMobile"));
            case "GetSenderRegisterOtp":
                return registerOtp(u, req);
            case "SenderRegister":
                return register(u, req);
            case "VerifyBeneficiary":
                return verify(u, req);
            case "BeneficiaryRegistration":
                return addBeneficiary(u, req);
            case "DeleteBeneficiary":
                return deleteBeneficiary(u, req);
            case "PaymentTransfer":
                return transfer(u, req);
            case "DmtTransactionHistory":
                return page(u, req, filtered(history.get(u.userId), req));
            case "DmtLadgerReport":
                return page(u, req, filtered(ledger.get(u.userId), req));
            case "DmtFundReceiveHistory":
                return page(u, req, fundsReceived.get(u.userId));
            case "DmtFundTransferHistory":
                return page(u, req, fundsTransferred.get(u.userId));
            default:
                return null;
        }
    }

    static String str(JsonObject o, String key) {
        return StubServer.str(o, key).trim();
    }

    Map<String, Sender> senders(StubServer.User u) {
        return senders.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
    }

    BigDecimal used(String senderMobile) {
        Calendar now = Calendar.getInstance();
        BigDecimal sum = BigDecimal.ZERO;
        for (Entry e : senderTransfers.getOrDefault(senderMobile, new ArrayList<>())) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(e.time);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                sum = sum.add(new BigDecimal(e.fields.get("transactionAmount")));
            }
        }
        return sum;
    }

    JsonObject senderInfo(StubServer.User u, String mobile) {
        if (mobile.length() != 10) return StubServer.result("Fail", "Enter a valid sender mobile number");
        Sender s = senders(u).get(mobile);
        JsonObject o = StubServer.result("Success", s == null ? "Sender not registered" : "Sender found");
        o.addProperty("IsRegister", s == null ? "No" : "Yes");
        o.addProperty("isTransferPin", "on");
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        o.addProperty("commissionType", "Percent");
        o.addProperty("commissionAmount", "1");
        o.addProperty("amountType", "Charge");
        JsonArray list = new JsonArray();
        if (s != null) {
            JsonObject d = new JsonObject();
            d.addProperty("senderId", s.id);
            d.addProperty("senderMobile", s.mobile);
            d.addProperty("senderName", s.firstName + " " + s.lastName);
            d.addProperty("senderTotalLimit", MONTHLY_LIMIT.toPlainString());
            d.addProperty("senderRemainingLimit", MONTHLY_LIMIT.subtract(used(s.mobile)).setScale(0, RoundingMode.DOWN).toPlainString());
            o.add("senderDetails", d);
            for (Beneficiary b : s.beneficiaries.values()) {
                JsonObject e = new JsonObject();
                e.addProperty("id", b.id);
                e.addProperty("name", b.name);
                e.addProperty("account", b.account);
                e.addProperty("ifsc", b.ifsc);
                e.addProperty("mobile", b.mobile);
                e.addProperty("bankId", b.bankId);
                e.addProperty("bank", bankName(b.ifsc));
                e.addProperty("is_verified", b.verifiedName == null ? "No" : "Yes");
                e.addProperty("verified_name", b.verifiedName == null ? "" : b.verifiedName);
                list.add(e);
            }
        }
        o.add("beneficiaryList", list);
        return o;
    }

    String senderDetailsError(JsonObject req) {
        if (str(req, "senderMobile").length() != 10) return "Enter a valid mobile number";
        if (str(req, "firstName").isEmpty() || str(req, "lastName").isEmpty()) return "Enter the sender's name";
        if (!str(req, "pincode").matches("[1-9][0-9]{5}")) return "Enter a valid 6-digit PIN code";
        return null;
    }

    JsonObject registerOtp(StubServer.User u, JsonObject req) {
        String error = senderDetailsError(req);
        if (error != null) return StubServer.result("Fail", error);
        String mobile = str(req, "senderMobile");
        if (senders(u).containsKey(mobile)) return StubServer.result("Fail", "Sender already registered");
        registerOtps.put(u.userId + "/" + mobile, server.send(mobile, "%s is your OTP to register for money transfer."));
        return StubServer.result("Success", "OTP sent to " + mobile);
    }

    JsonObject register(StubServer.User u, JsonObject req) {
        String error = senderDetailsError(req);
        if (error != null) return StubServer.result("Fail", error);
        String mobile = str(req, "senderMobile"), key = u.userId + "/" + mobile;
        if (senders(u).containsKey(mobile)) return StubServer.result("Fail", "Sender already registered");
        if (!registerOtps.containsKey(key) || !registerOtps.get(key).equals(str(req, "otp"))) {
            return StubServer.result("Fail", "Invalid OTP");
        }
        registerOtps.remove(key);
        Sender s = new Sender();
        s.id = "SN" + (1000 + ++serial);
        s.mobile = mobile;
        s.firstName = str(req, "firstName");
        s.lastName = str(req, "lastName");
        s.pincode = str(req, "pincode");
        s.address = str(req, "address");
        senders(u).put(mobile, s);
        JsonObject o = StubServer.result("Success", "Sender registered");
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        return o;
    }

    /** The sender that the request names by mobile and id, or null. */
    Sender sender(StubServer.User u, JsonObject req) {
        Sender s = senders(u).get(str(req, "senderMobile"));
        return s != null && s.id.equals(str(req, "senderId")) ? s : null;
    }

    static String accountError(String account, String ifsc) {
        if (!account.matches("[0-9]{9,18}")) return "Enter a valid account number";
        if (!ifsc.toUpperCase(Locale.US).matches("[A-Z]{4}0[A-Z0-9]{6}")) return "Enter a valid IFSC";
        return null;
    }

    static String bankName(String ifsc) {
        String code = ifsc.length() < 4 ? ifsc : ifsc.substring(0, 4).toUpperCase(Locale.US);
        switch (code) {
            case "SBIN": return "State Bank of India";
            case "HDFC": return "HDFC Bank";
            case "ICIC": return "ICICI Bank";
            case "PUNB": return "Punjab National Bank";
            case "UTIB": return "Axis Bank";
            default: return code + " Bank";
        }
    }

    JsonObject verify(StubServer.User u, JsonObject req) {
        Sender s = sender(u, req);
        if (s == null) return StubServer.result("Fail", "Sender not registered");
        String account = str(req, "beneficiaryAccountNo"), ifsc = str(req, "beneficiaryIfsc");
        String error = accountError(account, ifsc);
        if (error != null) return StubServer.result("Fail", error);
        if (u.dmtBalance.compareTo(VERIFY_FEE) < 0) return StubServer.result("Fail", "Insufficient DMT balance for verification");
        String holder = bank.get(account);
        if (holder == null) return StubServer.result("Fail", "Account not found at " + bankName(ifsc));
        u.dmtBalance = u.dmtBalance.subtract(VERIFY_FEE);
        String number = txnNumber();
        long now = System.currentTimeMillis();
        ledger(u, number, now, "Debit", VERIFY_FEE, "Success", holder + ":" + s.mobile, "Account verification " + account);
        for (Beneficiary b : s.beneficiaries.values()) if (b.account.equals(account)) b.verifiedName = holder;
        JsonObject o = StubServer.result("Success", "Account verified: " + holder);
        o.addProperty("Beneficiary", holder);
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        return o;
    }

    JsonObject addBeneficiary(StubServer.User u, JsonObject req) {
        Sender s = sender(u, req);
        if (s == null) return StubServer.result("Fail", "Sender not registered");
        String account = str(req, "beneficiaryAccountNo"), ifsc = str(req, "beneficiaryIfsc").toUpperCase(Locale.US);
        String error = accountError(account, ifsc);
        if (error != null) return StubServer.result("Fail", error);
        if (str(req, "beneficiaryName").isEmpty()) return StubServer.result("Fail", "Enter beneficiary name");
        if (!str(req, "beneficiaryMobile").matches("[0-9]{10}")) return StubServer.result("Fail", "Enter a valid mobile number");
        for (Beneficiary b : s.beneficiaries.values()) {
            if (b.account.equals(account) && b.ifsc.equals(ifsc)) return StubServer.result("Fail", "Beneficiary already added");
        }
        Beneficiary b = new Beneficiary();
        b.id = "BN" + (1000 + ++serial);
        b.name = str(req, "beneficiaryName");
        b.account = account;
        b.ifsc = ifsc;
        b.mobile = str(req, "beneficiaryMobile");
        b.bankId = str(req, "bankId");
        s.beneficiaries.put(b.id, b);
        JsonObject o = StubServer.result("Success", "Beneficiary added");
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        return o;
    }

    JsonObject deleteBeneficiary(StubServer.User u, JsonObject req) {
        Sender s = sender(u, req);
        if (s == null) return StubServer.result("Fail", "Sender not registered");
        Beneficiary b = s.beneficiaries.remove(str(req, "beneficiaryId"));
        if (b == null) return StubServer.result("Fail", "Beneficiary not found");
        return StubServer.result("Success", "Beneficiary " + b.name + " deleted");
    }

    static BigDecimal charge(BigDecimal amount) {
        BigDecimal percent = amount.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        return percent.max(new BigDecimal("10.00"));
    }

    JsonObject transfer(StubServer.User u, JsonObject req) {
        Sender s = sender(u, req);
        if (s == null) return StubServer.result("Fail", "Sender not registered");
        Beneficiary b = s.beneficiaries.get(str(req, "beneficiaryId"));
        if (b == null) return StubServer.result("Fail", "Beneficiary not found");
        String mode = str(req, "paymentMode");
        if (!mode.equals("IMPS") && !mode.equals("NEFT")) return StubServer.result("Fail", "Choose IMPS or NEFT");
        if (!str(req, "amount").matches("[0-9]{1,7}") || new BigDecimal(str(req, "amount")).signum() <= 0) {
            return StubServer.result("Fail", "Enter the amount in whole rupees");
        }
        if (!u.pin.equals(str(req, "transferPin"))) {
            return StubServer.result("Fail", "Invalid transfer PIN");
        }
        BigDecimal amount = new BigDecimal(str(req, "amount")).setScale(2), charge = charge(amount), total = amount.add(charge);
        if (total.compareTo(u.dmtBalance) > 0) {
            return StubServer.result("Fail", "Insufficient DMT balance: " + total.toPlainString() + " needed with charge");
        }
        BigDecimal remaining = MONTHLY_LIMIT.subtract(used(s.mobile));
        if (amount.compareTo(remaining) > 0) {
            return StubServer.result("Fail", "Amount is above the sender's remaining monthly limit of " + remaining.toPlainString());
        }
        u.dmtBalance = u.dmtBalance.subtract(total);
        long now = System.currentTimeMillis();
        String number = txnNumber(), liveId = String.valueOf(100000000000L + (long) (server.random.nextDouble() * 899999999999L));
        Entry t = new Entry().put("transactionId", number.substring(3)).put("transactionNumber", number)
                .put("transactionAmount", amount.toPlainString()).put("transactionTime", now / 1000)
                .put("status", "Success").put("liveId", liveId).put("accountNumber", b.account)
                .put("operatorName", mode + " to " + b.name).put("operatorType", "DMT").put("operatorIcon", server.url() + "icon/DMT.png")
                .put("serviceId", mode).put("mobileNumber", s.mobile);
        t.time = now;
        senderTransfers.computeIfAbsent(s.mobile, k -> new ArrayList<>()).add(t);
        history.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, t);
        // Its commission by the user's DMT margin (the transfer's charge is its own) goes to the profit report.
        ReportsEndpoints.of(server).listed(u.userId, "DMT", mode, b.account, amount.toPlainString(),
                DistributorEndpoints.commission(server, u, "dmt", "DMT", amount), "Success", liveId);
        ledger(u, number, now, "Debit", total, "Success", b.name + ":" + b.mobile, mode + " " + amount.toPlainString() + " + charge "
                + charge.toPlainString() + " to " + b.name + " " + b.account);
        JsonObject o = StubServer.result("Success", "Transfer of " + amount.toPlainString() + " to " + b.name + " successful");
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        o.addProperty("transactionNumber", number);
        o.addProperty("liveId", liveId);
        o.addProperty("mode", mode);
        o.addProperty("transactionAmount", amount.toPlainString());
        o.addProperty("transactionCharge", charge.toPlainString());
        o.addProperty("totalAmount", total.toPlainString());
        o.addProperty("transactionStatus", "Success");
        o.addProperty("time", String.valueOf(now / 1000));
        return o;
    }

    String txnNumber() {
        return "DMT" + (100000 + ++serial);
    }

    /** A line of U's DMT ledger; OTHER is the other side as "name:mobile". */
    void ledger(StubServer.User u, String number, long time, String type, BigDecimal amount, String status, String other, String remark) {
        Entry e = new Entry().put("transactionNumber", number).put("transactionTime", time / 1000)
                .put("transactionType", type).put("transactionAmount", amount.toPlainString())
                .put("outletName", other).put("userBalance", u.dmtBalance.toPlainString())
                .put("status", status).put("remark", remark);
        e.time = time;
        ledger.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, e);
    }

    /** A move of DMT wallet money from one user to another: each side's fund list and ledger. */
    void fund(StubServer.User from, StubServer.User to, BigDecimal amount, String remark) {
        from.dmtBalance = from.dmtBalance.subtract(amount);
        to.dmtBalance = to.dmtBalance.add(amount);
        long now = System.currentTimeMillis();
        String number = txnNumber();
        Entry sent = new Entry().put("transactionId", number.substring(3)).put("transactionNumber", number)
                .put("transactionTime", now / 1000).put("outletName", to.outletName).put("mobileNumber", to.mobile)
                .put("transactionAmount", amount.toPlainString()).put("userBalance", from.dmtBalance.toPlainString())
                .put("remark", remark);
        Entry received = new Entry().put("transactionNumber", number).put("transactionTime", now / 1000)
                .put("outletName", from.outletName).put("mobileNumber", from.mobile)
                .put("transactionAmount", amount.toPlainString()).put("userBalance", to.dmtBalance.toPlainString())
                .put("remark", remark);
        sent.time = received.time = now;
        fundsTransferred.computeIfAbsent(from.userId, k -> new ArrayList<>()).add(0, sent);
        fundsReceived.computeIfAbsent(to.userId, k -> new ArrayList<>()).add(0, received);
        ledger(from, number, now, "Debit", amount, "Success", to.outletName + ":" + to.mobile, remark);
        ledger(to, number, now, "Credit", amount, "Success", from.outletName + ":" + from.mobile, remark);
    }

    /** The entries within the request's dates (dd-MM-yyyy, both days included) and status and mobile filters. */
    static List<Entry> filtered(List<Entry> all, JsonObject req) {
        List<Entry> out = new ArrayList<>();
        if (all == null) return out;
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            if (!str(req, "fromDate").isEmpty()) from = day.parse(str(req, "fromDate")).getTime();
            if (!str(req, "toDate").isEmpty()) to = day.parse(str(req, "toDate")).getTime() + 24L * 3600 * 1000 - 1;
        } catch (ParseException e) {
            return out;
        }
        String status = str(req, "status"), mobile = str(req, "mobileNumber");
        for (Entry e : all) {
            if (e.time < from || e.time > to) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(e.fields.get("status"))) continue;
            if (!mobile.isEmpty() && !mobile.equals(e.fields.get("mobileNumber")) && !mobile.equals(e.fields.get("accountNumber"))) continue;
            out.add(e);
        }
        return out;
    }

    JsonObject page(StubServer.User u, JsonObject req, List<Entry> list) {
        int index;
        try {
            index = Integer.parseInt(str(req, "index"));
        } catch (NumberFormatException e) {
            index = 0;
        }
        JsonArray record = new JsonArray();
        if (list != null) {
            for (int i = index * PAGE; i >= 0 && i < list.size() && i < (index + 1) * PAGE; i++) {
                JsonObject r = new JsonObject();
                list.get(i).fields.forEach(r::addProperty);
                record.add(r);
            }
        }
        JsonObject o = StubServer.result(record.size() == 0 && index == 0 ? "Fail" : "Success",
                record.size() == 0 && index == 0 ? "No record found" : "");
        o.addProperty("currentBalance", u.dmtBalance.toPlainString());
        o.add("record", record);
        return o;
    }
}
