/*
 * Runs a market screen with four parts: a horizontal strip of quotations, an open/close/high/low
 * panel for the selected commodity, a K-line chart whose period comes from six tabs, and buy and
 * sell buttons that open an order dialog. The lazy init asks the presenter for the quotation list.
 * showGetQuotationListEntity fills the strip, keeps or picks the selected commodity and then
 * requests K-line bars. showGetKlEntity turns those bars into chart entries on a worker thread and
 * posts them to the chart adapter. Tab clicks, strip taps, event-bus items and the order dialog
 * all share the state in mCommodityId, mKType and commodityMarketStatus.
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
import com.quarinex.ftreasure.mvp.presenter.MarketPresenter;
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
import unnamed.CommodityConfigSync;

/**
 * Views are looked up by id in initView, not through a binding, so every view field below stays
 * null until initViewCreated has run.
 */
@RequiresPresenter(MarketPresenter.class)
public class MarketFragment extends BaseFragment<MarketPresenter, ViewDataBinding> {

    private View view;
    private AutofitTextView openNumAftv;
    private AutofitTextView closeNumAftv;
    private AutofitTextView highNumAftv;
    private AutofitTextView lowNumAftv;
    private RecyclerView recyclerview;
    private CommonTabLayout commontablayout;
    private ChartView chartview;
    private ConstraintLayout cl;
    private SuperButton buySb;
    private SuperButton sellSb;
    private CommonBottomSheetDialogFragment orderDialogFragment;
    /**
     * Set only while an order dialog exists: buy or sell assigns it, and its onDestory callback
     * resets it to null. showGetQuotationListEntity pushes live prices into the dialog only while
     * this is non-null.
     */
    private OrderDialog orderDialog;
    private GetQuotationListAdapter getQuotationListAdapter;
    /**
     * Handed to the adapter as its first list. It is never assigned here, so the strip stays empty
     * until setNewData replaces the list with a response.
     */
    private List<GetQuotationListEntity.RetDataBean.QuotitionListBean> mData;
    /**
     * Holds the event-bus subscription made in initViewCreated so that onDestroyView can dispose
     * it.
     */
    private Disposable mEventDisposable;

    /**
     * The arguments bundle is empty; every piece of state is filled in later from responses and
     * events.
     */
    public static MarketFragment newInstance() {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initViewCreated(View rootView, Bundle savedInstanceState) {
        super.initViewCreated(rootView, savedInstanceState);

        initView(rootView);

        // The chart adapter is created before the tab listener is installed because every tab
        // click clears it.
        chartAdapter = new KLineChartAdapter();
        chartview.setAdapter(chartAdapter);

        //设置行列数量
        chartview.setDateTimeFormatter(new ChartTimeFormatter());
        // The chart is drawn on a fixed 4 by 4 grid.
        chartview.setGridRows(4);
        chartview.setGridColumns(4);
        RecyclerViewUtils.configure(mContext, recyclerview);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // One tab is built per entry in mTitles, both icon ids are 0, and a tab's position is its
        // index in mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        commontablayout.setTabData(mTabEntities);
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The previous interval's data is dropped here before the new one is requested.
                chartAdapter.clearData();
                chartAdapter.notifyDataSetChanged();
                // Positions follow mTitles. Positions 0 and 1 both request M1: 0 draws the main
                // line with the child chart hidden, and 1 draws candles. Positions 2 to 5 request
                // M5, M15, M30 and D1. With no commodity selected yet, nothing is requested, but
                // mKType is stored so the first load uses the chosen period.
                if (position == 0) {
                    // clearSelection runs only here, so leaving the candle tabs for position 0
                    // drops any highlighted bar.
                    chartview.setMainDrawLine(true);
                    chartview.hideChildDraw();
                    chartview.clearSelection();
                    mKType = "M1";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                } else if (position == 1) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M1";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                } else if (position == 2) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M5";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                } else if (position == 3) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M15";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                } else if (position == 4) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "M30";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                } else if (position == 5) {
                    chartview.setMainDrawLine(false);
                    chartview.setChildDraw(0);
                    mKType = "D1";
                    if(!TextUtils.isEmpty(mCommodityId)){
                        getPresenter().requestGetKLineData(mCommodityId,mKType);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The strip scrolls horizontally and shows one item_quotation_list row per quotation.
        getQuotationListAdapter = new GetQuotationListAdapter(R.layout.item_quotation_list, mData);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutmanager);
        //设置item增加、移除动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置固定大小
        recyclerview.setHasFixedSize(true);
        //绑定adapter
        recyclerview.setAdapter(getQuotationListAdapter);

        // Only items with code 1 are handled. Their label becomes the selected commodity, and a
        // count other than -1 is a strip position to scroll to. For example, count 3 scrolls so
        // that row 3 is visible, and count -1 leaves the scroll where it is.
        mEventDisposable = EventBus.getInstance().toObservable(CountedCodeLabelItem.class).subscribe(new Consumer<CountedCodeLabelItem>() {
            @Override
            public void accept(CountedCodeLabelItem item) throws Exception {
                if (item.getCode() == 1) {
                    mCommodityId = item.getLabel();
                    // Asks for the list again instead of the bars. Because mCommodityId is now
                    // set, the response takes the branch that highlights this commodity and
                    // requests its K-line with the current mKType.
                    getPresenter().requestGetQuotationList();
                    if (item.getCount() != -1) {
                        recyclerview.scrollToPosition(item.getCount());
                    }
                }
            }
        });

    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // First data load. mCommodityId is still empty at this point, so the response selects the
        // first row of the list.
        getPresenter().requestGetQuotationList();

    }

