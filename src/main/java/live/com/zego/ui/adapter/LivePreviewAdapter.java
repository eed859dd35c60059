/*
 * Binds each preview entry to a row showing its date, title and up to three hosts in three fixed
 * slots. bindItem picks the slots by the size of the host list: one, two or three hosts fill that
 * many slots and hide the rest. A null, empty or longer list leaves all slots as the recycled row
 * had them. Tapping a filled slot's avatar passes that host's id to the OnItemClickListener, which
 * the activity uses to open a detail dialog. Items are appended or replaced, and each change
 * rebinds every row.
 */
package live.com.zego.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import live.com.zego.R;
import live.com.zego.bean.LivePreviewResponse;

import unnamed.ImageManagerProxy;

/** 直播预告列表适配器 */
public class LivePreviewAdapter extends RecyclerView.Adapter<LivePreviewAdapter.LivePreviewViewHolder> {

    /**
     * Rows in display order; the activity appends to it after each successful load.
     */
    private List<LivePreviewResponse.Data> items = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setItemClickListener receives a non-null value. Avatar clicks call it
     * directly, so it must be set before rows can be tapped.
     */
    private OnItemClickListener listener;

    public LivePreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LivePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public LivePreviewViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_preview, parent, false);
        return new LivePreviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LivePreviewViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Date and title are set for every non-null entry. Slot visibility and click listeners are set
     * only on the size branches below, and only when the needed hosts are non-null.
     */
    public void bindItem(LivePreviewViewHolder holder, int position) {
        final LivePreviewResponse.Data data = items.get(position);

        if (data != null) {
            holder.dateTimeView.setText(data.getDateTime());
            holder.titleView.setText(data.getTitle());
            // A list of more than three hosts matches none of the size branches, so its slots keep
            // the visibility, images and listeners of the recycled row.
            if (data.getDjList() != null && !data.getDjList().isEmpty()) {
                if (data.getDjList().size() == 1) {
                    // Visibility is set before the null check, so a null first host leaves slot
                    // one visible with recycled content.
                    holder.firstDjLayout.setVisibility(View.VISIBLE);
                    holder.secondDjLayout.setVisibility(View.GONE);
                    holder.thirdDjLayout.setVisibility(View.GONE);

                    final LivePreviewResponse.PreviewInfo previewInfo = data.getDjList().get(0);
                    if (previewInfo != null) {
                        ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo.getImgUrl(), (ImageView) holder.firstDjLayout.findViewById(R.id.avatar1_iv));
                        ((TextView) holder.firstDjLayout.findViewById(R.id.name1_tv)).setText(previewInfo.getName());
                        ((TextView) holder.firstDjLayout.findViewById(R.id.rule1_tv)).setText(previewInfo.getRuleName());
                        // The click listener is replaced on each bind, so a recycled avatar
                        // reports the host it now shows rather than an earlier one.
                        holder.firstDjLayout.findViewById(R.id.avatar1_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the host captured in a final local; its id is read at click
                                // time.
                                listener.onItemClick(previewInfo.getId());
                            }
                        });
                    }
                } else if (data.getDjList().size() == 2) {
                    final LivePreviewResponse.PreviewInfo previewInfo = data.getDjList().get(0);
                    // When the first entry is null, nothing in this row is rebound, including
                    // visibility; when only the second is null, visibility is left alone.
                    if (previewInfo != null) {
                        ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo.getImgUrl(), (ImageView) holder.firstDjLayout.findViewById(R.id.avatar1_iv));
                        ((TextView) holder.firstDjLayout.findViewById(R.id.name1_tv)).setText(previewInfo.getName());
                        ((TextView) holder.firstDjLayout.findViewById(R.id.rule1_tv)).setText(previewInfo.getRuleName());

                        // The second host is filled only after the first succeeded, so slot two
                        // never shows data next to an unfilled slot one.
                        final LivePreviewResponse.PreviewInfo previewInfo2 = data.getDjList().get(1);
                        if (previewInfo2 != null) {
                            ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo2.getImgUrl(), (ImageView) holder.secondDjLayout.findViewById(R.id.avatar2_iv));
                            ((TextView) holder.secondDjLayout.findViewById(R.id.name2_tv)).setText(previewInfo2.getName());
                            ((TextView) holder.secondDjLayout.findViewById(R.id.rule2_tv)).setText(previewInfo2.getRuleName());

                            // The two-host layout shows the first two slots and hides the third,
                            // so a row recycled from a three-host entry drops its third avatar.
                            holder.firstDjLayout.setVisibility(View.VISIBLE);
                            holder.secondDjLayout.setVisibility(View.VISIBLE);
                            holder.thirdDjLayout.setVisibility(View.GONE);

                            holder.firstDjLayout.findViewById(R.id.avatar1_iv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onItemClick(previewInfo.getId());
                                }
                            });
                            holder.secondDjLayout.findViewById(R.id.avatar2_iv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onItemClick(previewInfo2.getId());
                                }
                            });
                        }
                    }

                } else if (data.getDjList().size() == 3) {
                    // Follows the same nesting as the two-host case. Each host is filled only if
                    // all hosts before it are non-null, and visibility and listeners change only
                    // when all three are present.
                    final LivePreviewResponse.PreviewInfo previewInfo = data.getDjList().get(0);
                    if (previewInfo != null) {
                        ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo.getImgUrl(), (ImageView) holder.firstDjLayout.findViewById(R.id.avatar1_iv));
                        ((TextView) holder.firstDjLayout.findViewById(R.id.name1_tv)).setText(previewInfo.getName());
                        ((TextView) holder.firstDjLayout.findViewById(R.id.rule1_tv)).setText(previewInfo.getRuleName());

                        final LivePreviewResponse.PreviewInfo previewInfo2 = data.getDjList().get(1);
                        if (previewInfo2 != null) {
                            ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo2.getImgUrl(), (ImageView) holder.secondDjLayout.findViewById(R.id.avatar2_iv));
                            ((TextView) holder.secondDjLayout.findViewById(R.id.name2_tv)).setText(previewInfo2.getName());
                            ((TextView) holder.secondDjLayout.findViewById(R.id.rule2_tv)).setText(previewInfo2.getRuleName());

                            final LivePreviewResponse.PreviewInfo previewInfo3 = data.getDjList().get(2);
                            if (previewInfo3 != null) {
                                ImageManagerProxy.getInstance().load(context.getApplicationContext(), previewInfo3.getImgUrl(), (ImageView) holder.thirdDjLayout.findViewById(R.id.avatar3_iv));
                                ((TextView) holder.thirdDjLayout.findViewById(R.id.name3_tv)).setText(previewInfo3.getName());
                                ((TextView) holder.thirdDjLayout.findViewById(R.id.rule3_tv)).setText(previewInfo3.getRuleName());

                                // Example: three non-null hosts make all three slots visible and
                                // wire three avatars, each reporting its own id.
                                holder.firstDjLayout.setVisibility(View.VISIBLE);
                                holder.secondDjLayout.setVisibility(View.VISIBLE);
                                holder.thirdDjLayout.setVisibility(View.VISIBLE);

                                holder.firstDjLayout.findViewById(R.id.avatar1_iv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onItemClick(previewInfo.getId());
                                    }
                                });
                                holder.secondDjLayout.findViewById(R.id.avatar2_iv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onItemClick(previewInfo2.getId());
                                    }
                                });
                                holder.thirdDjLayout.findViewById(R.id.avatar3_iv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onItemClick(previewInfo3.getId());
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null or empty input is a no-op; otherwise the items go to the end and every row rebinds.
     */
    public void addItems(List<LivePreviewResponse.Data> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Counts rows, including any null entries, which bind as rows with unchanged content.
     */
    public int getDataCount() {
        return items.size();
    }

    /**
     * Null is treated as an empty list, which clears every row.
     */
    public void replaceItems(List<LivePreviewResponse.Data> items) {
        this.items.clear();
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Looks up the title, date and three host slots once. The avatar, name and rule views inside
     * each slot are looked up again on every bind.
     */
    static class LivePreviewViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView dateTimeView;

        private LinearLayout firstDjLayout;
        private LinearLayout secondDjLayout;
        private LinearLayout thirdDjLayout;

        public LivePreviewViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            dateTimeView = (TextView) itemView.findViewById(R.id.date_time_tv);
            firstDjLayout = (LinearLayout) itemView.findViewById(R.id.ll1);
            secondDjLayout = (LinearLayout) itemView.findViewById(R.id.ll2);
            thirdDjLayout = (LinearLayout) itemView.findViewById(R.id.ll3);
        }
    }

    /**
     * A null argument is ignored and keeps the current listener.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Receives the id of the host whose avatar was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
