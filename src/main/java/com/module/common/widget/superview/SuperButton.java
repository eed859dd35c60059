package com.module.common.widget.superview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A button whose background is a shape built from colours: a fill, an outline and the rounded
 * corners of the background it was given. The colours are collected by the setters and applied
 * by setUseShape.
 */
public class SuperButton extends AppCompatButton {

    private final float cornerRadius;
    private final int strokeWidth;
    private Integer solidColor;
    private Integer strokeColor;
    private Integer selectorNormalColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        cornerRadius = background instanceof GradientDrawable ? ((GradientDrawable) background).getCornerRadius() : 0;
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /**
     * The fill of the normal state when no solid colour is set.
     */
    public SuperButton setShapeSelectorNormalColor(int color) {
        selectorNormalColor = color;
        return this;
    }

    /**
     * Builds the background shape from the colours set so far.
     */
    public SuperButton setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(cornerRadius);
        if (solidColor != null) {
            shape.setColor(solidColor);
        } else if (selectorNormalColor != null) {
            shape.setColor(selectorNormalColor);
        } else {
            shape.setColor(Color.TRANSPARENT);
        }
        if (strokeColor != null) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        setBackground(shape);
        return this;
    }
}
