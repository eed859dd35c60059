/*
 * Lets the user withdraw their balance to a bank card. initView registers the listeners and asks
 * the presenter for three things: the fee ratio, the withdrawable balance and the user's card
 * details. The replies arrive in showFee, showBalance and showGetUserInfo, which fill the fields
 * the click and text handlers read. The fee is the amount times mFreescale, rounded up to cents
 * and raised to at least mMixFree. It is recomputed on each edit, on "withdraw all" and on submit.
 * Until showFee succeeds, mFreescale stays 0, and the click paths refuse to go on.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.model.benentity.AmoutInOutEntity;
import com.quarinex.ftreasure.mvp.model.benentity.FetchableEntity;
import com.quarinex.ftreasure.mvp.model.entity.FeeEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.WithdrawPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.ContactUsDialog;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.factory.RequiresPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import unnamed.SafeParser;
import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.ActivityWithdrawBinding;
import unnamed.UserSession;
import unnamed.DecimalMath;

@RequiresPresenter(WithdrawPresenter.class)
public class WithdrawActivity extends BaseToolbarActivity<WithdrawPresenter, ActivityWithdrawBinding> implements TextWatcher, View.OnClickListener {


    /**
     * Fee ratio taken from the fee response; 0 until that response succeeds.
     */
    private double mFreescale;
    /**
     * Last computed fee, in yuan, shown in freeTv.
     */
    private double mEndFree;
    /**
     * Lowest fee charged; a computed fee below it is raised to it.
     */
    private double mMixFree;
    /**
     * Withdrawable balance from the balance response; 0 until it arrives.
     */
    private double mBalance;

    boolean deleteLastChar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.bankRl.setOnClickListener(this);
        mBinding.withdrawTv.setOnClickListener(this);
        mBinding.commitSb.setOnClickListener(this);
        mBinding.amountEt.addTextChangedListener(this);
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);
        initData();
    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }


    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbar.toolbarTvCenter.setText("提现");
        mBinding.toolbar.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbar.toolbar;
    }


    /**
     * The three requests are independent; each reply fills its own fields when it arrives.
     */
    private void initData() {
        getPresenter().getFee();
        getPresenter().getBalance();
        getPresenter().getUserInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_rl: {
                ContactUsDialog contactUsDialog = new ContactUsDialog();
                contactUsDialog.show(getSupportFragmentManager(), "ContactUsDialog");
                break;
            }
            case R.id.withdraw_tv: {
                if (mFreescale <= 0) {
                    ToastUtils.show("获取手续费比例失败");
                } else if (mBalance <= 0) {
                    ToastUtils.show("没有可提金额");
                } else {
                    // "#.00" always keeps two decimals, e.g. 123.456 becomes "123.46" and 0.5
                    // becomes ".50".
                    String amount = new DecimalFormat("#.00").format(mBalance);
                    // setText fires afterTextChanged at once, so the lines below run after it and
                    // overwrite freeTv with the unformatted double.
                    mBinding.amountEt.setText(amount);
                    // Example: balance 100 at ratio 0.006 gives 0.60; with a minimum of 2 the fee
                    // becomes 2.0.
                    mEndFree = DecimalMath.multiply(mBalance, mFreescale).setScale(2, BigDecimal.ROUND_UP).doubleValue();
                    if (mEndFree < mMixFree) {
                        mEndFree = mMixFree;
                    }
                    mBinding.freeTv.setText("提现手续费(元)：" + mEndFree);
                }
                break;
            }
            case R.id.commit_sb: {
                String et = mBinding.amountEt.getText().toString();
                if (TextUtils.isEmpty(et)) {
                    ToastUtils.show("输入提现金额");
                } else {
                    double amount = SafeParser.parseDouble(et);
                    // Any amount up to the balance gets past these checks, zero included; only the
                    // amount is passed to withdraw, not the fee.
                    if (amount > mBalance) {
                        ToastUtils.show("提现金额大于余额");
                    } else if (mFreescale <= 0) {
                        ToastUtils.show("获取手续费比例失败");
                    } else {
                        mEndFree = DecimalMath.multiply(amount, mFreescale).setScale(2, BigDecimal.ROUND_UP).doubleValue();
                        if (mEndFree < mMixFree) {
                            mEndFree = mMixFree;
                        }
                        mBinding.freeTv.setText("提现手续费(元)：" + mEndFree);
                        getPresenter().withdraw(amount);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Sets the flag when more than two digits follow the last dot, e.g. "12.345": 6 - 1 - 2 = 3 >
     * 2. Text without a dot leaves the flag as it was.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            deleteLastChar = s.length() - 1 - s.toString().lastIndexOf(".") > 2;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String et = mBinding.amountEt.getText().toString();
        // An empty field disables submit, shows the dimmed colour and resets the fee to 0.
        if (TextUtils.isEmpty(et)) {
            mBinding.commitSb.setShapeSolidColor(getResources().getColor(R.color.C1_70)).setUseShape();
            mBinding.commitSb.setEnabled(false);
            mEndFree = 0;
        } else {
            // Uses the same rule as the click paths; before the ratio loads the product is 0, so
            // the minimum (also 0 until loaded) is shown.
            mEndFree = DecimalMath.multiply(SafeParser.parseDouble(et), mFreescale).setScale(2, BigDecimal.ROUND_UP).doubleValue();
            if (mEndFree < mMixFree) {
                mEndFree = mMixFree;
            }
            mBinding.commitSb.setShapeSolidColor(getResources().getColor(R.color.C1)).setUseShape();
            mBinding.commitSb.setEnabled(true);
        }
        // Formats through a decimal string with ROUND_UP to two places, e.g. 2.0 becomes "2.00"
        // and 0.601 becomes "0.61".
        mBinding.freeTv.setText("提现手续费(元)：" + new BigDecimal("" + mEndFree).setScale(2, BigDecimal.ROUND_UP).toString());
    }

    public void showBalance(FetchableEntity entity) {
        if (entity != null) {
            // Gives UserSession a chance to react to an auth error before the result is checked.
            UserSession.handleAuthError(entity);
            // This endpoint marks success with errNum "99999", unlike the status "1" used by the
            // fee and user-info replies.
            if ("99999".equals(entity.getErrNum())) {
                if (entity.getRetData() != null) {
                    // The server sends the amount as a string, which is parsed here; the label
                    // shows the raw double.
                    mBalance = Double.valueOf(entity.getRetData().getAmountFetchable());
                    mBinding.balanceTv.setText("可提金额(元)：" + mBalance);
                }
            } else {
                ToastUtils.show(entity.getErrMsg());
            }
        }
    }

    public void withDrawResult(AmoutInOutEntity entity) {
        if (entity != null) {
            // Success without retData neither shows a message nor closes the screen.
            if ("99999".equals(entity.getErrNum())) {
                if (entity.getRetData() != null) {
                    ToastUtils.show("提现成功");
                    finish();
                }
            } else {
                ToastUtils.show(entity.getErrMsg());
            }
        }
    }

    public void showGetUserInfo(UserInfoEntity entity) {
        if (entity != null && entity.getData() != null) {
            if ("1".equals(entity.getStatus())) {
                if (entity.getData() != null) {
                    // Fills in the bank name and a short form of the card number for display.
                    mBinding.bankNameTv.setText(entity.getData().getBankName());
                    String cardNum = entity.getData().getCardNum() == null ? "" : entity.getData().getCardNum();
                    int length = cardNum.length();
                    // Shows only the last four card digits, e.g. "…1234" -> 尾号1234储蓄卡; a
                    // shorter card number is shown whole.
                    mBinding.bankNumTv.setText(String.format("尾号%s储蓄卡", cardNum.substring(Math.max(0, length - 4), length)));
                }
            } else {
                ToastUtils.show(entity.getMessage());
            }
        }
    }

    public void showFee(BaseEntity<FeeEntity> baseEntity) {
        if (baseEntity != null && baseEntity.getData() != null) {
            if ("1".equals(baseEntity.getStatus())) {
                if (baseEntity.getData() != null) {
                    // The ratio and the minimum arrive as strings and are parsed with SafeParser.
                    mFreescale = SafeParser.parseDouble(baseEntity.getData().getFeePercentage());
                    mMixFree = SafeParser.parseDouble(baseEntity.getData().getConditionAmount());

                    // The rules page is set up and loaded only after a successful fee reply, with
                    // JavaScript enabled and a single-column layout.
                    mBinding.webview.setWebChromeClient(new WebChromeClient());
                    mBinding.webview.setWebViewClient(new WebViewClient());
                    WebSettings webSettings = mBinding.webview.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setAppCacheEnabled(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setSupportZoom(true);
                    mBinding.webview.loadUrl("https://h5.app.example/static/cashrule/index.html");
                }
            } else {
                ToastUtils.show(baseEntity.getMessage());
            }
        }
    }


}
