/*
 * Hosts PageFragment instances in an MvpActivity with a single FrameLayout container. For each
 * fragment it tracks how many times onLazyInitView ran and whether the last visibility callback
 * was visible. One test switches two root fragments with showHideFragment, and the other toggles a
 * single fragment's user-visible hint. The main looper is idled after each switch so that posted
 * transactions run before the state is compared.
 */
package com.module.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.module.mvp.presenter.Presenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Lazy init runs once, at the moment a fragment first becomes visible: for tab fragments switched
 * by showHideFragment and for pager pages switched by their user-visible hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvpFragmentTest {

    public static class HostActivity extends MvpActivity<Presenter> {
        /**
         * This id is given to the container and passed to every fragment transaction in these
         * tests.
         */
        static final int CONTAINER = 0x7f0f0001;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    public static class PageFragment extends MvpFragment<Presenter> {
        /**
         * Counts onLazyInitView calls, and the tests expect at most one for each fragment.
         */
        int lazyInits;
        boolean visible;

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void onLazyInitView(@Nullable Bundle savedInstanceState) {
            lazyInits++;
        }

        @Override
        public void onSupportVisible() {
            visible = true;
        }

        @Override
        public void onSupportInvisible() {
            visible = false;
        }
    }

    private final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    private final PageFragment first = new PageFragment();
    private final PageFragment second = new PageFragment();

    @Test
    public void showHideFragmentRunsLazyInitOnceAtFirstShow() {
        // Index 0 makes first the shown root and leaves second hidden, so only first lazy-inits.
        activity.loadMultipleRootFragment(HostActivity.CONTAINER, 0, first, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 true 0 false", state());

        activity.showHideFragment(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 false 1 true", state());

        activity.showHideFragment(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 true 1 false", state());
    }

    @Test
    public void pagerPageRunsLazyInitOnceWhenSelected() {
        // The hint is cleared before adding, so adding the fragment must not lazy-init it.
        first.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, first).commitNow();
        assertEquals(0, first.lazyInits);

        first.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        first.setUserVisibleHint(false);
        // Hiding and showing again flips visible but does not rerun lazy init. These checks follow
        // setUserVisibleHint without idling, so its callbacks must run synchronously.
        assertEquals("1 false", first.lazyInits + " " + first.visible);
        first.setUserVisibleHint(true);
        assertEquals("1 true", first.lazyInits + " " + first.visible);
    }

    private String state() {
        // Lists first's count and visibility, then second's, separated by spaces.
        return first.lazyInits + " " + first.visible + " " + second.lazyInits + " " + second.visible;
    }
}
