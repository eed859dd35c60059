/*
 * Base activity for a screen with bottom tabs over a FrameLayout, built without data binding.
 * initView finds every view by id, hides or shows the toolbar area according to isHasToolbar, and
 * routes tab selection to onTabChangeSelect. It then fills the tab bar from getTabEntity.
 * Reselecting a tab does nothing. Swapping content in the FrameLayout is left to the subclass.
 */
package com.module.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.base.R;
import com.module.base.presenter.BaseActivityPresenter;
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.tablayout.CommonTabLayout;

import java.util.ArrayList;

import unnamed.CustomTabEntity;
import unnamed.OnTabSelectListener;

/**
 * BaseCommonTabFramelayoutLayoutActivity 基类
 */

public abstract class BaseCommonTabFramelayoutLayoutActivity<P extends BaseActivityPresenter> extends BaseToolbarActivity <P, ViewDataBinding> {


    //  页面组件
    protected TextView toolbarTvLeft, toolbarTvCenter, toolbarTvRight;
    protected View view, viewLine;
    protected FrameLayout framelayout;
    protected CommonTabLayout commonTablayout;          // 底部bar
    protected View toolbarLayout;
    protected Toolbar toolbar;
    protected AppBarLayout appbarlayout;
    protected CircleImageView circleImageView;
    protected PagerAdapter mAdapter;




    /**
     * Turning binding off makes BaseActivity call setContentView, so mBinding stays null and views
     * are found by id in initView.
     */
    @Override
    public boolean isHasBinding() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_tab_framelayout_layout;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's child views are looked up inside the included tool_bar layout.
        toolbarLayout = findViewById(R.id.tool_bar);
        toolbarTvLeft = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = (TextView) toolbarLayout.findViewById(R.id.toolbar_tv_right);
        toolbar = (Toolbar) toolbarLayout.findViewById(R.id.toolbar);
        appbarlayout = (AppBarLayout) toolbarLayout.findViewById(R.id.appbarlayout);


        view = findViewById(R.id.view);
        framelayout = (FrameLayout) findViewById(R.id.tab_framelayout);
        viewLine = findViewById(R.id.view_line);


        commonTablayout = (CommonTabLayout) findViewById(R.id.common_tablayout);
        circleImageView = (CircleImageView) findViewById(R.id.circleimageview);

        // 设置页面组件初值
        toolbarLayout.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        // The view with id view is shown or hidden together with the toolbar area.
        view.setVisibility(isHasToolbar() ? View.VISIBLE : View.GONE);
        // The listener is set before setTabData below.
        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChangeSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        commonTablayout.setTabData(getTabEntity());                         // 底部导航栏赋值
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


    // 获取底部栏的导航
    protected abstract ArrayList<CustomTabEntity> getTabEntity();


    // 底部导航栏点击监听
    public abstract void onTabChangeSelect(int position);


}
