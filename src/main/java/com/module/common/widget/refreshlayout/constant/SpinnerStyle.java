package com.module.common.widget.refreshlayout.constant;

/**
 * How a header moves while pulled: Translate slides it in with the content, FixedBehind keeps it
 * in place behind the content.
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}
