/*
 * Base for fragments that pair a tab strip with a pager, inflating one fixed layout without data
 * binding. After the base view setup it looks up both widgets, sends tab selections and page
 * selections to two separate abstract callbacks, gives the tab strip its entries and installs the
 * subclass adapter. The two widgets are not linked to each other here, so a subclass keeps them in
 * step from those callbacks.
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
import com.module.common.widget.tablayout.CommonTabLayout;

import java.util.ArrayList;

import unnamed.CustomTabEntity;
import unnamed.OnTabSelectListener;

public abstract class BaseCommonTabLayoutFragment<P extends BaseFragmentPresenter>
    extends BaseFragment<P, ViewDataBinding> {

  protected HackyViewPager hackyViewpager;
  protected CommonTabLayout commonTablayout;
  protected PagerAdapter mAdapter;

  protected View view;

  @Override
  public boolean isHasBinding() {
    // Returning false makes BaseFragment inflate a plain view, so getBinding() stays null for
    // these fragments.
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_bottom_tab_vp_layout;
  }

  @Override
  public void initViewCreated(View view, Bundle savedInstanceState) {
    super.initViewCreated(view, savedInstanceState);
    // Must run before the listener calls below because it assigns both widget fields; an override
    // of initView that does not call super leaves them null and the next line throws.
    initView(view);

    commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        onTabChangeSelect(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    commonTablayout.setTabData(getTabEntity());

    hackyViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        onPageChangeSelected(position);
      }
    });
    // Both flags default to false, so unless a subclass overrides them the pager neither animates
    // page changes nor lets the user swipe.
    hackyViewpager.setIsAnimation(isAnimation());
    hackyViewpager.setIsScrollable(isScrollable());
    mAdapter = setUpAdapter();
    // A null from setUpAdapter leaves the pager without an adapter instead of failing here.
    if (mAdapter != null) {
      hackyViewpager.setAdapter(mAdapter);
    }
  }

  /**
   * 是否设置滑动 默认false
   */
  protected boolean isAnimation() {
    return false;
  }

  /**
   * 是否支持滑动查看 默认false
   */
  protected boolean isScrollable() {
    return false;
  }

  public void initView(View view) {
    hackyViewpager = (HackyViewPager) view.findViewById(R.id.hacky_viewpager);
    commonTablayout = (CommonTabLayout) view.findViewById(R.id.common_tablayout);
  }

  /**
   * 设置TabLayout数据
   */
  protected abstract ArrayList<CustomTabEntity> getTabEntity();

  /**
   * ViewPager监听事件
   */
  protected abstract void onPageChangeSelected(int position);

  /**
   * TabLayout监听事件
   */
  protected abstract void onTabChangeSelect(int position);

  /**
   * 设置ViewPager数据
   */
  protected abstract PagerAdapter setUpAdapter();
}
