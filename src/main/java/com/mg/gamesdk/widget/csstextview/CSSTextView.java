/*
 * Turns words in the current text into links. setTextArrColor copies the displayed text into a
 * SpannableString, puts a ClickableSpan over each match, sets the text back, and turns on
 * LinkMovementMethod so taps reach the spans. Call it after setText, because it works on the text
 * shown at that moment.
 */
package com.mg.gamesdk.widget.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView whose given words can be coloured and made clickable.
 */
public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours every place where text stands and makes it clickable. Spans of earlier calls stay.
     */
    public void setTextArrColor(final String text, final int color, final OnClickSpan onClickSpan) {
        SpannableString spannable = new SpannableString(getText());
        String content = spannable.toString();
        // The search resumes after the end of each match, so matches never overlap: in "aaa" with
        // text "aa", only 0 to 2 is marked.
        for (int start = content.indexOf(text); start >= 0; start = content.indexOf(text, start + text.length())) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClickSpan.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour is set after super, which has already applied the link colour and
                    // underline, so the given colour replaces the link colour and the underline
                    // stays.
                    ds.setColor(color);
                }
            }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnClickSpan {
        void onClick(String content);
    }
}
