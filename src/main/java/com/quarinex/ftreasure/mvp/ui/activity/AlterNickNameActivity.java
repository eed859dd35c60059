/*
 * Lets the user edit a nickname and saves it when they leave the screen. Pressing back reads the
 * text field and, if it is non-empty and a login exists, asks AlterNickNamePresenter to change it
 * for the logged-in account. The normal back handling runs after that. showAlterNickName handles
 * the reply.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.presenter.AlterNickNamePresenter;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.AlterNickNameBinding;
import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

@RequiresPresenter(AlterNickNamePresenter.class)
public class AlterNickNameActivity extends BaseToolbarActivity<AlterNickNamePresenter, AlterNickNameBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_nick_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);
    }

    @Override
    public void onBackPressedSupport() {
        String nickName = mBinding.nickNameEt.getText().toString();
        if (!TextUtils.isEmpty(nickName) && UserSession.getLoginParams() != null) {
            // The request is sent before super.onBackPressedSupport(), so leaving goes ahead in
            // every case. An empty field skips saving entirely.
            getPresenter().alterNickName(nickName, UserSession.getLoginParams().getLoginAccount());
        }
        super.onBackPressedSupport();
    }

    public void showAlterNickName(BaseEntity<Object> entity) {
        // Status "1" is taken as success and shows nothing, as does a null entity; any other
        // status toasts the server message.
        if (entity != null && !"1".equals(entity.getStatus())) {
            ToastUtils.showToast(entity.getMessage());
        }
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbarLayout.toolbarTvCenter.setText("修改昵称");
        mBinding.toolbarLayout.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarLayout.toolbar;
    }
}
