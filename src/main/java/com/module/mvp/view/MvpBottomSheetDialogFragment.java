/*
 * Forwards the bottom sheet dialog's lifecycle to a PresenterDelegate, so the presenter named by
 * its @RequiresPresenter is attached to this dialog while it is resumed.
 */
package com.module.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;

import com.module.mvp.presenter.Presenter;

/**
 * Bottom sheet dialog fragment with the presenter named by its @RequiresPresenter.
 */
public abstract class MvpBottomSheetDialogFragment<P extends Presenter> extends BottomSheetDialogFragment {

    /**
     * Made with the instance, so getPresenter works even before onCreate.
     */
    private final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume();
    }

    @Override
    public void onPause() {
        // The presenter drops the view before the platform pause runs, mirroring onResume's order.
        presenterDelegate.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter id goes into the same bundle that onCreate later reads back.
        presenterDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        // A missing activity counts as final; only a configuration change keeps the presenter for
        // the re-created dialog.
        presenterDelegate.onDestroy(activity == null || !activity.isChangingConfigurations());
        super.onDestroy();
    }

    /**
     * Null when the dialog has no @RequiresPresenter.
     */
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }
}
