package unnamed;

import android.content.Context;
import android.view.View;

/**
 * One banner page: makes its view and binds the page's item into it.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
