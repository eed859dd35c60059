package unnamed;

import android.view.View;

/**
 * A header view of the refresh layout: it is told how far it is pulled and when a refresh runs
 * and ends.
 */
public interface RefreshHeader {

    View getView();

    /**
     * The header is pulled; percent is offset / header height (1 or more: release to refresh).
     */
    void onPulling(float percent);

    void onRefreshing();

    void onRefreshFinish();
}
