/*
 * The shop's lists in the backend stand-in. GET /notification/getNotifications lists the shop's
 * notifications and GET /story/getStories its stories (the stores come with ProductDetailApi).
 * GET /coupon/getCoupons lists the MobileToken customer's coupons that have not expired, and
 * GET /point/getPoints the customer's point moves with their total.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;

public final class ShopContentApi {
    private ShopContentApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /notification/getNotifications", request -> backend.data.getAsJsonArray("notifications"));
        backend.route("GET /story/getStories", request -> backend.data.getAsJsonArray("stories"));
        backend.route("GET /coupon/getCoupons", request -> coupons(backend, request));
        backend.route("GET /point/getPoints", request -> points(backend, request));
    }

    private static Object coupons(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonArray out = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonObject c : backend.list("coupons")) {
            if (c.get("customerId").getAsString().equals(customer) && c.get("expireDate").getAsString().compareTo(today) >= 0) out.add(c);
        }
        return out;
    }

    private static Object points(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject p : backend.list("points")) {
            if (!p.get("customerId").getAsString().equals(customer)) continue;
            list.add(p);
            total += p.get("points").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPoints", total);
        out.add("list", list);
        return out;
    }
}
