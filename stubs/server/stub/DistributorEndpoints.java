package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The distributor's part of the stub server: child users (add, list, status, transfer limit, fund
 * transfer, new password, profile, reports), slabs and the margins set on them, and the margin rates
 * each user gets: a user with no parent gets the company's margins, a child gets what its parent set
 * on its slab, in the kind (commission or surcharge, percent or rupees) that the parent gets.
 */
class DistributorEndpoints implements StubServer.Endpoints {
    static final int PAGE = 10;

    /** A margin row: a recharge/bill operator, a DMT or AEPS range, a denomination or a payout range. */
    static class Item {
        final String key, id, name, type, from, to, commissionType, amountType, amount;

        Item(String kind, String id, String name, String type, String from, String to, String commissionType, String amountType, String amount) {
            this.key = kind + ":" + id;
            this.id = id;
            this.name = name;
            this.type = type;
            this.from = from;
            this.to = to;
            this.commissionType = commissionType;
            this.amountType = amountType;
            this.amount = amount;
        }
    }

    static class Slab {
        String id, owner, name, details, active = "on";
        final Map<String, String> margins = new HashMap<>();
    }

    static class Child {
        String slabId, autoCredit = "Deactive", autoCreditLimit = "0", pincode = "110001";
        long added = System.currentTimeMillis() / 1000;
    }

    static class Entry {
        String id, type, amount, balance, remarks, counterpart;
        long time = System.currentTimeMillis() / 1000;
    }

    final StubServer server;
    final List<Item> items = new ArrayList<>();
    final Map<String, Slab> slabs = new LinkedHashMap<>();
    final Map<String, Child> children = new HashMap<>();
    final Map<String, List<Entry>> ledgers = new HashMap<>();
    int serial;

