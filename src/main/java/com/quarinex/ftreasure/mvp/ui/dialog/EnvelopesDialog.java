package com.quarinex.ftreasure.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;

/**
 * @Name EnvelopesDialog
 * @Description 新人红包: shown on the first launch while logged out; claiming opens login.
 */
public class EnvelopesDialog extends DialogFragment {

    public EnvelopesDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_red_envelopes_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_envelopes, null);
        view.findViewById(R.id.envelopes_receive_tv).setOnClickListener(v -> {
            // The coupons are granted on the first login, so claiming means logging in.
            LoginRegisterDialog.loginDialog(null, getFragmentManager());
            dismiss();
        });
        view.findViewById(R.id.envelopes_close_tv).setOnClickListener(v -> dismiss());
        return view;
    }
}
