/*
 * Stand-in for the app's back end: trading and funds. Orders open positions at the walking price
 * of Market, positions close by hand, at take-profit / stop-loss or when their margin is used up,
 * and every move shows in the balance, the records, the coupons and the mall (pick-up) orders.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static server.StubServer.AUTH_FAILED;
import static server.StubServer.LIMIT_REFUSED;
import static server.StubServer.MARKET_CLOSED;
import static server.StubServer.cents;
import static server.StubServer.e9;
import static server.StubServer.e9Fail;
import static server.StubServer.m;
import static server.StubServer.money;
import static server.StubServer.now;
import static server.StubServer.num;

class Trade {

    static class Position {
        String id, skuId, couponId = "", openDate, closeDate, closeType;
        Market.Com com;
        JsonObject sku;
        int dir, qty;
        double open, margin, charge, coupon, tp, sl, close, pl;
        boolean overnight = true;
        String owner;
    }

    final StubServer s;
    final List<Position> open = new ArrayList<>(), closed = new ArrayList<>();
    final List<Map<String, Object>> coupons = new ArrayList<>(), orders = new ArrayList<>();
    final Map<String, Map<String, String>> pending = new java.util.HashMap<>();

    Trade(StubServer s) { this.s = s; }

    List<JsonObject> skus() {
        List<JsonObject> out = new ArrayList<>();
        for (Market.Com c : s.market.coms) for (JsonElement k : c.o.getAsJsonArray("skus")) out.add(k.getAsJsonObject());
        return out;
    }

    JsonObject sku(String skuId) {
        for (JsonObject k : skus()) if (k.get("skuId").getAsString().equals(skuId)) return k;
        return null;
    }

    static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    // ---------------------------------------------------------------- coupons

    Map<String, Object> addCoupon(StubServer.Account a, JsonObject sku, int days) {
        Market.Com c = s.market.find(str(sku, "skuId"));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, days);
        // A coupon names its commodity by the quote id, which the app pairs with the config's trading id.
        Map<String, Object> cp = m("owner", a.phone, "commodityId", c.other, "commodityName", c.name,
                "couponId", String.valueOf(s.seq.incrementAndGet()), "amountValue", str(sku, "specification"),
                "effectTradeDay", now("yyyy-MM-dd HH:mm:ss"), "invalidTradeDay", new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(end.getTime()),
                "couponName", str(sku, "specification") + "元现金券", "couponType", "1", "strCouponType", "现金券",
                "couponStatus", "1", "commissionFlag", "0", "strCommissionFlag", "免手续费", "tradeTime", "");
        coupons.add(cp);
        return cp;
    }

    /** The coupons a new account gets (data.json newUserCoupons). */
    void giftCoupons(StubServer.Account a) {
        for (JsonElement e : s.data.getAsJsonArray("newUserCoupons")) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < o.get("count").getAsInt(); i++) addCoupon(a, sku(str(o, "skuId")), 30);
        }
    }

    /** Status 1: usable; 4: used or expired. */
    private String couponStatus(Map<String, Object> c) {
        if (!"1".equals(c.get("couponStatus"))) return (String) c.get("couponStatus");
        return now("yyyy-MM-dd HH:mm:ss").compareTo((String) c.get("invalidTradeDay")) >= 0 ? "4" : "1";
    }

    // ---------------------------------------------------------------- positions

    /**
     * Money a position makes per price unit in its favour: the SKU's profit per point × lots. The
     * app counts one point per price unit (its type code is 1: the config names no commodity by
     * the names it looks the code up with).
     */
    double unit(Position p) {
        return num(str(p.sku, "profit"), 1) * p.qty;
    }

    /** A take-profit (side 1) or stop-loss (-1) amount as the price it is reached at; "" when unset. */
    String level(Position p, double amount, int side) {
        return amount > 0 ? Market.fmt(p.open + side * (p.dir == 1 ? 1 : -1) * amount / unit(p)) : "";
    }

    double pl(Position p) {
        double cur = p.dir == 1 ? s.market.sellPrice(p.com) : s.market.buyPrice(p.com);
        return (cur - p.open) * (p.dir == 1 ? 1 : -1) * unit(p);
    }

    /** Closes positions that reached take-profit, stop-loss or used up their margin. */
    void check() {
        for (Position p : new ArrayList<>(open)) {
            double pl = pl(p), stake = p.couponId.isEmpty() ? p.margin : p.coupon;
            if (p.tp > 0 && pl >= p.tp) close(p, "2");
            else if (p.sl > 0 && pl <= -p.sl) close(p, "3");
            else if (pl <= -stake) close(p, "5");
        }
    }

    /** closeType 1 by hand, 2 take-profit, 3 stop-loss, 4 delivery, 5 margin used up. */
    void close(Position p, String type) {
        StubServer.Account a = s.accounts.get(p.owner);
        p.pl = pl(p);
        p.close = p.dir == 1 ? s.market.sellPrice(p.com) : s.market.buyPrice(p.com);
        p.closeDate = now("yyyy-MM-dd HH:mm:ss");
        p.closeType = type;
        double settle = Math.max(p.pl, -(p.couponId.isEmpty() ? p.margin : p.coupon));
        if (!"4".equals(type)) p.pl = settle;
        if (!"4".equals(type)) a.balance = cents(a.balance + (p.couponId.isEmpty() ? p.margin + settle : Math.max(0, settle)));
        open.remove(p);
        closed.add(0, p);
        if (!"4".equals(type)) s.message(a, 2, p.com.name + "持仓" + p.id + "已平仓，盈亏" + money(settle) + "元");
    }

    Position position(StubServer.Account a, String id) {
        for (Position p : open) if (p.id.equals(id) && p.owner.equals(a.phone)) return p;
        return null;
    }

    double margin(StubServer.Account a) {
        double sum = 0;
        for (Position p : open) if (p.owner.equals(a.phone) && p.couponId.isEmpty()) sum += p.margin;
        return sum;
    }

    Map<String, Object> skuVO(Market.Com c, JsonObject k) {
        double price = s.market.buyPrice(c);
        return m("sku_id", str(k, "skuId"), "sku", str(k, "skuId"), "goods_id", c.id, "goods_name", c.name, "item_name", c.name,
                "sku_name", c.name + str(k, "specification"), "cat_name", c.o.get("typeName").getAsString(),
                "price", Market.fmt(price), "sku_price", str(k, "price"), "base_price", Market.fmt(c.yest),
                "offer_price", Market.fmt(price), "market_price", Market.fmt(price),
                "damages", money((price - c.yest) / c.yest * 100), "weight", c.o.get("weight").getAsString(),
                "commision", str(k, "charge"), "prepay", str(k, "price"),
                "tpPrice", str(k, "maxStopProfitPrice"), "slPrice", str(k, "maxStopLossPrice"),
                "stock_inventory", "999", "stock_inventory_sku", "999", "trade_flag", "1", "allow_trade_flag", "1",
                "show_status", "1", "is_order", k.get("canPickup").getAsBoolean() ? "1" : "0");
    }

    private Map<String, Object> holdRow(Position p) {
        double cur = p.dir == 1 ? s.market.sellPrice(p.com) : s.market.buyPrice(p.com), pl = pl(p);
        double goods = p.open * num(p.com.o.get("weight").getAsString(), 1) * p.qty;
        return m("commodityId", p.com.id, "strCommodityName", p.com.name, "hqDotnum", p.com.o.get("dotNum").getAsString(),
                "holdPositionId", p.id, "openPrice", Market.fmt(p.open), "holdPositionPrice", Market.fmt(p.open),
                "curPrice", Market.fmt(cur), "prePrice", Market.fmt(p.com.pre), "openDirector", String.valueOf(p.dir),
                "strOpenDirector", p.dir == 1 ? "买涨" : "买跌", "holdQuantity", String.valueOf(p.qty), "num", String.valueOf(p.qty),
                "prepay", money(p.margin), "agreeMargin", money(p.margin), "commissionAmount", money(p.charge),
                "profitLoss", money(pl), "profitLossRatio", money(pl / (p.couponId.isEmpty() ? p.margin : p.coupon) * 100),
                "couponId", p.couponId.isEmpty() ? "0" : p.couponId, "amountValue", p.couponId.isEmpty() ? "" : money(p.coupon),
                "tpPrice", level(p, p.tp, 1), "slPrice", level(p, p.sl, -1),
                "strTpProportion", p.tp > 0 ? money(p.tp / p.margin * 100) + "%" : "", "strSlProportion", p.sl > 0 ? money(p.sl / p.margin * 100) + "%" : "",
                "wTpProportion", p.tp > 0 ? money(p.tp / p.margin) : "", "lSlProportion", p.sl > 0 ? money(p.sl / p.margin) : "",
                "strOpenDate", p.openDate, "lateFee", money(lateFee(p)), "holdLateFee", money(nightFee(p)), "leftdateCount", p.overnight ? "1" : "0",
                "skuPrice", str(p.sku, "price"), "agreeUnit", str(p.sku, "specification"),
                "deliveryAmount", money(goods), "totalAmount", money(goods), "settleAmount", money(goods - p.margin - p.charge),
                "damages", money((cur - p.com.yest) / p.com.yest * 100), "skuVO", skuVO(p.com, p.sku));
    }

    /** The fee for holding a position over a night: its commission, while overnight holding is on (coupon positions pay none). */
    private static double nightFee(Position p) {
        return p.overnight && p.couponId.isEmpty() ? p.charge : 0;
    }

    /** The overnight fees charged so far: one night fee for each night the position has been held. */
    private static double lateFee(Position p) {
        long nights = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(p.openDate.substring(0, 10)), java.time.LocalDate.now());
        return nights * nightFee(p);
    }

    private Map<String, Object> closedRow(Position p) {
        return m("commodityName", p.com.name, "memberId", "1", "openDate", p.openDate, "closeDate", p.closeDate,
                "quantity", String.valueOf(p.qty), "num", String.valueOf(p.qty), "couponId", p.couponId.isEmpty() ? "0" : p.couponId, "hqDotnum", p.com.o.get("dotNum").getAsString(),
                "skuPrice", str(p.sku, "price"), "tpPrice", level(p, p.tp, 1), "slPrice", level(p, p.sl, -1),
                "holdPrice", Market.fmt(p.open), "openPrice", Market.fmt(p.open), "closePrice", Market.fmt(p.close),
                "netGainAndLoss", money(p.pl), "closeGainAndLoss", money(p.pl), "closePositionId", "C" + p.id, "openPositionId", p.id,
                "closeDirector", String.valueOf(3 - p.dir), "closeType", p.closeType, "openType", p.couponId.isEmpty() ? "1" : "2",
                "userid", s.accounts.get(p.owner).userid, "closeLoginAccount", p.owner, "lateFee", "0",
                "commissionAmount", money(p.charge), "agreeMargin", money(p.margin), "prepay", money(p.margin),
                "amountValue", p.couponId.isEmpty() ? "" : money(p.coupon), "skuVO", skuVO(p.com, p.sku));
    }

    // ---------------------------------------------------------------- funds

    Map<String, Object> flow(StubServer.Account a, String type, double amount, int payWay) {
        double before = a.balance;
        a.balance = cents(a.balance + ("15".equals(type) ? amount : -amount));
        Map<String, Object> f = m("type", type, "loginAccount", a.phone, "customerName", a.customerName, "beforeAmount", before,
                "flowNumber", "F" + s.seq.incrementAndGet(), "operType", "15".equals(type) ? "入金" : "出金", "amount", amount,
                "afterAmount", a.balance, "operDate", now("yyyy-MM-dd HH:mm:ss"), "payWay", payWay);
        a.flows.add(0, f);
        s.message(a, 1, ("15".equals(type) ? "充值" : "提现") + money(amount) + "元成功");
        return f;
    }

    /** The withdrawal fee (data.json withdrawFee): amount × rate rounded up to cents, at least the minimum fee. */
    double fee(double amount) {
        JsonObject w = s.data.getAsJsonObject("withdrawFee");
        double f = new java.math.BigDecimal(String.valueOf(amount)).multiply(new java.math.BigDecimal(str(w, "feePercentage")))
                .setScale(2, java.math.RoundingMode.UP).doubleValue();
        return Math.max(f, num(str(w, "conditionAmount"), 0));
    }

    /** The largest amount (in cents) whose withdrawal with its fee the balance covers. */
    double fetchable(StubServer.Account a) {
        double rate = num(str(s.data.getAsJsonObject("withdrawFee"), "feePercentage"), 0);
        long c = (long) Math.floor(Math.min(a.balance - fee(0), a.balance / (1 + rate)) * 100 + 1e-6);
        while (c > 0 && c / 100.0 + fee(c / 100.0) > a.balance + 1e-9) c--;
        return Math.max(0, c) / 100.0;
    }

    // ---------------------------------------------------------------- routes

    /** What a route does for the logged-in account it is asked for. */
    interface AccountHandler { Object handle(StubServer.Req r, StubServer.Account a) throws Exception; }

    /** A route that refuses a request whose session is not logged in, and otherwise runs for that account. */
    private StubServer.Handler signedIn(AccountHandler h) {
        return r -> {
            StubServer.Account a = s.account(r);
            return a == null ? e9Fail(AUTH_FAILED, "登录已失效，请重新登录") : h.handle(r, a);
        };
    }

    void routes() {
        s.pfu("bmall/app/api/account/amount", signedIn((r, a) -> {
            s.market.advance();
            // tradeMargin: what the app shows and checks as the usable balance; amount: that plus the margin held.
            return e9(m("amount", cents(a.balance + margin(a)), "tradeMargin", a.balance, "holdLateFee", 0.0));
        }));
        s.pfu("bmall/app/api/account/fetchable", signedIn((r, a) -> {
            s.market.advance();
            return e9(m("amount", money(a.balance), "amountFetchable", money(fetchable(a)), "holdLateFee", "0", "tradeMargin", money(margin(a))));
        }));
        s.pfu("bmall/app/api/coupoQuery/list", signedIn((r, a) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : coupons)
                if (c.get("owner").equals(a.phone) && couponStatus(c).equals(r.get("status", "1"))) {
                    Map<String, Object> row = StubServer.without(c, "owner");
                    row.put("couponStatus", couponStatus(c));
                    all.add(row);
                }
            int from = (int) num(r.get("beginRow"), 0), to = (int) Math.min(all.size(), num(r.get("endRow"), 999) + 1);
            return e9(m("retCode", "0", "retMsg", "", "allRecordCount", String.valueOf(all.size()),
                    "list", from < to ? all.subList(from, to) : List.of()));
        }));
        s.pfu("bmall/app/api/custOpen/open", signedIn((r, a) -> {
            if (!s.marketOpen) return e9Fail(MARKET_CLOSED, "休市中，暂停交易");
            s.market.advance();
            JsonObject k = sku(r.get("commodityID"));
            int qty = (int) num(r.get("quantity"), 0), dir = (int) num(r.get("openDirector"), 0);
            if (k == null || qty < 1 || (dir != 1 && dir != 2)) return e9Fail("10001", "参数错误");
            if (!r.get("fundPsw", "").equals(a.fundPwd)) return e9Fail("10002", "交易密码错误");
            Position p = new Position();
            p.com = s.market.find(str(k, "skuId"));
            p.sku = k;
            p.skuId = str(k, "skuId");
            p.dir = dir;
            p.qty = qty;
            p.margin = num(str(k, "price"), 0) * qty;
            p.tp = num(r.get("tpPrice"), 0);
            p.sl = num(r.get("slPrice"), 0);
            String couponId = r.get("couponId", "");
            if (!couponId.isEmpty()) {
                Map<String, Object> c = coupons.stream().filter(x -> x.get("couponId").equals(couponId) && x.get("owner").equals(a.phone)
                        && "1".equals(couponStatus(x))).findFirst().orElse(null);
                if (c == null) return e9Fail("10003", "现金券不可用");
                if (!p.com.other.equals(c.get("commodityId")) || !str(k, "specification").equals(c.get("amountValue")))
                    return e9Fail("10003", "现金券不适用于该商品");
                c.put("couponStatus", "4");
                c.put("tradeTime", now("yyyy-MM-dd HH:mm:ss"));
                p.couponId = couponId;
                p.coupon = num((String) c.get("amountValue"), 0) * qty;
            } else {
                p.charge = num(str(k, "charge"), 0) * qty;
                if (a.balance < p.margin + p.charge) return e9Fail("10004", "余额不足，请充值");
                a.balance = cents(a.balance - p.margin - p.charge);
            }
            p.open = dir == 1 ? s.market.buyPrice(p.com) : s.market.sellPrice(p.com);
            p.id = String.valueOf(s.seq.incrementAndGet());
            p.owner = a.phone;
            p.openDate = now("yyyy-MM-dd HH:mm:ss");
            open.add(0, p);
            s.message(a, 2, p.com.name + (dir == 1 ? "买涨" : "买跌") + qty + "手，成交价" + Market.fmt(p.open));
            return e9(m("holdPositionId", p.id, "openPrice", Market.fmt(p.open)));
        }));
        s.pfu("bmall/app/api/holdOrder/list", signedIn((r, a) -> {
            s.market.advance();
            List<Object> out = new ArrayList<>();
            for (Position p : open) if (p.owner.equals(a.phone)) out.add(holdRow(p));
            return e9(out);
        }));
        s.pfu("bmall/app/api/closeorder/closereq", signedIn((r, a) -> {
            if (!s.marketOpen) return e9Fail(MARKET_CLOSED, "休市中，暂停交易");
            s.market.advance();
            Position p = position(a, r.get("holdPositionId", ""));
            if (p == null) return e9Fail("10005", "持仓不存在或已平仓");
            close(p, "1");
            return e9(m("closePrice", Market.fmt(p.close), "netGainAndLoss", money(p.pl)));
        }));
        StubServer.Handler limit = signedIn((r, a) -> {
            if (!s.marketOpen) return e9Fail(LIMIT_REFUSED, "休市中，不可修改");
            Position p = position(a, r.get("holdPositionID", r.get("holdPositionId", "")));
            if (p == null) return e9Fail("10005", "持仓不存在或已平仓");
            // The app sends the distances from the open price, in price units; kept as money.
            double tp = num(r.get("tpPrice"), 0), sl = num(r.get("slPrice"), 0);
            tp *= unit(p);
            sl *= unit(p);
            if (tp > num(str(p.sku, "maxStopProfitPrice"), 0) * p.qty || sl > num(str(p.sku, "maxStopLossPrice"), 0) * p.qty)
                return e9Fail(LIMIT_REFUSED, "止盈止损超出范围");
            p.tp = tp;
            p.sl = sl;
            return e9(null);
        });
        s.pfu("bmall/app/api/custOpen/limitClose", limit);
        StubServer.Handler overnight = signedIn((r, a) -> {
            Position p = position(a, r.get("holdPositionId", r.get("holdPositionID", "")));
            if (p == null) return e9Fail("10005", "持仓不存在或已平仓");
            p.overnight = false;
            return e9(null);
        });
        s.pfu("bmall/app/api/commodity/cancelOverNight", overnight);
        s.pfu("bmall/app/api/closeorder/cancelOverNight", overnight);
        s.pfu("bmall/app/api/closePosition/list", signedIn((r, a) -> {
            String month = r.get("searchDate", "");
            List<Object> items = new ArrayList<>();
            double net = 0;
            int qty = 0;
            for (Position p : closed)
                if (p.owner.equals(a.phone) && (month.isEmpty() || sameMonth(p.closeDate, month))) {
                    items.add(closedRow(p));
                    net += p.pl;
                    qty += p.qty;
                }
            return e9(m("allQuantity", String.valueOf(qty), "allNetGainAndLoss", money(net), "searchDate", month,
                    "allRecordNum", String.valueOf(items.size()), "items", items));
        }));
        s.pfu("bmall/app/api/account/getFlow", signedIn((r, a) -> {
            String from = r.get("beginDate", "0000"), to = r.get("endDate", "9999") + " 99";
            List<Object> items = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> f : a.flows) {
                String d = (String) f.get("operDate");
                if (f.get("type").equals(r.get("type", "15")) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                    items.add(f);
                    sum += (Double) f.get("amount");
                }
            }
            return e9(m("allRecordNum", items.size(), "allAmount", sum, "items", items));
        }));
        s.pfu("bmall/app/api/account/inout", signedIn((r, a) -> {
            double amount = cents(num(r.get("amount"), 0));
            if (amount <= 0) return e9Fail("10001", "金额错误");
            if (!r.get("fundPsw", "").equals(a.fundPwd)) return e9Fail("10002", "交易密码错误");
            if ("1".equals(r.get("operateType"))) {
                if (a.cardNum.isEmpty()) return e9Fail("10006", "请先绑定银行卡");
                double fee = fee(amount);
                if (amount + fee > a.balance + 1e-9) return e9Fail("10004", "提现金额大于余额");
                Map<String, Object> f = flow(a, "16", amount, 0);
                a.balance = cents(a.balance - fee);
                f.put("fee", fee);
                f.put("afterAmount", a.balance);
                return e9(m("payInfo", f.get("flowNumber")));
            }
            int payWay = (int) num(r.get("payWay"), 0);
            if (payWay == 16) {
                if (a.certificateNum.isEmpty()) return e9Fail("10006", "请先实名认证");
                String ticket = "T" + s.seq.incrementAndGet();
                pending.put(ticket, Map.of("phone", a.phone, "amount", String.valueOf(amount), "kind", "pay"));
                s.sendCode(a.phoneNum.isEmpty() ? a.phone : a.phoneNum, "pay");
                return e9(m("payInfo", ticket));
            }
            // Other pay ways pay on an H5 page (17: payInfo is its address; others: the app sends payInfo to its own page);
            // the deposit is booked when that page is opened with the order.
            String ticket = "P" + s.seq.incrementAndGet();
            pending.put(ticket, Map.of("phone", a.phone, "amount", String.valueOf(amount), "kind", "h5", "payWay", String.valueOf(payWay)));
            return e9(m("payInfo", payWay == 17 ? "/stub-page/pay?ticket=" + ticket : ticket));
        }));
        s.route("stub-page/pay", r -> {
            String ticket = r.get("ticket", "");
            Map<String, String> t = pending.get(ticket);
            String text = "订单不存在";
            if (t != null && "h5".equals(t.get("kind"))) {
                pending.remove(ticket);
                Map<String, Object> f = flow(s.accounts.get(t.get("phone")), "15", Double.parseDouble(t.get("amount")), Integer.parseInt(t.get("payWay")));
                text = "充值成功：" + money((Double) f.get("amount")) + "元";
            }
            return new StubServer.Raw("text/html; charset=utf-8", ("<html><body><h3>" + text + "</h3></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.pfu("bmall/app/api/account/payforward", signedIn((r, a) -> {
            Map<String, String> t = pending.get(r.get("ticket", ""));
            if (t == null || !"pay".equals(t.get("kind")) || !t.get("phone").equals(a.phone)) return e9Fail("10007", "订单不存在");
            if (!s.takeCode(a.phoneNum.isEmpty() ? a.phone : a.phoneNum, "pay", r.get("validateCode"))) return e9Fail("10008", "验证码错误");
            pending.remove(r.get("ticket"));
            Map<String, Object> f = flow(a, "15", Double.parseDouble(t.get("amount")), 16);
            return e9(m("payInfo", f.get("flowNumber")));
        }));
        s.pfu("bmall/app/api/user/realname", signedIn((r, a) -> {
            for (String k : new String[]{"customerName", "phoneNum", "cardNum", "certificateNum"})
                if (r.get(k, "").isEmpty()) return e9Fail("10001", "请填写完整信息");
            String ticket = "R" + s.seq.incrementAndGet();
            Map<String, String> t = new java.util.HashMap<>(r.p);
            t.put("kind", "realname");
            t.put("phone", a.phone);
            pending.put(ticket, t);
            Map<String, Object> out = e9(m("ticket", ticket));
            out.put("ticket", ticket);
            return out;
        }));
        s.pfu("bmall/app/api/user/realname/advance", signedIn((r, a) -> {
            Map<String, String> t = pending.get(r.get("ticket", ""));
            if (t == null || !"realname".equals(t.get("kind")) || !t.get("phone").equals(a.phone)) return e9Fail("10007", "认证信息不存在");
            // The app's second step always sends the code "123456" and asks the user for none: the ticket ties the steps.
            pending.remove(r.get("ticket"));
            a.customerName = t.get("customerName");
            a.phoneNum = t.get("phoneNum");
            a.cardNum = t.get("cardNum");
            a.certificateNum = t.get("certificateNum");
            a.city = t.getOrDefault("city", "");
            a.province = t.getOrDefault("province", "");
            a.bankId = t.getOrDefault("bankId", "");
            a.bankName = "";
            for (JsonElement b : s.data.getAsJsonArray("banks"))
                if (str(b.getAsJsonObject(), "bankId").equals(a.bankId)) a.bankName = str(b.getAsJsonObject(), "bankName");
            a.signStatus = 1;
            return e9(null);
        }));
        s.pfu("bmall/app/api/user/banklist", r -> e9(s.data.get("banks")));
        s.pfu("bmall/app/api/user/provincelist", r -> e9(s.data.get("provinces")));
        s.pfu("bmall/app/api/custOpen/deliverOpen", signedIn((r, a) -> {
            if (!s.marketOpen) return e9Fail(MARKET_CLOSED, "休市中，暂停交易");
            Position p = position(a, r.get("holdPositionID", ""));
            if (p == null) return e9Fail("10005", "持仓不存在或已平仓");
            if (!p.sku.get("canPickup").getAsBoolean()) return e9Fail("10009", "该商品不支持提货");
            if (!r.get("fundPsw", "").equals(a.fundPwd)) return e9Fail("10002", "交易密码错误");
            for (String k : new String[]{"shipName", "phone", "distriAddr", "area_id"})
                if (r.get(k, "").isEmpty()) return e9Fail("10001", "请填写完整收货信息");
            double goods = p.open * num(p.com.o.get("weight").getAsString(), 1) * p.qty;
            // As the app's order page shows it: the goods less the deposit (margin and fee) and the floating P/L.
            double payable = goods - (p.couponId.isEmpty() ? p.margin + p.charge + pl(p) : 0);
            if (payable > a.balance) return e9Fail("10004", "余额不足，请充值");
            a.balance = cents(a.balance - payable);
            close(p, "4");
            String area = r.get("area_id");
            for (JsonElement e : s.data.getAsJsonArray("provinces"))
                if (str(e.getAsJsonObject(), "provinceCode").equals(area)) area = str(e.getAsJsonObject(), "provinceName");
            orders.add(0, m("owner", a.phone, "order_id", String.valueOf(s.seq.incrementAndGet()), "order_num", "M" + now("yyyyMMddHHmmss") + p.id,
                    "item_name", p.com.name + " " + str(p.sku, "specification"), "num", String.valueOf(p.qty), "delivery_amount", money(goods),
                    "update_time", now("yyyy-MM-dd HH:mm:ss"), "status", "2", "ship_name", r.get("shipName"), "ship_phone", r.get("phone"),
                    "distri_addr", area + " " + r.get("distriAddr"), "email", r.get("email", ""), "invoice_type", r.get("invoiceType", "1")));
            s.message(a, 2, "提货订单已支付：" + p.com.name + p.qty + "手");
            return e9(null);
        }));
        s.pfu("bmall/app/api/holdOrder/getMallOrderList", signedIn((r, a) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders)
                if (o.get("owner").equals(a.phone) && (r.get("status", "").isEmpty() ? "5".equals(o.get("status")) : r.get("status").equals(o.get("status")))
                        && (r.get("searchDate", "").isEmpty() || sameMonth((String) o.get("update_time"), r.get("searchDate"))))
                    out.add(StubServer.without(o, "owner"));
            return e9(out);
        }));
        s.pfu("bmall/app/api/holdOrder/getMallOrderDetail", signedIn((r, a) -> {
            Map<String, Object> o = order(a, r.get("orderId", ""));
            if (o == null) return e9Fail("10007", "订单不存在");
            o = StubServer.without(o, "owner");
            return e9(m("order", o, "shopAddr", m("distri_addr", o.get("distri_addr")), "orderInvoice", m("invoice_type", o.get("invoice_type")),
                    "deliveryInfo", m("update_time", o.get("update_time")), "isDelivery", "5".equals(o.get("status")) ? 1 : 0, "orderSub", List.of(o)));
        }));
        s.pfu("bmall/app/api/holdOrder/confirmOrder", signedIn((r, a) -> {
            Map<String, Object> o = order(a, r.get("orderId", ""));
            if (o == null || !"2".equals(o.get("status"))) return e9Fail("10007", "订单不存在");
            if (!r.get("pwd", "").equals(a.fundPwd)) return e9Fail("10002", "交易密码错误");
            o.put("status", "5");
            o.put("update_time", now("yyyy-MM-dd HH:mm:ss"));
            return m("errNum", StubServer.OK_E9, "errMsg", "确认收货成功");
        }));
    }

    private Map<String, Object> order(StubServer.Account a, String id) {
        for (Map<String, Object> o : orders) if (o.get("order_id").equals(id) && o.get("owner").equals(a.phone)) return o;
        return null;
    }

    /** A date "yyyy-MM-dd ..." in a month given as "YYYY-M" or "YYYY-MM". */
    static boolean sameMonth(String date, String month) {
        String[] p = month.split("-");
        if (p.length < 2) return false;
        return date.startsWith(String.format("%s-%02d", p[0], (int) num(p[1], 0)));
    }
}
