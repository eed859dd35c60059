/*
 * Shows the user's open positions in a pull-to-refresh list and routes each row action to a
 * dialog, the presenter, the event bus or the order-confirmation screen. Every load starts with a
 * commodity-config request: on lazy init, on each refresh, and each time the fragment becomes
 * visible again. showGetCommodityConfigEntity turns that config into one dash-joined string per
 * SKU in skuMap. showHoldOrderListEntity later splits those strings to read a per-SKU profit
 * factor, sorts the positions and hands them to the adapter. It then pushes two money totals and
 * the position count to the parent TradeFragment. The outcome of a close request comes back
 * through showBaseBenNoGenericsEntity and is shown as a toast.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.presenter.TradeListPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.ConfirmOrderActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeListAdapter;
import com.quarinex.ftreasure.mvp.ui.dialog.CheckFullStopDialog;
import com.quarinex.ftreasure.widget.CommonDialogFragment;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.CountedCodeLabelItem;
import unnamed.DialogOneBinding;
import unnamed.DialogThreeBinding;
import unnamed.EventBus;
import com.google.gson.Gson;
import unnamed.MoneyFormatUtils;
import unnamed.RefreshLayout;
import unnamed.SafeParser;

/**
 * The annotation binds TradeListPresenter, which getPresenter() returns throughout; the base class
 * provides the refresh layout, recycler and the loading, empty and error views.
 */
@RequiresPresenter(TradeListPresenter.class)
public class TradeListFragment extends BaseRecyclerFragment<TradeListPresenter, ViewDataBinding> {


    /**
     * Uses an empty arguments bundle, so the fragment depends on no arguments.
     */
    public static TradeListFragment newInstance() {
        TradeListFragment fragment = new TradeListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isHasBinding() {
        // Returning false tells the base class that this fragment has no data binding of its own.
        return false;
    }


    /**
     * Created in setUpAdapter and used by every click handler and data callback to read rows by
     * position.
     */
    private TradeListAdapter mAdapter;
    /**
     * Initial backing list for the adapter; later data arrives through setNewData rather than
     * through this list.
     */
    private List<HoldOrderListEntity.RetDataBean> mDatas = new ArrayList<>();

    /**
     * Latest config response. It is stored even when null, so a null response is what the adapter
     * and dialogs see afterwards.
     */
    private GetCommodityConfigEntity commodityConfigEntity;
    /**
     * Keyed by SKU id, with values such as "100-2-5-1kg-200-50-false" in the order price, charge,
     * profit, specification, maxStopProfitPrice, maxStopLossPrice, vip. This class only adds or
     * overwrites entries.
     */
    private Map<String, String> skuMap = new HashMap<>();

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.C7);
        // One listener serves every clickable child of a row and dispatches on the view id;
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    /**
                     * 设置止盈止损
                     */
                    case R.id.set_up_sb:

                        // Builds the dialog entirely from the tapped row plus the shared config
                        // and skuMap. Buy-or-sell is 1 when openDirector is "1" and 2 for any
                        // other value. The dialog takes full width at the bottom with height rate
                        // 0, and both callback hooks are left empty.
                        CheckFullStopDialog.create()
                                .setCommodityId(mAdapter.getItem(position).getCommodityId())
                                .setHoldPositionId(mAdapter.getItem(position).getHoldPositionId())
                                .setCouponId(mAdapter.getItem(position).getCouponId())
                                .setSkuId(mAdapter.getItem(position).getSkuVO().getSku_id())
                                .setSkuVOBean(mAdapter.getItem(position).getSkuVO())
                                .setCommodityConfigEntity(commodityConfigEntity)
                                .setRetDataBean(mAdapter.getItem(position))
                                .setSkuMap(skuMap)
                                .setBuyOrSell(mAdapter.getItem(position).getOpenDirector().equals("1") ? 1 : 2)
                                .setmDialogWidthRate(1.0f)
                                .setmDialogHeightRate(0.0f)
                                .setmDimAmount(0.5f)
                                .setmGravity(Gravity.BOTTOM)
                                .setmCancelOutside(true)
                                .setOnDialogCallback(new CheckFullStopDialog.OnDialogCallback() {
                                    @Override
                                    public void onDataBinding(CheckFullStopDialog checkFullStopDialog, ViewDataBinding binding) {

                                    }

                                    @Override
                                    public void onDestory(CheckFullStopDialog checkFullStopDialog) {

                                    }
                                })
                                .showDialogFragment(getChildFragmentManager());


