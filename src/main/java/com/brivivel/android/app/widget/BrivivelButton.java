/*
 * Compound button: a FrameLayout that inflates a layout holding a TextView with id text, then
 * styles itself from XML attributes. It reads padding, a background drawable, corner radius,
 * background colour, text, text size, text colour and an optional left or right icon. The colour
 * and radius are pushed into the background by updateBackground, which treats ripple, state-list
 * and gradient backgrounds differently. setBackgroundColor and setBackgroundRadius re-run that
 * step later, so the drawable read at construction stays the template for every recolouring.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

public class BrivivelButton extends FrameLayout {

    private Drawable mBackgroundDrawable;
    private float mBackgroundRadius;
    /**
     * -1 means no colour has been set; setBackgroundRadius re-applies the background only when the
     * value differs from -1.
     */
    private int mBackgroundColor;

    private TextView mTextView;

    public BrivivelButton(Context context) {
        this(context, null);
    }

    public BrivivelButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly, so findViewById
        // below can reach R.id.text.
        LayoutInflater.from(context).inflate(R.layout.widget_brivivel_button, this);

        // Attributes are read by raw index into the styleable array, so these indices must follow
        // the attribute order declared in R.styleable.BrivivelButton.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BrivivelButton, 0,
                R.style.BrivivelButton);

        // Dimensions come back in pixels. Side padding defaults to 8 px, and top and bottom fall
        // back to it, so setting only the padding attribute gives equal padding all round.
        final float padding = a.getDimension(3, 8.0F);
        final float paddingTop = a.getDimension(4, padding);
        final float paddingBottom = a.getDimension(5, padding);
        mBackgroundDrawable = a.getDrawable(2);
        mBackgroundRadius = a.getDimension(8, Utils.dipToPixels(context, 2));
        mBackgroundColor = a.getColor(7, -1);

        // The drawable must be installed before setBackgroundColor runs. updateBackground
        // recolours mBackgroundDrawable in place for state-list and gradient backgrounds, and only
        // the ripple case swaps in a new drawable.
        setBackground(mBackgroundDrawable);
        if (mBackgroundColor != -1) {
            setBackgroundColor(mBackgroundColor);
        }
        setPadding((int) padding, (int) paddingTop, (int) padding, (int) paddingBottom);

        final CharSequence text = a.getText(6);
        final int textColor = a.getColor(1, -1);
        // getDimension yields pixels and setTextSize takes scaled units, so the value is divided
        // by density; for example, 28 px at density 2.0 becomes 14.
        final float textSize = a.getDimension(0, getResources().getDimensionPixelSize(R.dimen.text_normal)) / getResources().getDisplayMetrics().density;

        mTextView = (TextView) findViewById(R.id.text);
        // Empty or missing text keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(text)) mTextView.setText(text);
        mTextView.setTextSize(textSize);
        mTextView.setTextColor(textColor);

        final Drawable drawable = a.getDrawable(9);
        final Drawable drawableRight = a.getDrawable(10);
        // Only one icon is shown: a left drawable wins, and the right one is used only when no
        // left one is given.
        if (drawable != null) setImageDrawable(drawable);
        else if (drawableRight != null) setImageDrawableRight(drawableRight);

        a.recycle();
    }

    /**
     * This sets all four compound drawables at once, so any right icon is cleared;
     * setImageDrawableRight likewise clears the left one.
     */
    public void setImageDrawable(Drawable drawable) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setImageDrawableRight(Drawable drawable) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        updateBackground();
    }

    /**
     * The branch is chosen by the type of the drawable read at construction, even after a ripple
     * replacement has become the view's background. Any other type leaves the view unchanged and
     * only keeps the stored colour.
     */
    private void updateBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && mBackgroundDrawable instanceof RippleDrawable) {
            // A new ripple is built on every call. Rounded drawables of the current colour serve
            // as both content and mask, and Utils.darkerColor of that colour is the ripple colour.
            RippleDrawable rippleDrawable = new RippleDrawable(
                    ColorStateList.valueOf(Utils.darkerColor(mBackgroundColor)),
                    Utils.getRoundedColoredDrawable(mBackgroundColor, mBackgroundRadius),
                    Utils.getRoundedColoredDrawable(mBackgroundColor, mBackgroundRadius));
            setBackground(rippleDrawable);
        } else if (mBackgroundDrawable instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) mBackgroundDrawable.mutate();
            // The drawable is mutated first, so editing its constant state does not affect other
            // users of the same resource.
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();

            // The last child gets the plain colour and every earlier child gets Utils.darkerColor
            // of it. With two children, index 0 is darker and index 1 is plain. Children of other
            // types are left alone.
            for (int i = 0; i < drawableContainerState.getChildCount(); i++) {
                Drawable drawable = children[i];

                if (drawable instanceof GradientDrawable) {
                    if (i == drawableContainerState.getChildCount() - 1) {
                        ((GradientDrawable) drawable).setColor(mBackgroundColor);
                        ((GradientDrawable) drawable).setCornerRadius(mBackgroundRadius);
                    } else {
                        ((GradientDrawable) drawable).setColor(Utils.darkerColor(mBackgroundColor));
                        ((GradientDrawable) drawable).setCornerRadius(mBackgroundRadius);
                    }
                } else if (drawable instanceof LayerDrawable) {
                    // Only layer 0 is recoloured, and the cast is unchecked, so a LayerDrawable
                    // child whose first layer is not a GradientDrawable throws ClassCastException.
                    GradientDrawable drawableTop = (GradientDrawable) ((LayerDrawable) drawable).getDrawable(0);
                    if (i == drawableContainerState.getChildCount() - 1) {
                        drawableTop.setColor(mBackgroundColor);
                        drawableTop.setCornerRadius(mBackgroundRadius);
                    } else {
                        drawableTop.setColor(Utils.darkerColor(mBackgroundColor));
                        drawableTop.setCornerRadius(mBackgroundRadius);
                    }
                }
            }
        } else if (mBackgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) mBackgroundDrawable.mutate()).setColor(mBackgroundColor);
            ((GradientDrawable) mBackgroundDrawable.mutate()).setCornerRadius(mBackgroundRadius);
        }
    }

    /**
     * With no colour set, the radius is only stored and takes effect at the next
     * setBackgroundColor call.
     */
    public void setBackgroundRadius(float backgroundRadius) {
        mBackgroundRadius = backgroundRadius;
        if (mBackgroundColor != -1) setBackgroundColor(mBackgroundColor);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }
}
