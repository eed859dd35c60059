/*
 * Base presenter for activities that keeps the taken view in mActivity and offers an empty
 * showHideLoading hook for subclasses to override.
 */
package com.module.base.presenter;

import com.module.mvp.presenter.RxPresenter;

/**
 * 目的：用于修饰presenter与activity可以传递参数
 */
public abstract class BaseActivityPresenter<View> extends RxPresenter<View> {

    protected View mActivity;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        mActivity = view;
    }

    //用于用的判断是否显示加载提示
    public void showHideLoading(int status) {}
}
