/*
 * Backs a three-page pager for the novice, reading and advanced investment-camp fragments, in that
 * order. The fragments are created eagerly with the adapter, and each position resolves to one
 * cached instance. Unlike the other pager adapters, it overrides no page titles.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.quarinex.ftreasure.mvp.ui.fragment.InvestmentCampAdvancedFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.InvestmentCampNoviceFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.InvestmentCampReadingFragment;
import com.module.base.adapter.FragmentStatePagerAdapterCompat;

public class InvestmentCampAdapter extends FragmentStatePagerAdapterCompat {
    private SparseArray<Fragment> sparseArray = new SparseArray<>();
    private Fragment[] fragments = {InvestmentCampNoviceFragment.newInstance(),
            InvestmentCampReadingFragment.newInstance(),
            InvestmentCampAdvancedFragment.newInstance()};

    public InvestmentCampAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // A position past the three fragments gets a blank Fragment, which is cached too, so
        // asking for position 3 twice returns the same empty page.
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
