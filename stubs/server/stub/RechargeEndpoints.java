package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recharge and bill part of the stub server: mobile and DTH operators, circles, plans and
 * R-offers, DTH customer info, bill operators with their fields, bill fetch, and every payment
 * (recharge, bill, Google Play code, DTH service/connection, PAN). A payment takes its amount, less
 * the commission of the user's margin on the operator, from the user's wallet, refuses a wrong
 * transfer PIN and an amount above the balance, and lands in the reports (ReportsEndpoints) and in
 * {@link #history}.
 */
public class RechargeEndpoints implements StubServer.Endpoints {
    final StubServer server;
    /** Operators by id: {id, name, type, special (Google Play)}. */
    final Map<String, String[]> mobileOperators = new LinkedHashMap<>();
    final String[][] circles = {{"1", "Delhi NCR"}, {"2", "Maharashtra"}, {"3", "Karnataka"}, {"4", "Tamil Nadu"}};
    /** Bill operators by id: {id, name, type, manual amount, service amount, field names...}. */
    final Map<String, String[]> billOperators = new LinkedHashMap<>();
    /** Each user's payments, newest last: the recharge report. */
    public final Map<String, List<JsonObject>> history = new HashMap<>();
    /** Bills waiting to be paid: user + operator + account → amount due. */
    final Map<String, BigDecimal> dueBills = new HashMap<>();
    /** PSA ids registered by PAN activation, by user. */
    final Map<String, String> psaIds = new HashMap<>();

    RechargeEndpoints(StubServer server) {
        this.server = server;
        op("11", "Airtel", "Prepaid");
        op("12", "Jio", "Prepaid");
        op("13", "Vi", "Prepaid");
        op("14", "BSNL", "Prepaid");
        op("21", "Airtel Postpaid", "Postpaid");
        op("22", "Jio Postpaid", "Postpaid");
        op("31", "Tata Play", "DTH");
        op("32", "Dish TV", "DTH");
        op("33", "Airtel Digital TV", "DTH");
        op("41", "Google Play", "GooglePlay");
        bill("101", "BSES Rajdhani", "Electricity", "off", "", "CA Number");
        bill("102", "MSEDCL", "Electricity", "off", "", "Consumer Number", "Billing Unit");
        bill("111", "Indraprastha Gas", "GAS", "off", "", "BP Number");
        bill("112", "Mahanagar Gas", "GAS", "off", "", "CA Number");
        bill("121", "LIC of India", "Insurance", "off", "", "Policy Number", "Date of Birth");
        bill("122", "HDFC Life", "Insurance", "off", "", "Policy Number");
        bill("131", "ICICI Bank FASTag", "FASTag", "off", "", "Vehicle Number");
        bill("132", "Paytm FASTag", "FASTag", "off", "", "Vehicle Number");
        bill("141", "Bajaj Finance", "LoanRepayment", "off", "", "Loan Account Number");
        bill("142", "Home Credit", "LoanRepayment", "off", "", "Loan Account Number");
        bill("151", "BSNL Landline", "Landline", "off", "", "Telephone Number", "Account Number");
        bill("152", "Airtel Landline", "Landline", "off", "", "Telephone Number");
        bill("161", "Delhi Jal Board", "Water", "on", "", "K Number");
        bill("162", "Pune Municipal Water", "Water", "on", "", "Consumer Number");
        bill("171", "Tata Play", "DTHService", "off", "199", "Customer Id");
        bill("172", "Dish TV", "DTHService", "off", "149", "Customer Id");
        bill("181", "Tata Play", "DTHConnection", "off", "1499", "Name");
        bill("182", "Dish TV", "DTHConnection", "off", "1299", "Name");
    }

    void op(String id, String name, String type) {
        // The brand (first word) ties an operator's prepaid and postpaid lines together.
        mobileOperators.put(id, new String[]{id, name, type, name.split(" ")[0].toUpperCase()});
    }

    void bill(String id, String name, String type, String manual, String service, String... fields) {
        String[] o = new String[5 + fields.length];
        o[0] = id;
        o[1] = name;
        o[2] = type;
        o[3] = manual;
        o[4] = service;
        System.arraycopy(fields, 0, o, 5, fields.length);
        billOperators.put(id, o);
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "GetMobileRechargeOperator":
            case "other/OperatorCheck":
            case "billpayment/GetBillPaymentOperator":
            case "other/GetPlan":
            case "other/DthPlan":
            case "other/GetRoffer":
            case "other/DthCustomerInfo":
            case "MobileRecharge":
            case "billpayment/BillFetch":
            case "billpayment/GasBillFetch":
            case "billpayment/InsuranceBillFetch":
            case "billpayment/FastagBillFetch":
            case "billpayment/LoanRepaymentBillFetch":
            case "billpayment/LandlineBillFetch":
            case "billpayment/PostpaidBillFetch":
            case "billpayment/ElectricityBillPay":
            case "billpayment/GasBillPay":
            case "billpayment/Insurance":
            case "billpayment/FastagPay":
            case "billpayment/LoanRepayment":
            case "billpayment/LandlineBillPay":
            case "billpayment/PostpaidBillPay":
            case "billpayment/BillPayment":
            case "connection/DTHConnection":
            case "billpayment/PanIdDetail":
            case "billpayment/PanActivation":
            case "billpayment/PancardCoupon":
            case "aeps/GetStates":
            case "aeps/GetDistrictByState":
                break;
            default:
                return null;
        }
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
        // Every payment whose request carries the transfer PIN is refused with a wrong one.
        if (req.has("transferPin") && !u.pin.equals(str(req, "transferPin"))) return StubServer.result("Fail", "Invalid Transfer PIN");
        switch (path) {
            case "GetMobileRechargeOperator":
                return operators(u, null);
            case "other/OperatorCheck":
                return operators(u, str(req, "mobileNumber"));
            case "billpayment/GetBillPaymentOperator":
                return billOperators(u);
            case "other/GetPlan":
                return plans(str(req, "operatorCode"), str(req, "circleCode"), false);
            case "other/DthPlan":
                return plans(str(req, "operatorCode"), "", true);
            case "other/GetRoffer":
                return offers(str(req, "mobileNumber"), str(req, "operatorCode"));
            case "other/DthCustomerInfo":
                return dthInfo(str(req, "mobileNumber"), str(req, "operatorCode"));
            case "billpayment/PostpaidBillFetch":
                return fetch(u, str(req, "operatorId"), str(req, "mobileNumber"));
            case "MobileRecharge": {
                String[] o = mobileOperators.get(str(req, "operatorId"));
                if (o == null) return StubServer.result("Fail", "Select operator");
                boolean play = o[2].equals("GooglePlay");
                if (!play && str(req, "mobileNumber").length() < 10 && !o[2].equals("DTH")) {
                    return StubServer.result("Fail", "Enter a valid mobile number");
                }
                return pay(u, o[2], o[1], str(req, "mobileNumber"), str(req, "amount"), play ? "Google Play code " + code() : null);
            }
            case "billpayment/PostpaidBillPay": {
                String[] o = mobileOperators.get(str(req, "operatorId"));
                if (o == null) return StubServer.result("Fail", "Select operator");
                return payBill(u, o, str(req, "mobileNumber"), str(req, "amount"));
            }
            case "connection/DTHConnection": {
                String[] o = billOperators.get(str(req, "operatorId"));
                if (o == null) return StubServer.result("Fail", "Select operator");
                if (str(req, "name").isEmpty() || str(req, "mobileNumber").length() != 10) return StubServer.result("Fail", "Enter name and a valid mobile number");
                return pay(u, o[2], o[1], str(req, "mobileNumber"), str(req, "amount"), null);
            }
            case "billpayment/PanIdDetail":
                return panIdDetail(u);
            case "billpayment/PanActivation":
                return panActivation(u, req);
            case "billpayment/PancardCoupon":
                return panCoupon(u, req);
            case "aeps/GetStates":
                return places(u, "states", "stateid", "statename", null);
            case "aeps/GetDistrictByState":
                return places(u, "district", "districtid", "districtname", str(req, "stateId"));
            default:
                break;
        }
        String[] o = billOperators.get(str(req, "operatorId"));
        if (o == null) return StubServer.result("Fail", "Select operator");
        if (path.endsWith("Fetch")) return fetch(u, o[0], str(req, "option1"));
        // Water (BillPayment) carries the account in option1 like the others.
        return payBill(u, o, str(req, "option1"), str(req, "amount"));
    }

    JsonObject operators(StubServer.User u, String mobile) {
        JsonObject o = StubServer.result("Success", "");
        o.addProperty("currentBalance", u.balance.toPlainString());
        o.addProperty("isTransferPin", "on");
        JsonArray records = new JsonArray();
        for (String[] op : mobileOperators.values()) {
            JsonObject r = new JsonObject();
            r.addProperty("operatorId", op[0]);
            r.addProperty("operatorName", op[1]);
            r.addProperty("operatorIcon", server.url() + "icons/" + op[0] + ".png");
            r.addProperty("operatorType", op[2]);
            r.addProperty("status", "UP");
            r.addProperty("isSpecial", op[2].equals("GooglePlay") ? "on" : "off");
            r.addProperty("selectOperator", op[3]);
            records.add(r);
        }
        JsonArray states = new JsonArray();
        for (String[] c : circles) {
            JsonObject s = new JsonObject();
            s.addProperty("stateId", c[0]);
            s.addProperty("stateName", c[1]);
            s.addProperty("selectState", c[0]);
            states.add(s);
        }
        o.add("record", records);
        o.add("stateList", states);
        if (mobile != null) {
            if (mobile.length() != 10) return StubServer.result("Fail", "Enter a valid mobile number");
            // The number series tells the operator and the circle, as the operators' own lookups do.
            int series = Integer.parseInt(mobile.substring(0, 2));
            String[] brands = {"AIRTEL", "JIO", "VI", "BSNL"};
            o.addProperty("selectOperator", brands[series % brands.length]);
            o.addProperty("selectState", circles[Integer.parseInt(mobile.substring(2, 4)) % circles.length][0]);
        }
        return o;
    }

    JsonObject billOperators(StubServer.User u) {
        JsonObject o = StubServer.result("Success", "");
        o.addProperty("currentBalance", u.balance.floatValue());
        o.addProperty("isTransferPin", "on");
        JsonArray records = new JsonArray();
        for (String[] op : billOperators.values()) {
            JsonObject r = new JsonObject();
            r.addProperty("operatorId", op[0]);
            r.addProperty("operatorName", op[1]);
            r.addProperty("operatorIcon", server.url() + "icons/" + op[0] + ".png");
            r.addProperty("operatorType", op[2]);
            r.addProperty("status", "UP");
            r.addProperty("isManualAmount", op[3]);
            r.addProperty("serviceAmount", op[4]);
            JsonArray params = new JsonArray();
            for (int i = 5; i < op.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("fieldId", "option" + (i - 4));
                p.addProperty("fieldName", op[i]);
                p.addProperty("isRequired", i == 5 ? "on" : "off");
                p.addProperty("maxLength", "20");
                params.add(p);
            }
            r.add("operatorParams", params);
            records.add(r);
        }
        o.add("record", records);
        return o;
    }

    /** Plans of an operator: the price list is the operator's, in every circle; DTH packs differ. */
    JsonObject plans(String operatorId, String circle, boolean dth) {
        String[] op = mobileOperators.get(operatorId);
        if (op == null) return StubServer.result("Fail", "Select operator");
        JsonObject o = StubServer.result("Success", "");
        JsonArray list = new JsonArray();
        int[][] table = dth ? new int[][]{{153, 30}, {299, 30}, {449, 30}, {1499, 180}} : new int[][]{{19, 1}, {155, 24}, {239, 28}, {479, 56}, {719, 84}};
        int step = Integer.parseInt(operatorId) % 10;
        for (int i = 0; i < table.length; i++) {
            int price = table[i][0] + step;
            JsonObject p = new JsonObject();
            p.addProperty("id", operatorId + "-" + i);
            p.addProperty(dth ? "recharge_value" : "recharge_amount", String.valueOf(price));
            p.addProperty("recharge_talktime", dth ? "" : String.valueOf(price * 8 / 10));
            p.addProperty("recharge_validity", table[i][1] + " days");
            p.addProperty("recharge_short_description", op[1] + " " + (dth ? "pack" : "plan"));
            p.addProperty("recharge_description", op[1] + (dth ? " pack of Rs " : " plan of Rs " + price + " in circle " + circle + ": ") + table[i][1] + " days");
            list.add(p);
        }
        o.add(dth ? "records" : "result", list);
        return o;
    }

    /** R-offers of a number: the operator's plans, cheaper for numbers that recharged here before. */
    JsonObject offers(String mobile, String operatorId) {
        String[] op = mobileOperators.get(operatorId);
        if (op == null || mobile.length() != 10) return StubServer.result("Fail", "No offer found");
        int recharges = 0;
        for (List<JsonObject> l : history.values()) for (JsonObject t : l) if (mobile.equals(str(t, "number"))) recharges++;
        JsonObject o = StubServer.result("Success", "");
        JsonArray list = new JsonArray();
        int[] prices = {99, 199, 399};
        for (int p : prices) {
            int price = p - Math.min(recharges * 5, 30);
            JsonObject r = new JsonObject();
            r.addProperty("rs", String.valueOf(price));
            r.addProperty("desc", op[1] + " offer for " + mobile + ": Rs " + price + ", " + (p / 3) + " days");
            list.add(r);
        }
        o.add("record", list);
        return o;
    }

    JsonObject dthInfo(String customer, String operatorId) {
        String[] op = mobileOperators.get(operatorId);
        if (op == null) return StubServer.result("Fail", "Select operator");
        if (customer.length() < 5) return StubServer.result("Fail", "Invalid customer id");
        BigDecimal paid = BigDecimal.ZERO;
        for (List<JsonObject> l : history.values()) for (JsonObject t : l) {
            if (customer.equals(str(t, "number")) && op[1].equals(str(t, "operator"))) paid = paid.add(new BigDecimal(str(t, "amount")));
        }
        JsonObject r = new JsonObject();
        r.addProperty("customerName", "Customer " + customer.substring(customer.length() - 4));
        r.addProperty("balance", paid.toPlainString());
        r.addProperty("monthlyRecharge", String.valueOf(153 + Integer.parseInt(operatorId) % 10));
        r.addProperty("status", "Active");
        r.addProperty("nextRechargeDate", "");
        r.addProperty("planname", op[1] + " Basic");
        JsonArray a = new JsonArray();
        a.add(r);
        JsonObject o = StubServer.result("Success", "");
        o.add("record", a);
        return o;
    }

    /** A bill of an account: its amount is computed from the account and stays due until paid. */
    JsonObject fetch(StubServer.User u, String operatorId, String account) {
        if (account.isEmpty()) return StubServer.result("Fail", "Enter account number");
        String key = u.userId + "|" + operatorId + "|" + account;
        BigDecimal due = dueBills.computeIfAbsent(key, k -> new BigDecimal(100 + Math.abs(k.hashCode()) % 900));
        JsonObject o = StubServer.result("Success", "Bill fetched");
        o.addProperty("currentBalance", u.balance.floatValue());
        o.addProperty("customername", "Consumer " + account);
        o.addProperty("billNumber", "B" + Math.abs(key.hashCode()) % 1000000);
        o.addProperty("billDate", "01-12-2026");
        o.addProperty("duedate", "20-12-2026");
        o.addProperty("dueamount", due.toPlainString());
        o.addProperty("referenceId", "REF" + Math.abs(key.hashCode()));
        o.addProperty("isTransferPin", "on");
        return o;
    }

    JsonObject payBill(StubServer.User u, String[] op, String account, String amount) {
        if (account.isEmpty()) return StubServer.result("Fail", "Enter account number");
        JsonObject out = pay(u, op[2], op[1], account, amount, null);
        if (str(out, "response").equals("Success")) dueBills.remove(u.userId + "|" + op[0] + "|" + account);
        return out;
    }

    /** Takes AMOUNT from the wallet and records the payment; refuses a bad amount or one above the balance. */
    JsonObject pay(StubServer.User u, String type, String operator, String number, String amount, String message) {
        BigDecimal a;
        try {
            a = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return StubServer.result("Fail", "Enter a valid amount");
        }
        if (a.signum() <= 0) return StubServer.result("Fail", "Enter a valid amount");
        if (a.compareTo(u.balance) > 0) return StubServer.result("Fail", "Insufficient balance");
        BigDecimal commission = DistributorEndpoints.commission(server, u, "op", operator, a);
        // The reports part moves the balance and keeps the transaction for the recharge report.
        String liveId = "OP" + (1000000 + server.random.nextInt(9000000));
        JsonObject record = ReportsEndpoints.of(server).record(u.userId, type, operator, number, a.toPlainString(), commission.toPlainString(), "Success", liveId);
        String txn = str(record, "transactionNumber");
        JsonObject t = new JsonObject();
        t.addProperty("transactionNumber", txn);
        t.addProperty("type", type);
        t.addProperty("operator", operator);
        t.addProperty("number", number);
        t.addProperty("amount", a.toPlainString());
        t.addProperty("status", "Success");
        t.addProperty("closingBalance", u.balance.toPlainString());
        t.addProperty("date", System.currentTimeMillis() / 1000);
        history.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(t);
        JsonObject o = StubServer.result("Success", message != null ? message : type + " of Rs " + a.toPlainString() + " for " + number + " is successful");
        o.addProperty("currentBalance", u.balance.toPlainString());
        o.addProperty("transactionAmount", a.toPlainString());
        o.addProperty("rechargeStatus", "Success");
        o.addProperty("transactionNumber", txn);
        o.addProperty("accountNumber", number);
        o.addProperty("crDrAmountt", a.toPlainString());
        o.addProperty("liveId", liveId);
        return o;
    }

    String code() {
        StringBuilder b = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 16; i++) {
            if (i > 0 && i % 4 == 0) b.append('-');
            b.append(chars.charAt(server.random.nextInt(chars.length())));
        }
        return b.toString();
    }

    JsonObject panIdDetail(StubServer.User u) {
        JsonObject o = StubServer.result("Success", "");
        o.addProperty("currentBalance", u.balance.toPlainString());
        o.addProperty("isTransferPin", "on");
        o.addProperty("operatorId", "191");
        o.addProperty("couponOperatorId", "192");
        o.addProperty("serviceAmount", "107");
        o.addProperty("couponAmount", "107");
        o.addProperty("registrationForm", psaIds.containsKey(u.userId) ? "No" : "Yes");
        o.addProperty("transactionId", psaIds.getOrDefault(u.userId, ""));
        return o;
    }

    JsonObject panActivation(StubServer.User u, JsonObject req) {
        if (psaIds.containsKey(u.userId)) return StubServer.result("Fail", "PSA id already registered");
        if (str(req, "name").isEmpty() || str(req, "panNumber").length() != 10 || str(req, "aadharNumber").length() != 12) {
            return StubServer.result("Fail", "Enter name, a valid PAN and Aadhaar number");
        }
        JsonObject out = pay(u, "PAN Activation", "UTI PSA", str(req, "panNumber"), "107", null);
        if (str(out, "response").equals("Success")) psaIds.put(u.userId, "PSA" + u.mobile);
        return out;
    }

    JsonObject panCoupon(StubServer.User u, JsonObject req) {
        if (!psaIds.containsKey(u.userId)) return StubServer.result("Fail", "Register your PSA id first");
        int quantity;
        try {
            quantity = Integer.parseInt(str(req, "quantity"));
        } catch (NumberFormatException e) {
            return StubServer.result("Fail", "Enter quantity");
        }
        if (quantity <= 0) return StubServer.result("Fail", "Enter quantity");
        return pay(u, "PAN Coupon", "UTI PSA", psaIds.get(u.userId), String.valueOf(107 * quantity), quantity + " PAN coupons for " + psaIds.get(u.userId));
    }

    /** States (of no parent) or the districts of a state, from one table: {id, parent, name}. */
    JsonObject places(StubServer.User u, String key, String idKey, String nameKey, String parent) {
        String[][] table = {{"1", null, "Delhi"}, {"2", null, "Maharashtra"}, {"11", "1", "New Delhi"}, {"12", "1", "South Delhi"},
                {"21", "2", "Mumbai"}, {"22", "2", "Pune"}};
        JsonArray list = new JsonArray();
        for (String[] t : table) {
            if (parent == null ? t[1] != null : !parent.equals(t[1])) continue;
            JsonObject e = new JsonObject();
            e.addProperty(idKey, t[0]);
            e.addProperty(nameKey, t[2]);
            list.add(e);
        }
        JsonObject o = StubServer.result(list.size() > 0 ? "Success" : "Fail", list.size() > 0 ? "" : "No data found");
        o.addProperty("currentBalance", u.balance.toPlainString());
        o.add(key, list);
        return o;
    }

    static String str(JsonObject o, String key) {
        return StubServer.str(o, key);
    }
}
