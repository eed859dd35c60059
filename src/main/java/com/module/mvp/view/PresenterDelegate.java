package com.module.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.module.mvp.factory.RequiresPresenter;
import com.module.mvp.presenter.Presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the presenter of one view. A presenter named by the view's @RequiresPresenter is made
 * once; when the view is re-created for a configuration change the new view gets the same
 * presenter back through the id kept in its saved state.
 */
final class PresenterDelegate<P extends Presenter> {

    private static final String KEY_PRESENTER_ID = "com.module.mvp.presenter_id";

    /**
     * Presenters whose view is being re-created, by id.
     */
    private static final Map<String, Presenter> KEPT = new HashMap<>();
    private static int lastId;

    private final Object view;
    @Nullable
    private P presenter;
    @Nullable
    private String id;
    private boolean destroyed;

    PresenterDelegate(Object view) {
        this.view = view;
    }

    /**
     * Made on first use when the view asks before its own onCreate, as a page of a pager that was
     * never shown does.
     */
    @Nullable
    P getPresenter() {
        if (presenter == null && !destroyed) {
            createPresenter();
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            id = savedInstanceState.getString(KEY_PRESENTER_ID);
            if (id != null) {
                presenter = (P) KEPT.remove(id);
            }
        }
        if (presenter == null) {
            createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        RequiresPresenter annotation = view.getClass().getAnnotation(RequiresPresenter.class);
        if (annotation == null) {
            return;
        }
        try {
            presenter = (P) annotation.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        id = annotation.value().getName() + "/" + (++lastId);
        presenter.create(null);
    }

    @SuppressWarnings("unchecked")
    void onResume() {
        if (presenter != null) {
            presenter.takeView(view);
        }
    }

    void onPause() {
        if (presenter != null) {
            presenter.dropView();
        }
    }

    void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            outState.putString(KEY_PRESENTER_ID, id);
        }
    }

    /**
     * @param isFinal false when the view is only re-created (configuration change): the presenter
     *                 is then kept for the next view.
     */
    void onDestroy(boolean isFinal) {
        if (presenter == null) {
            return;
        }
        if (isFinal) {
            presenter.destroy();
        } else {
            KEPT.put(id, presenter);
        }
        presenter = null;
        destroyed = true;
    }
}
