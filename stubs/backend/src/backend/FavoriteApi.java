/*
 * Favourite endpoints of the backend stand-in, as far as the product list uses them: POST
 * /favorite/add?MobileToken=... and /favorite/remove?MobileToken=... with product_id add the product
 * to the session's favourites or take it out. Without a session the answer is CUE009 (as for an
 * expired session); an unknown product, adding a favourite twice or removing one that is not there
 * are refused. The reply's data[0] names the product. The favourites are kept in Backend.data under
 * "favorites", by session token, as product ids; the favourites screen's endpoints build on them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class FavoriteApi {
    /** Where the favourites are kept in Backend.data: token to a list of product ids. */
    static final String FAVORITES = "favorites";

    protected FavoriteApi() {
    }

    static void register(Backend backend) {
        backend.data.add(FAVORITES, new JsonObject());
        backend.route("POST /favorite/add", request -> change(backend, request, true));
        backend.route("POST /favorite/remove", request -> change(backend, request, false));
    }

    /** The session's favourite product ids; created empty when needed. */
    static JsonArray favorites(Backend backend, String token) {
        JsonObject all = backend.data.getAsJsonObject(FAVORITES);
        if (!all.has(token)) all.add(token, new JsonArray());
        return all.getAsJsonArray(token);
    }

    private static JsonObject change(Backend backend, Backend.Request request, boolean add) {
        String token = request.query.getOrDefault(CustomerApi.TOKEN, "");
        if (!CustomerApi.loggedIn(backend, token)) return Backend.reply(false, "CUE009", "Oturumunuz sona erdi, lütfen tekrar giriş yapın.");
        JsonObject body = request.json();
        String id = body.has("product_id") ? body.get("product_id").getAsString() : "";
        if (CartApi.product(backend, id) == null) return Backend.reply(false, "FAV001", "Ürün bulunamadı.");
        JsonArray favorites = favorites(backend, token);
        JsonPrimitive entry = new JsonPrimitive(id);
        if (add == favorites.contains(entry)) {
            return Backend.reply(false, add ? "FAV002" : "FAV003", add ? "Ürün zaten favorilerinizde." : "Ürün favorilerinizde değil.");
        }
        if (add) favorites.add(entry); else favorites.remove(entry);
        JsonObject out = Backend.reply(true, "SUCCESS", add ? "Ürün favorilere eklendi." : "Ürün favorilerden çıkarıldı.");
        JsonObject data = new JsonObject();
        data.addProperty("product_id", id);
        JsonArray list = new JsonArray();
        list.add(data);
        out.add("data", list);
        return out;
    }
}
