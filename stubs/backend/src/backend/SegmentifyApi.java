/*
 * Segmentify's events endpoint for the backend stand-in: POST add/events/v1.json?apiKey=... takes
 * a JSON array of events (a single object is taken as a one-element array). Every event is kept,
 * in arrival order, in the backend's data under "segmentifyEvents", which tests read through
 * events(backend). The reply carries, per event, the actions the service asks for: page views,
 * product views and the view-basket checkout get "recommendProducts" blocks built from the
 * catalogue's products (data.json "products"); every other event gets an empty list, a plain
 * success.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class SegmentifyApi {
    /** Where the received events are kept in Backend.data. */
    public static final String EVENTS = "segmentifyEvents";
    /** Products per recommendation block. */
    static final int BLOCK_SIZE = 10;

    private SegmentifyApi() {
    }

    static void register(Backend backend) {
        backend.data.add(EVENTS, new JsonArray());
        backend.route("POST /add/events/v1.json", request -> receive(backend, request));
    }

    /** The events received so far, oldest first. */
    public static List<JsonObject> events(Backend backend) {
        return backend.list(EVENTS);
    }

    private static JsonObject receive(Backend backend, Backend.Request request) {
        JsonElement body = JsonParser.parseString(request.body);
        JsonArray received = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) received.add(body);

        JsonArray responses = new JsonArray();
        for (JsonElement element : received) {
            JsonObject event = element.getAsJsonObject();
            backend.data.getAsJsonArray(EVENTS).add(event);
            responses.add(actionsFor(backend, event));
        }

        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", "SUCCESS");
        reply.addProperty("errorString", "");
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        reply.add("responses", responses);
        // The visitor context the events were filed under, as the first event gave it.
        if (received.size() > 0) {
            JsonObject first = received.get(0).getAsJsonObject();
            for (String key : new String[]{"userId", "sessionId", "device", "testMode", "currency", "lang"}) {
                if (first.has(key) && !first.get(key).isJsonNull()) {
                    reply.addProperty(key, first.get(key).getAsString());
                }
            }
        }
        return reply;
    }

    /** The actions for one event: recommendation blocks for the events that carry them. */
    private static JsonArray actionsFor(Backend backend, JsonObject event) {
        String name = text(event, "name");
        List<JsonObject> catalogue = new ArrayList<>();
        for (JsonObject product : backend.list("products")) {
            if (product.has("in_stock") && product.get("in_stock").getAsBoolean()) catalogue.add(product);
        }
        Blocks blocks = new Blocks(backend, event);
        if ("PAGE_VIEW".equals(name)) {
            switch (text(event, "category")) {
                case "Home Page":
                    blocks.add("scn_home_top_rated", "Top Rated", "TOP_RATED", topRated(catalogue));
                    blocks.add("scn_home_discounted", "Discounted Products", "DISCOUNTED", discounted(catalogue));
                    blocks.add("scn_home_new", "New Arrivals", "NEW_ARRIVALS",
                            filter(catalogue, p -> "1".equals(text(p, "is_new_product"))));
                    break;
                case "Category Page":
                    blocks.add("scn_category_top_rated", "You May Also Like", "TOP_RATED", topRated(catalogue));
                    break;
                case "Search Page":
                    blocks.add("scn_search_top_rated", "Popular Products", "TOP_RATED", topRated(catalogue));
                    break;
                case "Custom Page":
                    // One tab per category, in the order the catalogue first names them.
                    Map<String, String> categories = new LinkedHashMap<>();
                    for (JsonObject product : catalogue) {
                        categories.putIfAbsent(text(product, "category_id"), text(product, "category_name"));
                    }
                    for (Map.Entry<String, String> category : categories.entrySet()) {
                        blocks.add("scn_category_" + category.getKey(), category.getValue(), "CATEGORY",
                                filter(catalogue, p -> category.getKey().equals(text(p, "category_id"))));
                    }
                    break;
                default:
                    // Product and basket page views only count; their widgets come with the
                    // product view and the view-basket events.
                    break;
            }
        } else if ("PRODUCT_VIEW".equals(name)) {
            String productId = text(event, "productId");
            JsonObject viewed = null;
            for (JsonObject product : backend.list("products")) {
                if (productId.equals(text(product, "id"))) viewed = product;
            }
            // The catalogue's own category wins; otherwise the last step of the sent path.
            String[] path = text(event, "category").split(" > ");
            String category = viewed != null ? text(viewed, "category_name") : path[path.length - 1];
            String brand = viewed != null ? text(viewed, "brand") : text(event, "brand");
            List<JsonObject> others = filter(catalogue, p -> !productId.equals(text(p, "id")));
            blocks.add("scn_product_similar", "Similar Products", "SIMILAR",
                    filter(others, p -> !category.isEmpty() && category.equals(text(p, "category_name"))));
            blocks.add("scn_product_brand", "More From " + brand, "SAME_BRAND",
                    filter(others, p -> !brand.isEmpty() && brand.equals(text(p, "brand"))));
        } else if ("CHECKOUT".equals(name) && "view-basket".equals(text(event, "step"))) {
            // Products not in the basket, those sharing a category with a basket line first.
            Set<String> inBasket = new HashSet<>();
            Set<String> basketCategories = new HashSet<>();
            if (event.has("productList")) {
                for (JsonElement line : event.getAsJsonArray("productList")) {
                    inBasket.add(text(line.getAsJsonObject(), "productId"));
                    basketCategories.add(text(line.getAsJsonObject(), "category"));
                }
            }
            List<JsonObject> candidates = topRated(filter(catalogue, p -> !inBasket.contains(text(p, "id"))));
            candidates.sort(Comparator.comparing(p -> basketCategories.contains(text(p, "category_name"))
                    || basketCategories.contains(text(p, "category_id")) ? 0 : 1));
            blocks.add("scn_basket_complete", "Complete Your Basket", "BASKET_COMPLEMENT", candidates);
        }
        return blocks.actions;
    }

    /** Builds the recommendProducts actions of one event; a block without products is left out. */
    private static final class Blocks {
        final JsonArray actions = new JsonArray();
        final Backend backend;
        final JsonObject event;

        Blocks(Backend backend, JsonObject event) {
            this.backend = backend;
            this.event = event;
        }

        void add(String instanceId, String title, String key, List<JsonObject> products) {
            if (products.isEmpty()) return;
            JsonArray list = new JsonArray();
            for (JsonObject product : products.subList(0, Math.min(BLOCK_SIZE, products.size()))) {
                list.add(toSegmentifyProduct(product));
            }
            JsonObject recommended = new JsonObject();
            recommended.add(key, list);
            JsonObject params = new JsonObject();
            params.addProperty("instanceId", instanceId);
            params.addProperty("notificationTitle", title);
            params.add("recommendedProducts", recommended);
            JsonObject action = new JsonObject();
            action.addProperty("type", "recommendProducts");
            action.add("params", params);
            actions.add(action);
        }

        /**
         * A catalogue product as the service describes it: its full web link on the shop's host,
         * both prices (in the event's currency) as numbers and as text, and the old price only when
         * it is above the price.
         */
        JsonObject toSegmentifyProduct(JsonObject product) {
            product = ProductListApi.inCurrency(backend, product.deepCopy(), text(event, "currency"));
            JsonObject out = new JsonObject();
            out.addProperty("productId", text(product, "id"));
            out.addProperty("name", text(product, "title"));
            String url = text(product, "url");
            out.addProperty("url", url.contains("://") ? url
                    : backend.url() + (url.startsWith("/") ? url.substring(1) : url));
            if (product.has("image") && product.get("image").isJsonObject()) {
                JsonObject image = product.getAsJsonObject("image");
                out.addProperty("image", text(image, "small").isEmpty() ? text(image, "medium") : text(image, "small"));
            }
            if (product.has("image_list") && product.get("image_list").isJsonArray()) {
                JsonArray images = new JsonArray();
                for (JsonElement image : product.getAsJsonArray("image_list")) {
                    String medium = text(image.getAsJsonObject(), "medium");
                    images.add(medium.isEmpty() ? text(image.getAsJsonObject(), "small") : medium);
                }
                out.add("additionalImages", images);
            }
            double price = number(product, "price_sell");
            double oldPrice = number(product, "price_not_discounted");
            out.addProperty("price", price);
            out.addProperty("priceText", String.format(Locale.ROOT, "%.2f", price));
            if (oldPrice > price) {
                out.addProperty("oldPrice", oldPrice);
                out.addProperty("oldPriceText", String.format(Locale.ROOT, "%.2f", oldPrice));
            }
            out.addProperty("mainCategory", text(product, "category_name"));
            JsonArray category = new JsonArray();
            category.add(text(product, "category_name"));
            out.add("category", category);
            out.addProperty("inStock", product.has("in_stock") && product.get("in_stock").getAsBoolean());
            out.addProperty("brand", text(product, "brand"));
            String currency = text(product, "target_currency").isEmpty() ? text(product, "currency")
                    : text(product, "target_currency");
            out.addProperty("currency", currency);
            out.addProperty("language", text(event, "lang"));
            return out;
        }
    }

    /** Highest comment_rank first, then most comments; equal products keep catalogue order. */
    private static List<JsonObject> topRated(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>(products);
        out.sort(Comparator.comparingDouble((JsonObject p) -> -number(p, "comment_rank"))
                .thenComparingDouble(p -> -number(p, "comment_count")));
        return out;
    }

    /** Discounted products, the largest share off first. */
    private static List<JsonObject> discounted(List<JsonObject> products) {
        List<JsonObject> out = filter(products, p -> number(p, "price_not_discounted") > number(p, "price_sell"));
        out.sort(Comparator.comparingDouble(p -> number(p, "price_sell") / number(p, "price_not_discounted")));
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> products, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : products) if (keep.test(product)) out.add(product);
        return out;
    }

    /** A field as text, "" when absent or null. */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A field as a number (numbers may come as text), 0 when absent, null or not a number. */
    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
