/*
 * Address and delivery endpoints of the backend stand-in: the session customer's saved addresses
 * (list, add, edit, delete, and the invoice/delivery pair chosen for the order), the city / town /
 * district lists a delivery area is picked from, the chosen area, and the delivery time slots of
 * that area with the chosen slot (a newly chosen area drops the slot). An empty address list
 * answers AUI011; an unknown session, CUE009.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AddressApi {
    private AddressApi() {
    }

    static void register(Backend b) {
        b.route("GET /address/list", r -> CartApi.withCustomer(b, r, id -> list(b, id)));
        b.route("POST /address/add", r -> CartApi.withCustomer(b, r, id -> save(b, id, r.json(), false)));
        b.route("POST /address/update", r -> CartApi.withCustomer(b, r, id -> save(b, id, r.json(), true)));
        b.route("POST /address/delete", r -> CartApi.withCustomer(b, r, id -> delete(b, id, r.json())));
        b.route("POST /address/setOrderAddress", r -> CartApi.withCustomer(b, r, id -> setOrder(b, id, r.json())));
        b.route("GET /location/cities", r -> places(b, "cities", "country_code", r.query.getOrDefault("countryCode", "")));
        b.route("GET /location/towns", r -> places(b, "towns", "city_code", r.query.getOrDefault("cityCode", "")));
        b.route("GET /location/districts", r -> places(b, "districts", "town_code", r.query.getOrDefault("townCode", "")));
        b.route("POST /location/set", r -> CartApi.withCustomer(b, r, id -> setLocation(b, id, r.json())));
        b.route("GET /delivery/times", r -> CartApi.withCustomer(b, r, id -> times(b, id)));
        b.route("POST /delivery/set", r -> CartApi.withCustomer(b, r, id -> setTime(b, id, r.json())));
    }

    static JsonArray addresses(Backend b, String customerId) {
        JsonObject all = b.data.getAsJsonObject("addresses");
        if (!all.has(customerId)) all.add(customerId, new JsonArray());
        return all.getAsJsonArray(customerId);
    }

    static Object list(Backend b, String customerId) {
        JsonArray list = addresses(b, customerId);
        JsonObject out = list.size() == 0 ? Backend.reply(false, "AUI011", "Kayıtlı adresiniz yok.") : Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    static Object save(Backend b, String customerId, JsonObject body, boolean update) {
        for (String k : new String[]{"title", "name", "surname", "phone", "address", "city_code", "town_code"}) {
            if (!body.has(k) || body.get(k).getAsString().isBlank()) return Backend.reply(false, "AUI002", "Eksik alan: " + k);
        }
        JsonArray list = addresses(b, customerId);
        JsonObject a = null;
        if (update) {
            for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(body.get("id").getAsString())) a = e.getAsJsonObject();
            if (a == null) return Backend.reply(false, "AUI404", "Adres bulunamadı.");
        } else {
            int next = 1;
            for (JsonElement e : b.data.getAsJsonObject("addresses").entrySet().stream().flatMap(x -> x.getValue().getAsJsonArray().asList().stream()).toList()) {
                next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()) + 1);
            }
            a = new JsonObject();
            a.addProperty("id", String.valueOf(next));
            list.add(a);
        }
        for (String k : body.keySet()) if (!k.equals("id")) a.add(k, body.get(k));
        a.addProperty("city", name(b, "cities", a.get("city_code").getAsString()));
        a.addProperty("town", name(b, "towns", a.get("town_code").getAsString()));
        if (a.has("district_code")) a.addProperty("district", name(b, "districts", a.get("district_code").getAsString()));
        JsonObject out = Backend.reply(true, "SUCCESS", update ? "Adres güncellendi." : "Adres eklendi.");
        out.add("item", a);
        return out;
    }

    static Object delete(Backend b, String customerId, JsonObject body) {
        JsonArray list = addresses(b, customerId);
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(body.get("id").getAsString())) {
                list.remove(e);
                return Backend.reply(true, "SUCCESS", "Adres silindi.");
            }
        }
        return Backend.reply(false, "AUI404", "Adres bulunamadı.");
    }

    static Object setOrder(Backend b, String customerId, JsonObject body) {
        boolean invoice = false, delivery = false;
        for (JsonElement e : addresses(b, customerId)) {
            String id = e.getAsJsonObject().get("id").getAsString();
            invoice |= id.equals(body.get("invoiceId").getAsString());
            delivery |= id.equals(body.get("deliveryId").getAsString());
        }
        if (!invoice || !delivery) return Backend.reply(false, "AUI404", "Adres bulunamadı.");
        JsonObject s = CartApi.state(b, customerId);
        s.add("invoiceAddressId", body.get("invoiceId"));
        s.add("deliveryAddressId", body.get("deliveryId"));
        return Backend.reply(true, "SUCCESS", "Sipariş adresleri kaydedildi.");
    }

    static String name(Backend b, String kind, String code) {
        for (JsonElement e : b.data.getAsJsonObject("locations").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** The places of one kind under the parent code. */
    static Object places(Backend b, String kind, String parentKey, String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.data.getAsJsonObject("locations").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get(parentKey).getAsString().equals(parent)) list.add(e);
        }
        JsonObject out = list.size() == 0 ? Backend.reply(false, "LOC404", "Kayıt bulunamadı.") : Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    static Object setLocation(Backend b, String customerId, JsonObject body) {
        String town = body.has("townCode") ? body.get("townCode").getAsString() : "";
        if (name(b, "towns", town).isEmpty()) return Backend.reply(false, "LOC404", "Bölge bulunamadı.");
        JsonObject state = CartApi.state(b, customerId);
        state.addProperty("deliveryTown", town);
        state.remove("deliveryTime");
        return times(b, customerId);
    }

    /** The slots of the chosen area's town; none until an area is chosen. */
    static Object times(Backend b, String customerId) {
        JsonObject s = CartApi.state(b, customerId);
        if (!s.has("deliveryTown")) return Backend.reply(false, "DLV001", "Önce teslimat bölgesi seçin.");
        JsonArray slots = new JsonArray();
        for (JsonElement e : b.data.getAsJsonObject("locations").getAsJsonArray("deliveryTimes")) {
            if (e.getAsJsonObject().get("town_code").getAsString().equals(s.get("deliveryTown").getAsString())) slots.add(e);
        }
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("deliveryTimes", slots);
        return out;
    }

    static Object setTime(Backend b, String customerId, JsonObject body) {
        JsonObject s = CartApi.state(b, customerId);
        int id = body.get("id").getAsInt();
        for (JsonElement e : b.data.getAsJsonObject("locations").getAsJsonArray("deliveryTimes")) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("id").getAsInt() == id && s.has("deliveryTown")
                && slot.get("town_code").getAsString().equals(s.get("deliveryTown").getAsString())
                && slot.get("date").getAsString().equals(body.get("date").getAsString())) {
                s.addProperty("deliveryTime", id);
                return Backend.reply(true, "SUCCESS", "Teslimat zamanı seçildi.");
            }
        }
        return Backend.reply(false, "DLV404", "Teslimat zamanı bulunamadı.");
    }
}
