/*
 * Shows the pick-up order screen: a sliding tab strip over a swipe pager whose pages come from
 * PickUpGoodsPageAdapter. Data binding is turned off for this activity, so initView looks up the
 * toolbar and pager views by id and keeps them in fields. setToolbar reads those fields, so they
 * must already be set when it runs.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.adapter.PickUpGoodsPageAdapter;
import com.module.base.activity.BaseToolbarActivity;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.tablayout.SlidingTabLayout;
import com.module.mvp.presenter.RxPresenter;

import java.util.Map;

import unnamed.RecyclerViewUtils;

/**
 * class note:提货单 activity
 */

public class PickUpGoodsActivity extends BaseToolbarActivity<RxPresenter, ViewDataBinding> {
    private View view;
    private TextView toolbarTvLeft;
    private TextView toolbarTvCenter;
    private TextView toolbarTvRight;
    private Toolbar toolbar;
    private SlidingTabLayout slidingTablayout;
    private HackyViewPager hackyviewpager;

    /**
     * Copies each map entry into the intent as a string extra under the same key; a null map
     * starts the screen with no extras.
     */
    public static void start(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, PickUpGoodsActivity.class);
        if (data != null) {
            for (Map.Entry<String, String> stringStringEntry : data.entrySet()) {
                intent.putExtra(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean isHasBinding() {
        // No binding is created for this layout, which is why every view below is found with
        // findViewById.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C6), 0);
        view = findViewById(R.id.goods_toolbar);
        // The toolbar pieces are looked up inside the included goods_toolbar view, not the whole
        // window.
        toolbarTvLeft = (TextView) view.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = (TextView) view.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = (TextView) view.findViewById(R.id.toolbar_tv_right);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        slidingTablayout = (SlidingTabLayout) findViewById(R.id.sliding_tablayout);
        hackyviewpager = (HackyViewPager) findViewById(R.id.hackyviewpager);
        hackyviewpager.setAdapter(new PickUpGoodsPageAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments on swipe.
        hackyviewpager.setOffscreenPageLimit(3);
        // Called after the pager has its adapter so the tab strip can read the pages and their
        // titles.
        slidingTablayout.setViewPager(hackyviewpager);
    }


    @Override
    protected Toolbar setToolbar() {
        toolbarTvCenter.setText("提货单");
        toolbarTvCenter.setTextColor(getAppColor(R.color.C2));
        toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return toolbar;
    }


}
