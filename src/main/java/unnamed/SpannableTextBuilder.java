/*
 * Sets up a TextView fluently: of, then text and link calls in any order, then apply. apply wraps
 * the text in a SpannableString, puts a fresh span from each link on every occurrence of that
 * link's text, and installs the result with LinkMovementMethod so taps reach the spans, using a
 * transparent highlight.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a text with clickable links on a TextView: every occurrence of each link's text becomes a
 * span of that link.
 */
public class SpannableTextBuilder {

    private final TextView textView;
    private CharSequence text = "";
    private final List<ClickableSpanBuilder> links = new ArrayList<>();

    private SpannableTextBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpannableTextBuilder of(TextView textView) {
        return new SpannableTextBuilder(textView);
    }

    public SpannableTextBuilder text(CharSequence text) {
        // A null text becomes "", so apply can always call toString.
        this.text = text == null ? "" : text;
        return this;
    }

    public SpannableTextBuilder link(ClickableSpanBuilder link) {
        links.add(link);
        return this;
    }

    public TextView apply() {
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (ClickableSpanBuilder link : links) {
            // Empty link text is skipped, since indexOf("", start) returns start and the loop
            // would never advance.
            if (link.text == null || link.text.isEmpty()) {
                continue;
            }
            int start = plain.indexOf(link.text);
            while (start >= 0) {
                // Each occurrence gets its own span object, because setting the same span again
                // only moves its range.
                spannable.setSpan(link.createSpan(), start, start + link.text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: in "aaa" the link
                // "aa" spans only 0 to 2.
                start = plain.indexOf(link.text, start + link.text.length());
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return textView;
    }
}
