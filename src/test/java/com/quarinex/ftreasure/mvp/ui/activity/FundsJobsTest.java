package com.quarinex.ftreasure.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.UserSession;

/** The funds jobs from the Mine page (real-name check, bank card, deposit, withdrawal, records), each on a fresh account of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobsTest {

    private static final String CARD = "6222020000001234", BANK_PHONE = "13912340000";
    private String phone;
    private Activity main;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserSession.clearSession();
        server = AppRun.server();
        server.setLiveOpen(true);
        // A new account, registered as the register dialog does it (a code, then the form).
        phone = String.format("137%08d", System.nanoTime() % 100_000_000L);
        String api = "http://127.0.0.1:" + server.getPort() + "/v1/api/";
        new URL(api + "SMS/GetDianDianCode?smsType=0&phone=" + phone).openStream().close();
        new URL(api + "Account/Register?password=pw1234&phoneNum=" + phone + "&verCode=" + server.lastSmsCode(phone)).openStream().close();
        LoginParamsEntity params = new LoginParamsEntity();
        params.setLoginAccount(phone);
        params.setPassword("pw1234");
        UserSession.saveLoginParams(params);
        main = AppRun.startMain();
        AppRun.tab(main, 4);
    }

    @Test
    public void realNameVerificationStoresTheCardAndOpensWithdraw() throws Exception {
        Intent next = verify(open(mine(R.id.withdraw_sb), RealnameVerfiyActivity.class));
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The screen reloads the user info from the server after the second step.
        assertEquals(CARD, UserSession.getUserInfo().getCardNum());
        assertEquals("工商银行", UserSession.getUserInfo().getBankName());
    }

    /** A card number of fewer than four digits is shown whole on the withdraw screen. */
    @Test
    public void aShortCardNumberIsShownWhole() throws Exception {
        Activity withdraw = AppRun.build(WithdrawActivity.class, verify(open(mine(R.id.withdraw_sb), RealnameVerfiyActivity.class), "123")).setup().get();
        until(() -> text(withdraw, R.id.bank_num_tv).equals("尾号123储蓄卡"));
    }

    @Test
    public void aVerifiedUserWhoseCardMustBeBoundBindsANewOne() throws Exception {
        verify(open(mine(R.id.withdraw_sb), RealnameVerfiyActivity.class));
        server.requireCardBinding(phone);
        // Back on Mine, a pull down reloads the user info.
        pullDown(minePage());
        until(() -> UserSession.getUserInfo().getSignStatus() == 5);
        Activity bind = open(mine(R.id.withdraw_sb), BindBankActivity.class);
        until(() -> text(bind, R.id.name_tv).equals("张三"));
        bind.findViewById(R.id.commit_sb).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.phone_et)).setText(BANK_PHONE);
        bind.findViewById(R.id.bank_name_tv).performClick();
        RecyclerView banks = dialog((FragmentActivity) bind, "ChooseBankDialog").findViewById(R.id.bank_recycler_view);
        until(() -> banks.getChildCount() > 1);
        banks.getChildAt(1).performClick();
        ((TextView) bind.findViewById(R.id.bank_no_et)).setText("6227000000005678");
        ((TextView) bind.findViewById(R.id.province_et)).setText("北京");
        bind.findViewById(R.id.commit_sb).performClick();
        // The screen reloads the user info from the server after the second step.
        until(() -> "6227000000005678".equals(UserSession.getUserInfo().getCardNum()));
        assertEquals("建设银行", UserSession.getUserInfo().getBankName());
        assertEquals(1, UserSession.getUserInfo().getSignStatus());
    }

    @Test
    public void unionPayDepositConfirmedWithTheIssuedCodeRaisesTheBalance() throws Exception {
        deposit();
        assertEquals(50.0, server.balanceOf(phone), 0.001);
    }

    @Test
    public void withdrawalIsCheckedAgainstTheFetchableAmountAndPaysTheFee() throws Exception {
        // 50 on the account: at most 48 can go out with the minimum fee of 2.
        Activity withdraw = AppRun.build(WithdrawActivity.class, deposit()).setup().get();
        until(() -> text(withdraw, R.id.balance_tv).equals("可提金额(元)：48.0"));
        withdraw(withdraw, "48.01", "提现金额大于余额");
        withdraw(withdraw, "30", "提现成功");
        assertEquals(50 - 30 - 2, server.balanceOf(phone), 0.001);
    }

    @Test
    public void recordsListTheDepositAndTheWithdrawalJustMade() throws Exception {
        withdraw(AppRun.build(WithdrawActivity.class, deposit()).setup().get(), "30", "提现成功");
        FragmentActivity records = (FragmentActivity) open(mine(R.id.deposit_record_rl), RecordActivity.class);
        RecyclerView deposits = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView withdrawals = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // Each list shows its loading view until its records arrive; the second loads when its tab is chosen.
        until(() -> deposits.getChildAt(0).findViewById(R.id.item_title_sum) != null);
        ((ViewGroup) ((ViewGroup) records.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        until(() -> withdrawals.getChildAt(0).findViewById(R.id.item_title_sum) != null);
        assertEquals(1, deposits.getChildCount());
        assertEquals("+50.0", text(deposits.getChildAt(0), R.id.item_title_sum));
        assertEquals(1, withdrawals.getChildCount());
        assertEquals("提现", text(withdrawals.getChildAt(0), R.id.item_title_name));
        assertEquals("30.0", text(withdrawals.getChildAt(0), R.id.item_title_sum));
    }

    /**
     * Deposits the default 50 by UnionPay; the first tap meets the certification gate. Returns the
     * withdraw screen the verification offered.
     */
    private Intent deposit() throws Exception {
        FragmentActivity deposit = (FragmentActivity) open(mine(R.id.deposit_sb), DepositActivity.class);
        RecyclerView channels = deposit.findViewById(R.id.pay_rv);
        until(() -> channels.getChildCount() == 2);
        deposit.findViewById(R.id.deposit_tv).performClick();
        Intent withdraw = verify(open(deposit, RealnameVerfiyActivity.class));
        deposit.findViewById(R.id.deposit_tv).performClick();
        View dialog = dialog(deposit, "UnionPayDialog");
        ((TextView) dialog.findViewById(R.id.sms_et)).setText(server.lastSmsCode(BANK_PHONE));
        dialog.findViewById(R.id.ok_sb).performClick();
        until(() -> ShadowToast.showedToast("充值成功"));
        return withdraw;
    }

    /** Types the amount once the screen has loaded the fetchable amount (the label alone is the layout's) and the fee rule (the fee shown is then not 0). */
    private void withdraw(Activity withdraw, String amount, String toast) {
        until(() -> text(withdraw, R.id.balance_tv).matches("可提金额\\(元\\)：[0-9.]+"));
        until(() -> {
            ((TextView) withdraw.findViewById(R.id.amount_et)).setText(amount);
            return !text(withdraw, R.id.free_tv).endsWith("：0.00");
        });
        withdraw.findViewById(R.id.commit_sb).performClick();
        until(() -> ShadowToast.showedToast(toast));
    }

    private Intent verify(Activity realname) {
        return verify(realname, CARD);
    }

    /** Fills the real-name form with the card number, picks the first bank and commits; returns what the result dialog opens. */
    private Intent verify(Activity realname, String card) {
        ((TextView) realname.findViewById(R.id.name_et)).setText("张三");
        ((TextView) realname.findViewById(R.id.phone_et)).setText(BANK_PHONE);
        ((TextView) realname.findViewById(R.id.bank_no_et)).setText(card);
        ((TextView) realname.findViewById(R.id.card_num_et)).setText("110101199001011234");
        ((TextView) realname.findViewById(R.id.city_et)).setText("北京");
        ((TextView) realname.findViewById(R.id.province_et)).setText("北京");
        realname.findViewById(R.id.bank_name_tv).performClick();
        RecyclerView banks = dialog((FragmentActivity) realname, "ChooseBankDialog").findViewById(R.id.bank_recycler_view);
        until(() -> banks.getChildCount() > 0);
        banks.getChildAt(0).performClick();
        realname.findViewById(R.id.commit_sb).performClick();
        View result = dialog((FragmentActivity) realname, "VerfiyResultDialog");
        until(() -> UserSession.getUserInfo() != null && card.equals(UserSession.getUserInfo().getCardNum()));
        result.findViewById(R.id.go_sb).performClick();
        return shadowOf(realname).getNextStartedActivity();
    }

    /** The Mine page, once it shows the user info, with the entry tapped. */
    private Activity mine(int entry) {
        View page = minePage();
        until(() -> !text(page, R.id.account_tv).isEmpty() && !"使用手机号登录".equals(text(page, R.id.account_tv)));
        page.findViewById(entry).performClick();
        return main;
    }

    private View minePage() {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return f.getView();
        return null;
    }

    /** Drags the page down by 400 pixels, as a finger pulls it to refresh. */
    private static void pullDown(View page) {
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 460, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 460, 0));
    }

    /** Waits as AppRun.waitFor does, letting the clock run a frame each time (lists lay out on frames). */
    private static void until(BooleanSupplier condition) {
        AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Builds the screen the given one started, after checking which it is. */
    private static Activity open(Activity from, Class<? extends Activity> type) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppRun.build(type, next).setup().get();
    }

    private static View dialog(FragmentActivity activity, String tag) {
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
