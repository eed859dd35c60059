/*
 * Collects bank card details for real-name verification and submits them through
 * BindBankPresenter. initView requests the profile, and showGetUserInfo caches it in userInfoData
 * and UserSession and prefills name, ID number and city. A pick in ChooseBankDialog sets mBankId.
 * The commit button validates the form and posts a map built from the cached profile plus the
 * typed fields. realnameResult passes a returned ticket on to requestAdvance. On success,
 * realnameResult2 refreshes the profile and shows VerfiyResultDialog, whose callback opens
 * WithdrawActivity.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenEntity;
import com.quarinex.ftreasure.mvp.model.benentity.RealNameEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.BindBankPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.ChooseBankDialog;
import com.quarinex.ftreasure.mvp.ui.dialog.VerfiyResultDialog;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindBankBinding;
import unnamed.ToastUtils;
import unnamed.UserSession;

@RequiresPresenter(BindBankPresenter.class)
public class BindBankActivity extends BaseToolbarActivity<BindBankPresenter, BindBankBinding> implements View.OnClickListener {

    /**
     * Id of the bank picked in ChooseBankDialog. It stays null until a pick is made, and commit
     * refuses to send without it.
     */
    private String mBankId;
    /**
     * Ticket taken from a successful realnameResult and passed to requestAdvance.
     */
    private String mTicket;
    /**
     * Profile from showGetUserInfo. While it is null, commit only shows a failure toast.
     */
    private UserInfoEntity.UserInfoData userInfoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.bankNameTv.setOnClickListener(this);
        mBinding.commitSb.setOnClickListener(this);
        getPresenter().getUserInfo();
    }

    public void showGetUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null && userInfoEntity.getData() != null) {
            userInfoData = userInfoEntity.getData();
            UserSession.setUserInfo(userInfoData);
            mBinding.nameTv.setText(userInfoData.getCustomerName());
            mBinding.cardNumTv.setText(userInfoData.getCertificateNum());
            mBinding.cityEt.setText(userInfoData.getCity());
        }
    }

    public void realnameResult2(BaseBenEntity<Object> entity) {
        if (entity != null) {
            // Only errNum "99999" counts as success; any other value toasts the server message.
            if (!"99999".equals(entity.getErrNum())) {
                ToastUtils.showToast(entity.getErrMsg());
            } else {
                // Re-requesting the profile runs showGetUserInfo again, refreshing userInfoData,
                // UserSession and the prefilled fields.
                getPresenter().getUserInfo();
                VerfiyResultDialog verfiyResultDialog = new VerfiyResultDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("success", true);
                verfiyResultDialog.setArguments(bundle);
                // Closing the success dialog opens WithdrawActivity and finishes this screen, so
                // back does not return here.
                verfiyResultDialog.setFinishCallback(new VerfiyResultDialog.FinishCallback() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(mContext, WithdrawActivity.class));
                        finish();
                    }
                });
                verfiyResultDialog.show(getSupportFragmentManager(), "VerfiyResultDialog");
            }
        }
    }

    /**
     * Only errNum "99999" moves on. The returned ticket is sent on with requestAdvance.
     */
    public void realnameResult(RealNameEntity realNameEntity) {
        if (realNameEntity != null) {
            if (!"99999".equals(realNameEntity.getErrNum())) {
                ToastUtils.showToast(realNameEntity.getErrMsg());
            } else {
                mTicket = realNameEntity.getTicket();
                // A success code without a ticket is handled as a failure: the message is shown
                // and requestAdvance is not called.
                if (mTicket == null) {
                    ToastUtils.showToast(realNameEntity.getErrMsg());
                    return;
                }
                getPresenter().requestAdvance(mTicket);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_sb:
                if (userInfoData == null) {
                    ToastUtils.showToast("获取用户信息失败");
                } else {
                    // Name, ID number and city come from the fetched profile, not the form, so
                    // text typed into cityEt is not what gets sent. Only phone, card number and
                    // province are read from fields.
                    String name = userInfoData.getCustomerName();
                    String phone = mBinding.phoneEt.getText().toString();
                    String bankNum = mBinding.bankNoEt.getText().toString();
                    String certificateNum = userInfoData.getCertificateNum();
                    String city = userInfoData.getCity();
                    String province = mBinding.provinceEt.getText().toString();
                    // Checks run in order: phone, bank, card number, province. The first empty one
                    // shows its toast and stops. Name, ID and city are not checked.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(mBankId)) {
                        ToastUtils.showToast("请选择银行");
                        return;
                    }

                    if (TextUtils.isEmpty(bankNum)) {
                        ToastUtils.showToast("请输入银行卡号");
                        return;
                    }

                    if (TextUtils.isEmpty(province)) {
                        ToastUtils.showToast("请输入省份");
                        return;
                    }

                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("customerName", name);
                    hashMap.put("phoneNum", phone);
                    hashMap.put("bankId", mBankId);
                    hashMap.put("cardNum", bankNum);
                    hashMap.put("certificateNum", certificateNum);
                    hashMap.put("city", city);
                    hashMap.put("province", province);
                    hashMap.put("requestIp", "203.0.113.126");
                    hashMap.put("session", UserSession.getSessionOrEmpty());

                    getPresenter().requestRealname("/bmall/app/api/user/realname", hashMap);
                }
                break;

            case R.id.bank_name_tv:
                ChooseBankDialog chooseBankDialog = new ChooseBankDialog();
                Bundle bundle1 = new Bundle();
                // The current id goes to the dialog as "bankid", or as an empty string before any
                // pick.
                bundle1.putString("bankid", mBankId == null ? "" : mBankId);
                chooseBankDialog.setArguments(bundle1);
                chooseBankDialog.setBankCallback(bank -> {
                    // A null selection leaves the previous bank id and label unchanged.
                    if (bank != null) {
                        mBankId = bank.getBankId();
                        mBinding.bankNameTv.setText(bank.getBankName());
                    }
                });
                chooseBankDialog.show(getSupportFragmentManager(), "ChooseBankDialog");
                break;
        }
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbar.toolbarTvCenter.setText("实名认证");
        mBinding.toolbar.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbar.toolbar;
    }
}
