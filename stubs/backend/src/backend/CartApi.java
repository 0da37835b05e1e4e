/*
 * Cart endpoints of the backend stand-in: each customer's cart lines (product, variant, count, gift
 * and order note, personalization, each answered on its line) kept in memory under the customer of
 * the session token, and the totals worked out from the catalogue on every answer: line sums with
 * VAT, campaign and coupon discounts, personalization and gift package prices, cargo unless the
 * cart reaches the free shipping limit. Also coupon codes, cart campaigns, the Hopi campaign in the
 * cart, the checkout redirect (login URL to the payment page) and a fresh auth token. An unknown
 * session token answers CUE009 (session expired).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

/**
 * Nearly every route runs through withCustomer, which maps the token query parameter to a customer
 * id via the sessions object that CustomerApi keeps in the shared data; the payment page and
 * authLogin skip it. Per-customer cart state sits under "carts", which register resets to an empty
 * object, and state creates an entry with an empty "lines" array on first use. addToCart folds the
 * wanted count into a matching unpersonalized line of the same product and variant and then hands
 * off to add, which creates lines numbered one past the highest cart_index or overwrites the
 * count. cart recomputes every total from the catalogue on each call and stores none of them: the
 * campaign percent comes off first, the coupon is capped at what remains, free cargo is judged on
 * that remainder, and personalization and gift prices are added afterwards.
 */
public final class CartApi {
    static final String CARTS = "carts";

    private CartApi() {
    }

    static void register(Backend b) {
        b.data.add(CARTS, new JsonObject());
        b.route("GET /cart/get", r -> withCustomer(b, r, id -> cart(b, id)));
        b.route("POST /cart/add", r -> withCustomer(b, r, id -> add(b, id, r.json())));
        b.route("POST /cart/addToCart", r -> withCustomer(b, r, id -> addToCart(b, id, r.json())));
        b.route("POST /cart/orderNote", r -> withCustomer(b, r, id -> orderNote(b, id, r.json())));
        b.route("POST /cart/remove", r -> withCustomer(b, r, id -> remove(b, id, r.json())));
        b.route("POST /cart/removeAll", r -> withCustomer(b, r, id -> {
            lines(b, id).asList().clear();
            state(b, id).remove("coupon");
            return cart(b, id);
        }));
        b.route("POST /cart/coupon", r -> withCustomer(b, r, id -> coupon(b, id, r.json())));
        b.route("POST /cart/campaign", r -> withCustomer(b, r, id -> campaign(b, id, r.json())));
        b.route("POST /cart/hopi/remove", r -> withCustomer(b, r, id -> {
            boolean had = state(b, id).remove("hopiCampaign") != null;
            return Backend.reply(had, had ? "SUCCESS" : "HOPI_NONE", had ? "Hopi kampanyası kaldırıldı." : "Seçili Hopi kampanyası yok.");
        }));
        b.route("POST /hopi/signin", r -> withCustomer(b, r, id -> hopiSignin(b, id, r.json())));
        b.route("POST /hopi/setCampaign", r -> withCustomer(b, r, id -> hopiSetCampaign(b, id, r.json())));
        b.route("POST /customer/loginRedirect", r -> withCustomer(b, r, id -> loginRedirect(b, id)));
        b.route("GET /order/payment", r -> "<html><body><h1>Ödeme</h1><p>" + r.query.getOrDefault("customer", "") + "</p></body></html>");
        b.route("POST /customer/authLogin", r -> {
            JsonObject out = Backend.reply(true, "SUCCESS", "");
            JsonObject item = new JsonObject();
            item.addProperty("token", UUID.randomUUID().toString());
            item.addProperty("tokenEndTime", System.currentTimeMillis() + 3_600_000L);
            out.add("item", item);
            return out;
        });
    }

    interface CustomerCall {
        Object run(String customerId) throws Exception;
    }

    /** Runs the call for the session's customer; an unknown token answers CUE009. */
    static Object withCustomer(Backend b, Backend.Request r, CustomerCall call) throws Exception {
        String token = r.query.getOrDefault(CustomerApi.TOKEN, "");
        JsonObject sessions = b.data.getAsJsonObject(CustomerApi.SESSIONS);
        if (!sessions.has(token)) return Backend.reply(false, "CUE009", "Oturumunuzun süresi doldu.");
        return call.run(sessions.get(token).getAsString());
    }

