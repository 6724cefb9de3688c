/*
 * Builds one answer row in code: a fixed-size round letter badge followed by the answer text,
 * which takes the remaining width. setChecked swaps the badge between an outline in the accent
 * color with accent-colored letter and a filled badge with a white letter.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * One answer of a quick poll: its letter in a circle and its text. The checked answer has a filled
 * circle.
 */
public class QuickPollButton extends LinearLayout {

    private final TextView mLetter;
    private final TextView mText;
    private final GradientDrawable mLetterBackground = new GradientDrawable();
    private final int mColor;

    public QuickPollButton(Context context) {
        this(context, null);
    }

    public QuickPollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        final float density = getResources().getDisplayMetrics().density;
        final int padding = Math.round(8 * density);
        setPadding(padding, padding, padding, padding);
        mColor = getResources().getColor(R.color.brivivel_blue);

        final int letterSize = Math.round(32 * density);
        mLetterBackground.setShape(GradientDrawable.OVAL);
        // The outline is about 1dp, rounded to whole pixels but never under 1, so low-density
        // screens still show a ring.
        mLetterBackground.setStroke(Math.max(1, Math.round(density)), mColor);
        mLetter = new TextView(context);
        mLetter.setGravity(Gravity.CENTER);
        mLetter.setBackgroundDrawable(mLetterBackground);
        final LayoutParams letterParams = new LayoutParams(letterSize, letterSize);
        letterParams.rightMargin = padding;
        addView(mLetter, letterParams);

        mText = new TextView(context);
        // Zero width with weight 1 lets the text take whatever width the badge and its margin
        // leave.
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Applies the unchecked look at once, so the badge starts as an outline rather than an
        // unstyled oval.
        setChecked(false);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setLetter(String letter) {
        mLetter.setText(letter);
    }

    public void setChecked(boolean checked) {
        mLetterBackground.setColor(checked ? mColor : Color.TRANSPARENT);
        mLetter.setTextColor(checked ? Color.WHITE : mColor);
        // Also sets the view's selected state, so state-based backgrounds or colors on the row
        // follow the checked answer.
        setSelected(checked);
    }
}
