/*
 * Base presenter for bottom sheet dialogs that keeps the host activity in mActivity once the view
 * is taken.
 */
package com.module.base.presenter;

import com.module.base.activity.BaseActivity;
import com.module.base.dialog.BaseBottomSheetDialogFragment;
import com.module.mvp.presenter.RxPresenter;

public abstract class BaseBottomSheetDialogFragmentPresenter<View> extends RxPresenter<View> {

    protected BaseActivity mActivity;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        // Both casts throw ClassCastException unless the view is a BaseBottomSheetDialogFragment
        // whose context is a BaseActivity.
        mActivity = (BaseActivity) (((BaseBottomSheetDialogFragment) view).getmContext());
    }

    //用于用的判断是否显示加载提示
    public void showHideLoading(int status) {}

}
