/*
 * Feeds a RecyclerView from mData, inflating every row from mLayoutResId and filling it through
 * the subclass's convert. RecyclerView calls getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder. While an empty view is set and mData is empty, these report one row of type
 * EMPTY_VIEW that holds the empty view's frame. Holders are built by reflection from the holder
 * type a subclass names. Each bound holder keeps a reference back to this adapter, so child taps
 * reach the listener stored here.
 */
package com.module.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: each item is inflated from one layout and bound by
 * convert. Taps on an item go to the OnItemClickListener, taps on the child views named with
 * BaseViewHolder.addOnClickListener go to the OnItemChildClickListener. While the list is empty,
 * the empty view (if one is set) is shown instead.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Type of the single empty-view row; it only has to differ from 0, which every data row gets.
     */
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Never null, because null input is swapped for a new ArrayList; a given list is kept itself,
     * not copied, so addData adds to the caller's list.
     */
    protected List<T> mData;

    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one item into its holder.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Binds one item knowing its position; by default the same as convert(helper, item).
     */
    protected void convert(K helper, T item, int position) {
        convert(helper, item);
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        // Checked before adding because an empty list may be showing the single empty-view row,
        // and replacing that row with real rows is not a plain insertion, so everything is
        // refreshed.
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            // With 3 items and 2 added, size is 5, so the inserted range starts at 5 - 2 = 3 and
            // spans 2.
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Positions such as -1 or size give null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Shown in place of the rows while the list is empty.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        // A view can have only one parent, so it is detached from any earlier one before joining
        // the frame, which is created once and reused.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        // Copying the empty view's width and height keeps a wrap-content empty view from filling
        // the list; the frame's params are never null here, since they were set when the frame was
        // made.
        if (params != null) {
            mEmptyLayout.getLayoutParams().width = params.width;
            mEmptyLayout.getLayoutParams().height = params.height;
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * This adapter has no header or footer rows, so only the empty view shows for an empty list
     * whatever these flags say.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    private boolean showsEmptyView() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With an empty view set, no items give 1 and three items give 3; without one, no items
        // give 0.
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // The one frame backs every empty-view holder, so it is detached from an earlier row
            // first.
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return createHolder(mEmptyLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because holders are recycled; NO_POSITION means the row is
                // leaving or not yet laid out, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        // Climbs from the runtime class through its superclasses; for MyAdapter extends
        // BaseQuickAdapter<Item, MyHolder>, MyHolder is built through its (View) constructor, even
        // a non-public one. A holder without such a constructor, such as a non-static inner class,
        // makes this throw a RuntimeException; with no concrete holder type argument, a plain
        // BaseViewHolder is made.
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        // Refreshed on every bind so the holder's child click listeners reach this adapter.
        holder.setAdapter(this);
        convert(holder, mData.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
