/*
 * Builds a drawable from a name: the constructor derives the initials and picks the background
 * from a fixed palette by the name's hash, and draw fills the bounds with that color as a square
 * or circle and centers the letters over it. setSize only changes the intrinsic size that
 * containers ask for, while the drawn size always follows the bounds, with the text at 40% of
 * their shorter side. setShape also changes the opacity reported to the framework.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * The avatar of someone without a picture: the initials of the name, white on a color picked from
 * the name, so one person always gets the same color.
 */
public class LettersAvatar extends Drawable {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_CIRCLE = 1;

    private static final int[] COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFA1887F, 0xFF90A4AE
    };

    private final String mLetters;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private int mSize;
    private int mShape = SHAPE_RECTANGLE;

    public LettersAvatar(Context context, String name) {
        mLetters = initials(name);
        // A null name is hashed as the empty string; the palette index is the hash's absolute
        // value modulo the 14 colors, e.g. a hash of -17 gives 17 % 14 = 3.
        mBackgroundPaint.setColor(COLORS[Math.abs((name == null ? "" : name).hashCode()) % COLORS.length]);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 40dp until a size is set.
        mSize = Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Up to two letters: the first letters of the first and the last word, e.g. "Ann Lee Smith"
     * gives "AS".
     */
    static String initials(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "";
        }
        // Trimming before the split keeps it from producing an empty leading word, so charAt(0) on
        // the first and last word always has a character.
        final String[] words = name.trim().split("\\s+");
        final StringBuilder letters = new StringBuilder().append(words[0].charAt(0));
        if (words.length > 1) {
            letters.append(words[words.length - 1].charAt(0));
        }
        return letters.toString().toUpperCase();
    }

    /**
     * The intrinsic width and height, in pixels.
     */
    public void setSize(int size) {
        mSize = size;
        invalidateSelf();
    }

    /**
     * SHAPE_RECTANGLE or SHAPE_CIRCLE.
     */
    public void setShape(int shape) {
        mShape = shape;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        if (mShape == SHAPE_CIRCLE) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, mBackgroundPaint);
        } else {
            canvas.drawRect(bounds, mBackgroundPaint);
        }
        // Text height scales with the drawn bounds, not with mSize, e.g. 100 by 80 bounds give a
        // text size of 32.
        mTextPaint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.4f);
        mTextPaint.getTextBounds(mLetters, 0, mLetters.length(), mTextBounds);
        // Text bounds are measured from the baseline, so their center is above it (negative);
        // subtracting it lowers the baseline until the glyphs' middle meets the bounds' middle,
        // e.g. center 50 and text bounds -28..0 give a baseline at 64.
        canvas.drawText(mLetters, bounds.exactCenterX(), bounds.exactCenterY() - mTextBounds.exactCenterY(), mTextPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBackgroundPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // A circle leaves the bounds' corners unpainted, so only the rectangle is reported as
        // covering its whole area.
        return mShape == SHAPE_CIRCLE ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }
}
