/*
 * Customer-session endpoints of the backend stand-in. The backend keeps its customers' sessions in
 * memory, each under the customer's token (the app's MobileToken), and starts with one session:
 * data.json's "customer" logged in under its "token". POST /customer/logout?MobileToken=... ends
 * the session of that token; the reply tells whether there was one. Tests read the sessions
 * through loggedIn(backend, token).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class CustomerApi {
    /** Where the sessions are kept in Backend.data: token to customer id. */
    static final String SESSIONS = "customerSessions";
    /** The query parameter the app names the customer's session with. */
    static final String TOKEN = "MobileToken";

    private CustomerApi() {
    }

    static void register(Backend backend) {
        JsonObject sessions = new JsonObject();
        if (backend.data.has("customer")) {
            JsonObject customer = backend.data.getAsJsonObject("customer");
            if (customer.has("token")) {
                sessions.addProperty(customer.get("token").getAsString(), customer.get("id").getAsString());
            }
        }
        backend.data.add(SESSIONS, sessions);
        backend.route("POST /customer/logout", request -> logout(backend, request));
    }

    /** Whether a session is open under the token. */
    public static boolean loggedIn(Backend backend, String token) {
        return backend.data.getAsJsonObject(SESSIONS).has(token);
    }

    private static JsonObject logout(Backend backend, Backend.Request request) {
        String token = request.query.getOrDefault(TOKEN, "");
        boolean ended = backend.data.getAsJsonObject(SESSIONS).remove(token) != null;
        return reply(ended, ended ? "Logged out." : "No session for this token.");
    }

    /** The app's usual reply: a success flag and a list of messages, each with its texts. */
    private static JsonObject reply(boolean success, String text) {
        JsonArray texts = new JsonArray();
        texts.add(text);
        JsonObject message = new JsonObject();
        message.addProperty("code", success ? "SUCCESS" : "NO_SESSION");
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
}
