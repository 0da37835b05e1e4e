/*
 * Product list endpoint of the backend stand-in, the one behind every product list of the app
 * (category, brand, search, barcode, related and recently viewed products).
 * GET /product/list takes the list's filters as query fields, each a comma-separated list of values
 * of which a product must match one: category (a category id; its subcategories count too), brand
 * (a brand id of data.json's "brands", or its name), price ("min-max" in the shown, VAT-inclusive
 * price; an empty side is open), q (a search word, found in title, brand or category name), barcode
 * and ids (product ids; the list then keeps their order). sort orders the matches: 0 catalogue order,
 * 1 price ascending, 2 price descending, 3 name A-Z, 4 best rated. pg (from 1) and perpage cut
 * the page. The answer is the app's usual reply with summary.totalRecordCount (all matches), list
 * (the page) and extra: the sort group and one filter group each for category (the tree), brand
 * and price (ranges from the catalogue's prices), every value with the count of products it would
 * give with the other groups' filters kept, and selected "1" when the request names it. The
 * page's prices are in the request's Currency, at data.json's "currencyRates" (TRY, and any
 * currency without a rate, stays at 1). GET /brand/list answers data.json's "brands" under "data".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ProductListApi {
    /** Filter groups in the order the list's filter sheet shows them. */
    static final String[] GROUPS = {"category", "brand", "price"};
    /** Sort ids and their names, in the order the sort sheet lists them. */
    static final String[][] SORTS = {{"0", "Önerilen"}, {"1", "Artan fiyat"}, {"2", "Azalan fiyat"}, {"3", "İsim (A-Z)"}, {"4", "En çok beğenilen"}};
    /** Upper ends of the price ranges offered; the last range is open. */
    static final double[] PRICE_STEPS = {250, 500, 1000, 2500, 5000, 10000};
    static final Locale TR = Locale.forLanguageTag("tr");

    private ProductListApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /product/list", request -> list(backend, request.query));
        backend.route("GET /brand/list", request -> {
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            out.add("data", backend.data.has("brands") ? backend.data.get("brands").deepCopy() : new JsonArray());
            return out;
        });
    }

    static JsonObject list(Backend backend, Map<String, String> query) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject p : backend.list("products")) if (matches(backend, p, query, null)) matches.add(p);
        List<String> ids = values(query, "ids");
        if (!ids.isEmpty()) matches.sort(Comparator.comparingInt(p -> ids.indexOf(p.get("id").getAsString())));
        String sort = query.getOrDefault("sort", "0");
        switch (sort) {
            case "1": matches.sort(Comparator.comparingDouble(ProductListApi::shownPrice)); break;
            case "2": matches.sort(Comparator.comparingDouble((JsonObject p) -> -shownPrice(p))); break;
            case "3": matches.sort(Comparator.comparing((JsonObject p) -> p.get("title").getAsString().toLowerCase(TR))); break;
            case "4": matches.sort(Comparator.comparingDouble((JsonObject p) -> -number(p, "comment_rank"))); break;
            default: break;
        }
        int page = Math.max(1, integer(query.get("pg"), 1));
        int perPage = Math.max(1, integer(query.get("perpage"), 12));
        int from = Math.min(matches.size(), (page - 1) * perPage);
        JsonArray list = new JsonArray();
        for (JsonObject p : matches.subList(from, Math.min(matches.size(), from + perPage))) {
            list.add(inCurrency(backend, p.deepCopy(), query.getOrDefault("Currency", "")));
        }

        JsonObject out = Backend.reply(true, "SUCCESS", "");
        JsonObject summary = new JsonObject();
        summary.addProperty("totalRecordCount", matches.size());
        out.add("summary", summary);
        out.add("list", list);
        JsonArray extra = new JsonArray();
        extra.add(sortGroup(sort));
        extra.add(group("category", "Kategori", 0, categoryValues(backend, backend.list("categories"), query)));
        extra.add(group("brand", "Marka", 0, brandValues(backend, query)));
        extra.add(group("price", "Fiyat", 1, priceValues(backend, query)));
        out.add("extra", extra);
        return out;
    }

    /** Whether the product passes every filter of the query but the group left out (null: none). */
    private static boolean matches(Backend backend, JsonObject p, Map<String, String> query, String leftOut) {
        List<String> ids = values(query, "ids");
        if (!ids.isEmpty() && !ids.contains(p.get("id").getAsString())) return false;
        List<String> barcodes = values(query, "barcode");
        if (!barcodes.isEmpty() && !barcodes.contains(text(p, "barcode"))) return false;
        String q = query.getOrDefault("q", "").trim().toLowerCase(TR);
        if (!q.isEmpty() && !(text(p, "title") + " " + text(p, "brand") + " " + text(p, "category_name")).toLowerCase(TR).contains(q)) {
            return false;
        }
        for (String group : GROUPS) {
            if (group.equals(leftOut)) continue;
            List<String> wanted = values(query, group);
            if (wanted.isEmpty()) continue;
            boolean any = false;
            for (String value : wanted) any |= hasValue(backend, p, group, value);
            if (!any) return false;
        }
        return true;
    }

    private static boolean hasValue(Backend backend, JsonObject p, String group, String value) {
        switch (group) {
            case "category":
                for (String id = text(p, "category_id"); !id.isEmpty() && !id.equals("0"); id = parentOf(backend, id)) {
                    if (id.equals(value)) return true;
                }
                return false;
            case "brand":
                return text(p, "brand").equalsIgnoreCase(brandName(backend, value));
            case "price":
                String[] range = value.split("-", -1);
                double min = range[0].isBlank() ? 0 : Double.parseDouble(range[0].trim());
                double max = range.length < 2 || range[1].isBlank() ? Double.MAX_VALUE : Double.parseDouble(range[1].trim());
                double price = shownPrice(p);
                return price >= min && price <= max;
            default:
                return false;
        }
    }

    /** A brand id's name, or the value itself when it names no brand id. */
    private static String brandName(Backend backend, String value) {
        for (JsonObject b : backend.list("brands")) if (text(b, "id").equals(value)) return text(b, "name");
        return value;
    }

    private static String parentOf(Backend backend, String id) {
        JsonObject c = findCategory(backend.list("categories"), id);
        return c == null ? "" : text(c, "parentId");
    }

    private static JsonObject findCategory(List<JsonObject> categories, String id) {
        for (JsonObject c : categories) {
            if (text(c, "id").equals(id)) return c;
            JsonObject found = findCategory(children(c), id);
            if (found != null) return found;
        }
        return null;
    }

    private static List<JsonObject> children(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("children") && c.get("children").isJsonArray()) for (JsonElement e : c.getAsJsonArray("children")) out.add(e.getAsJsonObject());
        return out;
    }

    /** How many products the value gives, with the filters of the other groups kept. */
    private static int count(Backend backend, Map<String, String> query, String group, String value) {
        int n = 0;
        for (JsonObject p : backend.list("products")) {
            if (matches(backend, p, query, group) && hasValue(backend, p, group, value)) n++;
        }
        return n;
    }

    /** The product categories that hold products, as a tree, each with its count. */
    private static JsonArray categoryValues(Backend backend, List<JsonObject> categories, Map<String, String> query) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            if (!"category".equals(text(c, "type"))) continue;
            int n = count(backend, query, "category", text(c, "id"));
            if (n == 0) continue;
            JsonObject value = value(text(c, "id"), text(c, "name"), n, values(query, "category").contains(text(c, "id")));
            value.add("children", categoryValues(backend, children(c), query));
            out.add(value);
        }
        return out;
    }

    private static JsonArray brandValues(Backend backend, Map<String, String> query) {
        JsonArray out = new JsonArray();
        List<String> wanted = values(query, "brand");
        for (JsonObject b : backend.list("brands")) {
            int n = count(backend, query, "brand", text(b, "id"));
            boolean selected = wanted.contains(text(b, "id")) || wanted.stream().anyMatch(w -> w.equalsIgnoreCase(text(b, "name")));
            if (n > 0 || selected) out.add(value(text(b, "id"), text(b, "name"), n, selected));
        }
        return out;
    }

    /** Ranges from 0 up the steps until the catalogue's dearest product is covered. */
    private static JsonArray priceValues(Backend backend, Map<String, String> query) {
        double top = 0;
        for (JsonObject p : backend.list("products")) top = Math.max(top, shownPrice(p));
        JsonArray out = new JsonArray();
        List<String> wanted = values(query, "price");
        double low = 0;
        for (double step : PRICE_STEPS) {
            String range = (int) low + "-" + (int) step;
            int n = count(backend, query, "price", range);
            if (n > 0 || wanted.contains(range)) out.add(value(range, range, n, wanted.contains(range)));
            low = step;
            if (step >= top) break;
        }
        return out;
    }

    private static JsonObject sortGroup(String sort) {
        JsonArray list = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s[0]);
            v.addProperty("name", s[1]);
            v.addProperty("selected", s[0].equals(sort) ? "1" : "0");
            list.add(v);
        }
        return group("sort", "Sıralama", 1, list);
    }

    private static JsonObject group(String id, String name, int single, JsonArray list) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("select_single", single);
        g.add("list", list);
        return g;
    }

    private static JsonObject value(String id, String name, int count, boolean selected) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        v.addProperty("count", count);
        v.addProperty("selected", selected ? "1" : "0");
        return v;
    }

    /** The product with its prices at the currency's rate, and that currency named on it. */
    static JsonObject inCurrency(Backend backend, JsonObject p, String currency) {
        JsonObject rates = backend.data.getAsJsonObject("currencyRates");
        if (currency.isEmpty() || !rates.has(currency)) return p;
        double rate = rates.get(currency).getAsDouble();
        for (String key : new String[]{"price", "price_sell", "price_buy", "price_not_discounted"}) {
            if (p.has(key)) p.addProperty(key, Math.round(number(p, key) * rate * 100) / 100.0);
        }
        p.addProperty("currency", currency);
        p.addProperty("target_currency", currency);
        return p;
    }

    /** The price the customer sees: with VAT when the product shows it. */
    static double shownPrice(JsonObject p) {
        double price = number(p, "price_sell");
        return "1".equals(text(p, "display_vat")) ? price + price * number(p, "vat") / 100 : price;
    }

    private static List<String> values(Map<String, String> query, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (String v : query.getOrDefault(key, "").split(",")) if (!v.isBlank()) out.add(v.trim());
        return new ArrayList<>(out);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int integer(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
