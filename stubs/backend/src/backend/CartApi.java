/*
 * Cart endpoint of the backend stand-in, as far as the product list uses it: POST
 * /cart/addToCart?MobileToken=... with productId, variantId and count adds that many of the product to
 * the session's cart. It refuses a request without a session (CUE009, as for an expired session),
 * an unknown product, a product out of stock, a count that is not a positive number, a count under
 * the product's min_order_count, or a cart line that would exceed max_order_count or the stock.
 * The reply carries the cart's total quantity in data[0].cart_count. The cart lines are kept in
 * Backend.data under "carts", by session token; the basket's endpoints build on them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CartApi {
    /** Where the carts are kept in Backend.data: token to a list of lines. */
    static final String CARTS = "carts";

    protected CartApi() {
    }

    static void register(Backend backend) {
        backend.data.add(CARTS, new JsonObject());
        backend.route("POST /cart/addToCart", request -> add(backend, request));
    }

    /** The session's cart lines, each {product_id, variant_id, count}; created empty when needed. */
    static JsonArray cart(Backend backend, String token) {
        JsonObject carts = backend.data.getAsJsonObject(CARTS);
        if (!carts.has(token)) carts.add(token, new JsonArray());
        return carts.getAsJsonArray(token);
    }

    static JsonObject product(Backend backend, String id) {
        for (JsonObject p : backend.list("products")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    private static JsonObject add(Backend backend, Backend.Request request) {
        String token = request.query.getOrDefault(CustomerApi.TOKEN, "");
        if (!CustomerApi.loggedIn(backend, token)) return Backend.reply(false, "CUE009", "Oturumunuz sona erdi, lütfen tekrar giriş yapın.");
        JsonObject body = request.json();
        String id = body.has("productId") ? body.get("productId").getAsString() : "";
        String variant = body.has("variantId") ? body.get("variantId").getAsString() : "0";
        JsonObject product = product(backend, id);
        if (product == null) return Backend.reply(false, "CART001", "Ürün bulunamadı.");
        if (!product.get("in_stock").getAsBoolean()) return Backend.reply(false, "CART002", "Ürün stokta yok.");
        double count;
        try {
            count = Double.parseDouble(body.has("count") ? body.get("count").getAsString() : "");
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (!(count > 0)) return Backend.reply(false, "CART003", "Geçersiz adet.");
        if (count < product.get("min_order_count").getAsDouble()) {
            return Backend.reply(false, "CART004", "En az " + product.get("min_order_count").getAsString() + " " + product.get("stock_unit").getAsString() + " sipariş verilebilir.");
        }
        JsonArray lines = cart(backend, token);
        JsonObject line = null;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            if (l.get("product_id").getAsString().equals(id) && l.get("variant_id").getAsString().equals(variant)) line = l;
        }
        double total = count + (line == null ? 0 : line.get("count").getAsDouble());
        double limit = Math.min(product.get("max_order_count").getAsDouble(), product.get("stock").getAsDouble());
        if (total > limit) return Backend.reply(false, "CART005", "Bu üründen en fazla " + limit + " " + product.get("stock_unit").getAsString() + " alınabilir.");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("product_id", id);
            line.addProperty("variant_id", variant);
            lines.add(line);
        }
        line.addProperty("count", total);
        double cartCount = 0;
        for (int i = 0; i < lines.size(); i++) cartCount += lines.get(i).getAsJsonObject().get("count").getAsDouble();
        JsonObject out = Backend.reply(true, "SUCCESS", "Ürün sepete eklendi.");
        JsonObject data = new JsonObject();
        data.addProperty("cart_count", cartCount);
        JsonArray list = new JsonArray();
        list.add(data);
        out.add("data", list);
        return out;
    }
}