    static JsonObject state(Backend b, String customerId) {
        JsonObject carts = b.data.getAsJsonObject(CARTS);
        if (!carts.has(customerId)) {
            JsonObject s = new JsonObject();
            s.add("lines", new JsonArray());
            carts.add(customerId, s);
        }
        return carts.getAsJsonObject(customerId);
    }

    static JsonArray lines(Backend b, String customerId) {
        return state(b, customerId).getAsJsonArray("lines");
    }

    static JsonObject settings(Backend b) {
        return b.data.getAsJsonObject("cartSettings");
    }

    static JsonObject product(Backend b, String id) {
        for (JsonObject p : b.list("products")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    static JsonObject line(Backend b, String customerId, int cartIndex) {
        for (JsonElement e : lines(b, customerId)) {
            if (e.getAsJsonObject().get("cart_index").getAsInt() == cartIndex) return e.getAsJsonObject();
        }
        return null;
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Adds a product, or with a known cart_index sets that line's count (0 or less removes it). */
    static Object add(Backend b, String customerId, JsonObject body) {
        String productId = body.get("productId").getAsString();
        JsonObject p = product(b, productId);
        if (p == null) return Backend.reply(false, "CART404", "Ürün bulunamadı.");
        double count = body.has("count") ? body.get("count").getAsDouble() : 1.0;
        int cartIndex = body.has("cartIndex") ? body.get("cartIndex").getAsInt() : -1;
        JsonObject l = line(b, customerId, cartIndex);
        if (count > p.get("stock").getAsDouble()) return Backend.reply(false, "CART_STOCK", "Yeterli stok yok.");
        if (l == null) {
            int next = 0;
            for (JsonElement e : lines(b, customerId)) next = Math.max(next, e.getAsJsonObject().get("cart_index").getAsInt() + 1);
            l = new JsonObject();
            l.addProperty("cart_index", next);
            l.addProperty("id", productId);
            l.addProperty("variant_id", body.has("variantId") ? toInt(body.get("variantId").getAsString()) : 0);
            l.addProperty("count", 0.0);
            lines(b, customerId).add(l);
        }
        if (count <= 0) {
            lines(b, customerId).remove(l);
        } else {
            l.addProperty("count", count);
        }
        if (body.has("personalization") && body.get("personalization").isJsonObject()) {
            l.add("personalization_values", body.getAsJsonObject("personalization").get("data"));
        }
        return countReply(b, customerId, "Sepet güncellendi.");
    }

    /** The product list's and product page's add: count more of the product (and variant) in the cart. */
    static Object addToCart(Backend b, String customerId, JsonObject body) {
        String productId = body.has("productId") ? body.get("productId").getAsString() : "";
        int variant = body.has("variantId") ? toInt(body.get("variantId").getAsString()) : 0;
        double count;
        try {
            count = Double.parseDouble(body.has("count") ? body.get("count").getAsString() : "1");
        } catch (NumberFormatException e) {
            return Backend.reply(false, "CART003", "Geçersiz adet.");
        }
        if (!(count > 0)) return Backend.reply(false, "CART003", "Geçersiz adet.");
        for (JsonElement e : lines(b, customerId)) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(productId) && l.get("variant_id").getAsInt() == variant
                    && !l.has("personalization_values") && !body.has("personalization")) {
                body.addProperty("cartIndex", l.get("cart_index").getAsInt());
                count += l.get("count").getAsDouble();
            }
        }
        body.addProperty("count", count);
        return add(b, customerId, body);
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject countReply(Backend b, String customerId, String text) {
        JsonObject out = Backend.reply(true, "SUCCESS", text);
        JsonObject item = new JsonObject();
        double total = 0;
        for (JsonElement e : lines(b, customerId)) total += e.getAsJsonObject().get("count").getAsDouble();
        item.addProperty("totalRecordCount", total);
        out.add("item", item);
        return out;
    }

    static Object orderNote(Backend b, String customerId, JsonObject body) {
        JsonObject l = line(b, customerId, body.get("cartIndex").getAsInt());
        if (l == null) return Backend.reply(false, "CART404", "Sepet satırı bulunamadı.");
        l.addProperty("is_gift", body.get("isGift").getAsBoolean());
        l.addProperty("gift_message", body.get("giftMessage").getAsString());
        l.addProperty("order_note", body.get("giftNote").getAsString());
        return countReply(b, customerId, "Not kaydedildi.");
    }

    static Object remove(Backend b, String customerId, JsonObject body) {
        JsonObject l = line(b, customerId, body.get("cartIndex").getAsInt());
        if (l == null || !l.get("id").getAsString().equals(body.get("productId").getAsString())) {
            return Backend.reply(false, "CART404", "Sepet satırı bulunamadı.");
        }
        lines(b, customerId).remove(l);
        return countReply(b, customerId, "Ürün sepetten çıkarıldı.");
    }

    /** An empty code removes the applied coupon; an unknown code is refused. */
    static Object coupon(Backend b, String customerId, JsonObject body) {
        String code = body.has("code") ? body.get("code").getAsString() : "";
        if (code.isEmpty()) {
            state(b, customerId).remove("coupon");
            return cart(b, customerId);
        }
        for (JsonElement e : settings(b).getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                state(b, customerId).addProperty("coupon", e.getAsJsonObject().get("code").getAsString());
                return cart(b, customerId);
            }
        }
        return Backend.reply(false, "CPN001", "Kupon kodu geçersiz.");
    }

    /** Selecting the selected campaign again removes it; one campaign per group. */
    static Object campaign(Backend b, String customerId, JsonObject body) {
        String id = body.get("id").getAsString();
        boolean known = false;
        for (JsonElement e : settings(b).getAsJsonArray("campaigns")) known |= e.getAsJsonObject().get("id").getAsString().equals(id);
        if (!known) {
            JsonObject out = cart(b, customerId);
            out.addProperty("success", false);
            out.add("message", Backend.reply(false, "CMP404", "Kampanya bulunamadı.").get("message"));
            return out;
        }
        JsonObject s = state(b, customerId);
        if (body.get("selected").getAsBoolean()) s.remove("campaign");
        else s.addProperty("campaign", id);
        return cart(b, customerId);
    }

    static Object hopiSignin(Backend b, String customerId, JsonObject body) {
        // The Hopi app's access token signs in; without one only an open Hopi session goes on.
        String bearer = body.has("bearer") ? body.get("bearer").getAsString() : "";
        JsonObject s = state(b, customerId);
        if (bearer.isEmpty() && !s.has("hopiSignedIn")) return Backend.reply(false, "HOPI401", "Hopi oturumu sona erdi.");
        s.addProperty("hopiSignedIn", true);
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        JsonObject item = new JsonObject();
        item.addProperty("coinBalance", settings(b).get("hopiCoinBalance").getAsDouble());
        item.add("campaigns", settings(b).get("hopiCampaigns"));
        out.add("item", item);
        return out;
    }

    static Object hopiSetCampaign(Backend b, String customerId, JsonObject body) {
        JsonObject s = state(b, customerId);
        if (!s.has("hopiSignedIn")) return Backend.reply(false, "HOPI401", "Hopi oturumu yok.");
        double coin = body.get("coin").getAsDouble();
        if (coin > settings(b).get("hopiCoinBalance").getAsDouble()) return Backend.reply(false, "HOPI_COIN", "Yetersiz paracık.");
        String code = body.get("code").getAsString();
        String name = "";
        for (JsonElement e : settings(b).getAsJsonArray("hopiCampaigns")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) name = e.getAsJsonObject().get("name").getAsString();
        }
        s.addProperty("hopiCampaign", code);
        s.addProperty("hopiCampaignName", name);
        s.addProperty("hopiCoin", coin);
        return Backend.reply(true, "SUCCESS", "Hopi kampanyası seçildi.");
    }

