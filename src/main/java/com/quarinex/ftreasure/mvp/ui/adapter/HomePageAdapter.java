/*
 * Supplies a two-page pager with a news list fragment and an announcement list fragment, titled 资讯
 * and 公告 by matching index. Both fragments are built once, when the adapter is constructed.
 * getItem caches them in a SparseArray, so it hands back the same instance for a position on every
 * call.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.NewsListFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.ProclamationListFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class HomePageAdapter extends FragmentStatePagerAdapterCompat {
    /**
     * Position-to-fragment cache that getItem fills lazily; once a position is stored, later calls
     * skip the array lookup.
     */
    private SparseArray<Fragment> sparseArray = new SparseArray<>();
    private Fragment[] fragments = {NewsListFragment.newInstance(),
            ProclamationListFragment.newInstance()};
    private String[] title = new String[]{"资讯", "公告"};

    public HomePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
    @Override
    public Fragment getItem(int position) {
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
