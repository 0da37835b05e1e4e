/*
 * The home showcase index of the backend stand-in: POST /index/getIndex (the device's push
 * registration in the body: registration_id, customer_id, platform) answers the home page's rows,
 * a JSON array, each row {type, name, column, ratio, is_header_visible, options}, built from the
 * catalogue data in this order: the stories as a "catalog_balloons" row of "story" options, each
 * holding its story as its story_items; the root categories as a "vertical" banner grid; the brands as a
 * "horizontal" banner pager; the sub-categories as "catalog_balloons"; the products in stock as a
 * "catalog" row; a "catalog_list" row with one tab per root category holding that category's
 * products (its own and its sub-categories'); the content pages as a "list" row; an empty
 * "last_viewed_products" row the app fills from its own history; the shop's accounts as the
 * "socialmedia" row, last. Each option links to its target by type and type_id (category, brand,
 * product, content_html) and carries its url.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class ShowcaseApi {
    private ShowcaseApi() {
    }

    static void register(Backend backend) {
        backend.route("POST /index/getIndex", request -> index(backend));
    }

    static JsonArray index(Backend backend) {
        JsonArray rows = new JsonArray();
        List<JsonObject> roots = backend.list("categories");
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject root : roots) children.addAll(children(root));

        JsonArray stories = new JsonArray();
        for (JsonObject s : backend.list("stories")) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "story");
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("image", s.get("image").getAsString());
            JsonArray items = new JsonArray();
            items.add(s.deepCopy());
            o.add("story_items", items);
            stories.add(o);
        }
        rows.add(row("catalog_balloons", "", 4, 1.0, stories));

        JsonArray banners = new JsonArray();
        for (JsonObject c : roots) banners.add(link(c, "category"));
        rows.add(row("vertical", "Kategoriler", 2, 2.0, banners));

        JsonArray brands = new JsonArray();
        for (JsonObject b : backend.list("brands")) brands.add(link(b, "brand"));
        rows.add(row("horizontal", "Markalar", 1, 2.5, brands));

        JsonArray balloons = new JsonArray();
        for (JsonObject c : children) balloons.add(link(c, "category"));
        rows.add(row("catalog_balloons", "", 4, 1.0, balloons));

        JsonArray inStock = new JsonArray();
        for (JsonObject p : backend.list("products")) {
            if (p.has("in_stock") && p.get("in_stock").getAsBoolean()) inStock.add(product(p));
        }
        rows.add(row("catalog", "Öne Çıkanlar", 2, 1.0, inStock));

        JsonArray tabs = new JsonArray();
        for (JsonObject root : roots) {
            List<String> ids = new ArrayList<>();
            ids.add(root.get("id").getAsString());
            for (JsonObject c : children(root)) ids.add(c.get("id").getAsString());
            JsonArray products = new JsonArray();
            for (JsonObject p : backend.list("products")) {
                if (ids.contains(p.get("category_id").getAsString())) products.add(product(p));
            }
            JsonObject tab = link(root, "category");
            tab.add("catalog_options", products);
            tabs.add(tab);
        }
        rows.add(row("catalog_list", "Kategorilerde Öne Çıkanlar", 2, 1.0, tabs));

        JsonArray contents = new JsonArray();
        for (JsonObject c : backend.list("contents")) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "content_html");
            o.addProperty("type_id", c.get("id").getAsString());
            o.addProperty("id", c.get("id").getAsString());
            o.addProperty("name", c.get("title").getAsString());
            o.addProperty("url", c.get("url").getAsString());
            contents.add(o);
        }
        rows.add(row("list", "Kurumsal", 1, 1.0, contents));

        rows.add(row("last_viewed_products", "Son Baktıklarınız", 3, 1.0, new JsonArray()));

        JsonArray social = new JsonArray();
        for (JsonObject s : backend.list("socialMedia")) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "url_scheme");
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("url", s.get("url").getAsString());
            social.add(o);
        }
        rows.add(row("socialmedia", "Bizi Takip Edin", 1, 1.0, social));
        return rows;
    }

    private static List<JsonObject> children(JsonObject category) {
        List<JsonObject> out = new ArrayList<>();
        if (category.has("children") && category.get("children").isJsonArray()) {
            for (JsonElement e : category.getAsJsonArray("children")) {
                out.add(e.getAsJsonObject());
                out.addAll(children(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject row(String type, String name, int column, double ratio, JsonArray options) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("column", column);
        row.addProperty("ratio", ratio);
        row.addProperty("is_header_visible", !name.isEmpty());
        row.add("options", options);
        return row;
    }

    /** A category or brand as a banner / balloon / tab option linking to its product list. */
    private static JsonObject link(JsonObject node, String type) {
        JsonObject o = new JsonObject();
        String id = node.get("id").getAsString();
        o.addProperty("type", type);
        o.addProperty("type_id", id);
        o.addProperty("id", id);
        o.addProperty("name", node.get("name").getAsString());
        o.addProperty("title", node.get("name").getAsString());
        o.addProperty("url", node.get("url").getAsString());
        if (node.has("img1")) o.addProperty("image", node.getAsJsonObject("img1").get("path").getAsString());
        return o;
    }

    private static JsonObject product(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "product");
        o.addProperty("type_id", p.get("id").getAsString());
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("is_active", "1");
        o.addProperty("name", p.get("title").getAsString());
        o.addProperty("image", p.getAsJsonObject("image").get("medium").getAsString());
        for (String key : new String[]{"title", "url", "variant_id", "brand", "price_sell", "price_not_discounted",
                "discount_percent", "vat", "display_vat", "currency", "target_currency", "in_stock", "deal"}) {
            if (p.has(key)) o.add(key, p.get(key).deepCopy());
        }
        return o;
    }
}
