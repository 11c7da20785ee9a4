/*
 * Serves a fixed list of paths and returns null for any other one; a listed path first needs a
 * signed-in user from the server, then goes to its handler. State sits in per-instance maps keyed
 * by user id or Aadhaar number, and one serial counter numbers both transactions and the e-KYC OTP
 * key ids. Fingerprint transactions need e-KYC, which needs sendOtp, then verifyOtp with the same
 * primaryKeyId, then ekyc. A micro-ATM transaction is opened as Pending and settled once by a
 * later status call, which credits a successful withdrawal to the AEPS balance.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.StubServer.result;
import static stub.StubServer.str;

/**
 * The stub server's AEPS, micro-ATM and payout endpoints: each user's onboarding (BC id, e-KYC),
 * settlement bank accounts, AEPS transactions and ledger, and the customers' bank accounts that
 * an Aadhaar transaction reaches. A withdrawal moves money from the customer's account to the
 * user's AEPS balance, a payout or wallet transfer takes it out again.
 */
public class AepsEndpoints implements StubServer.Endpoints {
    static final String[][] BANKS = {{"State Bank of India", "607094"}, {"Punjab National Bank", "607027"},
            {"Bank of Baroda", "606985"}, {"HDFC Bank", "607152"}, {"ICICI Bank", "508534"}};

    static class Txn {
        String id, number, type, status, aadhaar, mobile, bank, rrn, date, account, message;
        BigDecimal amount = BigDecimal.ZERO, balanceAfter = BigDecimal.ZERO, customerBalance = BigDecimal.ZERO, commission = BigDecimal.ZERO;
        String crDr = "Cr";
        long epoch = System.currentTimeMillis() / 1000;
    }

    static class Account {
        String name, bank, number, ifsc, branch, type;
    }

    static class Onboarding {
        String bcId, eKyc = "No", primaryKeyId, encodeFPTxnId, otp;
        boolean otpVerified;
        /** Registered without a settlement account (instant BC registration): one is asked for first. */
        boolean needsAccount;
    }

    final StubServer server;
    final Map<String, Onboarding> onboarding = new HashMap<>();
    final Map<String, List<Account>> accounts = new HashMap<>();
    final Map<String, List<Txn>> txns = new HashMap<>();
    final Map<String, String> bcOtps = new HashMap<>();
    /** The customers' bank accounts, by Aadhaar number: balance and the last entries. */
    final Map<String, BigDecimal> customers = new LinkedHashMap<>();
    final Map<String, List<Txn>> customerEntries = new HashMap<>();
    int serial;

