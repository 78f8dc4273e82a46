// Stand-in for the app's backend server (Constants.getBaseUrl()): the form-encoded POST endpoints of network/*Service.java, served on loopback from catalogue.json.
package com.dorronex.xblbook.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every endpoint with HTTP 200 and the {rc, msg, tm, ...} envelope; rc != 0 refuses. State (users, codes,
 * reading records, feedback, bills) lives in memory while it runs. Users are not VIP and bills stay unpaid unless a
 * test calls setVip or setPaid. GET /read/<bookid>.html and /page/<name>.html are tiny pages; other GETs answer 404.
 */
public class BackendServer {
    private static final int PAGE_SIZE = 5;
    private static final long YEAR = 365L * 24 * 3600;
    private static final Pattern PAGE = Pattern.compile("/(read|page)/([\\w-]+)\\.html");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final int port;
    private HttpServer server;
    private String url;
    private JsonObject cat;
    private final Map<String, JsonObject> books = new HashMap<>();
    private final Map<String, JsonObject> configs = new HashMap<>();   // banners, topics and albums by _id
    private final Map<String, String> codes = new HashMap<>();         // phone -> login code
    private final Map<String, JsonObject> users = new HashMap<>();     // phone (WeChat: openid) -> userInfo
    private final Map<String, String> auths = new HashMap<>();         // auth -> phone (WeChat: openid)
    private final Map<String, Long> vips = new HashMap<>();            // phone -> VIP until (s)
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, JsonObject> bills = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    public BackendServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start());
    }

    /** Binds 127.0.0.1 (port 0 = a free port), loads the catalogue and returns the base URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        cat = gson.fromJson(new InputStreamReader(getClass().getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject defaults = cat.getAsJsonObject("bookDefaults");
        for (JsonElement e : cat.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            String id = b.get("_id").getAsString();
            for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                if (!b.has(d.getKey())) {
                    JsonPrimitive v = d.getValue().getAsJsonPrimitive();
                    b.add(d.getKey(), v.isString() ? new JsonPrimitive(String.format(v.getAsString(), id)) : v);
                }
            }
            books.put(id, b);
        }
        for (String key : new String[]{"banners", "topics", "albums"}) {
            for (JsonElement e : cat.getAsJsonArray(key)) {
                configs.put(e.getAsJsonObject().get("_id").getAsString(), e.getAsJsonObject());
            }
        }
        resolve(cat);
        server.createContext("/", this::handle);
        server.start();
        return url;
    }

    public synchronized String url() {
        return url;
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** Test hook: the login code last issued for the phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Test hook: makes the user of this auth VIP for a year. */
    public synchronized void setVip(String auth) {
        vips.put(auths.get(auth), now() + YEAR);
    }

    /** Test hook: marks the bill paid; as the payment service would, its user becomes VIP. */
    public synchronized void setPaid(String billId) {
        JsonObject bill = bills.get(billId);
        bill.addProperty("paid", true);
        vips.put(bill.get("phone").getAsString(), now() + YEAR);
    }

    /** Test hook: the feedback forms received (auth, Ftype, Fdesc, Fphone). */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if ("POST".equals(ex.getRequestMethod())) {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject r;
            try {
                Map<String, String> f = form(form);
                r = answer(path, f);
                // The lock is answered per user: a VIP gets every locked book as an unlocked one.
                if (vips.containsKey(auths.get(f.get("auth")))) {
                    r = (JsonObject) unlock(r.deepCopy());
                }
            } catch (RuntimeException e) {
                r = result(40003, "bad parameters");
            }
            body = gson.toJson(r);
        } else {
            type = "text/html; charset=utf-8";
            body = page(path, form(ex.getRequestURI().getRawQuery()));
            if (body == null) {
                status = 404;
                body = "not found";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> f) {
        JsonObject r = result(0, "ok");
        String auth = f.get("auth");
        String phone = auth == null ? null : auths.get(auth);
        switch (path) {
            case "/home/getBannerList.app":
                r.add("bannerList", expand("banners"));
                return r;
            case "/home/getRecommendList.app":
                r.add("recommendList", expand("topics"));
                return r;
            case "/home/getList.app":
                r.add("list", expand("albums"));
                return r;
            case "/home/getContent.app": {
                JsonObject config = configs.get(f.get("configid"));
                if (config == null || !config.has("Fcollectionid")) {
                    return result(40003, "unknown configid");
                }
                r.add("list", bookList(collection(config)));
                return r;
            }
            case "/home/getBookContent.app": {
                JsonObject book = books.get(f.get("bookid"));
                if (book == null) {
                    return result(40003, "unknown bookid");
                }
                if (phone != null) {
                    JsonObject rec = new JsonObject();
                    rec.addProperty("bookid", book.get("_id").getAsString());
                    rec.addProperty("time", now());
                    records.computeIfAbsent(phone, k -> new ArrayList<>()).add(rec);
                    book.addProperty("Freadcnt", book.get("Freadcnt").getAsInt() + 1);
                    book.addProperty("Fmtime", now());
                }
                r.add("data", book);
                return r;
            }
            case "/address/getKnowledgeHref.app":
                r.add("knowledgeHref", cat.get("knowledgeHref"));
                return r;
            case "/record/getUserRecord.app": {
                if (phone == null) {
                    return result(40005, "please log in");
                }
                List<JsonObject> recs = records.getOrDefault(phone, new ArrayList<>());
                Set<Object> days = new HashSet<>();
                Set<String> ids = new LinkedHashSet<>();
                for (int i = recs.size() - 1; i >= 0; i--) {
                    days.add(Instant.ofEpochSecond(recs.get(i).get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
                    ids.add(recs.get(i).get("bookid").getAsString());
                }
                JsonArray list = new JsonArray();
                for (String id : ids) {
                    list.add(books.get(id));
                }
                r.addProperty("readCnt", recs.size());
                r.addProperty("readDays", days.size());
                r.add("list", list);
                return r;
            }
            case "/feedback/addFeedback.app": {
                int ftype = Integer.parseInt(f.get("Ftype"));
                String desc = f.get("Fdesc");
                if (ftype < 1 || ftype > 3 || desc == null || desc.trim().isEmpty()) {
                    return result(40003, "type 1-3 and a description are needed");
                }
                Map<String, String> entry = new HashMap<>();
                for (String key : new String[]{"auth", "Ftype", "Fdesc", "Fphone"}) {
                    entry.put(key, f.get(key));
                }
                feedback.add(entry);
                return r;
            }
            case "/banner/getContent.app":
                r.add("banner", cat.get("homeBanner"));
                r.add("knowledgeHref", cat.get("knowledgeHref"));
                r.add("subscribers", cat.get("subscribers"));
                return r;
            case "/book/getList.app": {
                int page = Integer.parseInt(f.get("page"));
                if (page < 1) {
                    return result(40003, "page starts at 1");
                }
                JsonArray all = cat.getAsJsonArray("books");
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                    list.add(all.get(i));
                }
                r.add("list", list);
                return r;
            }
            case "/book/getListByMtime.app": {
                long time = Long.parseLong(f.get("time"));
                JsonArray list = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("books")) {
                    if (e.getAsJsonObject().get("Fmtime").getAsLong() >= time) {
                        list.add(e);
                    }
                }
                r.add("list", list);
                return r;
            }
            case "/sms/getLoginCode.app": {
                String p = f.get("phone");
                if (p == null || !p.matches("\\d{11}")) {
                    return result(40010, "an 11-digit phone number is needed");
                }
                codes.put(p, String.format("%06d", random.nextInt(1000000)));
                return r;
            }
            case "/login/phone.app": {
                String p = f.get("phone");
                String code = p == null ? null : codes.get(p);
                if (code == null || !code.equals(f.get("code"))) {
                    return result(40012, "wrong code");
                }
                codes.remove(p);
                if (!users.containsKey(p)) {
                    users.put(p, newUser(p, f));
                }
                String newAuth = "tok-" + UUID.randomUUID();
                auths.put(newAuth, p);
                return user(r, newAuth);
            }
            case "/login/weixin.app": {
                // Stand-in for WeChat's code exchange: a non-empty code signs in the WeChat user made from it.
                String code = f.get("code");
                if (code == null || code.isEmpty()) {
                    return result(40012, "a WeChat code is needed");
                }
                // Real WeChat login codes are single-use and exchanged with WeChat's OAuth service
                // for the openid of the account that approved them. Here the openid is built from
                // the code text, so the same code always signs in the same user and may be sent
                // any number of times.
                String openid = "openid-" + code;
                if (!users.containsKey(openid)) {
                    JsonObject u = newUser("", f);
                    u.addProperty("Flogintype", 1);
                    u.addProperty("Fopenid", openid);
                    u.addProperty("Fnickname", "WeChat " + code);
                    users.put(openid, u);
                }
                String newAuth = "tok-" + UUID.randomUUID();
                auths.put(newAuth, openid);
                return user(r, newAuth);
            }
            case "/user/getInfo.app":
                return phone == null ? result(40005, "please log in") : user(r, auth);
            case "/goods/getGoods.app":
                r.add("data", cat.get("goods"));
                return r;
            case "/wxpay/prepare.app": {
                String tradeType = f.get("tradetype");
                if (phone == null) {
                    return result(40005, "please log in");
                }
                if (!cat.getAsJsonObject("goods").get("_id").getAsString().equals(f.get("goodsid"))
                        || !("APP".equals(tradeType) || "NATIVE".equals(tradeType))) {
                    return result(40003, "unknown goods or trade type");
                }
                String billId = "bill-" + (bills.size() + 1);
                JsonObject bill = new JsonObject();
                bill.addProperty("phone", phone);
                bill.addProperty("paid", false);
                bills.put(billId, bill);
                JsonObject data = new JsonObject();
                data.addProperty("appid", "wxstandin");
                data.addProperty("partnerid", "standin");
                // In real WeChat Pay, the prepay id and code_url come from WeChat's unified order
                // and the sign is computed over the sorted fields with the merchant key. Here all
                // three are built locally, so WeChat itself knows no such order and would not
                // accept this sign.
                data.addProperty("prepayid", "prepay-" + billId);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", Long.toHexString(random.nextLong()));
                data.addProperty("timestamp", String.valueOf(now()));
                data.addProperty("sign", Integer.toHexString(data.toString().hashCode()));
                data.addProperty("code_url", "weixin://wxpay/bizpayurl?pr=" + billId);
                r.addProperty("billid", billId);
                r.add("data", data);
                return r;
            }
            case "/wxpay/status.app": {
                JsonObject bill = bills.get(f.get("billid"));
                if (bill == null || phone == null || !phone.equals(bill.get("phone").getAsString())) {
                    return result(40003, "unknown bill");
                }
                r.addProperty("status", bill.get("paid").getAsBoolean() ? 1 : 0);
                return r;
            }
            default:
                return result(40004, "unknown endpoint");
        }
    }

    private JsonObject newUser(String phone, Map<String, String> f) {
        JsonObject u = new JsonObject();
        u.addProperty("Fid", 10001 + users.size());
        u.addProperty("Fudid", f.getOrDefault("udid", ""));
        u.addProperty("Fdevicetype", Integer.parseInt(f.getOrDefault("devicetype", "0")));
        u.addProperty("Fdeviceid", f.getOrDefault("deviceid", ""));
        u.addProperty("Flogintype", 0);
        u.addProperty("Fphone", phone);
        for (String key : new String[]{"Fopenid", "Funionid", "Fnickname", "Fheadimgurl", "Fprovince", "Fcity", "Farea"}) {
            u.addProperty(key, "");
        }
        u.addProperty("Fgender", 0);
        u.addProperty("Fbirthday", 0);
        u.addProperty("Fmtime", now());
        u.addProperty("Fctime", now());
        return u;
    }

    private JsonObject user(JsonObject r, String auth) {
        String phone = auths.get(auth);
        Long vip = vips.get(phone);
        JsonObject info = users.get(phone);
        info.addProperty("Fviptime", vip == null ? 0 : vip);
        r.addProperty("auth", auth);
        r.addProperty("isVip", vip == null ? 0 : 1);
        r.add("userInfo", info);
        return r;
    }

    /** Copies of the banners/topics/albums with Fcontent ids replaced by the books; albums also get Fbooknum. */
    private JsonArray expand(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("Fcontent", bookList(c.getAsJsonArray("Fcontent")));
            if (key.equals("albums")) {
                c.addProperty("Fbooknum", collection(c).size());
            }
            out.add(c);
        }
        return out;
    }

    private JsonArray collection(JsonObject config) {
        return cat.getAsJsonObject("collections").getAsJsonArray(config.get("Fcollectionid").getAsString());
    }

    private JsonArray bookList(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(books.get(id.getAsString()));
        }
        return list;
    }

    /** A locked book's page opens only for a VIP auth; without one its script asks the app for the auth. */
    private String page(String path, Map<String, String> query) {
        Matcher m = PAGE.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String title;
        String text;
        if (m.group(1).equals("page")) {
            JsonElement t = cat.getAsJsonObject("pages").get(m.group(2));
            if (t == null) {
                return null;
            }
            title = t.getAsString();
            text = "";
        } else {
            JsonObject book = books.get(m.group(2));
            if (book == null) {
                return null;
            }
            String phone = auths.get(query.get("auth"));
            title = book.get("Fname").getAsString();
            if (book.get("Flockmode").getAsInt() == 1 || (phone != null && vips.containsKey(phone))) {
                text = "<p>" + book.get("Fdesc").getAsString() + "</p><p>" + book.get("Fpagenum").getAsInt() + " pages</p>";
            } else {
                text = "<p>VIP only</p><script>if(!/auth=/.test(location.search)&&window.xblbook){var a=JSON.parse(xblbook.getAppInfo()).auth;"
                        + "if(a)location.replace('?auth='+encodeURIComponent(a));}</script>";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + text + "</body></html>";
    }

    private static JsonElement unlock(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Flockmode") && o.get("Flockmode").getAsInt() != 1) {
                o.addProperty("Flockmode", 1);
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                unlock(x.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                unlock(x);
            }
        }
        return e;
    }

    /** Makes the catalogue's server paths ("/...") absolute against this server. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(resolve(x.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(url + e.getAsString());
        }
        return e;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> f = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    private static JsonObject result(int rc, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("rc", rc);
        r.addProperty("msg", msg);
        r.addProperty("tm", now());
        return r;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
