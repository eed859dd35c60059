/*
 * Binds one LiveTimeInfo per row, showing its time text. The row's top view is hidden only on the
 * first row, and a living mark is loaded through ImageManagerProxy when the entry is live. Entries
 * are appended with addItems or swapped with replaceItems, and each change rebinds all rows with
 * notifyDataSetChanged. The list starts empty, so nothing shows until one of those is called.
 */
package live.com.zego.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import live.com.zego.R;
import live.com.zego.bean.AnchorInfoResponse;

import unnamed.ImageManagerProxy;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.FlowViewHolder> {

    private List<AnchorInfoResponse.AnchorInfo.LiveTimeInfo> liveTimeInfos = new ArrayList<>();
    private Context context;

    public FlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FlowViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_flow, parent, false);
        return new FlowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FlowViewHolder holder, int position) {
        AnchorInfoResponse.AnchorInfo.LiveTimeInfo liveTimeInfo = liveTimeInfos.get(position);

        // A null entry is skipped, leaving the recycled row unchanged.
        if (liveTimeInfo != null) {
            if (position == 0) {
                // INVISIBLE keeps the top view's space in the layout while hiding it, unlike GONE.
                // The else branch restores it on recycled rows that move away from position 0.
                holder.topView.setVisibility(View.INVISIBLE);
            } else {
                holder.topView.setVisibility(View.VISIBLE);
            }

            holder.timeView.setText(liveTimeInfo.getLiveTime());

            if (liveTimeInfo.isLiving()) {
                holder.livingView.setVisibility(View.VISIBLE);
                // The image is loaded on each bind of a live row. Non-live rows set the view to
                // GONE, so a recycled row never keeps an earlier mark.
                ImageManagerProxy.getInstance().loadResource(context, R.drawable.living_mark, holder.livingView);
            } else {
                holder.livingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return liveTimeInfos.size();
    }

    public void addItems(List<AnchorInfoResponse.AnchorInfo.LiveTimeInfo> liveTimeInfos) {
        // Null or empty input is a no-op and sends no notification.
        if (liveTimeInfos == null || liveTimeInfos.isEmpty()) {
            return;
        }
        this.liveTimeInfos.addAll(liveTimeInfos);
        notifyDataSetChanged();
    }

    public int getTimeInfoCount() {
        return liveTimeInfos.size();
    }

    /**
     * Null clears the list; otherwise the contents are replaced in the given order.
     */
    public void replaceItems(List<AnchorInfoResponse.AnchorInfo.LiveTimeInfo> items) {
        this.liveTimeInfos.clear();
        if (items == null) {
            items = new ArrayList<>();
        }
        this.liveTimeInfos.addAll(items);
        notifyDataSetChanged();
    }

    static class FlowViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private View topView;
        private View bottomView;
        private ImageView livingView;

        public FlowViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
            livingView = (ImageView) itemView.findViewById(R.id.living_iv);
        }
    }
}
