package com.module.mvp.presenter;

import android.support.annotation.Nullable;

import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Presenter that runs its requests as restartables: a factory is registered under an id in
 * onCreate, start(id, ...) runs it with the given arguments, stop(id) ends it. Results reach the
 * view through deliverFirst, which waits until a view is attached.
 */
public class RxPresenter<View> extends Presenter<View> {

    public interface Factory0 {
        Disposable create();
    }

    public interface Factory4<A, B, C, D> {
        Disposable create(A a, B b, C c, D d);
    }

    /**
     * The current view, or none: a subject cannot hold null.
     */
    private static final class ViewSlot<View> {
        @Nullable
        final View view;

        ViewSlot(@Nullable View view) {
            this.view = view;
        }
    }

    private final BehaviorSubject<ViewSlot<View>> views = BehaviorSubject.createDefault(new ViewSlot<View>(null));
    private final Map<Integer, Factory4<Object, Object, Object, Object>> restartables = new HashMap<>();
    private final Map<Integer, Disposable> running = new HashMap<>();

    public void restartable(int id, Factory0 factory) {
        restartables.put(id, (a, b, c, d) -> factory.create());
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D> void restartable(int id, Factory4<A, B, C, D> factory) {
        restartables.put(id, (Factory4<Object, Object, Object, Object>) factory);
    }

    public void start(int id) {
        start(id, null, null, null, null);
    }

    /**
     * Ends what runs under this id and runs its factory again with a, b, c, d in that order.
     */
    public void start(int id, Object a, Object b, Object c, Object d) {
        stop(id);
        running.put(id, restartables.get(id).create(a, b, c, d));
    }

    public void stop(int id) {
        Disposable disposable = running.remove(id);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Waits until a view is attached, then emits the first item or the error of the source as a
     * Delivery to that view and completes.
     */
    public <T> ObservableTransformer<T, Delivery<View, T>> deliverFirst() {
        return upstream -> upstream.materialize()
                .take(1)
                .filter(notification -> !notification.isOnComplete())
                .flatMap(notification -> views.filter(slot -> slot.view != null)
                        .take(1)
                        .map(slot -> new Delivery<View, T>(slot.view, notification)));
    }

    public <T> Consumer<Delivery<View, T>> split(BiConsumer<View, T> onNext, @Nullable BiConsumer<View, Throwable> onError) {
        return delivery -> delivery.split(onNext, onError);
    }

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        views.onNext(new ViewSlot<>(view));
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        views.onNext(new ViewSlot<View>(null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : running.values()) {
            disposable.dispose();
        }
        running.clear();
        views.onComplete();
    }
}
