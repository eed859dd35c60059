/*
 * Runs an order form for one commodity: side, lot count, price type, balance or coupon payment,
 * and stop-loss and take-profit amounts. Setup fires config and quotation requests, and the show
 * methods then chain onward. A coupon list requests commodity info, commodity info builds
 * couponMap and the type list and requests the SKU, and a SKU result sets totals and slider limits
 * and requests the amount. Most user choices request commodity info again, which reruns that chain
 * with the new fields. The order button sends what the chain leaves behind: skuId, buyCount,
 * isOrder, the stop amounts and couponMap.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSingleQuotationEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSkuEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.OrderDialogPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.DepositActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeDialogNumAdapter;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeDialogTypeAdapter;
import com.quarinex.ftreasure.widget.CommonBottomSheetDialogFragment;
import com.module.base.dialog.BaseDialogFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.view.ToggleButton;
import com.module.mvp.factory.RequiresPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBus;
import unnamed.CommodityConfigSync;
import unnamed.DialogOrderBinding;
import unnamed.DialogTenBinding;
import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;
import unnamed.StatusLabelItem;
import unnamed.WebDialogBinding;
import unnamed.WebViewSettings;

/**
 * The annotation binds OrderDialogPresenter, which backs getPresenter(). mBinding, mContext and
 * the layout fields written by the m-prefixed setters are not declared here, so they are inherited
 * from the base dialog.
 */
@RequiresPresenter(OrderDialogPresenter.class)
public class OrderDialog extends BaseDialogFragment<OrderDialogPresenter, DialogOrderBinding> {

    /**
     * Holds the instance last returned by create(); callbacks receive the dialog they fire on.
     */
    private static OrderDialog newFragment;
    /**
     * Common lot choices, shown in a four-column grid. The fourth entry (position 3) is not a
     * count: tapping it switches the grid to the full list.
     */
    private String[] mNumTitlesNo;
    /**
     * Full list of ten lot choices, shown in a five-column grid. Each label becomes an int once
     * the lot suffix is removed, so "7手" gives buyCount 7.
     */
    private String[] mNumTitles;
    private GridLayoutManager gridLayoutManager;
    private String commodityId;//产品id
    /**
     * Stays empty unless showGetCommodityConfigEntity finds no config entry for commodityId; it
     * then takes the mapped id from getCommodityIdMapper. Every commodity-info request in this
     * class uses it instead of commodityId whenever it is non-empty.
     */
    private String otherCommodityId;
    private String couponId;//代金劵id
    private int buyOrSell;//1买入 2卖出
    private int spread;//1常用手数 2全部手数
    private int buyCount;//购买数量
    /**
     * 1-based index into the commodity-info price list. buyType - 1 is the couponMap key and the
     * price-list position for pointPrice and skuId, so 1 selects the first price entry.
     */
    private int buyType;//购买方式
    private int mDialogType;
    /**
     * Face value passed in through setAmountValue. When a matching coupon has this face value,
     * showGetCommodityInfoEntity preselects that price type. The value is unboxed there, so it
     * must not be null.
     */
    private Double amountValue;//面值
    private GetCommodityConfigEntity commodityConfigEntity;
    private String skuId;
    private String commodityName;// 产品名称
    private String buyPrice;// 买入价格
    /**
     * Formatted money text for the chosen take-profit. The slider and button handlers in
     * showGetSkuEntity write it, and the order button parses it back when the order is sent.
     */
    private String mTpPrice;//用户实际的止赢价格
    private String mSlPrice;//用户实际的止损价格
    /**
     * Raw take-profit value from the SKU response. The order formula scales it by mTpPrice /
     * maxTpPricePrice.
     */
    private String tpPrice;//止赢
    private String slPrice;//止损
    private CoupoQueryListEntity coupoQueryListEntity;
    private List<CoupoQueryListEntity.RetDataBean.ListBean> couponList = new ArrayList<>();
    /**
     * Maps a price-list index to "couponId-commissionFlag-faceValue", or to "" when no coupon fits
     * that index. Readers split on "-": the order uses fields 0 and 2, and the coupon label uses
     * field 1.
     */
    private Map<Integer, String> couponMap = new HashMap<>();
    /**
     * Set only by showBalanceEntity. While it is false, the order button shows a toast instead of
     * sending.
     */
    private boolean isOrder;
    /**
     * Maps a SKU id to a "-"-joined string of price, charge, profit, specification, max
     * stop-profit, max stop-loss and VIP flag. showGetCommodityConfigEntity fills it, and a
     * repeated SKU id replaces the earlier value.
     */
    private Map<String, String> skuMap = new HashMap<>();
    /**
     * Equals maxTpPricePoint times pointPrice and is set in showGetSkuEntity. It is a divisor in
     * the order amounts, so a SKU result must have arrived before the order button computes them.
     */
    private Double maxTpPricePrice;//最大止赢金额 最大金额
    private Double maxSlPricePrice;//最大止损金额 最大金额
    private int maxTpPricePoint;//最大止赢点数
    private int maxSlPricePoint;//最大止损点数
    /**
     * Value of one point for the selected price type, parsed from the price entry's profit field.
     * showGetSkuEntity divides by it to get point ranges and multiplies points by it to get money.
     */
    private Double pointPrice;//点的价值
    private Double total;//总金额
    private Double updown;//涨跌
    private Double updownrate;//%涨跌
    private int mTpPricePoint;//实际的止赢点数
    private int mSlPricePoint;//实际的止损点数

    /**
     * Every String field starts non-null, so the isEmpty and equals checks below have a value to
     * work on. The starting state is buy side, common lot grid, one lot and the first price type.
     */
    public OrderDialog() {
        mNumTitlesNo = new String[]{"1手", "5手", "10手", "其他"};
        mNumTitles = new String[]{"1手", "2手", "3手", "4手", "5手", "6手", "7手", "8手", "9手", "10手"};
        commodityId = "";
        otherCommodityId = "";
        couponId = "";
        buyOrSell = 1;
        spread = 1;
        buyCount = 1;
        buyType = 1;
        amountValue = 0d;
        skuId = "";
        commodityName = "";
        buyPrice = "";
        mTpPrice = "";
        mSlPrice = "";
        tpPrice = "";
        slPrice = "";
    }

    /**
     * Builds a fresh dialog and records it in the static field before returning it; callers chain
     * the builder setters on the result.
     */
    public static OrderDialog create() {
        newFragment = new OrderDialog();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order;
    }

