package unnamed;

import android.support.annotation.NonNull;

/**
 * A refresh listener that is also called when the refresh layout starts loading more.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
