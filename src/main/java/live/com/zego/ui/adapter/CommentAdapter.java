/*
 * Renders chat messages, each row as one TextView whose text is built from spans. bindMessage
 * picks a layout by msgType. Type -1 gets a teacher badge, type 1 is plain system text, and every
 * other type gets a VIP or novice badge chosen by isVip. Each badge is an ImageSpan drawn over a
 * two-character placeholder at the start of the text. Messages are only appended or replaced, and
 * each change calls notifyDataSetChanged, which rebinds every row.
 */
package live.com.zego.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import live.com.zego.R;
import live.com.zego.bean.MsgContent;

import unnamed.ViewUtils;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The backing list in display order; it changes only through the add and replace methods.
     */
    private List<MsgContent> messages = new ArrayList<>();
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_chat, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindMessage(holder, position);
    }

    /**
     * Expects content to be non-null, since it is either wrapped directly or its length is read. A
     * null userName is written out as the text null by string concatenation.
     */
    public void bindMessage(CommentViewHolder holder, int position) {
        MsgContent item = messages.get(position);
        // A null entry returns early, leaving the recycled row with whatever text it showed
        // before.
        if (item == null) {
            return;
        }

        ViewUtils.init(context);
        // New span objects are made on each bind because a span object marks only one range in a
        // given text; each is applied once per built string.
        ForegroundColorSpan normalForegrounSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_60_white));
        ForegroundColorSpan boldForegrounSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
        if (item.msgType == -1) {
            // 教师
            SpannableStringBuilder sb = new SpannableStringBuilder("##");
            Drawable teacherDrawable = context.getResources().getDrawable(R.mipmap.live_comments_icon_teacher);
            // Bounds come from the drawable's own size; an ImageSpan draws nothing inside empty
            // bounds.
            teacherDrawable.setBounds(0, 0, teacherDrawable.getIntrinsicWidth(), teacherDrawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(teacherDrawable);
            sb.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String userName = " " + item.userName + ": ";
            // Example: userName Li gives ' Li: ' of length 5, so the name span covers 2 to 7.
            // Content hi then covers 7 to 9.
            sb.append(userName).setSpan(normalForegrounSpan, 2, userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The size is 15 density-independent pixels, because the second argument is true.
            sb.setSpan(new AbsoluteSizeSpan(15, true), 2, userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(item.content).setSpan(boldForegrounSpan, userName.length() + 2, item.content.length() + userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(15, true), userName.length() + 2, item.content.length() + userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(sb);
        } else if (item.msgType == 1) {
            // 系统消息
            SpannableString sp = new SpannableString(item.content);
            // The whole message uses the color_60_white color, with no badge and no name.
            sp.setSpan(normalForegrounSpan, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(15, true), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(sp);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder("##");
            Drawable vipDrawable = context.getResources().getDrawable(R.mipmap.live_comments_icon_vip);
            vipDrawable.setBounds(0, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
            Drawable noviceDrawable = context.getResources().getDrawable(R.mipmap.live_comments_icon_novice);
            noviceDrawable.setBounds(0, 0, noviceDrawable.getIntrinsicWidth(), noviceDrawable.getIntrinsicHeight());

            // Both drawables are loaded and sized, and isVip picks which one becomes the badge.
            ImageSpan span = new ImageSpan(item.isVip ? vipDrawable : noviceDrawable);
            sb.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Type 2 shows the name and the content as one run in the color_60_white color. Other
            // types draw the content after the name in the white color.
            if (item.msgType == 2) {
                String userNameText = " " + item.userName + ": " + item.content;
                sb.append(userNameText).setSpan(normalForegrounSpan, 2, userNameText.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(15, true), 2, userNameText.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String userName = " " + item.userName + ": ";
                sb.append(userName).setSpan(normalForegrounSpan, 2, userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(15, true), 2, userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(item.content).setSpan(boldForegrounSpan, userName.length() + 2, item.content.length() + userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(15, true), userName.length() + 2, item.content.length() + userName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.contentView.setText(sb);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Null is ignored; each added message triggers a full rebind.
     */
    public void addMessage(MsgContent message) {
        if (message != null) {
            messages.add(message);
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty input changes nothing and sends no notification.
     */
    public void addMessages(List<MsgContent> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Null is treated as an empty list, which clears every row.
     */
    public void replaceMessages(List<MsgContent> messages) {
        this.messages.clear();
        if (messages == null) {
            messages = new ArrayList<>();
        }
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Holds the single text view that bindMessage fills.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }
}
