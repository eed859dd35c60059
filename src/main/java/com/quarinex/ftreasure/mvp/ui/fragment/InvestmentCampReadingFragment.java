/*
 * Shows a paged list of training items in a RecyclerView with pull-to-load, asking the presenter
 * for pages of ten with the category parameter fixed at "2". The lazy first load calls
 * onRefreshStart, which sets the inherited page counter back to 1. Each load-more raises that
 * counter before sending its request. The presenter's reply goes to
 * showGetInvestmentTrainingListEntity, which reads the same counter to decide whether to replace
 * or append rows and when to switch loading more off. Tapping an item's child view with id cl
 * opens a web page for that item.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.quarinex.ftreasure.mvp.presenter.InvestmentCampReadingPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.InvestmentCampReadingListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshLayout;

@RequiresPresenter(InvestmentCampReadingPresenter.class)
public class InvestmentCampReadingFragment extends BaseRecyclerFragment<InvestmentCampReadingPresenter, ViewDataBinding> {
    /**
     * Backing list given to the adapter when it is built; after that, rows change only through the
     * adapter's setNewData and addData calls.
     */
    private List<GetInvestmentTrainingListEntity.DataBean.ListBean> mDatas = new ArrayList<>();
    private InvestmentCampReadingListAdapter mAdapter;

    /**
     * Attaches an empty argument Bundle, so nothing is passed in and the category stays fixed in
     * the request code.
     */
    public static InvestmentCampReadingFragment newInstance() {
        InvestmentCampReadingFragment fragment = new InvestmentCampReadingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isHasBinding() {
        return false;
    }


    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.C6);
        // Uses mAdapter, so setUpAdapter must already have created it by this point, or this line
        // throws a NullPointerException.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id cl react. The item at the tapped position
                // supplies both the id appended to the page address and the title passed to
                // WebActivity.
                if (view.getId() == R.id.cl) {
                    WebActivity.jumpActivity(mContext,"https://h5.training.example/static/traindetails/index.html?id="+mAdapter.getItem(position).getId(),mAdapter.getItem(position).getTitle());
                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // Starts the first page load through the same path a full reload uses, passing the
        // inherited refresh layout.
        onRefreshStart(mRefreshLayout);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Looks the layout up by id in the stored view field when it is set, and in getView()
        // otherwise.
        return (view == null) ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return (view == null) ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new InvestmentCampReadingListAdapter(mDatas);
        // The inherited notDataView is what the adapter shows whenever it holds no rows.
        mAdapter.setEmptyView(notDataView);
        return mAdapter;
    }

    @Override
    protected boolean getRefresh() {
        return false;
    }

    @Override
    public View getNotDataView() {
        // Inflates against the recycler view's parent with attachToRoot false, so the empty view
        // gets layout params for that parent without being added to it.
        return mContext.getLayoutInflater().inflate(R.layout.loading_nodata_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // Setting the counter to 1 sends the next reply through the first-page branch, which
        // replaces every row instead of appending.
        mCurrentPage = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + mCurrentPage);
        // Ten must match the "< 10" checks in showGetInvestmentTrainingListEntity, which treat any
        // shorter page as the last one.
        params.put("pageSize", "10");
        params.put("categoryid", "2");
        getPresenter().start(-11, params, null, null, null);
    }

    @Override
    protected boolean getLoadMore() {
        return true;
    }

    @Override
    public void onLoadingMoreStart(RefreshLayout refreshLayout) {
        super.onLoadingMoreStart(refreshLayout);
        // Advanced before the request, so the result is handled as a later page; it is stepped
        // back if that page comes back null.
        mCurrentPage++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + mCurrentPage);
        params.put("pageSize", "10");
        params.put("categoryid", "2");
        getPresenter().start(-11, params, null, null, null);
    }

    /**
     * With the counter at 1, a null entity, null data, null list or empty list each clear the rows
     * and show the empty view. A non-empty list replaces the rows and turns load-more on, then off
     * again if fewer than ten came. Example: a first page of 7 rows shows 7 and stops paging; a
     * first page of 10 keeps it on, and the next load-more asks for page 2.
     */
    public void showGetInvestmentTrainingListEntity(GetInvestmentTrainingListEntity getInvestmentTrainingListEntity) {
        if (mCurrentPage == 1) {
            if (getInvestmentTrainingListEntity == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (getInvestmentTrainingListEntity.getData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (getInvestmentTrainingListEntity.getData().getData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (getInvestmentTrainingListEntity.getData().getData().size() == 0) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else {
                // Reset before the new rows go in, so a reload after the list had reached its end
                // can page again.
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(getInvestmentTrainingListEntity.getData().getData());
                if (getInvestmentTrainingListEntity.getData().getData().size() < 10) {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // On a later page a null result steps the counter back, and an empty page ends loading
            // more; the existing rows stay unchanged.
            if (getInvestmentTrainingListEntity == null) {
                // Example: page 3 comes back null, the counter drops to 2, and the next load-more
                // asks for page 3 again.
                mCurrentPage--;
            } else if (getInvestmentTrainingListEntity.getData() == null) {
                mCurrentPage--;
            } else if (getInvestmentTrainingListEntity.getData().getData() == null) {
                mCurrentPage--;
            } else if (getInvestmentTrainingListEntity.getData().getData().size() == 0) {
                mRefreshLayout.setNoMoreData(true);
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                // Appends after the current rows. Example: two full pages of 10 followed by a
                // third page of 4 leave 24 rows, and the check below switches loading more off.
                mAdapter.addData(getInvestmentTrainingListEntity.getData().getData());
                if (getInvestmentTrainingListEntity.getData().getData().size() < 10) {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

}