    public AepsEndpoints(StubServer server) {
        this.server = server;
        Onboarding o = new Onboarding();
        o.bcId = "BC" + "RT1001".substring(2);
        onboarding.put("RT1001", o);
        customers.put("234567890124", new BigDecimal("15000.00"));
        customers.put("345678901238", new BigDecimal("4200.00"));
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "aeps/IsUserOnboard": case "aeps/UserOnboarding": case "aeps/BankList": case "aeps/BalanceInquiry":
            case "aeps/CashWithdrawal": case "aeps/AadhaarPay": case "aeps/MiniStatement": case "aeps/sendOtp":
            case "aeps/verifyOtp": case "aeps/Ekyc": case "aeps/WalletTransfer": case "aeps/AepsHistory":
            case "aeps/AepsLedgerReport": case "aeps/InstantRegisterOtp": case "aeps/InstantBcRegistration": case "aeps/Payout":
            case "AccountDetails": case "AddBankAccount": case "AddBankAccount/deleteAccount": case "matm/CashWithdrawal":
            case "matm/BalanceInquiry": case "matm/CashWithdrawalStatusUpdate": case "matm/BalanceInquiry/updateStatus":
                break;
            default:
                return null;
        }
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return result("Fail", "Session expired. Please login again");
        switch (path) {
            case "aeps/IsUserOnboard": return isUserOnboard(u);
            case "aeps/UserOnboarding": return userOnboarding(u, req);
            case "aeps/BankList": return bankList();
            case "aeps/BalanceInquiry": return aadhaarTxn(u, req, "BALENQ");
            case "aeps/CashWithdrawal": return aadhaarTxn(u, req, "AMTWTD");
            case "aeps/AadhaarPay": return aadhaarTxn(u, req, "AADHAARPAY");
            case "aeps/MiniStatement": return aadhaarTxn(u, req, "MINISTATEMENT");
            case "aeps/sendOtp": return sendOtp(u);
            case "aeps/verifyOtp": return verifyOtp(u, req);
            case "aeps/Ekyc": return ekyc(u, req);
            case "aeps/WalletTransfer": return walletTransfer(u, req);
            case "aeps/AepsHistory": return history(u, req);
            case "aeps/AepsLedgerReport": return ledger(u, req);
            case "aeps/InstantRegisterOtp": return instantOtp(u);
            case "aeps/InstantBcRegistration": return instantRegistration(u, req);
            case "aeps/Payout": return payout(u, req);
            case "AccountDetails": return accountDetails(u);
            case "AddBankAccount": return addAccount(u, req);
            case "AddBankAccount/deleteAccount": return deleteAccount(u, req);
            case "matm/CashWithdrawal": return matmStart(u, req, "MATM CASH WITHDRAWAL");
            case "matm/BalanceInquiry": return matmStart(u, req, "MATM BALANCE ENQUIRY");
            default: return matmStatus(u, req);
        }
    }

    String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    Txn txn(StubServer.User u, String type) {
        Txn t = new Txn();
        serial++;
        t.id = "AEPS" + (100000 + serial);
        t.number = String.valueOf(7000000 + serial);
        t.rrn = String.valueOf(400000000000L + serial * 7919L);
        t.type = type;
        t.date = now();
        t.status = "Success";
        txns.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, t);
        return t;
    }

    JsonObject isUserOnboard(StubServer.User u) {
        Onboarding o = onboarding.get(u.userId);
        JsonObject r = result("Success", o == null ? "Complete your profile to start AEPS" : "Welcome " + u.name);
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.addProperty("eKyc", o == null ? "No" : o.eKyc);
        boolean askAccount = o != null && o.needsAccount && accounts.getOrDefault(u.userId, new ArrayList<>()).isEmpty();
        r.addProperty("openPage", o == null ? "EditProfile" : askAccount ? "AddAccount" : "TransactionStart");
        JsonObject d = new JsonObject();
        d.addProperty("bcId", o == null ? "" : o.bcId);
        d.addProperty("name", u.name);
        d.addProperty("alternateMobile", u.mobile);
        d.addProperty("outletName", u.outletName);
        d.addProperty("address", u.address);
        d.addProperty("panNumber", "");
        d.addProperty("aadharNumber", "");
        r.add("userDetail", d);
        List<Account> own = accounts.getOrDefault(u.userId, new ArrayList<>());
        Account first = own.isEmpty() ? new Account() : own.get(0);
        JsonObject a = new JsonObject();
        a.addProperty("accountName", first.name == null ? u.name : first.name);
        a.addProperty("bankName", first.bank == null ? "" : first.bank);
        a.addProperty("bankBranchName", first.branch == null ? "" : first.branch);
        a.addProperty("ifscCode", first.ifsc == null ? "" : first.ifsc);
        a.addProperty("accountNumber", first.number == null ? "" : first.number);
        r.add("accountDetail", a);
        return r;
    }

    JsonObject userOnboarding(StubServer.User u, JsonObject req) {
        if (onboarding.containsKey(u.userId)) return result("Fail", "Already onboarded");
        for (String k : new String[]{"name", "mobileNumber", "email", "panNumber", "aadharNumber", "address", "pincode", "accountNumber", "ifscCode"}) {
            if (req.has(k) && str(req, k).isEmpty()) return result("Fail", "Enter " + k);
        }
        Onboarding o = new Onboarding();
        o.bcId = "BC" + u.userId.substring(2);
        o.needsAccount = str(req, "accountNumber").isEmpty();
        onboarding.put(u.userId, o);
        if (!str(req, "accountNumber").isEmpty()) {
            Account a = new Account();
            a.name = u.name;
            a.bank = str(req, "bankName");
            a.number = str(req, "accountNumber");
            a.ifsc = str(req, "ifscCode");
            a.branch = str(req, "branchName");
            accounts.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(a);
        }
        return result("Success", "Onboarding submitted. Your BC id is " + o.bcId);
    }

    JsonObject bankList() {
        JsonObject r = result("Success", "");
        JsonArray list = new JsonArray();
        for (String[] b : BANKS) {
            JsonObject e = new JsonObject();
            e.addProperty("bankName", b[0]);
            e.addProperty("iinno", b[1]);
            list.add(e);
        }
        r.add("record", list);
        return r;
    }

    /** A fingerprint transaction: the PID block must carry a successful capture, the Aadhaar a customer of the bank. */
    JsonObject aadhaarTxn(StubServer.User u, JsonObject req, String type) {
        Onboarding o = onboarding.get(u.userId);
        if (o == null) return result("Fail", "User not onboarded");
        if (!"Yes".equals(o.eKyc)) return result("Fail", "Complete e-KYC first");
        String pid = str(req, "pidData");
        if (!pid.contains("\"errCode\":0") && !pid.contains("\"errCode\":\"0\"")) return result("Fail", "Invalid biometric data");
        String bankIin = str(req, "bankIin");
        String bank = null;
        for (String[] b : BANKS) if (b[1].equals(bankIin)) bank = b[0];
        if (bank == null) return result("Fail", "Select a valid bank");
        String aadhaar = str(req, "aadharNumber");
        BigDecimal balance = customers.get(aadhaar);
        if (balance == null) return result("Fail", "Aadhaar number is not linked to a bank account");
        BigDecimal amount = BigDecimal.ZERO;
        if (type.equals("AMTWTD") || type.equals("AADHAARPAY")) {
            try {
                amount = new BigDecimal(str(req, "amount")).setScale(2);
            } catch (RuntimeException e) {
                return result("Fail", "Enter a valid amount");
            }
            if (amount.signum() <= 0) return result("Fail", "Enter a valid amount");
            if (amount.compareTo(balance) > 0) return result("Fail", "Insufficient balance in customer account");
            balance = balance.subtract(amount);
            customers.put(aadhaar, balance);
            u.aepsBalance = u.aepsBalance.add(amount);
        }
        Txn t = txn(u, type);
        t.amount = amount;
        t.aadhaar = aadhaar;
        t.mobile = str(req, "mobileNumber");
        t.bank = bank;
        t.customerBalance = balance;
        t.message = type.equals("BALENQ") ? "Balance Enquiry" : type.equals("MINISTATEMENT") ? "Mini Statement"
                : type.equals("AMTWTD") ? "Cash Withdrawal" : "Aadhaar Pay";
        t.commission = DistributorEndpoints.commission(server, u, "aeps", "AEPS " + t.message, amount);
        t.balanceAfter = u.aepsBalance = u.aepsBalance.add(t.commission);
        if (amount.signum() > 0) {
            ReportsEndpoints.of(server).listed(u.userId, "AEPS", t.message, t.mobile, amount.toPlainString(), t.commission, "Success", t.rrn);
            Txn c = new Txn();
            c.date = t.date;
            c.type = "Dr";
            c.amount = amount;
            c.message = t.message + " " + t.rrn;
            customerEntries.computeIfAbsent(aadhaar, k -> new ArrayList<>()).add(0, c);
        }
        JsonObject r = result("Success", t.message + " successful");
        r.addProperty("status", "Success");
        r.addProperty("transactionId", t.id);
        JsonObject d = new JsonObject();
        d.addProperty("transactionNumber", t.number);
        d.addProperty("transactionType", t.message);
        d.addProperty("transactionAmount", amount.toPlainString());
        d.addProperty("balanceAmount", balance.toPlainString());
        d.addProperty("bankRRN", t.rrn);
        d.addProperty("dateTime", t.date);
        r.add("data", d);
        if (type.equals("MINISTATEMENT")) {
            JsonArray list = new JsonArray();
            List<Txn> entries = customerEntries.getOrDefault(aadhaar, new ArrayList<>());
            for (int i = 0; i < Math.min(10, entries.size()); i++) {
                Txn c = entries.get(i);
                JsonObject e = new JsonObject();
                e.addProperty("date", c.date.substring(0, 10));
                e.addProperty("txnType", c.type);
                e.addProperty("amount", c.amount.toPlainString());
                e.addProperty("narration", c.message);
                list.add(e);
            }
            r.add("dataList", list);
        }
        r.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        return r;
    }

    JsonObject sendOtp(StubServer.User u) {
        Onboarding o = onboarding.get(u.userId);
        if (o == null) return result("Fail", "User not onboarded");
        o.primaryKeyId = String.valueOf(500000 + (++serial));
        o.encodeFPTxnId = "FPTXN" + o.primaryKeyId;
        o.otpVerified = false;
        o.otp = String.valueOf(1000000 + server.random.nextInt(9000000));
        server.sms(u.mobile, o.otp + " is your OTP for AEPS e-KYC.");
        JsonObject r = result("Success", "OTP sent to your registered mobile number");
        r.addProperty("primaryKeyId", o.primaryKeyId);
        r.addProperty("encodeFPTxnId", o.encodeFPTxnId);
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        r.addProperty("dmtBalance", u.dmtBalance.toPlainString());
        return r;
    }

    JsonObject verifyOtp(StubServer.User u, JsonObject req) {
        Onboarding o = onboarding.get(u.userId);
        if (o == null || o.otp == null || !str(req, "primaryKeyId").equals(o.primaryKeyId)) return result("Fail", "Send the OTP first");
        if (!str(req, "otp").equals(o.otp)) return result("Fail", "Invalid OTP");
        o.otp = null;
        o.otpVerified = true;
        JsonObject r = result("Success", "OTP verified. Place your finger on the device");
        r.addProperty("primaryKeyId", o.primaryKeyId);
        r.addProperty("encodeFPTxnId", o.encodeFPTxnId);
        return r;
    }

    JsonObject ekyc(StubServer.User u, JsonObject req) {
        Onboarding o = onboarding.get(u.userId);
        if (o == null || !o.otpVerified || !str(req, "primaryKeyId").equals(o.primaryKeyId)) return result("Fail", "Verify the OTP first");
        String pid = str(req, "pidData");
        if (!pid.contains("\"errCode\":0") && !pid.contains("\"errCode\":\"0\"")) return result("Fail", "Invalid biometric data");
        o.eKyc = "Yes";
        o.otpVerified = false;
        return result("Success", "e-KYC completed");
    }

    JsonObject walletTransfer(StubServer.User u, JsonObject req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(req, "amount")).setScale(2);
        } catch (RuntimeException e) {
            return result("Fail", "Enter a valid amount");
        }
        if (amount.signum() <= 0) return result("Fail", "Enter a valid amount");
        if (amount.compareTo(u.aepsBalance) > 0) return result("Fail", "Insufficient AEPS balance");
        u.aepsBalance = u.aepsBalance.subtract(amount);
        u.balance = u.balance.add(amount);
        Txn t = txn(u, "WALLET");
        t.amount = amount;
        t.crDr = "Dr";
        t.balanceAfter = u.aepsBalance;
        t.message = "Transfer to " + str(req, "wallet") + " wallet";
        JsonObject r = result("Success", "Rs " + amount.toPlainString() + " moved to your main wallet");
        r.addProperty("currentBalance", u.balance.toPlainString());
        return r;
    }

    boolean inRange(Txn t, JsonObject req) {
        String from = str(req, "fromDate"), to = str(req, "toDate");
        String day = t.date.substring(6, 10) + t.date.substring(3, 5) + t.date.substring(0, 2);
        return (from.length() < 10 || day.compareTo(ymd(from)) >= 0) && (to.length() < 10 || day.compareTo(ymd(to)) <= 0);
    }

    /** A date as the app sends it (dd-MM-yyyy or yyyy-MM-dd) as yyyyMMdd. */
    static String ymd(String d) {
        return d.charAt(4) == '-' ? d.substring(0, 4) + d.substring(5, 7) + d.substring(8, 10)
                : d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2);
    }

    JsonObject history(StubServer.User u, JsonObject req) {
        JsonArray list = new JsonArray();
        String type = str(req, "transactionType"), status = str(req, "status"), mobile = str(req, "mobileNumber");
        for (Txn t : txns.getOrDefault(u.userId, new ArrayList<>())) {
            if (t.aadhaar == null && t.account == null) continue;
            if (!inRange(t, req)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase("All") && !status.equalsIgnoreCase(t.status)) continue;
            if (!mobile.isEmpty() && !mobile.equals(t.mobile)) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase("All") && !(type.equalsIgnoreCase("PAYOUT") ? t.account != null
                    : type.equalsIgnoreCase("MATM") ? t.type.startsWith("MATM") : t.aadhaar != null && !t.type.startsWith("MATM"))) continue;
            JsonObject e = new JsonObject();
            e.addProperty("operatorName", t.message);
            e.addProperty("transactionId", t.id);
            e.addProperty("rrn", t.rrn);
            e.addProperty("addDate", String.valueOf(t.epoch));
            e.addProperty("transactionAmount", t.amount.toPlainString());
            e.addProperty("accountNumber", t.account == null ? "" : t.account);
            e.addProperty("aadhaarNumber", t.aadhaar == null ? "" : "XXXXXXXX" + t.aadhaar.substring(Math.max(0, t.aadhaar.length() - 4)));
            e.addProperty("endCustMobile", t.mobile == null ? "" : t.mobile);
            e.addProperty("transactionNumber", t.number);
            e.addProperty("transactionStatus", t.status);
            list.add(e);
        }
        JsonObject r = result("Success", list.size() == 0 ? "No records found" : "");
        r.addProperty("currentBalance", u.aepsBalance.toPlainString());
        r.add("records", list);
        return r;
    }

    JsonObject ledger(StubServer.User u, JsonObject req) {
        JsonArray list = new JsonArray();
        for (Txn t : txns.getOrDefault(u.userId, new ArrayList<>())) {
            if (t.amount.signum() == 0 || !inRange(t, req) || !"Success".equals(t.status)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("transactionId", t.id);
            e.addProperty("addDate", String.valueOf(t.epoch));
            e.addProperty("responseMessage", t.message);
            e.addProperty("transactionType", t.crDr.equals("Cr") ? "Credit" : "Debit");
            e.addProperty("crDrAmount", t.crDr);
            e.addProperty("transactionAmount", t.amount.toPlainString());
            e.addProperty("surchargeAmount", t.commission.signum() < 0 ? t.commission.negate().toPlainString() : "0.00");
            e.addProperty("commissionAmount", t.commission.signum() > 0 ? t.commission.toPlainString() : "0.00");
            e.addProperty("requestTimeStatus", t.status);
            e.addProperty("transactionNumber", t.number);
            e.addProperty("transactionStatus", t.status);
            e.addProperty("userBalance", t.balanceAfter.toPlainString());
            list.add(e);
        }
        JsonObject r = result("Success", list.size() == 0 ? "No records found" : "");
        r.addProperty("currentBalance", u.aepsBalance.toPlainString());
        r.add("record", list);
        return r;
    }

    JsonObject instantOtp(StubServer.User u) {
        if (onboarding.containsKey(u.userId)) return result("Fail", "Already registered as BC agent");
        bcOtps.put(u.userId, server.send(u.mobile, "%s is your OTP for BC registration."));
        return result("Success", "OTP sent to " + u.mobile);
    }

    JsonObject instantRegistration(StubServer.User u, JsonObject req) {
        String otp = bcOtps.get(u.userId);
        if (otp == null || !otp.equals(str(req, "otp"))) return result("Fail", "Invalid OTP");
        bcOtps.remove(u.userId);
        Onboarding o = new Onboarding();
        o.bcId = "BC" + u.userId.substring(2);
        o.needsAccount = true;
        onboarding.put(u.userId, o);
        return result("Success", "Registered as BC agent " + o.bcId);
    }

    JsonObject accountDetails(StubServer.User u) {
        JsonObject r = result("Success", "");
        JsonArray list = new JsonArray();
        for (Account a : accounts.getOrDefault(u.userId, new ArrayList<>())) {
            JsonObject e = new JsonObject();
            e.addProperty("ifscCode", a.ifsc);
            e.addProperty("isActive", "Yes");
            e.addProperty("bankName", a.bank);
            e.addProperty("accountNumber", a.number);
            e.addProperty("accountName", a.name);
            list.add(e);
        }
        r.add("userAccount", list);
        r.addProperty("isTransferPin", "on");
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        return r;
    }

    JsonObject addAccount(StubServer.User u, JsonObject req) {
        String number = str(req, "accountNumber"), ifsc = str(req, "ifscCode");
        if (str(req, "accountName").isEmpty() || str(req, "bankName").isEmpty()) return result("Fail", "Enter account holder and bank name");
        if (!number.matches("[0-9]{9,18}")) return result("Fail", "Enter a valid account number");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return result("Fail", "Enter a valid IFSC code");
        List<Account> list = accounts.computeIfAbsent(u.userId, k -> new ArrayList<>());
        for (Account a : list) if (a.number.equals(number)) return result("Fail", "Account already added");
        Account a = new Account();
        a.name = str(req, "accountName");
        a.bank = str(req, "bankName");
        a.number = number;
        a.ifsc = ifsc;
        a.branch = str(req, "branchName");
        a.type = str(req, "accountType");
        list.add(a);
        return result("Success", "Bank account added");
    }

    JsonObject deleteAccount(StubServer.User u, JsonObject req) {
        boolean removed = accounts.getOrDefault(u.userId, new ArrayList<>()).removeIf(a -> a.number.equals(str(req, "accountNumber")));
        return removed ? result("Success", "Bank account deleted") : result("Fail", "Account not found");
    }

    JsonObject payout(StubServer.User u, JsonObject req) {
        Account account = null;
        for (Account a : accounts.getOrDefault(u.userId, new ArrayList<>())) if (a.number.equals(str(req, "accountNumber"))) account = a;
        if (account == null) return result("Fail", "Add the bank account first");
        if (!u.pin.equals(str(req, "transferPin"))) return result("Fail", "Invalid transfer PIN");
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(req, "amount")).setScale(2);
        } catch (RuntimeException e) {
            return result("Fail", "Enter a valid amount");
        }
        if (amount.signum() <= 0) return result("Fail", "Enter a valid amount");
        if (amount.compareTo(u.aepsBalance) > 0) return result("Fail", "Insufficient AEPS balance");
        Txn t = txn(u, "PAYOUT");
        t.commission = DistributorEndpoints.commission(server, u, "payout", str(req, "paymentMode"), amount);
        u.aepsBalance = u.aepsBalance.subtract(amount).add(t.commission);
        t.amount = amount;
        t.crDr = "Dr";
        t.account = account.number;
        t.bank = account.bank;
        t.balanceAfter = u.aepsBalance;
        t.message = str(req, "paymentMode") + " payout to " + account.bank + " " + account.number;
        ReportsEndpoints.of(server).listed(u.userId, "PAYOUT", str(req, "paymentMode"), account.number, amount.toPlainString(), t.commission, "Success", t.rrn);
        JsonObject r = result("Success", "Rs " + amount.toPlainString() + " sent to " + account.bank + " account " + account.number);
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        r.addProperty("rechargeStatus", "Success");
        r.addProperty("transactionNumber", t.number);
        r.addProperty("liveId", t.rrn);
        r.addProperty("time", t.date);
        return r;
    }

    /** The server side of a micro-ATM transaction: it opens the transaction and gives the SDK its merchant login. */
    JsonObject matmStart(StubServer.User u, JsonObject req, String type) {
        Onboarding o = onboarding.get(u.userId);
        if (o == null) return result("Fail", "User not onboarded");
        Txn t = txn(u, type);
        t.status = "Pending";
        t.mobile = str(req, "mobileNumber");
        t.message = type;
        if (type.contains("WITHDRAWAL")) {
            try {
                t.amount = new BigDecimal(str(req, "amount")).setScale(2);
            } catch (RuntimeException e) {
                txns.get(u.userId).remove(t);
                return result("Fail", "Enter a valid amount");
            }
        }
        t.aadhaar = "";
        JsonObject r = result("Success", "");
        r.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        r.addProperty("currentBalance", u.balance.toPlainString());
        r.addProperty("transactionId", t.id);
        r.addProperty("transactionNumber", t.number);
        r.addProperty("merchantPin", "MP" + o.bcId.substring(2));
        r.addProperty("superMerchantId", "SM500");
        r.addProperty("bcId", o.bcId);
        return r;
    }

    /** The SDK's result reported back by the app (by transaction number): a successful withdrawal credits the AEPS balance once. */
    JsonObject matmStatus(StubServer.User u, JsonObject req) {
        for (Txn t : txns.getOrDefault(u.userId, new ArrayList<>())) {
            if (!t.id.equals(str(req, "transactionId")) && !t.number.equals(str(req, "transactionId"))) continue;
            if (!"Pending".equals(t.status)) return result("Fail", "Status already updated");
            boolean ok = str(req, "status").equalsIgnoreCase("true") || str(req, "status").equalsIgnoreCase("Success");
            t.status = ok ? "Success" : "Failed";
            t.account = null;
            if (ok && t.amount.signum() > 0) u.aepsBalance = u.aepsBalance.add(t.amount);
            t.balanceAfter = u.aepsBalance;
            return result("Success", "Status updated");
        }
        return result("Fail", "Transaction not found");
    }
}
