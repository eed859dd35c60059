package com.module.common.widget.superview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view of de.hdodenhof:circleimageview under the name the layouts use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
