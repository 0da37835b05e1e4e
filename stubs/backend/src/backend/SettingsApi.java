/*
 * Device and site-setting endpoints of the backend stand-in. POST /device/register takes the
 * device the app files (a JSON or form body with its DeviceToken, Platform, CustomerId and the
 * usual request fields) and keeps it, under its DeviceToken, in the backend's data under
 * "devices": registering the same token again replaces the entry, so it then belongs to the
 * customer named last. GET /setting/getSettingByKey?Key=... answers one site setting from
 * data.json's "settings" object as {key, value}; a key with no setting gets an unsuccessful reply
 * without data. Both reply in the app's usual form: a success flag and a list of messages.
 */
package backend;

import com.google.gson.JsonObject;

public final class SettingsApi {
    /** Where the registered devices are kept in Backend.data: device token to device. */
    static final String DEVICES = "devices";
    /** The site settings in data.json: key to plain value. */
    static final String SETTINGS = "settings";

    private SettingsApi() {
    }

    static void register(Backend backend) {
        backend.data.add(DEVICES, new JsonObject());
        backend.route("POST /device/register", request -> registerDevice(backend, request));
        backend.route("GET /setting/getSettingByKey", request -> setting(backend, request));
    }

    private static JsonObject registerDevice(Backend backend, Backend.Request request) {
        JsonObject device = request.json();
        String token = device.has("DeviceToken") && !device.get("DeviceToken").isJsonNull()
                ? device.get("DeviceToken").getAsString() : "";
        backend.data.getAsJsonObject(DEVICES).add(token, device);
        return Backend.reply(true, "SUCCESS", "Device registered.");
    }

    private static JsonObject setting(Backend backend, Backend.Request request) {
        String key = request.query.getOrDefault("Key", "");
        JsonObject settings = backend.data.getAsJsonObject(SETTINGS);
        if (!settings.has(key)) return Backend.reply(false, "NOT_FOUND", "No setting for this key.");
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("value", settings.get(key).getAsString());
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("data", data);
        return out;
    }
}
