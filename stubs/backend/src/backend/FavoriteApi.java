/*
 * Favourite endpoints of the backend stand-in: the session customer's favourite products (kept as
 * product ids in memory, answered as the catalogue's products), adding one (an unknown product is
 * refused, a product already there stays once) and removing one.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class FavoriteApi {
    private FavoriteApi() {
    }

    static void register(Backend b) {
        b.data.add("favorites", new JsonObject());
        b.route("GET /favorite/list", r -> CartApi.withCustomer(b, r, id -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : ids(b, id)) list.add(CartApi.product(b, e.getAsString()));
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            out.add("list", list);
            return out;
        }));
        b.route("POST /favorite/add", r -> CartApi.withCustomer(b, r, id -> change(b, id, r.json(), true)));
        b.route("POST /favorite/remove", r -> CartApi.withCustomer(b, r, id -> change(b, id, r.json(), false)));
    }

    static JsonArray ids(Backend b, String customerId) {
        JsonObject all = b.data.getAsJsonObject("favorites");
        if (!all.has(customerId)) all.add(customerId, new JsonArray());
        return all.getAsJsonArray(customerId);
    }

    static Object change(Backend b, String customerId, JsonObject body, boolean add) {
        String productId = body.get("productId").getAsString();
        JsonObject p = CartApi.product(b, productId);
        if (p == null) return Backend.reply(false, "FAV404", "Ürün bulunamadı.");
        JsonArray ids = ids(b, customerId);
        JsonPrimitive key = new JsonPrimitive(productId);
        if (add) {
            if (!ids.contains(key)) ids.add(key);
        } else if (!ids.remove(key)) {
            return Backend.reply(false, "FAV404", "Ürün favorilerde değil.");
        }
        JsonObject out = Backend.reply(true, "SUCCESS", add ? "Favorilere eklendi." : "Favorilerden çıkarıldı.");
        out.add("item", p);
        return out;
    }
}
