package com.module.base.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The base of the app's fragment pager adapters: a FragmentStatePagerAdapter on the support
 * fragment manager it is given.
 */
public abstract class FragmentStatePagerAdapterCompat extends FragmentStatePagerAdapter {

    public FragmentStatePagerAdapterCompat(FragmentManager fm) {
        super(fm);
    }
}
