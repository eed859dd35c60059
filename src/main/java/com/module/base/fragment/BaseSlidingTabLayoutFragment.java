/*
 * Base fragment for fragment_tab_vp_layout, a sliding tab strip above a HackyViewPager. On view
 * creation it finds both widgets by id and sends tab and page selections to two abstract
 * callbacks. It then applies the animation and scroll switches, attaches the subclass's adapter
 * and binds the tab strip to the pager.
 */
package com.module.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.module.base.R;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.tablayout.SlidingTabLayout;

import unnamed.OnTabSelectListener;

/**
 * Fragment logic only for fragment_tab_vp_layout
 */

public abstract class BaseSlidingTabLayoutFragment<P extends BaseFragmentPresenter> extends BaseFragment<P, ViewDataBinding> {

    protected View view;
    protected SlidingTabLayout slidingTablayout;
    protected HackyViewPager hackyViewpager;
    protected PagerAdapter mAdapter;


    @Override
    protected boolean isHasBinding() {
        // Returns false, so the two widgets are looked up by id in initView instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_vp_layout;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);

        // Must come before the listener calls, which use the fields it sets.
        initView(view);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChangeSelect(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        hackyViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onPageChangeSelected(position);
            }
        });

        // Both switches default to false, and subclasses override isAnimation or isScrollable to
        // turn them on.
        hackyViewpager.setIsAnimation(isAnimation());
        hackyViewpager.setIsScrollable(isScrollable());

        mAdapter = setUpAdapter();
        if (mAdapter != null) {
            hackyViewpager.setAdapter(mAdapter);
        }

        // Runs after setAdapter, so the pager already holds its adapter, if there is one, when it
        // is handed to the tab layout. It is called even when setUpAdapter returned null.
        slidingTablayout.setViewPager(hackyViewpager);
    }

    protected boolean isAnimation() {
        return false;
    }

    protected boolean isScrollable() {
        return false;
    }

    public void initView(View view) {
        slidingTablayout = view.findViewById(R.id.sliding_tablayout);
        hackyViewpager = view.findViewById(R.id.hacky_viewpager);
    }

    //TabChangeSelectListener
    protected abstract void onTabChangeSelect(int position);

    //VpChangeSelectListener
    protected abstract void onPageChangeSelected(int position);

    protected abstract PagerAdapter setUpAdapter();
}
