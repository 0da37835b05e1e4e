/*
 * Catalogue endpoints of the backend stand-in. GET /recommendation/smart?Id=...&Locale=...&Currency=...
 * answers a smart recommendation (the marketing service's recommendations, which the app asks the
 * shop for) with a JSON array of catalogue products, data.json's "products" with prices in Currency
 * (ProductListApi.inCurrency): those in stock, highest comment_rank first, then most comments, equal
 * products in catalogue order, at most BLOCK_SIZE. The stand-in has no recommendation campaigns set
 * up, so every Id gets this ranking; the catalogue has one language, so Locale changes nothing.
 * GET /category/slider?MobileSliderId=...&depth=...&fetch_showcase=... answers a mobile slider's
 * category tree: data.json's "categories" (the root records, each with its children
 * nested) in the app's usual reply under "data". depth is how many levels of children are kept
 * under the roots (0: roots only, 1: roots with their direct children); deeper children come back
 * as an empty list, while isLeaf still tells whether the category has any. Without a usable depth
 * the whole tree is sent. Showcases are sent only when fetch_showcase is "true". The stand-in has
 * no sliders set up, so every MobileSliderId gets the catalogue's tree.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CatalogApi {
    /** Products per recommendation. */
    static final int BLOCK_SIZE = 10;

    private CatalogApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /recommendation/smart", request -> recommendation(backend, request.query.getOrDefault("Currency", "")));
        backend.route("GET /category/slider", request -> sliderCategories(backend, request));
    }

    private static JsonObject sliderCategories(Backend backend, Backend.Request request) {
        int depth;
        try {
            depth = Integer.parseInt(request.query.getOrDefault("depth", ""));
        } catch (NumberFormatException e) {
            depth = Integer.MAX_VALUE;
        }
        boolean showcase = "true".equals(request.query.get("fetch_showcase"));
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("data", cut(backend.list("categories"), depth, showcase));
        return out;
    }

    /** Copies of these categories with levelsLeft levels of children under them, the rest cut off. */
    private static JsonArray cut(List<JsonObject> categories, int levelsLeft, boolean showcase) {
        JsonArray out = new JsonArray();
        for (JsonObject category : categories) {
            JsonObject copy = new JsonObject();
            for (String key : category.keySet()) {
                if (!key.equals("children") && (showcase || !key.equals("showcase"))) copy.add(key, category.get(key).deepCopy());
            }
            List<JsonObject> children = new ArrayList<>();
            if (levelsLeft > 0 && category.has("children") && category.get("children").isJsonArray()) {
                for (JsonElement child : category.getAsJsonArray("children")) children.add(child.getAsJsonObject());
            }
            copy.add("children", cut(children, levelsLeft - 1, showcase));
            out.add(copy);
        }
        return out;
    }

    private static List<JsonObject> recommendation(Backend backend, String currency) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : backend.list("products")) {
            if (product.has("in_stock") && product.get("in_stock").getAsBoolean()) out.add(product);
        }
        out.sort(Comparator.comparingDouble((JsonObject p) -> -number(p, "comment_rank"))
                .thenComparingDouble(p -> -number(p, "comment_count")));
        List<JsonObject> block = out.subList(0, Math.min(BLOCK_SIZE, out.size()));
        block.replaceAll(p -> ProductListApi.inCurrency(backend, p.deepCopy(), currency));
        return block;
    }

    /** A field as a number (numbers may come as text), 0 when absent, null or not a number. */
    private static double number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? Double.parseDouble(o.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
