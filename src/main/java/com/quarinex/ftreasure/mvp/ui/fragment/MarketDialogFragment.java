/*
 * Shows a horizontal strip of quotations, the open, yesterday, high and low figures of the
 * selected commodity, a K-line chart with six period tabs, and buy and sell buttons that open an
 * order dialog. Control runs from a presenter request to showGetQuotationListEntity. That method
 * fills the strip and requests K-line bars for the selected commodity id. showGetKlEntity parses
 * those bars on a worker thread and hands them to the chart adapter on the UI thread. The selected
 * id, the period code and the market status are fields shared by the tab listener, the list click
 * listener, the event-bus subscriber and both show methods. initViewCreated has to run first,
 * because it builds the views, adapters and listeners that these callbacks use, and onDestroyView
 * ends the event subscription.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.GetKlEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.presenter.MarketDialogPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.GetQuotationListAdapter;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;
import com.quarinex.ftreasure.mvp.ui.dialog.OrderDialog;
import com.quarinex.ftreasure.widget.CommonBottomSheetDialogFragment;
import com.module.base.fragment.BaseFragment;
import com.module.chart.ChartView;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.superview.AutofitTextView;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.tablayout.CommonTabLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChartDataUtils;
import unnamed.ChartTimeFormatter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.CommodityConfigSync;
import unnamed.CountedCodeLabelItem;
import unnamed.CustomTabEntity;
import unnamed.DateUtils;
import unnamed.EventBus;
import unnamed.KLineChartAdapter;
import unnamed.KLineEntity;
import unnamed.OnTabSelectListener;
import unnamed.RecyclerViewUtils;
import unnamed.SafeParser;
import unnamed.TabEntity;
import unnamed.UserSession;

@RequiresPresenter(MarketDialogPresenter.class)
public class MarketDialogFragment extends BaseFragment<MarketDialogPresenter, ViewDataBinding> {

    private View view;

    private RecyclerView recyclerview;
    private ConstraintLayout cl;
    private AutofitTextView openNumAftv;
    private AutofitTextView closeNumAftv;
    private AutofitTextView highNumAftv;
    private AutofitTextView lowNumAftv;
    private CommonTabLayout commontablayout;
    private ChartView chartview;
    private SuperButton buySb;
    private SuperButton sellSb;

    private List<GetQuotationListEntity.RetDataBean.QuotitionListBean> mData;
    private GetQuotationListAdapter getQuotationListAdapter;
    private CommonBottomSheetDialogFragment orderDialogFragment;
    //k线数据
    private KLineChartAdapter chartAdapter;
    /**
     * Id of the selected commodity, null until the first quotation list arrives, a bus event with
     * code 1 sets it, or a list item is clicked. While it is empty, tab switches only store the
     * period, and showGetQuotationListEntity picks the first item.
     */
    private String mCommodityId;
    /**
     * Tab labels. Their order must match the position checks in onTabSelect, which map positions 0
     * to 5 to the period codes M1, M1, M5, M15, M30 and D1.
     */
    private String[] mTitles = {"分时", "1分", "5分", "15分", "30分", "日K"};
    /**
     * Period code sent with every K-line request, and compared in showGetKlEntity to drop results
     * for a period no longer selected. It stays M1 until a tab selection changes it.
     */
    private String mKType = "M1";
    /**
     * The open order dialog, or null. Buy or sell sets it, and the dialog's onDestory callback
     * clears it, so quotation updates are pushed into it only while it exists.
     */
    private OrderDialog orderDialog;
    /**
     * Subscription to commodity-switch events. onDestroyView disposes and nulls it, so events
     * after the view is gone do not reach the views or the presenter.
     */
    private Disposable mCommodityEventDisposable;
    /**
     * Market status string of the selected commodity, taken from the first list item or from the
     * clicked item. showGetKlEntity only checks whether it equals "0" when it picks the timestamp
     * format of the last bar.
     */
    private String commodityMarketStatus = "0";

    /**
     * The arguments bundle is empty; the fragment gets its commodity from the quotation list, from
     * bus events and from clicks.
     */
    public static MarketDialogFragment newInstance() {
        MarketDialogFragment fragment = new MarketDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_dialog;
    }

    /**
     * Returns false; the views are then looked up one by one in initView instead of through the
     * binding type parameter.
     */
    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        // initView must run before the chart and tab setup below, because those lines use the
        // fields it assigns.
        initView(view);
        //k线相关
        chartAdapter = new KLineChartAdapter();
        // The tab listener clears and refreshes this same adapter instance, and showGetKlEntity
        // fills it with parsed bars.
        chartview.setAdapter(chartAdapter);
        chartview.setDateTimeFormatter(new ChartTimeFormatter());
        chartview.setGridRows(4);
        chartview.setGridColumns(4);

        RecyclerViewUtils.setupRecyclerView(mContext, recyclerview);

        //初始化TabLayout
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The tab count follows mTitles.length, which is six, matching the six position branches
        // in onTabSelect.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        commontablayout.setTabData(mTabEntities);
        //绑定KTabLayout切换事件
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing before the new request means the chart stays empty if no commodity is
                // selected yet, or if the response carries no bars.
                chartAdapter.clearData();
                chartAdapter.refresh();
                // Tabs 0 and 1 both request M1. Tab 0 draws the main chart as a line and resets
                // the refresh state and offset, while the other tabs draw candles with child draw
                // 0. mKType is stored even before a commodity is selected, so the first load uses
                // the chosen period.
                if (position == 0) {
                    //设置主图线型(直线/曲线)
                    chartview.setMainDrawLine(true);
                    chartview.resetRefreshState();
                    chartview.resetLastOffset();
                    mKType = "M1";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                } else if (position == 1) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M1";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                } else if (position == 2) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M5";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                } else if (position == 3) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M15";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                } else if (position == 4) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M30";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                } else if (position == 5) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "D1";
                    if (!TextUtils.isEmpty(mCommodityId)) {
                        getPresenter().requestGetKLineData(mCommodityId, mKType);
                    }
                }
            }

            // Reselecting the current tab does nothing, so the chart is not reloaded.
            @Override
            public void onTabReselect(int position) {

            }
        });


        getQuotationListAdapter = new GetQuotationListAdapter(R.layout.item_quotation_list, mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The horizontal orientation makes the quotation list a single scrollable row;
        // scrollToPosition in the event handler moves along it.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(getQuotationListAdapter);
        //切换商品事件，code为1时切换到指定商品
        mCommodityEventDisposable = EventBus.getInstance().toObservable(CountedCodeLabelItem.class).subscribe(new Consumer<CountedCodeLabelItem>() {
            @Override
            public void accept(CountedCodeLabelItem countedCodeLabelItem) throws Exception {
                if (countedCodeLabelItem.getCode() == 1) {
                    mCommodityId = countedCodeLabelItem.getLabel();
                    getPresenter().requestGetQuotationList();
                    if (countedCodeLabelItem.getCount() != -1) {
                        recyclerview.scrollToPosition(countedCodeLabelItem.getCount());
                    }
                }

            }
        });
        // Initial load. With no id yet, the response selects the first item and starts its K-line
        // request.
        getPresenter().requestGetQuotationList();


    }


    /**
     * Assigns the view fields from the inflated layout and routes both buttons to onClick.
     * initViewCreated calls it before any other use of these fields.
     */
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        cl = view.findViewById(R.id.cl);
        openNumAftv = view.findViewById(R.id.open_num_aftv);
        closeNumAftv = view.findViewById(R.id.close_num_aftv);
        highNumAftv = view.findViewById(R.id.high_num_aftv);
        lowNumAftv = view.findViewById(R.id.low_num_aftv);
        commontablayout = view.findViewById(R.id.commontablayout);
        chartview = view.findViewById(R.id.chartview);
        buySb = (SuperButton) view.findViewById(R.id.buy_sb);
        sellSb = (SuperButton) view.findViewById(R.id.sell_sb);
        buySb.setOnClickListener(v -> onClick(v));
        sellSb.setOnClickListener(v -> onClick(v));

    }

    /**
     * Buy and sell differ only in setBuyOrSell(1) or setBuyOrSell(2). Without a login the login
     * dialog opens instead, and orderDialog is left unchanged.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.buy_sb) {
            //买入
            if (!UserSession.isLoggedIn()) {
                LoginRegisterDialog.loginDialog(null, getChildFragmentManager());
            } else {
                // onDataBinding requests a fresh quotation list, so that the response fills the
                // new dialog's name, buy price and change through showGetQuotationListEntity.
                // onDestory clears the field, so later responses skip the dialog.
                orderDialog = OrderDialog.create()
                        .setDialogType(4)
                        .setCommodityId(mCommodityId)
                        .setBuyOrSell(1)
                        .setmDialogWidthRate(1f)
                        .setmDialogHeightRate(0f)
                        .setmDimAmount(0.5f)
                        .setmGravity(Gravity.BOTTOM)
                        .setmCancelOutside(true)
                        .setOnDialogCallback(new OrderDialog.SimpleOnDialogCallback() {
                            @Override
                            public void onDataBinding(OrderDialog fragment, ViewDataBinding rootBinding) {
                                super.onDataBinding(fragment, rootBinding);
                                getPresenter().requestGetQuotationList();
                            }

                            @Override
                            public void onDestory(OrderDialog fragment) {
                                super.onDestory(fragment);
                                orderDialog = null;
                            }
                        });
                orderDialog.showDialogFragment(getChildFragmentManager());
            }

        } else if (id == R.id.sell_sb) {
            //卖出
            if (!UserSession.isLoggedIn()) {
                LoginRegisterDialog.loginDialog(null, getChildFragmentManager());
            } else {
                // Same dialog as the buy branch except for setBuyOrSell(2); its callbacks refresh
                // the list and clear orderDialog in the same way.
                orderDialog = OrderDialog.create()
                        .setDialogType(4)
                        .setCommodityId(mCommodityId)
                        .setBuyOrSell(2)
                        .setmDialogWidthRate(1f)
                        .setmDialogHeightRate(0f)
                        .setmDimAmount(0.5f)
                        .setmGravity(Gravity.BOTTOM)
                        .setmCancelOutside(true)
                        .setOnDialogCallback(new OrderDialog.SimpleOnDialogCallback() {
                            @Override
                            public void onDataBinding(OrderDialog fragment, ViewDataBinding rootBinding) {
                                super.onDataBinding(fragment, rootBinding);
                                getPresenter().requestGetQuotationList();
                            }

                            @Override
                            public void onDestory(OrderDialog fragment) {
                                super.onDestory(fragment);
                                orderDialog = null;
                            }
                        });
                orderDialog.showDialogFragment(getChildFragmentManager());
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // After this, bus events no longer reach the subscriber, which would otherwise scroll the
        // destroyed recycler view and call the presenter. The null check covers a view destroyed
        // without a subscription.
        super.onDestroyView();
        if (null != mCommodityEventDisposable) {
            mCommodityEventDisposable.dispose();
            mCommodityEventDisposable = null;
        }
    }


    /**
     * A null entity or an empty error number ends the method with no chart change, and so does a
     * null or empty bar list; the chart then keeps its current state.
     */
    public void showGetKlEntity(GetKlEntity getKlEntity) {
        if (null == getKlEntity || TextUtils.isEmpty(getKlEntity.getErrNum())) {
            return;
        }
        if (null != getKlEntity.getRetData() && getKlEntity.getRetData().size() != 0) {
            // showLoading is shown only when there are bars to parse. It is paired with
            // refreshComplete, which the UI-thread runnable calls whether or not the bars are
            // used.
            chartview.showLoading();
            // The period and market status are copied on the UI thread for this parse.
            final String mKType = this.mKType;
            final String commodityMarketStatus = this.commodityMarketStatus;
            // Parsing and ChartDataUtils.calculateIndicators run on a new plain thread for each
            // response. The results reach chartAdapter and chartview only through runOnUiThread,
            // since Android views belong to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<KLineEntity> datas = new ArrayList<>();
                    // mKType and commodityMarketStatus here are the copies taken on the UI thread,
                    // so the tab and list handlers cannot change them during the parse.
                    for (int i = 0; i < getKlEntity.getRetData().size(); i++) {
                        KLineEntity klEntity = new KLineEntity();
                        // Date label per bar: for M1, M5, M15 and M30, every bar uses format 1
                        // except the last, which uses format 4 when the status is "0" and format 1
                        // otherwise. D1 uses format 0 for all bars. Example: three M5 bars with
                        // status "0" get formats 1, 1, 4. These five codes are the only values
                        // mKType is ever given, so each bar gets a date.
                        if (mKType.equals("M1")) {
                            if (i == getKlEntity.getRetData().size() - 1) {
                                if (commodityMarketStatus.equals("0")) {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                } else {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else {
                                klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                            }
                        } else if (mKType.equals("M5")) {
                            if (i == getKlEntity.getRetData().size() - 1) {
                                if (commodityMarketStatus.equals("0")) {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                } else {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else {
                                klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                            }
                        } else if (mKType.equals("M15")) {
                            if (i == getKlEntity.getRetData().size() - 1) {
                                if (commodityMarketStatus.equals("0")) {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                } else {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else {
                                klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                            }
                        } else if (mKType.equals("M30")) {
                            if (i == getKlEntity.getRetData().size() - 1) {
                                if (commodityMarketStatus.equals("0")) {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                } else {
                                    klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else {
                                klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                            }
                        } else if (mKType.equals("D1")) {
                            klEntity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 0);
                        }
                        // Float.parseFloat and Double.parseDouble throw NumberFormatException on a
                        // non-numeric string and NullPointerException on null. The timestamp
                        // string is read twice, once for the date label and once as a double.
                        klEntity.close = Float.parseFloat(getKlEntity.getRetData().get(i).getClose());
                        klEntity.high = Float.parseFloat(getKlEntity.getRetData().get(i).getHigh());
                        klEntity.low = Float.parseFloat(getKlEntity.getRetData().get(i).getLow());
                        klEntity.open = Float.parseFloat(getKlEntity.getRetData().get(i).getOpen());
                        klEntity.timestamp = Double.parseDouble(getKlEntity.getRetData().get(i).getTimestamp());
                        datas.add(klEntity);
                    }
                    // Indicators are computed once over the full list, after all bars are parsed
                    // and before the list is handed to the UI thread.
                    ChartDataUtils.calculateIndicators(datas);

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Bars parsed for a period that is no longer selected are dropped.
                            if (mKType.equals(MarketDialogFragment.this.mKType)) {
                                chartAdapter.setData(datas);
                                chartAdapter.refresh();
                            }
                            // refreshComplete runs even when the bars are dropped, so the loading
                            // state started by showLoading ends in both cases.
                            chartview.refreshComplete();
                        }
                    });

                }
            }).start();
        }

    }

    /**
     * Handles one quotation-list response, and an empty or missing list changes nothing. With a
     * selected id, it refreshes the strip, highlights the id, requests K-line bars, and copies
     * that commodity's figures to the labels and to any open order dialog. Without an id, it
     * selects the first item. Both paths end by installing the item click listener, unless a
     * config sync returns early first.
     */
    public void showGetQuotationListEntity(GetQuotationListEntity getQuotationListEntity) {
        if (null != getQuotationListEntity && null != getQuotationListEntity.getRetData() && null != getQuotationListEntity.getRetData().getQuotitionList() && getQuotationListEntity.getRetData().getQuotitionList().size() != 0) {
            if (!TextUtils.isEmpty(mCommodityId)) {
                getQuotationListAdapter.setNewData(getQuotationListEntity.getRetData().getQuotitionList());
                getQuotationListAdapter.notifyDataSetChangedAdapter(mCommodityId);
                // The K-line request goes out before the figures are matched, so it uses the id as
                // stored, even when the list holds only the mapped id.
                getPresenter().requestGetKLineData(mCommodityId, mKType);
                // Computed once over the whole list before the loop. When some item carries the id
                // itself, non-matching items are skipped; only when none does are items compared
                // through the id mapper.
                final boolean directMatch = MarketFragment.containsCommodityId(getQuotationListEntity.getRetData().getQuotitionList(), mCommodityId);
                //回显当前商品行情
                for (GetQuotationListEntity.RetDataBean.QuotitionListBean bean : getQuotationListEntity.getRetData().getQuotitionList()) {
                    if (mCommodityId.equals(bean.getQuotation().getCommodityId())) {
                        openNumAftv.setText(bean.getQuotation().getToday());
                        closeNumAftv.setText(bean.getQuotation().getYestoday());
                        highNumAftv.setText(bean.getQuotation().getHighPrice());
                        lowNumAftv.setText(bean.getQuotation().getLowPrice());
                        //更新买卖输入框
                        if (null != orderDialog) {
                            //当前价格减去昨日收盘价 buyprice-yestoday
                            Double differencePrice = SafeParser.parseDouble(bean.getQuotation().getBuyPrice())
                                    - SafeParser.parseDouble(bean.getQuotation().getYestoday());
                            //涨跌幅百分比：差价 / 昨日收盘价 * 100
                            Double BenchmarkPrice = differencePrice / SafeParser.parseDouble(bean.getQuotation().getYestoday()) * 100;
                            // Example: a buy price of "105" and a yesterday price of "100" give a
                            // difference of 5.0 and a change of 5.0 percent. If yesterday parses
                            // to 0, the double division yields Infinity or NaN, and the dialog
                            // receives that value.
                            orderDialog.setCommodityName(bean.getQuotation().getCommodityName());
                            //买卖价格设置
                            orderDialog.setBuyPrice(bean.getQuotation().getBuyPrice());
                            //涨跌幅回显
                            orderDialog.setUpdown(differencePrice, BenchmarkPrice);
                        }
                    } else if (!directMatch) {
                        //商品配置不完整时重新同步
                        if (null == CommodityConfigSync.commodityConfig) {
                            // Each missing piece of the mapping config starts a sync and then
                            // returns from the whole method. Later list items are then not
                            // matched, and the click listener below is not set again for this
                            // response. When some item matches the id directly, none of this runs.
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }
                        if (null == CommodityConfigSync.commodityConfig.getRetData()) {
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }
                        if (null == CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper()) {
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }
                        if (CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().size() == 0) {
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }
                        if (null == CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(mCommodityId)) {
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }
                        //按映射后的商品id匹配
                        if ((CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(mCommodityId)).equals(bean.getQuotation().getCommodityId())) {
                            openNumAftv.setText(bean.getQuotation().getToday());
                            closeNumAftv.setText(bean.getQuotation().getYestoday());
                            highNumAftv.setText(bean.getQuotation().getHighPrice());
                            lowNumAftv.setText(bean.getQuotation().getLowPrice());
                            //更新买卖输入框
                            if (null != orderDialog) {
                                Double differencePrice = SafeParser.parseDouble(bean.getQuotation().getBuyPrice())
                                        - SafeParser.parseDouble(bean.getQuotation().getYestoday());
                                Double BenchmarkPrice = differencePrice / SafeParser.parseDouble(bean.getQuotation().getYestoday()) * 100;
                                orderDialog.setCommodityName(bean.getQuotation().getCommodityName());
                                //买卖价格设置
                                orderDialog.setBuyPrice(bean.getQuotation().getBuyPrice());
                                //涨跌幅回显
                                orderDialog.setUpdown(differencePrice, BenchmarkPrice);
                            }
                        }
                    }
                }
            } else {
                // No id yet: the first item is selected and shown, and its market status is
                // stored, before the adapter gets the list. notifyDataSetChangedAdapter is not
                // called on this path.
                mCommodityId = getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getCommodityId();
                openNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getToday());
                closeNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getYestoday());
                highNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getHighPrice());
                lowNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getLowPrice());
                commodityMarketStatus = getQuotationListEntity.getRetData().getQuotitionList().get(0).getCommodityMarketStatus();
                getQuotationListAdapter.setNewData(getQuotationListEntity.getRetData().getQuotitionList());
                // The request uses the current mKType, so a tab chosen before any id existed
                // applies to this first load.
                getPresenter().requestGetKLineData(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getCommodityId(), mKType);
            }
            //列表点击
            getQuotationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only clicks on the child view with id cl act. The click highlights and shows
                    // the item at once, then reloads the list; that response, with the new id set,
                    // requests the K-line bars for the item.
                    if (view.getId() == R.id.cl) {
                        getQuotationListAdapter.notifyDataSetChangedAdapter(getQuotationListAdapter.getItem(position).getQuotation().getCommodityId());
                        mCommodityId = getQuotationListAdapter.getItem(position).getQuotation().getCommodityId();
                        //更新行情数据
                        openNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getToday());
                        closeNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getYestoday());
                        highNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getHighPrice());
                        lowNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getLowPrice());
                        commodityMarketStatus = getQuotationListEntity.getRetData().getQuotitionList().get(position).getCommodityMarketStatus();
                        getPresenter().requestGetQuotationList();
                    }
                }
            });
        }

    }

}
