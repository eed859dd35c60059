/*
 * Draws a pill-shaped track, red when on and light grey when off, with a white round thumb at its
 * right or left end; a tap flips the state, redraws and calls the change listener before the
 * ordinary click handling.
 */
package com.module.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A two-state switch: a tap flips it and tells the OnChangeListener; setToggle sets the state
 * from code without telling the listener. A click listener set on it still gets the tap.
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggled;
    private OnChangeListener listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without being clickable the view would not turn taps into performClick, so it would
        // never flip.
        setClickable(true);
    }

    public void setToggle(boolean toggled) {
        this.toggled = toggled;
        invalidate();
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        toggled = !toggled;
        invalidate();
        if (listener != null) {
            listener.afterStateChanged(toggled);
        }
        // The state has already flipped when a click listener runs, so it reads the new value from
        // isToggled.
        return super.performClick();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 44 x 26 dp; resolveSize gives way to an exact size from the parent or caps it
        // at an at-most limit.
        setMeasuredDimension(resolveSize(dp(44), widthMeasureSpec), resolveSize(dp(26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        paint.setColor(toggled ? 0xFFE53935 : 0xFFDDDDDD);
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        float inset = dp(2);
        // The thumb fills the track's height less 2 dp on each side; e.g. at 3x density a 132 x 78
        // px switch has inset 6 and radius 33, so the thumb's centre is at x 93 when on and x 39
        // when off.
        float radius = height / 2 - inset;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(toggled ? getWidth() - inset - radius : inset + radius, height / 2, radius, paint);
    }

    public interface OnChangeListener {
        void afterStateChanged(boolean toggled);
    }
}
