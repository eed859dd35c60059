/*
 * Stand-in for the app's back end: the live room (open check, room info, anchors and their
 * schedule from data.json, likes and comments counted per broadcast, system messages, red
 * envelopes). The like and comment posts carry a DES-encrypted query string as their body.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.AUTH_FAILED;
import static server.StubServer.m;
import static server.StubServer.now;
import static server.StubServer.s1;
import static server.StubServer.s1Fail;

class Live {

    final StubServer s;
    final Map<String, Integer> likes = new HashMap<>();
    final Map<String, Set<String>> likers = new HashMap<>();
    final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    final Set<String> grabbed = new HashSet<>(), prohibited = new HashSet<>();

    Live(StubServer s) { this.s = s; }

    JsonObject cfg() { return s.data.getAsJsonObject("live"); }

    /** One broadcast a day. */
    String liveId() { return "L" + now("yyyyMMdd"); }

    static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    /** The viewer of a live-host request: the live host is sent sessionId, empty when logged out. */
    StubServer.Account viewer(StubServer.Req r) { return r.get("sessionId", "").isEmpty() ? null : s.account(r); }

    /** The anchor of a time slot "HH:mm-HH:mm" is living when the room is on and now is inside it. */
    boolean living(String slot) {
        String t = now("HH:mm");
        String[] p = slot.split("-");
        return s.liveOn && t.compareTo(p[0]) >= 0 && t.compareTo(p[1]) < 0;
    }

    Object grab(StubServer.Req r) {
        StubServer.Account a = s.accounts.get(r.get("phone", ""));
        if (a == null) return s1Fail(AUTH_FAILED, "请先登录");
        String key = a.phone + "|" + r.get("flag", "");
        if (grabbed.contains(key)) return s1Fail("0", "您已领取过该红包");
        JsonObject env = cfg().getAsJsonObject("redEnvelope");
        List<JsonObject> fit = new ArrayList<>();
        for (JsonObject k : s.trade.skus()) {
            double v = StubServer.num(Trade.str(k, "specification"), 0);
            if (v >= env.get("min").getAsDouble() && v <= env.get("max").getAsDouble()) fit.add(k);
        }
        if (fit.isEmpty()) return s1Fail("0", "红包已抢完");
        grabbed.add(key);
        Map<String, Object> c = s.trade.addCoupon(a, fit.get(s.rnd.nextInt(fit.size())), 7);
        s.message(a, 1, "抢到" + c.get("amountValue") + "元现金券");
        return s1(c.get("amountValue"));
    }

    void routes() {
        s.route("v1/api/live/CheckOpenLive", r -> r.get("packtype") == null ? s1Fail("0", "参数错误") : s1(s.liveOpen));
        s.route("v1/api/live/getroomno", r -> {
            JsonObject c = cfg();
            StubServer.Account a = viewer(r);
            List<Object> djs = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("anchors"))
                djs.add(m("id", str(e.getAsJsonObject(), "id"), "imgUrl", str(e.getAsJsonObject(), "imgUrl")));
            boolean liked = a != null && likers.getOrDefault(liveId(), Set.of()).contains(a.phone);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(str(c, "appId").getBytes(StandardCharsets.UTF_8));
            return s1(m("roomNo", str(c, "roomNo"), "djList", djs, "hasLive", s.liveOn, "isHasLive", s.liveOn,
                    "like", liked, "isLike", liked, "liveId", liveId(), "appId", str(c, "appId"),
                    "signKey", Base64.getEncoder().encodeToString(key), "isRelease", c.get("isRelease").getAsInt()));
        });
        s.route("v1/api/live/getsystemmsg", r -> s1(cfg().get("systemMessages")));
        s.route("v1/api/live/userisprohibit", r -> {
            StubServer.Account a = viewer(r);
            return s1(m("prohibit", a != null && prohibited.contains(a.phone), "isProhibit", a != null && prohibited.contains(a.phone)));
        });
        s.route("v1/api/live/addlivelike", r -> {
            StubServer.readDes(r, r.body);
            StubServer.Account a = viewer(r);
            if (a == null) return s1Fail(AUTH_FAILED, "请先登录");
            String id = r.get("liveid", liveId());
            // One like per account and broadcast.
            if (likers.computeIfAbsent(id, k -> new HashSet<>()).add(a.phone)) likes.merge(id, 1, Integer::sum);
            return s1(likes.get(id));
        });
        s.route("v1/api/live/addcomment", r -> {
            StubServer.readDes(r, r.body);
            StubServer.Account a = viewer(r);
            if (a == null) return s1Fail(AUTH_FAILED, "请先登录");
            if (r.get("content", "").trim().isEmpty()) return s1Fail("0", "请输入评论内容");
            if (prohibited.contains(a.phone)) return s1Fail("0", "您已被禁言");
            comments.computeIfAbsent(r.get("liveid", liveId()), k -> new ArrayList<>())
                    .add(m("nickname", a.nickname, "content", r.get("content"), "time", now("HH:mm:ss")));
            return s1(null);
        });
        s.route("v1/api/live/getcommentcount", r -> s1(comments.getOrDefault(r.get("liveid", liveId()), List.of()).size()));
        s.route("v1/api/live/getlivelikecount", r -> s1(likes.getOrDefault(r.get("liveid", liveId()), 0)));
        s.route("v1/api/live/getdjinfo", r -> {
            for (JsonElement e : cfg().getAsJsonArray("anchors")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "id").equals(r.get("id"))) continue;
                List<Object> times = new ArrayList<>();
                for (JsonElement t : o.getAsJsonArray("liveTimes"))
                    times.add(m("liveTime", t.getAsString(), "living", living(t.getAsString()), "isLiving", living(t.getAsString())));
                return s1(m("imgUrl", str(o, "imgUrl"), "name", str(o, "name"), "ruleName", str(o, "ruleName"),
                        "intro", str(o, "intro"), "liveList", times));
            }
            return s1Fail("0", "主播不存在");
        });
        s.route("v1/api/live/getfirstdaylive", r -> {
            // Today's shows, one per time slot, with the anchors of that slot.
            Map<String, List<Object>> slots = new java.util.TreeMap<>();
            for (JsonElement e : cfg().getAsJsonArray("anchors")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement t : o.getAsJsonArray("liveTimes"))
                    slots.computeIfAbsent(t.getAsString(), k -> new ArrayList<>()).add(
                            m("id", str(o, "id"), "imgUrl", str(o, "imgUrl"), "name", str(o, "name"), "ruleName", str(o, "ruleName")));
            }
            List<Object> shows = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : slots.entrySet())
                shows.add(m("dateTime", now("MM-dd") + " " + e.getKey(),
                        "title", ((Map<?, ?>) e.getValue().get(0)).get("ruleName") + "直播", "djList", e.getValue()));
            return s1(shows);
        });
    }
}
