package com.module.common.widget.quoteimage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.module.common.R;

import unnamed.KLineData;
import unnamed.QuoteInfo;
import unnamed.QuoteSnapshot;
import unnamed.QuoteUtils;

/**
 * Single-line quote header. Mode 1 shows open, high, low, close and change. Other modes show time,
 * price, change, average and volume.
 */
public class InfoView extends View {
    private String exampleString = "";
    private int exampleColor = Color.RED;
    private float exampleDimension = 0;
    private Drawable exampleDrawable;

    private TextPaint textPaint;
    private QuoteInfo infoText;
    private float textWidth;
    private float fontBottom;
    private int mode; // 时间模式
    // 间隔
    private int klSpace = 10;
    private int rtSpace = 20;

    public InfoView(Context context) {
        super(context);
        init(null, 0);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.InfoView, defStyle, 0);

        // getString returns null when the attribute is absent, so the empty default is kept then.
        if (a.hasValue(R.styleable.InfoView_exampleString))
            exampleString = a.getString(R.styleable.InfoView_exampleString);
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        exampleDimension = a.getDimension(R.styleable.InfoView_exampleDimension, exampleDimension);

        // The TypedArray must be recycled after the last read, and nothing reads it after this
        // point.
        a.recycle();

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
        // These dimension resources always replace the field defaults of 10 and 20.
        klSpace = getResources().getDimensionPixelOffset(R.dimen.info_kl_space);
        rtSpace = getResources().getDimensionPixelOffset(R.dimen.info_rt_space);
    }

    private void invalidateTextPaintAndMeasurements() {
        textPaint.setTextSize(exampleDimension);
        textPaint.setColor(exampleColor);
        textWidth = textPaint.measureText(exampleString);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontBottom is the only font metric onDraw uses for vertical placement.
        fontBottom = fontMetrics.bottom;
    }

    // 刷新数据
    public void updateInfo(QuoteSnapshot mTemp, int type, KLineData quoteData) {
        // mTemp and quoteData are dereferenced without checks.
        mode = type;

        // The same QuoteInfo is reused across calls, so fields filled in one mode keep their old
        // values after a mode switch.
        if (infoText == null)
            infoText = new QuoteInfo();

        // The fields place, market, symbol and name hold the labelled open, high, low and close
        // texts here.
        if (type == 1) {
            infoText.setPlace(getResources().getString(R.string.o) + " " + QuoteUtils.formatFixed(mTemp.getOpen(), quoteData.getDecimals()));
            infoText.setMarket(getResources().getString(R.string.h) + " " + QuoteUtils.formatFixed(mTemp.getHigh(), quoteData.getDecimals()));
            infoText.setSymbol(getResources().getString(R.string.l) + " " + QuoteUtils.formatFixed(mTemp.getLow(), quoteData.getDecimals()));
            infoText.setName(getResources().getString(R.string.c) + " " + QuoteUtils.formatFixed(mTemp.getClose(), quoteData.getDecimals()));
            infoText.setNsymbolName(mTemp.getChange());

        } else {
            infoText.setId(QuoteUtils.formatDatePart(mTemp.getTime(), 1));
            infoText.setName(getResources().getString(R.string.p) + " " + QuoteUtils.formatFixed(mTemp.getClose(), quoteData.getDecimals()));
            // The average is kept in tenths of the last decimal; it is rounded half up to that decimal.
            double heavenTarget = (long) mTemp.getAveragePrice() / 10
                    + QuoteUtils.roundCarry(mTemp.getAveragePrice());
            infoText.setContractId(QuoteUtils.formatFixed(heavenTarget, quoteData.getDecimals()));
            infoText.setContractId(getResources().getString(R.string.a) + " " + QuoteUtils.formatFixed(heavenTarget, quoteData.getDecimals()));
            infoText.setNsymbol(getResources().getString(R.string.v) + " " + mTemp.getVolume());
            infoText.setNsymbolName(mTemp.getChange());
        }
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Draw the text.
        float y = paddingTop + (contentHeight + fontBottom) / 2;
        float x = paddingLeft;

        textPaint.setColor(0xFF383838);
        // Nothing is drawn until updateInfo has supplied infoText.
        // Each branch reads only the fields that the matching branch of updateInfo fills.
        if (infoText == null)
            return;
        if (mode == 1) {
            canvas.drawText(infoText.getPlace(), x, y, textPaint);
            x += textPaint.measureText(infoText.getPlace()) + klSpace;

            canvas.drawText(infoText.getMarket(), x, y, textPaint);
            x += textPaint.measureText(infoText.getMarket()) + klSpace;

            canvas.drawText(infoText.getSymbol(), x, y, textPaint);
            x += textPaint.measureText(infoText.getSymbol()) + klSpace;

            canvas.drawText(infoText.getName(), x, y, textPaint);
            x += textPaint.measureText(infoText.getName()) + klSpace;

            canvas.drawText(getResources().getString(R.string.change) + " ", x,
                    y, textPaint);

            x += textPaint.measureText(getResources()
                    .getString(R.string.change) + " ");

            // The change colour is set last in this branch, so nothing after it needs the default
            // colour back.
            textPaint.setColor(QuoteUtils.getColorByChange(infoText.getNsymbolName()));
            canvas.drawText("(" + infoText.getNsymbolName() + ")", x,
                    y, textPaint);

        } else {
            canvas.drawText(infoText.getId(), x, y, textPaint);
            x += textPaint.measureText(infoText.getId()) + rtSpace;

            canvas.drawText(infoText.getName(), x, y, textPaint);
            // No spacing is added after the price, so the bracketed change follows it directly.
            x += textPaint.measureText(infoText.getName());

            textPaint.setColor(QuoteUtils.getColorByChange(infoText.getNsymbolName()));
            canvas.drawText("(" + infoText.getNsymbolName() + ")", x,
                    y, textPaint);
            x += textPaint.measureText("(" + infoText.getNsymbolName() + ")") + rtSpace;

            // The default colour is restored because the change text changed it.
            textPaint.setColor(0xFF383838);
            canvas.drawText(infoText.getContractId(), x, y, textPaint);
            x += textPaint.measureText(infoText.getContractId()) + rtSpace;

            canvas.drawText(infoText.getNsymbol(), x, y, textPaint);

        }
    }

    /**
     * Gets the example string attribute value.
     *
     * @return The example string attribute value.
     */
    public String getExampleString() {
        return exampleString;
    }

    /**
     * Sets the view's example string attribute value.
     *
     * @param exampleString The example string attribute value to use.
     */
    public void setExampleString(String exampleString) {
        // The setters re-measure the text but do not invalidate, so the change appears only at the
        // next redraw.
        this.exampleString = exampleString;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example color attribute value.
     *
     * @return The example color attribute value.
     */
    public int getExampleColor() {
        return exampleColor;
    }

    /**
     * Sets the view's example color attribute value.
     *
     * @param exampleColor The example color attribute value to use.
     */
    public void setExampleColor(int exampleColor) {
        this.exampleColor = exampleColor;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example dimension attribute value.
     *
     * @return The example dimension attribute value.
     */
    public float getExampleDimension() {
        return exampleDimension;
    }

    /**
     * Sets the view's example dimension attribute value. In the example view, this dimension
     * is the font size.
     *
     * @param exampleDimension The example dimension attribute value to use.
     */
    public void setExampleDimension(float exampleDimension) {
        this.exampleDimension = exampleDimension;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example drawable attribute value.
     *
     * @return The example drawable attribute value.
     */
    public Drawable getExampleDrawable() {
        return exampleDrawable;
    }

    /**
     * Sets the view's example drawable attribute value.
     *
     * @param exampleDrawable The example drawable attribute value to use.
     */
    public void setExampleDrawable(Drawable exampleDrawable) {
        this.exampleDrawable = exampleDrawable;
    }
}
