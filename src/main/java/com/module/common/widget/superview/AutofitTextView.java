package com.module.common.widget.superview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view of me.grantland:autofittextview (shrinks its text to fit) under the name the
 * layouts use.
 */
public class AutofitTextView extends me.grantland.widget.AutofitTextView {

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
