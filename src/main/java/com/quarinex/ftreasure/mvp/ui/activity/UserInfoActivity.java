/*
 * Shows and edits the signed-in user's profile. Every onResume asks the presenter for fresh user
 * info, and the presenter hands the result to showGetUserInfo. That method fills in the nickname,
 * the avatar and a masked phone number. Changing the avatar goes through a picker dialog: the
 * dialog returns a file path, which is sent as a Base64 JSON body through the presenter, and
 * alterAvatarResult shows the outcome. Nickname edits take place in AlterNickNameActivity.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.AvatarEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.UserInfoPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.AlterAvatarDialog;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ImageManagerProxy;
import unnamed.ToastUtils;
import unnamed.FileUtils;
import unnamed.ActivityUserInfoBinding;
import unnamed.UserSession;
import com.google.gson.Gson;

@RequiresPresenter(UserInfoPresenter.class)
public class UserInfoActivity extends BaseToolbarActivity<UserInfoPresenter, ActivityUserInfoBinding> implements View.OnClickListener {
    private UserInfoEntity.UserInfoData userInfoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.alterAvatarRl.setOnClickListener(this);
        mBinding.alterNickRl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a nickname changed in AlterNickNameActivity
        // appears here when the user comes back.
        getPresenter().getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alter_avatar_rl: {
                AlterAvatarDialog alterAvatarDialog = new AlterAvatarDialog();
                // The dialog calls back with a local image path; an empty path sends no request.
                alterAvatarDialog.setmAlterAvatarCallback(path -> {
                    if (!TextUtils.isEmpty(path)){
                        Map<String, String> params = new HashMap<>();
                        // The request identifies the user by the saved login account, read from
                        // UserSession rather than from the loaded profile.
                        params.put("phone", UserSession.getLoginParams().getLoginAccount());
                        params.put("fileExt", ".jpg");
                        // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks; the
                        // image is always labelled ".jpg" whatever the file holds.
                        params.put("avatarimg", Base64.encodeToString(FileUtils.readBytes(path), 0));
                        Gson gson = new Gson();
                        String data = gson.toJson(params);
                        RequestBody loginParamBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
                        getPresenter().alterAvatar(loginParamBody);
                    }
                });
                alterAvatarDialog.show(getSupportFragmentManager(), "AlterAvatarDialog");
                break;
            }
            case R.id.alter_nick_rl: {
                Intent intent = new Intent(mContext, AlterNickNameActivity.class);
                startActivity(intent);
                break;
            }
        }
    }


    public void showGetUserInfo(UserInfoEntity baseEntity) {
        if (baseEntity != null && baseEntity.getData() != null) {
            userInfoData = baseEntity.getData();
            // A null nickname is shown as an empty string rather than the text "null".
            mBinding.nicknameTv.setText(userInfoData.getNickname() == null ? "" : userInfoData.getNickname());
            ImageManagerProxy.getInstance().load((Context) mContext, userInfoData.getHeadpicurl(), (ImageView) mBinding.avatarIv);
            // Masking applies only to an 11-character account. Any other length leaves the phone
            // field as it was.
            if (UserSession.getLoginParams() != null && !TextUtils.isEmpty(UserSession.getLoginParams().getLoginAccount())
                    && UserSession.getLoginParams().getLoginAccount().length() == 11) {
                // Keeps the first three and last four characters, e.g. "12345678901" becomes
                // "123****8901".
                String phone = UserSession.getLoginParams().getLoginAccount().substring(0, 3) + "****" + UserSession.getLoginParams().getLoginAccount().substring(7, 11);
                mBinding.phoneTv.setText(phone);
            }
        }
    }

    /**
     * The server message is shown on both success and failure. Only a success that returns data
     * reloads the avatar, using the URL the server sends back instead of the local file.
     */
    public void alterAvatarResult(AvatarEntity avatarEntity) {
        if (avatarEntity != null) {
            if ("1".equals(avatarEntity.getStatus())) {
                ToastUtils.show(avatarEntity.getMessage());
                if (avatarEntity.getData() != null) {
                    ImageManagerProxy.getInstance().load((Context) mContext, avatarEntity.getData().getHeadpicurl(), (ImageView) mBinding.avatarIv);
                }
            } else {
                ToastUtils.show(avatarEntity.getMessage());
            }
        }

    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbar.toolbarTvCenter.setText("个人资料");
        mBinding.toolbar.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbar.toolbar;
    }
}
