/*
 * Shows the user's coupons, keeping only those whose amount matches a SKU specification of a
 * paired commodity, and for type "1" opens an order dialog for a tapped coupon. The type argument
 * stored by newInstance is read when the view is created. The presenter is asked for the commodity
 * config at creation, on pull-to-refresh, on becoming visible and on a code-3 bus event.
 * showGetCommodityConfigEntity stores that config, and showCoupoQueryListEntity reads it to filter
 * the list it receives. While an order dialog is open, its quotation request is answered through
 * showGetSingleQuotationEntity, which writes the price figures into the dialog.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSingleQuotationEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.presenter.CouponsListPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.CouponsListAdapter;
import com.quarinex.ftreasure.mvp.ui.dialog.OrderDialog;
import com.quarinex.ftreasure.widget.CommonBottomSheetDialogFragment;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.SafeParser;
import unnamed.StatusLabelItem;
import unnamed.RefreshLayout;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@RequiresPresenter(CouponsListPresenter.class)
public class CouponsListFragment extends BaseRecyclerFragment<CouponsListPresenter, ViewDataBinding> {

    /**
     * Bundle key under which newInstance stores the type string; the key text is "mType".
     */
    public static final String IS_ACTUAL = "mType";
    /**
     * Only the value "1" enables the order dialog and the event-driven reload; after view creation
     * it is never null because the lookup defaults to "".
     */
    public String mType;
    /**
     * Starting data list handed to the adapter; filtered results are later given to the adapter
     * through setNewData instead.
     */
    private List<CoupoQueryListEntity.RetDataBean.ListBean> mDatas = new ArrayList<>();
    private CouponsListAdapter mAdapter;
    private CommonBottomSheetDialogFragment orderDialogFragment;
    private GetCommodityConfigEntity commodityConfigEntity;
    /**
     * Non-null only from the click that builds the dialog until its onDestory callback, so
     * quotation results update the dialog only while it exists.
     */
    private OrderDialog orderDialog;
    /**
     * Held so onDestroyView can end the event bus subscription and stop events reaching a
     * destroyed view.
     */
    private Disposable statusLabelDisposable;

    /**
     * Callers pass the type string; it travels in the arguments Bundle so initViewCreated can read
     * it.
     */
    public static CouponsListFragment newInstance(String str) {
        CouponsListFragment myFragment = new CouponsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IS_ACTUAL, str);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {

        // Read before the super call so mType is already set when setUpAdapter passes it to
        // CouponsListAdapter.
        mType = getArguments().getString(IS_ACTUAL, "");
        super.initViewCreated(view, savedInstanceState);

        mRecyclerView.setBackgroundResource(R.color.C7);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.cl:  // 打开buy sell的弹窗
                        if (mType.equals("1")) {
                            // The dialog is seeded with the tapped coupon's commodity id, coupon
                            // id and amount (parsed by SafeParser). It is shown full width at the
                            // bottom over a half-dimmed background and closes on an outside touch.
                            orderDialog = OrderDialog.create()
                                    .setDialogType(4)
                                    .setCommodityId(mAdapter.getItem(position).getCommodityId())
                                    .setCouponId(mAdapter.getItem(position).getCouponId())
                                    .setAmountValue(SafeParser.parseDouble(mAdapter.getItem(position).getAmountValue()))
                                    .setBuyOrSell(1)
                                    .setmDialogWidthRate(1.0F)
                                    .setmDialogHeightRate(0F)
                                    .setmDimAmount(0.5F)
                                    .setmGravity(Gravity.BOTTOM)
                                    .setmCancelOutside(true)
                                    .setOnDialogCallback(new OrderDialog.SimpleOnDialogCallback() {
                                        @Override
                                        public void onDataBinding(OrderDialog dialog, ViewDataBinding binding) {
                                            super.onDataBinding(dialog, binding);
                                            // The quotation is requested only once the dialog's
                                            // binding exists, so the answer in
                                            // showGetSingleQuotationEntity has a dialog to fill.
                                            getPresenter().requestGetSingleQuotation(mAdapter.getItem(position).getCommodityId());
                                        }

                                        @Override
                                        public void onDestory(OrderDialog dialog) {
                                            super.onDestory(dialog);
                                            // Dropping the reference makes quotation results that
                                            // arrive after the dialog closes do nothing.
                                            orderDialog = null;
                                        }
                                    });
                            orderDialog.showDialogFragment(getChildFragmentManager());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        statusLabelDisposable = EventBus.getInstance().
                toObservable(StatusLabelItem.class)
                .subscribe(new Consumer<StatusLabelItem>() {
                    @Override
                    public void accept(StatusLabelItem item) throws Exception {
                        // event code 3 reloads the commodity config
                        if (3 == item.getCode() && mType.equals("1")) {
                            getPresenter().requestGetCommodityConfig(mType);
                        }
                    }
                });

        // First config load for this view; later loads come from refresh, visibility and the bus
        // event.
        getPresenter().requestGetCommodityConfig(mType);

    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Uses the base class's stored view when it is set, else the fragment's current root view.
        return view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        // mType must already be set here, because the adapter keeps the value it receives.
        mAdapter = new CouponsListAdapter(mDatas, mType);
        mAdapter.setEmptyView(notDataView);
        return mAdapter;
    }

    @Override
    public View getNotDataView() {
        // Inflated against the RecyclerView's parent for layout params but not attached, since the
        // adapter places it as its empty view.
        return mContext.getLayoutInflater().inflate(R.layout.loading_coupons_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected boolean getRefresh() {
        return true;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // Pull-to-refresh reloads the commodity config rather than the coupon list directly.
        getPresenter().requestGetCommodityConfig(mType);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reloads the config each time the fragment becomes visible, for example when returning to
        // its tab.
        getPresenter().requestGetCommodityConfig(mType);

    }

    @Override
    public void onDestroyView() {
        // Disposing here pairs with the subscribe in initViewCreated; nulling the field means a
        // second destroy skips the dispose.
        if (statusLabelDisposable != null && !statusLabelDisposable.isDisposed()) {
            statusLabelDisposable.dispose();
        }
        statusLabelDisposable = null;
        super.onDestroyView();
    }

    /**
     * Null entity, null retData, null list and empty list all show the empty view with no items.
     * Otherwise it reads commodityConfigEntity, so showGetCommodityConfigEntity must have stored a
     * config before this runs.
     */
    public void showCoupoQueryListEntity(CoupoQueryListEntity entity) {
        if (entity == null) {
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
        } else if (entity.getRetData() == null) {
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
        } else if (entity.getRetData().getList() == null) {
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
        } else if (entity.getRetData().getList().size() == 0) {
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
        } else {
            // a coupon whose commodity has no config entry is matched by SKU specification
            // against its paired commodity (odd id + 1, even id - 1)
            List<CoupoQueryListEntity.RetDataBean.ListBean> newDatas = new ArrayList<>();
            // Only coupons whose own commodity id has no config entry are kept. Their amountValue
            // must equal a SKU specification of the paired commodity; e.g. id "7" is checked
            // against "8", and "8" against "7". A coupon whose paired id has no config entry is left
            // out; a present one must have a SKU list. A coupon is added once per matching SKU, so
            // two SKUs with the same specification add it twice.
            for (int i = 0; i < entity.getRetData().getList().size(); i++) {
                // In Java a negative odd id gives -1 here, not 1, so it takes the even branch and
                // is paired with id - 1.
                if (SafeParser.parseInt(entity.getRetData().getList().get(i).getCommodityId()) % 2 == 1) {
                    if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(entity.getRetData().getList().get(i).getCommodityId()) == null) {
                        int Id = SafeParser.parseInt(entity.getRetData().getList().get(i).getCommodityId()) + 1;
                        if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "") == null) {
                            continue;
                        }
                        // Comparison is by exact string, so an amountValue "10" does not match a
                        // specification "10.0".
                        for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "").getCommoditySkuInfoList().size(); j++) {
                            if (entity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "").getCommoditySkuInfoList().get(j).getSpecification())) {
                                newDatas.add(entity.getRetData().getList().get(i));
                            }
                        }
                    }
                } else {
                    if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(entity.getRetData().getList().get(i).getCommodityId()) == null) {
                        int Id = SafeParser.parseInt(entity.getRetData().getList().get(i).getCommodityId()) - 1;
                        if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "") == null) {
                            continue;
                        }
                        for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "").getCommoditySkuInfoList().size(); j++) {
                            if (entity.getRetData().getList().get(i).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(Id + "").getCommoditySkuInfoList().get(j).getSpecification())) {
                                newDatas.add(entity.getRetData().getList().get(i));
                            }
                        }
                    }
                }

            }
            // The adapter receives the config along with the filtered list.
            mAdapter.setNewData(newDatas, commodityConfigEntity);
        }
    }

    public void showGetCommodityConfigEntity(GetCommodityConfigEntity entity) {
        // Only stores the config; the visible list changes on the next coupon result.
        commodityConfigEntity = entity;
    }

    public void showGetSingleQuotationEntity(GetSingleQuotationEntity entity) {
        if (entity != null && entity.getRetData() != null) {
            if (entity.getRetData().getQuotation() != null) {
                // -- 震荡计算
                if (orderDialog != null) {
                    // moveV is the buy price minus the previous value, and moveP is that change as
                    // a percent of the previous value. For example, buy 105 and previous 100 give
                    // moveV 5.0 and moveP 5.0. A previous value of 0 yields Infinity or NaN from
                    // the double division instead of an exception.
                    Double moveV = SafeParser.parseDouble(entity.getRetData().getQuotation().getBuyPrice()) - SafeParser.parseDouble(entity.getRetData().getQuotation().getYestoday());
                    Double moveP = moveV / SafeParser.parseDouble(entity.getRetData().getQuotation().getYestoday()) * 100;
                    orderDialog.setCommodityName(entity.getRetData().getQuotation().getCommodityName());
                    orderDialog.setBuyPrice(entity.getRetData().getQuotation().getBuyPrice());
                    orderDialog.setUpdown(moveV, moveP);
                }

            }
        }

    }

}
