/*
 * Robolectric tests that drive the trade tab from app start through AppRun. They cover the
 * hold-position row, closing into history, take-profit and overnight settings, the delivery order
 * form, pick-up order receipt and the coupon sheet. Two kinds of helper work together: request
 * helpers call the app's own trade API through ApiManager, with maps signed by RequestSigner, and
 * block for the first result. Screen helpers search the topmost window for visible views and wait
 * until they appear before clicking. setUp closes every leftover position so that each test starts
 * with an empty hold list. The screen field follows the current activity and is replaced whenever
 * next() opens a new one.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.ui.activity.ConfirmOrderActivity;
import com.module.base.fragment.BaseRecyclerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.ApiManager;
import unnamed.MoneyFormatUtils;
import unnamed.RequestSigner;
import unnamed.SafeParser;
import unnamed.UserSession;

/** The trade tab and the pick-up orders, from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    /**
     * The activity that root() and fragments() look into; next() reassigns it, so after a screen
     * change these helpers search the new activity.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // The session is cleared and the market opened before the main screen starts, so the
        // screen starts logged in with the market open.
        UserSession.clearSession();
        AppRun.server().setMarketOpen(true);
        screen = AppRun.startMainLoggedIn();
        // Closes each position the account still holds, so that open() finds the new position at
        // index 0 and the "持有订单(1)" count seen by openRow is exact.
        for (HoldOrderListEntity.RetDataBean p : holds()) post("bmall/app/api/closeorder/closereq", "holdPositionId", p.getHoldPositionId());
    }

    // ---- requests as the app sends them

    private static BaseBenNoGenericsEntity post(String url, String... kv) {
        Map<String, String> map = new HashMap<>();
        // Reads the varargs as key/value pairs, e.g. ("a","1","b","2") gives {a=1, b=2}; a
        // repeated key keeps its last value, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        // blockingFirst makes the call synchronous, so the caller sees the server's answer before
        // its next step.
        return ApiManager.getInstance2().getBenTradeApis().requestOpen(url, RequestSigner.signRequest(map)).blockingFirst();
    }

    /** A long position of one lot of 白银 (SKU 10101), opened as the order dialog opens it. */
    private static String open() {
        BaseBenNoGenericsEntity e = post("bmall/app/api/custOpen/open", "commodityID", "10101", "openDirector", "1", "quantity", "1", "fundPsw", "123456");
        // The server's errMsg is the assertion message, so a refused open reports the reason the
        // server gave.
        assertEquals(e.getErrMsg(), "99999", e.getErrNum());
        // Relies on setUp having emptied the hold list, which makes index 0 the position just
        // opened.
        return holds().get(0).getHoldPositionId();
    }

    private static List<HoldOrderListEntity.RetDataBean> holds() {
        return ApiManager.getInstance2().getBenTradeApis().requestHoldOrderList("bmall/app/api/holdOrder/list",
                RequestSigner.signRequest(new HashMap<>())).blockingFirst().getRetData();
    }

    /**
     * Counts the pick-up orders under the given status code; a null retData counts as 0 and does
     * not throw. The path has a leading slash, unlike the other requests.
     */
    private static int mallOrders(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        List<?> list = ApiManager.getInstance2().getBenTradeApis().requestGetMallOrderList("/bmall/app/api/holdOrder/getMallOrderList",
                RequestSigner.signRequest(map)).blockingFirst().getRetData();
        return list == null ? 0 : list.size();
    }

    // ---- the screen as a user sees it

    /** The top window: the last dialog still showing, else the screen. */
    private View root() {
        // Dialogs are walked from the newest back, and any that have been dismissed are skipped,
        // so a closed dialog never hides the screen beneath it.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing()) return dialogs.get(i).getWindow().getDecorView();
        return screen.getWindow().getDecorView();
    }

    /**
     * Pre-order search that prunes any view not VISIBLE together with its whole subtree, so hidden
     * or GONE views and their children never match.
     */
    private static View find(View v, Function<View, Boolean> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.apply(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), match);
                if (f != null) return f;
            }
        return null;
    }

    private View text(String text) {
        // The search runs again after the wait because the condition's result is not kept; the
        // first match in the top window is returned.
        AppRun.waitFor(() -> find(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null);
        return find(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    private View view(int id) {
        AppRun.waitFor(() -> find(root(), v -> v.getId() == id) != null);
        return find(root(), v -> v.getId() == id);
    }

    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppRun.waitFor(() -> true);
    }

    private void toast(String text) {
        // ShadowToast.showedToast checks every toast shown so far for this exact text, not only
        // the latest one.
        AppRun.waitFor(() -> ShadowToast.showedToast(text));
    }

    private void tradeTab() {
        click(text(screen.getString(R.string.s_trade)));
    }

    /** The trade tab, with the only position's row opened. */
    private void openRow() {
        // Needs exactly one open position: it waits for the "(1)" count before tapping the row's
        // show_cl area to expand it.
        tradeTab();
        text("持有订单(1)");
        click(view(R.id.show_cl));
    }

    private Activity next() {
        // getNextStartedActivity consumes the intent, so each started activity can be opened only
        // once; a null result means the previous click started nothing.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return screen = AppRun.open(intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every fragment of the type on the screen, nested ones included. */
    private List<Fragment> fragments(Class<?> type) {
        List<Fragment> out = new java.util.ArrayList<>();
        // Breadth-first walk: pop takes from the front and addAll appends children at the back, so
        // nested child fragments of every depth are reached.
        java.util.Deque<Fragment> todo = new java.util.ArrayDeque<>(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.pop();
            if (type.isInstance(f)) out.add(f);
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return out;
    }

    // ---- jobs

    /** The position and its P/L in the hold list; closing it moves it to history and pays it back. */
    @Test
    public void positionShowsWithItsProfitAndClosesIntoHistory() throws Exception {
        // The balance is read before opening, so the final check covers the whole round trip of
        // open and close.
        double before = AppRun.server().balanceOf(AppRun.DEMO_PHONE);
        open();
        openRow();
        // Takes the first TradeListFragment found and reads row 0 of its adapter; with one open
        // position this is that position.
        BaseRecyclerFragment<?, ?> list = (BaseRecyclerFragment<?, ?>) fragments(TradeListFragment.class).get(0);
        HoldOrderListEntity.RetDataBean row = (HoldOrderListEntity.RetDataBean) list.mAdapter.getItem(0);
        double pl = SafeParser.parseDouble(row.getProfitLoss());
        // Non-negative P/L gets a "+" before the formatted amount, e.g. 0 gives "+" plus
        // formatMoney(0, 2); a negative amount gets no prefix from the test.
        assertEquals((pl >= 0 ? "+" : "") + MoneyFormatUtils.formatMoney(pl, 2), ((TextView) view(R.id.updown_actv)).getText().toString());

        // The close and its confirm run twice, the first confirm inside AppRun.whileDown; the
        // "(0)" count is awaited only after the second round.
        click(text("平仓"));
        AppRun.whileDown(() -> click(text(screen.getString(R.string.s_confirm))));
        click(text("平仓"));
        click(text(screen.getString(R.string.s_confirm)));
        text("持有订单(0)");
        click(text("交易记录"));
        TextView closed = (TextView) view(R.id.updown_actv);
        // The history row must carry the close-type text "手动退订"; find skips invisible views, so
        // the label has to be visible.
        assertTrue(find(root(), v -> v.getId() == R.id.close_type_actv && "手动退订".equals(((TextView) v).getText().toString())) != null);
        // Expected balance is the starting balance minus 0.8 plus the P/L shown on the history
        // row, with its "+" removed before parsing; the tolerance is 0.001.
        assertEquals(before - 0.8 + SafeParser.parseDouble(closed.getText().toString().replace("+", "")),
                AppRun.server().balanceOf(AppRun.DEMO_PHONE), 0.001);
    }

    /** A take-profit set in the dialog is stored on the position, and turning overnight holding off cancels it. */
    @Test
    public void takeProfitAndOvernightChoiceAreStored() throws Exception {
        open();
        // Overnight holding starts on, shown by a late fee above zero; the later wait expects it
        // to drop to exactly 0.
        assertTrue(SafeParser.parseDouble(holds().get(0).getHoldLateFee()) > 0);
        openRow();
        click(text("止盈止损"));
        // Fifty taps on the take-profit plus button; the assertion below expects the take-profit
        // price to end 50 above the open price.
        for (int i = 0; i < 50; i++) click(view(R.id.take_profit_plus_aciv));
        click(view(R.id.postpone_sb));
        // Same pattern as the close: the confirm is clicked once inside AppRun.whileDown and then
        // again.
        AppRun.whileDown(() -> click(view(R.id.confirm_sb)));
        click(view(R.id.confirm_sb));
        // Waits on the server's view of the position, not the screen, until a take-profit price is
        // stored and the late fee is 0.
        AppRun.waitFor(() -> !holds().get(0).getTpPrice().isEmpty() && SafeParser.parseDouble(holds().get(0).getHoldLateFee()) == 0);
        // 50 points above the open price (a point is one price unit)
        HoldOrderListEntity.RetDataBean p = holds().get(0);
        assertEquals(SafeParser.parseDouble(p.getOpenPrice()) + 50, SafeParser.parseDouble(p.getTpPrice()), 0.001);
    }

    /** Taking delivery checks the form in order and turns the position into a paid pick-up order. */
    @Test
    public void takingDeliveryCreatesAPaidOrder() throws Exception {
        // The count under status "2" is taken before the order, so the check at the end is
        // relative to it.
        int paid = mallOrders("2");
        open();
        openRow();
        click(text("提货"));
        // The button is matched by its exact characters through contains, so its label must carry
        // this form of the first character.
        click(text("確认购买"));
        Activity order = next();
        assertTrue(order instanceof ConfirmOrderActivity);
        click(order.findViewById(R.id.order_sb));
        // Submitting the empty form must first raise the name-required toast, before any other
        // field is checked.
        toast("请输入名字");
        ((TextView) order.findViewById(R.id.name_actv)).setText("张三");
        ((TextView) order.findViewById(R.id.phone_actv)).setText("13900000000");
        ((TextView) order.findViewById(R.id.email_actv)).setText("a@b.cn");
        ((TextView) order.findViewById(R.id.adress_actv)).setText("长安街1号");
        // The area picker opens from the area field; its togglebutton sets the field to "北京".
        click(order.findViewById(R.id.area_actv));
        click(view(R.id.togglebutton));
        assertEquals("北京", ((TextView) order.findViewById(R.id.area_actv)).getText().toString());
        AppRun.whileDown(() -> click(order.findViewById(R.id.order_sb)));
        click(order.findViewById(R.id.order_sb));
        // A successful submit finishes the order activity; the waits below query the server only
        // after that.
        AppRun.waitFor(order::isFinishing);
        assertEquals(paid + 1, mallOrders("2"));
        // The delivered position must leave the hold list entirely.
        assertTrue(holds().isEmpty());
    }

    /** The pick-up order of a two-lot position shows the price of one lot beside the goods total of both. */
    @Test
    public void deliveryOrderShowsTheLotPriceBesideTheTotal() throws Exception {
        assertEquals("99999", post("bmall/app/api/custOpen/open", "commodityID", "10101", "openDirector", "1", "quantity", "2",
                "fundPsw", "123456").getErrNum());
        openRow();
        click(text("提货"));
        click(text("確认购买"));
        Activity order = next();
        // The total must be twice the per-lot price, e.g. a lot at 4,000.00 gives 8,000.00.
        assertEquals(2 * money(order, R.id.comtype_price_actv), money(order, R.id.comtype_total_price_actv), 0.001);
    }

    private static double money(Activity screen, int id) {
        // Strips the "¥ " prefix and any thousands commas before parsing, so "¥ 1,234.50" reads as
        // 1234.5; any other text throws NumberFormatException.
        return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString().replace("¥ ", "").replace(",", ""));
    }

    /** Pick-up is offered for a long order of a pick-up SKU only, on the first row too: not for a short one. */
    @Test
    public void aShortPositionOffersNoDelivery() throws Exception {
        assertEquals("99999", post("bmall/app/api/custOpen/open", "commodityID", "10101", "openDirector", "2", "quantity", "1",
                "fundPsw", "123456").getErrNum());
        openRow();
        // Waiting for the close button confirms the row is expanded, so the missing put_sb means
        // the button is absent or hidden and not just unloaded.
        text("平仓");
        assertNull(find(root(), v -> v.getId() == R.id.put_sb));
    }

    /** A paid order shows on the pick-up page; confirming receipt moves it to the received tab. */
    @Test
    public void confirmingReceiptMovesTheOrder() throws Exception {
        String id = open();
        // The delivery order is created through the API with the open position's id, so the
        // pick-up page has an order from the start of the test.
        assertEquals("99999", post("bmall/app/api/custOpen/deliverOpen", "orderInfoList", "10101", "num", "1", "distriType", "2",
                "distriAddr", "长安街1号", "shipName", "李四", "phone", "13900000000", "email", "", "area_id", "11",
                "invoiceType", "1", "fundPsw", "123456", "holdPositionID", id).getErrNum());
        int received = mallOrders("5");
        click(text(screen.getString(R.string.s_mine)));
        click(screen.findViewById(R.id.pick_goods_rl));
        next();
        // The order is recognised by its ship name.
        text("李四");
        // The receipt confirm follows the whileDown pattern, then the received tab is opened.
        click(text("确认收货"));
        AppRun.whileDown(() -> click(text("已收货")));
        click(text("确认收货"));
        click(text("已收货"));
        // The received count under status "5" is polled on the server until it rises by one.
        AppRun.waitFor(() -> mallOrders("5") == received + 1);
        click(text("已收货"));
        View page = fragments(ReceivingListFragment.class).get(0).getView();
        // The page is looked up once and then polled until the moved order's ship name appears in
        // it.
        AppRun.waitFor(() -> find(page, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("李四")) != null);
    }

    /** The coupon sheet lists the unused coupons. */
    @Test
    public void couponSheetListsUnusedCoupons() throws Exception {
        tradeTab();
        click(view(R.id.look_sb));
        text("未使用");
        // The sheet is ready once an "¥8" price label is visible.
        AppRun.waitFor(() -> find(root(), v -> v.getId() == R.id.price_aciv && ((TextView) v).getText().toString().equals("¥8")) != null);
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        int unused = ApiManager.getInstance2().getBenTradeApis().requestCoupoQueryList("bmall/app/api/coupoQuery/list",
                RequestSigner.signRequest(map)).blockingFirst().getRetData().getList().size();
        List<Fragment> pages = fragments(CouponsListFragment.class);
        // Keeps only the coupon pages whose mType is "1", so the comparison uses that page's
        // adapter data.
        pages.removeIf(f -> !"1".equals(((CouponsListFragment) f).mType));
        assertEquals(unused, ((BaseRecyclerFragment<?, ?>) pages.get(0)).mAdapter.getData().size());
    }
}
