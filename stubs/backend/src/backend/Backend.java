/*
 * Stand-in for the servers the app talks to and that can't be had here: the shop's REST backend,
 * the Segmentify service and the log table. One small HTTP server on 127.0.0.1 that keeps its state
 * in memory, seeded from data.json beside this folder, and does the work each endpoint implies.
 * Each area's endpoints live in their own class and register their routes here. Every answer says
 * the shop's licence has expired (X-License-Status), as a licence stand-in always refuses.
 * Run: Backend.start(port) from tests (0 picks a free port), or its main for the app's start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

    /** What an endpoint sees of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body as JSON, or form fields / query as a JSON object when it isn't JSON. */
        public JsonObject json() {
            if (body.startsWith("{")) return JsonParser.parseString(body).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : parseForm(body).entrySet()) o.addProperty(e.getKey(), e.getValue());
            return o;
        }
    }

    /** An endpoint: returns the object to send as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    /** The seeded catalogue and settings, changed in place as requests arrive. */
    public final JsonObject data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        SegmentifyApi.register(this);
        LogTable.register(this);
        CustomerApi.register(this);
        CatalogApi.register(this);
        SettingsApi.register(this);
        ProductListApi.register(this);
        CartApi.register(this);
        AddressApi.register(this);
        FavoriteApi.register(this);
        ProductDetailApi.register(this);
        AccountApi.register(this);
        LinkApi.register(this);
        ShowcaseApi.register(this);
        OrderApi.register(this);
        TicketApi.register(this);
        AlarmApi.register(this);
        ShopContentApi.register(this);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an endpoint: "POST /path" matches that path; a trailing "*" matches any rest. */
    public void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    private Handler find(String method, String path) {
        Handler exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Handler handler = find(method, path);
        int status = 200;
        String out;
        try {
            if (handler == null) {
                status = 404;
                out = "{\"error\":\"no endpoint " + method + " " + path + "\"}";
            } else {
                Object result;
                synchronized (this) {
                    result = handler.handle(new Request(method, path, query, body));
                }
                out = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (ProductDetailApi.NotFound e) {
            status = 404;
            out = "{\"error\":\"not found\"}";
        } catch (Exception e) {
            status = 500;
            out = "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The shop's licence, as every licence stand-in here answers: expired.
        exchange.getResponseHeaders().set("X-License-Status", "expired");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The app's usual reply: a success flag and a list of messages, each with its code and texts. */
    public static JsonObject reply(boolean success, String code, String text) {
        JsonArray texts = new JsonArray();
        if (!text.isEmpty()) texts.add(text);
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.add("errorField", new JsonArray());
        message.addProperty("id", "");
        message.addProperty("index", 0);
        message.addProperty("subid", "");
        message.add("text", texts);
        message.addProperty("type", 0);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.add("message", messages);
        return out;
    }

    /** The objects of one array in data.json. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.url());
        Thread.currentThread().join();
    }
}