    DistributorEndpoints(StubServer server) {
        this.server = server;
        String[][] ops = {{"1", "Airtel", "Prepaid", "1", "1", "3.0"}, {"2", "Jio", "Prepaid", "1", "1", "2.5"},
                {"3", "Vi", "Prepaid", "1", "1", "3.5"}, {"4", "BSNL", "Prepaid", "1", "1", "4.0"},
                {"5", "Airtel Postpaid", "Postpaid", "1", "1", "1.0"}, {"6", "Jio Postpaid", "Postpaid", "1", "1", "1.0"},
                {"7", "Tata Play", "DTH", "1", "1", "3.0"}, {"8", "Dish TV", "DTH", "1", "1", "3.2"},
                {"9", "BSES Rajdhani", "Electricity", "2", "2", "2.0"}, {"10", "MSEDCL", "Electricity", "2", "2", "3.0"},
                {"11", "LIC of India", "Insurance", "1", "2", "5.0"}, {"12", "ICICI Bank FASTag", "FASTag", "1", "2", "2.0"},
                {"13", "Indraprastha Gas", "GAS", "1", "2", "1.5"}, {"14", "PAN Coupon", "PANCoupon", "1", "2", "10.0"}};
        for (String[] o : ops) items.add(new Item("op", o[0], o[1], o[2], "", "", o[3], o[4], o[5]));
        items.add(new Item("dmt", "21", "DMT", "DMT", "100", "1000", "2", "2", "10.0"));
        items.add(new Item("dmt", "22", "DMT", "DMT", "1001", "5000", "2", "1", "1.0"));
        items.add(new Item("aeps", "31", "AEPS Cash Withdrawal", "AEPS", "100", "3000", "1", "2", "5.0"));
        items.add(new Item("aeps", "32", "AEPS Cash Withdrawal", "AEPS", "3001", "10000", "1", "1", "0.4"));
        items.add(new Item("denom", "41", "Airtel", "1", "10", "99", "1", "1", "3.0"));
        items.add(new Item("denom", "42", "Airtel", "1", "100", "999", "1", "1", "3.5"));
        items.add(new Item("payout", "51", "IMPS", "IMPS", "100", "25000", "2", "2", "5.0"));
        items.add(new Item("payout", "52", "NEFT", "NEFT", "100", "200000", "2", "2", "3.0"));
        Slab slab = addSlab("DT1001", "Standard", "Default slab for retailers");
        for (StubServer.User u : server.users.values()) {
            if (u.parentId != null) child(u.userId).slabId = slab.id;
        }
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        StubServer.User u = server.signedIn(req, authentication);
        switch (path) {
            case "ChildList": case "AddUser": case "FundTransfer": case "FundTransferHistory/updateLimit":
            case "UpdateUserStatus": case "GenerateUserPassword": case "ChildRechargeReport": case "ChildLadgerReport":
            case "UpdateChildProfile": case "MarginRate": case "SlabList": case "AddSlab": case "UpdateSlab":
            case "UpdateSlabStatus": case "SlabMarginList": case "DenomMarginList": case "DmtSlabMarginList":
            case "AepsSlabMarginList": case "PayoutMarginList": case "UpdateSlabMargin": case "UpdateDenominationMargin":
            case "UpdateDmtSlabMargin": case "UpdateAepsSlabMargin": case "UpdatePayoutMargin":
                if (u == null) return StubServer.result("Fail", "Session expired. Please login again");
                // A transfer to anyone but one's own member (a QR payment) is the wallet part's.
                if (path.equals("FundTransfer") && childOf(u, req) == null) return null;
                break;
            default:
                return null;
        }
        switch (path) {
            case "ChildList": return childList(u, req);
            case "AddUser": return addUser(u, req);
            case "FundTransfer": return fundTransfer(u, req);
            case "FundTransferHistory/updateLimit": return updateLimit(u, req);
            case "UpdateUserStatus": return updateStatus(u, req);
            case "GenerateUserPassword": return generatePassword(u, req);
            case "ChildRechargeReport": return rechargeReport(u, req);
            case "ChildLadgerReport": return ledgerReport(u, req);
            case "UpdateChildProfile": return updateProfile(u, req);
            case "MarginRate": return marginRate(u);
            case "SlabList": return slabList(u, req);
            case "AddSlab": return addSlab(u, req);
            case "UpdateSlab": return updateSlab(u, req);
            case "UpdateSlabStatus": return updateSlabStatus(u, req);
            case "SlabMarginList": return slabMargins(u, req, "op", "userList");
            case "DenomMarginList": return slabMargins(u, req, "denom", "dMarginList");
            case "DmtSlabMarginList": return slabMargins(u, req, "dmt", "userList");
            case "AepsSlabMarginList": return slabMargins(u, req, "aeps", "userList");
            case "PayoutMarginList": return slabMargins(u, req, "payout", "slabList");
            case "UpdateSlabMargin": return setMargin(u, req, "op", "operatorId");
            case "UpdateDenominationMargin": return setMargin(u, req, "denom", "denomId");
            case "UpdateDmtSlabMargin": return setMargin(u, req, "dmt", "operatorId");
            case "UpdateAepsSlabMargin": return setMargin(u, req, "aeps", "operatorId");
            default: return setMargin(u, req, "payout", "settSwitchId");
        }
    }

    Child child(String userId) {
        return children.computeIfAbsent(userId, k -> new Child());
    }

    JsonObject ok(StubServer.User u, String message) {
        JsonObject o = StubServer.result("Success", message);
        o.addProperty("currentBalance", u.balance.toPlainString());
        return o;
    }

    JsonObject fail(StubServer.User u, String message) {
        JsonObject o = StubServer.result("Fail", message);
        o.addProperty("currentBalance", u.balance.toPlainString());
        return o;
    }

