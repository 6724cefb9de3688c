/*
 * Builds a horizontal row in code: a text view that takes all spare width, then a close icon at
 * its natural size. Padding of 12 dp is converted to pixels once and applied to both children. The
 * close button only forwards clicks to the action given to setOnCloseListener; the view never
 * hides itself.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

import rx.functions.Action0;

/**
 * A hint banner: a line of text and a close button. Closing is left to its screen, which gets the
 * close click.
 */
public class InformLayout extends LinearLayout {

    private final TextView mText;
    private final ImageView mCloseButton;

    public InformLayout(Context context) {
        this(context, null);
    }

    public InformLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At a density of 2.0 this is 24 px.
        final int padding = Math.round(12 * getResources().getDisplayMetrics().density);

        mText = new TextView(context);
        mText.setPadding(padding, padding, padding, padding);
        mText.setTextColor(getResources().getColor(R.color.brivivel_blue));
        // Width 0 with weight 1 lets the text fill what the button leaves, so long text wraps
        // instead of pushing the button out.
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mCloseButton = new ImageView(context);
        mCloseButton.setImageResource(R.drawable.ic_close);
        mCloseButton.setPadding(padding, padding, padding, padding);
        final TypedValue selectable = new TypedValue();
        // If the theme does not resolve the attribute, the button keeps no background.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, selectable, true)) {
            mCloseButton.setBackgroundResource(selectable.resourceId);
        }
        addView(mCloseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setOnCloseListener(final Action0 onClose) {
        // Passing null clears the click listener; otherwise the action runs on each click.
        mCloseButton.setOnClickListener(onClose == null ? null : v -> onClose.call());
    }
}
