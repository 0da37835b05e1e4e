/*
 * Catalogue endpoints of the backend stand-in. GET /recommendation/smart?Id=...&Locale=...&Currency=...
 * answers a smart recommendation (the marketing service's recommendations, which the app asks the
 * shop for) with a JSON array of catalogue products, data.json's "products" as they are stored:
 * those in stock, highest comment_rank first, then most comments, equal products in catalogue
 * order, at most BLOCK_SIZE. The stand-in has no recommendation campaigns set up, so every Id gets
 * this ranking; the catalogue has one currency and one language, so Locale and Currency change
 * nothing.
 */
package backend;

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
        backend.route("GET /recommendation/smart", request -> recommendation(backend));
    }

    private static List<JsonObject> recommendation(Backend backend) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : backend.list("products")) {
            if (product.has("in_stock") && product.get("in_stock").getAsBoolean()) out.add(product);
        }
        out.sort(Comparator.comparingDouble((JsonObject p) -> -number(p, "comment_rank"))
                .thenComparingDouble(p -> -number(p, "comment_count")));
        return out.subList(0, Math.min(BLOCK_SIZE, out.size()));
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
