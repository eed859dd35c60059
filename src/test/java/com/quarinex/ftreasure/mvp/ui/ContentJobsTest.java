/*
 * Drives the app from AppRun.startMain or startMainLoggedIn against the StubServer, following the
 * home page, the investment camp, the notice centre and the web page as a user taps through them.
 * Screens the app starts are read from the shadow's started intents and built through next. Every
 * check waits with AppRun.waitFor so that server answers and posted main-looper work can arrive.
 * Views are found by walking the decor view tree for a type, and text only matches shown views, so
 * an item must be on screen before it can be found or clicked.
 */
package com.quarinex.ftreasure.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.activity.InvestmentCampActivity;
import com.quarinex.ftreasure.mvp.ui.activity.NoticeActivity;
import com.quarinex.ftreasure.mvp.ui.activity.NoticeListActivity;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.InvestmentCampNoviceListAdapter;
import com.quarinex.ftreasure.mvp.ui.adapter.NewsListAdapter;
import com.quarinex.ftreasure.mvp.ui.fragment.HomeFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeFragment;
import com.module.common.adapter.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.UserSession;

/** The home page, the investment camp, the notices and the web pages: from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void setUp() throws Exception {
        // Clears any login kept by an earlier test, then gets the shared server, which AppRun
        // starts on first use.
        UserSession.clearSession();
        AppRun.server().setLiveOpen(true);
    }

    @Test
    public void homeShowsBannersAndNewsAndLoadsTheNextPage() throws Exception {
        Activity main = AppRun.startMain();
        RecyclerView news = list(main, NewsListAdapter.class);
        AppRun.waitFor(() -> text(news, "白银早评：震荡为主") != null);
        ViewGroup banner = main.findViewById(R.id.banner);
        AppRun.waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2); // one dot per hometop banner
        // The first page of news holds 10 items, and scrolling to the end then fetches a second
        // page that brings the total to 12.
        assertEquals(10, ((BaseQuickAdapter) news.getAdapter()).getData().size());
        news.scrollBy(0, 100_000); // to the end: load-more asks for page 2 half a second later
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AppRun.waitFor(() -> ((BaseQuickAdapter) news.getAdapter()).getData().size() == 12);
        // Rows exist only for the visible part of the list, so the list is scrolled to the last
        // item before its text is looked up.
        news.scrollToPosition(11);
        AppRun.waitFor(() -> text(news, "原油晚评：冲高回落") != null);
    }

    @Test
    public void trainingCategoryListsItsItemsAndOpensTheDetail() throws Exception {
        Activity main = AppRun.startMain();
        AppRun.waitFor(() -> text(main.getWindow().getDecorView(), "新手入门") != null);
        // The label sits inside a navigation item, so the click goes to its ancestor with the
        // home_nav_cl id.
        clickAncestor(text(main.getWindow().getDecorView(), "新手入门"), R.id.home_nav_cl);
        Activity camp = next(main, InvestmentCampActivity.class);
        RecyclerView novice = list(camp, InvestmentCampNoviceListAdapter.class);
        AppRun.waitFor(() -> text(novice, "如何下单") != null);
        assertNotNull(text(novice, "什么是点值"));
        assertEquals(2, ((BaseQuickAdapter) novice.getAdapter()).getData().size());
        clickAncestor(text(novice, "如何下单"), R.id.cl);
        // Tapping a training row starts the web screen, whose url carries the item's id and whose
        // title is the item's title.
        Intent web = shadowOf(camp).getNextStartedActivity();
        assertEquals("https://h5.training.example/static/traindetails/index.html?id=2", web.getStringExtra("web_url"));
        assertEquals("如何下单", web.getStringExtra("web_title"));
    }

    @Test
    public void noticeCentreListsNoticesAndATypeOpensItsMessages() throws Exception {
        Activity main = AppRun.startMainLoggedIn();
        AppRun.tab(main, 4); // 我的
        main.findViewById(R.id.news_rl).performClick();
        Activity centre = next(main, NoticeActivity.class);
        AppRun.waitFor(() -> text(centre.getWindow().getDecorView(), "行情通知") != null);
        assertNotNull(text(centre.getWindow().getDecorView(), "系统通知"));
        // The messages screen that opens must list only this notice type's messages, which the
        // later null check confirms.
        clickRow(text(centre.getWindow().getDecorView(), "行情通知"));
        Activity messages = next(centre, NoticeListActivity.class);
        View screen = messages.getWindow().getDecorView();
        AppRun.waitFor(() -> text(screen, "今日行情波动较大，请注意风险") != null);
        assertNotNull(text(screen, messages.getString(R.string.s_market_notice)));
        assertNull(text(screen, "欢迎使用")); // a type-1 notice
    }

    @Test
    public void webPageLoadsItsUrlAndTheBridgeEntersTheTradeTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppRun.startMainLoggedIn();
        AppRun.waitFor(() -> text(main.getWindow().getDecorView(), "邀请好友") != null);
        clickAncestor(text(main.getWindow().getDecorView(), "邀请好友"), R.id.home_nav_cl); // login-gated: the invite page
        Activity web = next(main, WebActivity.class);
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("https://h5.invite-host.example/invite/?code=" + UserSession.getRecommender() + "&phone=" + AppRun.DEMO_PHONE
                + "#/shareinvitecode", shadowOf(webView).getLastLoadedUrl());
        // Fetches the bridge object registered as android from the shadow and calls its onEnter
        // method by reflection. setAccessible allows the call even when the bridge's class is not
        // public.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method onEnter = bridge.getClass().getMethod("onEnter", String.class);
        onEnter.setAccessible(true);
        for (int i = 0; i < 2; i++) { // twice, from the home tab: the first entry leaves the switch working
            AppRun.tab(main, 0);
            Thread page = new Thread(() -> { // pages call the bridge on the WebView's own thread
                try {
                    onEnter.invoke(bridge, "trade");
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
            page.start();
            // Joining ensures the call has finished before waitFor runs the main looper for
            // whatever it left there.
            page.join();
            AppRun.waitFor(() -> !fragment(main, TradeFragment.class).isHidden());
        }
        // After the bridge switches tabs, the web screen has closed itself and the home fragment
        // is hidden behind the trade one.
        assertTrue(web.isFinishing());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
    }

    // ---------------------------------------------------------------- helpers

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // Takes, and so consumes, the latest started intent; one must already exist, because
        // nothing here waits for it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppRun.build(type, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type in the manager's list, or fails the test if there
        // is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of a screen whose adapter is of this type. */
    private static RecyclerView list(Activity activity, Class<?> adapter) {
        // Waits until some RecyclerView in the tree has an adapter of the type, then walks the
        // tree again and returns the first such list.
        AppRun.waitFor(() -> all(activity.getWindow().getDecorView(), RecyclerView.class).stream().anyMatch(r -> adapter.isInstance(r.getAdapter())));
        return all(activity.getWindow().getDecorView(), RecyclerView.class).stream().filter(r -> adapter.isInstance(r.getAdapter())).findFirst().get();
    }

    private static TextView text(View root, String text) {
        // Requires an exact text match and isShown, so views hidden themselves or by an ancestor
        // are skipped. It returns the first match in tree order, or null if there is none.
        for (TextView t : all(root, TextView.class)) if (text.contentEquals(t.getText()) && t.isShown()) return t;
        return null;
    }

    /** Clicks the view's nearest ancestor (or itself) with this id; id 0: the view itself. */
    private static void clickAncestor(View view, int id) {
        while (id != 0 && view.getId() != id) view = (View) view.getParent();
        // The walk needs an ancestor with the id, and the click goes to the view where the walk
        // stops.
        view.performClick();
    }

    /** Clicks the list row holding this view. */
    private static void clickRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The view whose parent is the RecyclerView is the row itself, so the click lands on the
        // row.
        view.performClick();
    }

    private static <T> T find(View root, Class<T> type) {
        // Returns the first match in the same depth-first order, and fails with an index error
        // when the tree has none.
        return all(root, type).get(0);
    }

    private static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Walks the tree in pre-order, adding the root before its children, which keeps the result
        // in tree order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
