/*
 * Base presenter for fragments that, when it takes the view, stores the fragment's context as a
 * BaseActivity in mActivity.
 */
package com.module.base.presenter;

import com.module.base.activity.BaseActivity;
import com.module.base.fragment.BaseFragment;
import com.module.mvp.presenter.RxPresenter;

/**
 * 目的：用于修饰presenter与activity可以传递参数
 */
public abstract class BaseFragmentPresenter<View> extends RxPresenter<View> {

    protected BaseActivity mActivity;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        // Throws ClassCastException unless the view is a BaseFragment whose context is a
        // BaseActivity.
        mActivity = (BaseActivity) (((BaseFragment) view).getmContext());
    }

    /**
     * 用于用的判断是否显示加载提示
     */
    public void showHideLoading(int timer) {}


}
