/*
 * Exercises RxPresenter's restartables. A factory registered under id 1 builds a subscription that
 * passes through deliverFirst and split; start runs the factory, stop ends it, and takeView
 * attaches the view that delivery waits for. Each test records what reaches the view in delivered,
 * so the assertions check the order and form of each delivery.
 */
package com.module.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The restartable rules the presenters rest on, through RxPresenter itself.
 */
public class RxPresenterTest {

    private final RxPresenter<String> presenter = new RxPresenter<>();
    private final List<String> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        // Creates the presenter with no saved state before any restartable is registered.
        presenter.create(null);
    }

    @Test
    public void startedRestartableDeliversOnlyOnceAViewIsAttached() {
        // Uses a four-argument factory. The arguments given to start are passed through in order,
        // so the delivered item is their concatenation, abcd.
        presenter.restartable(1, (String a, String b, String c, String d) -> Observable.just(a + b + c + d)
                .compose(presenter.<String>deliverFirst())
                .subscribe(presenter.split((view, item) -> delivered.add(view + ":" + item), null)));

        presenter.start(1, "a", "b", "c", "d");
        // Nothing has arrived yet, because deliverFirst holds the item until a view is attached.
        assertTrue(delivered.isEmpty());

        presenter.takeView("view");
        assertEquals("[view:abcd]", delivered.toString());
    }

    @Test
    public void secondStartReplacesTheFirst() {
        List<PublishSubject<String>> sources = new ArrayList<>();
        // Each start runs the factory again, which makes and records a fresh subject, so the test
        // can check which one is still subscribed.
        presenter.restartable(1, () -> {
            PublishSubject<String> source = PublishSubject.create();
            sources.add(source);
            return source.compose(presenter.<String>deliverFirst())
                    .subscribe(presenter.split((view, item) -> delivered.add(item), null));
        });
        presenter.takeView("view");

        presenter.start(1);
        presenter.start(1);
        assertFalse(sources.get(0).hasObservers());
        assertTrue(sources.get(1).hasObservers());
        sources.get(1).onNext("second");
        assertEquals("[second]", delivered.toString());
    }

    @Test
    public void stopEndsTheRestartable() {
        PublishSubject<String> source = PublishSubject.create();
        presenter.restartable(1, () -> source.compose(presenter.<String>deliverFirst())
                .subscribe(presenter.split((view, item) -> delivered.add(item), null)));
        presenter.takeView("view");

        presenter.start(1);
        presenter.stop(1);
        assertFalse(source.hasObservers());
    }

    @Test
    public void errorReachesTheErrorSideOfSplit() {
        // The error goes to split's second callback together with the attached view, which
        // produces view:offline.
        presenter.restartable(1, () -> Observable.<String>error(new IOException("offline"))
                .compose(presenter.<String>deliverFirst())
                .subscribe(presenter.split((view, item) -> delivered.add(item),
                        (view, error) -> delivered.add(view + ":" + error.getMessage()))));
        presenter.takeView("view");

        presenter.start(1);
        assertEquals("[view:offline]", delivered.toString());
    }
}
