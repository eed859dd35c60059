/*
 * Dialog that fetches the customer-service info each time its view is created, and shows it as a
 * QR image plus a two-line instruction text. onCreateView inflates the layout, wires the close
 * label, enables cancel on outside touch and only then starts the request. The reply arrives on
 * the main thread and fills qrIv and contactTv. Until then the layout's own content stays visible.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.ftreasure.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.ErrorHandler;
import unnamed.ImageManagerProxy;
import unnamed.SafeParser;

/**
 * @Name ContactUsDialog
 * @Description 联系客服: the customer-service QR code and WeChat id, loaded when the dialog opens.
 */
public class ContactUsDialog extends DialogFragment {
    /**
     * Set in onAttach and used as the context for the image loader.
     */
    private Activity activity;
    private View mView;

    /**
     * Assigned in onCreateView before the request starts, so the reply callback always finds them
     * set.
     */
    private ImageView qrIv;
    private TextView contactTv;

    public ContactUsDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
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
        mView = inflater.inflate(R.layout.dialog_contact_us, null);
        qrIv = mView.findViewById(R.id.contact_qr_iv);
        contactTv = mView.findViewById(R.id.contact_tv);
        // The close label just dismisses; nothing is reported back to the host.
        mView.findViewById(R.id.contact_close_tv).setOnClickListener(v -> dismiss());
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        // Sent from onCreateView, so every new view creation makes a fresh request rather than
        // reusing an earlier reply.
        requestCustomerService();
        return mView;
    }

    /**
     * Until the reply arrives (or when it fails) the placeholder image and no text are shown.
     */
    private void requestCustomerService() {
        // The call runs on the io scheduler, and its result is delivered on the main thread so the
        // views can be updated directly. Errors go to ErrorHandler and leave the views unchanged.
        ApiManager.getInstance2().getNewsApis().requestCustomerService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // isAdded stops a reply that arrives after the dialog is gone from touching
                    // its views and activity.
                    if (entity == null || entity.getData() == null || !isAdded()) {
                        return;
                    }
                    // The image loader gets the gzhqcoreurl string after it passes through
                    // SafeParser.stringOrEmpty, and draws it into qrIv.
                    ImageManagerProxy.getInstance().load(activity, SafeParser.stringOrEmpty(entity.getData().getGzhqcoreurl()), qrIv);
                    // The text is built as two fixed lines, with the weixin value appended at the
                    // end of the second one.
                    contactTv.setText("1、微信扫描二维码进群\n2、微信添加：" + SafeParser.stringOrEmpty(entity.getData().getWeixin()));
                }, ErrorHandler::handle);
    }
}
