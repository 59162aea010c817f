/*
 * Creates a fresh account on the shop server through its HTTP API, apart from the app, so tests
 * can set up server state (addresses, cart rows, unpaid orders) and then log the app in with the
 * same phone number and PASSWORD. The constructor registers in a fixed order: it requests an SMS
 * code, reads that code back from the server, then adds the user with the returned vssid. Every
 * request goes through call, which sends the cookie kept from the latest reply that set one. call
 * fails the test on any nonzero retCode.
 */
package com.velsania.vpanda;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsania.vpanda.util.PasswordEncoder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import shopserver.ShopServer;

/** Sets up a fresh account on the shop-server replacement over HTTP, as another client would. */
public final class Shop {
    public static final String PASSWORD = "pass1234";
    private final String base;
    private String cookie;
    /**
     * An 11-digit number: "166" plus eight zero-padded random digits, e.g. a draw of 42 gives
     * "16600000042".
     */
    public final String tel = "166" + String.format("%08d", new Random().nextInt(100000000));

    public Shop(ShopServer server) {
        base = server.baseUrl();
        // The vssid from SendRegSms must be passed back to AddUser together with the code the
        // server recorded for this tel.
        String vssid = call("User/SendRegSms?user_tel=" + tel).get("vssid").getAsString();
        // The password is sent encoded, while PASSWORD stays plain so tests can type it into the
        // app's login screen.
        call("User/AddUser?user_tel=" + tel + "&password=" + PasswordEncoder.encode(PASSWORD) + "&vcode="
                + server.lastSmsCode(tel) + "&vssid=" + vssid);
    }

    public Shop address(String name, String street) {
        call("User/AddAddress?consignee_name=" + name + "&consignee_tel=" + tel + "&province=浙江省&city=杭州市&district=西湖区&street="
                + street + "&is_default=1");
        return this;
    }

    /** Cart rows, or (with buy) an order of them: "sku,num,activity|...". */
    public String put(String rows, boolean buy) {
        // Each row "sku,num,activity" adds num of sku; "1001,2,0|3001,1,0" adds two of 1001 and
        // then one of 3001. The activity field is only passed along in sku_list.
        for (String row : rows.split("\\|")) call("Cart/Add?sku_id=" + row.split(",")[0] + "&num=" + row.split(",")[1]);
        if (!buy) return null;
        // Ordering uses the default address, so address must have been called first; without one,
        // the get calls below find no field and fail.
        JsonObject a = call("User/GetDefaultAddress");
        return call("Deal/CreateDeal?from=cart&sku_list=" + rows + "&consignee_name=" + a.get("consignee_name").getAsString()
                + "&consignee_tel=" + tel + "&consignee_address=" + a.get("street").getAsString()).get("deal_id").getAsString();
    }

    public JsonObject call(String path) {
        try {
            // Only values are URL-encoded, one pair at a time, so Chinese text and the '|' and ','
            // of sku_list survive. Every parameter needs an '='; anything after the first '='
            // stays in the value.
            String[] p = path.split("\\?", 2);
            StringBuilder q = new StringBuilder();
            if (p.length > 1) for (String kv : p[1].split("&")) {
                String[] f = kv.split("=", 2);
                q.append(q.length() == 0 ? "?" : "&").append(f[0]).append('=').append(URLEncoder.encode(f[1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base + p[0] + q).openConnection();
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            // Reading a header sends the request, so the Cookie property has to be set before this
            // line.
            String set = c.getHeaderField("Set-Cookie");
            // Only the name=value part is kept; attributes after the first ';' are dropped.
            if (set != null) cookie = set.split(";")[0];
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (r.getAsJsonObject("head").get("retCode").getAsInt() != 0) throw new AssertionError(path + ": " + r);
                // A body that is not an object comes back as an empty object, so callers can use
                // has() without a null check.
                return r.get("body").isJsonObject() ? r.getAsJsonObject("body") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            // I/O failures, including error statuses that getInputStream reports as IOException,
            // fail the test like a bad retCode.
            throw new AssertionError(e);
        }
    }
}
