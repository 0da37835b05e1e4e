/*
 * Account endpoints of the backend stand-in: sign-in by email or phone with the password checked,
 * sign-in with a Facebook / Google identity (the customer of that email, created on first sign-in),
 * password reset requests, sign-up of customers and dealers, reading and updating the signed-in
 * customer (KVKK approval and notification permissions among the fields), the delivery countries,
 * content pages by id and products by id. Customers live in Backend.data "customers" (seeded with
 * data.json's "customer"); a sign-in opens a session under a new token in CustomerApi's sessions.
 * Forms come as form fields; "data" fields carry JSON, as the app sends them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AccountApi {
    static final String CUSTOMERS = "customers";
    static final String PASSWORD_RESETS = "passwordResets";

    private AccountApi() {
    }

    static void register(Backend backend) {
        JsonArray customers = new JsonArray();
        if (backend.data.has("customer")) customers.add(backend.data.getAsJsonObject("customer").deepCopy());
        backend.data.add(CUSTOMERS, customers);
        backend.data.add(PASSWORD_RESETS, new JsonArray());
        backend.route("POST /customer/login", request -> login(backend, request.json()));
        backend.route("POST /customer/forgotPassword", request -> forgotPassword(backend, request.json()));
        backend.route("POST /customer/socialLogin", request -> socialLogin(backend, request.json()));
        backend.route("POST /customer/register", request -> register(backend, request.json()));
        backend.route("POST /customer/updateCustomer", request -> update(backend,
                request.query.getOrDefault(CustomerApi.TOKEN, ""), request.json().get("data")));
        backend.route("POST /customer/platformSetCustomer", request -> {
            JsonObject form = request.json();
            return update(backend, text(form, CustomerApi.TOKEN), form.get("data"));
        });
        backend.route("GET /customer/getCustomer", request -> {
            JsonObject customer = bySession(backend, request.query.getOrDefault(CustomerApi.TOKEN, ""));
            if (customer == null) return Backend.reply(false, "NO_SESSION", "Oturum bulunamadı.");
            return answer(customer, null);
        });
        backend.route("GET /setting/getCountries", request -> {
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            out.add("list", backend.data.has("countries") ? backend.data.get("countries") : new JsonArray());
            return out;
        });
        backend.route("GET /content/getContentById", request -> content(backend, request.query.getOrDefault("Id", "")));
        backend.route("GET /product/getProductsByIds", request -> {
            Set<String> ids = new HashSet<>(Arrays.asList(request.query.getOrDefault("Ids", "").split(",")));
            JsonArray out = new JsonArray();
            for (JsonObject p : backend.list("products")) if (ids.contains(text(p, "id"))) out.add(p);
            return out;
        });
    }

    /** The customer whose session is open under this token, or null. */
    public static JsonObject bySession(Backend backend, String token) {
        JsonObject sessions = backend.data.getAsJsonObject(CustomerApi.SESSIONS);
        if (token.isEmpty() || !sessions.has(token)) return null;
        return byField(backend, "id", sessions.get(token).getAsString());
    }

    /** The customer of this id, as tests read it. */
    public static JsonObject customer(Backend backend, String id) {
        return byField(backend, "id", id);
    }

    private static JsonObject login(Backend backend, JsonObject form) {
        String email = text(form, "Email");
        JsonObject customer = email.isEmpty() ? byPhone(backend, text(form, "Phone")) : byField(backend, "email", email);
        if (customer == null || !text(customer, "password").equals(text(form, "Password"))) {
            return Backend.reply(false, "LOGIN_FAILED", "Giriş bilgileri hatalı.");
        }
        return answer(customer, openSession(backend, customer));
    }

    private static JsonObject forgotPassword(Backend backend, JsonObject form) {
        String email = text(form, "Email");
        JsonObject customer = email.isEmpty() ? byPhone(backend, text(form, "Phone")) : byField(backend, "email", email);
        if (customer == null) return Backend.reply(false, "NOT_FOUND", "Bu bilgilerle kayıtlı üye bulunamadı.");
        backend.data.getAsJsonArray(PASSWORD_RESETS).add(text(customer, "id"));
        return Backend.reply(true, "SUCCESS", "Şifre yenileme bağlantısı gönderildi.");
    }

    private static JsonObject socialLogin(Backend backend, JsonObject form) {
        String type = text(form, "Type");
        JsonElement data = JsonParser.parseString(form.has("data") ? form.get("data").getAsString() : "[]");
        JsonObject user = data.isJsonArray() && data.getAsJsonArray().size() > 0
                ? data.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        String email = text(user, "email");
        String id = text(user, "id");
        if (email.isEmpty() || id.isEmpty()) return Backend.reply(false, "SOCIAL_LOGIN_FAILED", "Hesap bilgileri alınamadı.");
        JsonObject customer = byField(backend, "email", email);
        if (customer == null) {
            customer = newCustomer(backend, text(user, "name"), "", email, "", "");
        }
        customer.addProperty(type + "Id", id);
        return answer(customer, openSession(backend, customer));
    }

    private static JsonObject register(Backend backend, JsonObject form) {
        String email = text(form, "Email");
        if (email.isEmpty() || text(form, "Password").isEmpty()) {
            return Backend.reply(false, "MISSING_FIELDS", "Zorunlu alanları doldurun.");
        }
        if (byField(backend, "email", email) != null) {
            return Backend.reply(false, "EMAIL_EXISTS", "Bu e-posta adresiyle kayıtlı bir üye var.");
        }
        JsonObject customer = newCustomer(backend, text(form, "Name"), text(form, "Surname"), email,
                text(form, "Phone"), text(form, "Password"));
        boolean dealer = "1".equals(text(form, "IsDealer"));
        customer.addProperty("isDealer", dealer ? "1" : "0");
        if (dealer) {
            for (String f : new String[]{"CompanyName", "TaxOffice", "TaxNumber"}) customer.addProperty(f, text(form, f));
        }
        if ("1".equals(text(form, "Kvkk"))) approveKvkk(customer);
        return answer(customer, openSession(backend, customer));
    }

    /** Applies data (a JSON object, or a one-element array of one) to the token's customer. */
    private static JsonObject update(Backend backend, String token, JsonElement dataField) {
        JsonObject customer = bySession(backend, token);
        if (customer == null) return Backend.reply(false, "NO_SESSION", "Oturum bulunamadı.");
        JsonElement data = dataField == null ? new JsonObject()
                : dataField.isJsonPrimitive() ? JsonParser.parseString(dataField.getAsString()) : dataField;
        if (data.isJsonArray()) data = data.getAsJsonArray().size() > 0 ? data.getAsJsonArray().get(0) : new JsonObject();
        JsonObject fields = data.getAsJsonObject();
        if (fields.has("Kvkk") && "1".equals(fields.get("Kvkk").getAsString())) approveKvkk(customer);
        String[][] names = {{"Name", "name"}, {"Surname", "surname"}, {"Phone", "phone"},
                {"IsEmailNotificationOn", "isEmailNotificationOn"}, {"IsSmsNotificationOn", "isSmsNotificationOn"},
                {"IsPhoneCallNotificationOn", "isPhoneCallNotificationOn"}};
        for (String[] n : names) if (fields.has(n[0])) customer.addProperty(n[1], fields.get(n[0]).getAsString());
        return answer(customer, null);
    }

    private static JsonObject content(Backend backend, String id) {
        for (JsonObject c : backend.list("contents")) {
            if (text(c, "id").equals(id)) {
                JsonObject out = Backend.reply(true, "SUCCESS", "");
                out.add("data", c);
                return out;
            }
        }
        return Backend.reply(false, "NOT_FOUND", "İçerik bulunamadı.");
    }

    private static void approveKvkk(JsonObject customer) {
        customer.addProperty("kvkk", "1");
        customer.addProperty("kvkkApprovalTime", System.currentTimeMillis());
    }

    private static JsonObject newCustomer(Backend backend, String name, String surname, String email, String phone, String password) {
        JsonArray customers = backend.data.getAsJsonArray(CUSTOMERS);
        int next = 501;
        for (JsonElement c : customers) next = Math.max(next, Integer.parseInt(text(c.getAsJsonObject(), "id")) + 1);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(next));
        customer.addProperty("name", name);
        customer.addProperty("surname", surname);
        customer.addProperty("email", email);
        customer.addProperty("phone", phone);
        customer.addProperty("password", password);
        customers.add(customer);
        return customer;
    }

    private static String openSession(Backend backend, JsonObject customer) {
        JsonObject sessions = backend.data.getAsJsonObject(CustomerApi.SESSIONS);
        String token = "mt-" + text(customer, "id") + "-" + Long.toHexString(System.nanoTime());
        sessions.addProperty(token, text(customer, "id"));
        return token;
    }

    /** The customer as the app reads it (no password); the seed's full name splits at its last space. */
    static JsonObject answer(JsonObject customer, String token) {
        JsonObject c = customer.deepCopy();
        c.remove("password");
        if (!c.has("surname") && text(c, "name").contains(" ")) {
            String full = text(c, "name");
            c.addProperty("name", full.substring(0, full.lastIndexOf(' ')));
            c.addProperty("surname", full.substring(full.lastIndexOf(' ') + 1));
        }
        if (token != null) c.addProperty("token", token);
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("list", list);
        return out;
    }

    private static JsonObject byField(Backend backend, String field, String value) {
        for (JsonElement e : backend.data.getAsJsonArray(CUSTOMERS)) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, field).equalsIgnoreCase(value)) return c;
        }
        return null;
    }

    /** Numbers match with their country code, so "+90 532 123 45 67" finds "05321234567" and "+91 ..." does not. */
    private static JsonObject byPhone(Backend backend, String phone) {
        String want = withCountryCode(phone);
        if (want.length() < 11) return null;
        for (JsonElement e : backend.data.getAsJsonArray(CUSTOMERS)) {
            JsonObject c = e.getAsJsonObject();
            if (withCountryCode(text(c, "phone")).equals(want)) return c;
        }
        return null;
    }

    /** The number's digits with its country code: one written without "+" or "00" is in the shop's country, Türkiye (90). */
    private static String withCountryCode(String s) {
        String d = s.replaceAll("[^0-9]", "");
        if (s.trim().startsWith("+")) return d;
        if (d.startsWith("00")) return d.substring(2);
        return "90" + (d.startsWith("0") ? d.substring(1) : d);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
