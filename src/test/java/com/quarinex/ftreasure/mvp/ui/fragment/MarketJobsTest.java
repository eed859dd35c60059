package com.quarinex.ftreasure.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.common.adapter.BaseQuickAdapter;
import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.KLineChartAdapter;

/** The market tab: quotes and chart, placing an order. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /** The tab lists the server's quotes; a selected commodity's chart shows its bars for the chosen period. */
    @Test
    public void marketTabListsQuotesAndChartsTheSelectedCommodity() throws Exception {
        Activity main = AppRun.startMain();
        click(find(main.getWindow().getDecorView(), "行情"));
        MarketFragment market = fragment(main, MarketFragment.class);
        RecyclerView quotes = market.getView().findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> find(quotes, "原油") != null);
        assertEquals(3, quotes.getAdapter().getItemCount());

        click(find(quotes, "铜"));
        // The tapped quote's open and yesterday's prices fill the open and close labels.
        for (GetQuotationListEntity.RetDataBean.QuotitionListBean bean : ((BaseQuickAdapter<GetQuotationListEntity.RetDataBean.QuotitionListBean, ?>) quotes.getAdapter()).getData())
            if ("铜".equals(bean.getQuotation().getCommodityName())) {
                assertEquals(bean.getQuotation().getToday(), text(market.getView(), R.id.open_num_aftv));
                assertEquals(bean.getQuotation().getYestoday(), text(market.getView(), R.id.close_num_aftv));
            }
        AppRun.waitFor(() -> !"--".equals(text(market.getView(), R.id.high_num_aftv)));
        click(find(market.getView(), "5分"));
        KLineChartAdapter chart = field(market, "chartAdapter");
        List<String> expected = serverBars("106", "M5"); // 铜 (data.json)
        // A new bar may begin while the test runs, so the shown bars start with the expected ones.
        AppRun.waitFor(() -> startsWith(bars(chart), expected));
        long end = System.currentTimeMillis() + 3500; // the next poll replaces the bars rather than adding them
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        List<String> after = bars(chart);
        assertTrue(startsWith(after, expected) && after.size() <= expected.size() + 1);
    }

    private static boolean startsWith(List<String> bars, List<String> first) {
        return bars.size() >= first.size() && bars.subList(0, first.size()).equals(first);
    }

    /** Opens the buy dialog of the market tab's first commodity, logged in, with a type and lots chosen. */
    private static View openBuyDialog(String type, String lots) throws Exception {
        Activity main = AppRun.startMainLoggedIn();
        click(find(main.getWindow().getDecorView(), "行情"));
        MarketFragment market = fragment(main, MarketFragment.class);
        AppRun.waitFor(() -> find(market.getView(), "白银") != null);
        click(market.getView().findViewById(R.id.buy_sb));
        View view = market.getChildFragmentManager().getFragments().get(0).getView();
        AppRun.waitFor(() -> find(view, type) != null);
        click(find(view, type));
        click(find(view, lots));
        return view;
    }

    /** A logged-in user's buy order is recorded by the server, which takes its margin and fee from the balance. */
    @Test
    public void buyOrderTakesItsMarginFromTheBalance() throws Exception {
        View dialog = openBuyDialog("8元/手\n涨1点+0.08元", "5手");
        AppRun.waitFor(() -> "44.00".equals(text(dialog, R.id.total_num_actv))); // 5 lots × (8 margin + 0.8 fee)
        double before = AppRun.server().balanceOf(AppRun.DEMO_PHONE);
        AppRun.waitFor(() -> text(dialog, R.id.pay_money_actv).equals("余额" + before + "元"));
        AppRun.whileDown(() -> click(dialog.findViewById(R.id.order_sb)));
        ShadowToast.reset();
        click(dialog.findViewById(R.id.order_sb));
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 44, AppRun.server().balanceOf(AppRun.DEMO_PHONE), 1e-6);
    }

    /** An order the balance cannot pay shows "余额不足" and sends nothing. */
    @Test
    public void orderLargerThanTheBalanceSendsNothing() throws Exception {
        View dialog = openBuyDialog("200元/手\n涨1点+2元", "10手");
        AppRun.waitFor(() -> "余额不足".equals(text(dialog, R.id.order_sb)));
        double before = AppRun.server().balanceOf(AppRun.DEMO_PHONE);
        click(dialog.findViewById(R.id.order_sb));
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRun.server().balanceOf(AppRun.DEMO_PHONE), 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Time (s) and close of each bar but the newest, which still moves. */
    private static List<String> bars(KLineChartAdapter chart) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < chart.getCount() - 1; i++) out.add((long) chart.getItem(i).timestamp / 1000 + " " + chart.getItem(i).close);
        return out;
    }

    /** The same of the server's K-line for a commodity and cycle. */
    private static List<String> serverBars(String commodityId, String cycle) throws Exception {
        URL url = new URL(System.getProperty("ftreasure.server") + "/v1/api/mktdata/GetKLineData?commodityId=" + commodityId + "&cycle=" + cycle);
        JsonArray list;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            list = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("retData");
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            JsonObject bar = list.get(i).getAsJsonObject();
            out.add((long) Double.parseDouble(bar.get("timestamp").getAsString()) / 1000 + " " + Float.parseFloat(bar.get("close").getAsString()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T fragment(Activity main, Class<T> type) {
        for (Object f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The shown view whose text is the given text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a view, or the nearest parent that takes taps. */
    static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppRun.waitFor(() -> true);
    }
}
