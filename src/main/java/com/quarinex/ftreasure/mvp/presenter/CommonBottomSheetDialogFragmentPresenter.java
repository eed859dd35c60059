package com.quarinex.ftreasure.mvp.presenter;

import com.quarinex.ftreasure.widget.CommonBottomSheetDialogFragment;
import com.module.base.presenter.BaseBottomSheetDialogFragmentPresenter;

/**
 * 统一对话框
 */
public class CommonBottomSheetDialogFragmentPresenter extends BaseBottomSheetDialogFragmentPresenter<CommonBottomSheetDialogFragment> {

}
