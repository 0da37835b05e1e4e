/*
 * Price and stock alarm endpoints of the backend stand-in, for the customer of the MobileToken
 * session. GET /alarm/getAlarmList?Type=price|stock lists the customer's alarms of that kind,
 * newest first, each with its product's title, image, current price and currency from the
 * catalogue (and the price asked for, for price alarms). POST /alarm/deleteAlarm?Type=&AlarmId=
 * removes one of them; an alarm of another customer or kind is not found. Alarms come from
 * data.json's "alarms", set "daysAgo" days before the backend starts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class AlarmApi {
    private AlarmApi() {
    }

    static void register(Backend backend) {
        OrderApi.stamp(backend, "alarms");
        backend.route("GET /alarm/getAlarmList", request -> list(backend, request));
        backend.route("POST /alarm/deleteAlarm", request -> delete(backend, request));
    }

    private static boolean mine(JsonObject alarm, String customer, String type) {
        return alarm.get("customerId").getAsString().equals(customer) && alarm.get("type").getAsString().equals(type);
    }

    private static JsonObject list(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        String type = request.query.getOrDefault("Type", "");
        JsonArray list = new JsonArray();
        JsonArray all = backend.data.getAsJsonArray("alarms");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (!mine(a, customer, type)) continue;
            JsonObject p = OrderApi.product(backend, a.get("productId").getAsString());
            JsonObject row = new JsonObject();
            row.add("alarmId", a.get("alarmId"));
            row.add("productId", a.get("productId"));
            row.add("productTitle", p.get("title"));
            row.add("image", p.getAsJsonObject("image").get("medium"));
            row.add("currentPrice", p.get("price_sell"));
            if (a.has("alarmPrice")) row.add("alarmPrice", a.get("alarmPrice"));
            row.add("currency", p.get("currency"));
            row.add("recordDate", a.get("date"));
            list.add(row);
        }
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    private static JsonObject delete(Backend backend, Backend.Request request) {
        String customer = OrderApi.customerOf(backend, request);
        if (customer == null) return OrderApi.loginRequired();
        String type = request.query.getOrDefault("Type", "");
        String id = request.query.getOrDefault("AlarmId", "");
        JsonArray all = backend.data.getAsJsonArray("alarms");
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (mine(a, customer, type) && a.get("alarmId").getAsString().equals(id)) {
                all.remove(i);
                return Backend.reply(true, "SUCCESS", "Alarm silindi.");
            }
        }
        return Backend.reply(false, "ALARM_NOT_FOUND", "Alarm bulunamadı.");
    }
}
