package unnamed;

import android.support.annotation.NonNull;

/**
 * Called when the refresh layout starts a refresh (pull released or auto refresh).
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
