/*
 * Collects name, phone, bank card number, ID number, city, province and a chosen bank for
 * real-name verification, then submits them in two steps. Every field edit and every bank pick
 * runs afterTextChanged, which enables the commit button only when all six fields and mBankId are
 * filled. Submitting sends the form through the presenter. realnameResult receives the first
 * answer and, on success, forwards its ticket with requestAdvance; realnameResult2 handles the
 * second answer by reloading user info and showing a success dialog. showGetUserInfo stores the
 * reloaded user info in UserSession.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenEntity;
import com.quarinex.ftreasure.mvp.model.benentity.BankListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.RealNameEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.RealnameVerfiyPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.ChooseBankDialog;
import com.quarinex.ftreasure.mvp.ui.dialog.VerfiyResultDialog;
import com.module.base.activity.BaseToolbarActivity;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.RealnameVerifyBinding;
import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * class note：实名认证
 */
@RequiresPresenter(RealnameVerfiyPresenter.class)
public class RealnameVerfiyActivity extends BaseToolbarActivity<RealnameVerfiyPresenter, RealnameVerifyBinding> implements TextWatcher, View.OnClickListener {

    /**
     * Id of the bank picked in ChooseBankDialog; null until a pick is made, and required both for
     * enabling the button and for sending the form.
     */
    private String mBankId;
    /**
     * Ticket from a successful first step, passed on to the second step.
     */
    private String mTicket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_verfiy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C6), 0);
        setListener();
    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, RealnameVerfiyActivity.class));
    }

    /**
     * All six inputs share this activity as their watcher, so an edit in any of them re-checks the
     * whole form.
     */
    private void setListener() {
        mBinding.bankNameLabel.setOnClickListener(this);
        mBinding.commitButton.setOnClickListener(this);
        mBinding.nameInput.addTextChangedListener(this);
        mBinding.phoneInput.addTextChangedListener(this);
        mBinding.bankNoInput.addTextChangedListener(this);
        mBinding.cardNumInput.addTextChangedListener(this);
        mBinding.cityInput.addTextChangedListener(this);
        mBinding.provinceInput.addTextChangedListener(this);
    }

    @Override
    protected Toolbar setToolbar() {
        mBinding.toolbarBinding.toolbarTvCenter.setText("实名认证");
        mBinding.toolbarBinding.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarBinding.toolbar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Commit checks only the bank here; the text fields are covered by the button staying
            // disabled until afterTextChanged finds them all filled.
            case R.id.commit_sb:
                String name = mBinding.nameInput.getText().toString();
                String phone = mBinding.phoneInput.getText().toString();
                String bankNo = mBinding.bankNoInput.getText().toString();
                String cardNum = mBinding.cardNumInput.getText().toString();
                String city = mBinding.cityInput.getText().toString();
                String province = mBinding.provinceInput.getText().toString();
                if (TextUtils.isEmpty(mBankId)) {
                    ToastUtils.show("请选择银行");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("customerName", name);
                params.put("phoneNum", phone);
                params.put("bankId", mBankId);
                // The bankNo input is sent as cardNum and the cardNum input as certificateNum.
                params.put("cardNum", bankNo);
                params.put("certificateNum", cardNum);
                params.put("city", city);
                params.put("province", province);
                params.put("requestIp", "203.0.113.126");
                params.put("session", UserSession.getSessionOrEmpty());
                getPresenter().requestRealname("/bmall/app/api/user/realname", params);
                break;
            case R.id.bank_name_tv:
                ChooseBankDialog dialog = new ChooseBankDialog();
                Bundle args = new Bundle();
                // Passes the current bank id, or an empty string before any pick, so the dialog
                // argument is never null.
                args.putString("bankid", mBankId == null ? "" : mBankId);
                dialog.setArguments(args);
                // Setting the name to its own text fires the text watchers, which re-runs the
                // button check.
                mBinding.nameInput.setText(mBinding.nameInput.getText().toString());
                dialog.setBankCallback(new ChooseBankDialog.BankCallback() {
                    @Override
                    public void callback(BankListEntity.DataBean bean) {
                        if (bean != null) {
                            mBankId = bean.getBankId();
                            mBinding.bankNameLabel.setText(bean.getBankName());
                            // The Editable argument is never read, so null is passed just to
                            // re-check the form now that mBankId is set.
                            afterTextChanged(null);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "ChooseBankDialog");
                break;
        }
    }

    /**
     * "99999" in errNum counts as success for step one and triggers requestAdvance with the returned
     * ticket. Any other code shows errMsg. A null result is ignored.
     */
    public void realnameResult(RealNameEntity data) {
        if (data != null) {
            if ("99999".equals(data.getErrNum())) {
                mTicket = data.getTicket();
                // Even with the success code, a missing ticket stops here and shows the server
                // message instead of starting step two.
                if (mTicket == null) {
                    ToastUtils.show(data.getErrMsg());
                    return;
                }
                getPresenter().requestAdvance(mTicket);
            } else {
                ToastUtils.show(data.getErrMsg());
            }
        }
    }

    public void realnameResult2(BaseBenEntity<Object> data) {
        if (data != null) {
            // When the second step succeeds, user info is requested again and the result dialog is
            // shown; its finish callback opens WithdrawActivity and closes this screen.
            if ("99999".equals(data.getErrNum())) {
                getPresenter().getUserInfo();
                VerfiyResultDialog dialog = new VerfiyResultDialog();
                Bundle args = new Bundle();
                args.putBoolean("success", true);
                dialog.setArguments(args);
                dialog.setFinishCallback(new VerfiyResultDialog.FinishCallback() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(mContext, WithdrawActivity.class));
                        finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), "VerfiyResultDialog");
            } else {
                ToastUtils.show(data.getErrMsg());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = mBinding.nameInput.getText().toString();
        String phone = mBinding.phoneInput.getText().toString();
        String bankNo = mBinding.bankNoInput.getText().toString();
        String cardNum = mBinding.cardNumInput.getText().toString();
        String city = mBinding.cityInput.getText().toString();
        String province = mBinding.provinceInput.getText().toString();
        // Any empty field or a missing bank gives the faded C1_70 color and a disabled button;
        // otherwise the button gets the full C1 color and is enabled.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(cardNum)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(province) || TextUtils.isEmpty(mBankId)) {
            mBinding.commitButton.setShapeSolidColor(getResources().getColor(R.color.C1_70)).setUseShape();
            mBinding.commitButton.setEnabled(false);
            return;
        }
        mBinding.commitButton.setShapeSolidColor(getResources().getColor(R.color.C1)).setUseShape();
        mBinding.commitButton.setEnabled(true);
    }

    public void showGetUserInfo(UserInfoEntity entity) {
        // A null entity or null data leaves the stored user info unchanged.
        if (entity != null && entity.getData() != null) {
            UserSession.setUserInfo(entity.getData());
        }
    }
}
