package com.module.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * One presenter per view. The view's delegate calls create once, takeView on every resume,
 * dropView on every pause and destroy when the view is finally destroyed.
 */
public class Presenter<View> {

    protected void onCreate(@Nullable Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }

    public void create(@Nullable Bundle savedState) {
        onCreate(savedState);
    }

    public void takeView(View view) {
        onTakeView(view);
    }

    public void dropView() {
        onDropView();
    }

    public void destroy() {
        onDestroy();
    }
}
