/*
 * An EditText for passwords that puts a toggle icon in its end compound-drawable slot and switches
 * the text between masked and plain. All three constructors call init. init sizes the icon from
 * the text size, installs it and starts hidden. onTouchEvent treats a finger lifted over the
 * icon's horizontal band as a toggle. setPasswordVisible keeps mPasswordVisible, the
 * transformation method, the icon's alpha and the cursor in step.
 */
package com.quarinex.ftreasure.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password EditText with an eye icon at its end. A tap on the icon switches between hidden and
 * plain text; the cursor stays at the end.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private static final int ALPHA_HIDDEN = 100;
    private static final int ALPHA_SHOWN = 255;

    private Drawable mToggleDrawable;
    private boolean mPasswordVisible = false;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // mutate() gives this view its own drawable state, so the alpha changes in
        // setPasswordVisible do not reach other views that load the same system icon.
        mToggleDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        // The icon is a square 1.3 times the text size, for example 40 px text gives a 52 px icon.
        int size = Math.round(getTextSize() * 1.3f);
        mToggleDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; the other three drawables are kept. setCompoundDrawables uses
        // the bounds already set, which is why setBounds must run first.
        setCompoundDrawables(drawables[0], drawables[1], mToggleDrawable, drawables[3]);
        setPasswordVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            // Only x is tested, so the whole height counts. For example, width 600, right padding
            // 20 and a 52 px icon give a hit band of 528 to 580.
            int left = right - mToggleDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setPasswordVisible(!mPasswordVisible);
                // Returning true consumes this release, so the base EditText never handles it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // The icon is dimmed while the password is hidden.
        mToggleDrawable.setAlpha(visible ? ALPHA_SHOWN : ALPHA_HIDDEN);
        // Moves the cursor after the last character once the text has been re-rendered.
        setSelection(length());
    }
}
