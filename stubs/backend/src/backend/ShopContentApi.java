/*
 * The shop's own pages and lists in the backend stand-in. GET /content/getContent?Id= answers a
 * content page of data.json's "contents" (title and HTML); an unknown id is not found.
 * GET /link/mobileLinkParse?Url= tells what an address points at, as type and type_id pairs: a
 * tel: address is "tel" with its number, an address off the shop's host (shop.test) is a "page",
 * and on the shop's host /urun/... is its "product", /kategori/... its "category" and
 * /icerik/<id> a "content_html" page; any other address of the shop is unknown (success false).
 * GET /notification/getNotifications lists the shop's notifications, GET /store/getStores its
 * stores and GET /story/getStories its stories. GET /coupon/getCoupons lists the MobileToken
 * customer's coupons that have not expired, and GET /point/getPoints the customer's point moves
 * with their total.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.time.LocalDate;
import java.util.List;

public final class ShopContentApi {
    static final String SHOP_HOST = "shop.test";

    private ShopContentApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /content/getContent", request -> content(backend, request));
        backend.route("GET /link/mobileLinkParse", request -> parse(backend, request.query.getOrDefault("Url", "")));
        backend.route("GET /notification/getNotifications", request -> backend.data.getAsJsonArray("notifications"));
        backend.route("GET /story/getStories", request -> backend.data.getAsJsonArray("stories"));
        backend.route("GET /store/getStores", request -> {
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            out.add("data", backend.data.getAsJsonArray("stores"));
            return out;
        });
        backend.route("GET /coupon/getCoupons", request -> coupons(backend, request));
        backend.route("GET /point/getPoints", request -> points(backend, request));
    }

    private static JsonObject content(Backend backend, Backend.Request request) {
        String id = request.query.getOrDefault("Id", "");
        for (JsonObject c : backend.list("contents")) {
            if (c.get("id").getAsString().equals(id)) {
                JsonObject out = Backend.reply(true, "SUCCESS", "");
                out.add("data", c.deepCopy());
                return out;
            }
        }
        return Backend.reply(false, "CONTENT_NOT_FOUND", "İçerik bulunamadı.");
    }

    private static JsonObject link(String type, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("type_id", id);
        return item;
    }

    private static String categoryId(List<JsonObject> categories, String path) {
        for (JsonObject c : categories) {
            if (c.has("url") && c.get("url").getAsString().equals(path)) return c.get("id").getAsString();
            if (c.has("children")) {
                List<JsonObject> children = new java.util.ArrayList<>();
                for (JsonElement e : c.getAsJsonArray("children")) children.add(e.getAsJsonObject());
                String id = categoryId(children, path);
                if (id != null) return id;
            }
        }
        return null;
    }

    static JsonObject parse(Backend backend, String url) {
        JsonArray list = new JsonArray();
        if (url.startsWith("tel:")) {
            list.add(link("tel", url.substring(4).replace("+", "")));
        } else {
            URI uri;
            try {
                uri = URI.create(url);
            } catch (IllegalArgumentException e) {
                return Backend.reply(false, "UNKNOWN_LINK", "Bağlantı tanınmadı.");
            }
            String host = uri.getHost() == null ? "" : uri.getHost();
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (!host.equals(SHOP_HOST) && !host.endsWith("." + SHOP_HOST)) {
                list.add(link("page", url));
            } else if (path.startsWith("/urun/")) {
                for (JsonObject p : backend.list("products")) if (p.get("url").getAsString().equals(path)) list.add(link("product", p.get("id").getAsString()));
            } else if (path.startsWith("/kategori/")) {
                String id = categoryId(backend.list("categories"), path);
                if (id != null) list.add(link("category", id));
            } else if (path.startsWith("/icerik/")) {
                String id = path.substring("/icerik/".length());
                for (JsonObject c : backend.list("contents")) if (c.get("id").getAsString().equals(id)) list.add(link("content_html", id));
            }
        }
        if (list.size() == 0) return Backend.reply(false, "UNKNOWN_LINK", "Bağlantı tanınmadı.");
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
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
