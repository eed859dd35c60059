/*
 * Shows deposit and withdrawal records as two fragment pages under a tab strip. initView builds
 * matching fragment and title lists and hands both to PagerAdapter. The adapter takes its page
 * count from the titles and its pages from the fragments, so the two lists must stay the same
 * length and in the same order.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.fragment.DepositRecordFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.WithdrawRecordFragment;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecordBinding;
import unnamed.RecyclerViewUtils;

/**
 * 充值提现记录
 */
public class RecordActivity extends BaseToolbarActivity<RxPresenter, RecordBinding> {

    private List<String> list_title;
    private List<Fragment> list_fragment;
    private PagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C6), 0);
        list_fragment = new ArrayList<>();
        list_fragment.add(new DepositRecordFragment());
        list_fragment.add(new WithdrawRecordFragment());
        list_title = new ArrayList<>();
        list_title.add("充值记录");
        list_title.add("提现记录");
        adapter = new PagerAdapter(getSupportFragmentManager(), list_fragment,list_title);
        // With two pages, a limit of 2 keeps both fragments alive whichever tab is shown.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
    }

    /**
     * Adds one tab per title, in list order.
     */
    private void initTab() {
        for(int i=0;i<list_title.size();i++){
            mBinding.tabLayout.addNewTab(list_title.get(i));
        }
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbarBinding.toolbarTvCenter.setText("充值提现记录");
        mBinding.toolbarBinding.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarBinding.toolbar;
    }

    /**
     * A FragmentStatePagerAdapter over fragments built up front; getItem returns the same
     * instances each time rather than creating new ones.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public PagerAdapter(FragmentManager fm, List<Fragment> list_fragment,List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; for the two pages, positions 0 and
            // 1 map to themselves.
            return list_Title.get(position % list_Title.size());
        }
    }
}
