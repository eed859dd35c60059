/*
 * Pager with a single held-positions page whose fragment is built when the adapter is created.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.TradeFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class TradeListRecordPagerAdapter extends FragmentStatePagerAdapterCompat {

    private SparseArray<Fragment> sparseArray = new SparseArray<>();//缓存当前存在的
    private Fragment[] fragments = {
            TradeFragment.newInstance("1",true)
    };
    private String title[] = {"持仓"};

    public TradeListRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public
    @Nullable
    CharSequence getPageTitle(int position) {

        // position must be below the title array length, which is 1.
        return title[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the cached fragment for the position. On the first request it caches the
        // prebuilt fragment, or a new empty Fragment past the array's end, so repeated calls
        // return the same instance.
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
