/*
 * A switch drawn entirely in onDraw from its checked and enabled state, 44 by 26 dp unless the
 * parent's spec says otherwise.
 */
package com.module.common.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round thumb at its left (off) or right (on) end.
 * A tap flips it, as with any CompoundButton.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Removing the button drawable and background leaves only the custom drawing.
        setButtonDrawable(null);
        setBackground(null);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(44), widthMeasureSpec), resolveSize(dp(26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        // Disabled draws at half opacity.
        int alpha = isEnabled() ? 255 : 128;
        paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFE5E5E5);
        // Alpha is set after the colour because setColor replaces the alpha too.
        paint.setAlpha(alpha);
        // A corner radius of half the height gives round ends.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        float inset = dp(2);
        float radius = height / 2 - inset;
        // e.g. 88 by 52 px with a 4 px inset: radius 22, centre 26 when off and 62 when on.
        float cx = isChecked() ? getWidth() - inset - radius : inset + radius;
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, height / 2, radius, paint);
    }
}
