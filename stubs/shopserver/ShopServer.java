// Stand-in for the shop API server the app calls at https://api.service.example/ (maps/server-api.md):
// in-memory shop on the JDK HTTP server, data from shop-data.json, SMS codes and payments replaced by test hooks.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {
    static final int RE_LOGIN = 110000, WRONG_PASSWORD = -2, BAD = 10001, NONE = 10002, STATE = 10003;
    static final String SID = "VPSID";
    static final int MAX_AGE = 30 * 24 * 3600;
    static final long SMS_TTL = 10 * 60 * 1000L;
    static final String[] STATES = {"", "待付款", "已付款", "待发货", "已发货", "已签收", "待评价", "已评价", "用户取消",
            "超时取消", "系统取消", "待审核", "退款中", "已退款"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PLACEHOLDER = png(120, 120, 0xDDDDDD);

    static class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }
    static class Spu { String id, name; JsonObject o; List<Sku> skus = new ArrayList<>(); }
    static class Sku { String id, taste, spec; long price; int stock, actId, actPrice, state; Spu spu; }
    static class Coupon { String id, name, classify, from, to; long value, min; boolean used; }
    static class Address { String id, name, tel, province, city, district, street; boolean def; }
    static class Item { Sku sku; int num, actId, actPrice; long price; }
    static class Sms { String tel, code, purpose; long at; boolean used; }
    static class User {
        String id, tel, pwd, name, birthday, pic;
        int gender;
        List<Coupon> coupons = new ArrayList<>();
        List<Address> addrs = new ArrayList<>();
        Map<String, Integer> cart = new LinkedHashMap<>();
    }
    static class Deal {
        String id, time, comment, name, tel, addr, shipper, code;
        int state, lstate;
        boolean deleted;
        User user;
        Coupon coupon;
        List<Item> items;
        long total, reduce, freight, pay;
        List<String[]> trace = new ArrayList<>();
    }
    static class Quote {
        List<Item> items;
        long total, act, freight;
        int count;
        List<Coupon> usable = new ArrayList<>();
        Coupon coupon;
        long reduce() { return act + (coupon == null ? 0 : coupon.value); }
        long pay() { return total - reduce() + freight; }
    }

    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private String base;
    private final JsonObject data;
    private final Map<String, Spu> spus = new LinkedHashMap<>();
    private final Map<String, Sku> skus = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Deal> deals = new LinkedHashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final Map<Integer, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> lastQueries = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1, nextDeal = 10001, nextVssid = 1000, nextAddr = 1, nextCoupon = 1, nextUpload = 1;

    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.http.createContext("/", s::handle);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shopserver");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start ShopServer", e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[ShopServer] listening on " + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return base; }
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks (never called by the app) ----
    public synchronized String lastSmsCode(String tel) { return lastCodes.get(tel); }
    /** The next request to a path fails as an overloaded server's does (HTTP 503). */
    public synchronized void failNext(String path) { failing.add(path.toLowerCase(Locale.ROOT)); }
    /** The URL query of the last request to a path, as an access log keeps it. */
    public synchronized String lastQuery(String path) { return lastQueries.get(path.toLowerCase(Locale.ROOT)); }
    public synchronized void setWxCode(String code, String tel) { wxCodes.put(code, tel); }
    public synchronized void grantCoupon(String tel, String couponTemplate) { grant(byTel(tel), couponTemplate); }
    /**
     * No payment call here changes a deal: aliPay and wxPay only build order strings, so a deal
     * moves from state 1 to 3 only through this hook.
     */
    public synchronized void markPaid(String dealId) { move(dealId, 1, 3); }
    public synchronized void timeout(String dealId) { release(move(dealId, 1, 9)); }
    public synchronized void ship(String dealId) {
        Deal d = move(dealId, 3, 4);
        d.shipper = "顺丰速运";
        d.code = "SF" + (1000000000L + random.nextInt(999999999));
        d.lstate = 2;
        d.trace.add(new String[]{now(), "您的订单已出库"});
        d.trace.add(new String[]{now(), "快递员已揽件"});
    }
    public synchronized void sign(String dealId) {
        Deal d = move(dealId, 4, 5);
        d.lstate = 3;
        d.trace.add(new String[]{now(), "已签收，签收人：本人"});
    }
    public synchronized void setStock(String skuId, int stock) { skus.get(skuId).stock = stock; }
    public synchronized void setSkuState(String skuId, int state) { skus.get(skuId).state = state; }

    private Deal move(String dealId, int from, int to) {
        Deal d = deals.get(dealId);
        if (d == null || d.deleted || d.state != from)
            throw new IllegalStateException("deal " + dealId + " is not in state " + from);
        d.state = to;
        return d;
    }

    // ---- data ----
    ShopServer() {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("spus")) {
            JsonObject o = e.getAsJsonObject();
            Spu p = new Spu();
            p.id = s(o, "id");
            p.name = s(o, "name");
            p.o = o;
            spus.put(p.id, p);
            for (JsonElement r : o.getAsJsonArray("skus")) {
                JsonArray a = r.getAsJsonArray();
                Sku k = new Sku();
                k.id = a.get(0).getAsString();
                k.taste = a.get(1).getAsString();
                k.spec = a.get(2).getAsString();
                k.price = cents(a.get(3).getAsDouble());
                k.stock = a.get(4).getAsInt();
                k.actId = a.get(5).getAsInt();
                k.actPrice = a.get(6).getAsInt();
                k.state = a.get(7).getAsInt();
                k.spu = p;
                p.skus.add(k);
                skus.put(k.id, k);
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("wx_codes").entrySet())
            wxCodes.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = s(o, "user_id");
            nextUser = Math.max(nextUser, Integer.parseInt(u.id) + 1);
            u.tel = s(o, "user_tel");
            u.pwd = s(o, "password");
            u.name = s(o, "user_name");
            u.gender = o.get("gender").getAsInt();
            u.birthday = s(o, "birthday");
            u.pic = s(o, "head_pic_url");
            for (JsonElement c : o.getAsJsonArray("coupons"))
                grant(u, c.getAsJsonArray().get(0).getAsString()).used = c.getAsJsonArray().get(1).getAsInt() == 1;
            for (JsonElement a : o.getAsJsonArray("addresses")) {
                JsonObject ao = a.getAsJsonObject();
                Address ad = new Address();
                ad.id = String.valueOf(nextAddr++);
                ad.name = s(ao, "consignee_name");
                ad.tel = s(ao, "consignee_tel");
                ad.province = s(ao, "province");
                ad.city = s(ao, "city");
                ad.district = s(ao, "district");
                ad.street = s(ao, "street");
                ad.def = ao.get("is_default").getAsInt() == 1;
                u.addrs.add(ad);
            }
            for (Map.Entry<String, JsonElement> c : o.getAsJsonObject("cart").entrySet())
                u.cart.put(c.getKey(), c.getValue().getAsInt());
            users.put(u.id, u);
            for (JsonElement de : o.getAsJsonArray("deals")) {
                JsonObject dobj = de.getAsJsonObject();
                Quote q = new Quote();
                price(q, items(s(dobj, "items"), false));
                Address ad = u.addrs.get(0);
                Deal d = deal(u, q, ad.name, ad.tel, ad.province + ad.city + ad.district + ad.street, s(dobj, "comment"));
                deals.remove(d.id);
                d.id = s(dobj, "id");
                d.state = dobj.get("state").getAsInt();
                d.time = s(dobj, "time");
                nextDeal = Math.max(nextDeal, Integer.parseInt(d.id) + 1);
                JsonObject l = dobj.getAsJsonObject("logistics");
                if (l != null) {
                    d.shipper = s(l, "shipper");
                    d.code = s(l, "code");
                    d.lstate = l.get("state").getAsInt();
                    for (JsonElement t : l.getAsJsonArray("trace"))
                        d.trace.add(new String[]{t.getAsJsonArray().get(0).getAsString(), t.getAsJsonArray().get(1).getAsString()});
                }
                deals.put(d.id, d);
            }
        }
    }

    private static String readData() {
        try {
            String prop = System.getProperty("shopserver.data");
            if (prop != null) return new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
            try (InputStream in = ShopServer.class.getResourceAsStream("shop-data.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File f = new File("stubs/shopserver/shop-data.json");
            if (!f.exists()) f = new File(new File(ShopServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                    "../../stubs/shopserver/shop-data.json");
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not found (set -Dshopserver.data=PATH)", e);
        }
    }

    private Coupon grant(User u, String tpl) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            if (!s(o, "id").equals(tpl)) continue;
            Coupon c = new Coupon();
            c.id = tpl + "-" + nextCoupon++;
            c.name = s(o, "name");
            c.classify = s(o, "classify");
            c.value = cents(o.get("value").getAsDouble());
            c.min = cents(o.get("min").getAsDouble());
            c.from = s(o, "from");
            c.to = s(o, "to");
            u.coupons.add(c);
            return c;
        }
        throw new IllegalStateException("unknown coupon " + tpl);
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").toLowerCase(Locale.ROOT);
        try {
            if (path.startsWith("img/") && "GET".equals(ex.getRequestMethod())) {
                byte[] b;
                synchronized (this) { b = uploads.get(path.substring(4)); }
                // Any image name ending in .png that was never uploaded gets the same generated
                // placeholder, so catalogue pictures are never real product images.
                if (b == null && path.endsWith(".png")) b = PLACEHOLDER;
                if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b);
                return;
            }
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                lastQueries.put(path, String.valueOf(ex.getRequestURI().getRawQuery()));
                if (failing.remove(path)) { send(ex, 503, "text/plain", "busy".getBytes(StandardCharsets.UTF_8)); return; }
            }
            if ("POST".equals(ex.getRequestMethod()))
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject head = new JsonObject();
            JsonObject res = new JsonObject();
            res.add("head", head);
            int status = 200;
            try {
                Object body;
                synchronized (this) { body = call(path, q, ex); }
                head.addProperty("retCode", 0);
                head.addProperty("retMsg", "ok");
                res.add("body", GSON.toJsonTree(body));
            } catch (Err e) {
                head.addProperty("retCode", e.code);
                head.addProperty("retMsg", e.getMessage());
                if (e.code == 404) status = 404;
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) m.put(dec(kv), "");
            else m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { throw new Err(BAD, "参数编码错误"); }
    }

    private Object call(String path, Map<String, String> q, HttpExchange ex) {
        switch (path) {
            case "homepage/gethomepage": return m("banner", pics(data.getAsJsonArray("banners")), "activity", pics(data.getAsJsonArray("activities")));
            case "homepage/gettopiclist": return topics(q);
            case "homepage/getclassifylist": return m("classify", data.getAsJsonArray("classify"));
            case "commodity/commodity/getskuinfolist": return skuList(q);
            case "commodity/commodity/getskuspuinfo": return skuInfo(sku(req(q, "sku_id", "缺少商品id")));
            case "commodity/commodity/getstandard": return standard(q);
            case "config/checkversion": return checkVersion(q);
            case "user/sendregsms": return sendSms(q, "reg");
            case "user/sendresetsms": return sendSms(q, "reset");
            case "user/adduser": return register(q, ex);
            case "user/resetpassword": return resetPassword(q);
            case "user/login": return login(q, ex);
            default:
        }
        if (!known(path)) throw new Err(404, "接口不存在：" + path);
        User u = user(ex);
        switch (path) {
            case "user/logout":
                sessions.remove(cookie(ex));
                ex.getResponseHeaders().add("Set-Cookie", SID + "=; Max-Age=0; Path=/");
                return m();
            case "user/modifypasswd":
                if (!u.pwd.equals(q.get("oldpassword"))) throw new Err(WRONG_PASSWORD, "原密码错误");
                u.pwd = req(q, "newpassword", "新密码不能为空");
                return userOut(u);
            case "user/updateuserinfo": return updateInfo(u, q);
            case "tools/uploadbase64": return upload(q);
            case "user/getpersonalinfo": return personal(u);
            case "user/addaddress": return saveAddress(u, new Address(), q);
            case "user/updateaddress": return saveAddress(u, address(u, q), q);
            case "user/getaddresslist": {
                List<Object> l = new ArrayList<>();
                for (Address a : u.addrs) l.add(addrOut(a));
                return m("sum", l.size(), "list", l.isEmpty() ? null : l);
            }
            case "user/deleteaddress": {
                Address a = address(u, q);
                u.addrs.remove(a);
                if (a.def && !u.addrs.isEmpty()) u.addrs.get(0).def = true;
                return addrOut(a);
            }
            case "user/getdefaultaddress":
                for (Address a : u.addrs) if (a.def) return addrOut(a);
                return m();
            case "cart/view": return cartView(u);
            case "cart/add": {
                Sku k = sku(req(q, "sku_id", "缺少商品id"));
                int n = num(q.get("num"), "数量");
                return m("sku_id", k.id, "num", cartPut(u, k, u.cart.getOrDefault(k.id, 0) + n));
            }
            case "cart/save": {
                String[] f = req(q, "sku_id_list", "缺少商品").split(",");
                if (f.length != 2) throw new Err(BAD, "参数格式错误");
                Sku k = sku(f[0]);
                if (!u.cart.containsKey(k.id)) throw new Err(NONE, "购物车中没有该商品");
                return m("sku_id", k.id, "num", cartPut(u, k, num(f[1], "数量")));
            }
            case "cart/delete": {
                int n = 0;
                for (String key : req(q, "sku_id_list", "请选择要删除的商品").split(","))
                    if (u.cart.remove(key.trim().replaceAll("_.*", "")) != null) n++;
                return m("deleted", n);
            }
            case "cart/combine": {
                String list = q.getOrDefault("sku_id_list", "");
                if (!list.isEmpty()) for (String row : list.split("\\|")) {
                    String[] f = row.split(",");
                    if (f.length < 2) throw new Err(BAD, "参数格式错误");
                    Sku k = skus.get(f[0].trim());
                    int n = num(f[1], "数量");
                    if (k == null || k.state == 3) continue;
                    int old = u.cart.getOrDefault(k.id, 0), cap = Math.min(99, Math.max(k.stock, old));
                    if (cap > 0) u.cart.put(k.id, Math.min(old + n, cap));
                }
                return cartView(u);
            }
            case "deal/precreatedeal": return preCreate(u, q);
            case "deal/createdeal": return create(u, q);
            case "deal/getdeallist": return dealList(u, q);
            case "deal/getdealinfo": return dealInfo(deal(u, q));
            case "deal/canceldeal": {
                Deal d = deal(u, q);
                if (d.state != 1) throw new Err(STATE, "当前订单状态不能取消");
                d.state = 8;
                release(d);
                return m("deal_id", d.id, "deal_state", d.state);
            }
            case "deal/deletedeal": {
                Deal d = deal(u, q);
                if (d.state != 5 && d.state < 8 || d.state > 10) throw new Err(STATE, "当前订单状态不能删除");
                d.deleted = true;
                return m("deal_id", d.id);
            }
            case "pay/alipay": return aliPay(payable(u, q), q);
            case "pay/wxapppay": return wxPay(payable(u, q));
            case "logistics/getlogisticsinfo": {
                Deal d = deal(u, q);
                if (d.shipper == null) throw new Err(STATE, "订单尚未发货");
                List<Object> t = new ArrayList<>();
                for (int i = d.trace.size() - 1; i >= 0; i--)
                    t.add(m("AcceptTime", d.trace.get(i)[0], "AcceptStation", d.trace.get(i)[1], "Remark", ""));
                return m("shipper_name", d.shipper, "logistics_code", d.code, "state", d.lstate, "trace", t);
            }
            case "coupon/getcouponlist": {
                List<Coupon> l = new ArrayList<>(u.coupons);
                l.sort(Comparator.comparingInt(c -> couponState(c)));
                List<Object> out = new ArrayList<>();
                for (Coupon c : l) out.add(couponOut(c));
                return page(q, out, "list");
            }
            default: throw new Err(404, "接口不存在：" + path);
        }
    }

    private static boolean known(String p) {
        return p.matches("user/(logout|modifypasswd|updateuserinfo|getpersonalinfo|addaddress|updateaddress|getaddresslist|deleteaddress|getdefaultaddress)"
                + "|tools/uploadbase64|cart/(view|add|save|delete|combine)|deal/(precreatedeal|createdeal|getdeallist|getdealinfo|canceldeal|deletedeal)"
                + "|pay/(alipay|wxapppay)|logistics/getlogisticsinfo|coupon/getcouponlist");
    }

    // ---- users & sessions ----
    private static String cookie(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()))
            for (String c : h.split(";")) {
                String t = c.trim();
                if (t.startsWith(SID + "=")) return t.substring(SID.length() + 1).replace("\"", "");
            }
        return null;
    }

    private User user(HttpExchange ex) {
        String sid = cookie(ex);
        Object[] s = sid == null ? null : sessions.get(sid);
        if (s == null || (Long) s[1] < System.currentTimeMillis()) {
            if (s != null) sessions.remove(sid);
            throw new Err(RE_LOGIN, "登录已失效，请重新登录");
        }
        User u = users.get((String) s[0]);
        if (u == null) throw new Err(RE_LOGIN, "登录已失效，请重新登录");
        return u;
    }

    private Object startSession(User u, HttpExchange ex) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String sid = hex(b);
        sessions.put(sid, new Object[]{u.id, System.currentTimeMillis() + MAX_AGE * 1000L});
        ex.getResponseHeaders().add("Set-Cookie", SID + "=" + sid + "; Max-Age=" + MAX_AGE + "; Path=/; HttpOnly");
        return userOut(u);
    }

    private User byTel(String tel) {
        for (User u : users.values()) if (u.tel.equals(tel)) return u;
        return null;
    }

    private static String tel(Map<String, String> q, String key) {
        String t = req(q, key, "请输入手机号");
        if (!t.matches("1\\d{10}")) throw new Err(BAD, "手机号格式不正确");
        return t;
    }

    private Object sendSms(Map<String, String> q, String purpose) {
        String t = tel(q, "user_tel");
        if (purpose.equals("reg") && byTel(t) != null) throw new Err(STATE, "该手机号已注册");
        if (purpose.equals("reset") && byTel(t) == null) throw new Err(NONE, "该手机号未注册");
        Sms s = new Sms();
        s.tel = t;
        s.purpose = purpose;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.at = System.currentTimeMillis();
        int vssid = nextVssid++;
        sms.put(vssid, s);
        lastCodes.put(t, s.code);
        // The code is only printed and kept in lastCodes for lastSmsCode; no text message is sent
        // to the number.
        System.out.println("[ShopServer] SMS to " + t + " (vssid " + vssid + "): code " + s.code);
        return m("vssid", vssid, "user_tel", t);
    }

    private void checkSms(Map<String, String> q, String tel, String purpose) {
        String code = req(q, "vcode", "请输入验证码");
        Sms s;
        try { s = sms.get(Integer.parseInt(q.getOrDefault("vssid", "0"))); } catch (NumberFormatException e) { s = null; }
        if (s == null || !s.tel.equals(tel) || !s.purpose.equals(purpose)) throw new Err(BAD, "请先获取验证码");
        if (s.used || System.currentTimeMillis() - s.at > SMS_TTL) throw new Err(STATE, "验证码已失效，请重新获取");
        if (!s.code.equals(code)) throw new Err(BAD, "验证码错误");
        s.used = true;
    }

    private Object register(Map<String, String> q, HttpExchange ex) {
        String t = tel(q, "user_tel");
        String pwd = req(q, "password", "请输入密码");
        if (byTel(t) != null) throw new Err(STATE, "该手机号已注册");
        checkSms(q, t, "reg");
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.tel = t;
        u.pwd = pwd;
        u.name = "熊猫" + t.substring(7);
        u.birthday = "";
        u.pic = "";
        for (JsonElement e : data.getAsJsonArray("welcome_coupons")) grant(u, e.getAsString());
        users.put(u.id, u);
        return startSession(u, ex);
    }

    private Object resetPassword(Map<String, String> q) {
        String t = tel(q, "user_tel");
        String pwd = req(q, "password", "请输入新密码");
        User u = byTel(t);
        if (u == null) throw new Err(NONE, "该手机号未注册");
        checkSms(q, t, "reset");
        u.pwd = pwd;
        sessions.values().removeIf(s -> s[0].equals(u.id));
        return m();
    }

    private Object login(Map<String, String> q, HttpExchange ex) {
        if ("app_wx".equals(q.get("from"))) {
            // WeChat login codes are looked up in wxCodes, filled from the data file or setWxCode,
            // and each works once; none is exchanged with WeChat.
            String tel = wxCodes.remove(req(q, "code", "缺少微信授权码"));
            User u = tel == null ? null : byTel(tel);
            if (u == null) throw new Err(STATE, "微信授权失败，请重试");
            return startSession(u, ex);
        }
        User u = byTel(tel(q, "user_tel"));
        String pwd = req(q, "password", "请输入密码");
        if (u == null) throw new Err(NONE, "该手机号未注册");
        if (!u.pwd.equals(pwd)) throw new Err(WRONG_PASSWORD, "手机号或密码错误");
        return startSession(u, ex);
    }

    private Object userOut(User u) {
        return m("user_id", u.id, "user_name", u.name, "user_tel", u.tel, "gender", u.gender, "birthday", u.birthday,
                "head_pic_url", u.pic.isEmpty() || u.pic.startsWith("http") ? u.pic : img(u.pic));
    }

    private Object updateInfo(User u, Map<String, String> q) {
        String v;
        if ((v = q.get("user_name")) != null) {
            v = v.trim();
            if (v.isEmpty() || v.length() > 20) throw new Err(BAD, "昵称须为1到20个字");
            u.name = v;
        } else if ((v = q.get("gender")) != null) {
            if (!v.equals("1") && !v.equals("2")) throw new Err(BAD, "性别不正确");
            u.gender = Integer.parseInt(v);
        } else if ((v = q.get("birthday")) != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                if (!v.matches("\\d{4}-\\d{2}-\\d{2}") || f.parse(v).after(new Date())) throw new Exception();
            } catch (Exception e) {
                throw new Err(BAD, "生日格式不正确");
            }
            u.birthday = v;
        } else if ((v = q.get("head_pic_url")) != null) {
            if (!v.matches("https?://\\S+")) throw new Err(BAD, "头像地址不正确");
            u.pic = v;
        } else throw new Err(BAD, "没有要修改的资料");
        return userOut(u);
    }

    private Object upload(Map<String, String> q) {
        req(q, "base64", "图片不能为空");
        String b64 = q.get("base64"), size = q.get("size");
        if (size != null && !size.equals(String.valueOf(b64.length()))) throw new Err(BAD, "图片数据不完整");
        byte[] b;
        try { b = Base64.getMimeDecoder().decode(b64.replaceAll("[\\r\\n]", "").replace(' ', '+')); } catch (IllegalArgumentException e) { b = new byte[0]; }
        boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
        boolean png = b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P';
        if (!jpeg && !png) throw new Err(BAD, "图片格式不正确");
        String name = "u" + nextUpload++ + (png ? ".png" : ".jpg");
        uploads.put(name, b);
        return m("pic_name_full_path", img(name));
    }

    private Object personal(User u) {
        int[] n = new int[6];
        for (Deal d : deals.values()) if (d.user == u && !d.deleted && d.state <= 5) n[d.state]++;
        int can = 0;
        for (Coupon c : u.coupons) if (couponState(c) == 1) can++;
        return m("user", userOut(u), "coupon", m("can_use", String.valueOf(can)),
                "deal", m("1", "" + n[1], "3", "" + n[3], "4", "" + n[4], "5", "" + n[5]));
    }

    // ---- addresses ----
    private Address address(User u, Map<String, String> q) {
        String id = req(q, "address_id", "缺少地址id");
        for (Address a : u.addrs) if (a.id.equals(id)) return a;
        throw new Err(NONE, "地址不存在");
    }

    private Object saveAddress(User u, Address a, Map<String, String> q) {
        boolean add = a.id == null;
        String name = field(q, "consignee_name", a.name, "收货人姓名不能为空");
        String tel = field(q, "consignee_tel", a.tel, "收货人手机号不能为空");
        if (!tel.matches("1\\d{10}")) throw new Err(BAD, "收货人手机号格式不正确");
        String province = field(q, "province", a.province, "请选择所在地区");
        String city = field(q, "city", a.city, "请选择所在地区");
        String district = q.containsKey("district") ? q.get("district").trim() : a.district == null ? "" : a.district;
        String street = field(q, "street", a.street, "详细地址不能为空");
        if (name.length() > 20) throw new Err(BAD, "收货人姓名过长");
        if (street.length() > 100) throw new Err(BAD, "详细地址过长");
        a.name = name; a.tel = tel; a.province = province; a.city = city; a.district = district; a.street = street;
        boolean def = "1".equals(q.get("is_default")) || add && u.addrs.isEmpty();
        if (def) for (Address o : u.addrs) o.def = false;
        a.def = def;
        if (add) {
            a.id = String.valueOf(nextAddr++);
            u.addrs.add(a);
        }
        return addrOut(a);
    }

    private static String field(Map<String, String> q, String k, String old, String msg) {
        String v = q.containsKey(k) ? q.get(k).trim() : old;
        if (v == null || v.isEmpty()) throw new Err(BAD, msg);
        return v;
    }

    private static Object addrOut(Address a) {
        return m("address_id", a.id, "consignee_name", a.name, "consignee_tel", a.tel, "province", a.province, "city", a.city,
                "district", a.district, "street", a.street, "is_default", a.def ? 1 : 0);
    }

    // ---- catalogue ----
    private JsonArray pics(JsonArray src) {
        JsonArray out = src.deepCopy();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("pic_url")) o.addProperty("pic_url", img(s(o, "pic_url")));
        }
        return out;
    }

    private Object topics(Map<String, String> q) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("banner_pic", img("topic" + s(o, "topic_id") + ".png"));
            o.addProperty("skip_url", "http://m.shop.example/m/topic?topic_id=" + s(o, "topic_id"));
            l.add(o);
        }
        return page(q, l, "list");
    }

    private Object skuList(Map<String, String> q) {
        int attr = num(q.get("attr"), "分类");
        boolean found = false;
        for (JsonElement e : data.getAsJsonArray("classify")) found |= e.getAsJsonObject().get("attr").getAsInt() == attr;
        if (!found) throw new Err(NONE, "分类不存在");
        List<Object> l = new ArrayList<>();
        for (Spu p : spus.values()) {
            boolean in = false;
            for (JsonElement a : p.o.getAsJsonArray("attr")) in |= a.getAsInt() == attr;
            if (!in) continue;
            for (Sku k : p.skus) if (k.state != 3) { l.add(skuOut(k)); break; }
        }
        return page(q, l, "sku_list");
    }

    private Sku sku(String id) {
        Sku k = skus.get(id.trim());
        if (k == null) throw new Err(NONE, "商品不存在：" + id);
        return k;
    }

    private String name(Sku k) { return k.spu.name + " " + k.taste + " " + k.spec; }
    private String actTitle(Sku k) {
        JsonElement t = data.getAsJsonObject("activity_titles").get(String.valueOf(k.actId));
        return k.actId == 0 || t == null ? "" : t.getAsString();
    }

    private Map<String, Object> skuOut(Sku k) {
        return m("sku_id", k.id, "spu_id", k.spu.id, "sku_name", name(k), "sku_pic_url", img("sku" + k.id + ".png"),
                "sale_price", yuan(k.price), "activity_id", k.actId, "activity_price", k.actPrice, "activity_title", actTitle(k),
                "taste", k.taste, "specification", k.spec, "stock_left", String.valueOf(k.state == 3 ? 0 : k.stock),
                "sku_state", String.valueOf(k.state));
    }

    private Object skuInfo(Sku k) {
        JsonObject o = k.spu.o;
        List<String> tastes = new ArrayList<>(), specs = new ArrayList<>();
        for (Sku x : k.spu.skus) {
            if (!tastes.contains(x.taste)) tastes.add(x.taste);
            if (!specs.contains(x.spec)) specs.add(x.spec);
        }
        return m("sku_info", m("sku_id", k.id, "spu_id", k.spu.id, "sku_name", name(k),
                "sku_pic_list", List.of(img("sku" + k.id + ".png"), img("spu" + k.spu.id + "_1.png"), img("spu" + k.spu.id + "_2.png")),
                "activity_id", k.actId, "activity_price", k.actPrice, "activity_title", actTitle(k), "sale_price", yuan(k.price),
                "ext_add_info", pics2(data.getAsJsonArray("services")), "activity_conginee", pics2(data.getAsJsonArray("promos")),
                "trademark", img("brand" + s(o, "brand_id") + ".png"), "chinese_name", s(o, "brand"), "brand_id", s(o, "brand_id"),
                "describe", s(o, "describe"), "sku_state", k.state, "made_in", s(o, "made_in"), "storage_method", s(o, "storage"),
                "tastes", String.join("、", tastes), "specifications", String.join("、", specs), "guarantee_period", s(o, "period"),
                "spu_detail_info", s(o, "detail"), "stock_left", k.state == 3 ? 0 : k.stock));
    }

    private JsonArray pics2(JsonArray src) {
        JsonArray out = src.deepCopy();
        for (JsonElement e : out) e.getAsJsonObject().addProperty("icon", img(s(e.getAsJsonObject(), "icon")));
        return out;
    }

    private Object standard(Map<String, String> q) {
        Spu p = spus.get(req(q, "spu_id", "缺少商品id"));
        if (p == null) throw new Err(NONE, "商品不存在");
        List<String> tastes = new ArrayList<>();
        List<Boolean> enable = new ArrayList<>();
        Map<String, List<String>> specs = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (Sku k : p.skus) {
            boolean ok = k.state != 3 && k.stock > 0;
            int i = tastes.indexOf(k.taste);
            if (i < 0) { tastes.add(k.taste); enable.add(ok); } else enable.set(i, enable.get(i) || ok);
            specs.computeIfAbsent(k.taste, t -> new ArrayList<>()).add(k.spec);
            list.add(m("sku_id", k.id, "taste", k.taste, "specification", k.spec, "sku_pic", img("sku" + k.id + ".png"),
                    "stock_left", String.valueOf(ok ? k.stock : 0), "sale_price", yuan(k.price), "activity_id", k.actId,
                    "activity_price", k.actPrice, "activity_title", actTitle(k)));
        }
        return m("taste", m("key", "taste", "name", "口味", "content", tastes, "enable", enable),
                "specification", m("key", "spec", "name", "规格", "content", specs), "sku_list", list);
    }

    private Object checkVersion(Map<String, String> q) {
        req(q, "platform", "缺少平台");
        String v = req(q, "version", "缺少版本号");
        JsonObject app = data.getAsJsonObject("app");
        int state = cmp(v, s(app, "min")) < 0 ? 3 : cmp(v, s(app, "latest")) < 0 ? 2 : 1;
        return m("update_state", state, "version", s(app, "latest"), "update_tips", state == 1 ? "已是最新版本" : "发现新版本 " + s(app, "latest"));
    }

    private static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c;
            try { c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0); } catch (NumberFormatException e) { throw new Err(BAD, "版本号格式不正确"); }
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- cart ----
    private int cartPut(User u, Sku k, int n) {
        if (k.state == 3) throw new Err(STATE, "商品已下架");
        if (n > k.stock) throw new Err(STATE, "库存不足");
        if (n > 99) throw new Err(STATE, "单个商品最多购买99件");
        u.cart.put(k.id, n);
        return n;
    }

    private Object cartView(User u) {
        List<Object> ok = new ArrayList<>(), bad = new ArrayList<>();
        for (Iterator<Map.Entry<String, Integer>> it = u.cart.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> e = it.next();
            Sku k = skus.get(e.getKey());
            if (k == null) { it.remove(); continue; }
            Map<String, Object> row = skuOut(k);
            row.keySet().removeAll(List.of("spu_id", "stock_left", "sku_state"));
            row.put("num", e.getValue());
            row.put("special", "");
            String tip = k.state == 3 ? "商品已下架" : k.stock <= 0 ? "商品已售罄" : null;
            row.put("tips", tip == null ? "" : tip);
            (tip == null ? ok : bad).add(row);
        }
        return m("list", ok.isEmpty() ? null : ok, "invalid_list", bad.isEmpty() ? null : bad);
    }

    // ---- deals ----
    private List<Item> items(String list, boolean check) {
        Map<String, Item> m = new LinkedHashMap<>();
        for (String row : list.split("\\|")) {
            String[] f = row.split(",");
            if (f.length < 2) throw new Err(BAD, "商品参数格式错误");
            if (f.length > 2) num0(f[2]);
            Sku k = sku(f[0]);
            Item i = m.computeIfAbsent(k.id, x -> new Item());
            i.sku = k;
            i.num += num(f[1], "购买数量");
            i.price = k.price;
            i.actId = k.actId;
            i.actPrice = k.actPrice;
            if (check && k.state == 3) throw new Err(STATE, name(k) + " 已下架");
            if (check && i.num > k.stock) throw new Err(STATE, name(k) + " 库存不足");
        }
        return new ArrayList<>(m.values());
    }

    private void price(Quote q, List<Item> items) {
        q.items = items;
        for (Item i : items) {
            q.total += i.price * i.num;
            if (i.actId != 0) q.act += Math.max(0, i.price - i.actPrice * 100L) * i.num;
            q.count += i.num;
        }
        long goods = q.total - q.act;
        JsonObject f = data.getAsJsonObject("freight");
        q.freight = goods >= cents(f.get("free_over").getAsDouble()) ? 0 : cents(f.get("price").getAsDouble());
    }

    private Quote quote(User u, Map<String, String> q, boolean auto) {
        Quote r = new Quote();
        String list = req(q, "sku_list", "请选择商品");
        String from = q.getOrDefault("from", "common");
        if (!from.equals("common") && !from.equals("cart")) throw new Err(BAD, "来源参数错误");
        price(r, items(list, true));
        if (from.equals("cart")) for (Item i : r.items) if (!u.cart.containsKey(i.sku.id)) throw new Err(NONE, "购物车中没有该商品");
        long goods = r.total - r.act;
        for (Coupon c : u.coupons)
            if (couponState(c) == 1 && goods >= c.min && c.value < goods) {
                r.usable.add(c);
                if (auto && (r.coupon == null || c.value > r.coupon.value)) r.coupon = c;
            }
        String cid = q.get("coupon_id");
        if (!auto && cid != null && !cid.isEmpty() && !cid.equals("0")) {
            for (Coupon c : r.usable) if (c.id.equals(cid)) r.coupon = c;
            if (r.coupon == null) throw new Err(STATE, "优惠券不可用");
        }
        return r;
    }

    private Object preCreate(User u, Map<String, String> q) {
        Quote r = quote(u, q, true);
        List<Object> usable = new ArrayList<>();
        for (Coupon c : r.usable) usable.add(couponOut(c));
        Coupon c = r.coupon;
        return m("deal", m("user_id", Integer.parseInt(u.id), "user_name", u.name, "user_tel", u.tel, "sku_list", itemsOut(r.items),
                        "total_price", yuan(r.total), "reduce_price", yuan(r.reduce()), "freight_price", yuan(r.freight),
                        "buy_count", r.count, "pay_price", yuan(r.pay())),
                "coupon", m("coupon_id", c == null ? null : c.id, "coupon_name", c == null ? "" : c.name,
                        "coupon_value", c == null ? 0 : yuan(c.value), "usable", usable.isEmpty() ? null : usable));
    }

    private Object create(User u, Map<String, String> q) {
        String name = req(q, "consignee_name", "请填写收货人");
        String tel = req(q, "consignee_tel", "请填写收货人手机号");
        String addr = req(q, "consignee_address", "请填写收货地址");
        String comment = q.getOrDefault("user_comment", "").trim();
        if (comment.length() > 200) throw new Err(BAD, "备注不能超过200字");
        Quote r = quote(u, q, false);
        Deal d = deal(u, r, name, tel, addr, comment);
        for (Item i : d.items) i.sku.stock -= i.num;
        if (d.coupon != null) d.coupon.used = true;
        if ("cart".equals(q.get("from"))) for (Item i : d.items) u.cart.remove(i.sku.id);
        return m("deal_id", d.id, "deal_pay_price", yuan(d.pay), "deal_buy_count", String.valueOf(r.count),
                "consignee_name", name, "consignee_tel", tel, "address", addr);
    }

    private Deal deal(User u, Quote r, String name, String tel, String addr, String comment) {
        Deal d = new Deal();
        d.id = String.valueOf(nextDeal++);
        d.user = u;
        d.state = 1;
        d.time = now();
        d.items = r.items;
        d.coupon = r.coupon;
        d.total = r.total;
        d.reduce = r.reduce();
        d.freight = r.freight;
        d.pay = r.pay();
        d.name = name;
        d.tel = tel;
        d.addr = addr;
        d.comment = comment;
        deals.put(d.id, d);
        return d;
    }

    private void release(Deal d) {
        for (Item i : d.items) i.sku.stock += i.num;
        if (d.coupon != null) d.coupon.used = false;
    }

    private Deal deal(User u, Map<String, String> q) {
        Deal d = deals.get(req(q, "deal_id", "缺少订单号"));
        if (d == null || d.deleted || d.user != u) throw new Err(NONE, "订单不存在");
        return d;
    }

    private Deal payable(User u, Map<String, String> q) {
        Deal d = deal(u, q);
        if (d.state != 1) throw new Err(STATE, "订单当前状态不需要支付");
        return d;
    }

    private static int count(Deal d) {
        int n = 0;
        for (Item i : d.items) n += i.num;
        return n;
    }

    private List<Object> itemsOut(List<Item> items) {
        List<Object> l = new ArrayList<>();
        for (Item i : items)
            l.add(m("sku_id", i.sku.id, "sku_name", name(i.sku), "sku_pic_url", img("sku" + i.sku.id + ".png"), "sale_price", yuan(i.price),
                    "num", i.num, "activity_id", i.actId, "activity_price", i.actPrice, "taste", i.sku.taste, "specification", i.sku.spec));
        return l;
    }

    private Object dealList(User u, Map<String, String> q) {
        int state = num0(q.getOrDefault("deal_state", "0"));
        List<Deal> l = new ArrayList<>();
        for (Deal d : deals.values()) if (d.user == u && !d.deleted && (state == 0 || d.state == state)) l.add(d);
        l.sort(Comparator.comparing((Deal d) -> d.time).thenComparing(d -> Long.parseLong(d.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (Deal d : l)
            out.add(m("deal_id", d.id, "deal_state", d.state, "deal_tip", STATES[d.state], "buy_count", count(d), "pay_price", yuan(d.pay),
                    "insert_time", d.time, "tracking_number", d.code, "sku_list", itemsOut(d.items)));
        return page(q, out, "list");
    }

    private Object dealInfo(Deal d) {
        return m("deal_id", d.id, "insert_time", d.time, "deal_state", d.state, "deal_tip", STATES[d.state], "user_comment", d.comment,
                "buy_count", String.valueOf(count(d)), "total_price", yuan(d.total), "reduce_price", yuan(d.reduce),
                "freight_price", yuan(d.freight), "pay_price", yuan(d.pay), "consignee_name", d.name, "consignee_tel", d.tel,
                "consignee_address", d.addr, "coupon_id", d.coupon == null ? null : d.coupon.id,
                "coupon_name", d.coupon == null ? null : d.coupon.name, "coupon_value", d.coupon == null ? null : String.valueOf(yuan(d.coupon.value)),
                "tracking_number", d.code, "logistics_name", d.shipper, "sku_list", itemsOut(d.items));
    }

    private Object aliPay(Deal d, Map<String, String> q) {
        String method = q.getOrDefault("pay_method", "app");
        if (!method.equals("app")) throw new Err(BAD, "不支持的支付方式");
        String biz = "{\"out_trade_no\":\"" + d.id + "\",\"total_amount\":\"" + String.format(Locale.US, "%.2f", yuan(d.pay)) + "\",\"subject\":\"vPanda订单" + d.id + "\"}";
        String info = "app_id=" + s(data.getAsJsonObject("app"), "ali_appid") + "&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz;
        return m("payinfo", info + "&sign=" + md5(info));
    }

    private Object wxPay(Deal d) {
        JsonObject app = data.getAsJsonObject("app");
        byte[] b = new byte[8];
        random.nextBytes(b);
        Map<String, Object> r = m("appid", s(app, "wx_appid"), "partnerid", s(app, "wx_partner"), "prepayid", "wx" + d.id + hex(b),
                "noncestr", hex(b), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) sb.append(k).append('=').append(r.get(k)).append('&');
        r.put("sign", md5(sb + "key=stand-in").toUpperCase(Locale.ROOT));
        return r;
    }

    // ---- coupons ----
    private static int couponState(Coupon c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return c.used ? 2 : today.compareTo(c.to) > 0 || today.compareTo(c.from) < 0 ? 3 : 1;
    }

    private static Object couponOut(Coupon c) {
        return m("coupon_id", c.id, "coupon_name", c.name, "coupon_type", "1", "coupon_value", yuan(c.value),
                "coupon_value_name", "￥" + fmt(c.value), "classify", c.classify, "limit_desc", "满" + fmt(c.min) + "元可用",
                "coupon_state", String.valueOf(couponState(c)), "effective_time", c.from.replace('-', '.'), "expire_time", c.to.replace('-', '.'),
                "link_url", "http://m.shop.example/m/coupon/rule?coupon_id=" + c.id);
    }

    // ---- helpers ----
    private String img(String name) { return name.startsWith("http") ? name : base + "img/" + name.toLowerCase(Locale.ROOT); }
    private static long cents(double y) { return Math.round(y * 100); }
    private static double yuan(long c) { return c / 100.0; }
    private static String fmt(long c) { return c % 100 == 0 ? String.valueOf(c / 100) : String.valueOf(yuan(c)); }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    private static String req(Map<String, String> q, String k, String msg) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw new Err(BAD, msg);
        return v.trim();
    }

    private static int num0(String v) {
        try { return Integer.parseInt(v.trim()); } catch (Exception e) { throw new Err(BAD, "参数格式错误：" + v); }
    }

    private static int num(String v, String what) {
        int n;
        try { n = Integer.parseInt(v.trim()); } catch (Exception e) { throw new Err(BAD, what + "格式不正确"); }
        if (n < 1) throw new Err(BAD, what + "必须大于0");
        return n;
    }

    private static Map<String, Object> page(Map<String, String> q, List<Object> all, String key) {
        int p = num(q.getOrDefault("page", "1"), "页码"), n = num(q.getOrDefault("num", "10"), "每页条数");
        if (n > 100) throw new Err(BAD, "每页条数不能超过100");
        int from = (int) Math.min((long) (p - 1) * n, all.size());
        List<Object> sub = new ArrayList<>(all.subList(from, Math.min(from + n, all.size())));
        return m("page", p, "num", n, "sum", all.size(), key, sub.isEmpty() ? null : sub);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try { return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
            }
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w); i.writeInt(h); i.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(d);
        o.writeInt(d.length); o.write(t); o.write(d); o.writeInt((int) c.getValue());
    }
}
