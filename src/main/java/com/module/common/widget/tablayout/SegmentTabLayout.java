/*
 * A text-only tab strip on TabStrip, built with the same constructor flag as CommonTabLayout and
 * adding nothing else.
 */
package com.module.common.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A segmented control: equal-width text tabs.
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
