/*
 * Support ticket endpoints of the backend stand-in, for the customer of the MobileToken session.
 * GET /ticket/getTickets lists the customer's tickets, newest first, without their messages.
 * GET /ticket/getTicketDetail?TicketId= answers that ticket with its messages, oldest first.
 * POST /ticket/newTicket (Subject, Message) opens a ticket; both are required.
 * POST /ticket/reply (TicketId, Message) adds the customer's message to an open ticket, which is
 * then open again; a closed ticket takes no more messages. Tickets come from data.json's
 * "tickets", dated "daysAgo" days before the backend starts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TicketApi {
    private TicketApi() {
    }

    static void register(Backend backend) {
        OrderApi.stamp(backend, "tickets");
        for (JsonObject t : backend.list("tickets")) {
            for (JsonElement m : t.getAsJsonArray("messages")) m.getAsJsonObject().add("date", t.get("date"));
        }
        backend.route("GET /ticket/getTickets", request -> tickets(backend, request));
        backend.route("GET /ticket/getTicketDetail", request -> detail(backend, request));
        backend.route("POST /ticket/newTicket", request -> newTicket(backend, request));
        backend.route("POST /ticket/reply", request -> reply(backend, request));
    }

    private static String today() {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    }

    private static JsonObject ticket(Backend backend, String customer, String id) {
        for (JsonObject t : backend.list("tickets")) {
            if (t.get("customerId").getAsString().equals(customer) && t.get("ticketId").getAsString().equals(id)) return t;
        }
        return null;
    }

    private static JsonObject view(JsonObject t, boolean withMessages) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"ticketId", "subject", "status", "date", "isCustomerDeleted", "isAdminUserDeleted"}) out.add(key, t.get(key));
        if (withMessages) out.add("messages", t.get("messages").deepCopy());
        return out;
    }

    private static JsonObject tickets(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonArray list = new JsonArray();
        JsonArray all = backend.data.getAsJsonArray("tickets");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            if (t.get("customerId").getAsString().equals(customer)) list.add(view(t, false));
        }
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    private static JsonObject detail(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonObject t = ticket(backend, customer, request.query.getOrDefault("TicketId", ""));
        if (t == null) return Backend.reply(false, "TICKET_NOT_FOUND", "Mesaj bulunamadı.");
        JsonArray list = new JsonArray();
        list.add(view(t, true));
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    private static String field(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("text", text);
        m.addProperty("date", today());
        m.addProperty("fromCustomer", true);
        return m;
    }

    private static JsonObject newTicket(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonObject body = request.json();
        String subject = field(body, "Subject");
        String text = field(body, "Message");
        if (subject.isEmpty() || text.isEmpty()) return Backend.reply(false, "FILL_ALL_FIELDS", "Konu ve mesaj gerekli.");
        JsonArray all = backend.data.getAsJsonArray("tickets");
        JsonObject t = new JsonObject();
        t.addProperty("ticketId", String.valueOf(301 + all.size()));
        t.addProperty("customerId", customer);
        t.addProperty("subject", subject);
        t.addProperty("status", "open");
        t.addProperty("date", today());
        t.addProperty("isCustomerDeleted", "false");
        t.addProperty("isAdminUserDeleted", "false");
        JsonArray messages = new JsonArray();
        messages.add(message(text));
        t.add("messages", messages);
        all.add(t);
        return Backend.reply(true, "SUCCESS", "Mesajınız gönderildi.");
    }

    private static JsonObject reply(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        JsonObject body = request.json();
        JsonObject t = ticket(backend, customer, field(body, "TicketId"));
        if (t == null) return Backend.reply(false, "TICKET_NOT_FOUND", "Mesaj bulunamadı.");
        if (t.get("status").getAsString().equals("closed")) return Backend.reply(false, "TICKET_CLOSED", "Kapanmış mesaja yanıt verilemez.");
        String text = field(body, "Message");
        if (text.isEmpty()) return Backend.reply(false, "FILL_ALL_FIELDS", "Mesaj gerekli.");
        t.getAsJsonArray("messages").add(message(text));
        t.addProperty("status", "open");
        return Backend.reply(true, "SUCCESS", "Mesajınız gönderildi.");
    }
}
