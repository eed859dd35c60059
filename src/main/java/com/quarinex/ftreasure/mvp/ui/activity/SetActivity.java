/*
 * Settings screen with rows for the about page and an upgrade check, plus a sign-out button shown
 * only while UserSession holds a non-empty session. One onClick routes every click by view id.
 * checkVersion calls the version API on an IO thread and writes its answer into the version label
 * on the main thread.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.presenter.RxPresenter;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiManager;
import unnamed.DataCollector;
import unnamed.ErrorHandler;
import unnamed.MessageDispatcher;
import unnamed.RecyclerViewUtils;
import unnamed.SetBinding;
import unnamed.ToastUtils;
import unnamed.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */
public class SetActivity extends BaseToolbarActivity<RxPresenter, SetBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C6), 0);
        mBinding.aboutRow.setOnClickListener(this);
        mBinding.checkAppRow.setOnClickListener(this);
        mBinding.signOutButton.setOnClickListener(this);
        // An empty session hides sign-out, so the button is offered only while a session exists.
        if (TextUtils.isEmpty(UserSession.getSessionOrEmpty())) {
            mBinding.signOutButton.setVisibility(View.GONE);
        } else {
            mBinding.signOutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbarBinding.toolbarTvCenter.setText("设置");
        mBinding.toolbarBinding.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarBinding.toolbar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_rl:
                startActivity(new Intent(mContext, AboutAppActivity.class));
                break;
            case R.id.check_app_rl:
                // Hands the upgrade check to the Bugly Beta library.
                Beta.checkUpgrade();
                break;
            case R.id.sign_out_tv:
                // Clears the session before collecting data and broadcasting "logout", then ends
                // the Umeng analytics profile for the signed-out account.
                UserSession.clearSession();
                DataCollector.collectData();
                finish();
                MessageDispatcher.getInstance().dispatchMessage("logout");
                MobclickAgent.onProfileSignOff();
                break;
        }
    }

    private void checkVersion() {
        // Queries the version API with "2" as its argument; subscribeOn and observeOn put the
        // network call on the IO scheduler and the label update on the main thread.
        ApiManager.getInstance2().getUserApis().requestGetVersion("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity != null) {
                        // An outer status of "1" means the reply is usable. Inside it, a data
                        // status of "1" shows the up-to-date text and any other value shows the
                        // latest version number. Any other outer status shows the reply's message
                        // instead.
                        if ("1".equals(entity.getStatus())) {
                            if (entity.getData() != null) {
                                if ("1".equals(entity.getData().getStatus())) {
                                    mBinding.versionLabel.setText("当前是最新版本");
                                } else {
                                    mBinding.versionLabel.setText("最新版本：" + entity.getData().getVersion());
                                }
                            }
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors go to ErrorHandler rather than to a toast here.
                        ErrorHandler.handle(throwable);
                    }
                });
    }
}
