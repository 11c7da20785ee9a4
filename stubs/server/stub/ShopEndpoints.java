package stub;

import static stub.StubServer.result;
import static stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's part of the stub server: categories and products, each user's cart and shipping
 * address, orders paid from the wallet, and the PIN-code lookup that the app asks of an outside
 * service (the setting "mobipaisa.pincode" points it here, under /api/pincode/).
 * An order is paid and listed through the reports' part (a Shopping transaction and its order
 * detail); the shop keeps its own record of each in {@link #orders} (newest last).
 */
public class ShopEndpoints implements StubServer.Endpoints {
    static class Product {
        String id, subCategoryId, name, description, discountType, cancellation, returnDay;
        BigDecimal price, discount, shipping;
        int stock;
        List<String> colors = new ArrayList<>(), sizes = new ArrayList<>();

        /** The price after the discount: "P" takes a percentage off, "F" a flat amount. */
        BigDecimal finalPrice() {
            if (discountType.equals("P")) return price.subtract(price.multiply(discount).divide(new BigDecimal(100))).setScale(2, RoundingMode.HALF_UP);
            if (discountType.equals("F")) return price.subtract(discount).setScale(2, RoundingMode.HALF_UP);
            return price.setScale(2, RoundingMode.HALF_UP);
        }
    }

    static class CartItem {
        String id, color, size;
        Product product;
        int quantity;
    }

    final StubServer server;
    /** Category name and its subcategories (id, name). */
    final Map<String, String[][]> categories = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, List<CartItem>> carts = new HashMap<>();
    final Map<String, JsonObject> addresses = new HashMap<>();
    /** Every order placed: orderId, userId, amount, orderStatus, date, address and its items (resultArray). */
    public final List<JsonObject> orders = new ArrayList<>();
    /** PIN code and its post office: name, district, state, circle. */
    final Map<String, String[]> pinCodes = new HashMap<>();
    int serial;

    ShopEndpoints(StubServer server) {
        this.server = server;
        categories.put("Mobile Accessories", new String[][]{{"SC1", "Chargers"}, {"SC2", "Earphones"}});
        categories.put("Clothing", new String[][]{{"SC3", "T-Shirts"}});
        product("P1", "SC1", "Fast Charger 18W", "499", "P", "10", "40", 25, "", "");
        product("P2", "SC1", "USB-C Cable 1m", "199", "F", "20", "0", 50, "", "");
        product("P3", "SC2", "Wired Earphones", "349", "N", "0", "30", 10, "Black,White", "");
        product("P4", "SC3", "Cotton T-Shirt", "399", "P", "20", "50", 5, "Blue,Red", "S,M,L,XL");
        pinCodes.put("110001", new String[]{"Connaught Place", "New Delhi", "Delhi", "Delhi"});
        pinCodes.put("400001", new String[]{"Mumbai G.P.O.", "Mumbai", "Maharashtra", "Maharashtra"});
        pinCodes.put("411001", new String[]{"Pune City", "Pune", "Maharashtra", "Maharashtra"});
        pinCodes.put("560001", new String[]{"Bangalore G.P.O.", "Bangalore", "Karnataka", "Karnataka"});
    }

    void product(String id, String sub, String name, String price, String discountType, String discount, String shipping,
                 int stock, String colors, String sizes) {
        Product p = new Product();
        p.id = id;
        p.subCategoryId = sub;
        p.name = name;
        p.description = "<b>" + name + "</b>: sold and shipped by MobiPaisa partners.";
        p.price = new BigDecimal(price);
        p.discountType = discountType;
        p.discount = new BigDecimal(discount);
        p.shipping = new BigDecimal(shipping);
        p.stock = stock;
        p.returnDay = "7 days return";
        p.cancellation = "Cancel before shipping";
        for (String c : colors.split(",")) if (!c.isEmpty()) p.colors.add(c);
        for (String s : sizes.split(",")) if (!s.isEmpty()) p.sizes.add(s);
        products.put(id, p);
    }

    /** The shop's part of SERVER, where the reports and the tests read the orders. */
    public static ShopEndpoints of(StubServer server) {
        for (StubServer.Endpoints part : server.parts) if (part instanceof ShopEndpoints) return (ShopEndpoints) part;
        return null;
    }

    String image(String name) {
        return server.url() + "images/" + name + ".png";
    }

    @Override
    public JsonObject answer(String path, JsonObject req, String authentication) {
        if (path.startsWith("/api/pincode/")) return pinCode(path.substring("/api/pincode/".length()));
        if (!path.startsWith("shopping/")) return null;
        StubServer.User u = server.signedIn(req, authentication);
        if (u == null) return result("Fail", "Session expired. Please login again");
        switch (path) {
            case "shopping/CategoryList":
                return categoryList();
            case "shopping/ProductList":
                return productList(str(req, "subCategoryId"));
            case "shopping/ProductDetails":
                return productDetails(str(req, "productId"));
            case "shopping/AddToCart":
                return addToCart(u, req);
            case "shopping/CartItems":
                return cart(u, "");
            case "shopping/ChangeQuantity":
                return changeQuantity(u, str(req, "cartItemId"), str(req, "quantityType"));
            case "shopping/UpdateShippingAddress":
                return updateAddress(u, req);
            case "shopping/PlaceOrder":
                return placeOrder(u);
            default:
                return null;
        }
    }

    JsonObject categoryList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[][]> c : categories.entrySet()) {
            JsonArray subs = new JsonArray();
            for (String[] s : c.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("subCategoryId", s[0]);
                o.addProperty("subCategoryName", s[1]);
                o.addProperty("imageUrl", image(s[0]));
                subs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("categoryName", c.getKey());
            o.add("subCategoryList", subs);
            list.add(o);
        }
        JsonObject o = result("Success", "");
        o.add("addList", new JsonArray());
        o.add("categoryList", list);
        return o;
    }

    JsonObject productList(String subCategoryId) {
        JsonArray list = new JsonArray();
        for (Product p : products.values()) {
            if (!p.subCategoryId.equals(subCategoryId)) continue;
            JsonObject o = summary(p);
            o.addProperty("images", image(p.id));
            list.add(o);
        }
        JsonObject o = result("Success", list.size() == 0 ? "No Record Found" : "");
        o.add("productList", list);
        return o;
    }

    JsonObject summary(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.id);
        o.addProperty("subCategoryId", p.subCategoryId);
        o.addProperty("productName", p.name);
        o.addProperty("productPrice", p.price.toPlainString());
        o.addProperty("discountType", p.discountType);
        o.addProperty("discountPrice", p.discount.toPlainString());
        return o;
    }

    JsonObject productDetails(String productId) {
        Product p = products.get(productId);
        if (p == null) return result("Fail", "Product not found");
        JsonObject d = summary(p);
        d.addProperty("productDiscription", p.description);
        d.addProperty("shippingCharge", p.shipping.toPlainString());
        d.addProperty("totalStock", String.valueOf(p.stock));
        d.addProperty("returnDay", p.returnDay);
        d.addProperty("cancellation", p.cancellation);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("imageLink", image(p.id + "-" + i));
            images.add(img);
        }
        d.add("images", images);
        JsonArray colors = new JsonArray();
        for (String c : p.colors) {
            JsonObject o = new JsonObject();
            o.addProperty("colorName", c);
            o.addProperty("imageLink", image(p.id + "-" + c));
            colors.add(o);
        }
        d.add("color", colors);
        JsonArray sizes = new JsonArray();
        p.sizes.forEach(sizes::add);
        d.add("size", sizes);
        JsonObject o = result("Success", "");
        o.add("productDetails", d);
        return o;
    }

    JsonObject addToCart(StubServer.User u, JsonObject req) {
        Product p = products.get(str(req, "productId"));
        if (p == null) return result("Fail", "Product not found");
        String color = str(req, "color"), size = str(req, "size");
        if (p.colors.isEmpty() ? !color.isEmpty() : !p.colors.contains(color)) return result("Fail", "Select a colour of this product");
        if (p.sizes.isEmpty() ? !size.isEmpty() : !p.sizes.contains(size)) return result("Fail", "Select a size of this product");
        List<CartItem> cart = carts.computeIfAbsent(u.userId, k -> new ArrayList<>());
        for (CartItem item : cart) {
            if (item.product == p && item.color.equals(color) && item.size.equals(size)) {
                if (item.quantity >= p.stock) return result("Fail", "Only " + p.stock + " in stock");
                item.quantity++;
                return result("Success", "Quantity updated in cart");
            }
        }
        if (p.stock < 1) return result("Fail", "Out of stock");
        CartItem item = new CartItem();
        item.id = "CI" + (++serial);
        item.product = p;
        item.color = color;
        item.size = size;
        item.quantity = 1;
        cart.add(item);
        return result("Success", "Product added to cart");
    }

    /** The cart as CartItems and ChangeQuantity answer it; MESSAGE goes with a non-empty cart. */
    JsonObject cart(StubServer.User u, String message) {
        List<CartItem> cart = carts.getOrDefault(u.userId, new ArrayList<>());
        JsonArray result = new JsonArray();
        for (CartItem item : cart) {
            JsonObject o = new JsonObject();
            o.addProperty("cartItemId", item.id);
            o.addProperty("productId", item.product.id);
            o.addProperty("productName", item.product.name);
            o.addProperty("productPrice", item.product.finalPrice().multiply(new BigDecimal(item.quantity)));
            o.addProperty("quantity", String.valueOf(item.quantity));
            o.addProperty("shippingCharge", item.product.shipping.toPlainString());
            o.addProperty("color", item.color);
            o.addProperty("size", item.size);
            o.addProperty("images", image(item.product.id));
            result.add(o);
        }
        JsonObject o = result("Success", cart.isEmpty() ? "Your cart is empty" : message);
        o.add("result", result);
        o.addProperty("totalAmount", total(cart));
        o.addProperty("currentBalance", u.balance);
        if (addresses.containsKey(u.userId)) o.add("addressDetail", addresses.get(u.userId));
        return o;
    }

    /** Each line's discounted price times its quantity, and its shipping charge. */
    static BigDecimal total(List<CartItem> cart) {
        BigDecimal total = BigDecimal.ZERO;
        for (CartItem item : cart) {
            total = total.add(item.product.finalPrice().multiply(new BigDecimal(item.quantity))).add(item.product.shipping);
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** quantityType "1" adds one, "0" takes one away, "2" removes the item. */
    JsonObject changeQuantity(StubServer.User u, String cartItemId, String quantityType) {
        List<CartItem> cart = carts.getOrDefault(u.userId, new ArrayList<>());
        CartItem item = null;
        for (CartItem i : cart) if (i.id.equals(cartItemId)) item = i;
        if (item == null) return result("Fail", "Item is not in your cart");
        switch (quantityType) {
            case "1":
                if (item.quantity >= item.product.stock) return result("Fail", "Only " + item.product.stock + " in stock");
                item.quantity++;
                return cart(u, "Quantity updated");
            case "0":
                if (item.quantity <= 1) return result("Fail", "Minimum quantity is 1");
                item.quantity--;
                return cart(u, "Quantity updated");
            case "2":
                cart.remove(item);
                return cart(u, "Item removed");
            default:
                return result("Fail", "Invalid quantity type");
        }
    }

    JsonObject updateAddress(StubServer.User u, JsonObject req) {
        String pin = str(req, "deliveryPinCode");
        if (str(req, "deliveryName").trim().isEmpty() || str(req, "deliveryHome").trim().isEmpty()
                || str(req, "deliveryAddress").trim().isEmpty()) return result("Fail", "Fill in the whole address");
        if (!pin.matches("[1-9][0-9]{5}")) return result("Fail", "Enter a valid 6 digit PIN code");
        JsonObject a = new JsonObject();
        for (String key : new String[]{"deliveryName", "deliveryHome", "deliveryAddress", "deliveryPinCode"}) a.addProperty(key, str(req, key).trim());
        addresses.put(u.userId, a);
        JsonObject o = result("Success", "Shipping address updated");
        o.add("addressDetail", a);
        return o;
    }

    JsonObject placeOrder(StubServer.User u) {
        List<CartItem> cart = carts.getOrDefault(u.userId, new ArrayList<>());
        if (cart.isEmpty()) return result("Fail", "Your cart is empty");
        if (!addresses.containsKey(u.userId)) return result("Fail", "Add a shipping address first");
        for (CartItem item : cart) {
            if (item.quantity > item.product.stock) return result("Fail", item.product.name + ": only " + item.product.stock + " in stock");
        }
        BigDecimal total = total(cart);
        if (u.balance.compareTo(total) < 0) return result("Fail", "Insufficient wallet balance");
        String cartId = String.valueOf(orders.size() + 1), orderId = String.format("ORD%05d", orders.size() + 1);
        // the reports take the total from the wallet and list it as a Shopping transaction, whose
        // service id is the cart that the order's detail (MyOrderDetail) is asked by
        ReportsEndpoints reports = ReportsEndpoints.of(server);
        reports.record(u.userId, "Shopping", "Shopping", orderId, total.toPlainString(), "0", "Success", orderId)
                .addProperty("serviceId", cartId);
        JsonArray items = new JsonArray();
        for (CartItem item : cart) {
            item.product.stock -= item.quantity;
            JsonObject o = new JsonObject();
            o.addProperty("productName", item.product.name);
            o.addProperty("color", item.color);
            o.addProperty("size", item.size);
            o.addProperty("quantity", String.valueOf(item.quantity));
            o.addProperty("paidAmount", item.product.finalPrice().multiply(new BigDecimal(item.quantity)).add(item.product.shipping).toPlainString());
            o.addProperty("images", image(item.product.id));
            items.add(o);
        }
        reports.order(u.userId, cartId, "Ordered", items);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", u.userId);
        order.addProperty("amount", total.toPlainString());
        order.addProperty("closingBalance", u.balance.toPlainString());
        order.addProperty("orderStatus", "Ordered");
        order.addProperty("date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        order.add("address", addresses.get(u.userId).deepCopy());
        order.add("resultArray", items);
        orders.add(order);
        cart.clear();
        return result("Success", "Order " + orderId + " placed. ₹" + total.toPlainString() + " paid from your wallet");
    }

    /** Answers as the outside PIN-code service does: Status, Message and its PostOffice list, unwrapped. */
    JsonObject pinCode(String pin) {
        String[] po = pinCodes.get(pin);
        JsonObject o = new JsonObject();
        // An unknown PIN gives only Message and Status here. The outside service also sends a
        // PostOffice key, set to null.
        if (po == null) {
            o.addProperty("Message", "No records found");
            o.addProperty("Status", "Error");
            return o;
        }
        // Each known PIN gives one Head Post Office, with Taluk, District, Division and Region all
        // set to the district name. The outside service lists every post office under the PIN, and
        // each has its own branch type, taluk, division and region.
        JsonObject e = new JsonObject();
        e.addProperty("Name", po[0]);
        e.addProperty("BranchType", "Head Post Office");
        e.addProperty("DeliveryStatus", "Delivery");
        e.addProperty("Taluk", po[1]);
        e.addProperty("District", po[1]);
        e.addProperty("Division", po[1]);
        e.addProperty("Region", po[1]);
        e.addProperty("Circle", po[3]);
        e.addProperty("State", po[2]);
        e.addProperty("Country", "India");
        JsonArray list = new JsonArray();
        list.add(e);
        o.addProperty("Message", "Number of Post office(s) found: 1");
        o.addProperty("Status", "Success");
        o.add("PostOffice", list);
        return o;
    }
}