    /**
     * The callback receives the binding first. Then the config and quotation requests go out, and
     * the side buttons and common lot grid are drawn from the values the builder setters stored.
     */
    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        if (mCallback != null) {
            mCallback.onDataBinding(this, mBinding);
        }
        getPresenter().requestGetCommodityConfig();
        getPresenter().requestGetSingleQuotation(commodityId);

        // Applies the side passed to setBuyOrSell. switchover returns early while mBinding is
        // null, so the setter alone does not restyle the buttons.
        switchover(buyOrSell);
        setSpread(1);
        mBinding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the lot grid with the current spread so the new adapter receives the
                // new buyOrSell. It then re-requests commodity info so the type list and totals
                // are recomputed for this side.
                switchover(1);
                setSpread(spread);
                if (TextUtils.isEmpty(otherCommodityId))
                    getPresenter().requestGetCommodityInfo(commodityId);
                else
                    getPresenter().requestGetCommodityInfo(otherCommodityId);
            }
        });

        mBinding.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchover(2);
                setSpread(spread);
                if (TextUtils.isEmpty(otherCommodityId))
                    getPresenter().requestGetCommodityInfo(commodityId);
                else
                    getPresenter().requestGetCommodityInfo(otherCommodityId);
            }
        });

        // Sending requires isOrder. With the balance toggle on, zero stop amounts are sent as "0"
        // and no coupon is passed. With the coupon toggle on, zero amounts become "" and the
        // coupon id and face value come from the selected type's couponMap entry.
        mBinding.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOrder) {
                    if (mBinding.payToggle.isToggled()) {
                        Double tpaftermarginmoney = 0d, slaftermarginmoney = 0d;
                        // Worked case: mTpPrice "50.00", maxTpPricePrice 200 and tpPrice "40" give
                        // 50 / 200 * 40 / 4 = 2.5. An empty mTpPrice or tpPrice leaves the amount
                        // at 0.
                        if (!TextUtils.isEmpty(mTpPrice) && !TextUtils.isEmpty(tpPrice))
                            tpaftermarginmoney = ((SafeParser.parseDouble(mTpPrice) / maxTpPricePrice) * SafeParser.parseDouble(tpPrice)) / 4d;
                        // Worked case: mSlPrice "30.00", maxSlPricePrice 150 and slPrice "20" give
                        // 30 / 150 * 20 * 0.9374 = 3.7496, which MoneyFormatUtils formats before
                        // sending.
                        if (!TextUtils.isEmpty(mSlPrice) && !TextUtils.isEmpty(slPrice))
                            slaftermarginmoney = ((SafeParser.parseDouble(mSlPrice) / maxSlPricePrice) * SafeParser.parseDouble(slPrice)) * 0.9374d;
                        getPresenter().requestOpen(
                                skuId,
                                buyOrSell + "",
                                buyCount + "",
                                "123456",
                                "" + (tpaftermarginmoney == 0 ? "0" : MoneyFormatUtils.format(tpaftermarginmoney)),
                                "" + (slaftermarginmoney == 0 ? "0" : MoneyFormatUtils.format(slaftermarginmoney)),
                                null,
                                null,
                                "10"
                        );
                    } else {
                        if (mBinding.couponToggle.isToggled()) {
                            Double tpaftermarginmoney = 0d, slaftermarginmoney = 0d;
                            // Same two formulas as the balance path, computed without the
                            // empty-string checks.
                            tpaftermarginmoney = ((SafeParser.parseDouble(mTpPrice) / maxTpPricePrice) * SafeParser.parseDouble(tpPrice)) / 4d;
                            slaftermarginmoney = ((SafeParser.parseDouble(mSlPrice) / maxSlPricePrice) * SafeParser.parseDouble(slPrice)) * 0.9374d;
                            // couponMap.get(buyType - 1) needs a non-empty entry with three "-"
                            // fields here. showGetCommodityInfoEntity turns the coupon toggle on
                            // only when that entry is non-empty.
                            getPresenter().requestOpen(
                                    skuId,
                                    buyOrSell + "",
                                    buyCount + "",
                                    "123456",
                                    "" + (tpaftermarginmoney == 0 ? "" : MoneyFormatUtils.format(tpaftermarginmoney)),
                                    "" + (slaftermarginmoney == 0 ? "" : MoneyFormatUtils.format(slaftermarginmoney)),
                                    couponMap.get(buyType - 1).split("-")[0],
                                    couponMap.get(buyType - 1).split("-")[2],
                                    "10"
                            );
                        }
                        // Logged on every press that reaches this non-balance branch, whether or
                        // not the coupon toggle was on.
                        MobclickAgent.onEvent(mContext, "orderamount");//【行情页】订单金额点击数
                    }
                } else {
                    // Reached when the balance check has not set isOrder; the toast prompts the
                    // user to recharge.
                    showToast("余额不足，请充值");
                }
            }
        });


        mBinding.rechargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the deposit screen while this dialog stays open.
                DepositActivity.jumpActivity(mContext);
            }
        });

        mBinding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bottom sheet whose callback configures the sheet's web view and loads a
                // fixed page. The sheet uses the child fragment manager, so it belongs to this
                // dialog.
                CommonBottomSheetDialogFragment.newInstance()
                        .setDialogType(1)
                        .setDialogWidthRate(1.0f)
                        .setDialogHeightRate(0.0f)
                        .setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelOutside(true)
                        .setOnDialogCallback(new CommonBottomSheetDialogFragment.BindingCallback() {
                            @Override
                            public void onDataBindingTwo(CommonBottomSheetDialogFragment dialogFragment, ViewDataBinding binding) {
                                WebDialogBinding webDialogBinding = (WebDialogBinding) binding;
                                WebViewSettings.configure(webDialogBinding.webview);
                                webDialogBinding.webview.loadUrl("https://h5.app.example/static/viphonor/index.html");
                            }
                        }).showDialogFragment(getChildFragmentManager());
            }
        });
    }

    @Override
    public void onStart() {
        // Only delegates to the base class.
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; then the callback is told, and it receives this
        // dialog.
        super.onDestroy();
        if (mCallback != null) {
            mCallback.onDestory(this);
        }
    }

    /**
     * 切换 买入 卖出
     */
    private void switchover(int type) {
        // Records the side and restyles both buttons. The chosen side gets its fill and stroke (C1
        // for buy, C9 for sell) with C6 text, the other side gets C7 with C2 text, and the order
        // button takes the chosen color. A value other than 1 or 2 is stored with no restyle. A
        // null binding returns before the field is set.
        if (mBinding == null) return;
        buyOrSell = type;
        if (buyOrSell == 1) {
            mBinding.orderButton.setShapeSolidColor(getAppColor(R.color.C1)).setUseShape();

            mBinding.buyButton.setShapeSolidColor(getAppColor(R.color.C1));
            mBinding.buyButton.setShapeStrokeColor(getAppColor(R.color.C1));
            mBinding.buyButton.setTextColor(getAppColor(R.color.C6));
            mBinding.buyButton.setUseShape();

            mBinding.sellButton.setShapeSolidColor(getAppColor(R.color.C7));
            mBinding.sellButton.setShapeStrokeColor(getAppColor(R.color.C7));
            mBinding.sellButton.setTextColor(getAppColor(R.color.C2));
            mBinding.sellButton.setUseShape();
            mBinding.orderButton.setShapeSolidColor(getAppColor(R.color.C1)).setUseShape();

            // Each label gets one style span over characters 0 to 3 and another over the rest. The
            // chosen side uses tv_style1 and tv_style2, the other uses tv_style3 and tv_style4,
            // and the sell branch swaps them.
            String firstString = getString(R.string.s_buy) + "\n行情上涨时盈利";
            SpannableString spannableString = new SpannableString(firstString);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style1), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style2), 3, firstString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String secondString = getString(R.string.s_sell) + "\n行情下跌时盈利";
            SpannableString spannableString2 = new SpannableString(secondString);
            spannableString2.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style3), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style4), 3, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mBinding.buyButton.setText(spannableString, TextView.BufferType.SPANNABLE);
            mBinding.sellButton.setText(spannableString2, TextView.BufferType.SPANNABLE);
        } else if (buyOrSell == 2) {
            mBinding.orderButton.setShapeSolidColor(getAppColor(R.color.C9)).setUseShape();

            mBinding.buyButton.setShapeSolidColor(getAppColor(R.color.C7));
            mBinding.buyButton.setShapeStrokeColor(getAppColor(R.color.C7));
            mBinding.buyButton.setTextColor(getAppColor(R.color.C2));
            mBinding.buyButton.setUseShape();

            mBinding.sellButton.setShapeSolidColor(getAppColor(R.color.C9));
            mBinding.sellButton.setShapeStrokeColor(getAppColor(R.color.C9));
            mBinding.sellButton.setTextColor(getAppColor(R.color.C6));
            mBinding.sellButton.setUseShape();

            mBinding.sellButton.setShapeSolidColor(getAppColor(R.color.C9)).setUseShape();

            String firstString = getString(R.string.s_buy) + "\n行情上涨时盈利";
            SpannableString spannableString = new SpannableString(firstString);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style3), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style4), 3, firstString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String secondString = getString(R.string.s_sell) + "\n行情下跌时盈利";
            SpannableString spannableString2 = new SpannableString(secondString);
            spannableString2.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style1), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style2), 3, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mBinding.buyButton.setText(spannableString, TextView.BufferType.SPANNABLE);
            mBinding.sellButton.setText(spannableString2, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * 数量 常用手数 全部手数
     */
    private void setSpread(int type) {
        // Stores the lot mode and replaces the grid's layout manager and adapter. The adapter is
        // built with the current buyOrSell and buyCount so it can mark the chosen count. A null
        // binding returns before the mode is stored.
        if (mBinding == null) return;
        spread = type;
        if (spread == 1) {
            gridLayoutManager = new GridLayoutManager(mContext, 4);
            mBinding.numRecycler.setLayoutManager(gridLayoutManager);
            TradeDialogNumAdapter tradeDialogNumAdapter = new TradeDialogNumAdapter(Arrays.asList(mNumTitlesNo), spread, buyOrSell, buyCount);
            mBinding.numRecycler.setAdapter(tradeDialogNumAdapter);
            tradeDialogNumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.number_sb) {
                        // Positions 0 to 2 set the count. Position 3 switches to the full grid
                        // instead and leaves buyCount unchanged.
                        if (position != 3) {
                            // "1手", "5手" and "10手" become 1, 5 and 10. The new count reaches
                            // coupon visibility and the SKU totals through the commodity-info
                            // request that follows.
                            buyCount = SafeParser.parseInt(tradeDialogNumAdapter.getItem(position).replace("手", ""));
                            tradeDialogNumAdapter.setmBuyCount(buyCount);
                            if (TextUtils.isEmpty(otherCommodityId))
                                getPresenter().requestGetCommodityInfo(commodityId);
                            else
                                getPresenter().requestGetCommodityInfo(otherCommodityId);
                        } else {
                            setSpread(2);
                        }
                    }
                }
            });
        } else if (spread == 2) {
            // Ten choices in five columns make two rows. Every tap here sets the count, since this
            // list has no entry that switches back.
            gridLayoutManager = new GridLayoutManager(mContext, 5);
            mBinding.numRecycler.setLayoutManager(gridLayoutManager);
            TradeDialogNumAdapter tradeDialogNumAdapter = new TradeDialogNumAdapter(Arrays.asList(mNumTitles), spread, buyOrSell, buyCount);
            mBinding.numRecycler.setAdapter(tradeDialogNumAdapter);
            tradeDialogNumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.number_sb) {
                        buyCount = SafeParser.parseInt(tradeDialogNumAdapter.getItem(position).replace("手", ""));
                        tradeDialogNumAdapter.setmBuyCount(buyCount);
                        if (TextUtils.isEmpty(otherCommodityId))
                            getPresenter().requestGetCommodityInfo(commodityId);
                        else
                            getPresenter().requestGetCommodityInfo(otherCommodityId);
                    }
                }
            });
        }
    }

    /**
     * 商品配置
     */
    public void showGetCommodityConfigEntity(GetCommodityConfigEntity commodityConfigEntity) {
        // Stored before validation, so an empty config still replaces the previous one.
        // showGetCommodityInfoEntity then reads whatever is stored here.
        this.commodityConfigEntity = commodityConfigEntity;
        if (commodityConfigEntity == null || commodityConfigEntity.getRetData() == null || commodityConfigEntity.getRetData().getCommodityConfigDataList() == null || commodityConfigEntity.getRetData().getCommodityConfigDataList().size() == 0)
            return;
        // Only a missing config entry for commodityId sets otherCommodityId, to the mapper's
        // value. When the entry exists, the earlier value is kept.
        if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityId) == null)
            otherCommodityId = commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityId);
        // Any entry with a null or empty SKU list ends the whole method. Entries the HashMap
        // iterates after it are not added to skuMap.
        for (Map.Entry<String, GetCommodityConfigEntity.RetDataBean.DataListBean> entry : commodityConfigEntity.getRetData().getCommodityConfigDataList().entrySet()) {
            if (entry.getValue() == null || entry.getValue().getCommoditySkuInfoList() == null || entry.getValue().getCommoditySkuInfoList().size() == 0)
                return;
            for (GetCommodityConfigEntity.RetDataBean.DataListBean.CommoditySkuInfoListBean commoditySkuInfoListBean : entry.getValue().getCommoditySkuInfoList()) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(commoditySkuInfoListBean.getPrice())//价格
                        .append("-")
                        .append(commoditySkuInfoListBean.getCharge())//佣金
                        .append("-")
                        .append(commoditySkuInfoListBean.getProfit())//点值
                        .append("-")
                        .append(commoditySkuInfoListBean.getSpecification())//配置项
                        .append("-")
                        .append(commoditySkuInfoListBean.getMaxStopProfitPrice())//最大止盈
                        .append("-")
                        .append(commoditySkuInfoListBean.getMaxStopLossPrice())//最大止损
                        .append("-")
                        .append(commoditySkuInfoListBean.isVip());//是否VIP

                // Values are rebuilt on each config arrival and keyed by SKU id.
                skuMap.put(commoditySkuInfoListBean.getSkuId(), stringBuffer.toString());
            }
        }
    }

    /**
     * 商品单品行情
     */
    public void showGetSingleQuotationEntity(GetSingleQuotationEntity getSingleQuotationEntity) {
        if (getSingleQuotationEntity == null || getSingleQuotationEntity.getRetData() == null || getSingleQuotationEntity.getRetData().getQuotation() == null)
            return;

    }

    /**
     * 代金劵可用列表
     */
    public void showCoupoQueryListEntity(CoupoQueryListEntity coupoQueryListEntity) {
        // Stores the coupon list for the scan in showGetCommodityInfoEntity, then requests
        // commodity info so that scan runs with it.
        this.coupoQueryListEntity = coupoQueryListEntity;
        if (TextUtils.isEmpty(otherCommodityId))
            getPresenter().requestGetCommodityInfo(commodityId);
        else
            getPresenter().requestGetCommodityInfo(otherCommodityId);
    }

    /**
     * 商品详情
     */
    public void showGetCommodityInfoEntity(GetCommodityInfoEntity getCommodityInfoEntity) {
        // Returns with nothing changed when the response or its payload is missing. Otherwise it
        // rebuilds the coupon data, toggles and type list, then requests the SKU for the selected
        // type.
        if (getCommodityInfoEntity == null || getCommodityInfoEntity.getRetData() == null) return;
        // The coupon scan is skipped until coupoQueryListEntity has arrived. commodityConfigEntity
        // is used without a null check, so the config must have arrived first.
        for (int i = 0; coupoQueryListEntity != null && i < coupoQueryListEntity.getRetData().getList().size(); i++) {
            // This branch handles coupons whose commodity id equals commodityId. The SKU list
            // comes from otherCommodityId's config when that is set, else from commodityId's. A
            // coupon is added once per SKU whose specification string equals its face value, and
            // it takes that SKU's price as its commission flag.
            if (("" + commodityId).equals(coupoQueryListEntity.getRetData().getList().get(i).getCommodityId())) {
                if (TextUtils.isEmpty(otherCommodityId)) {
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().size(); j++) {
                        if (coupoQueryListEntity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().get(j).getSpecification())) {
                            // Specifications are compared here as exact strings, so "100" and
                            // "100.0" do not match. couponList is only ever appended to in this
                            // class, so each call adds the matching coupons again.
                            coupoQueryListEntity.getRetData().getList().get(i).setStrCommissionFlag(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().get(j).getPrice());
                            couponList.add(coupoQueryListEntity.getRetData().getList().get(i));
                        }
                    }
                } else {
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().size(); j++) {
                        if (coupoQueryListEntity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().get(j).getSpecification())) {
                            coupoQueryListEntity.getRetData().getList().get(i).setStrCommissionFlag(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().get(j).getPrice());
                            couponList.add(coupoQueryListEntity.getRetData().getList().get(i));
                        }
                    }
                }
            } else if (commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityId) != null && commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityId).equals(coupoQueryListEntity.getRetData().getList().get(i).getCommodityId())) {
                if (TextUtils.isEmpty(otherCommodityId)) {
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().size(); j++) {
                        if (coupoQueryListEntity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().get(j).getSpecification())) {
                            coupoQueryListEntity.getRetData().getList().get(i).setStrCommissionFlag(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + commodityId).getCommoditySkuInfoList().get(j).getPrice());
                            couponList.add(coupoQueryListEntity.getRetData().getList().get(i));
                        }
                    }
                } else {
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().size(); j++) {
                        if (coupoQueryListEntity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().get(j).getSpecification())) {
                            coupoQueryListEntity.getRetData().getList().get(i).setStrCommissionFlag(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + otherCommodityId).getCommoditySkuInfoList().get(j).getPrice());
                            couponList.add(coupoQueryListEntity.getRetData().getList().get(i));
                        }
                    }
                }

            }
        }

        // For each price-list index i, a coupon belonging to this commodity writes entry i when
        // its face value matches, and otherwise writes "" only if entry i is not yet set. The value
        // left in the map is therefore the one written by the last matching coupon in couponList.
        // Face values are compared as doubles, so "100" matches "100.0".
        for (int i = 0; i < getCommodityInfoEntity.getRetData().getPriceList().size(); i++) {
            for (int j = 0; j < couponList.size(); j++) {
                // Coupons for commodityId.
                if (commodityId.equals(couponList.get(j).getCommodityId())) {
                    if (SafeParser.parseDouble(couponList.get(j).getAmountValue()) == SafeParser.parseDouble((getCommodityInfoEntity.getRetData().getPriceList().get(i).getSpecification()))) {
                        couponMap.put(i, couponList.get(j).getCouponId() + "-" + couponList.get(j).getStrCommissionFlag() + "-" + couponList.get(j).getAmountValue());
                        // This visibility is provisional. The block after the loops sets the final
                        // state from the selected type's entry.
                        if (buyCount == 1) {
                            mBinding.couponText.setVisibility(View.VISIBLE);
                            mBinding.couponToggle.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.couponText.setVisibility(View.GONE);
                            mBinding.couponToggle.setVisibility(View.GONE);
                        }
                        // Worked case: with amountValue 100, a coupon of face value "100" matching
                        // price entry index 2 sets buyType to 3.
                        if (amountValue.doubleValue() == SafeParser.parseDouble(couponList.get(j).getAmountValue())) {
                            buyType = i + 1;
                        }
                    } else if (!couponMap.containsKey(i)) {
                        couponMap.put(i, "");
                    }
                } else if (otherCommodityId.equals(couponList.get(j).getCommodityId())) {
                    if (SafeParser.parseDouble(couponList.get(j).getAmountValue()) == SafeParser.parseDouble((getCommodityInfoEntity.getRetData().getPriceList().get(i).getSpecification()))) {
                        couponMap.put(i, couponList.get(j).getCouponId() + "-" + couponList.get(j).getStrCommissionFlag() + "-" + couponList.get(j).getAmountValue());
                        if (buyCount == 1) {
                            mBinding.couponText.setVisibility(View.VISIBLE);
                            mBinding.couponToggle.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.couponText.setVisibility(View.GONE);
                            mBinding.couponToggle.setVisibility(View.GONE);
                        }
                        if (amountValue.doubleValue() == SafeParser.parseDouble(couponList.get(j).getAmountValue())) {
                            buyType = i + 1;
                        }
                    } else if (!couponMap.containsKey(i)) {
                        couponMap.put(i, "");
                    }
                } else {
                    // Coupons for neither id. With no otherCommodityId, a coupon for the mapped id
                    // is handled as above, and coupons for other ids leave the map alone.
                    if (TextUtils.isEmpty(otherCommodityId)) {
                        if (commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityId) != null && commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityId).equals(couponList.get(j).getCommodityId())) {
                            if (SafeParser.parseDouble(couponList.get(j).getAmountValue()) == SafeParser.parseDouble((getCommodityInfoEntity.getRetData().getPriceList().get(i).getSpecification()))) {
                                couponMap.put(i, couponList.get(j).getCouponId() + "-" + couponList.get(j).getStrCommissionFlag() + "-" + couponList.get(j).getAmountValue());
                                if (buyCount == 1) {
                                    mBinding.couponText.setVisibility(View.VISIBLE);
                                    mBinding.couponToggle.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.couponText.setVisibility(View.GONE);
                                    mBinding.couponToggle.setVisibility(View.GONE);
                                }
                                if (amountValue.doubleValue() == SafeParser.parseDouble(couponList.get(j).getAmountValue())) {
                                    buyType = i + 1;
                                }
                            } else if (!couponMap.containsKey(i)) {
                                couponMap.put(i, "");
                            }
                        }
                    } else {
                        couponMap.put(i, "");
                    }
                }
            }
        }

        // The binding is checked only after the maps are built, so couponMap and buyType are
        // updated even without a view.
        if (mBinding == null) return;
        // A missing or empty entry for the selected type hides the coupon row and forces balance
        // payment. A coupon is offered only when one lot is chosen.
        if (TextUtils.isEmpty(couponMap.get(buyType - 1))) {
            mBinding.couponText.setVisibility(View.GONE);
            mBinding.couponToggle.setVisibility(View.GONE);
            mBinding.couponToggle.setToggle(false);
            mBinding.payToggle.setToggle(true);
        } else {
            if (buyCount == 1) {
                mBinding.couponText.setVisibility(View.VISIBLE);
                mBinding.couponToggle.setVisibility(View.VISIBLE);
                // Field 1 is the matching SKU price stored as the commission flag, so the entry
                // "c9-50-100" shows "50元劵1张".
                mBinding.couponText.setText(couponMap.get(buyType - 1).split("-")[1] + "元劵1张");
                mBinding.couponToggle.setToggle(true);
                mBinding.payToggle.setToggle(false);
            } else {
                mBinding.couponText.setVisibility(View.GONE);
                mBinding.couponToggle.setVisibility(View.GONE);
                mBinding.couponToggle.setToggle(false);
                mBinding.payToggle.setToggle(true);
            }
        }
        // The two toggles are kept opposite. Each change requests commodity info again, so
        // couponMap, totals and isOrder are rebuilt for the new payment mode. Both listeners are
        // replaced on every call.
        mBinding.couponToggle.setOnChangeListener(new ToggleButton.OnChangeListener() {
            @Override
            public void afterStateChanged(boolean b) {
                mBinding.payToggle.setToggle(!b);
                if (TextUtils.isEmpty(otherCommodityId))
                    getPresenter().requestGetCommodityInfo(commodityId);
                else
                    getPresenter().requestGetCommodityInfo(otherCommodityId);
            }
        });
        mBinding.payToggle.setOnChangeListener(new ToggleButton.OnChangeListener() {
            @Override
            public void afterStateChanged(boolean b) {
                mBinding.couponToggle.setToggle(!b);
                if (TextUtils.isEmpty(otherCommodityId))
                    getPresenter().requestGetCommodityInfo(commodityId);
                else
                    getPresenter().requestGetCommodityInfo(otherCommodityId);
            }
        });
        // A new horizontal type list and adapter are built on every call. The adapter receives
        // buyOrSell and buyType so it can mark the selection.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.statusRecycler.setLayoutManager(linearLayoutManager);
        mBinding.statusRecycler.setItemAnimator(new DefaultItemAnimator());
        mBinding.statusRecycler.setHasFixedSize(true);
        TradeDialogTypeAdapter tradeDialogTypeAdapter = new TradeDialogTypeAdapter(getCommodityInfoEntity.getRetData().getPriceList(), buyOrSell, buyType);
        mBinding.statusRecycler.setAdapter(tradeDialogTypeAdapter);
        //点值
        pointPrice = SafeParser.parseDouble(getCommodityInfoEntity.getRetData().getPriceList().get(buyType - 1).getProfit());
        // The assignment inside the call stores skuId, which the order button later sends. The
        // same call requests that SKU, so showGetSkuEntity recomputes totals for it.
        getPresenter().requestGetSku(skuId = getCommodityInfoEntity.getRetData().getPriceList().get(buyType - 1).getSkuId());
        tradeDialogTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.type_sb) {
                    // A tap stores the new 1-based type and its point value, then requests
                    // commodity info. skuId and the SKU request follow from that rerun.
                    buyType = position + 1;
                    tradeDialogTypeAdapter.setBuyType(buyType);
                    //点值
                    pointPrice = SafeParser.parseDouble(getCommodityInfoEntity.getRetData().getPriceList().get(position).getProfit());
                    if (TextUtils.isEmpty(otherCommodityId))
                        getPresenter().requestGetCommodityInfo(commodityId);
                    else
                        getPresenter().requestGetCommodityInfo(otherCommodityId);
                    // Position 3 swaps the info arrow for the VIP button, and every other position
                    // restores the arrow. This happens only on a tap, not on the initial draw.
                    if (position == 3) {
                        mBinding.vipButton.setVisibility(View.VISIBLE);
                        mBinding.goImage.setVisibility(View.INVISIBLE);
                        mBinding.vipButton.setEnabled(true);
                        mBinding.goImage.setEnabled(false);
                    } else {
                        mBinding.vipButton.setVisibility(View.INVISIBLE);
                        mBinding.goImage.setVisibility(View.VISIBLE);
                        mBinding.vipButton.setEnabled(false);
                        mBinding.goImage.setEnabled(true);
                    }
                }
            }
        });

        mBinding.goImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bottom sheet whose web view loads the URL from this commodity-info
                // response, which the listener captured.
                CommonBottomSheetDialogFragment.newInstance()
                        .setDialogType(1)
                        .setDialogWidthRate(1.0f)
                        .setDialogHeightRate(0.0f)
                        .setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelOutside(true)
                        .setOnDialogCallback(new CommonBottomSheetDialogFragment.BindingCallback() {
                            @Override
                            public void onDataBindingTwo(CommonBottomSheetDialogFragment dialogFragment, ViewDataBinding binding) {
                                WebDialogBinding webDialogBinding = (WebDialogBinding) binding;
                                WebViewSettings.configure(webDialogBinding.webview);
                                webDialogBinding.webview.loadUrl(getCommodityInfoEntity.getRetData().getUrl());
                            }
                        }).showDialogFragment(getChildFragmentManager());
            }
        });
    }

    /**
     * SKU查询
     */
    public void showGetSkuEntity(GetSkuEntity getSkuEntity) {
        // Returns on an empty response. Otherwise it derives totals and stop limits from the SKU,
        // buyCount and pointPrice, sets up the sliders for the current payment mode, and requests
        // the amount.
        if (getSkuEntity == null || getSkuEntity.getRetData() == null)
            return;
        tpPrice = getSkuEntity.getRetData().getTpPrice();
        slPrice = getSkuEntity.getRetData().getSlPrice();
        Double SSBZJ = SafeParser.parseDouble(getSkuEntity.getRetData().getPrepay());//基础保证金
        // Worked case: prepay 100, commission 8 and buyCount 2 give total (100 + 8) * 2 = 216 and
        // a service fee of 16.
        total = (SafeParser.parseDouble(getSkuEntity.getRetData().getPrepay()) + SafeParser.parseDouble(getSkuEntity.getRetData().getCommision())) * buyCount;//总金额
        Double FWF = SafeParser.parseDouble(getSkuEntity.getRetData().getCommision()) * buyCount;//服务费
        // With pointPrice 10, that prepay gives KLBZJALL 10 points. The take-profit range is then
        // 20 points, the stop-loss range 7.5 and the default 5.
        Double KLBZJALL = SSBZJ / pointPrice;
        Double TPALLPOINT = KLBZJALL * 2;
        Double SLALLPOINT = KLBZJALL * 0.75;
        Double defaultPoint = KLBZJALL * 0.5;

        // The casts truncate: maxTpPricePoint is 20 and maxSlPricePoint is 7, so maxTpPricePrice
        // is 200, maxSlPricePrice is 70 and the default amount is 5 * 10 = 50. A zero pointPrice
        // makes the division infinite, and the cast turns that into Integer.MAX_VALUE.
        maxTpPricePoint = new Double(TPALLPOINT).intValue();//最大止赢点数
        maxSlPricePoint = new Double(SLALLPOINT).intValue();//最大止损点数
        maxTpPricePrice = maxTpPricePoint * pointPrice;//最大止赢金额 最大金额
        maxSlPricePrice = maxSlPricePoint * pointPrice;//最大止损金额 最大金额

        Double defaultPointPrice = defaultPoint * pointPrice;//默认金额

        // Both stops start at the default, 5 points in the example.
        mSlPricePoint = new Double(defaultPoint).intValue();//默认止损点数
        mTpPricePoint = new Double(defaultPoint).intValue();//默认止赢点数

        // Coupon payment with one lot. Total and fee show as zero, both stops are fixed at a fifth
        // of the default (1 point and 10 in the example), and every control is disabled. The old
        // slider listeners are removed first so setMax and setProgress do not rewrite mSlPrice and
        // mTpPrice.
        if (mBinding.couponToggle.isToggled() && buyCount == 1) {
            mBinding.stopLossSeekBar.setOnSeekBarChangeListener(null);
            mBinding.takeProfitSeekBar.setOnSeekBarChangeListener(null);
            // With total at zero, showBalanceEntity compares zero against the margin.
            total = 0d;
            mBinding.totalNumText.setText("0");
            mBinding.feeText.setText("(服务费0元)");

            mBinding.stopLossRightNumText.setText("10%（" + MoneyFormatUtils.formatDecimals(defaultPoint / 5d, 0) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice / 5d, 2)) + "元）");
            mBinding.stopLossSeekBar.setMax(new Double(defaultPoint / 5d).intValue());
            mBinding.stopLossSeekBar.setProgress(new Double(defaultPoint / 5d).intValue());

            mBinding.takeProfitRightNumText.setText("10%（" + MoneyFormatUtils.formatDecimals(defaultPoint / 5d, 0) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice / 5d, 2)) + "元）");
            mBinding.takeProfitSeekBar.setMax(new Double(defaultPoint / 5d).intValue());
            mBinding.takeProfitSeekBar.setProgress(new Double(defaultPoint / 5d).intValue());

            mBinding.payToggle.setToggle(false);
            mBinding.couponToggle.setToggle(true);

            //禁用
            mBinding.takeProfitSeekBar.setEnabled(false);
            mBinding.stopLossMinusImage.setEnabled(false);
            mBinding.stopLossPlusImage.setEnabled(false);
            mBinding.takeProfitMinusImage.setEnabled(false);
            mBinding.takeProfitPlusImage.setEnabled(false);
            mBinding.stopLossSeekBar.setEnabled(false);
            mBinding.takeProfitSeekBar.setEnabled(false);
        } else if (mBinding.payToggle.isToggled()) {

            mBinding.payToggle.setToggle(true);
            mBinding.couponToggle.setToggle(false);

            //启用
            mBinding.takeProfitSeekBar.setEnabled(true);
            mBinding.stopLossMinusImage.setEnabled(true);
            mBinding.stopLossPlusImage.setEnabled(true);
            mBinding.takeProfitMinusImage.setEnabled(true);
            mBinding.takeProfitPlusImage.setEnabled(true);
            mBinding.stopLossSeekBar.setEnabled(true);
            mBinding.takeProfitSeekBar.setEnabled(true);

            mBinding.stopLossMinusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At zero, the left label replaces the right text and nothing else changes.
                    // Otherwise one point is removed.
                    if (mSlPricePoint == 0) {
                        mBinding.stopLossLeftNumText.setVisibility(View.VISIBLE);
                        mBinding.stopLossRightNumText.setText("");
                    } else {
                        mSlPricePoint--;
                        Double defaultPointPrice = mSlPricePoint * pointPrice;//默认金额
                        // The shown percent is points / SLALLPOINT * 100 * 0.75. In the example, 5
                        // points of 7.5 give 50% and the 7-point maximum gives 70%.
                        Double SLBAB = mSlPricePoint / (SLALLPOINT) * 100 * 0.75;
                        mBinding.stopLossRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + mSlPricePoint + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        // setProgress fires the seek bar listener below, which rewrites this label
                        // and mSlPrice from the progress.
                        mBinding.stopLossSeekBar.setProgress(mSlPricePoint);
                    }
                }
            });

            mBinding.stopLossPlusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at maxSlPricePoint. Each step adds one point, hides the zero label and
                    // updates mSlPrice.
                    if (mSlPricePoint != maxSlPricePoint) {
                        if (mSlPricePoint >= 0) {
                            mBinding.stopLossLeftNumText.setVisibility(View.GONE);
                        }
                        mSlPricePoint++;
                        Double defaultPointPrice = mSlPricePoint * pointPrice;//默认金额
                        Double SLBAB = mSlPricePoint / (SLALLPOINT) * 100 * 0.75;
                        mBinding.stopLossRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + mSlPricePoint + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        mBinding.stopLossSeekBar.setProgress(mSlPricePoint);
                    }
                }
            });
            // Runs for user drags and for setProgress calls from the buttons and the setup below,
            // so this is where mSlPricePoint and mSlPrice end up set. At zero the label is
            // computed and then cleared, and the zero label is shown.
            mBinding.stopLossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress == 0) {
                        mBinding.stopLossLeftNumText.setVisibility(View.VISIBLE);
                        Double defaultPointPrice = progress * pointPrice;//默认金额
                        Double SLBAB = progress / (SLALLPOINT) * 100 * 0.75;
                        mBinding.stopLossRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + (mSlPricePoint = progress) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        mBinding.stopLossRightNumText.setText("");
                    } else {
                        mBinding.stopLossLeftNumText.setVisibility(View.GONE);
                        Double defaultPointPrice = progress * pointPrice;//默认金额
                        Double SLBAB = progress / (SLALLPOINT) * 100 * 0.75;
                        mBinding.stopLossRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + (mSlPricePoint = progress) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            mBinding.takeProfitMinusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTpPricePoint == 0) {
                        mBinding.takeProfitLeftNumText.setVisibility(View.VISIBLE);
                        mBinding.takeProfitRightNumText.setText("");
                    } else {
                        mTpPricePoint--;
                        Double defaultPointPrice = mTpPricePoint * pointPrice;
                        // The shown percent is points / SLALLPOINT * 100 * 2. The seek bar
                        // listener replaces it once setProgress runs.
                        Double SLBAB = mTpPricePoint / (SLALLPOINT) * 100 * 2;
                        mBinding.takeProfitRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + mTpPricePoint + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        mBinding.takeProfitSeekBar.setProgress(mTpPricePoint);
                    }
                }
            });

            mBinding.takeProfitPlusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at maxTpPricePoint. Each step adds one point and updates mTpPrice.
                    if (mTpPricePoint != maxTpPricePoint) {
                        if (mTpPricePoint >= 0) {
                            mBinding.takeProfitLeftNumText.setVisibility(View.GONE);
                        }
                        mTpPricePoint++;
                        Double defaultPointPrice = mTpPricePoint * pointPrice;//默认金额
                        Double SLBAB = mTpPricePoint / (SLALLPOINT) * 100 * 2;
                        mBinding.takeProfitRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + mTpPricePoint + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        mBinding.takeProfitSeekBar.setProgress(mTpPricePoint);
                    }
                }
            });
            // Plays the same role as the stop-loss listener, with percent progress / TPALLPOINT *
            // 100 * 2. In the example, 5 of 20 points give 50% and 20 points give 200%.
            mBinding.takeProfitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress == 0) {
                        mBinding.takeProfitLeftNumText.setVisibility(View.VISIBLE);
                        Double defaultPointPrice = progress * pointPrice;//默认金额
                        Double SLBAB = progress / (TPALLPOINT) * 100 * 2;
                        mBinding.takeProfitRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + (mTpPricePoint = progress) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                        mBinding.takeProfitRightNumText.setText("");
                    } else {
                        mBinding.takeProfitLeftNumText.setVisibility(View.GONE);
                        Double defaultPointPrice = progress * pointPrice;//默认金额
                        Double SLBAB = progress / (TPALLPOINT) * 100 * 2;
                        mBinding.takeProfitRightNumText.setText(MoneyFormatUtils.formatDecimals(SLBAB, 0) + "%（" + (mTpPricePoint = progress) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Balance mode shows the full total and the service fee, 216 and 16 in the worked
            // case.
            mBinding.totalNumText.setText(MoneyFormatUtils.format(total));
            mBinding.feeText.setText("(服务费" + MoneyFormatUtils.format(FWF) + "元)");

            // setMax runs before setProgress so the default is not clamped to an older maximum.
            // setProgress then fires the listener installed above, which writes mSlPricePoint and
            // mSlPrice from the default.
            mBinding.stopLossRightNumText.setText("50%（" + MoneyFormatUtils.formatDecimals(defaultPoint, 0) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
            mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
            mBinding.stopLossSeekBar.setProgress(new Double(defaultPoint).intValue());

            mBinding.takeProfitRightNumText.setText("50%（" + MoneyFormatUtils.formatDecimals(defaultPoint, 0) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimals(defaultPointPrice, 2)) + "元）");
            mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
            mBinding.takeProfitSeekBar.setProgress(new Double(defaultPoint).intValue());
        }
        // Requested after either branch, so the balance check sees the total computed here.
        getPresenter().requestAmount();
    }

    /**
     * 余额查询
     */
    public void showBalanceEntity(BalanceEntity balanceEntity) {
        // Needs total from an earlier SKU result, because the boxed Double is unboxed in the
        // comparison. A total at or above the trade margin allows ordering only with the coupon
        // toggle on; a total below it always allows ordering. Example: total 216 with margin 300
        // can order, and with margin 200 it can order only by coupon.
        if (balanceEntity != null) {
            mBinding.payMoneyText.setText("余额" + balanceEntity.getRetData().getTradeMargin() + "元");
            if (total >= balanceEntity.getRetData().getTradeMargin()) {
                if (mBinding.couponToggle.isToggled()) {
                    isOrder = true;
                    mBinding.orderButton.setText("下单");
                } else {
                    isOrder = false;
                    mBinding.orderButton.setText("余额不足");
                }
            } else {
                isOrder = true;
                mBinding.orderButton.setText("下单");
            }
        }
    }

    /**
     * Dispatches on the errNum string, which is read without a null check.
     */
    public void showBaseBenNoGenericsEntity(BaseBenNoGenericsEntity baseBenNoGenericsEntity) {
        if (baseBenNoGenericsEntity != null) {
            // For "99999", the server message is shown, followed by a confirmation sheet, two
            // analytics events, a fresh config request and a status event with code 3.
            if (baseBenNoGenericsEntity.getErrNum().equals("99999")) {
                showToast(baseBenNoGenericsEntity.getErrMsg());
                CommonBottomSheetDialogFragment.newInstance()
                        .setDialogType(3)
                        .setDialogWidthRate(1.0f)
                        .setDialogHeightRate(0.0f)
                        .setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelOutside(true)
                        .setOnDialogCallback(new CommonBottomSheetDialogFragment.BindingCallback() {
                            @Override
                            public void onDataBindingFour(final CommonBottomSheetDialogFragment dialogFragment, ViewDataBinding binding) {
                                DialogTenBinding dialogTenBinding = (DialogTenBinding) binding;
                                // Cancel closes both this dialog and the sheet and posts status
                                // events 1 and 2. Confirm closes only the sheet.
                                dialogTenBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderDialog.this.dismiss();
                                        dialogFragment.dismiss();
                                        EventBus.getInstance().post(new StatusLabelItem(1, ""));
                                        EventBus.getInstance().post(new StatusLabelItem(2, ""));
                                    }
                                });
                                dialogTenBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogFragment.dismiss();
                                    }
                                });
                            }
                        }).showDialogFragment(getChildFragmentManager());

                MobclickAgent.onEvent(mContext, "successfullyordered");//【行情页】成功下单
                MobclickAgent.onEvent(mContext, "servicefee");//【行情页】下单服务费
                // Re-requesting config rebuilds skuMap and otherCommodityId for the next order.
                getPresenter().requestGetCommodityConfig();
                EventBus.getInstance().post(new StatusLabelItem(3, ""));
            } else if (baseBenNoGenericsEntity.getErrNum().equals("1177")) {
                // Shows a fixed market-closed message instead of the server text. Any other code
                // shows the server message.
                showToast("休市中，不可下单");
            } else {
                showToast(baseBenNoGenericsEntity.getErrMsg());
            }
        }
    }

    /**
     * Builder setter that returns this for chaining after create().
     */
    public OrderDialog setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    /**
     * Maps the name through CommodityConfigSync and writes it straight to the view, so it can be
     * called only once mBinding exists.
     */
    public void setCommodityName(String commodityName) {
        this.commodityName = CommodityConfigSync.getCommodityTypeName(commodityName);
        mBinding.tradeNameText.setText(this.commodityName);
    }

    /**
     * Writes straight to the view, so the binding must already exist.
     */
    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
        mBinding.nowText.setText(buyPrice);
    }

    /**
     * Both values are unboxed, so neither may be null. updown decides the sign prefix and the
     * color of all three labels: zero and above get "+" and C1, and negatives get C9.
     */
    public void setUpdown(Double updown, Double updownrate) {
        this.updown = updown;
        this.updownrate = updownrate;
        mBinding.updownRateText.setText((updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updownrate) + "%");
        mBinding.updownText.setText((updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updown));

        if (updown >= 0) {
            mBinding.nowText.setTextColor(ContextCompat.getColor(mContext, R.color.C1));
            mBinding.updownRateText.setTextColor(ContextCompat.getColor(mContext, R.color.C1));
            mBinding.updownText.setTextColor(ContextCompat.getColor(mContext, R.color.C1));
        } else {
            mBinding.nowText.setTextColor(ContextCompat.getColor(mContext, R.color.C9));
            mBinding.updownRateText.setTextColor(ContextCompat.getColor(mContext, R.color.C9));
            mBinding.updownText.setTextColor(ContextCompat.getColor(mContext, R.color.C9));
        }
    }

    public OrderDialog setAmountValue(Double amountValue) {
        this.amountValue = amountValue;
        return this;
    }

    public OrderDialog setDialogType(int dialogType) {
        this.mDialogType = dialogType;
        return this;
    }

    public OrderDialog setCommodityId(String commodityId) {
        this.commodityId = commodityId;
        return this;
    }

    public OrderDialog setBuyOrSell(int buyOrSell) {
        this.buyOrSell = buyOrSell;
        return this;
    }

    /**
     * These setters write fields of the base dialog and return this, so they chain with the other
     * builder setters.
     */
    public OrderDialog setmCancelOutside(boolean mCancelOutside) {
        this.mCancelOutside = mCancelOutside;
        return this;
    }

    public OrderDialog setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
        return this;
    }


    public OrderDialog setmDialogWidthRate(float mDialogWidthRate) {
        this.mDialogWidthRate = mDialogWidthRate;
        return this;
    }

    public OrderDialog setmDialogHeightRate(float mDialogHeightRate) {
        this.mDialogHeightRate = mDialogHeightRate;
        return this;
    }

    public OrderDialog setmDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
        return this;
    }

    public OrderDialog setmGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    /**
     * The callback gets onDataBinding in initViewCreated and onDestory in onDestroy. It must be
     * set before the view is created, or the binding call is missed.
     */
    public OrderDialog setOnDialogCallback(OnDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }

    protected OnDialogCallback mCallback;

    /**
     * Lifecycle hooks, each called with the dialog it fires on.
     */
    public interface OnDialogCallback {
        void onDataBinding(OrderDialog dialogFragment, ViewDataBinding binding);

        void onDestory(OrderDialog dialogFragment);
    }

    /**
     * No-op implementation, so a caller can override only the hook it needs.
     */
    public static class SimpleOnDialogCallback implements OnDialogCallback {

        @Override
        public void onDataBinding(OrderDialog dialogFragment, ViewDataBinding binding) {

        }


        @Override
        public void onDestory(OrderDialog dialogFragment) {

        }
    }
}
