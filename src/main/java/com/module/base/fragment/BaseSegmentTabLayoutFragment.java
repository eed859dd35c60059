/*
 * Base fragment for a screen built from fragment_segment_tab_vp_layout: a segment tab strip, a
 * button, two text views and a HackyViewPager. When the view is created it looks the widgets up by
 * id and forwards tab selections and page selections to two abstract callbacks. It then applies
 * the subclass's animation and scroll switches to the pager and attaches the adapter the subclass
 * supplies. The tab strip and the pager are not linked here, so keeping them in step is left to
 * the subclass through onTabChangeSelect and onPageChangeSelected.
 */
package com.module.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.module.base.R;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.tablayout.SegmentTabLayout;

import unnamed.OnTabSelectListener;

/**
 * Fragment logic only for fragment_segment_tab_vp_layout
 */

public abstract class BaseSegmentTabLayoutFragment<P extends BaseFragmentPresenter> extends BaseFragment<P, ViewDataBinding> {

    protected View view;
    protected SuperButton superbutton;
    protected AppCompatTextView leftActv;
    protected AppCompatTextView rightActv;
    protected SegmentTabLayout segmentTablayout;
    protected HackyViewPager hackyViewpager;
    protected PagerAdapter mAdapter;


    @Override
    protected boolean isHasBinding() {
        // Returns false, so the widgets are found by id in initView rather than through a binding.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_segment_tab_vp_layout;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);

        // Must run first, because the listeners and pager settings below use the fields it fills,
        // and those fields stay null until it runs.
        initView(view);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChangeSelect(position);
            }

            // Tapping the tab that is already selected does nothing.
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

        hackyViewpager.setIsAnimation(isAnimation());
        hackyViewpager.setIsScrollable(isScrollable());

        // A null adapter leaves the pager without one, but the listeners above are still
        // registered.
        mAdapter = setUpAdapter();
        if (mAdapter != null) {
            hackyViewpager.setAdapter(mAdapter);
        }
    }

    protected boolean isAnimation() {
        return false;
    }

    protected boolean isScrollable() {
        return false;
    }

    public void initView(View view) {
        superbutton = view.findViewById(R.id.superbutton);
        leftActv = view.findViewById(R.id.left_actv);
        rightActv = view.findViewById(R.id.right_actv);
        segmentTablayout = view.findViewById(R.id.segment_tablayout);
        hackyViewpager = view.findViewById(R.id.hacky_viewpager);
    }

    //TabChangeSelectListener
    protected abstract void onTabChangeSelect(int position);

    //VpChangeSelectListener
    protected abstract void onPageChangeSelected(int position);

    protected abstract PagerAdapter setUpAdapter();
}
