/*
 * A footer whose title follows the load-more stages its caller reports, with a spinner shown only
 * while loading; its no-more-data flag freezes the title against pulls and changes the finish
 * text.
 */
package com.module.common.widget.refreshlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.common.R;

/**
 * The classic load-more footer: a spinner and a state title ("pull up to load more", "release to
 * load", "loading", "no more data").
 */
public class ClassicsFooter extends LinearLayout {

    private final ProgressBar progressView;
    private final TextView titleText;
    /**
     * While true, onPulling leaves the title alone and onLoadFinish shows the nothing-more text.
     */
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressView = new ProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size;
        // GONE, not INVISIBLE, so the idle footer centres the title alone and the spinner's slot
        // appears only while loading.
        progressView.setVisibility(GONE);
        addView(progressView, progressParams);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(R.string.srl_footer_pulling);
        addView(titleText);
    }

    public void onPulling(float percent) {
        if (!noMoreData) {
            // Percent is pull distance over footer height; from 1 on a release starts a load, so
            // the title changes there.
            titleText.setText(percent >= 1f ? R.string.srl_footer_release : R.string.srl_footer_pulling);
        }
    }

    public void onLoading() {
        progressView.setVisibility(VISIBLE);
        titleText.setText(R.string.srl_footer_loading);
    }

    public void onLoadFinish() {
        progressView.setVisibility(GONE);
        titleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_finish);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Turning the flag off resets the title to the pulling text.
        titleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
    }
}
