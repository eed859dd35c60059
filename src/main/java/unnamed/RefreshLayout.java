package unnamed;

import android.view.ViewGroup;

/**
 * What a refresh listener gets back: the refresh layout that called it.
 */
public interface RefreshLayout {

    /**
     * The layout view itself (used to post delayed work).
     */
    ViewGroup getLayout();

    /**
     * Ends a running refresh and closes the header.
     */
    RefreshLayout finishRefresh();
}