    public void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        cl = (ConstraintLayout) view.findViewById(R.id.cl);
        openNumAftv = (AutofitTextView) view.findViewById(R.id.open_num_aftv);
        closeNumAftv = (AutofitTextView) view.findViewById(R.id.close_num_aftv);
        highNumAftv = (AutofitTextView) view.findViewById(R.id.high_num_aftv);
        lowNumAftv = (AutofitTextView) view.findViewById(R.id.low_num_aftv);
        commontablayout = (CommonTabLayout) view.findViewById(R.id.commontablayout);
        chartview = (ChartView) view.findViewById(R.id.chartview);
        buySb = (SuperButton) view.findViewById(R.id.buy_sb);
        sellSb = (SuperButton) view.findViewById(R.id.sell_sb);

        // Both buttons go through onClick, which tells them apart by view id.
        buySb.setOnClickListener(v -> onClick(v));

        sellSb.setOnClickListener(v -> onClick(v));


    }

    /**
     * Buy and sell differ only in setBuyOrSell (1 for buy, 2 for sell). Users who are not logged
     * in get the login dialog instead. Otherwise an order dialog of type 4 opens for the current
     * mCommodityId at the bottom, at full width, dimmed to 0.5 and closable by touching outside.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_sb:
                if (!UserSession.isLoggedIn()) {
                    LoginRegisterDialog.loginDialog(null, getChildFragmentManager());
                } else {
                    orderDialog = OrderDialog.create().setDialogType(4).setCommodityId(mCommodityId).setBuyOrSell(1)
                            .setmDialogWidthRate(1.0f).setmDialogHeightRate(0f).setmDimAmount(0.5f).setmGravity(Gravity.BOTTOM).setmCancelOutside(true).setOnDialogCallback(new OrderDialog.SimpleOnDialogCallback() {
                                @Override
                                public void onDataBinding(OrderDialog dialogFragment, ViewDataBinding binding) {
                                    super.onDataBinding(dialogFragment, binding);
                                    // Requesting the list once the dialog is bound means the next
                                    // response finds orderDialog set and fills in its name, buy
                                    // price and change.
                                    getPresenter().requestGetQuotationList();
                                }

                                @Override
                                public void onDestory(OrderDialog dialogFragment) {
                                    super.onDestory(dialogFragment);
                                    // Clearing the field stops later list responses from writing
                                    // prices into a dialog that is already gone.
                                    orderDialog = null;
                                }
                            });
                    orderDialog.showDialogFragment(getChildFragmentManager());
                }
                break;
            case R.id.sell_sb:
                if (!UserSession.isLoggedIn()) {
                    LoginRegisterDialog.loginDialog(null, getChildFragmentManager());
                } else {
                    orderDialog = OrderDialog.create().setDialogType(4).setCommodityId(mCommodityId).setBuyOrSell(2)
                            .setmDialogWidthRate(1.0f).setmDialogHeightRate(0f).setmDimAmount(0.5f).setmGravity(Gravity.BOTTOM).setmCancelOutside(true).setOnDialogCallback(new OrderDialog.SimpleOnDialogCallback() {
                                @Override
                                public void onDataBinding(OrderDialog dialogFragment, ViewDataBinding binding) {
                                    super.onDataBinding(dialogFragment, binding);
                                    getPresenter().requestGetQuotationList();
                                }

                                @Override
                                public void onDestory(OrderDialog dialogFragment) {
                                    super.onDestory(dialogFragment);
                                    orderDialog = null;
                                }
                            });
                    orderDialog.showDialogFragment(getChildFragmentManager());
                }
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Disposing before super returns ensures that no later code-1 event touches views or the
        // presenter after the view is torn down.
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
            mEventDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Empty until the first list response or a code-1 event sets it. Tab clicks skip the request
     * while it is empty.
     */
    private String mCommodityId;

    /*K线图*/
    private KLineChartAdapter chartAdapter;
    /**
     * Positions 0 to 5 match the tab branches, which request M1, M1, M5, M15, M30 and D1.
     */
    private String[] mTitles = {"分时", "1分", "5分", "15分", "30分", "日K"};

    /**
     * Acts only when errNum is non-empty and retData has at least one bar; otherwise nothing
     * happens and the loading state is never shown. showLoading here is paired with the refreshEnd
     * that the worker posts back to the UI thread.
     */
    public void showGetKlEntity(final GetKlEntity getKlEntity) {
        if (getKlEntity != null && !TextUtils.isEmpty(getKlEntity.getErrNum())) {
            if (getKlEntity.getRetData() != null && getKlEntity.getRetData().size() != 0) {
                chartview.showLoading();

                final String kType = mKType;
                final String marketStatus = commodityMarketStatus;
                // Convert the response into chart entries off the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // mKType and commodityMarketStatus are taken when the response arrives,
                        // before this thread starts, not when the request was sent. Later tab or
                        // item changes do not affect this conversion.
                        final List<KLineEntity> datas = new ArrayList<>();
                        // Date format per bar: bars for minute periods use style 1, except that
                        // the last bar uses style 4 when the market status is "0". D1 bars use
                        // style 0. Any other kType leaves date unset.
                        for (int i = 0; i < getKlEntity.getRetData().size(); i++) {
                            KLineEntity entity = new KLineEntity();
                            if (kType.equals("M1")) {
                                if (i == getKlEntity.getRetData().size() - 1) {
                                    if (marketStatus.equals("0")) {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                    } else {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                    }
                                } else {
                                    entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else if (kType.equals("M5")) {
                                if (i == getKlEntity.getRetData().size() - 1) {
                                    if (marketStatus.equals("0")) {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                    } else {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                    }
                                } else {
                                    entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else if (kType.equals("M15")) {
                                if (i == getKlEntity.getRetData().size() - 1) {
                                    if (marketStatus.equals("0")) {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                    } else {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                    }
                                } else {
                                    entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else if (kType.equals("M30")) {
                                if (i == getKlEntity.getRetData().size() - 1) {
                                    if (marketStatus.equals("0")) {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 4);
                                    } else {
                                        entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                    }
                                } else {
                                    entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 1);
                                }
                            } else if (kType.equals("D1")) {
                                entity.date = DateUtils.formatTimestamp(getKlEntity.getRetData().get(i).getTimestamp(), 0);
                            }
                            // Prices arrive as strings. If one is not numeric, Float.parseFloat
                            // throws inside the worker thread, so neither setData nor refreshEnd
                            // is reached for this response.
                            entity.close = Float.parseFloat(getKlEntity.getRetData().get(i).getClose());
                            entity.high = Float.parseFloat(getKlEntity.getRetData().get(i).getHigh());
                            entity.low = Float.parseFloat(getKlEntity.getRetData().get(i).getLow());
                            entity.open = Float.parseFloat(getKlEntity.getRetData().get(i).getOpen());
                            // The same timestamp string that was formatted into date is also kept
                            // as a number on the entity.
                            entity.timestamp = Double.parseDouble(getKlEntity.getRetData().get(i).getTimestamp());
                            datas.add(entity);
                        }
                        // calculate runs on the finished list in the worker thread, before
                        // anything reaches the adapter.
                        ChartDataUtils.calculate(datas);
                        // The adapter and chart view are changed only on the UI thread; the worker
                        // thread does nothing but parse.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Bars parsed for a period that is no longer selected are dropped.
                                if (kType.equals(mKType)) {
                                    chartAdapter.setData(datas);
                                    chartAdapter.notifyDataSetChanged();
                                }
                                // refreshEnd runs even when the bars are dropped, so the loading
                                // state from showLoading always ends once parsing succeeds.
                                chartview.refreshEnd();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * Starts at "0" and is updated only when the first row is auto-selected or a strip row is
     * tapped. A code-1 event changes the commodity but keeps the old status.
     */
    private String commodityMarketStatus="0";
    /**
     * Starts at "M1" to match tab 0, and each tab click overwrites it.
     */
    private String mKType = "M1";

    /**
     * Linear scan that is true as soon as one row's quotation has the given id. An empty list
     * gives false, and commodityId must be non-null because equals is called on it.
     */
    static boolean containsCommodityId(List<GetQuotationListEntity.RetDataBean.QuotitionListBean> list, String commodityId) {
        for (GetQuotationListEntity.RetDataBean.QuotitionListBean bean : list) {
            if (commodityId.equals(bean.getQuotation().getCommodityId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null, missing or empty lists are ignored. When a commodity is already selected, its row is
     * highlighted and the panel is refreshed in place. Otherwise the first row becomes the
     * selection.
     */
    public void showGetQuotationListEntity(final GetQuotationListEntity getQuotationListEntity) {
        if (getQuotationListEntity != null && getQuotationListEntity.getRetData() != null && getQuotationListEntity.getRetData().getQuotitionList() != null && getQuotationListEntity.getRetData().getQuotitionList().size() != 0) {
            if (!TextUtils.isEmpty(mCommodityId)) {
                getQuotationListAdapter.setNewData(getQuotationListEntity.getRetData().getQuotitionList());
                getQuotationListAdapter.notifyDataSetChangedAdapter(mCommodityId);
                // The chart reloads with the current period on every list response, including
                // those triggered by events, strip taps and dialog binding.
                getPresenter().requestGetKLineData(mCommodityId,mKType);
                // Computed once before the loop, so the id mapper below is consulted only when no
                // row carries the selected id directly.
                final boolean directMatch = containsCommodityId(getQuotationListEntity.getRetData().getQuotitionList(), mCommodityId);
                for(GetQuotationListEntity.RetDataBean.QuotitionListBean bean:getQuotationListEntity.getRetData().getQuotitionList()){
                    if (mCommodityId.equals(bean.getQuotation().getCommodityId())) {
                        openNumAftv.setText(bean.getQuotation().getToday());
                        closeNumAftv.setText(bean.getQuotation().getYestoday());
                        highNumAftv.setText(bean.getQuotation().getHighPrice());
                        lowNumAftv.setText(bean.getQuotation().getLowPrice());
                        if(orderDialog!=null){
                            // Change is measured against yesterday's price. For example, a buy
                            // price of 105 and yesterday's 100 give updown 5 and updownrate 5.0.
                            // If yesterday parses to 0, the double division yields infinity or
                            // NaN.
                            Double updown = SafeParser.parseDouble(bean.getQuotation().getBuyPrice()) - SafeParser.parseDouble(bean.getQuotation().getYestoday());
                            Double updownrate = updown / SafeParser.parseDouble(bean.getQuotation().getYestoday()) * 100;
                            orderDialog.setCommodityName(bean.getQuotation().getCommodityName());
                            orderDialog.setBuyPrice(bean.getQuotation().getBuyPrice());
                            orderDialog.setUpdown(updown, updownrate);
                        }
                    } else if (!directMatch) {
                        // Without a usable commodity id mapping, resync the config and stop here
                        if(CommodityConfigSync.commodityConfig==null){
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }else if(CommodityConfigSync.commodityConfig.getRetData()==null){
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }else if(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper()==null){
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }else if(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().size()==0){
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }else if(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(mCommodityId)==null){
                            CommodityConfigSync.syncCommodityConfig();
                            return;
                        }else if(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(mCommodityId).equals(bean.getQuotation().getCommodityId())){
                            openNumAftv.setText(bean.getQuotation().getToday());
                            closeNumAftv.setText(bean.getQuotation().getYestoday());
                            highNumAftv.setText(bean.getQuotation().getHighPrice());
                            lowNumAftv.setText(bean.getQuotation().getLowPrice());
                            if(orderDialog!=null){
                                Double updown = SafeParser.parseDouble(bean.getQuotation().getBuyPrice()) - SafeParser.parseDouble(bean.getQuotation().getYestoday());
                                Double updownrate = updown / SafeParser.parseDouble(bean.getQuotation().getYestoday()) * 100;
                                orderDialog.setCommodityName(bean.getQuotation().getCommodityName());
                                orderDialog.setBuyPrice(bean.getQuotation().getBuyPrice());
                                orderDialog.setUpdown(updown, updownrate);
                            }
                        }
                    }
                }


            } else {
                // No selection yet, so row 0 supplies the id, the panel values and the market
                // status. notifyDataSetChangedAdapter is not called on this path.
                mCommodityId = getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getCommodityId();
                openNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getToday());
                closeNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getYestoday());
                highNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getHighPrice());
                lowNumAftv.setText(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getLowPrice());

                commodityMarketStatus = getQuotationListEntity.getRetData().getQuotitionList().get(0).getCommodityMarketStatus();

                getQuotationListAdapter.setNewData(getQuotationListEntity.getRetData().getQuotitionList());
                // The bars are requested with whatever period the tabs hold, which is "M1" unless
                // a tab was clicked before the first list arrived.
                getPresenter().requestGetKLineData(getQuotationListEntity.getRetData().getQuotitionList().get(0).getQuotation().getCommodityId(),mKType);
            }
            // The listener is reinstalled on every full response and captures that response.
            // Positions index both the adapter and the captured list, which match because
            // setNewData was given the same list.
            getQuotationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.cl:
                            // A tap highlights the row, selects it and fills the panel at once.
                            // The list request that follows then reloads the bars through
                            // showGetQuotationListEntity.
                            getQuotationListAdapter.notifyDataSetChangedAdapter(getQuotationListAdapter.getItem(position).getQuotation().getCommodityId());
                            mCommodityId = getQuotationListAdapter.getItem(position).getQuotation().getCommodityId();
                            openNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getToday());
                            closeNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getYestoday());
                            highNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getHighPrice());
                            lowNumAftv.setText(getQuotationListAdapter.getItem(position).getQuotation().getLowPrice());

                            // The status is read from the captured response's list at the tapped
                            // position, and later K-line responses use it to format the last bar's
                            // date.
                            commodityMarketStatus = getQuotationListEntity.getRetData().getQuotitionList().get(position).getCommodityMarketStatus();

                            getPresenter().requestGetQuotationList();
                            break;
                    }
                }
            });
        }
    }
}
