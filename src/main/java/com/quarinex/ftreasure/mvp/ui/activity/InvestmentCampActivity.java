/*
 * Investment-camp screen with a collapsing header, a one-image banner and a three-tab pager of
 * list fragments. The tab strip and the pager drive each other, and both write mPosition, which
 * pull-to-refresh uses to find the fragment to reload. An app bar offset listener swaps the status
 * bar, back icon and title colours as the header passes its scrim trigger height. textColorType
 * keeps each swap from repeating. Binding is turned off, so every view is looked up by id in
 * initView.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.quarinex.ftreasure.App;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.presenter.InvestmentCampPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.InvestmentCampAdapter;
import com.module.base.activity.BaseToolbarActivity;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.banner.weiget.MZBannerView;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.tablayout.CommonTabLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.CustomTabEntity;
import unnamed.ImageManagerProxy;
import unnamed.MZHolderCreator;
import unnamed.MZViewHolder;
import unnamed.OnRefreshListener;
import unnamed.OnTabSelectListener;
import unnamed.RecyclerViewUtils;
import unnamed.RefreshLayout;
import unnamed.TabEntity;

/**
 * 功能： 投资营
 */
@RequiresPresenter(InvestmentCampPresenter.class)
public class InvestmentCampActivity extends BaseToolbarActivity<InvestmentCampPresenter, ViewDataBinding> implements OnRefreshListener {
    
    private ConstraintLayout constraintlayout;
    private AppCompatTextView toolbarCenter;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CommonTabLayout commontablayout;
    private AppBarLayout appbarlayout;
    private HackyViewPager hackyviewpager;
    private CoordinatorLayout coordinatorlayout;
    private SmartRefreshLayout refreshLayout;
    private MZBannerView banner;
    private InvestmentCampAdapter investmentCampAdapter;
    private int mPosition;//当前页面的位置
    
    /**
     * Last applied header colour state: 0 before any qualifying offset event, then typeExpand or
     * typeCollapse; the offset listener acts only when this state changes.
     */
    private int textColorType = 0;
    private final int typeExpand = 1;
    private final int typeCollapse = 2;
    
