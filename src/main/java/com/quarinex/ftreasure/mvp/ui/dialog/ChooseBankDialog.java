/*
 * Shows a full-width dialog at the bottom of the screen with banks loaded from the user bank-list
 * endpoint, and reports the one tapped. onCreateView reads the optional "bankid" argument, builds
 * the adapter, sets up the window, then starts the request, so mAdapter exists before the reply
 * fills it. Each row shows its check mark only when its bank id equals mBankId. A tap hands that
 * row's bean to mBankCallback, if one is set, and then closes the dialog.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.BankListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.ErrorHandler;
import unnamed.RequestSigner;
import unnamed.ToastUtils;

/**
 * @Name ChooseBankDialog
 * @Description 选择银行: loads the bank list, marks the bank given as "bankid" and reports the
 * tapped bank.
 */
public class ChooseBankDialog extends DialogFragment {
    private Activity activity;
    private View mView;

    /**
     * Receives the bank the user tapped.
     */
    public interface BankCallback {
        void callback(BankListEntity.DataBean bean);
    }

    /**
     * Public as well as settable through setBankCallback. While null, a tap only closes the
     * dialog.
     */
    public BankCallback mBankCallback;
    /**
     * The current selection from the "bankid" argument; "" when none.
     */
    private String mBankId = "";
    /**
     * Created in initView, and its rows are replaced by requestBankList when the reply arrives.
     */
    private BaseQuickAdapter<BankListEntity.DataBean, BaseViewHolder> mAdapter;

    public ChooseBankDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws. The layout manager is built from it.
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
        mView = inflater.inflate(R.layout.dialog_choose_bank, null);
        // The null check keeps mBankId non-null, so the equals call in convert cannot throw.
        // Without the argument, only a bank whose id is "" would show as checked.
        if (getArguments() != null && getArguments().getString("bankid") != null) {
            mBankId = getArguments().getString("bankid");
        }
        // initView has to come before requestBankList, because the reply callback writes into
        // mAdapter.
        initView();
        initDialog();
        requestBankList();
        return mView;
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        // Touching outside cancels the dialog, which closes it without calling mBankCallback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity plus match-parent width turns the window into a full-width sheet at the
        // screen bottom.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    private void initView() {
        RecyclerView recyclerView = mView.findViewById(R.id.bank_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BaseQuickAdapter<BankListEntity.DataBean, BaseViewHolder>(R.layout.item_choose_bank) {
            @Override
            protected void convert(BaseViewHolder helper, BankListEntity.DataBean item) {
                // equals is called on mBankId, so a bean whose bank id is null simply shows
                // unchecked.
                helper.setText(R.id.item_bank_name_tv, item.getBankName())
                        .setVisible(R.id.item_bank_check_iv, mBankId.equals(item.getBankId()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mBankCallback != null) {
                    // The bean at the tapped position goes out as is. The dialog closes on every
                    // tap, whether or not a callback is set.
                    mBankCallback.callback(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    /**
     * A reply other than "99999" shows its message; a failed request leaves the list empty.
     */
    private void requestBankList() {
        Map<String, String> map = new HashMap<>();
        // The request has no parameters of its own; the empty map goes through
        // RequestSigner.signRequest before the call. The call runs on the io scheduler, and the
        // result comes back on the main thread, where the adapter may be changed.
        ApiManager.getInstance2().getBenUserApis().requestBanklist("bmall/app/api/user/banklist", RequestSigner.signRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A null reply is ignored without any message.
                    if (entity != null) {
                        if (!"99999".equals(entity.getErrNum())) {
                            ToastUtils.show(entity.getErrMsg());
                            return;
                        }
                        // setNewData replaces every row, and convert checks each one again against
                        // the current mBankId.
                        mAdapter.setNewData(entity.getRetData());
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Set this before the user taps a bank, since the tap reads it at that moment.
     */
    public void setBankCallback(BankCallback bankCallback) {
        mBankCallback = bankCallback;
    }
}
