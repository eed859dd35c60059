/*
 * Holds the settings of one link and turns them into an Android ClickableSpan. The setters return
 * the builder so calls can be chained. The span reads this builder's fields when it is drawn or
 * clicked, not when createSpan runs, so a setter called after createSpan still changes that span.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * One clickable link inside a text: the link's text, its colour, whether it is underlined, and what
 * a click does. Applied by SpannableTextBuilder.
 */
public class ClickableSpanBuilder {

    public interface OnClickListener {
        void onClick(String clickedText);
    }

    final String text;
    private boolean underlined = true;
    /**
     * Boxed so that null can mean no colour was set; the span then keeps the colour that
     * super.updateDrawState gives the paint.
     */
    private Integer color;
    private OnClickListener listener;

    public ClickableSpanBuilder(String text) {
        this.text = text;
    }

    public ClickableSpanBuilder setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public ClickableSpanBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public ClickableSpanBuilder setClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    ClickableSpan createSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    // The listener receives the link's own text, not the clicked view.
                    listener.onClick(text);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                if (color != null) {
                    paint.setColor(color);
                }
                // Set after super.updateDrawState, which turns underlining on, so that
                // setUnderlined(false) takes effect.
                paint.setUnderlineText(underlined);
            }
        };
    }
}
