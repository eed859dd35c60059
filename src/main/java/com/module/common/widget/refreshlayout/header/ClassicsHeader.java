/*
 * A header that reports pull, refresh and finish stages through RefreshHeader: the layout passes
 * the pulled fraction to onPulling and calls onRefreshing and onRefreshFinish as a refresh starts
 * and ends. Each finish stamps the current time, shown under the title in the chosen format. The
 * spinner style is only stored here; the layout reads it to decide whether the header moves.
 */
package com.module.common.widget.refreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.common.R;
import com.module.common.widget.refreshlayout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.RefreshHeader;

/**
 * The classic pull header: a spinner, a state title ("pull to refresh", "release to refresh",
 * "refreshing", "refresh finished") and the time of the last update.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressView;
    private final TextView titleText;
    private final TextView lastUpdateText;
    /**
     * Translate by default: the header slides with the content.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * Month and day without leading zeros and a 24-hour time, in the device's default locale.
     */
    private DateFormat lastUpdateFormat = new SimpleDateFormat("M-d HH:mm", Locale.getDefault());
    /**
     * Kept so a later format change can redraw the same time.
     */
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressView = new ProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size;
        // INVISIBLE keeps the spinner's space, so the title does not shift when it appears.
        progressView.setVisibility(INVISIBLE);
        addView(progressView, progressParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(R.string.srl_header_pulling);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Hidden until a first time is set, so a new header shows only the title.
        lastUpdateText.setVisibility(GONE);
        texts.addView(titleText);
        texts.addView(lastUpdateText);
        addView(texts);
    }

    /**
     * Sets how the header moves while pulled.
     */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    /**
     * Sets the time of the last update shown under the title.
     */
    public ClassicsHeader setLastUpdateTime(Date time) {
        lastTime = time;
        lastUpdateText.setText(lastUpdateFormat.format(time));
        // Made visible here, the first time a time is set.
        lastUpdateText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Sets the format of the last update time.
     */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        lastUpdateFormat = format;
        // Without a stored time there is nothing to redraw; the new format applies to the next
        // time set.
        if (lastTime != null) {
            lastUpdateText.setText(format.format(lastTime));
        }
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        progressView.setVisibility(INVISIBLE);
        // Percent 1 means pulled a full header height, from where a release refreshes.
        titleText.setText(percent >= 1f ? R.string.srl_header_release : R.string.srl_header_pulling);
    }

    @Override
    public void onRefreshing() {
        progressView.setVisibility(VISIBLE);
        titleText.setText(R.string.srl_header_refreshing);
    }

    @Override
    public void onRefreshFinish() {
        progressView.setVisibility(INVISIBLE);
        titleText.setText(R.string.srl_header_finish);
        // Stamping here makes the shown time that of the latest finished refresh.
        setLastUpdateTime(new Date());
    }
}
