package com.brivivel.android.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows HTML text (an event's description) with working links.
 */
public class RichTextView extends TextView {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method, links in the spanned text are drawn but do not respond
        // to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The text is read as HTML; null shows nothing.
     */
    public void setText(String html) {
        // This overloads TextView.setText and does not override it. Calls passing a CharSequence
        // skip HTML parsing.
        super.setText(html == null ? null : Html.fromHtml(html));
    }
}