    /**
     * The selected and unselected icon arrays hold the same drawables, so a tab's icon does not
     * change on selection. All three arrays are read at the same index, bounded by
     * mIconSelectIds.length, so the other two must be at least that long.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_training_icon_new, R.mipmap.home_training_icon_master,
            R.mipmap.home_training_icon_investment
    };
    private int[] mIconSelectIds = {
            R.mipmap.home_training_icon_new, R.mipmap.home_training_icon_master,
            R.mipmap.home_training_icon_investment
    };
    private String[] mTitles = {
            "新手入门", "投资必读", "高手进阶"
    };
    
    /**
     * Copies every map entry into the Intent as a string extra; a null map starts the screen with
     * no extras.
     */
    public static void start(Context context, Map<String, String> keyValue) {
        Intent starter = new Intent(context, InvestmentCampActivity.class);
        //传多值
        if (keyValue != null) {
            Iterator<Map.Entry<String, String>> iterator = keyValue.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                starter.putExtra(key, value);
            }
        }
        context.startActivity(starter);
    }
    
    @Override
    protected boolean isHasBinding() {
        // Binding is turned off here; initView finds each view with findViewById instead.
        return false;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_camp;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        banner = findViewById(R.id.banner);
        constraintlayout = findViewById(R.id.constraintlayout);
        toolbarCenter = findViewById(R.id.toolbar_center);
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        commontablayout = findViewById(R.id.commontablayout);
        appbarlayout = findViewById(R.id.appbarlayout);
        hackyviewpager = findViewById(R.id.hackyviewpager);
        coordinatorlayout = findViewById(R.id.coordinatorlayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        //状态栏
        RecyclerViewUtils.setStatusBarMode(this, null);
        RecyclerViewUtils.setStatusBarLight(mContext);
        RecyclerViewUtils.setStatusBarMode((Context) mContext, (View) toolbar);
        toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        // textColorType is still 0 here, so the first offset event that lands above or below the
        // trigger always applies one of the two colour sets.
        toolbarCenter.setText("新手入门");
        refreshLayout.setRefreshHeader(App.getInstance().getRefreshHeader());
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // Load more is disabled; only pull-down refresh is handled, by onRefresh.
        refreshLayout.setEnableLoadMore(false);
        //tabLayout
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        // Builds one TabEntity per title; for example, index 2 gives "高手进阶" with the investment
        // icon.
        for (int index = 0; index < mIconSelectIds.length; index++) {
            arrayList.add(new TabEntity(mTitles[index], mIconSelectIds[index], mIconUnselectIds[index]));
        }
        commontablayout.setTabData(arrayList);
        hackyviewpager.setIsAnimation(true);
        investmentCampAdapter = new InvestmentCampAdapter(getSupportFragmentManager());
        hackyviewpager.setAdapter(investmentCampAdapter);
        // A limit of 3 with three pages keeps every page retained when it goes off screen.
        hackyviewpager.setOffscreenPageLimit(3);
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager and record the page; swipes update the tab in
                // onPageSelected, so mPosition follows either input.
                mPosition = position;
                hackyviewpager.setCurrentItem(position);
            }
            
            @Override
            public void onTabReselect(int position) {
            }
        });
        hackyviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
            
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip and mPosition in step with swipes.
                mPosition = position;
                commontablayout.setCurrentTab(position);
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
        appbarlayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Visible header height is the collapsing layout height plus the negative offset; 600
            // with offset -450 gives 150. Below the scrim trigger the dark status bar, black back
            // icon and C2 title apply; above it the light bar, white icon and C6 title apply. A
            // height equal to the trigger changes nothing.
            int height = collapsingToolbarLayout.getHeight() + verticalOffset;
            if (textColorType != typeCollapse && height < collapsingToolbarLayout.getScrimVisibleHeightTrigger()) {
                textColorType = typeCollapse;
                //变黑
                RecyclerViewUtils.setStatusBarDark(mContext);
                toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
                toolbarCenter.setTextColor(getAppColor(R.color.C2));
            } else if (textColorType != typeExpand && height > collapsingToolbarLayout.getScrimVisibleHeightTrigger()) {
                textColorType = typeExpand;
                //变白
                RecyclerViewUtils.setStatusBarLight(mContext);
                toolbar.setNavigationIcon(R.mipmap.nav_icon_back_white);
                toolbarCenter.setTextColor(getAppColor(R.color.C6));
            }
        });
        
        //banner
        List<Integer> listBanner = new ArrayList<>();
        // A single local drawable is the only banner page, and the indicator is hidden.
        listBanner.add(R.mipmap.home_trainingcamp_banner);
        banner.setIndicatorVisible(false);
        banner.setPages(listBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
    }
    
    @Override
    protected Toolbar setToolbar() {
        return toolbar;
    }
    
    /**
     * Banner page holder: createView inflates item_banner and keeps its image view, and onBind
     * loads the drawable resource id into it.
     */
    class BannerPaddingViewHolder implements MZViewHolder<Integer> {
        private AppCompatImageView imageView;
        
        @Override
        public View createView(Context context) {
            // Inflates with the activity's mContext rather than the context argument, and with no
            // parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null, false);
            imageView = view.findViewById(R.id.item_banner_aciv);
            return view;
        }
        
        @Override
        public void onBind(Context context, int position, Integer data) {
            ImageManagerProxy.getInstance().loadResource(context, data, imageView);
        }
    }
    
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // After 500 ms the refresh header is closed, then the fragment at mPosition is told to
        // refresh through its own refresh layout.
        refreshlayout.getLayout().postDelayed(() -> {
            refreshlayout.finishRefresh();
            onRefreshStart(refreshlayout);
        }, 500);
    }
    
    private void onRefreshStart(RefreshLayout refreshLayout) {
        // Returns early if the adapter is missing or has no fragment for mPosition; otherwise that
        // item is cast to BaseRecyclerFragment.
        if (investmentCampAdapter == null || investmentCampAdapter.getItem(mPosition) == null) {
            return;
        }
        //当前页刷新
        ((BaseRecyclerFragment) investmentCampAdapter.getItem(mPosition)).onRefreshStart(((BaseRecyclerFragment) investmentCampAdapter.getItem(mPosition)).getmRefreshLayout());
    }
}
