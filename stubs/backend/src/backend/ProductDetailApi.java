/*
 * Product-page endpoints of the backend stand-in, over data.json's products and the keys "variants"
 * (a product's variant features), "personalization" (its personalization fields),
 * "detailShowcases" (the showcase rows under a product: {category_id} and {brand} in a row's query
 * become the product's own), "stores", "storeStock" (a store's stock of a product or variant) and
 * "comments".
 * GET /product/detail?ProductId=&Currency= answers the product page, or success false for an
 * unknown id. GET /showcase/products?category_id=&brand=&limit=&Currency= lists the catalogue's
 * products that match. Both give prices in the requested currency (ProductListApi.inCurrency).
 * GET /store/getStores lists the stores. GET /platform/store/available?ProductCode=&VariantId= lists
 * the stores holding the product (the variant's rows when a variant is named), with their stock;
 * a product no store has ever held is answered 404. GET /comment/list?ProductId= lists a product's
 * comments. POST /comment/send (form: data=[{CustomerId, ProductId, Comment, Title, Rate,
 * IsNameDisplayed}]) keeps the comment when the customer is logged in, title and comment are filled,
 * the rate is 1 to 5 and the product exists; the reply says which check failed.
 * POST /platform/personalization/upload (multipart: ProductId, CartIndex, Image) stores a JPEG or
 * PNG image for a product with personalization fields (status 1 and its address); another file
 * type or product gets status 0 and the reason.
 * A product's "glb" (its 3D model) is a path on this server: the page answers it as a full address,
 * and GET /model/... serves a GLB for a product that names it (404 otherwise).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProductDetailApi {

    private ProductDetailApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /product/detail", request -> detail(backend, request.query.getOrDefault("ProductId", ""),
                request.query.getOrDefault("Currency", "")));
        backend.route("GET /showcase/products", request -> showcase(backend, request.query));
        backend.route("GET /store/getStores", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.add("data", backend.data.has("stores") ? backend.data.get("stores") : new JsonArray());
            return out;
        });
        backend.route("GET /platform/store/available", request -> available(backend, request.query));
        backend.route("GET /comment/list", request -> comments(backend, request.query.getOrDefault("ProductId", "")));
        backend.route("POST /comment/send", request -> sendComment(backend, request));
        backend.route("POST /platform/personalization/upload", request -> upload(backend, request));
        backend.route("GET /model/*", request -> {
            for (JsonObject p : backend.list("products")) {
                if (p.has("glb") && request.path.equals("/" + p.get("glb").getAsString())) return "glTF\u0002\u0000\u0000\u0000\u000c\u0000\u0000\u0000";
            }
            throw new NotFound();
        });
    }

    static JsonObject product(Backend backend, String id) {
        for (JsonObject p : backend.list("products")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    private static JsonElement keyed(Backend backend, String key, String id) {
        if (!backend.data.has(key)) return new JsonArray();
        JsonObject map = backend.data.getAsJsonObject(key);
        return map.has(id) ? map.get(id).deepCopy() : new JsonArray();
    }

    private static JsonObject detail(Backend backend, String id, String currency) {
        JsonObject product = product(backend, id);
        if (product == null) return Backend.reply(false, "PRODUCT_NOT_FOUND", "Ürün bulunamadı.");
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        JsonObject copy = ProductListApi.inCurrency(backend, product.deepCopy(), currency);
        JsonArray personalization = keyed(backend, "personalization", id).getAsJsonArray();
        copy.addProperty("is_personalization_active", personalization.size() > 0);
        if (copy.has("glb")) copy.addProperty("glb", backend.url() + copy.get("glb").getAsString());
        out.add("product", copy);
        out.add("filters", keyed(backend, "variants", id));
        out.add("personalization", personalization);
        JsonArray rows = new JsonArray();
        for (JsonObject row : backend.list("detailShowcases")) {
            JsonObject r = row.deepCopy();
            JsonObject params = new JsonObject();
            for (Map.Entry<String, JsonElement> e : row.getAsJsonObject("params").entrySet()) {
                String v = e.getValue().getAsString();
                for (String field : new String[] {"category_id", "brand"}) {
                    if (product.has(field)) v = v.replace("{" + field + "}", product.get(field).getAsString());
                }
                params.addProperty(e.getKey(), v);
            }
            r.add("params", params);
            rows.add(r);
        }
        out.add("showcases", rows);
        return out;
    }

    private static JsonObject showcase(Backend backend, Map<String, String> query) {
        int limit = Integer.MAX_VALUE;
        try {
            limit = Integer.parseInt(query.getOrDefault("limit", ""));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : backend.list("products")) {
            if (list.size() >= limit) break;
            boolean match = true;
            for (String field : new String[] {"category_id", "brand"}) {
                String want = query.get(field);
                if (want != null && !(p.has(field) && p.get(field).getAsString().equals(want))) match = false;
            }
            if (match) list.add(ProductListApi.inCurrency(backend, p.deepCopy(), query.getOrDefault("Currency", "")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("list", list);
        return out;
    }

    private static Object available(Backend backend, Map<String, String> query) {
        String productId = query.getOrDefault("ProductCode", "");
        String variantId = query.get("VariantId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.list("storeStock")) {
            if (!row.get("productId").getAsString().equals(productId)) continue;
            rows.add(row);
        }
        if (rows.isEmpty()) throw new NotFound();
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (variantId != null && !variantId.isEmpty() && !row.get("variantId").getAsString().equals(variantId)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("storeId", row.get("storeId").getAsString());
            for (JsonObject store : backend.list("stores")) {
                if (store.get("id").getAsString().equals(row.get("storeId").getAsString())) r.add("storeName", store.get("name"));
            }
            r.add("stock", row.get("stock"));
            out.add(r);
        }
        return out;
    }

    /** Answered as 404 by the server: no store has ever held the product. */
    static final class NotFound extends RuntimeException {
    }

    private static JsonObject comments(Backend backend, String productId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : backend.list("comments")) if (c.get("productId").getAsString().equals(productId)) list.add(c);
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("data", list);
        return out;
    }

    private static JsonObject sendComment(Backend backend, Backend.Request request) {
        JsonObject form = request.json();
        JsonArray data = JsonParser.parseString(form.has("data") ? form.get("data").getAsString() : "[]").getAsJsonArray();
        if (data.size() == 0) return Backend.reply(false, "NO_DATA", "Yorum bulunamadı.");
        JsonObject c = data.get(0).getAsJsonObject();
        String customerId = c.has("CustomerId") ? c.get("CustomerId").getAsString() : "";
        if (customerId.isEmpty() || !backend.data.getAsJsonObject(CustomerApi.SESSIONS).entrySet().stream()
                .anyMatch(e -> e.getValue().getAsString().equals(customerId))) {
            return Backend.reply(false, "NOT_LOGGED_IN", "Yorum yapmak için giriş yapmalısınız.");
        }
        String title = c.has("Title") ? c.get("Title").getAsString().trim() : "";
        String comment = c.has("Comment") ? c.get("Comment").getAsString().trim() : "";
        if (title.isEmpty() || comment.isEmpty()) return Backend.reply(false, "EMPTY_FIELD", "Başlık ve yorum boş olamaz.");
        double rate = c.has("Rate") ? Double.parseDouble(c.get("Rate").getAsString()) : 0;
        if (rate < 1 || rate > 5) return Backend.reply(false, "BAD_RATE", "Puan 1 ile 5 arasında olmalı.");
        String productId = c.has("ProductId") ? c.get("ProductId").getAsString() : "";
        if (product(backend, productId) == null) return Backend.reply(false, "PRODUCT_NOT_FOUND", "Ürün bulunamadı.");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", "c" + (backend.list("comments").size() + 1));
        stored.addProperty("productId", productId);
        boolean showName = !c.has("IsNameDisplayed") || c.get("IsNameDisplayed").getAsBoolean();
        stored.addProperty("name", showName ? backend.data.getAsJsonObject("customer").get("name").getAsString() : "");
        stored.addProperty("title", title);
        stored.addProperty("comment", comment);
        stored.addProperty("rate", rate);
        if (!backend.data.has("comments")) backend.data.add("comments", new JsonArray());
        backend.data.getAsJsonArray("comments").add(stored);
        return Backend.reply(true, "SUCCESS", "Yorumunuz için teşekkürler.");
    }

    private static JsonObject upload(Backend backend, Backend.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:Content-Transfer-Encoding: [^\\r]+\\r\\n)?(?:Content-Type: ([^\\r]+)\\r\\n)?(?:Content-Length: \\d+\\r\\n)?\\r\\n([^\\r]*)").matcher(request.body);
        while (m.find()) {
            parts.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(4));
            if (m.group(3) != null) parts.put(m.group(1) + ".type", m.group(3));
        }
        JsonObject out = new JsonObject();
        String productId = parts.getOrDefault("ProductId", "");
        String file = parts.getOrDefault("Image", "").toLowerCase();
        if (keyed(backend, "personalization", productId).getAsJsonArray().size() == 0) {
            out.addProperty("status", 0);
            out.addProperty("statusText", "Bu ürün kişiselleştirilemez.");
        } else if (!(file.endsWith(".jpg") || file.endsWith(".jpeg") || file.endsWith(".png"))) {
            out.addProperty("status", 0);
            out.addProperty("statusText", "Yalnızca JPEG veya PNG resim yüklenebilir.");
        } else {
            out.addProperty("status", 1);
            JsonArray images = new JsonArray();
            images.add("https://cdn.shop.test/personalization/" + productId + "/" + file);
            out.add("images", images);
        }
        return out;
    }
}
