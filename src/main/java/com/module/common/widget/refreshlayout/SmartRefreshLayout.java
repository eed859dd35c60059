/*
 * Holds one content view between a header and a footer and moves all three by setting one spinner
 * offset as a vertical translation: positive opens the header, negative opens the footer. Touch
 * events pass through handleTouch, which picks a drag direction once the touch slop is passed,
 * turns finger travel into an offset, and on release starts a refresh or load-more or animates
 * back to zero. The state field keeps refresh and load-more apart, and the finish calls return it
 * to idle. Header and footer are created lazily and recorded through onViewAdded, so every addView
 * sorts them into the right field.
 */
package com.module.common.widget.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.module.common.widget.refreshlayout.constant.SpinnerStyle;
import com.module.common.widget.refreshlayout.footer.ClassicsFooter;
import com.module.common.widget.refreshlayout.header.ClassicsHeader;

import unnamed.OnRefreshListener;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;
import unnamed.SimpleMultiPurposeListener;

/**
 * Pull-to-refresh container: a header above and a footer below one content view. Pulling the
 * content down past the header height (or autoRefresh) starts a refresh and calls the refresh
 * listener; pulling it up past the footer height at the end of the content (or scrolling a list to
 * its end when auto load-more is on) starts a load-more and calls the load-more listener.
 * finishRefresh / finishLoadMore end them and close the header / footer.
 * The header and footer come from the XML children when present, else classic ones are made.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Only one state holds at a time; autoRefresh, canLoadMore and the start of a drag all require
     * STATE_IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** How far the content follows the finger: half the finger's way. */
    private static final float DRAG_RATE = 0.5f;
    /** The furthest the header can be pulled, in header heights. */
    private static final float MAX_DRAG_RATE = 2.5f;

    /**
     * Set by onViewAdded whenever a RefreshHeader child is added; header() fills it with a
     * ClassicsHeader while it is still null.
     */
    private RefreshHeader refreshHeader;
    /**
     * Set by onViewAdded for a ClassicsFooter child; footer() adds one while it is null.
     */
    private ClassicsFooter refreshFooter;
    /**
     * The first added child that is neither header nor footer; later such children are not taken
     * as content.
     */
    private View contentView;

    private OnRefreshListener refreshListener;
    /**
     * Receives onLoadMore; only setOnRefreshLoadMoreListener sets it.
     */
    private OnRefreshLoadMoreListener loadMoreListener;
    /**
     * Told of header movement on each spinner move with a non-negative offset.
     */
    private SimpleMultiPurposeListener multiPurposeListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore;
    /**
     * While true, canLoadMore is false, so neither a pull nor the scroll listener starts a
     * load-more.
     */
    private boolean noMoreData;

    private int state = STATE_IDLE;
    /**
     * Current translation of the content in pixels: positive with the header open, negative with
     * the footer open, 0 when closed.
     */
    private int spinnerOffset;
    /**
     * Kept so a new animation can cancel the running one and so onLayout can tell whether one is
     * running.
     */
    private ValueAnimator spinnerAnimator;

    /**
     * Finger travel below this many pixels does not start a drag.
     */
    private final int touchSlop;
    private float downX;
    /**
     * Reset to the finger's position when a drag starts, so the offset counts from there rather
     * than from the down point.
     */
    private float downY;
    /** 0 not dragging, 1 pulling the header down, -1 pulling the footer up. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Called here so a default header and footer exist before the first measure even when the
        // XML gave none.
        header();
        footer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeats the check for layouts built in code, where onFinishInflate is not called.
        header();
        footer();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Headers are checked first, so a child that is a RefreshHeader is never taken as content.
        if (child instanceof RefreshHeader) {
            if (refreshHeader != null && refreshHeader != child) {
                // A new header replaces the old one; for a ClassicsHeader, whose getView returns
                // itself, the view added by setRefreshHeader equals the field and is kept.
                removeView(refreshHeader.getView());
            }
            refreshHeader = (RefreshHeader) child;
        } else if (child instanceof ClassicsFooter) {
            if (refreshFooter != null && refreshFooter != child) {
                removeView(refreshFooter);
            }
            refreshFooter = (ClassicsFooter) child;
        } else if (contentView == null) {
            contentView = child;
            // Only the first RecyclerView found inside the content gets the auto load-more
            // listener, and only when the content is added.
            RecyclerView list = findRecyclerView(child);
            if (list != null) {
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Fires when the list moves toward its end and can no longer scroll down;
                        // startLoadMore leaves the idle state, so further scrolls do not start a
                        // second load until finishLoadMore.
                        if (dy > 0 && enableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    /**
     * The header: the one set or found among the children, else a classic one made now.
     */
    private RefreshHeader header() {
        // setRefreshHeader sets the field before adding the view, so a default header is made at
        // most once.
        if (refreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        return refreshHeader;
    }

    private ClassicsFooter footer() {
        if (refreshFooter == null) {
            // The field is not set here: addView calls onViewAdded, which stores the new footer in
            // refreshFooter before this method returns it.
            addView(new ClassicsFooter(getContext()), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return refreshFooter;
    }

    /**
     * Depth-first: the view itself, then each child in order, returning the first match.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- setup

    public RefreshHeader getRefreshHeader() {
        return header();
    }

    public ClassicsFooter getRefreshFooter() {
        return footer();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        // Index 0 makes the header the first child, drawn beneath the content, so a FixedBehind
        // header is uncovered as the content slides off it.
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Sets one listener for both refresh and load-more.
     */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // An OnRefreshLoadMoreListener is assignable to refreshListener, so one object gets both
        // callbacks; setOnRefreshListener afterwards replaces only the refresh side.
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /**
     * Allows or stops pulling the header, as the scroll position of the content decides.
     */
    public SmartRefreshLayout setEnableScrollRefresh(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        footer().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    /**
     * Sets whether a list scrolled to its end starts loading more by itself.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Marks that all data is loaded: load-more stops and the footer says so.
     */
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        footer().setNoMoreData(noMore);
        return this;
    }

    // ---------------------------------------------------------------- refresh / load more

    /**
     * Opens the header and starts a refresh as if pulled; false when refresh is off
     * or something is already running.
     */
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only acts while refreshing, so a second call, or a call during load-more, changes
        // nothing.
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            header().onRefreshFinish();
            animateSpinner(0);
        }
        return this;
    }

    /**
     * Ends a running load-more and closes the footer.
     */
    public SmartRefreshLayout finishLoadMore() {
        // Same guard as finishRefresh, for the loading state.
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            footer().onLoadFinish();
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private boolean canLoadMore() {
        // isEnabled() here means a disabled layout neither drags the footer nor loads by itself.
        return state == STATE_IDLE && enableLoadMore && !noMoreData && isEnabled();
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        header().onRefreshing();
        // The header height is 0 before the first measure; onLayout then opens the header once the
        // height is known.
        if (headerHeight() > 0) {
            animateSpinner(headerHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footer().onLoading();
        // Opens the footer by its full measured height, negative because it lifts the content.
        animateSpinner(-footer().getMeasuredHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private int headerHeight() {
        // The measured height, 0 before the first measure; onMeasure gives the header an
        // unspecified height so this is its natural height.
        return header().getView().getMeasuredHeight();
    }

    // ---------------------------------------------------------------- moving

    private void animateSpinner(int target) {
        if (spinnerAnimator != null) {
            // Cancelling first stops two animations from writing the offset in turn; the new one
            // starts from the current offset.
            spinnerAnimator.cancel();
        }
        spinnerAnimator = ValueAnimator.ofInt(spinnerOffset, target);
        spinnerAnimator.setDuration(250);
        // Each animation frame moves the spinner as not dragging.
        spinnerAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        spinnerAnimator.start();
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinnerOffset = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        View header = header().getView();
        // A FixedBehind ClassicsHeader stays where it was laid out while the content slides; any
        // other header moves with the content.
        boolean fixedBehind = header() instanceof ClassicsHeader
                && ((ClassicsHeader) header()).getSpinnerStyle() == SpinnerStyle.FixedBehind;
        header.setTranslationY(fixedBehind ? 0 : offset);
        // The footer only follows negative offsets, so it stays below the content while the header
        // is open.
        footer().setTranslationY(Math.min(offset, 0));
        int headerHeight = headerHeight();
        if (offset >= 0 && multiPurposeListener != null) {
            // Fraction of the header height pulled, e.g. offset 60 with a 100 px header gives 0.6;
            // the last argument is the greatest pull, 250 px there.
            float percent = headerHeight == 0 ? 0 : offset * 1f / headerHeight;
            multiPurposeListener.onHeaderMoving(header(), isDragging, percent, offset, headerHeight,
                    (int) (headerHeight * MAX_DRAG_RATE));
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once handleTouch returns true the gesture is taken from the children and its remaining
        // events arrive in onTouchEvent.
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Returning true while enabled keeps the following events of the gesture coming here.
        return isEnabled();
    }

    /**
     * Follows a gesture; true while it drags the header or the footer.
     */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    // A drag is only decided when idle, beyond the touch slop, and with vertical
                    // travel at least the horizontal; otherwise the children keep the events.
                    if (!isEnabled() || state != STATE_IDLE || Math.abs(dy) < touchSlop
                            || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
                        return false;
                    }
                    // Down pulls the header only when the content under the finger cannot scroll
                    // further up; up pulls the footer only when it cannot scroll further down and
                    // load-more is allowed.
                    if (dy > 0 && enableRefresh && !canScroll(contentView, -1, ev.getX(), ev.getY())) {
                        dragDirection = 1;
                    } else if (dy < 0 && canLoadMore() && !canScroll(contentView, 1, ev.getX(), ev.getY())) {
                        dragDirection = -1;
                    } else {
                        return false;
                    }
                    // Restarting from here makes the first offset 0 instead of jumping by the slop
                    // distance.
                    downY = ev.getY();
                    return true;
                }
                // e.g. the finger 120 px below the reset point gives offset 60.
                int offset = (int) (dy * DRAG_RATE);
                if (dragDirection > 0) {
                    // Clamped to 0..2.5 header heights: with a 100 px header the content moves at
                    // most 250 px, after 500 px of finger travel; the header's percent reaches 1
                    // at one header height.
                    offset = Math.max(0, Math.min(offset, (int) (headerHeight() * MAX_DRAG_RATE)));
                    header().onPulling(headerHeight() == 0 ? 0 : offset * 1f / headerHeight());
                } else {
                    // Clamped to minus two footer heights..0; an 80 px footer with the finger 200
                    // px up gives -100 and percent 1.25, the release title.
                    offset = Math.min(0, Math.max(offset, -footer().getMeasuredHeight() * 2));
                    int footerHeight = footer().getMeasuredHeight();
                    footer().onPulling(footerHeight == 0 ? 0 : -offset * 1f / footerHeight);
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection == 0) {
                    return false;
                }
                // Copied and cleared first so the next gesture starts undecided whatever happens
                // below.
                int direction = dragDirection;
                dragDirection = 0;
                // A release past one full header height starts a refresh, which animates to
                // exactly the header height; ACTION_CANCEL never starts anything.
                if (direction > 0 && spinnerOffset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && -spinnerOffset >= footer().getMeasuredHeight()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    // Short pulls and cancelled gestures animate back to closed.
                    animateSpinner(0);
                }
                return true;
            default:
                // Other actions, such as extra pointers, are claimed only while a drag is running.
                return dragDirection != 0;
        }
    }

    /**
     * Whether the view, or a scrollable view inside it under (x, y), can still scroll that way.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null) {
            return false;
        }
        // Checked first: a view that scrolls that way decides by itself, whatever it contains.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the view's own space, removing its position and translation
            // and adding its scroll, which is the space its children's bounds are in.
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            // Children are tried from last to first, the order in which they are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (contentView != null) {
            // Only the content sets the layout's own size; header and footer add nothing.
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            width = contentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = contentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Header and footer get the exact inner width and an unspecified height, so their measured
        // heights are the natural ones the pull thresholds use.
        int edgeWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header().getView().measure(edgeWidth, free);
        footer().measure(edgeWidth, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (contentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int contentTop = top + lp.topMargin;
            // The content is placed at the top padding plus its margin; only its translation
            // changes during pulls.
            contentView.layout(left + lp.leftMargin, contentTop, left + lp.leftMargin + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
            contentBottom = contentView.getBottom() + lp.bottomMargin;
        }
        View header = header().getView();
        boolean fixedBehind = header() instanceof ClassicsHeader
                && ((ClassicsHeader) header()).getSpinnerStyle() == SpinnerStyle.FixedBehind;
        // A translating header sits just above the visible area and slides in with the offset; a
        // FixedBehind one sits at the top under the content.
        int headerTop = fixedBehind ? top : top - header.getMeasuredHeight();
        header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        // The footer sits below the content's bottom margin, out of view until a negative offset
        // lifts it.
        footer().layout(left, contentBottom, left + footer().getMeasuredWidth(),
                contentBottom + footer().getMeasuredHeight());
        // A refresh started before the first layout opens the header once its height is known.
        if (state == STATE_REFRESHING && spinnerOffset == 0 && (spinnerAnimator == null || !spinnerAnimator.isRunning())) {
            moveSpinner(headerHeight(), false);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams are accepted because measure and layout cast the content's
        // params to that type.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
