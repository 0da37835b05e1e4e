/*
 * The mobile link parser of the backend stand-in: GET /link/mobileLinkParse?Url=... tells what a
 * web address of the shop points at, as the app's usual reply with "list": [{type, type_id}].
 * Only the address's path (and its q parameter) counts, whatever the host. From the catalogue
 * data: a product's url gives "product" with its id, a category's or brand's url gives "category"
 * or "brand" with its id (a product list), a content page's url gives "content_html" with its id,
 * a search (/arama?q=...) gives "q" with the words. Fixed pages of the shop give "page" with the
 * screen's name: "/" home, /sepet basket, /uye-girisi customerLogin, /uye-ol customerRegistration,
 * /iletisim contact, /hesabim/siparislerim customerOrders; /magazalar gives "branch_offices",
 * /markalar "brands";
 * /blog/... and /haber/... give "blog" / "news" with the address (pages the app shows in its web
 * view). Any other address is not known: an unsuccessful reply, and the app opens it in the web
 * view. (/notifications never reaches here: the app opens its notification list itself.)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkApi {
    /** The shop's fixed pages: path to the app screen that "page" names. */
    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/", "home");
        PAGES.put("/sepet", "basket");
        PAGES.put("/uye-girisi", "customerLogin");
        PAGES.put("/uye-ol", "customerRegistration");
        PAGES.put("/iletisim", "contact");
        PAGES.put("/hesabim/siparislerim", "customerOrders");
    }

    private LinkApi() {
    }

    static void register(Backend backend) {
        backend.route("GET /link/mobileLinkParse", request -> parse(backend, request.query.getOrDefault("Url", "")));
    }

    static JsonObject parse(Backend backend, String url) {
        URI uri;
        try {
            uri = URI.create(url.trim());
        } catch (IllegalArgumentException e) {
            return unknown();
        }
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String query = Backend.parseForm(uri.getRawQuery()).getOrDefault("q", "");

        for (JsonObject product : backend.list("products")) {
            if (path.equals(text(product, "url"))) return found("product", text(product, "id"));
        }
        String id = findUrl(backend.data.getAsJsonArray("categories"), path);
        if (id != null) return found("category", id);
        id = findUrl(backend.data.getAsJsonArray("brands"), path);
        if (id != null) return found("brand", id);
        for (JsonObject content : backend.list("contents")) {
            if (path.equals(text(content, "url"))) return found("content_html", text(content, "id"));
        }
        if (path.equals("/arama") && !query.isEmpty()) return found("q", query);
        if (PAGES.containsKey(path)) return found("page", PAGES.get(path));
        if (path.equals("/magazalar")) return found("branch_offices", "");
        if (path.equals("/markalar")) return found("brands", "");
        if (path.startsWith("/blog/")) return found("blog", url);
        if (path.startsWith("/haber/")) return found("news", url);
        return unknown();
    }

    /** The id of the category or brand (searched with its children) whose url is this path. */
    private static String findUrl(JsonArray nodes, String path) {
        if (nodes == null) return null;
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (path.equals(text(node, "url"))) return text(node, "id");
            if (node.has("children") && node.get("children").isJsonArray()) {
                String id = findUrl(node.getAsJsonArray("children"), path);
                if (id != null) return id;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject found(String type, String typeId) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("type_id", typeId);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    private static JsonObject unknown() {
        JsonObject out = Backend.reply(false, "LINK_NOT_FOUND", "The address is not known.");
        out.add("list", new JsonArray());
        return out;
    }
}
