/*
 * Builds a screen with a segmented tab bar over a HackyViewPager, finding every view with
 * findViewById because data binding is switched off. initView collects the toolbar widgets from
 * the included tool_bar, sends tab selections to onTabChangeSelect and page changes to
 * onPageChangeSelected, applies the swipe and animation settings, then installs the adapter from
 * setUpAdapter. The tab bar and the pager are not linked here, so the two abstract hooks are the
 * only way a subclass can keep them in step.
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
import com.module.common.widget.tablayout.SegmentTabLayout;

import unnamed.OnTabSelectListener;

public abstract class BaseSegmentTabLayoutActivity<P extends BaseActivityPresenter> extends BaseToolbarActivity<P, ViewDataBinding> {

    protected SegmentTabLayout segmentTablayout;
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
        return R.layout.activity_segment_tab_vp_layout;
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

        segmentTablayout = (SegmentTabLayout) findViewById(R.id.segment_tablayout);
        hackyViewpager = (HackyViewPager) findViewById(R.id.hacky_viewpager);

        // The toolbar is hidden by default but is still returned from setToolbar.
        toolbar.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        //标题改变监听
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {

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

        // A null adapter leaves the pager without pages, so a subclass can set one later.
        mAdapter = setUpAdapter();
        if (mAdapter != null) {
            hackyViewpager.setAdapter(mAdapter);
        }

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

    /**
     * Called with the new page index each time the pager settles on a different page.
     */
    protected abstract void onPageChangeSelected(int position);

    /**
     * Called when a different segment is chosen; reselecting the current one does nothing.
     */
    protected abstract void onTabChangeSelect(int position);

    protected abstract PagerAdapter setUpAdapter();
}