    /** The child of U named in the request, or null. */
    StubServer.User childOf(StubServer.User u, JsonObject req) {
        StubServer.User c = server.users.get(StubServer.str(req, "childId"));
        return c != null && u.userId.equals(c.parentId) ? c : null;
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static <T> List<T> page(List<T> all, JsonObject req) {
        int index;
        try {
            index = Integer.parseInt(StubServer.str(req, "index"));
        } catch (NumberFormatException e) {
            index = 0;
        }
        int from = Math.min(all.size(), index * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    // ---- child users

    JsonObject childList(StubServer.User u, JsonObject req) {
        String search = StubServer.str(req, "search").toLowerCase(Locale.ROOT);
        List<StubServer.User> found = new ArrayList<>();
        for (StubServer.User c : server.users.values()) {
            if (!u.userId.equals(c.parentId)) continue;
            if (search.isEmpty() || c.mobile.contains(search) || c.name.toLowerCase(Locale.ROOT).contains(search)
                    || c.userId.toLowerCase(Locale.ROOT).contains(search)) found.add(c);
        }
        List<StubServer.User> shown = page(found, req);
        JsonObject o = found.isEmpty() ? fail(u, "No member found") : ok(u, "");
        JsonArray list = new JsonArray();
        for (StubServer.User c : shown) {
            Child info = child(c.userId);
            Slab slab = slabs.get(info.slabId);
            int grandChildren = 0;
            for (StubServer.User g : server.users.values()) if (c.userId.equals(g.parentId)) grandChildren++;
            JsonObject e = new JsonObject();
            e.addProperty("userId", c.userId);
            e.addProperty("name", c.name);
            e.addProperty("outletName", c.outletName);
            e.addProperty("mobileNumber", c.mobile);
            e.addProperty("email", c.email);
            e.addProperty("address", c.address);
            e.addProperty("pincode", info.pincode);
            e.addProperty("userType", c.userType);
            e.addProperty("addDate", String.valueOf(info.added));
            e.addProperty("currentBalance", c.balance.toPlainString());
            e.addProperty("aepsBalance", c.aepsBalance.toPlainString());
            e.addProperty("totalChild", String.valueOf(grandChildren));
            e.addProperty("slabId", info.slabId == null ? "" : info.slabId);
            e.addProperty("slabName", slab == null ? "" : slab.name);
            e.addProperty("isActive", c.active ? "on" : "off");
            e.addProperty("autoCredit", info.autoCredit);
            e.addProperty("autoCreditLimit", info.autoCreditLimit);
            list.add(e);
        }
        o.add("userList", list);
        JsonArray slabList = new JsonArray();
        for (Slab s : slabs.values()) {
            if (!s.owner.equals(u.userId) || !s.active.equals("on")) continue;
            JsonObject e = new JsonObject();
            e.addProperty("slabId", s.id);
            e.addProperty("slabName", s.name);
            e.addProperty("slabType", "Channel");
            slabList.add(e);
        }
        o.add("slabList", slabList);
        o.addProperty("slabType", "Channel");
        return o;
    }

    JsonObject addUser(StubServer.User u, JsonObject req) {
        String role = StubServer.str(req, "userType");
        String[] allowed = u.userType.equals("Master Distributor") ? new String[]{"Distributor", "Retailer"}
                : u.userType.equals("Distributor") ? new String[]{"Retailer"} : new String[0];
        if (!java.util.Arrays.asList(allowed).contains(role)) return fail(u, "You cannot add a " + role);
        String mobile = StubServer.str(req, "mobileNumber");
        if (!mobile.matches("[6-9][0-9]{9}")) return fail(u, "Enter a valid mobile number");
        if (server.byMobile(mobile) != null) return fail(u, "Mobile number already registered");
        Slab slab = slabs.get(StubServer.str(req, "slabId"));
        if (slab == null || !slab.owner.equals(u.userId) || !slab.active.equals("on")) return fail(u, "Select a valid slab");
        String prefix = role.equals("Distributor") ? "DT" : "RT";
        String id = String.format("%s%d", prefix, 2000 + server.serials.merge(prefix, 1, Integer::sum));
        String password = String.valueOf(10000000 + server.random.nextInt(90000000));
        server.user(id, password, StubServer.str(req, "name"), StubServer.str(req, "outletName"), mobile, role, u.userId, "0.00");
        StubServer.User c = server.users.get(id);
        c.email = StubServer.str(req, "email");
        c.address = StubServer.str(req, "address");
        Child info = child(id);
        info.slabId = slab.id;
        info.pincode = StubServer.str(req, "pincode");
        server.sms(mobile, "Welcome to MobiPaisa. User Id " + id + " Password " + password);
        return ok(u, "User added. User Id " + id + " and password are sent to " + mobile);
    }

    JsonObject fundTransfer(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        BigDecimal amount = amount(StubServer.str(req, "amount"));
        if (amount == null || amount.signum() <= 0) return fail(u, "Enter a valid amount");
        boolean credit = !StubServer.str(req, "transferType").equals("Debit");
        Child info = child(c.userId);
        if (credit && info.autoCredit.equals("Active") && amount.compareTo(new BigDecimal(info.autoCreditLimit)) > 0) {
            return fail(u, "Amount exceeds the transfer limit of ₹ " + info.autoCreditLimit);
        }
        StubServer.User from = credit ? u : c, to = credit ? c : u;
        String remarks = StubServer.str(req, "remarks");
        // the transfer lands in both users' fund transfer and fund received lists and ledgers
        if (!ReportsEndpoints.of(server).transfer(from.userId, to.userId, amount.toPlainString(), remarks, null)) {
            return fail(u, "Insufficient balance");
        }
        String id = "FT" + (1000 + ++serial);
        entry(from, id, "Debit", amount, remarks, to);
        entry(to, id, "Credit", amount, remarks, from);
        return ok(u, "₹ " + amount.toPlainString() + " " + (credit ? "transferred to " : "taken back from ") + c.outletName);
    }

    void entry(StubServer.User u, String id, String type, BigDecimal amount, String remarks, StubServer.User other) {
        Entry e = new Entry();
        e.id = id;
        e.type = type;
        e.amount = amount.toPlainString();
        e.balance = u.balance.toPlainString();
        e.remarks = remarks;
        e.counterpart = other.outletName + ":" + other.mobile;
        ledgers.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(e);
    }

    JsonObject updateLimit(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        String type = StubServer.str(req, "autoCredit");
        BigDecimal limit = amount(StubServer.str(req, "autoCreditLimit"));
        if (!type.equals("Active") && !type.equals("Deactive")) return fail(u, "Select the limit status");
        if (limit == null || limit.signum() < 0) return fail(u, "Enter a valid amount");
        Child info = child(c.userId);
        info.autoCredit = type;
        info.autoCreditLimit = limit.toPlainString();
        return ok(u, "Transfer limit updated");
    }

    JsonObject updateStatus(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        c.active = !c.active;
        if (!c.active) c.authoKey = null;
        JsonObject o = ok(u, c.active ? "Member activated" : "Member deactivated");
        o.addProperty("isActive", c.active ? "on" : "off");
        return o;
    }

    JsonObject generatePassword(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        c.password = String.valueOf(10000000 + server.random.nextInt(90000000));
        server.sms(c.mobile, "Your new MobiPaisa password for User Id " + c.userId + " is " + c.password);
        return ok(u, "New password sent to " + c.mobile);
    }

    JsonObject updateProfile(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        Slab slab = slabs.get(StubServer.str(req, "slabId"));
        if (slab == null || !slab.owner.equals(u.userId)) return fail(u, "Select a valid slab");
        c.name = StubServer.str(req, "name");
        c.outletName = StubServer.str(req, "outletName");
        c.email = StubServer.str(req, "email");
        c.address = StubServer.str(req, "address");
        Child info = child(c.userId);
        info.pincode = StubServer.str(req, "pincode");
        info.slabId = slab.id;
        return ok(u, "Profile updated");
    }

    /** Seconds of the start (or, with END, the end) of a dd-MM-yyyy day; none when blank. */
    static Long day(String date, boolean end) {
        if (date.isEmpty()) return null;
        try {
            long start = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date).getTime() / 1000;
            return end ? start + 86399 : start;
        } catch (ParseException e) {
            return null;
        }
    }

    JsonObject ledgerReport(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        Long from = day(StubServer.str(req, "fromDate"), false), to = day(StubServer.str(req, "toDate"), true);
        List<Entry> found = new ArrayList<>();
        List<Entry> all = ledgers.getOrDefault(c.userId, new ArrayList<>());
        for (int i = all.size() - 1; i >= 0; i--) {
            Entry e = all.get(i);
            if ((from == null || e.time >= from) && (to == null || e.time <= to)) found.add(e);
        }
        if (found.isEmpty()) return fail(u, "No record found");
        JsonObject o = ok(u, "");
        JsonArray list = new JsonArray();
        for (Entry e : page(found, req)) {
            JsonObject r = new JsonObject();
            r.addProperty("transactionId", e.id);
            r.addProperty("liveId", e.remarks);
            r.addProperty("transactionTime", String.valueOf(e.time));
            r.addProperty("transactionAmount", e.amount);
            r.addProperty("transactionType", e.type);
            r.addProperty("userBalance", e.balance);
            r.addProperty("status", "Success");
            r.addProperty("outletName", e.counterpart);
            list.add(r);
        }
        o.add("record", list);
        return o;
    }

    JsonObject rechargeReport(StubServer.User u, JsonObject req) {
        StubServer.User c = childOf(u, req);
        if (c == null) return fail(u, "Invalid member");
        Long from = day(StubServer.str(req, "fromDate"), false), to = day(StubServer.str(req, "toDate"), true);
        String mobile = StubServer.str(req, "mobileNumber"), status = StubServer.str(req, "status");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (StubServer.Endpoints part : server.parts) {
            if (part instanceof RechargeEndpoints) all = ((RechargeEndpoints) part).history.getOrDefault(c.userId, all);
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i);
            long time = t.get("date").getAsLong();
            if ((from == null || time >= from) && (to == null || time <= to)
                    && (mobile.isEmpty() || StubServer.str(t, "number").equals(mobile))
                    && (status.isEmpty() || StubServer.str(t, "status").equals(status))) {
                JsonObject r = new JsonObject();
                r.addProperty("transactionId", StubServer.str(t, "transactionNumber"));
                r.addProperty("transactionNumber", StubServer.str(t, "transactionNumber"));
                r.addProperty("operatorName", StubServer.str(t, "operator"));
                r.addProperty("accountNumber", StubServer.str(t, "number"));
                r.addProperty("transactionAmount", StubServer.str(t, "amount"));
                r.addProperty("status", StubServer.str(t, "status"));
                r.addProperty("transactionTime", String.valueOf(time));
                r.addProperty("liveId", StubServer.str(t, "transactionNumber"));
                found.add(r);
            }
        }
        if (found.isEmpty()) return fail(u, "No record found");
        JsonObject o = ok(u, "");
        JsonArray list = new JsonArray();
        for (JsonObject r : page(found, req)) list.add(r);
        o.add("record", list);
        return o;
    }

    // ---- margins

    /** What U gets on ITEM: [commissionType, amountType, amount]. */
    String[] margin(StubServer.User u, Item item) {
        StubServer.User parent = u.parentId == null ? null : server.users.get(u.parentId);
        if (parent == null) return new String[]{item.commissionType, item.amountType, item.amount};
        String[] kind = margin(parent, item);
        Slab slab = slabs.get(child(u.userId).slabId);
        String amount = slab == null ? null : slab.margins.get(item.key);
        return new String[]{kind[0], kind[1], amount == null ? "0" : amount};
    }

    /** What U earns by its margin on AMOUNT of the KIND item (op, dmt, aeps, payout) named NAME whose range holds it: a surcharge is less than 0, no item 0. */
    static BigDecimal commission(StubServer server, StubServer.User u, String kind, String name, BigDecimal amount) {
        for (StubServer.Endpoints part : server.parts) {
            if (!(part instanceof DistributorEndpoints)) continue;
            for (Item item : ((DistributorEndpoints) part).items) {
                if (!item.key.startsWith(kind + ":") || !item.name.equals(name)) continue;
                if (!item.from.isEmpty() && (amount.compareTo(new BigDecimal(item.from)) < 0 || amount.compareTo(new BigDecimal(item.to)) > 0)) continue;
                String[] m = ((DistributorEndpoints) part).margin(u, item);
                BigDecimal c = m[1].equals("1") ? amount.multiply(new BigDecimal(m[2])).divide(new BigDecimal(100)) : new BigDecimal(m[2]);
                return (m[0].equals("1") ? c : c.negate()).setScale(2, java.math.RoundingMode.HALF_UP);
            }
        }
        return new BigDecimal("0.00");
    }

    JsonObject marginRate(StubServer.User u) {
        JsonObject o = ok(u, "");
        JsonArray record = new JsonArray(), dmt = new JsonArray(), aeps = new JsonArray(), denom = new JsonArray(), payout = new JsonArray();
        for (Item item : items) {
            String[] m = margin(u, item);
            JsonObject e = new JsonObject();
            e.addProperty("operatorName", item.name);
            e.addProperty("commissionType", m[0]);
            e.addProperty("amountType", m[1]);
            e.addProperty("commissionAmount", m[2]);
            if (item.key.startsWith("op:")) {
                e.addProperty("operatorType", item.type);
                record.add(e);
            } else if (item.key.startsWith("dmt:") || item.key.startsWith("aeps:")) {
                e.addProperty("amountRange", item.from + "-" + item.to);
                (item.key.startsWith("dmt:") ? dmt : aeps).add(e);
            } else if (item.key.startsWith("denom:")) {
                e.addProperty("denFromAmount", item.from);
                e.addProperty("denToAmount", item.to);
                denom.add(e);
            } else {
                e.addProperty("fromAmount", item.from);
                e.addProperty("toAmount", item.to);
                e.addProperty("transactionMode", item.type);
                payout.add(e);
            }
        }
        o.add("record", record);
        o.add("dmtRecord", dmt);
        o.add("aepsRecord", aeps);
        o.add("denomRecord", denom);
        o.add("payoutRecord", payout);
        return o;
    }

    // ---- slabs

    Slab addSlab(String owner, String name, String details) {
        Slab s = new Slab();
        s.id = "SL" + (101 + slabs.size());
        s.owner = owner;
        s.name = name;
        s.details = details;
        slabs.put(s.id, s);
        return s;
    }

    boolean slabOwner(StubServer.User u) {
        return !u.userType.equals("Retailer");
    }

    Slab ownSlab(StubServer.User u, JsonObject req) {
        Slab s = slabs.get(StubServer.str(req, "slabId"));
        return s != null && s.owner.equals(u.userId) ? s : null;
    }

    JsonObject slabList(StubServer.User u, JsonObject req) {
        List<Slab> own = new ArrayList<>();
        for (Slab s : slabs.values()) if (s.owner.equals(u.userId)) own.add(s);
        JsonObject o = !slabOwner(u) ? fail(u, "Slabs are not available for your account")
                : own.isEmpty() ? fail(u, "No slab found") : ok(u, "");
        o.addProperty("setting", slabOwner(u) ? "on" : "off");
        JsonArray list = new JsonArray();
        for (Slab s : page(own, req)) {
            JsonObject e = new JsonObject();
            e.addProperty("slabId", s.id);
            e.addProperty("slabName", s.name);
            e.addProperty("slabDetails", s.details);
            e.addProperty("isActive", s.active);
            list.add(e);
        }
        o.add("userList", list);
        return o;
    }

    JsonObject addSlab(StubServer.User u, JsonObject req) {
        if (!slabOwner(u)) return fail(u, "Slabs are not available for your account");
        String name = StubServer.str(req, "slabName").trim();
        if (name.isEmpty()) return fail(u, "Enter slab name");
        for (Slab s : slabs.values()) {
            if (s.owner.equals(u.userId) && s.name.equalsIgnoreCase(name)) return fail(u, "A slab named " + name + " already exists");
        }
        addSlab(u.userId, name, StubServer.str(req, "slabDetails"));
        return ok(u, "Slab added");
    }

    JsonObject updateSlab(StubServer.User u, JsonObject req) {
        Slab s = ownSlab(u, req);
        if (s == null) return fail(u, "Invalid slab");
        String name = StubServer.str(req, "slabName").trim();
        if (name.isEmpty()) return fail(u, "Enter slab name");
        s.name = name;
        s.details = StubServer.str(req, "slabDetails");
        return ok(u, "Slab updated");
    }

    JsonObject updateSlabStatus(StubServer.User u, JsonObject req) {
        Slab s = ownSlab(u, req);
        if (s == null) return fail(u, "Invalid slab");
        s.active = s.active.equals("on") ? "off" : "on";
        JsonObject o = ok(u, s.active.equals("on") ? "Slab activated" : "Slab deactivated");
        o.addProperty("isActive", s.active);
        return o;
    }

    JsonObject slabMargins(StubServer.User u, JsonObject req, String kind, String listName) {
        Slab s = ownSlab(u, req);
        if (s == null) return fail(u, "Invalid slab");
        JsonObject o = ok(u, "");
        JsonArray list = new JsonArray();
        for (Item item : items) {
            if (!item.key.startsWith(kind + ":")) continue;
            String[] got = margin(u, item);
            JsonObject e = new JsonObject();
            e.addProperty("operatorId", item.id);
            e.addProperty("operatorName", item.name);
            e.addProperty("commissionAmount", s.margins.get(item.key));
            e.addProperty("receivedCommissionType", got[0]);
            e.addProperty("receivedAmountType", got[1]);
            e.addProperty("receivedCommissionAmount", got[2]);
            if (kind.equals("dmt") || kind.equals("aeps")) e.addProperty("amountRange", item.from + "-" + item.to);
            if (kind.equals("denom")) {
                e.addProperty("denomId", item.id);
                e.addProperty("operatorId", item.type);
                e.addProperty("denFromAmount", item.from);
                e.addProperty("denToAmount", item.to);
            }
            if (kind.equals("payout")) {
                e.addProperty("settSwitchId", item.id);
                e.addProperty("operatorType", item.type);
                e.addProperty("fromAmount", item.from);
                e.addProperty("toAmount", item.to);
                e.addProperty("commissionType", got[0]);
                e.addProperty("amountType", got[1]);
            }
            list.add(e);
        }
        o.add(listName, list);
        return o;
    }

    JsonObject setMargin(StubServer.User u, JsonObject req, String kind, String idKey) {
        Slab s = ownSlab(u, req);
        if (s == null) return fail(u, "Invalid slab");
        Item item = null;
        for (Item i : items) if (i.key.equals(kind + ":" + StubServer.str(req, idKey))) item = i;
        if (item == null) return fail(u, "Invalid operator");
        BigDecimal amount = amount(StubServer.str(req, "amount"));
        if (amount == null || amount.signum() < 0) return fail(u, "Enter a valid amount");
        String[] got = margin(u, item);
        if (got[0].equals("1") && amount.compareTo(new BigDecimal(got[2])) > 0) {
            return fail(u, "Commission cannot be more than your own " + got[2]);
        }
        if (got[0].equals("2") && amount.compareTo(new BigDecimal(got[2])) < 0) {
            return fail(u, "Surcharge cannot be less than your own " + got[2]);
        }
        s.margins.put(item.key, amount.toPlainString());
        return ok(u, "Margin updated for " + item.name);
    }
}
