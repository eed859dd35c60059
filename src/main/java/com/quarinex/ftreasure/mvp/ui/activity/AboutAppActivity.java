/*
 * A fixed about screen. initView tints the status bar with color C6, fills the version label and
 * makes two labels open fixed web pages in WebActivity. setToolbar sets the centred title and back
 * icon on the bound toolbar layout and returns that toolbar.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.quarinex.ftreasure.R;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.presenter.RxPresenter;

import unnamed.AboutAppBinding;
import unnamed.RecyclerViewUtils;

public class AboutAppActivity extends BaseToolbarActivity<RxPresenter, AboutAppBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);
        // The "%s(v%s)" pattern puts the version after the name in parentheses, giving the name
        // followed by "(v1.0.5)".
        mBinding.versionTv.setText(String.format("%s(v%s)", "示例应用", "1.0.5"));

        mBinding.riskTv.setOnClickListener(view -> {
            // The third argument is passed as an empty string for both pages.
            WebActivity.jumpActivity(mContext, "https://h5.app.example/static/risk/index.html", "");
        });

        mBinding.registerTv.setOnClickListener(view -> {
            WebActivity.jumpActivity(mContext, "https://h5.app.example/static/register/index.html", "");
        });
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbarLayout.toolbarTvCenter.setText("关于");
        mBinding.toolbarLayout.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarLayout.toolbar;
    }
}