                        break;
                    /**
                     * 平仓
                     */
                    case R.id.close_sb:

                        // Confirmation dialog in section 0. Only onDataBindingOne is overridden,
                        // and the cast to DialogOneBinding relies on section 0 delivering that
                        // binding type.
                        CommonDialogFragment.newInstance().setSection(0)
                                .setDialogWidthRate(0.8f)
                                .setDialogHeightRate(0f)
                                .setDimAmount(0.5f)
                                .setGravity(Gravity.CENTER)
                                .setCancelOutside(true)
                                .setListener(new CommonDialogFragment.NoOpDataBindingListener() {
                                    @Override
                                    public void onDataBindingOne(CommonDialogFragment commonDialogFragment, ViewDataBinding binding) {
                                        DialogOneBinding dialogOneBinding = (DialogOneBinding) binding;
                                        dialogOneBinding.titleTv.setText("是否要退订");
                                        dialogOneBinding.leftButton.setText(getString(R.string.s_cancel));
                                        dialogOneBinding.rightButton.setText(getString(R.string.s_confirm));
                                        dialogOneBinding.leftButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commonDialogFragment.dismiss();
                                            }
                                        });
                                        /**
                                         * 退订
                                         */
                                        dialogOneBinding.rightButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Sends the close request for the row's
                                                // holdPositionId and dismisses the dialog. It then
                                                // re-requests the commodity config, the same call
                                                // that starts a normal refresh here, so the list
                                                // reloads after closing.
                                                getPresenter().requestClosereq(mAdapter.getItem(position).getHoldPositionId());
                                                commonDialogFragment.dismiss();
                                                getPresenter().requestGetCommodityConfig();
                                            }
                                        });
                                    }
                                })
                                .showDialogFragment(getChildFragmentManager());


                        break;
                    /**
                     * 查看商品名
                     */
                    case R.id.name_cl:
                        // Broadcasts a CountedCodeLabelItem built from 1, the row's commodityId
                        // and -1 to whatever subscribes on the bus; this fragment does not consume
                        // it.
                        EventBus.getInstance().post(new CountedCodeLabelItem(1,
                                mAdapter.getItem(position).getCommodityId(),
                                -1));
                        break;
                    /**
                     * 收缩/展开
                     */
                    case R.id.show_cl:

                        // The adapter toggles the expanded or collapsed state of this row itself;
                        // no data is reloaded.
                        mAdapter.notifyDataSetStatus(position);

                        break;
                    /**
                     * 买入
                     */
                    case R.id.put_sb:

                        // Confirmation dialog in section 2 with card styling; only
                        // onDataBindingThree fills it, casting the binding to DialogThreeBinding.
                        CommonDialogFragment.newInstance().setSection(2)
                                .setDialogWidthRate(0.7f)
                                .setDialogHeightRate(0f)
                                .setDimAmount(0.5f)
                                .setGravity(Gravity.CENTER)
                                .setCancelOutside(true)
                                .setCardStyle(true, R.dimen.d10_dip, R.color.C6)
                                .setListener(new CommonDialogFragment.NoOpDataBindingListener() {
                                    @Override
                                    public void onDataBindingThree(CommonDialogFragment commonDialogFragment, ViewDataBinding binding) {
                                        DialogThreeBinding dialogThreeBinding = (DialogThreeBinding) binding;
                                        dialogThreeBinding.titleText.setText("确认购买");

                                        dialogThreeBinding.contentText.setText("购买商品的费用将从您的账户余额中扣除，请确认账户余额充足，如有问题请联系首页客服。");

                                        dialogThreeBinding.leftButton.setText("不买了");
                                        dialogThreeBinding.rightButton.setText("確认购买");

                                        dialogThreeBinding.leftButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commonDialogFragment.dismiss();
                                            }
                                        });
                                        dialogThreeBinding.rightButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Every value passed to ConfirmOrderActivity is a
                                                // String. The whole row goes as Gson JSON under
                                                // retDataBean, and the SKU id goes under the key
                                                // orderInfoList.
                                                Map<String, String> map = new HashMap<>();
                                                map.put("orderInfoList", mAdapter.getItem(position).getSkuVO().getSku_id());
                                                map.put("num", mAdapter.getItem(position).getNum());
                                                map.put("holdPositionID", mAdapter.getItem(position).getHoldPositionId());
                                                map.put("openPrice", mAdapter.getItem(position).getOpenPrice());
                                                map.put("retDataBean", new Gson().toJson(mAdapter.getItem(position)));


                                                // The skuMap key is added only when the config held
                                                // a string for this SKU, so the receiving screen may
                                                // get a map without it.
                                                if (skuMap.get(mAdapter.getItem(position).getSkuVO().getSku_id()) != null) {
                                                    map.put("skuMap", skuMap.get(mAdapter.getItem(position).getSkuVO().getSku_id()));
                                                }

                                                ConfirmOrderActivity.start(mContext, map);

                                                commonDialogFragment.dismiss();
                                            }
                                        });


                                    }

                                    @Override
                                    public void onDestory(CommonDialogFragment commonDialogFragment) {
                                        // Only delegates to the no-op base listener; nothing of
                                        // this fragment's own is released here.
                                        super.onDestory(commonDialogFragment);

                                    }
                                })
                                .showDialogFragment(getChildFragmentManager());


                        break;


                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);

        // The first load requests the commodity config, not the position list directly, so skuMap
        // can be filled by the config callback.
        getPresenter().requestGetCommodityConfig();

    }


    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);

        // Each pull-to-refresh repeats the config request after the base class handles its own
        // refresh state.
        getPresenter().requestGetCommodityConfig();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The isInited guard stops a refresh before lazy init has run, since lazy init already
        // issues the same request.
        if (isInited) {
            onRefreshStart(mRefreshLayout);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Stops presenter work while the fragment is hidden; -14 is passed as given to the
        // presenter.
        getPresenter().stop(-14);
    }


    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Looks the layout up under the base class's cached view when it is set, and under
        // getView() otherwise.
        return view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

    }

    @Override
    public RecyclerView getmRecyclerView() {
        return view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        // The adapter starts with loadingView as its empty view; showHoldOrderListEntity swaps in
        // notDataView whenever the list turns out empty.
        mAdapter = new TradeListAdapter(mDatas);
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public View getLoadingView() {

        // The loading, no-data and error views are inflated from the same layout with the same
        // s_no_position text, so all three states look identical.
        View loadingView = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(),
                false);

        AppCompatTextView actvContent = (AppCompatTextView) loadingView.findViewById(R.id.empty_actv);
        actvContent.setText(R.string.s_no_position);
        return loadingView;
    }

    @Override
    public View getNotDataView() {
        View notDataView = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(),
                false);

        AppCompatTextView actvContent = (AppCompatTextView) notDataView.findViewById(R.id.empty_actv);
        actvContent.setText(R.string.s_no_position);
        return notDataView;
    }

    @Override
    public View getErrorView() {
        View errorView = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(),
                false);

        AppCompatTextView actvContent = (AppCompatTextView) errorView.findViewById(R.id.empty_actv);
        actvContent.setText(R.string.s_no_position);
        return errorView;
    }

    /**
     * 保存商品配置，并把每个 SKU 的参数拼成字符串存入 skuMap
     */
    public void showGetCommodityConfigEntity(GetCommodityConfigEntity commodityConfigEntity) {
        // The config is stored before the null checks, so the adapter and dialogs see even an
        // incomplete response.
        this.commodityConfigEntity = commodityConfigEntity;
        if (commodityConfigEntity == null
                || commodityConfigEntity.getRetData() == null
                || commodityConfigEntity.getRetData().getCommodityConfigDataList() == null) {
            return;
        }
        // Walks every commodity in the config and skips entries with no SKU list.
        for (Map.Entry<String, GetCommodityConfigEntity.RetDataBean.DataListBean> entry : commodityConfigEntity.getRetData().getCommodityConfigDataList().entrySet()) {
            if (entry.getValue() == null || entry.getValue().getCommoditySkuInfoList() == null || entry.getValue().getCommoditySkuInfoList().size() == 0) {
                continue;
            }

            for (GetCommodityConfigEntity.RetDataBean.DataListBean.CommoditySkuInfoListBean commoditySkuInfoListBean : entry.getValue().getCommoditySkuInfoList()) {

                StringBuffer msg = new StringBuffer();
                // A SKU with price 100, charge 2 and profit 5 gives a string that starts with
                // "100-2-5-". The inline numbers mark each field's index after split("-").
                msg.append(commoditySkuInfoListBean.getPrice()).append("-")//0
                        .append(commoditySkuInfoListBean.getCharge()).append("-")//1
                        .append(commoditySkuInfoListBean.getProfit()).append("-")//2
                        .append(commoditySkuInfoListBean.getSpecification()).append("-")//3
                        .append(commoditySkuInfoListBean.getMaxStopProfitPrice()).append("-")//4
                        .append(commoditySkuInfoListBean.getMaxStopLossPrice()).append("-")//5
                        .append(commoditySkuInfoListBean.isVip());//6

                // A SKU id that appears under two commodities is overwritten. Because HashMap
                // iteration order is unspecified, which of the two strings is kept is not fixed.
                skuMap.put(commoditySkuInfoListBean.getSkuId(), msg.toString());

            }
        }
    }


    /**
     * 持仓列表
     */
    public void showHoldOrderListEntity(HoldOrderListEntity holdOrderListEntity) {
        ((TradeFragment) getParentFragment()).setPrice("0.00");
        ((TradeFragment) getParentFragment()).setCostPrice("0.00");
        ((TradeFragment) getParentFragment()).setCount("0");
        // The parent's totals were already reset to 0.00, 0.00 and 0 above, so every early return
        // leaves them zeroed.
        if (holdOrderListEntity == null) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null, commodityConfigEntity, skuMap);
            ((TradeFragment) getParentFragment()).setPrice("0.00");
            ((TradeFragment) getParentFragment()).setCostPrice("0.00");
            ((TradeFragment) getParentFragment()).setCount("0");
            return;
        }

        // Any errNum other than "99999" takes this branch. The list keeps its current rows, the
        // totals stay zeroed, and the config is requested again, which restarts the load.
        if (!holdOrderListEntity.getErrNum().equals("99999")) {
            //错误
            ((TradeFragment) getParentFragment()).setPrice("0.00");
            ((TradeFragment) getParentFragment()).setCostPrice("0.00");
            ((TradeFragment) getParentFragment()).setCount("0");
            //请求商品配置
            getPresenter().requestGetCommodityConfig();
            return;
        }

        // A null retData is treated the same as an empty list: the no-data view is shown and the
        // adapter is cleared.
        if (holdOrderListEntity.getRetData() == null) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null, commodityConfigEntity, skuMap);
            ((TradeFragment) getParentFragment()).setPrice("0.00");
            ((TradeFragment) getParentFragment()).setCostPrice("0.00");
            ((TradeFragment) getParentFragment()).setCount("0");
            return;
        }
        // Rows exist only in the else branch; the no-data view is set before clearing so an empty
        // adapter shows it.
        if (holdOrderListEntity.getRetData().size() == 0) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null, commodityConfigEntity, skuMap);
            ((TradeFragment) getParentFragment()).setPrice("0.00");
            ((TradeFragment) getParentFragment()).setCostPrice("0.00");
            ((TradeFragment) getParentFragment()).setCount("0");
            return;
        } else {//有数据

            // The list is reversed first and then sorted. Collections.sort is stable, so rows of
            // the same type keep the reversed server order.
            List<HoldOrderListEntity.RetDataBean> retDataBeanList = holdOrderListEntity.getRetData();

            //反序
            Collections.reverse(retDataBeanList);
            /**
             * 分组 品种
             */
            Collections.sort(retDataBeanList, new Comparator<HoldOrderListEntity.RetDataBean>() {
                @Override
                public int compare(HoldOrderListEntity.RetDataBean o1, HoldOrderListEntity.RetDataBean o2) {

                    // Comparing o2 to o1 sorts type names in descending order, so rows of type "B"
                    // come before rows of type "A".
                    return CommodityConfigSync.getCommodityTypeName(o2.getStrCommodityName()).compareTo(
                            CommodityConfigSync.getCommodityTypeName(o1.getStrCommodityName()));
                }
            });

            // The adapter also receives the config and skuMap, which it uses to render each row.
            mAdapter.setNewData(retDataBeanList, commodityConfigEntity, skuMap);


            // Both totals start at zero and accumulate over every row. The loop reads
            // holdOrderListEntity.getRetData() by index, so the sort above does not change the
            // sums.
            Double price = 0.0D;
            Double costPrice = 0.0D;
            /**
             * 市值和成本统计
             */
            for (int i = 0; i < holdOrderListEntity.getRetData().size(); i++) {

                //0-1-2-3-4-5-6
                //   price = 0
                //  charge = 1
                // profit = 2
                // specification = 3
                // maxStopProfitPrice = 4
                // maxStopLossPrice = 5
                // vip = 6
                String[] specificationInfo = {};
                // A SKU missing from skuMap leaves the array empty, so profit stays 0 and profit2
                // becomes 0 for that row.
                if (skuMap.get(holdOrderListEntity.getRetData().get(i).getSkuVO().getSku_id()) != null) {
                    specificationInfo = skuMap.get(holdOrderListEntity.getRetData().get(i).getSkuVO().getSku_id()).split("-");
                }
                Double profit = 0.0D;

                // A string must split into at least 7 parts before index 2, the profit field, is
                // parsed.
                if (specificationInfo.length >= 7) {
                    //有数据
                    profit = SafeParser.parseDouble(specificationInfo[2]);
                }

                // profit2 is kept outside the direction branches because the price total below
                // reuses it.
                Double profit2 = 0.0D;

                // An openDirector of "1" uses current minus open price; any other value uses the
                // reverse subtraction below.
                if (holdOrderListEntity.getRetData().get(i).getOpenDirector().equals("1")) {// 多头

                    // With open 100, current 103, a type multiplier of 1, profit 5 and num 2,
                    // profit2 is (103 - 100) * 1 * 5 * 2 = 30.
                    profit2 = (SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getCurPrice()) -
                            SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getOpenPrice())) *
                            CommodityConfigSync.getCommodityTypeCode(holdOrderListEntity.getRetData().get(i).getStrCommodityName()) *
                            profit * SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getNum());
                    // A couponId of "0" adds profit2 to costPrice whether it is positive or
                    // negative. Any other couponId adds only a positive profit2.
                    if (holdOrderListEntity.getRetData().get(i).getCouponId().equals("0")) {//没有使用抵用券
                        costPrice = costPrice + profit2;
                    } else {
                        // 使用了抵用券
                        if (profit2 > 0) {
                            costPrice = costPrice + profit2;
                        }
                    }
                } else {//空头
                    // This is the mirror case: with open 103, current 100 and the same factors,
                    // profit2 is again 30.
                    profit2 = (SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getOpenPrice()) -
                            SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getCurPrice())) *
                            CommodityConfigSync.getCommodityTypeCode(holdOrderListEntity.getRetData().get(i).getStrCommodityName()) *
                            profit * SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getNum());
                    // The same coupon rule applies here: negative results are dropped only for
                    // rows that carry a couponId.
                    if (holdOrderListEntity.getRetData().get(i).getCouponId().equals("0")) {//没有使用抵用券
                        costPrice = costPrice + profit2;
                    } else {
                        // 使用了抵用券
                        if (profit2 > 0) {
                            costPrice = costPrice + profit2;
                        }
                    }

                }


                // A couponId of "0" adds prepay * num + profit2 - lateFee to price. With prepay
                // 50, num 2, profit2 30 and lateFee 1, that adds 129.
                if (holdOrderListEntity.getRetData().get(i).getCouponId().equals("0")) {//没有使用抵用券
                    price = (SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getSkuVO().getPrepay()) * SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getNum()) + profit2) + (price - SafeParser.parseDouble(holdOrderListEntity.getRetData().get(i).getLateFee()));
                } else {
                    // 使用了抵用券
                    if (profit2 > 0) {
                        // A row with a couponId adds neither prepay nor lateFee, and it adds
                        // profit2 only when that value is positive.
                        price = price + profit2;
                    }
                }

            }
            ((TradeFragment) getParentFragment()).setPrice(MoneyFormatUtils.format(price, 2));
            ((TradeFragment) getParentFragment()).setCostPrice(MoneyFormatUtils.format(costPrice, 2));
            ((TradeFragment) getParentFragment()).setCount(holdOrderListEntity.getRetData().size() + "");


        }

    }


    /**
     * 平仓
     */
    public void showBaseBenNoGenericsEntity(BaseBenNoGenericsEntity baseEntity) {

        // A null response is ignored without any message.
        if (baseEntity == null) {
            return;
        }
        // errNum "1177" replaces the server message with a fixed toast; every other response,
        // including success, shows the server's errMsg.
        if (baseEntity.getErrNum().equals("1177")) {
            showToast("休市中，不可退订");
            return;
        }
        showToast(baseEntity.getErrMsg());

    }

}