    /** The URL that logs the customer in on the web and opens the payment page. */
    static Object loginRedirect(Backend b, String customerId) {
        if (lines(b, customerId).size() == 0) return Backend.reply(false, "CART_EMPTY", "Sepetiniz boş.");
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        JsonObject item = new JsonObject();
        item.addProperty("redirectUrl", b.url() + "order/payment?customer=" + customerId);
        item.addProperty("mobileRedirectVersion", "1");
        out.add("item", item);
        return out;
    }

    /** The cart with its totals. */
    static JsonObject cart(Backend b, String customerId) {
        JsonObject st = settings(b);
        JsonObject s = state(b, customerId);
        JsonArray products = new JsonArray();
        double priceCart = 0, personalization = 0, gift = 0, count = 0;
        for (JsonElement e : lines(b, customerId)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = product(b, l.get("id").getAsString());
            double c = l.get("count").getAsDouble();
            double unit = p.get("price_sell").getAsDouble() * (1 + p.get("vat").getAsInt() / 100.0);
            priceCart += unit * c;
            count += c;
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "title", "image", "price_sell", "price_not_discounted", "vat", "display_vat",
                "target_currency", "discount_percent", "is_display_discounted_active", "stock", "stock_unit", "stock_unit_id",
                "stock_increment", "min_order_count"}) {
                if (p.has(k)) out.add(k, p.get(k));
            }
            out.addProperty("target_currency", "TL");
            out.addProperty("variant_id", l.get("variant_id").getAsInt());
            out.addProperty("cart_index", l.get("cart_index").getAsInt());
            out.addProperty("count", c);
            for (String k : new String[]{"is_gift", "gift_message", "order_note"}) if (l.has(k)) out.add(k, l.get(k));
            if (l.has("is_gift") && l.get("is_gift").getAsBoolean()) gift += st.get("giftPackagePrice").getAsDouble();
            JsonObject forms = b.data.getAsJsonObject("personalization");
            if (forms.has(p.get("id").getAsString())) {
                JsonArray fields = forms.getAsJsonArray(p.get("id").getAsString()).deepCopy();
                JsonArray values = l.has("personalization_values") && l.get("personalization_values").isJsonArray()
                    ? l.getAsJsonArray("personalization_values") : new JsonArray();
                for (JsonElement f : fields) {
                    JsonObject fo = f.getAsJsonObject();
                    for (JsonElement v : values) {
                        JsonObject vo = v.getAsJsonObject();
                        if (vo.has("index") && vo.get("index").getAsInt() == fo.get("index").getAsInt()) {
                            fo.add("value", vo.get("value"));
                            if (!vo.get("value").getAsString().isEmpty()) personalization += fo.get("price").getAsDouble() * c;
                        }
                    }
                }
                out.add("personalization", fields);
                out.addProperty("personalization_id", p.get("id").getAsString());
            }
            products.add(out);
        }
        priceCart = round(priceCart);
        double campaign = 0;
        JsonArray campaigns = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean selected = s.has("campaign") && s.get("campaign").getAsString().equals(c.get("id").getAsString());
            if (selected) campaign = round(priceCart * c.get("percent").getAsDouble() / 100.0);
            c.addProperty("selected", selected);
            campaigns.add(c);
        }
        double coupon = 0;
        if (s.has("coupon")) {
            for (JsonElement e : st.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("code").getAsString().equals(s.get("coupon").getAsString())) continue;
                coupon = c.has("amount") ? c.get("amount").getAsDouble() : round(priceCart * c.get("percent").getAsDouble() / 100.0);
            }
            coupon = Math.min(coupon, priceCart - campaign);
        }
        double goods = round(priceCart - campaign - coupon);
        boolean cargoFree = goods >= st.get("freeShippingLimit").getAsDouble();
        double cargo = products.size() == 0 || cargoFree ? 0.0 : st.get("cargoPrice").getAsDouble();
        JsonObject item = new JsonObject();
        item.addProperty("customer_code", customerId);
        item.addProperty("target_currency", "TL");
        item.addProperty("cart_total_count", count);
        item.addProperty("price_cart", priceCart);
        item.addProperty("price_campaign", campaign);
        item.addProperty("price_coupon", round(coupon));
        item.addProperty("price_personalization", round(personalization));
        item.addProperty("price_gift_package", round(gift));
        item.addProperty("price_cargo", cargo);
        item.addProperty("price_general", round(goods + personalization + gift + cargo));
        item.addProperty("display_cargo", products.size() > 0);
        item.addProperty("is_cargo_free", cargoFree);
        item.addProperty("is_buy_button_active", products.size() > 0);
        item.addProperty("is_favor_coupon_active", st.has("favorCoupon"));
        if (st.has("favorCoupon")) item.add("favor_coupon", st.get("favorCoupon"));
        item.addProperty("is_discount_coupon_active", st.getAsJsonArray("coupons").size() > 0);
        item.add("campaign_list", campaigns);
        if (st.has("campaignProductId")) item.add("campaign_product_id", st.get("campaignProductId"));
        JsonObject hopi = new JsonObject();
        hopi.addProperty("status", 1);
        JsonObject hc = new JsonObject();
        hc.addProperty("signedIn", s.has("hopiSignedIn") ? 1 : 0);
        if (s.has("hopiCampaign")) {
            hc.add("campaignName", s.get("hopiCampaignName"));
            hc.add("coinAmount", s.get("hopiCoin"));
        }
        hopi.add("customer", hc);
        item.add("hopi", hopi);
        item.add("products", products);
        JsonObject out = Backend.reply(true, "SUCCESS", "");
        out.add("item", item);
        return out;
    }
}
