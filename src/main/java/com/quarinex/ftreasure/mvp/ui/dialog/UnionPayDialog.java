/*
 * Asks for an SMS code to confirm a card payment and passes the code to a PayCallback that the
 * caller supplies. The amount comes from the "amount" argument and the phone and card number come
 * from UserSession; all three are shown when the view is built. Confirming with a non-empty
 * trimmed code calls the callback and closes the dialog, and cancel just closes it.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.module.common.widget.superview.SuperButton;

import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * @Name UnionPayDialog
 * @Description 银联支付弹框
 */
public class UnionPayDialog extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private View mView;

    public static interface PayCallback {
        void callback(String code);
    }

    private TextView amountTv, phoneTv, cardNumTv;
    private EditText smsEt;
    private SuperButton cancleSb;
    private SuperButton okTvSb;

    /**
     * Public and also set through setPayCallback; without it, confirm does nothing beyond the
     * empty-code check.
     */
    public PayCallback mPayCallback;
    private String mAmount;

    public UnionPayDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_login_register_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_union_pay, null);
        // With no arguments mAmount stays null, and the amount field shows no text.
        if (getArguments() != null) {
            mAmount = getArguments().getString("amount");
        }
        initView();
        initDialog();
        return mView;
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_preview_card_bg));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 90% of the screen height, truncated to int; for example, 1920 px gives 1728.
        // The width fills the screen.
        wl.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.9);
        window.setAttributes(wl);
    }

    private void initView() {
        amountTv = (TextView) mView.findViewById(R.id.amount_tv);
        phoneTv = (TextView) mView.findViewById(R.id.phone_tv);
        cardNumTv = (TextView) mView.findViewById(R.id.card_num_tv);
        smsEt = (EditText) mView.findViewById(R.id.sms_et);
        cancleSb = (SuperButton) mView.findViewById(R.id.cancle_sb);
        okTvSb = (SuperButton) mView.findViewById(R.id.ok_sb);

        cancleSb.setOnClickListener(this);
        okTvSb.setOnClickListener(this);
        amountTv.setText(mAmount);
        // Phone and card number are read from UserSession when the view is created, so the user
        // info must already be loaded.
        phoneTv.setText(UserSession.getUserInfo().getPhoneNum());
        cardNumTv.setText(UserSession.getUserInfo().getCardNum());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ok_sb) {
            // Trimmed, so a code made only of spaces counts as empty.
            String sms = smsEt.getText().toString().trim();
            if (TextUtils.isEmpty(sms)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // dismiss sits inside the null check, so with no callback the dialog stays open after
            // a valid code.
            if (mPayCallback != null) {
                mPayCallback.callback(sms);
                dismiss();
            }

        } else if (i == R.id.cancle_sb) {
            dismiss();
        }
    }

    public void setPayCallback(PayCallback mPayCallback) {
        this.mPayCallback = mPayCallback;
    }
}
