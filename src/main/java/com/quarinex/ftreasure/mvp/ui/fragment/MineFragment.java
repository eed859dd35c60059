/*
 * Shows the account screen: a header with avatar, name, tip text and balance, plus entries that
 * open other screens or a login dialog. Its state is two fields, the user data and the balance
 * text. The presenter fills them through showGetUserInfo and showBalance, and each of those then
 * calls refreshUi to repaint from the fields and the session. Loading starts from onResume,
 * pull-to-refresh, the login callback, a "login" message and the public refresh method, and each
 * of these asks the presenter only while the session is logged in. A "logout" message clears the
 * session and the fields and repaints the logged-out header.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.MinePresenter;
import com.quarinex.ftreasure.mvp.ui.activity.BindBankActivity;
import com.quarinex.ftreasure.mvp.ui.activity.DepositActivity;
import com.quarinex.ftreasure.mvp.ui.activity.InvestmentCampActivity;
import com.quarinex.ftreasure.mvp.ui.activity.NoticeActivity;
import com.quarinex.ftreasure.mvp.ui.activity.PickUpGoodsActivity;
import com.quarinex.ftreasure.mvp.ui.activity.RealnameVerfiyActivity;
import com.quarinex.ftreasure.mvp.ui.activity.RecordActivity;
import com.quarinex.ftreasure.mvp.ui.activity.SetActivity;
import com.quarinex.ftreasure.mvp.ui.activity.UserInfoActivity;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.activity.WithdrawActivity;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;
import com.module.base.fragment.BaseFragment;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.FragmentMineBinding;
import unnamed.ImageManagerProxy;
import unnamed.LogUtils;
import unnamed.MessageDispatcher;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.UserSession;

@RequiresPresenter(MinePresenter.class)
public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements OnRefreshListener, View.OnClickListener, LoginRegisterDialog.LoginCallback {

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads from it.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Last user data from the presenter. It is null until the first reply and after logout, and
     * while it is null a withdraw click does nothing.
     */
    private UserInfoEntity.UserInfoData userInfoData;
    /**
     * Balance text from the last accepted balance reply; refreshUi shows 0.00 when it is null or
     * empty.
     */
    private String mBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is used here, so loading at the bottom of the list is turned off.
        mBinding.refreshLayout.setEnableLoadMore(false);
        setListener();
    }

    /**
     * Repaints the header from the session and the two fields. When logged in but with no user
     * data yet, only the balance row is made visible and the other texts keep what they showed
     * before. When logged out, the header resets to the default avatar, the login prompt and a
     * zero balance.
     */
    private void refreshUi() {
        if (UserSession.isLoggedIn()) {
            mBinding.loginBalanceLl.setVisibility(View.VISIBLE);
            if (userInfoData != null) {
                mBinding.myBalanceTv.setText(TextUtils.isEmpty(mBalance) ? "0.00" : mBalance);
                mBinding.accountTv.setText(userInfoData.getNickname());
                mBinding.tipTv.setText("查看并编辑个人资料");
                ImageManagerProxy.getInstance().load((Context) mContext, userInfoData.getHeadpicurl(), (ImageView) mBinding.logoIv);
            }
        } else {
            ImageManagerProxy.getInstance().loadResource(mContext, R.mipmap.my_head_default, mBinding.logoIv);
            mBinding.loginBalanceLl.setVisibility(View.GONE);
            mBinding.accountTv.setText("使用手机号登录");
            mBinding.tipTv.setText("首次登录领取90元现金券");
            mBinding.myBalanceTv.setText("0.00");
        }
    }

    private void setListener() {
        mBinding.logoIv.setOnClickListener(this);
        mBinding.accountRl.setOnClickListener(this);
        mBinding.withdrawSb.setOnClickListener(this);
        mBinding.depositSb.setOnClickListener(this);
        mBinding.depositRecordRl.setOnClickListener(this);
        mBinding.newsRl.setOnClickListener(this);
        mBinding.aboutRl.setOnClickListener(this);
        mBinding.riskRl.setOnClickListener(this);
        mBinding.setRl.setOnClickListener(this);
        mBinding.noviceRl.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshListener(this);

        mBinding.invitationLl1.setOnClickListener(this);
        mBinding.invitationLl2.setOnClickListener(this);
        mBinding.pickGoodsRl.setOnClickListener(this);

        // Reacts to app-wide event strings. "logout" drops the session and cached data and
        // repaints at once. "login" only starts a reload, so the header changes when the replies
        // arrive.
        MessageDispatcher.getInstance().setListener(event -> {
            if ("logout".equals(event)) {
                UserSession.clearSession();
                userInfoData = null;
                mBalance = "0.0";
                refreshUi();
            } else if ("login".equals(event)) {
                refresh();
            }
        });
    }

    /**
     * Public way to reload from outside; when logged out it does nothing and does not repaint.
     */
    public void refresh() {
        if (UserSession.isLoggedIn()) {
            getPresenter().getUserInfo();
            getPresenter().getBalance();
        }
    }

    /**
     * Routes clicks by view id. Account, goods pickup, records, deposit, withdraw and the two
     * invitation rows need a login; without one they open the login dialog with this fragment as
     * its callback. Settings, notices, the novice entry and the two web pages open in either
     * state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.account_rl) {
            if (UserSession.isLoggedIn()) {
                startActivity(new Intent(mContext, UserInfoActivity.class));
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.set_rl) {
            startActivity(new Intent(mContext, SetActivity.class));
        } else if (id == R.id.pick_goods_rl) {
            if (UserSession.isLoggedIn()) {
                startActivity(new Intent(mContext, PickUpGoodsActivity.class));
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.news_rl) {
            startActivity(new Intent(mContext, NoticeActivity.class));
        } else if (id == R.id.novice_rl) {
            startActivity(new Intent(mContext, InvestmentCampActivity.class));
        } else if (id == R.id.about_rl) {
            WebActivity.jumpActivity(mContext, "https://h5.app.example/static/ddintroduce/index.html", "关于我们");
        } else if (id == R.id.risk_rl) {
            WebActivity.jumpActivity(mContext, "https://h5.app.example/static/risk/index.html", "风险提示");
        } else if (id == R.id.deposit_record_rl) {
            if (UserSession.isLoggedIn()) {
                startActivity(new Intent(mContext, RecordActivity.class));
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.deposit_sb) {
            if (UserSession.isLoggedIn()) {
                startActivity(new Intent(mContext, DepositActivity.class));
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.withdraw_sb) {
            // Withdraw picks its target from the cached user data. An empty card number sends the
            // user to real-name verification, a sign status of 5 to bank binding, and anything
            // else to the withdraw screen. Example: with a card number set and status 5, the bank
            // binding screen opens.
            if (UserSession.isLoggedIn()) {
                if (userInfoData != null) {
                    if (TextUtils.isEmpty(userInfoData.getCardNum())) {
                        RealnameVerfiyActivity.jumpActivity(mContext);
                    } else if (5 == userInfoData.getSignStatus()) {
                        startActivity(new Intent(mContext, BindBankActivity.class));
                    } else {
                        startActivity(new Intent(mContext, WithdrawActivity.class));
                    }
                }
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.invitation_ll1) {
            // Both invitation rows also need saved login params. The URL is filled with the
            // recommender code from the session and the login account from those params, and the
            // two URLs differ only in the route after the hash.
            if (UserSession.isLoggedIn() && UserSession.getLoginParams() != null) {
                String url = String.format("https://h5.app.example/invite/?code=%s&phone=%s#/shareinvitecode", UserSession.getRecommender(), UserSession.getLoginParams().getLoginAccount());
                WebActivity.jumpActivity(mContext, url, "");
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        } else if (id == R.id.invitation_ll2) {
            if (UserSession.isLoggedIn() && UserSession.getLoginParams() != null) {
                String url = String.format("https://h5.app.example/invite/?code=%s&phone=%s#/getinvitecode", UserSession.getRecommender(), UserSession.getLoginParams().getLoginAccount());
                WebActivity.jumpActivity(mContext, url, "");
            } else {
                LoginRegisterDialog.loginDialog(MineFragment.this, getFragmentManager());
            }
        }
    }

    /**
     * When logged out, no presenter reply will come to stop the spinner, so this branch stops it
     * and repaints.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (UserSession.isLoggedIn()) {
            getPresenter().getUserInfo();
            getPresenter().getBalance();
        } else {
            mBinding.refreshLayout.finishRefresh();
            refreshUi();
        }
    }

    /**
     * Reloads on every return to the screen. refreshUi runs at once from the cached fields and
     * runs again as each reply arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            getPresenter().getUserInfo();
            getPresenter().getBalance();
        }
        refreshUi();
    }

    /**
     * Stops the pull-to-refresh spinner when a request fails, so it does not stay open.
     */
    public void refreshError() {
        mBinding.refreshLayout.finishRefresh();
    }


    /**
     * Caches the user data, writes it into the session and repaints. A reply with no data only
     * stops the spinner and keeps the old cache.
     */
    public void showGetUserInfo(UserInfoEntity entity) {
        mBinding.refreshLayout.finishRefresh();
        if (entity != null) {
            if (entity.getData() != null) {
                userInfoData = entity.getData();
                UserSession.setUserInfo(userInfoData);
                UserSession.handleAuthError(entity);
                refreshUi();
            }
        }
    }

    /**
     * The balance is read only when the error number is the string 99999. Any other value shows
     * 0.00 at once, logs the error message and leaves the cached balance as it was.
     */
    public void showBalance(BalanceEntity entity) {
        mBinding.refreshLayout.finishRefresh();
        if (entity != null) {
            UserSession.handleAuthError(entity);
            if (!"99999".equals(entity.getErrNum())) {
                mBinding.myBalanceTv.setText("0.00");
                LogUtils.e(entity.getErrMsg());
            } else {
                UserSession.handleAuthError(entity);
                if (entity.getRetData() != null) {
                    // The trade margin becomes text by string concatenation, so it shows in the
                    // default string form of its value rather than a fixed two-decimal form.
                    mBalance = entity.getRetData().getTradeMargin() + "";
                    refreshUi();
                }
            }
        }
    }

    /**
     * Called by the login dialog when it finishes; if the session is now logged in, it loads user
     * data and balance.
     */
    @Override
    public void callback() {
        if (UserSession.isLoggedIn()) {
            getPresenter().getUserInfo();
            getPresenter().getBalance();
        }
    }
}
