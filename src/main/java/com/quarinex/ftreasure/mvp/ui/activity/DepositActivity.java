/*
 * Recharge screen: the user picks one of nine fixed amounts and one active pay channel, then taps
 * deposit. The deposit button checks the choices. When the chosen channel needs certification, it
 * also checks real-name and bank-card state before asking DepositPresenter to start a deposit. The
 * current choice lives in mAmount, mPayway and isRealName, which both list click handlers and
 * payChannelResult overwrite. The presenter callbacks receive server replies; depositResult
 * branches on the pay type to either open a card-number dialog that leads to fjPay or open a web
 * page. The two inner adapters draw each row from the entity's check and quan flags.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.model.benentity.AmoutInOutEntity;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;
import com.quarinex.ftreasure.mvp.model.entity.PayChannelEntity;
import com.quarinex.ftreasure.mvp.model.entity.RechangeAmountEntity;
import com.quarinex.ftreasure.mvp.presenter.DepositPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.UnionPayDialog;
import com.quarinex.ftreasure.widget.GridDividerItemDecoration;
import com.module.base.activity.BaseToolbarActivity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.mvp.factory.RequiresPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DepositBinding;
import unnamed.ImageManagerProxy;
import unnamed.RecyclerViewUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 充值页面
 */
@RequiresPresenter(DepositPresenter.class)
public class DepositActivity extends BaseToolbarActivity<DepositPresenter, DepositBinding>
        implements View.OnClickListener {

    /**
     * Amount tiles built once in initData; this same list instance is handed to mAmountAdapter, so
     * the click handler's edits to it show in the grid after notifyDataSetChanged.
     */
    private List<RechangeAmountEntity> listAmout = new ArrayList<>();
    /**
     * 充值的金额
     */
    private double mAmount;
    /**
     * 支付通道类型
     */
    private String mPayway = "";
    /**
     * 金额Adapter
     */
    private AmountAdapter mAmountAdapter;
    /**
     * 支付方式Adapter
     */
    private PayMethodAdapter mPayAdapter;

    /**
     * Copied from the selected channel's iscertification flag; when true, onClick requires a
     * certificate number and a sign status other than 5 before depositing.
     */
    private boolean isRealName;


    /**
     * Starts this screen with no extras; all state comes from initData and the pay channel
     * request.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, DepositActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    /**
     * Both adapters are created before initData calls setNewData on mAmountAdapter and before
     * getPayChannel is requested, since payChannelResult fills mPayAdapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);
        mBinding.depositTv.setOnClickListener(this);
        mPayAdapter = new PayMethodAdapter(R.layout.item_deposit_bank);
        mAmountAdapter = new AmountAdapter(R.layout.item_pay_amount);
        mBinding.payRv.setAdapter(mPayAdapter);
        mBinding.amoutRv.setAdapter(mAmountAdapter);
        mBinding.amoutRv.addItemDecoration(new GridDividerItemDecoration(ScreenUtils.dp2px(10.0F), getResources().getColor(R.color.white)));
        initData();
        getPresenter().getPayChannel();

        // Single-choice behaviour: every channel's check is reset to 0, the tapped one is set to
        // 1, and its typeid and iscertification flag become the current selection.
        mPayAdapter.setOnItemClickListener((parent, view, position) -> {
            List<PayChannelEntity> parentList = parent.getData();
            for (int index = 0; index < parentList.size(); index++) {
                parentList.get(index).setCheck(0);
            }
            parentList.get(position).setCheck(1);
            mPayway = parentList.get(position).getTypeid();
            mPayAdapter.notifyDataSetChanged();
            isRealName = parentList.get(position).isIscertification();
        });

        // Same single-choice pattern for amounts, but it walks listAmout instead of the adapter
        // data; tapping position 4 selects 998, and the text shows "998.0" because mAmount is a
        // double joined to a string.
        mAmountAdapter.setOnItemClickListener((parent, view, position) -> {
            for (int i = 0; i < listAmout.size(); i++) {
                listAmout.get(i).setCheck(false);
            }

            listAmout.get(position).setCheck(true);
            mAmountAdapter.notifyDataSetChanged();
            mAmount = listAmout.get(position).getAmount();
            mBinding.depositAmoutTv.setText(mAmount + "");
        });
    }

    /**
     * Builds the nine fixed amounts from 10 to 4998; only the 50 entry passes true as the third
     * constructor argument, and none starts checked.
     */
    private void initData() {
        RechangeAmountEntity recharge10 = new RechangeAmountEntity(10, false, false);
        RechangeAmountEntity recharge50 = new RechangeAmountEntity(50, false, true);
        RechangeAmountEntity recharge100 = new RechangeAmountEntity(100, false, false);

        RechangeAmountEntity recharge498 = new RechangeAmountEntity(498, false, false);
        RechangeAmountEntity recharge998 = new RechangeAmountEntity(998, false, false);
        RechangeAmountEntity recharge1998 = new RechangeAmountEntity(1998, false, false);
        RechangeAmountEntity recharge2998 = new RechangeAmountEntity(2998, false, false);
        RechangeAmountEntity recharge3998 = new RechangeAmountEntity(3998, false, false);
        RechangeAmountEntity recharge4998 = new RechangeAmountEntity(4998, false, false);
        listAmout.add(recharge10);
        listAmout.add(recharge50);
        listAmout.add(recharge100);
        listAmout.add(recharge498);
        listAmout.add(recharge998);
        listAmout.add(recharge1998);
        listAmout.add(recharge2998);
        listAmout.add(recharge3998);
        listAmout.add(recharge4998);
        mAmountAdapter.setNewData(listAmout);
        // Defaults the amount to index 1, the 50 entry, so the deposit button can pass the amount
        // check without any tap; the text shows "50.0".
        mAmount = listAmout.get(1).getAmount();
        mBinding.depositAmoutTv.setText(mAmount + "");
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbar.toolbarTvCenter.setText("充值");
        mBinding.toolbar.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbar.toolbar;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_tv:
                // Checks run in order: amount, then pay channel, then the certification path; each
                // click yields at most one toast or one action.
                if (mAmount <= 0) {
                    ToastUtils.showToast("请选择充值金额");
                } else if (TextUtils.isEmpty(mPayway)) {
                    ToastUtils.showToast("请选择充值方式");
                } else {
                    if (isRealName) {
                        // With no cached user info the click is silently ignored.
                        if (UserSession.getUserInfo() == null)
                            return;

                        // An empty certificate number sends the user to real-name verification,
                        // sign status 5 sends them to bank card binding, and only otherwise does
                        // the deposit request go out.
                        if (TextUtils.isEmpty(UserSession.getUserInfo().getCertificateNum())) {
                            //跳转实名认证
                            RealnameVerfiyActivity.jumpActivity(mContext);
                        } else if (5 == UserSession.getUserInfo().getSignStatus()) {
                            //跳转银行卡绑定页面
                            startActivity(new Intent(mContext, BindBankActivity.class));
                        } else {
                            getPresenter().deposit(mAmount, mPayway);
                        }
                    } else {
                        //未实名不用检查
                        getPresenter().deposit(mAmount, mPayway);
                    }
                }
                break;
        }
    }

    /**
     * 充值接口返回结果
     */
    public void depositResult(AmoutInOutEntity model) {
        // Only an errNum of exactly "99999" proceeds; any other value, null included, shows
        // errMsg. A "99999" reply with null retData does nothing.
        if (model != null) {
            if (!"99999".equals(model.getErrNum())) {
                //错误提示
                ToastUtils.showToast(model.getErrMsg());
            } else {
                if (model.getRetData() != null) {
                    // Pay type "16" asks for a card number in UnionPayDialog, passing the amount
                    // as text, then forwards the card number with the returned payInfo to fjPay;
                    // analytics for this path are sent later, in fjPayResult.
                    if ("16".equals(mPayway)) {
                        UnionPayDialog unionPayDialog = new UnionPayDialog();
                        Bundle args = new Bundle();
                        args.putString("amount", mAmount + "");
                        unionPayDialog.setArguments(args);
                        unionPayDialog.setPayCallback((cardNo) -> {
                            getPresenter().fjPay(model.getRetData().getPayInfo(), cardNo);
                        });
                        unionPayDialog.show(getSupportFragmentManager(), "UnionPayDialog");
                    } else if ("17".equals(mPayway)) {
                        //跳转h5支付页面
                        WebActivity.jumpActivity(mContext, model.getRetData().getPayInfo(), "");

                        // The analytics value is in hundredths of the amount: 50.0 becomes 5000.
                        MobclickAgent.onEvent(mContext, "rechargetimes");
                        MobclickAgent.onEventValue(mContext, "rechargeamount", null, (int) (mAmount * 100));
                    } else {
                        // For any other pay type, payInfo is encoded to Base64 from its
                        // default-charset bytes and appended as the params query value of a fixed
                        // H5 entry page.
                        String cResult = Base64.encodeToString(model.getRetData().getPayInfo().getBytes(), Base64.DEFAULT);
                        String mUrl = "https://h5.pay.example/static/payEnter/index.html?params=" + cResult;
                        WebActivity.jumpActivity(mContext, mUrl, "");
                        MobclickAgent.onEvent(mContext, "rechargetimes");
                        // Here the cast applies to mAmount before multiplying, so any fraction is
                        // dropped first; a whole amount such as 498 still gives 49800.
                        MobclickAgent.onEventValue(mContext, "rechargeamount", null, (int)mAmount * 100);
                    }
                }
            }
        }
    }

    /**
     * 充值记录接口返回结果
     */
    public void recordResult(InOutRecordEntity model) {
        if (model != null) {
            // The record is cached in UserSession before the errNum check, so an error reply is
            // stored too.
            UserSession.setInOutRecord(model);
            if (!"99999".equals(model.getErrNum())) {
                //错误提示
                ToastUtils.showToast(model.getErrMsg());
            } else {
                if (model.getRetData() != null) {
                    // With no prior records, tiles at indexes 1, 3 and 5 (50, 498 and 1998) get
                    // the quan flag, which AmountAdapter shows as the check_iv marker; any
                    // existing record clears the flag on every tile.
                    if (model.getRetData().getAllRecordNum() == 0) {
                        for (int i = 0; i < mAmountAdapter.getData().size(); i++) {
                            if (i == 1 || i == 3 || i == 5) {
                                mAmountAdapter.getData().get(i).setQuan(true);
                            } else {
                                mAmountAdapter.getData().get(i).setQuan(false);
                            }
                        }
                    } else {
                        for (RechangeAmountEntity amoutInfo : mAmountAdapter.getData()
                                ) {
                            amoutInfo.setQuan(false);
                        }
                    }
                    mAmountAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 支付通道列表接口返回值
     */
    public void payChannelResult(BaseEntity<List<PayChannelEntity>> model) {
        // Status must be "1". A null model, null or empty data, or no active channel leaves the
        // list and the current selection unchanged.
        if (model != null) {
            if (!"1".equals(model.getStatus())) {
                //错误提示
                ToastUtils.showToast(model.getMessage());
                return;
            }

            if (model.getData() == null || model.getData().isEmpty())
                return;

            // Keeps only channels whose isactive flag is true, in server order.
            List<PayChannelEntity> listPay = new ArrayList<>();
            for (int i = 0; i < model.getData().size(); i++) {
                if (model.getData().get(i).isIsactive()) {
                    listPay.add(model.getData().get(i));
                }
            }
            //没有可用的支付通道
            if (listPay.isEmpty())
                return;
            // Preselects the first active channel, so mPayway is set as soon as a usable list
            // arrives.
            listPay.get(0).setCheck(1);
            isRealName = listPay.get(0).isIscertification();
            mPayway = listPay.get(0).getTypeid();
            mPayAdapter.setNewData(listPay);
        }
    }

    /**
     * fjPay调用完成后的结果
     */
    public void fjPayResult(AmoutInOutEntity model) {
        // Same "99999" rule as depositResult; on success with data it logs analytics in hundredths
        // of mAmount and toasts success.
        if (model != null) {
            if (!"99999".equals(model.getErrNum())) {
                //错误提示
                ToastUtils.showToast(model.getErrMsg());
            } else {
                if (model.getRetData() != null) {
                    MobclickAgent.onEvent(mContext, "rechargetimes");
                    MobclickAgent.onEventValue(mContext, "rechargeamount", null, (int) (mAmount * 100));
                    ToastUtils.showToast("充值成功");
                }
            }
        }
    }

    /**
     * Renders a channel row: icon loaded from iconurl, the channel name, and a selected or
     * unselected check image.
     */
    class PayMethodAdapter extends BaseQuickAdapter<PayChannelEntity, BaseViewHolder> {
        public PayMethodAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayChannelEntity item) {
            if (item != null) {
                ImageManagerProxy.getInstance().load(mContext, item.getIconurl(), (ImageView) helper.getView(R.id.pay_icon_iv));
                helper.setText(R.id.bank_name_tv, item.getName());
                // Any check value other than 0 counts as selected.
                if (item.getCheck() == 0) {
                    helper.setImageResource(R.id.check_iv, R.mipmap.my_topup_sel_no);
                } else {
                    helper.setImageResource(R.id.check_iv, R.mipmap.my_topup_sel_yes);
                }
            }
        }
    }

    /**
     * Renders an amount tile as the amount followed by 元. Checked tiles get the checked background
     * and white text, and the quan flag controls whether check_iv is visible.
     */
    class AmountAdapter extends BaseQuickAdapter<RechangeAmountEntity, BaseViewHolder> {
        public AmountAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechangeAmountEntity item) {
            if (item != null) {
                helper.setText(R.id.amount_tv, item.getAmount() + "元");
                if (item.isCheck()) {
                    helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.shape_pay_amount_checked);
                    helper.setTextColor(R.id.amount_tv, getResources().getColor(R.color.white));
                } else {
                    helper.getView(R.id.amount_tv).setBackgroundResource(R.drawable.shape_pay_amount_normal);
                    helper.setTextColor(R.id.amount_tv, getResources().getColor(R.color.C1));
                }

                if (item.isQuan()) {
                    helper.setVisible(R.id.check_iv, true);
                } else {
                    helper.setVisible(R.id.check_iv, false);
                }
            }
        }
    }
}
