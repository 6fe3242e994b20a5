// Stand-in for the shop's web server (the /store/*.php endpoints, images, payment gateway page, FCM send): written from its callers in this project.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Serves what the app posts under /store/ from a seed file, keeping every change in memory. */
public final class ShopServer {
    /** How many products AllPost.php answers for type new (newest ids), top (most viewed) and sell (most sold). */
    static final int LIST_LIMIT = 6;
    /** Scheme of the app's deep link that the gateway returns to: scheme://package/ok or /break. */
    private static final String RETURN_SCHEME = "synedex";

    private final HttpServer http;
    private final Map<String, Object> db;
    private final List<String> fcm = new ArrayList<>();
    /** While set, every /store/ call is answered 503, as a server that is up but failing (the start's `server down`). */
    public volatile boolean down;

    private ShopServer(HttpServer http, Map<String, Object> db) {
        this.http = http;
        this.db = db;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.url());
    }

    @SuppressWarnings("unchecked")
    public static ShopServer start(int port) throws IOException {
        String seed = System.getProperty("shop.seed", "stubs/server/seed.json");
        Map<String, Object> db = (Map<String, Object>) Json.parse(Files.readString(Paths.get(seed)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        ShopServer s = new ShopServer(http, db);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The JSON bodies received by POST /fcm/send, in order. */
    public synchronized List<String> fcmMessages() {
        return new ArrayList<>(fcm);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.startsWith("application/x-www-form-urlencoded")) q.putAll(form(body));
            synchronized (this) {
                if (down && path.startsWith("/store/")) send(ex, 503, "text/plain", "down");
                else if (path.startsWith("/store/images/")) {
                    String f = path.substring("/store/images/".length());
                    if (imageNames().contains(f)) send(ex, 200, "image/png", png(f));
                    else send(ex, 404, "text/plain", "no such image");
                } else if (path.startsWith("/store/") && path.endsWith(".php")) {
                    String a = store(path.substring(7, path.length() - 4), q, base);
                    if (a == null) send(ex, 404, "text/plain", "no such endpoint");
                    else send(ex, 200, a.startsWith("[") ? "application/json" : "text/plain", a);
                } else if (path.equals("/gateway")) {
                    gatewayPage(ex, q.getOrDefault("shs", ""));
                } else if (path.equals("/gateway/return")) {
                    gatewayReturn(ex, q.getOrDefault("shs", ""), q.getOrDefault("status", ""));
                } else if (path.equals("/fcm/send")) {
                    send(ex, 200, "application/json", fcmSend(body));
                } else send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    // ---------------------------------------------------------------- data access

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) db.get(name);
    }

    private static long num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(String s, long dflt) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    private Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> r : table(table)) if (str(r, key).equals(value)) return r;
        return null;
    }

    private Map<String, Object> shopOf(Map<String, Object> product) {
        return find("shops", "admin", str(product, "shop"));
    }

    private static boolean inStock(Map<String, Object> product) {
        return num(product, "active") == 1 && num(product, "count") > 0;
    }

    private List<String> imageNames() {
        List<String> n = new ArrayList<>();
        for (String t : new String[] {"products", "categories", "shops"})
            for (Map<String, Object> r : table(t)) n.add(str(r, "img"));
        return n;
    }

    private static String image(String base, String img) {
        return img.contains("://") ? img : base + "/store/images/" + img;
    }

    /** A product as the four list handlers read it (shop fields joined in, active only while in stock). */
    private Map<String, Object> product(Map<String, Object> p, String base) {
        Map<String, Object> s = shopOf(p);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", num(p, "id"));
        o.put("name", str(p, "name"));
        o.put("images", image(base, str(p, "img")));
        o.put("newprice", num(p, "newprice"));
        o.put("oldprice", num(p, "oldprice"));
        o.put("active", inStock(p) ? 1 : 0);
        o.put("foroshgah", str(s, "name"));
        o.put("admin", str(s, "admin"));
        o.put("faal", num(s, "faal"));
        for (String k : new String[] {"start1", "end1", "start2", "end2"}) o.put(k, str(s, k));
        o.put("faaliat", num(s, "faaliat"));
        o.put("count", num(p, "count"));
        o.put("showCount", num(p, "showCount"));
        o.put("ex_f", num(p, "ex_f"));
        return o;
    }

    private String products(String base, Predicate<Map<String, Object>> keep, Comparator<Map<String, Object>> order, int limit) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : table("products")) if (keep.test(p)) l.add(p);
        l.sort(order);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : l.subList(0, Math.min(limit, l.size()))) out.add(product(p, base));
        return Json.write(out);
    }

    /** How many of the product the orders' lines hold (AllPost.php type sell, the best sellers). */
    @SuppressWarnings("unchecked")
    private long sold(Map<String, Object> p) {
        long n = 0;
        for (Map<String, Object> o : table("orders")) for (Object l : (List<?>) o.get("lines"))
            if (num((Map<String, Object>) l, "postid") == num(p, "id")) n += num((Map<String, Object>) l, "count");
        return n;
    }

    private static Comparator<Map<String, Object>> by(String key, boolean asc) {
        Comparator<Map<String, Object>> c = Comparator.comparingLong(m -> num(m, key));
        return asc ? c : c.reversed();
    }

    // ---------------------------------------------------------------- /store/<name>.php

    private String store(String name, Map<String, String> q, String base) {
        String type = q.getOrDefault("type", "");
        String user = q.getOrDefault("username", "");
        switch (name) {
            case "AllPost":
                if (type.equals("new")) return products(base, p -> true, by("id", false), LIST_LIMIT);
                if (type.equals("top")) return products(base, p -> true, by("showCount", false), LIST_LIMIT);
                if (type.equals("sell")) return products(base, p -> sold(p) > 0, Comparator.comparingLong(p -> -sold(p)), LIST_LIMIT);
                return products(base, p -> num(p, "vip") == 1, by("id", false), Integer.MAX_VALUE); // vip
            case "Mahsoolat": {
                String shop = q.getOrDefault("stor_name", "");
                return products(base, p -> shop.equals(str(shopOf(p), "name")), by("id", true), Integer.MAX_VALUE);
            }
            case "ShowBycatagory":
            case "sort": { // sort.php: the same category list, sorted by type new, old, arzoon (cheapest) or geroon
                long cat = num(q.getOrDefault("Catagoryid", ""), -1);
                Comparator<Map<String, Object>> c = type.equals("new") ? by("id", false) : type.equals("arzoon") ? by("newprice", true)
                        : type.equals("geroon") ? by("newprice", false) : by("id", true);
                return products(base, p -> num(p, "category") == cat, c, Integer.MAX_VALUE);
            }
            case "ShowKala": { // one product for showkala, with its shop's token and its choices (colours or sizes)
                Map<String, Object> p = find("products", "id", q.getOrDefault("id", ""));
                List<Object> out = new ArrayList<>();
                if (p != null) {
                    Map<String, Object> o = product(p, base);
                    o.put("token", str(shopOf(p), "token"));
                    o.put("choices", p.getOrDefault("choices", List.of()));
                    out.add(o);
                }
                return Json.write(out);
            }
            case "search": {
                String text = q.getOrDefault("search", "").trim().toLowerCase();
                long min = num(q.getOrDefault("min", "0"), 0), max = num(q.getOrDefault("max", ""), Long.MAX_VALUE);
                boolean onlyInStock = type.equals("mojood");
                return products(base, p -> str(p, "name").toLowerCase().contains(text)
                        && num(p, "newprice") >= min && num(p, "newprice") <= max
                        && (!onlyInStock || inStock(p)), by("id", true), Integer.MAX_VALUE);
            }
            case "login": {
                Map<String, Object> u = find("users", "username", user);
                return u != null && str(u, "password").equals(q.getOrDefault("password", "")) ? "OK" : "WRONG";
            }
            case "signup": {
                if (find("users", "username", user) != null) return "OLD";
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("username", user);
                u.put("password", q.getOrDefault("password", ""));
                u.put("name", "");
                u.put("district", "0");
                u.put("phone", q.getOrDefault("phone", ""));
                u.put("mail", "");
                u.put("adress", "");
                u.put("discount", 0L);
                u.put("firstdis", 0L);
                u.put("created", "");
                table("users").add(u);
                return "OK";
            }
            case "Home":
                return home(type, user, q, base);
            case "Profile": {
                Map<String, Object> u = find("users", "username", user);
                if (type.equals("profile")) {
                    List<Object> out = new ArrayList<>();
                    if (u != null) {
                        Map<String, Object> o = new LinkedHashMap<>();
                        for (String k : new String[] {"name", "district", "phone", "mail", "adress"}) o.put(k, str(u, k));
                        o.put("discount", num(u, "discount"));
                        o.put("firstdis", num(u, "firstdis"));
                        out.add(o);
                    }
                    return Json.write(out);
                }
                if (type.equals("edit")) { // editprofile saves the user's details
                    for (String k : new String[] {"name", "district", "phone", "mail", "adress"}) u.put(k, q.getOrDefault(k, ""));
                    return "OK";
                }
                u.put(type, 1L); // discount or firstdis: the user has now used that code
                return "OK";
            }
            case "usersmessages":
                if (type.equals("takhfif")) return Json.write(table("discounts"));
                if (type.equals("message")) { // the user's messages, oldest first
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> m : table("messages")) if (str(m, "username").equals(user)) out.add(m);
                    return Json.write(out);
                }
                return Json.write(List.of(db.get("delivery"))); // peik
            case "paymant":
                return paymant(q, base);
            case "payment":
                return payment(type, q, base);
            default:
                return null;
        }
    }

    private String home(String type, String user, Map<String, String> q, String base) {
        List<Object> out = new ArrayList<>();
        switch (type) {
            case "createdu": {
                find("users", "username", user).put("created", q.getOrDefault("created", ""));
                return "OK";
            }
            case "catagory":
                for (Map<String, Object> c : table("categories")) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", num(c, "id"));
                    o.put("name", str(c, "name"));
                    o.put("img", image(base, str(c, "img")));
                    out.add(o);
                }
                return Json.write(out);
            default: // shops
                for (Map<String, Object> s : table("shops")) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("name", str(s, "name"));
                    o.put("img", image(base, str(s, "img")));
                    o.put("admin", str(s, "admin"));
                    o.put("token", str(s, "token"));
                    out.add(o);
                }
                return Json.write(out);
        }
    }

    // ---------------------------------------------------------------- orders and payment

    private Map<String, Object> order(String shs, boolean create) {
        Map<String, Object> o = find("orders", "shs", shs);
        if (o == null && create) {
            o = new LinkedHashMap<>();
            o.put("shs", shs);
            o.put("paid", 0L);
            o.put("lines", new ArrayList<Object>());
            table("orders").add(o);
        }
        return o;
    }

    /** The order header fields that an answer reads back (userorders). */
    private static final String[] HEADER = {"username", "timer", "finalprice"};

    /** paymant.php: ac=1 opens a new order, ac=2 re-opens an unpaid one; both answer the gateway URL. */
    private String paymant(Map<String, String> q, String base) {
        String shs = q.getOrDefault("shs", "");
        Map<String, Object> o = order(shs, true);
        if (q.getOrDefault("ac", "").equals("1")) {
            for (String k : HEADER) o.put(k, q.get(k));
            o.put("amount", num(q.getOrDefault("finalprice", ""), 0));
        } else o.put("amount", num(q.getOrDefault("price", ""), 0)); // ac=2
        o.put("pkgname", q.getOrDefault("pkgname", ""));
        return base + "/gateway?shs=" + URLEncoder.encode(shs, StandardCharsets.UTF_8);
    }

    private String payment(String type, Map<String, String> q, String base) {
        String shs = q.getOrDefault("shs", "");
        if (type.equals("userorders")) { // the user's orders; timer: epoch ms the order may be paid until
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : table("orders")) {
                if (!str(o, "username").equals(q.getOrDefault("username", ""))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("shs", str(o, "shs"));
                r.put("pays", num(o, "paid"));
                r.put("timer", num(o, "timer"));
                r.put("finalprice", num(o, "finalprice"));
                out.add(r);
            }
            return Json.write(out);
        }
        switch (type) {
            case "homepay": {
                Map<String, Object> o = order(shs, true);
                for (String k : HEADER) o.put(k, q.get(k));
                return "ok";
            }
            case "insertshoplist": {
                Map<String, Object> o = order(shs, true);
                long id = 0;
                for (Map<String, Object> r : table("orders")) for (Object l : (List<?>) r.get("lines")) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) l;
                    id = Math.max(id, num(m, "id"));
                }
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", id + 1);
                l.put("postid", num(q.getOrDefault("postid", ""), 0));
                for (String k : new String[] {"name", "img", "color", "ex_f"}) l.put(k, q.getOrDefault(k, ""));
                l.put("price", num(q.getOrDefault("price", ""), 0));
                l.put("count", num(q.getOrDefault("count", ""), 0));
                l.put("ex_ftyp", num(q.getOrDefault("ex_ftyp", ""), 0));
                l.put("onprogress", 0L);
                @SuppressWarnings("unchecked") List<Object> lines = (List<Object>) o.get("lines");
                lines.add(l);
                return "ok";
            }
            default: { // detail
                Map<String, Object> o = order(shs, false);
                List<Object> out = new ArrayList<>();
                if (o != null) for (Object x : (List<?>) o.get("lines")) {
                    @SuppressWarnings("unchecked") Map<String, Object> l = (Map<String, Object>) x;
                    Map<String, Object> p = find("products", "id", str(l, "postid"));
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", num(l, "id"));
                    r.put("postid", num(l, "postid"));
                    r.put("name", str(l, "name"));
                    r.put("img", image(base, str(l, "img")));
                    r.put("count", num(l, "count"));
                    r.put("price", num(l, "price"));
                    r.put("newprice", num(p, "newprice"));
                    r.put("active", inStock(p) ? 1 : 0);
                    r.put("type", num(p, "type"));
                    r.put("onprogress", num(l, "onprogress"));
                    r.put("ex_ftyp", num(l, "ex_ftyp"));
                    r.put("ex_f", str(l, "ex_f"));
                    r.put("color", hex(str(l, "color")));
                    out.add(r);
                }
                return Json.write(out);
            }
        }
    }

    /** The cart's signed decimal ARGB as #AARRGGBB (what factordetail's colour parser takes). */
    private static String hex(String color) {
        return String.format("#%08X", (int) num(color, 0));
    }

    private void gatewayPage(HttpExchange ex, String shs) throws IOException {
        String back = "/gateway/return?shs=" + URLEncoder.encode(shs, StandardCharsets.UTF_8) + "&status=";
        send(ex, 200, "text/html", "<html><body><h1>Payment gateway</h1><p>Order " + esc(shs) + "</p><p>Amount "
                + num(order(shs, false), "amount") + " toman</p><p><a id=\"pay\" href=\"" + back + "ok\">Pay</a></p>"
                + "<p><a id=\"cancel\" href=\"" + back + "break\">Cancel</a></p></body></html>");
    }

    private void gatewayReturn(HttpExchange ex, String shs, String status) throws IOException {
        Map<String, Object> o = order(shs, false);
        boolean ok = status.equals("ok");
        if (ok) o.put("paid", 1L);
        String link = RETURN_SCHEME + "://" + str(o, "pkgname") + "/" + (ok ? "ok" : "break");
        ex.getResponseHeaders().set("Location", link);
        send(ex, 302, "text/html", "<html><body><a href=\"" + link + "\">Back to the app</a></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- FCM send and images

    /** Records the message and answers like FCM's legacy HTTP send: success when "to" names a target. */
    private String fcmSend(String body) {
        fcm.add(body);
        Object to = ((Map<?, ?>) Json.parse(body)).get("to");
        // Here any non-empty "to" counts as delivered and no Authorization header is checked,
        // unlike FCM's legacy send, which answers 401 to a missing or wrong server key and reports
        // InvalidRegistration for a token it does not know.
        boolean ok = to != null && !to.toString().isEmpty();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("multicast_id", (long) fcm.size());
        r.put("success", ok ? 1 : 0);
        r.put("failure", ok ? 0 : 1);
        r.put("canonical_ids", 0);
        r.put("results", List.of(ok ? Map.of("message_id", "0:" + fcm.size()) : Map.of("error", "MissingRegistration")));
        return Json.write(r);
    }

    /** A 64x64 single-colour PNG whose colour follows the file name. */
    private static byte[] png(String name) throws IOException {
        int h = name.hashCode(), w = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < w; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(96 + (h & 0x7f));
                    z.write(96 + ((h >> 8) & 0x7f));
                    z.write(96 + ((h >> 16) & 0x7f));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
