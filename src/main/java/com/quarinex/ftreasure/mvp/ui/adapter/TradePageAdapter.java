/*
 * Pager for two pages, held orders and trade records. Both list fragments are built with the
 * adapter and kept in an array, so the adapter can start and stop their refreshes directly as well
 * as serve them to the pager.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.TradeHistoryListFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeListFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;
import com.module.base.fragment.BaseRecyclerFragment;

public class TradePageAdapter extends FragmentStatePagerAdapterCompat {

    private SparseArray<Fragment> sparseArray = new SparseArray<>();//缓存当前存在的
    private BaseRecyclerFragment[] fragments = {
            TradeListFragment.newInstance(),
            TradeHistoryListFragment.newInstance()
    };
    private String title[] = {"持有订单","交易记录",};

    public TradePageAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * The new array needs at least getCount() entries, because getPageTitle indexes it directly.
     * notifyDataSetChanged makes the pager pick up the new labels.
     */
    public void setTitle(String[] title){
        this.title = title;
        notifyDataSetChanged();
    }
    /**
     * Starts a refresh on the fragment at position and calls onSupportInvisible on every other
     * one. An out-of-range position does nothing.
     */
    public void onRefreshFragment(int position) {
        if (fragments.length > position) {
            for (int i = 0; i < fragments.length; i++) {
                if (i == position)
                    fragments[i].onRefreshStart(null);
                else
                    fragments[i].onSupportInvisible();
            }
        }
    }
    /**
     * Calls onSupportInvisible on each fragment without starting any refresh.
     */
    public void onStopRefreshFragment(){
        if (fragments!=null&&fragments.length>0){
            for (int i = 0; i < fragments.length; i++) {
                fragments[i].onSupportInvisible();
            }
        }
    }
    @Override
    public
    @Nullable
    CharSequence getPageTitle(int position) {

        return title[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Same first-request caching as the record pager: the array's fragment, or an empty
        // Fragment past its end.
        Fragment fragment = sparseArray.get(position);
        if (fragment == null) {
            if (fragments != null && fragments.length > position) {
                fragment = fragments[position];
            } else {
                fragment = new Fragment();
            }
            sparseArray.put(position, fragment);

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.length : 0;
    }
}
