/*
 * Base activity for a screen with bottom tabs over a HackyViewPager, built without data binding.
 * initView finds every view by id, shows or hides the toolbar area according to isHasToolbar, and
 * fills the tab bar from getTabEntity. It then sets up the pager's animation, scrolling and
 * adapter. Tabs and pager are not linked here: a tab selection reaches onTabChangeSelect and a
 * page change reaches onPageChangeSelected, so the subclass must keep them in step. Reselecting a
 * tab does nothing.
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
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.tablayout.CommonTabLayout;

import java.util.ArrayList;

import unnamed.CustomTabEntity;
import unnamed.OnTabSelectListener;

/**
 * BaseCommonTabLayoutActivity 基类
 */

public abstract class BaseCommonTabLayoutActivity<P extends BaseActivityPresenter> extends BaseToolbarActivity <P, ViewDataBinding> {


    //  页面组件
    protected TextView toolbarTvLeft, toolbarTvCenter, toolbarTvRight;
    protected View view, viewLine;
    protected HackyViewPager hackyViewpager;
    protected CommonTabLayout commonTablayout;// 底部bar
    protected View toolbarLayout;
    protected Toolbar toolbar;
    protected AppBarLayout appbarlayout;
    protected CircleImageView circleImageView;


    protected PagerAdapter mAdapter;




    //  基本设置
    @Override
    public boolean isHasBinding() {
        // Binding is off, so BaseActivity uses setContentView, mBinding stays null and views are
        // found by id.
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_tab_vp_layout;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar's child views are looked up inside the included tool_bar layout.
        toolbarLayout = findViewById(R.id.tool_bar);
        toolbarTvLeft = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_right);
        toolbar = (Toolbar) toolbarLayout.findViewById(R.id.toolbar);
        appbarlayout = (AppBarLayout) toolbarLayout.findViewById(R.id.appbarlayout);

        view = findViewById(R.id.view);
        hackyViewpager = (HackyViewPager) findViewById(R.id.hacky_viewpager);
        viewLine = findViewById(R.id.view_line);


        commonTablayout = (CommonTabLayout) findViewById(R.id.common_tablayout);
        circleImageView = (CircleImageView) findViewById(R.id.circleimageview);


        // 设置页面组件初值
        toolbarLayout.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        // The view with id view is shown or hidden together with the toolbar area.
        view.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        // The tab listener is set before setTabData.
        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChangeSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        // The pager listener is added here, before an adapter is set.
        commonTablayout.setTabData(getTabEntity());                         // 底部导航栏赋值
        // Only onPageSelected is forwarded; scroll and state changes are ignored.
        hackyViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onPageChangeSelected(position);
            }
        });


        // Both flags come from overridable methods that default to false, so by default pages
        // switch without animation and swiping is off.
        hackyViewpager.setIsAnimation(isAnimation());                     // 是否默认动画
        hackyViewpager.setIsScrollable(isScrollable());                   // 是否滚动


        // A null adapter leaves the pager without one; a subclass can set it later through
        // hackyViewpager.
        mAdapter = setUpAdapter();          // 设置adapter
        if (mAdapter != null) {
            hackyViewpager.setAdapter(mAdapter);
        }
    }


    // 是否有头布局
    protected boolean isHasToolbar() {
        // With the default false, the toolbar area and the view with id view are both GONE.
        return false;
    }


    // 设置toolbar
    @Override
    protected Toolbar setToolbar() {
        // Returns the toolbar found in initView even when its container is hidden.
        return toolbar;
    }


    // 是否需要切换页面动画
    protected boolean isAnimation() {
        // Passed to setIsAnimation during initView, so a later change has no effect.
        return false;
    }


    // viewpager是否可以滚动自定义viewpager 是否可以滚动
    protected boolean isScrollable() {
        // Passed to setIsScrollable during initView, so a later change has no effect.
        return false;
    }


    // 获取底部栏的导航
    protected abstract ArrayList<CustomTabEntity> getTabEntity();


    // 底部导航栏点击监听
    public abstract void onTabChangeSelect(int position);


    // 设置adpater
    protected abstract PagerAdapter setUpAdapter();


    // 页面切换的时候
    protected abstract void onPageChangeSelected(int position);

}
