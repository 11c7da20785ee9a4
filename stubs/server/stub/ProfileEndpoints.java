package stub;

import static stub.StubServer.result;
import static stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stub server's profile and security part: profiles, KYC documents (the uploaded
 * images are served back under kyc/), password and transaction PIN changes, and the PIN reset by
 * an OTP sent by SMS. The PIN itself is kept on {@link StubServer.User#pin}, where the pay
 * endpoints check it.
 */
class ProfileEndpoints implements StubServer.Endpoints {
    static final String[][] KYC_TYPES = {{"1", "Aadhaar Card", "on"}, {"2", "PAN Card", "on"}, {"3", "Shop Photo", "off"}};

    static class Profile {
        String gstin = "", panNumber = "", companyPan = "", aadharNumber = "", pincode = "110001", stateId = "1", cityId = "11";
        final Map<String, Doc> kyc = new LinkedHashMap<>();
    }

    static class Doc {
        byte[] image;
        int version;
        String verifyStatus, message;
    }

    final StubServer server;
    final Map<String, Profile> profiles = new HashMap<>();
    final Map<String, String> pinOtps = new HashMap<>();

    ProfileEndpoints(StubServer server) {
        this.server = server;
        server.http.createContext("/kyc/", this::image);
    }

    Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> new Profile());
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        switch (path) {
            case "ProfileDetails":
            case "UpdateProfile":
            case "UploadKyc":
            case "UpdatePassword":
            case "UpdatePin":
            case "UpdatePinOtp":
            case "UpdatePinByOtp":
                break;
            default:
                return null;
        }
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return result("Fail", "Session expired. Please login again");
        JsonObject o;
        switch (path) {
            case "ProfileDetails":
                o = details(u);
                break;
            case "UpdateProfile":
                o = updateProfile(u, req);
                break;
            case "UploadKyc":
                o = uploadKyc(u, req);
                break;
            case "UpdatePassword":
                o = updatePassword(u, req);
                break;
            case "UpdatePin":
                o = updatePin(u, req);
                break;
            case "UpdatePinOtp":
                pinOtps.put(u.userId, server.send(u.mobile, "%s is your OTP to reset your transaction PIN."));
                o = result("Success", "OTP sent to your registered mobile number");
                break;
            default:
                o = pinByOtp(u, req);
        }
        o.addProperty("currentBalance", u.balance.toPlainString());
        return o;
    }

    JsonObject details(StubServer.User u) {
        Profile p = profile(u.userId);
        JsonObject profile = new JsonObject();
        profile.addProperty("name", u.name);
        profile.addProperty("outletName", u.outletName);
        profile.addProperty("email", u.email);
        profile.addProperty("address", u.address);
        profile.addProperty("gstin", p.gstin);
        profile.addProperty("panNumber", p.panNumber);
        profile.addProperty("companyPan", p.companyPan);
        profile.addProperty("aadharNumber", p.aadharNumber);
        profile.addProperty("pincode", p.pincode);
        profile.addProperty("stateId", p.stateId);
        profile.addProperty("cityId", p.cityId);
        JsonArray kyc = new JsonArray();
        for (String[] type : KYC_TYPES) {
            JsonObject k = new JsonObject();
            k.addProperty("recordId", type[0]);
            k.addProperty("docName", type[1]);
            k.addProperty("isOptional", type[2]);
            Doc d = p.kyc.get(type[0]);
            if (d != null) {
                k.addProperty("docUrl", server.url() + "kyc/" + u.userId + "/" + type[0] + ".jpg?v=" + d.version);
                k.addProperty("verifyStatus", d.verifyStatus);
                k.addProperty("message", d.message);
            }
            kyc.add(k);
        }
        JsonObject o = result("Success", "");
        o.add("profile", profile);
        o.add("kyc", kyc);
        o.add("bankAccount", new JsonArray());
        return o;
    }

    JsonObject updateProfile(StubServer.User u, JsonObject req) {
        if (str(req, "name").isEmpty() || str(req, "outletName").isEmpty()) return result("Fail", "Enter name and outlet name");
        if (!str(req, "aadharNumber").matches("\\d{12}")) return result("Fail", "Invalid Aadhaar number");
        Profile p = profile(u.userId);
        u.name = str(req, "name");
        u.outletName = str(req, "outletName");
        u.email = str(req, "email");
        u.address = str(req, "address");
        p.gstin = str(req, "gstin");
        p.panNumber = str(req, "panNumber");
        p.companyPan = str(req, "companyPan");
        p.aadharNumber = str(req, "aadharNumber");
        p.pincode = str(req, "pincode");
        if (!str(req, "stateId").isEmpty()) p.stateId = str(req, "stateId");
        if (!str(req, "cityId").isEmpty()) p.cityId = str(req, "cityId");
        JsonObject record = new JsonObject();
        record.addProperty("outletName", u.outletName);
        record.addProperty("name", u.name);
        record.addProperty("email", u.email);
        record.addProperty("address", u.address);
        JsonObject o = result("Success", "Profile updated successfully");
        o.add("record", record);
        return o;
    }

    JsonObject uploadKyc(StubServer.User u, JsonObject req) {
        String id = str(req, "kycDockId");
        boolean known = false;
        for (String[] type : KYC_TYPES) known |= type[0].equals(id);
        if (!known) return result("Fail", "Select a document");
        byte[] image;
        try {
            image = Base64.getDecoder().decode(str(req, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length < 3 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) return result("Fail", "Upload a JPEG image");
        Doc d = profile(u.userId).kyc.computeIfAbsent(id, k -> new Doc());
        if ("Verified".equals(d.verifyStatus)) return result("Fail", "Document already verified");
        d.image = image;
        d.version++;
        d.verifyStatus = "Pending";
        d.message = "Uploaded, awaiting verification";
        return result("Success", "Document uploaded successfully");
    }

    JsonObject updatePassword(StubServer.User u, JsonObject req) {
        if (!u.password.equals(str(req, "oldPassword"))) return result("Fail", "Old password is incorrect");
        if (str(req, "newPassword").isEmpty()) return result("Fail", "Enter new password");
        u.password = str(req, "newPassword");
        return result("Success", "Password changed successfully");
    }

    JsonObject updatePin(StubServer.User u, JsonObject req) {
        if (!u.pin.equals(str(req, "oldPassword"))) return result("Fail", "Old PIN is incorrect");
        if (!str(req, "newPassword").matches("\\d{4}")) return result("Fail", "PIN must be 4 digits");
        u.pin = str(req, "newPassword");
        return result("Success", "PIN changed successfully");
    }

    JsonObject pinByOtp(StubServer.User u, JsonObject req) {
        if (!pinOtps.containsKey(u.userId) || !pinOtps.get(u.userId).equals(str(req, "otp"))) return result("Fail", "Invalid OTP");
        if (!str(req, "newPin").matches("\\d{4}")) return result("Fail", "PIN must be 4 digits");
        pinOtps.remove(u.userId);
        u.pin = str(req, "newPin");
        return result("Success", "PIN changed successfully");
    }

    /** GET kyc/USER/RECORD.jpg: the uploaded document image. */
    void image(HttpExchange exchange) throws IOException {
        server.active.incrementAndGet();
        server.requests.incrementAndGet();
        try {
            String[] part = exchange.getRequestURI().getPath().split("/");
            byte[] bytes = null;
            synchronized (server) {
                Profile p = part.length == 4 ? profiles.get(part[2]) : null;
                Doc d = p == null ? null : p.kyc.get(part[3].replace(".jpg", ""));
                if (d != null) bytes = d.image;
            }
            exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (bytes != null) os.write(bytes);
            }
        } finally {
            server.active.decrementAndGet();
        }
    }
}
