/*
 * Builds a vertical stack of three children in code: a small label, the edit field, and an error
 * line. The label is shown only while the field has text or focus. It is INVISIBLE rather than
 * GONE otherwise, so it keeps its space and the field never shifts. A text watcher clears the
 * error and refreshes the label on every edit. A focus listener also refreshes the label. The hint
 * and input type are read from the layout attributes once, in the constructor.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * An edit field whose hint floats up as a label once the field has text or focus, with an error
 * line under it. The layout's android:hint and android:inputType go to the field.
 */
public class FloatLabelEditText extends LinearLayout {

    // android.R.attr.hint and android.R.attr.inputType, in ascending id order as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private final TextView mLabel;
    private final EditText mEditText;
    private final TextView mError;

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mLabel = new TextView(context);
        mLabel.setTextSize(12);
        mLabel.setTextColor(getResources().getColor(R.color.text_secondary));
        // INVISIBLE still reserves the label's line, so showing it later does not move the field
        // down.
        mLabel.setVisibility(INVISIBLE);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mError = new TextView(context);
        mError.setTextSize(12);
        mError.setTextColor(getResources().getColor(R.color.appearance_red));
        // GONE takes no space until setError gives it text.
        mError.setVisibility(GONE);
        addView(mError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The one-argument constructor passes null, leaving the field's default input type and no
        // hint.
        if (attrs != null) {
            // Index 0 and 1 below follow the order of ATTRS.
            final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            final CharSequence hint = a.getText(0);
            // When attributes are given but inputType is absent, the field is still set to plain
            // text.
            final int inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT);
            // The values are read out before recycling, since a recycled TypedArray must not be
            // read.
            a.recycle();
            mEditText.setInputType(inputType);
            if (hint != null) {
                setHint(hint.toString());
            }
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing answers the error, so it goes away.
                setError(null);
                // The watcher also fires on setText from code, so that too clears any error and
                // updates the label.
                updateLabel();
            }
        });
        // Focus is the second trigger: an empty field gains its label on focus and loses it on
        // blur.
        mEditText.setOnFocusChangeListener((View v, boolean hasFocus) -> updateLabel());
    }

    private void updateLabel() {
        // Empty and focused gives VISIBLE, "ab" and unfocused gives VISIBLE, empty and unfocused
        // gives INVISIBLE.
        mLabel.setVisibility(mEditText.length() > 0 || mEditText.hasFocus() ? VISIBLE : INVISIBLE);
    }

    /**
     * Exposes the inner field so callers can attach listeners or IME options directly.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setHint(String hint) {
        mLabel.setText(hint);
        mEditText.setHint(hint);
    }

    /**
     * Shows the error under the field; null or empty hides it.
     */
    public void setError(CharSequence error) {
        mError.setText(error);
        // TextUtils.isEmpty treats null and "" alike, so both hide the line.
        mError.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }
}
