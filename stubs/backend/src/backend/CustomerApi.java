/*
 * Customer-session endpoints of the backend stand-in. The backend keeps its customers' sessions in
 * memory, each under the customer's token (the app's MobileToken), and starts with one session:
 * data.json's "customer" logged in under its "token". POST /customer/logout?MobileToken=... ends
 * the session of that token; the reply tells whether there was one.
 * GET /customer/getCustomerInformation?MobileToken=... answers the session's customer (as
 * AccountApi answers it, without the password) as a one-element "list"; without a session, an
 * unsuccessful reply. Tests read the sessions through loggedIn(backend, token).
 */
package backend;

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
        backend.route("GET /customer/getCustomerInformation", request -> information(backend, request));
    }

    /** Whether a session is open under the token. */
    public static boolean loggedIn(Backend backend, String token) {
        return backend.data.getAsJsonObject(SESSIONS).has(token);
    }

    private static JsonObject logout(Backend backend, Backend.Request request) {
        String token = request.query.getOrDefault(TOKEN, "");
        boolean ended = backend.data.getAsJsonObject(SESSIONS).remove(token) != null;
        return Backend.reply(ended, ended ? "SUCCESS" : "NO_SESSION", ended ? "Logged out." : "No session for this token.");
    }

    private static JsonObject information(Backend backend, Backend.Request request) {
        JsonObject customer = AccountApi.bySession(backend, request.query.getOrDefault(TOKEN, ""));
        if (customer == null) return Backend.reply(false, "NO_SESSION", "No session for this token.");
        return AccountApi.answer(customer, null);
    }
}
