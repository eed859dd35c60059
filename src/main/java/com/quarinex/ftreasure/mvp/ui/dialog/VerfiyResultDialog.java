/*
 * Shows the result of a real-name verification and closes when its button is tapped. onCreateView
 * reads the "success" argument, initView uses it to choose the icon, the message and whether the
 * failure text is visible, and initDialog pins the window to the bottom at full width. Only on
 * success does the button run the FinishCallback before dismissing.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.module.common.widget.superview.SuperButton;

/**
 * @Name VerfiyResultDialog
 */
public class VerfiyResultDialog extends DialogFragment {
    private Activity activity;
    private View mView;

    private ImageView iconIv;
    private TextView tipTv;
    private TextView failTv;

    private SuperButton goSB;

    /**
     * Optional; called only after a successful verification.
     */
    public FinishCallback mFinishCallback;

    /**
     * Stays false unless the arguments say otherwise.
     */
    private boolean isSuccess;

    public VerfiyResultDialog() {
    }

    public static interface FinishCallback {
        void callback();
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        mFinishCallback = finishCallback;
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
        mView = inflater.inflate(R.layout.dialog_verfiy_result, null);
        if (getArguments() != null) {
            // Bundle.getBoolean returns false for a missing key, so a missing flag shows the
            // failure layout.
            isSuccess = getArguments().getBoolean("success");
        }
        initView();
        // Runs after initView, and both run inside onCreateView, where getDialog() already returns
        // the dialog.
        initDialog();
        return mView;
    }

    private void initView() {
        iconIv = (ImageView) mView.findViewById(R.id.icon_iv);
        tipTv = (TextView) mView.findViewById(R.id.tip_tv);
        failTv = (TextView) mView.findViewById(R.id.fail_tv);
        goSB = (SuperButton) mView.findViewById(R.id.go_sb);

        // Each branch sets the icon, the failure text's visibility and the message, so no view
        // keeps a value from the other state.
        if (isSuccess) {
            iconIv.setImageResource(R.mipmap.my_certification_success);
            failTv.setVisibility(View.GONE);
            tipTv.setText("实名认证成功");
        } else {
            iconIv.setImageResource(R.mipmap.my_certification_fail);
            failTv.setVisibility(View.VISIBLE);
            tipTv.setText("实名认证失败");
        }

        goSB.setOnClickListener(v -> {
            // The callback fires before dismiss, so the caller acts while the dialog is still
            // attached.
            if (isSuccess) {
                if (mFinishCallback != null) {
                    mFinishCallback.callback();
                }
                dismiss();
            } else {
                dismiss();
            }
        });
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_preview_card_bg));
        // Zero decor padding together with MATCH_PARENT width makes the dialog run edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }
}
