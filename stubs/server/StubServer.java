/*
 * Stand-in for the app's back end. The app's REST servers cannot be had, so this small HTTP server
 * on 127.0.0.1 answers the paths the app sends, whatever host it meant (the host setting
 * ftreasure.server sends every host here). State lives in memory; every answer is computed from
 * the requests, that state and the small data file stubs/server/data.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** A request as the handlers see it: query, form and JSON body fields in one map. */
    static class Req {
        String method, path, body = "";
        final Map<String, String> p = new HashMap<>();

        String get(String k) { return p.get(k); }

        String get(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** A reply that is not JSON (images, pages). */
    static class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final String OK_S1 = "1", OK_E9 = "99999", MARKET_CLOSED = "1177", LIMIT_REFUSED = "100006";
    /** Session missing or unknown: status "401" (BaseEntity) or errNum "401" (BaseBenEntity), as UserSession.AUTH_ERROR. */
    static final String AUTH_FAILED = "401";

    final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    final JsonObject data;
    final Random rnd = new Random(1607);
    private final int wantedPort;
    private HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> pfu = new HashMap<>();

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Device records sent to Device/DataCollect, counted per device number. */
    final Map<String, Integer> deviceRecords = new ConcurrentHashMap<>();
    final AtomicInteger seq = new AtomicInteger(1000);
    volatile String lastSession;
    volatile boolean liveOpen, liveOn, marketOpen = true;
    /** While set, every request is answered 503, as by a server that is down. */
    volatile boolean down;
    final Market market;
    final Trade trade;
    final Live live;

    static class Account {
        /** recommender: the account's own invitation code (sent back at login); referrer: the code it registered with; headpicurl: a default picture until one is uploaded. */
        String phone, password, nickname, userid, headpicurl = "/stub-img/head-default.png", recommender, referrer = "", fundPwd;
        String customerName = "", certificateNum = "", city = "", province = "", cardNum = "", bankName = "", bankId = "", phoneNum = "";
        int signStatus;
        double balance;
        final List<Map<String, Object>> flows = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        /** Per notice type, how many of its messages the account has listed. */
        final Map<Integer, Integer> read = new HashMap<>();
    }

    public StubServer(int port) {
        this.wantedPort = port;
        this.data = loadData();
        liveOpen = data.getAsJsonObject("live").get("open").getAsBoolean();
        liveOn = data.getAsJsonObject("live").get("hasLive").getAsBoolean();
        market = new Market(this);
        trade = new Trade(this);
        live = new Live(this);
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("phone").getAsString(), o.get("password").getAsString());
            a.nickname = o.get("nickname").getAsString();
            a.balance = o.get("balance").getAsDouble();
            a.fundPwd = "123456";
            trade.giftCoupons(a);
        }
        userRoutes();
        contentRoutes();
        market.routes();
        trade.routes();
        live.routes();
    }

    // ---------------------------------------------------------------- start / stop / test hooks

    public void start() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { if (http != null) http.stop(0); }

    /** The last SMS code sent to this phone (register, reset, bank card and UnionPay codes alike), or null. */
    public String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Opens or closes the market (quotes keep walking; orders and closes answer 1177 while closed). */
    public void setMarketOpen(boolean open) { marketOpen = open; }

    /** Whether the live room is open (the app's live check at start). */
    public void setLiveOpen(boolean open) { liveOpen = open; }

    /** Whether a broadcast is on in the live room. */
    public void setLiveOn(boolean on) { liveOn = on; }

    /** Answers every request with 503 while set. */
    public void setDown(boolean down) { this.down = down; }

    /** The balance of an account, or NaN when there is none. */
    public double balanceOf(String phone) {
        Account a = accounts.get(phone);
        return a == null ? Double.NaN : a.balance;
    }

    /**
     * Asks a verified account (certificate and card on file) to bind its bank card again: signStatus 5,
     * which the app answers with its bind-card screen; realname/advance sets it back to 1. False when
     * there is no such verified account.
     */
    public boolean requireCardBinding(String phone) {
        Account a = accounts.get(phone);
        if (a == null || a.certificateNum.isEmpty() || a.cardNum.isEmpty()) return false;
        a.signStatus = 5;
        return true;
    }

    /** The nickname of an account, or null when there is none. */
    public String nicknameOf(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.nickname;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("stub server on http://127.0.0.1:" + s.getPort());
    }

    // ---------------------------------------------------------------- plumbing

    static JsonObject loadData() {
        try {
            String file = System.getProperty("ftreasure.stubData");
            InputStream in = file != null ? Files.newInputStream(new File(file).toPath())
                    : StubServer.class.getResourceAsStream("/server/data.json");
            if (in == null) in = Files.newInputStream(new File("stubs/server/data.json").toPath());
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot read data.json", e);
        }
    }

    void route(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), h); }

    /** An operation reached through mktdata/PostForUrl?url=..., with or without the leading slash. */
    void pfu(String op, Handler h) { pfu.put(op.toLowerCase(Locale.ROOT), h); }

    private void serve(HttpExchange ex) {
        try {
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String trimmed = r.body.trim();
            if (trimmed.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(trimmed).getAsJsonObject().entrySet())
                    r.p.put(e.getKey(), e.getValue().isJsonNull() ? null
                            : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (!type.contains("json") && trimmed.matches("[\\w.]+=[^&]*(&[\\w.]+=[^&]*)*")) {
                parseQuery(trimmed, r.p);
            }
            Handler h = routes.get(r.path.toLowerCase(Locale.ROOT));
            if (h == null && r.path.toLowerCase(Locale.ROOT).endsWith("mktdata/postforurl") && r.get("url") != null)
                h = pfu.get(r.get("url").replaceAll("^/+", "").toLowerCase(Locale.ROOT));
            if (h == null && r.path.startsWith("stub-img/")) h = this::image;
            if (h == null && r.path.startsWith("stub-page/")) h = q -> new Raw("text/html; charset=utf-8",
                    ("<html><body><h3>" + q.path.substring(10) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            if (h == null) {
                System.out.println("[stub-server] no route: " + r.method + " /" + r.path + " " + r.p);
                send(ex, 404, "application/json; charset=utf-8", "{\"status\":\"0\",\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            synchronized (this) {
                out = h.handle(r);
            }
            if (out instanceof Raw) send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
            else send(ex, 200, "application/json; charset=utf-8", absolute(gson.toJson(out)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Data-file links ("/stub-img/..", "/stub-page/..") become links to this server. */
    private String absolute(String json) {
        return json.replace("\"/stub-", "\"http://127.0.0.1:" + getPort() + "/stub-");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A plain image for links of the data file, or an uploaded avatar. */
    private Object image(Req r) throws Exception {
        byte[] up = images.get(r.path);
        if (up != null) return new Raw("image/" + r.path.replaceAll(".*\\.", ""), up);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(r.path.hashCode() & 0xffffff);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return new Raw("image/png", b.toByteArray());
    }

    // ---------------------------------------------------------------- envelopes and helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** BaseEntity: status / message / data, "1" for success. */
    static Map<String, Object> without(Map<String, Object> map, String key) {
        Map<String, Object> copy = new LinkedHashMap<>(map);
        copy.remove(key);
        return copy;
    }

    static Map<String, Object> s1(Object data) { return m("status", OK_S1, "message", "成功", "data", data); }

    static Map<String, Object> s1Fail(String status, String message) { return m("status", status, "message", message); }

    /** BaseBenEntity: errNum / errMsg / retData, "99999" for success. */
    static Map<String, Object> e9(Object retData) { return m("errNum", OK_E9, "errMsg", "成功", "retData", retData); }

    static Map<String, Object> e9Fail(String errNum, String errMsg) { return m("errNum", errNum, "errMsg", errMsg); }

    /** The account of the request's session (session, sessionId or usertoken); without such a field, the last login's. */
    Account account(Req r) {
        String s = r.get("session");
        if (s == null || s.isEmpty()) s = r.get("sessionId");
        if (s == null || s.isEmpty()) s = r.get("usertoken");
        // Some of the app's requests carry no session field at all: they act for the last login.
        // An empty one is a logged-out app.
        if (r.get("session") == null && r.get("sessionId") == null && r.get("usertoken") == null) s = lastSession;
        String phone = s == null ? null : sessions.get(s);
        return phone == null ? null : accounts.get(phone);
    }

    Account newAccount(String phone, String password) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.userid = String.valueOf(seq.incrementAndGet());
        a.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.recommender = "R" + a.userid;
        // The initial fund password (the one Account/FundPwdInit restores): the app sends it with every order and transfer.
        a.fundPwd = "123456";
        accounts.put(phone, a);
        return a;
    }

    /** Sends (prints) a fresh 6-digit code to a phone for a purpose. */
    String sendCode(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, purpose});
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up the code last sent to a phone for a purpose. */
    boolean takeCode(String phone, String purpose, String code) {
        String[] c = phone == null ? null : smsCodes.get(phone);
        if (c == null || !c[1].equals(purpose) || !c[0].equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    void message(Account a, int type, String content) {
        a.messages.add(0, m("type", type, "sendtime", now("yyyy-MM-dd HH:mm:ss"), "noticecontent", content));
    }

    static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date()); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** A sum of money kept to the cent, as a balance is. */
    static double cents(double v) { return Math.round(v * 100) / 100.0; }

    static double num(String s, double def) {
        try {
            return s == null || s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page of a list: pageIndex from 1. */
    static <T> List<T> page(List<T> all, Req r, String indexKey, String sizeKey, int defSize) {
        int size = (int) num(r.get(sizeKey), defSize), index = Math.max(1, (int) num(r.get(indexKey), 1));
        int from = Math.min(all.size(), (index - 1) * size), to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    /** DES/ECB/PKCS5Padding with the first 8 bytes of ftreasure.desKey, Base64 text. */
    static String desDecrypt(String base64) throws Exception {
        byte[] key = java.util.Arrays.copyOf(System.getProperty("ftreasure.desKey", "ftr8key1").getBytes(StandardCharsets.UTF_8), 8);
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** Reads a DES-encrypted query string (a raw body, or a form field) into the request's map. */
    static void readDes(Req r, String text) {
        if (text == null || text.isEmpty()) return;
        for (String candidate : new String[]{text, URLDecoder.decode(text, StandardCharsets.UTF_8)}) {
            try {
                parseQuery(desDecrypt(candidate), r.p);
                return;
            } catch (Exception ignored) {
            }
        }
        parseQuery(text, r.p);
    }

    // ---------------------------------------------------------------- accounts (log in, register, passwords, profile, device data, pay channels, gifts, push address)

    private void userRoutes() {
        route("v1/api/SMS/GetDianDianCode", r -> {
            String phone = r.get("phone", ""), type = r.get("smsType", "0");
            if (phone.isEmpty()) return s1Fail("0", "请输入手机号");
            boolean known = accounts.containsKey(phone);
            if ("0".equals(type) && known) return s1Fail("0", "该手机号已注册");
            if ("1".equals(type) && !known) return s1Fail("0", "该手机号未注册");
            sendCode(phone, "sms" + type);
            return s1(null);
        });
        route("v1/api/SMS/CheckDianDianCode", r -> {
            String[] c = smsCodes.get(r.get("phone", ""));
            return c != null && c[0].equals(r.get("code", r.get("verCode"))) ? s1(null) : s1Fail("0", "验证码错误");
        });
        route("v1/api/Account/Register", r -> {
            String phone = r.get("phoneNum", ""), pwd = r.get("password", "");
            if (phone.isEmpty() || pwd.isEmpty()) return s1Fail("0", "请输入手机号和密码");
            if (accounts.containsKey(phone)) return s1Fail("0", "该手机号已注册");
            if (!takeCode(phone, "sms0", r.get("verCode"))) return s1Fail("0", "验证码错误");
            Account a = newAccount(phone, pwd);
            a.referrer = r.get("recommender", "");
            trade.giftCoupons(a);
            message(a, 1, "注册成功，赠送的现金券已到账");
            return s1(null);
        });
        route("v1/api/Account/Login", r -> {
            Account a = accounts.get(r.get("loginAccount", ""));
            if (a == null) return s1Fail("0", "账号不存在");
            if (!a.password.equals(r.get("password"))) return s1Fail("0", "密码错误");
            String session = Long.toHexString(rnd.nextLong()) + Long.toHexString(System.nanoTime());
            sessions.put(session, a.phone);
            lastSession = session;
            return s1(m("timestamp", String.valueOf(System.currentTimeMillis()), "session", session,
                    "recommender", a.recommender, "userid", a.userid));
        });
        route("v1/api/Account/ResetPwd", r -> {
            Account a = accounts.get(r.get("phoneNum", ""));
            if (a == null) return s1Fail("0", "该手机号未注册");
            if (r.get("password", "").isEmpty()) return s1Fail("0", "请输入密码");
            if (!takeCode(a.phone, "sms1", r.get("verCode"))) return s1Fail("0", "验证码错误");
            a.password = r.get("password");
            sessions.values().removeIf(a.phone::equals);
            return s1(null);
        });
        route("v1/api/Account/FundPwdInit", r -> {
            Account a = account(r);
            if (a == null) return s1Fail(AUTH_FAILED, "登录已失效，请重新登录");
            a.fundPwd = "123456";
            return s1(null);
        });
        route("v1/api/Account/GetUserInfo", r -> {
            Account a = account(r);
            if (a == null) return s1Fail(AUTH_FAILED, "登录已失效，请重新登录");
            return s1(m("nickname", a.nickname, "headpicurl", a.headpicurl, "customerName", a.customerName,
                    "certificateNum", a.certificateNum, "city", a.city, "cardNum", a.cardNum, "phoneNum", a.phoneNum,
                    "bankName", a.bankName, "signStatus", a.signStatus, "loginAccount", a.phone, "userid", a.userid));
        });
        route("v1/api/Account/ChangeNickname", r -> {
            Account a = accounts.get(r.get("loginAccount", ""));
            if (a == null) return s1Fail(AUTH_FAILED, "登录已失效，请重新登录");
            if (r.get("nickname", "").trim().isEmpty()) return s1Fail("0", "请输入昵称");
            a.nickname = r.get("nickname").trim();
            return s1(null);
        });
        route("v1/api/Account/ChangeAvatar", r -> {
            Account a = accounts.get(r.get("phone", ""));
            if (a == null) return s1Fail(AUTH_FAILED, "登录已失效，请重新登录");
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.get("avatarimg", ""));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) return s1Fail("0", "图片无效");
            String name = "stub-img/avatar-" + a.userid + "-" + seq.incrementAndGet() + "." + r.get("fileExt", "png").replace(".", "");
            images.put(name, img);
            a.headpicurl = "/" + name;
            return s1(m("headpicurl", a.headpicurl));
        });
        route("v1/api/Device/DataCollect", r -> {
            String device = r.get("deviceNo", "");
            if (device.isEmpty()) return s1Fail("0", "参数错误");
            return s1(m("records", deviceRecords.merge(device, 1, Integer::sum)));
        });
        route("v1/api/PayChannel/List", r -> s1(data.get("payChannels")));
        route("v1/api/Withdrawal/GetFeeCondition", r -> s1(data.get("withdrawFee")));
        route("v1/api/Coupon/GrabRedenvelope", r -> live.grab(r));
        route("v1/api/Coupon/RechargeGift", r -> {
            Account a = account(r);
            if (a == null) return s1Fail(AUTH_FAILED, "登录已失效，请重新登录");
            Map<String, Object> c = trade.addCoupon(a, trade.skus().get(0), 7);
            return s1(m("memCouponId", Integer.parseInt((String) c.get("couponId")), "effectTradeDay", c.get("effectTradeDay"),
                    "invalidTradeDay", c.get("invalidTradeDay"), "perNum", 1));
        });
        // The push service: the quote socket's address is this machine.
        route("push/service.ashx", r -> {
            readDes(r, r.get("param"));
            if (r.get("packtype") == null) return s1Fail("0", "参数错误");
            return s1(List.of(m("pushipaddress", "127.0.0.1", "pushport", String.valueOf(getPort()))));
        });
    }

    // ---------------------------------------------------------------- content (home, news, training, notices)

    private void contentRoutes() {
        route("v1/api/Banner/GetBanners", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("banners"))
                if (e.getAsJsonObject().get("ctype").getAsString().equals(r.get("ctype", "hometop"))) out.add(e);
            return s1(out);
        });
        route("v1/api/Navigation/GetHomeNav", r -> s1(data.get("homeNav")));
        route("v1/api/Navigation/GetCustomerService", r -> s1(data.get("customerService")));
        route("v1/api/News/GetNewsList", r -> s1(m("data", page(numbered("news", null), r, "pageIndex", "pageSize", 10))));
        route("v1/api/News/GetAnnouncementList", r -> s1(m("data", page(numbered("announcements", null), r, "pageIndex", "pageSize", 10))));
        route("v1/api/News/GetInvestmentTrainingList", r ->
                s1(m("data", page(numbered("training", r.get("categoryid", "1")), r, "pageIndex", "pageSize", 10))));
        route("notice/getlastnewnotice.ashx", r -> {
            Account a = r.get("usertoken", "").isEmpty() ? null : account(r); // logged out: no account's badges
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                int type = o.get("type").getAsInt();
                List<Map<String, Object>> log = noticeLog(a, String.valueOf(type));
                if (log.isEmpty()) continue;
                boolean fresh = a != null && messageCount(a, String.valueOf(type)) > a.read.getOrDefault(type, 0);
                out.add(m("noticetype", type, "noticetitle", o.get("title").getAsString(), "noticecontent", log.get(0).get("noticecontent"),
                        "time", log.get(0).get("sendtime"), "iconUrl", o.get("iconUrl").getAsString(), "isnew", fresh ? 1 : 0));
            }
            return s1(out);
        });
        route("notice/noticelog.ashx", r -> {
            readDes(r, r.get("param"));
            Account a = r.get("usertoken", "").isEmpty() ? null : account(r);
            String type = r.get("type", "");
            List<Map<String, Object>> all = noticeLog(a, type);
            if (a != null && !type.isEmpty())
                a.read.put((int) num(type, 0), messageCount(a, type));
            return s1(page(all, r, "pageindex", "pagesize", 20));
        });
    }

    /** How many messages of a type the account has. */
    private static int messageCount(Account a, String type) {
        return (int) a.messages.stream().filter(x -> type.equals(String.valueOf(x.get("type")))).count();
    }

    /** The account's messages of a type ("" for all), newest first, then the data file's standing notices. */
    private List<Map<String, Object>> noticeLog(Account a, String type) {
        List<Map<String, Object>> all = new ArrayList<>();
        if (a != null) for (Map<String, Object> x : a.messages)
            if (type.isEmpty() || type.equals(String.valueOf(x.get("type")))) all.add(x);
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("content") && (type.isEmpty() || type.equals(o.get("type").getAsString())))
                all.add(m("type", o.get("type").getAsInt(), "sendtime", now("yyyy-MM-dd") + " 00:00:00", "noticecontent", o.get("content").getAsString()));
        }
        return all;
    }

    /** The items of a data-file list, each with its id (its place in the list), optionally of one category. */
    private List<Object> numbered(String list, String category) {
        List<Object> out = new ArrayList<>();
        int id = 0;
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", String.valueOf(++id));
            if (category == null || category.equals(o.get("categoryid").getAsString())) out.add(o);
        }
        return out;
    }
}
