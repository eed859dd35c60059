/*
 * Stand-in for the app's back end: market data. Each commodity of data.json has a price that walks
 * at random, one step a second of time passed; quotes, K-line bars of every cycle, the commodity
 * config and the market status are computed from it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.e9;
import static server.StubServer.e9Fail;
import static server.StubServer.m;

class Market {

    static final Map<String, Long> CYCLES = new LinkedHashMap<>();
    static {
        CYCLES.put("M1", 60_000L);
        CYCLES.put("M5", 300_000L);
        CYCLES.put("M15", 900_000L);
        CYCLES.put("M30", 1_800_000L);
        CYCLES.put("D1", 86_400_000L);
    }

    static class Com {
        JsonObject o;
        String id, other, name;
        double step, price, pre, open, high, low, yest;
        long last;
        final Map<String, List<double[]>> bars = new HashMap<>();
    }

    final StubServer s;
    final List<Com> coms = new ArrayList<>();

    Market(StubServer s) {
        this.s = s;
        long now = System.currentTimeMillis();
        for (JsonElement e : s.data.getAsJsonArray("commodities")) {
            Com c = new Com();
            c.o = e.getAsJsonObject();
            c.id = c.o.get("commodityId").getAsString();
            c.other = c.o.get("otherCommodityId").getAsString();
            c.name = c.o.get("name").getAsString();
            c.step = c.o.get("step").getAsDouble();
            c.price = c.pre = c.open = c.high = c.low = c.yest = c.o.get("price").getAsDouble();
            c.last = now;
            for (Map.Entry<String, Long> cy : CYCLES.entrySet()) c.bars.put(cy.getKey(), history(c, cy.getValue(), now));
            coms.add(c);
        }
    }

    /**
     * 60 bars up to now, walking back from the current price as the price walks: one step a second,
     * but at most a hundredth of the price a bar, and never further than a fifth from it.
     */
    private List<double[]> history(Com c, long period, long now) {
        List<double[]> out = new ArrayList<>();
        double close = c.price, vol = Math.min(c.step * Math.sqrt(period / 1000d), c.price / 100);
        long t = now / period * period;
        for (int i = 0; i < 60; i++, t -= period) {
            double open = Math.min(c.price * 1.2, Math.max(c.price * 0.8, round(c, close + s.rnd.nextGaussian() * vol)));
            double high = Math.max(open, close) + Math.abs(round(c, s.rnd.nextGaussian() * vol / 2));
            double low = Math.min(open, close) - Math.abs(round(c, s.rnd.nextGaussian() * vol / 2));
            out.add(0, new double[]{t, open, high, low, close});
            close = open;
        }
        return out;
    }

    private static double round(Com c, double v) { return Math.round(v); }

    /** Moves every price one step per second passed (at most ten minutes' worth at a time). */
    void advance() {
        long now = System.currentTimeMillis();
        for (Com c : coms) {
            long steps = Math.min(600, (now - c.last) / 1000);
            for (long i = 1; i <= steps; i++) {
                c.pre = c.price;
                c.price = Math.max(c.step, round(c, c.price + s.rnd.nextGaussian() * c.step));
                c.high = Math.max(c.high, c.price);
                c.low = Math.min(c.low, c.price);
                long t = c.last + i * 1000;
                for (Map.Entry<String, Long> cy : CYCLES.entrySet()) {
                    List<double[]> bars = c.bars.get(cy.getKey());
                    double[] b = bars.get(bars.size() - 1);
                    if (t >= b[0] + cy.getValue()) {
                        bars.add(new double[]{t / cy.getValue() * cy.getValue(), c.price, c.price, c.price, c.price});
                        if (bars.size() > 500) bars.remove(0);
                    } else {
                        b[2] = Math.max(b[2], c.price);
                        b[3] = Math.min(b[3], c.price);
                        b[4] = c.price;
                    }
                }
            }
            if (steps > 0) c.last += steps * 1000;
        }
        s.trade.check();
    }

    /** A commodity by its trading id, its quote id, or the id of one of its SKUs. */
    Com find(String id) {
        if (id == null) return null;
        for (Com c : coms) {
            if (c.id.equals(id) || c.other.equals(id)) return c;
            for (JsonElement k : c.o.getAsJsonArray("skus"))
                if (k.getAsJsonObject().get("skuId").getAsString().equals(id)) return c;
        }
        return null;
    }

    double spread(Com c) { return c.step; }

    /** The price a buy (director 1) opens at, or a sell (2) closes at: the ask. The bid is one step below. */
    double buyPrice(Com c) { return c.price; }

    double sellPrice(Com c) { return c.price - spread(c); }

    String status() { return s.marketOpen ? "1" : "0"; }

    Map<String, Object> quotation(Com c) {
        String dot = c.o.get("dotNum").getAsString();
        return m("commodityId", c.other, "commodityName", c.name, "memberId", "1", "dotNum", dot,
                "sellPrice", fmt(sellPrice(c)), "buyPrice", fmt(buyPrice(c)), "prePrice", fmt(c.pre),
                "highPrice", fmt(c.high), "lowPrice", fmt(c.low), "quoteTime", String.valueOf(c.last),
                "quoteTimeStr", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(c.last)),
                "today", fmt(c.open), "yestoday", fmt(c.yest));
    }

    static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v); }

    void routes() {
        s.route("v1/api/mktdata/GetCommodityConfig", r -> {
            Map<String, Object> list = new LinkedHashMap<>(), mapper = new LinkedHashMap<>(), names = new LinkedHashMap<>();
            for (Com c : coms) {
                list.put(c.id, m("commodityId", c.id, "otherCommodityId", c.other,
                        "stopLossAndProfit", m("stopLoss", c.o.get("stopLoss").getAsString(), "stopProfit", c.o.get("stopProfit").getAsString()),
                        "commoditySkuInfoList", c.o.get("skus")));
                mapper.put(c.id, c.other);
                mapper.put(c.other, c.id);
                names.put(c.name, c.o.get("typeName").getAsString());
                names.put(c.o.get("type").getAsString(), c.o.get("typeName").getAsString());
            }
            return e9(m("version", s.data.get("configVersion").getAsString(), "comTypeName", names,
                    "commodityConfigDataList", list, "commodityIdMapper", mapper));
        });
        s.route("v1/api/mktdata/GetQuotationList", r -> {
            advance();
            List<Object> out = new ArrayList<>();
            for (Com c : coms)
                out.add(m("dotnum", c.o.get("dotNum").getAsString(), "quotation", quotation(c), "orderStatus", status(),
                        "marketStatus", status(), "commodityMarketStatus", status()));
            return e9(m("quotitionList", out));
        });
        StubServer.Handler kline = r -> {
            advance();
            Com c = find(r.get("commodityId"));
            List<double[]> bars = c == null ? null : c.bars.get(r.get("cycle", "M1").toUpperCase(Locale.ROOT));
            if (bars == null) return e9Fail("10001", "参数错误");
            List<Object> out = new ArrayList<>();
            for (double[] b : bars.subList(Math.max(0, bars.size() - 100), bars.size()))
                out.add(m("timestamp", String.valueOf((long) b[0]), "open", fmt(b[1]), "high", fmt(b[2]), "low", fmt(b[3]), "close", fmt(b[4])));
            return e9(out);
        };
        s.route("v1/api/mktdata/GetKLineData", kline);
        s.pfu("bmall/app/api/commodity/getkl", kline);
        s.route("v1/api/mktdata/GetCommodityInfo", r -> {
            Com c = find(r.get("commodityId"));
            if (c == null) return e9Fail("10001", "商品不存在");
            List<Object> prices = new ArrayList<>();
            for (JsonElement k : c.o.getAsJsonArray("skus")) {
                JsonObject o = k.getAsJsonObject();
                prices.add(m("specification", o.get("specification").getAsString(), "profit", o.get("profit").getAsString(),
                        "skuId", o.get("skuId").getAsString(), "price", o.get("price").getAsString(), "isVip", o.get("isVip").getAsBoolean()));
            }
            return e9(m("priceList", prices, "url", "/stub-page/commodity-" + c.id));
        });
        s.pfu("bmall/app/api/commodity/getSingleQuotation", r -> {
            advance();
            Com c = find(r.get("commodityId"));
            return c == null ? e9Fail("10001", "商品不存在") : e9(m("quotation", quotation(c)));
        });
        s.pfu("bmall/app/api/commodity/getMarketStatus", r -> e9(m("marketStatus", status(), "orderStatus", status(),
                "xianhuoStatus", status(), "deliveryStatus", status())));
        s.pfu("bmall/app/api/sku/getSku", r -> {
            advance();
            String id = r.get("sku_id");
            Com c = find(id);
            JsonObject k = s.trade.sku(id);
            if (c == null || k == null) return e9Fail("10001", "商品不存在");
            return e9(s.trade.skuVO(c, k));
        });
    }
}
