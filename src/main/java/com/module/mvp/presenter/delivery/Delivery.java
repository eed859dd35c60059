package com.module.mvp.presenter.delivery;

import android.support.annotation.Nullable;

import io.reactivex.Notification;
import io.reactivex.functions.BiConsumer;

/**
 * One item or one error of a request, together with the view it is delivered to.
 */
public final class Delivery<View, T> {

    private final View view;
    private final Notification<T> notification;

    public Delivery(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    /**
     * Hands an item to onNext, or an error to onError when onError is given.
     */
    public void split(BiConsumer<View, T> onNext, @Nullable BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (onError != null && notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }
}
