/*
 * Drives a one-page pager holding a single MarketDialogFragment under the title 持仓. The lone
 * fragment is created with the adapter and cached by position, so page 0 always resolves to the
 * same instance.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.MarketDialogFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class MarketShowPagerAdapter extends FragmentStatePagerAdapterCompat {
    private SparseArray<Fragment> sparseArray = new SparseArray<>();
    private Fragment[] fragments = {MarketDialogFragment.newInstance()};
    private String[] title = new String[]{"持仓"};

    public MarketShowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed directly, so only position 0 has one; getCount returns 1, which keeps
        // the pager within that range.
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
