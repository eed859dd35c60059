/*
 * Builds a screen with a sliding tab strip bound to a HackyViewPager, finding every view with
 * findViewById because data binding is switched off. initView collects the toolbar widgets from
 * the included tool_bar, sends tab selections to onTabChangeSelect and page changes to
 * onPageChangeSelected, applies the swipe and animation settings, and installs the adapter from
 * setUpAdapter. Last, it attaches the strip to the pager with setViewPager, so the strip takes its
 * tabs from that pager.
 */
package com.module.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.module.base.R;
import com.module.base.presenter.BaseActivityPresenter;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.tablayout.SlidingTabLayout;

import unnamed.OnTabSelectListener;

public abstract class BaseSlidingTabLayoutActivity<P extends BaseActivityPresenter> extends BaseToolbarActivity<P, ViewDataBinding> {

    protected SlidingTabLayout slidingTablayout;
    protected HackyViewPager hackyViewpager;

    protected PagerAdapter mAdapter;

    protected TextView toolbarTvLeft;
    protected TextView toolbarTvCenter;
    protected TextView toolbarTvRight;
    protected Toolbar toolbar;
    protected AppBarLayout appbarlayout;
    protected View view;
    protected View toolbarLayout;

    @Override
    protected boolean isHasBinding() {
        // Returning false means no binding is built, so every view below is found by id.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar widgets are searched inside the included tool_bar view, so that layout must
        // contain these ids.
        toolbarLayout = findViewById(R.id.tool_bar);
        toolbarTvLeft = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_right);
        toolbar = (Toolbar) toolbarLayout.findViewById(R.id.toolbar);
        appbarlayout = (AppBarLayout) toolbarLayout.findViewById(R.id.appbarlayout);
        view = findViewById(R.id.view);

        slidingTablayout = (SlidingTabLayout) findViewById(R.id.sliding_tablayout);
        hackyViewpager = (HackyViewPager) findViewById(R.id.hacky_viewpager);

        // The toolbar is hidden by default but is still returned from setToolbar.
        toolbar.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        //标题改变监听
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

        // Both settings use the subclass's overrides, which default to false, so page swiping and
        // page-change animation stay off unless enabled.
        hackyViewpager.setIsAnimation(isAnimation());

        hackyViewpager.setIsScrollable(isScrollable());

        // A null adapter is skipped here, and the strip is still attached to the pager below.
        mAdapter = setUpAdapter();
        if (mAdapter != null) {
            hackyViewpager.setAdapter(mAdapter);
        }
        // This runs after setAdapter, so when an adapter was supplied the strip is bound to a
        // pager that already holds its pages.
        slidingTablayout.setViewPager(hackyViewpager);
    }

    protected boolean isHasToolbar() {
        return false;
    }

    @Override
    public Toolbar setToolbar() {
        return toolbar;
    }

    /**
     * viewPager 切换动画
     */
    protected boolean isAnimation() {
        return false;
    }

    /**
     * viewPager 是否允许左右滑动
     */
    protected boolean isScrollable() {
        return false;
    }

    protected abstract void onPageChangeSelected(int position);

    protected abstract void onTabChangeSelect(int position);

    protected abstract PagerAdapter setUpAdapter();
}
