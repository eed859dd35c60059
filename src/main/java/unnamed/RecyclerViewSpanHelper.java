package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * A kit class that helps set span size for the <code>RecyclerView</code>
 */
public class RecyclerViewSpanHelper {

    /**
     * Use <code>GridLayoutManager</code> to create a **full span**
     * on a specific <code>RecyclerView</code> for any items with
     * a view type of <code>viewType</code>
     * @param recyclerView the <code>RecyclerView</code> for which the span applies
     * @param adapter the <code>RecyclerView.Adapter</code>
     * @param viewType the target view type
     */

    public static void setSpanSizeForViewType(RecyclerView recyclerView, RecyclerView.Adapter adapter, int viewType) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return adapter.getItemViewType(i) == viewType ?
                            gridLayoutManager.getSpanCount() :
                            (spanSizeLookup != null ? spanSizeLookup.getSpanSize(i) : 1);
                }
            });
        }
    }

    /**
     * Use <code>StaggeredGridLayoutManager</code> to create a **full span**
     * on a specific <code>RecyclerView</code> for a specific <code>ViewHolder</code>
     * @param holder the <code>RecyclerView.ViewHolder</code>
     */

    public static void setFullSpanForViewType(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int viewType) {
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                slp.setFullSpan(adapter.getItemViewType(holder.getLayoutPosition()) == viewType);
        }
    }
}
