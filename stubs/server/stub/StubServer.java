package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own server (stubs/, it cannot be had): an HTTP server on 127.0.0.1 that
 * keeps users, sessions, OTPs and balances in memory and answers the endpoints of ApiService by
 * computing from each request and its state. Every OTP or password it sends is printed as the SMS
 * would show it, and kept in {@link #sms}.
 */
public class StubServer {
    public static class User {
        public String userId, password, name, outletName, mobile, email, address, userType, parentId;
        public BigDecimal balance, dmtBalance = BigDecimal.ZERO, aepsBalance = BigDecimal.ZERO;
        /** The ID charge still to pay, or null once paid. */
        public BigDecimal idCharge;
        String authoKey, tokenNumber;
        boolean active = true;
        String pin = "1234";
        final Set<String> devices = new HashSet<>();
    }

    final HttpServer http;
    final SecureRandom random = new SecureRandom();
    final AtomicInteger requests = new AtomicInteger(), active = new AtomicInteger();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> mobileOtps = new HashMap<>(), loginOtps = new HashMap<>(), resetOtps = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<String, Integer> serials = new HashMap<>();
    public final List<String> sms = Collections.synchronizedList(new ArrayList<>());
    /** GeneralApi's appwithoutLogin: "on" opens the guest home before any login. */
    public String appWithoutLogin = System.getProperty("stub.appwithoutLogin", "off");
    public String news = "Welcome to MobiPaisa. Recharge, pay bills and send money 24x7.";
    /** The endpoints of each further part of the app (files beside this one), asked in turn. */
    final List<Endpoints> parts = new ArrayList<>();

    interface Endpoints {
        /** The answer to PATH, or null when this part does not serve it. */
        JsonObject answer(String path, JsonObject req, String authentication);
    }

    public StubServer() throws IOException {
        user("RT1001", "ravi@123", "Ravi Kumar", "Ravi Mobile Point", "9876500001", "Retailer", "DT1001", "2500.00");
        user("DT1001", "deepa@123", "Deepa Sharma", "Sharma Telecom", "9876500002", "Distributor", null, "50000.00");
        user("RT1002", "amit@123", "Amit Verma", "Verma Communication", "9876500003", "Retailer", "DT1001", "1000.00");
        users.get("RT1002").idCharge = new BigDecimal("499.00");
        parts.add(new HomeEndpoints(this));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        parts.add(new DmtEndpoints(this));
        parts.add(new ShopEndpoints(this));
        parts.add(new DistributorEndpoints(this));
        parts.add(new WalletEndpoints(this));
        parts.add(new ProfileEndpoints(this));
        parts.add(new RechargeEndpoints(this));
        parts.add(new AepsEndpoints(this));
        parts.add(new ReportsEndpoints(this));
    }

    void user(String id, String password, String name, String outlet, String mobile, String type, String parent, String balance) {
        User u = new User();
        u.userId = id;
        u.password = password;
        u.name = name;
        u.outletName = outlet;
        u.mobile = mobile;
        u.email = name.split(" ")[0].toLowerCase() + "@example.com";
        u.address = "12 Market Road, New Delhi";
        u.userType = type;
        u.parentId = parent;
        u.balance = new BigDecimal(balance);
        users.put(id, u);
    }

    /** The server's address, as the app's setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int requests() {
        return requests.get();
    }

    public int active() {
        return active.get();
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        requests.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/mobile/", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject req = in.has("MOBILE_APPLICATION") ? in.getAsJsonObject("MOBILE_APPLICATION") : in;
            JsonObject out;
            synchronized (this) {
                out = answer(path, req, exchange.getRequestHeaders().getFirst("Authentication"));
            }
            // An outside service that a setting points here (a path outside mobile/) answers in its own form.
            byte[] bytes = (out == null ? "{}" : path.startsWith("/") ? out.toString() : wrap(out).toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            active.decrementAndGet();
        }
    }

    JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "GeneralApi":
                return generalApi();
            case "Login":
                return login(req);
            case "LoginWithOtp":
                return loginWithOtp(req);
            case "GetMobileOtp":
                return getMobileOtp(req);
            case "VerifyMobileOtp":
                return verifyMobileOtp(req);
            case "GetChildTypes":
                return childTypes(req);
            case "SignupUser":
                return signup(req);
            case "ForgotPassword":
                return forgotPassword(req);
            case "ForgotPasswordOtp":
                return forgotPasswordOtp(req);
            case "GetBalance":
                return balance(req, authentication);
            default:
                for (Endpoints part : parts) {
                    JsonObject out = part.answer(path, req, authentication);
                    if (out != null) return out;
                }
                return null;
        }
    }

    JsonObject generalApi() {
        JsonObject o = result("Success", "");
        o.addProperty("appwithoutLogin", appWithoutLogin);
        o.addProperty("companyName", "MobiPaisa");
        o.addProperty("phoneNumber", "01140000001");
        o.addProperty("custSupportMobile", "01140000002");
        o.addProperty("custSupportEmail", "support@example.com");
        o.addProperty("salesPersonEmail", "sales@example.com");
        o.addProperty("popup", "");
        String[][] states = {{"1", "Delhi"}, {"2", "Maharashtra"}};
        String[][] cities = {{"11", "1", "New Delhi"}, {"21", "2", "Mumbai"}, {"22", "2", "Pune"}};
        JsonArray stateList = new JsonArray();
        for (String[] s : states) {
            JsonObject e = new JsonObject();
            e.addProperty("stateId", s[0]);
            e.addProperty("stateName", s[1]);
            stateList.add(e);
        }
        JsonArray cityList = new JsonArray();
        for (String[] c : cities) {
            JsonObject e = new JsonObject();
            e.addProperty("cityId", c[0]);
            e.addProperty("stateId", c[1]);
            e.addProperty("cityName", c[2]);
            cityList.add(e);
        }
        o.add("state", stateList);
        o.add("city", cityList);
        return o;
    }

    JsonObject login(JsonObject req) {
        User u = byIdOrMobile(str(req, "userName"));
        if (u == null || !u.password.equals(str(req, "password"))) {
            JsonObject o = result("Fail", "Invalid User Id or Password");
            o.addProperty("isOtp", "No");
            return o;
        }
        if (!u.active) return result("Fail", "Your account is deactivated. Contact your distributor");
        if (!u.devices.contains(str(req, "deviceId"))) {
            loginOtps.put(u.userId, send(u.mobile, "%s is your OTP to log in from a new device."));
            JsonObject o = result("Fail", "OTP sent to your registered mobile number");
            o.addProperty("isOtp", "Yes");
            o.addProperty("userId", u.userId);
            return o;
        }
        return session(u);
    }

    JsonObject loginWithOtp(JsonObject req) {
        User u = users.get(str(req, "userId"));
        if (u == null || !u.password.equals(str(req, "password"))) return result("Fail", "Invalid User Id or Password");
        if (!str(req, "otp").equals(loginOtps.get(u.userId))) return result("Fail", "Invalid OTP");
        loginOtps.remove(u.userId);
        u.devices.add(str(req, "deviceId"));
        return session(u);
    }

    JsonObject session(User u) {
        u.authoKey = UUID.randomUUID().toString();
        u.tokenNumber = String.valueOf(100000 + random.nextInt(900000));
        JsonObject o = profile(u, "Login successful");
        o.addProperty("isOtp", "No");
        o.addProperty("authoKey", u.authoKey);
        o.addProperty("tokenNumber", u.tokenNumber);
        o.addProperty("parentId", u.parentId == null ? "" : u.parentId);
        o.addProperty("userType", u.userType);
        o.addProperty("mobileNumber", u.mobile);
        o.addProperty("email", u.email);
        o.addProperty("address", u.address);
        return o;
    }

    JsonObject profile(User u, String message) {
        JsonObject o = result("Success", message);
        o.addProperty("userId", u.userId);
        o.addProperty("name", u.name);
        o.addProperty("outletName", u.outletName);
        o.addProperty("currentBalance", u.balance.toPlainString());
        o.addProperty("dmtBalance", u.dmtBalance.toPlainString());
        o.addProperty("aepsBalance", u.aepsBalance.toPlainString());
        o.addProperty("news", news);
        o.add("banner", banners());
        return o;
    }

    JsonObject getMobileOtp(JsonObject req) {
        String mobile = str(req, "mobileNumber");
        if (mobile.length() != 10) return result("Fail", "Enter a valid mobile number");
        if (byMobile(mobile) != null) return result("Fail", "Mobile number already registered");
        verifiedMobiles.remove(mobile);
        mobileOtps.put(mobile, send(mobile, "%s is your OTP to verify your mobile number."));
        return result("Success", "OTP sent");
    }

    JsonObject verifyMobileOtp(JsonObject req) {
        String mobile = str(req, "mobileNumber");
        if (!str(req, "otp").equals(mobileOtps.get(mobile))) return result("Fail", "Invalid OTP");
        verifiedMobiles.add(mobile);
        return result("Success", "Mobile number verified");
    }

    JsonObject childTypes(JsonObject req) {
        User referrer = users.get(str(req, "referalId"));
        if (referrer == null) return result("Fail", "Invalid referral id");
        boolean md = referrer.userType.equals("Master Distributor");
        JsonObject o = result("Success", "");
        o.addProperty("Retailer", referrer.userType.equals("Retailer") ? "FALSE" : "TRUE");
        o.addProperty("Distributor", md ? "TRUE" : "FALSE");
        o.addProperty("MasterDistributor", "FALSE");
        return o;
    }

    JsonObject signup(JsonObject req) {
        String mobile = str(req, "mobileNumber");
        if (!verifiedMobiles.contains(mobile) || !str(req, "otp").equals(mobileOtps.get(mobile))) {
            return result("Fail", "Verify your mobile number first");
        }
        if (byMobile(mobile) != null) return result("Fail", "Mobile number already registered");
        String type = str(req, "userType");
        String prefix = type.equals("Master Distributor") ? "MD" : type.equals("Distributor") ? "DT" : "RT";
        int serial = serials.merge(prefix, 1, Integer::sum);
        String id = String.format("%s%d", prefix, 2000 + serial);
        String password = String.valueOf(10000000 + random.nextInt(90000000));
        String referrer = str(req, "referalId");
        user(id, password, str(req, "name"), str(req, "outletName"), mobile, type,
                users.containsKey(referrer) ? referrer : null, "0.00");
        User u = users.get(id);
        u.email = str(req, "email");
        u.address = str(req, "address");
        mobileOtps.remove(mobile);
        verifiedMobiles.remove(mobile);
        sms(mobile, "Welcome to MobiPaisa. User Id " + id + " Password " + password);
        return result("Success", "Registered. Your User Id and Password are sent to " + mobile);
    }

    JsonObject forgotPassword(JsonObject req) {
        User u = byIdOrMobile(str(req, "mobileNumber"));
        if (u == null) return result("Fail", "Mobile number not registered");
        resetOtps.put(u.userId, send(u.mobile, "%s is your OTP to reset your password."));
        JsonObject o = result("Success", "OTP sent");
        o.addProperty("userId", u.userId);
        return o;
    }

    JsonObject forgotPasswordOtp(JsonObject req) {
        User u = users.get(str(req, "userId"));
        if (u == null || !str(req, "otp").equals(resetOtps.get(u.userId))) return result("Fail", "Invalid OTP");
        if (str(req, "newPassword").isEmpty()) return result("Fail", "Enter new password");
        resetOtps.remove(u.userId);
        u.password = str(req, "newPassword");
        return result("Success", "Password changed successfully");
    }

    JsonObject balance(JsonObject req, String authentication) {
        User u = signedIn(req, authentication);
        if (u == null) return result("Fail", "Session expired. Please login again");
        JsonObject o = profile(u, "");
        HomeEndpoints.charge(u, o);
        return o;
    }

    /** The home banners, as the session and the guest home give them. */
    JsonArray banners() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("imgUrl", url() + "banners/" + i + ".png");
            list.add(b);
        }
        return list;
    }

    /** The user whose session the request carries: the Authentication header and the body's token. */
    User signedIn(JsonObject req, String authentication) {
        User u = users.get(str(req, "userId"));
        if (u == null || u.authoKey == null || !u.authoKey.equals(authentication)
                || !u.tokenNumber.equals(str(req, "tokenNumber"))) return null;
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User byIdOrMobile(String key) {
        return users.containsKey(key) ? users.get(key) : byMobile(key);
    }

    String send(String mobile, String text) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        sms(mobile, String.format(text, otp));
        return otp;
    }

    void sms(String mobile, String text) {
        sms.add(mobile + ": " + text);
        System.out.println("[SMS to " + mobile + "] " + text);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject result(String response, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject wrap(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("MOBILE_APPLICATION", o);
        return w;
    }
}
