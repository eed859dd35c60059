/*
 * Feeds the fragment's lifecycle to a PresenterDelegate and derives one visibility flag from four
 * conditions: resumed, not hidden, user-visible hint set, and parent visible. onResume,
 * onHiddenChanged and setUserVisibleHint recompute the flag, and onPause clears it.
 * setSupportVisible fires the hooks only on an actual change, then makes each MvpFragment child
 * recompute, so nested fragments follow their parent.
 */
package com.module.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import com.module.mvp.fragmentation.ISupportFragment;
import com.module.mvp.presenter.Presenter;

/**
 * Fragment with the presenter named by its @RequiresPresenter. It tells when it really becomes
 * visible to the user (resumed, not hidden, its pager page selected, its parent visible) through
 * onSupportVisible, and when it stops being so through onSupportInvisible. onLazyInitView runs
 * once, after the first onSupportVisible, as soon as the view has been laid out (so the pages of
 * its pagers exist).
 */
public abstract class MvpFragment<P extends Presenter> extends Fragment implements ISupportFragment {

    private final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(this);

    /**
     * Last reported state: repeats are dropped against it, and child fragments read it through
     * isParentVisible.
     */
    private boolean supportVisible;
    private boolean lazyInitDone;
    /**
     * Kept from onCreate because lazy init can run long after, once the fragment first becomes
     * visible.
     */
    @Nullable
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        presenterDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume();
        // Runs after takeView, so visibility hooks see the presenter already holding this view.
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        // Reports invisible before the presenter loses its view, the reverse of onResume.
        setSupportVisible(false);
        presenterDelegate.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        presenterDelegate.onDestroy(activity == null || !activity.isChangingConfigurations());
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May arrive before the fragment is resumed; isResumed is then false, so no hook fires.
        updateSupportVisible();
    }

    /**
     * Null when the fragment has no @RequiresPresenter.
     */
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    private void updateSupportVisible() {
        setSupportVisible(isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible());
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof MvpFragment) {
            // An MvpFragment parent contributes its own derived flag, so the whole chain up must
            // be visible; other parents are checked on their own three conditions only.
            return ((MvpFragment<?>) parent).supportVisible;
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void lazyInitAfterLayout() {
        final View view = getView();
        // With no view, or one already laid out, init runs now; otherwise it waits for the first
        // global layout.
        if (view == null || ViewCompat.isLaidOut(view)) {
            onLazyInitView(savedState);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so init runs once even though layouts repeat.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onLazyInitView(savedState);
            }
        });
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (!lazyInitDone) {
                // Marked before scheduling, so becoming visible again before layout does not
                // schedule a second init.
                lazyInitDone = true;
                lazyInitAfterLayout();
            }
        } else {
            onSupportInvisible();
        }
        // Child fragments follow their parent.
        if (isAdded()) {
            // The child fragment manager is reached only while the fragment is added.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof MvpFragment) {
                    ((MvpFragment<?>) child).updateSupportVisible();
                }
            }
        }
    }
}
