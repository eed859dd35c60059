package com.module.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.module.mvp.fragmentation.ISupportFragment;
import com.module.mvp.presenter.Presenter;

/**
 * Activity with the presenter named by its @RequiresPresenter, and the fragment switching of the
 * tab screens: loadMultipleRootFragment adds all tab fragments at once, showHideFragment shows one
 * of them and hides the others.
 */
public abstract class MvpActivity<P extends Presenter> extends AppCompatActivity {

    private final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.onResume();
    }

    @Override
    protected void onPause() {
        presenterDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        presenterDelegate.onDestroy(!isChangingConfigurations());
        super.onDestroy();
    }

    /**
     * Null when the activity has no @RequiresPresenter.
     */
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the fragment back stack while it holds more than one entry, otherwise closes the
     * activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Adds all fragments to the container in one transaction and shows only the one at
     * showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the given fragment and hides every other shown ISupportFragment of the activity.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().show(show);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != show && fragment instanceof ISupportFragment && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
