/*
 * Order endpoints of the backend stand-in: the customer's orders, cancelling, and returns. The
 * customer is the one whose session token comes as MobileToken (or as the body's Token).
 * data.json's "orders" are placed "daysAgo" days before the backend starts, so their dates move
 * with the clock; their lines name catalogue products.
 * POST /order/getOrders and /platform/order/getOrders answer the orders placed between
 * OrderDateTimeStart and OrderDateTimeEnd (epoch seconds) whose status is in OrderStatusId (a
 * comma list); with Archive "1" only archived orders, without it only current ones.
 * POST /order/cancel?OrderId= cancels an order that is not yet being prepared (status 1 or 2).
 * GET /order/getOrderReturn?OrderId= answers, under item, each line's returnable count (delivered
 * orders only, within returnDays of the order) and the IBAN of the customer's last return; under
 * data, the return reasons. POST /order/setOrderReturn files a return (every line needs an active
 * reason, a note of at least 3 characters and a count within what is returnable; an IBAN, when
 * given, must be 26 characters) and gives it a shipment code with the return cargo company.
 * GET /order/getReturns?OrderCode= lists the order's returns, newest first, and
 * GET /order/getCargoCompanyList the cargo companies.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class OrderApi {
    static final long SECONDS_PER_DAY = 24 * 60 * 60L;

    private OrderApi() {
    }

    static void register(Backend backend) {
        stamp(backend, "orders");
        backend.data.add("returns", new JsonArray());
        backend.route("POST /order/getOrders", request -> orders(backend, request));
        backend.route("POST /platform/order/getOrders", request -> orders(backend, request));
        backend.route("POST /order/cancel", request -> cancel(backend, request));
        backend.route("GET /order/getOrderReturn", request -> orderReturn(backend, request));
        backend.route("POST /order/setOrderReturn", request -> setOrderReturn(backend, request));
        backend.route("GET /order/getReturns", request -> returns(backend, request));
        backend.route("GET /order/getCargoCompanyList", request -> {
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            out.add("data", backend.data.getAsJsonArray("cargoCompanies").deepCopy());
            return out;
        });
    }

    /** Gives each record of the list its time (epoch seconds) and date, "daysAgo" days before now. */
    static void stamp(Backend backend, String name) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject o : backend.list(name)) {
            long time = now - o.get("daysAgo").getAsLong() * SECONDS_PER_DAY;
            o.addProperty("time", time);
            o.addProperty("date", new SimpleDateFormat("dd.MM.yyyy").format(new Date(time * 1000)));
        }
    }

    /** The customer of the request's session token, or null without a session. */
    static String customerOf(Backend backend, Backend.Request request) {
        String token = request.query.get(CustomerApi.TOKEN);
        if (token == null && request.body.startsWith("{")) {
            JsonObject body = request.json();
            if (body.has("Token") && !body.get("Token").isJsonNull()) token = body.get("Token").getAsString();
        }
        JsonObject sessions = backend.data.getAsJsonObject(CustomerApi.SESSIONS);
        return token != null && sessions.has(token) ? sessions.get(token).getAsString() : null;
    }

    static JsonObject loginRequired() {
        return Backend.reply(false, "LOGIN_REQUIRED", "Bu işlem için giriş yapmalısınız.");
    }

    static JsonObject product(Backend backend, String id) {
        for (JsonObject p : backend.list("products")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    private static JsonObject findOrder(Backend backend, String customer, String key, String value) {
        for (JsonObject o : backend.list("orders")) {
            if (o.get("customerId").getAsString().equals(customer) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static JsonObject orders(Backend backend, Backend.Request request) {
        String customer = customerOf(backend, request);
        JsonObject body = request.json();
        long start = body.has("OrderDateTimeStart") ? body.get("OrderDateTimeStart").getAsLong() : Long.MIN_VALUE;
        long end = body.has("OrderDateTimeEnd") ? body.get("OrderDateTimeEnd").getAsLong() : Long.MAX_VALUE;
        Set<String> statuses = new HashSet<>();
        if (body.has("OrderStatusId")) for (String s : body.get("OrderStatusId").getAsString().split(",")) statuses.add(s.trim());
        boolean archive = body.has("Archive") && "1".equals(body.get("Archive").getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject o : backend.list("orders")) {
            long time = o.get("time").getAsLong();
            if (customer == null || !o.get("customerId").getAsString().equals(customer)) continue;
            if (time < start || time > end || o.get("archived").getAsBoolean() != archive) continue;
            if (!statuses.isEmpty() && !statuses.contains(o.get("orderStatusId").getAsString())) continue;
            list.add(orderItem(backend, o));
        }
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    /** The order as the app reads it (OrderItem), its lines filled from the catalogue. */
    private static JsonObject orderItem(Backend backend, JsonObject o) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"orderId", "orderCode", "orderStatusId", "paymentTypeId", "currency", "exchangeRate"}) {
            item.add(key, o.get(key));
        }
        item.addProperty("orderDate", o.get("date").getAsString());
        item.addProperty("orderStatus", backend.data.getAsJsonObject("orderStatuses").get(o.get("orderStatusId").getAsString()).getAsString());
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = product(backend, line.get("productId").getAsString());
            JsonObject d = new JsonObject();
            d.add("orderProductId", line.get("orderProductId"));
            d.add("productId", line.get("productId"));
            d.add("productName", p.get("title"));
            d.add("imageUrl", p.getAsJsonObject("image").get("medium"));
            d.add("sellingPrice", p.get("price_sell"));
            d.addProperty("sellingCurrencyExchangeRate", 1.0);
            d.add("quantity", line.get("quantity"));
            d.add("stockUnit", p.get("stock_unit"));
            total += p.get("price_sell").getAsDouble() * Double.parseDouble(line.get("quantity").getAsString());
            details.add(d);
        }
        item.add("orderDetails", details);
        item.addProperty("totalPrice", Math.round(total * 100) / 100.0);
        return item;
    }

    private static JsonObject cancel(Backend backend, Backend.Request request) {
        String customer = customerOf(backend, request);
        if (customer == null) return loginRequired();
        JsonObject order = findOrder(backend, customer, "orderId", request.query.getOrDefault("OrderId", ""));
        if (order == null) return Backend.reply(false, "ORDER_NOT_FOUND", "Sipariş bulunamadı.");
        String status = order.get("orderStatusId").getAsString();
        if (!status.equals("1") && !status.equals("2")) {
            return Backend.reply(false, "ORDER_NOT_CANCELLABLE", "Hazırlanmaya başlanan sipariş iptal edilemez.");
        }
        order.addProperty("orderStatusId", "10");
        return Backend.reply(true, "SUCCESS", "Siparişiniz iptal edildi.");
    }

    /** How many of the line were returned so far. */
    private static int returned(Backend backend, String orderId, String orderProductId) {
        int n = 0;
        for (JsonElement r : backend.data.getAsJsonArray("returns")) {
            JsonObject ret = r.getAsJsonObject();
            if (!ret.get("orderId").getAsString().equals(orderId)) continue;
            for (JsonElement l : ret.getAsJsonArray("products")) {
                JsonObject line = l.getAsJsonObject();
                if (line.get("productId").getAsString().equals(orderProductId)) n += line.get("returnOrderCount").getAsInt();
            }
        }
        return n;
    }

    /** Why nothing of the order can be returned, or null when its lines can be. */
    private static String notReturnable(Backend backend, JsonObject order) {
        if (!order.get("orderStatusId").getAsString().equals("6")) return "Teslim edilmemiş siparişler iade edilemez.";
        long days = (System.currentTimeMillis() / 1000 - order.get("time").getAsLong()) / SECONDS_PER_DAY;
        if (days > backend.data.get("returnDays").getAsLong()) return "İade süresi doldu.";
        return null;
    }

    private static JsonObject orderReturn(Backend backend, Backend.Request request) {
        String customer = customerOf(backend, request);
        if (customer == null) return loginRequired();
        JsonObject order = findOrder(backend, customer, "orderId", request.query.getOrDefault("OrderId", ""));
        if (order == null) return Backend.reply(false, "ORDER_NOT_FOUND", "Sipariş bulunamadı.");
        String reason = notReturnable(backend, order);
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            String opid = line.get("orderProductId").getAsString();
            int quantity = Integer.parseInt(line.get("quantity").getAsString());
            int done = returned(backend, order.get("orderId").getAsString(), opid);
            JsonObject p = new JsonObject();
            p.addProperty("productId", opid);
            p.addProperty("isReturnable", reason == null && done < quantity);
            p.addProperty("returnCount", done);
            p.addProperty("returnableProductCount", quantity - done);
            p.addProperty("returnStatus", reason != null ? reason : done >= quantity ? "Tamamı iade edildi." : "");
            products.add(p);
        }
        JsonObject item = new JsonObject();
        item.add("products", products);
        JsonArray returns = backend.data.getAsJsonArray("returns");
        for (int i = returns.size() - 1; i >= 0; i--) {
            JsonObject ret = returns.get(i).getAsJsonObject();
            if (ret.get("customerId").getAsString().equals(customer) && !ret.get("iban").getAsString().isEmpty()) {
                item.add("iban", ret.get("iban"));
                break;
            }
        }
        JsonObject reasons = new JsonObject();
        reasons.add("reasonList", backend.data.getAsJsonArray("returnReasons").deepCopy());
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("item", item);
        out.add("data", reasons);
        return out;
    }

    private static JsonObject setOrderReturn(Backend backend, Backend.Request request) {
        String customer = customerOf(backend, request);
        if (customer == null) return loginRequired();
        JsonObject body = request.json();
        JsonObject order = findOrder(backend, customer, "orderId", body.has("orderId") ? body.get("orderId").getAsString() : "");
        if (order == null) return Backend.reply(false, "ORDER_NOT_FOUND", "Sipariş bulunamadı.");
        String reason = notReturnable(backend, order);
        if (reason != null) return Backend.reply(false, "NOT_RETURNABLE", reason);
        String iban = body.has("iban") ? body.get("iban").getAsString().replace(" ", "") : "";
        if (!iban.isEmpty() && iban.length() != 26) return Backend.reply(false, "INVALID_IBAN", "IBAN geçersiz.");
        JsonArray products = body.has("products") ? body.getAsJsonArray("products") : new JsonArray();
        if (products.size() == 0) return Backend.reply(false, "NO_PRODUCT", "İade edilecek ürün seçilmedi.");
        Set<String> activeReasons = new HashSet<>();
        for (JsonObject r : backend.list("returnReasons")) if ("1".equals(r.get("isActive").getAsString())) activeReasons.add(r.get("id").getAsString());
        for (JsonElement e : products) {
            JsonObject line = e.getAsJsonObject();
            String opid = line.get("productId").getAsString();
            JsonObject orderLine = null;
            for (JsonElement l : order.getAsJsonArray("lines")) {
                if (l.getAsJsonObject().get("orderProductId").getAsString().equals(opid)) orderLine = l.getAsJsonObject();
            }
            if (orderLine == null) return Backend.reply(false, "LINE_NOT_FOUND", "Ürün siparişte yok.");
            if (!activeReasons.contains(line.get("reasonId").getAsString())) return Backend.reply(false, "INVALID_REASON", "Geçerli bir iade nedeni seçin.");
            String note = line.has("returnOrderNote") && !line.get("returnOrderNote").isJsonNull() ? line.get("returnOrderNote").getAsString().trim() : "";
            if (note.length() < 3) return Backend.reply(false, "NOTE_TOO_SHORT", "İade açıklaması en az 3 karakter olmalıdır.");
            int left = Integer.parseInt(orderLine.get("quantity").getAsString()) - returned(backend, order.get("orderId").getAsString(), opid);
            int count = line.get("returnOrderCount").getAsInt();
            if (count < 1 || count > left) return Backend.reply(false, "COUNT_TOO_HIGH", "Bu üründen en fazla " + left + " adet iade edilebilir.");
        }
        JsonArray returns = backend.data.getAsJsonArray("returns");
        JsonObject ret = new JsonObject();
        ret.addProperty("customerId", customer);
        ret.add("orderId", order.get("orderId"));
        ret.add("orderCode", order.get("orderCode"));
        ret.addProperty("generalNote", body.has("generalNote") ? body.get("generalNote").getAsString() : "");
        ret.addProperty("iban", iban);
        ret.add("products", products.deepCopy());
        ret.addProperty("ShipmentCode", "IA" + (100000 + returns.size() + 1));
        ret.add("CargoCompany", backend.data.get("returnCargoCompany"));
        returns.add(ret);
        return Backend.reply(true, "SUCCESS", "İade talebiniz alındı.");
    }

    private static JsonObject returns(Backend backend, Backend.Request request) {
        String customer = customerOf(backend, request);
        if (customer == null) return loginRequired();
        String code = request.query.getOrDefault("OrderCode", "");
        JsonArray data = new JsonArray();
        JsonArray all = backend.data.getAsJsonArray("returns");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject ret = all.get(i).getAsJsonObject();
            if (!ret.get("customerId").getAsString().equals(customer) || !ret.get("orderCode").getAsString().equals(code)) continue;
            JsonObject row = new JsonObject();
            row.add("ShipmentCode", ret.get("ShipmentCode"));
            row.add("CargoCompany", ret.get("CargoCompany"));
            row.add("OrderCode", ret.get("orderCode"));
            data.add(row);
        }
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("data", data);
        return out;
    }
}
