/*
 * Pages for the coupon tabs: an unused list built with status "1" and an expired list built with
 * status "4", with titles read from a parallel array by the same index. Both fragments are created
 * when the adapter is constructed. getItem stores each page in a SparseArray on first request and
 * returns that same instance afterwards. A position past the fragment array gets a blank Fragment.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.CouponsListFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class CouponsPageAdapter extends FragmentStatePagerAdapterCompat {

    private SparseArray<Fragment> sparseArray = new SparseArray<>();
    private Fragment[] fragments = {CouponsListFragment.newInstance("1"), CouponsListFragment.newInstance("4")};
    private String[] title = {"未使用", "已过期"};

    public CouponsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int i) {
        // Only indexes 0 and 1 exist in the title array.
        return title[i];
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = sparseArray.get(position);
        if (null == fragment) {
            if (fragments != null && fragments.length > position)
                fragment = fragments[position];
            else fragment = new Fragment();
            sparseArray.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.length : 0;
    }
}
