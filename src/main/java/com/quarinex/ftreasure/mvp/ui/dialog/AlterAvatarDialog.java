package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quarinex.ftreasure.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ErrorHandler;
import unnamed.ToastUtils;

/**
 * @Name AlterAvatarDialog
 * @Description 修改头像: takes a photo or picks one from the album, saves it as a JPEG and hands
 * back the file path.
 */
public class AlterAvatarDialog extends DialogFragment implements View.OnClickListener {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Longest side, in pixels, of a picture read from the album.
     */
    private static final int MAX_SIZE = 800;

    private Activity activity;
    private View mView;

    /**
     * Receives the path of the saved JPEG.
     */
    public interface AlterAvatarCallback {
        void callback(String path);
    }

    public AlterAvatarCallback mAlterAvatarCallback;

    public AlterAvatarDialog() {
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
        mView = inflater.inflate(R.layout.dialog_alter_avatar, null);
        mView.findViewById(R.id.take_photo_tv).setOnClickListener(this);
        mView.findViewById(R.id.album_tv).setOnClickListener(this);
        mView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        initDialog();
        return mView;
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.take_photo_tv) {
            // Without EXTRA_OUTPUT the camera returns the picture in the "data" extra, so no file
            // has to be shared with the camera app.
            startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, "无法打开相机");
        } else if (i == R.id.album_tv) {
            startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM, "无法打开相册");
        } else if (i == R.id.cancel_tv) {
            dismiss();
        }
    }

    private void startForResult(Intent intent, int requestCode, String failMsg) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtils.show(failMsg);
        }
    }

    /**
     * A cancelled pick keeps the dialog open. A picture is saved and reported, then the dialog
     * closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            bitmap = data.getParcelableExtra("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            bitmap = decodeScaled(data.getData());
        }
        if (bitmap == null) {
            ToastUtils.show("读取图片失败");
            return;
        }
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ErrorHandler.handle(e);
            ToastUtils.show("读取图片失败");
            return;
        }
        if (mAlterAvatarCallback != null) {
            mAlterAvatarCallback.callback(file.getAbsolutePath());
        }
        dismiss();
    }

    /**
     * Reads the picture at uri, halved until its longest side is at most MAX_SIZE; null when it
     * cannot be read.
     */
    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    /**
     * Set this before a picture is picked, since the result reads it at that moment.
     */
    public void setmAlterAvatarCallback(AlterAvatarCallback alterAvatarCallback) {
        mAlterAvatarCallback = alterAvatarCallback;
    }
}
