package com.quarinex.ftreasure.mvp.presenter;

import com.quarinex.ftreasure.widget.CommonDialogFragment;
import com.module.base.presenter.BaseDialogFragmentPresenter;

/**
 * 统一对话框
 */
public class CommonDialogPresenter extends BaseDialogFragmentPresenter<CommonDialogFragment> {

}
