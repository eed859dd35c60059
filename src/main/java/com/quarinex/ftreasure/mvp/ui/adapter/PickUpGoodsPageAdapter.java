/*
 * Supplies the two-page pick-up goods pager, with paid orders first and received orders second,
 * titled 已付款 and 已收货 by matching index. Both list fragments are built when the adapter is created
 * and are reused for every getItem call on their position.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.PaymentListFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.ReceivingListFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class PickUpGoodsPageAdapter extends FragmentStatePagerAdapterCompat {
    private SparseArray<Fragment> sparseArray = new SparseArray<>();
    private Fragment[] fragments = {PaymentListFragment.newInstance(),
            ReceivingListFragment.newInstance()};
    private String[] title = new String[]{"已付款", "已收货"};

    public PickUpGoodsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public Fragment getItem(int position) {
        // The SparseArray is consulted first. Only an uncached position reads the array, or makes
        // a blank Fragment when out of range, and either result is stored for next time.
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
