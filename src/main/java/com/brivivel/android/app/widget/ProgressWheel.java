package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator of image loads. Until a progress value arrives (and after
 * resetProgress) it spins; setProgress(0..100) then fills the ring to that share.
 */
public class ProgressWheel extends View {

    private static final int SPIN_ARC_DEGREES = 90;
    private static final int SPIN_STEP_DEGREES = 8;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    /**
     * -1 while spinning, else the percentage shown.
     */
    private int mProgress = -1;
    private int mSpinStart;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float width = 3 * context.getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(width);
        mRimPaint.setColor(0x33FFFFFF);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.WHITE);
    }

    /**
     * The wheel is white for images; screens with a light background use another color.
     */
    void setBarColor(int color) {
        mBarPaint.setColor(color);
        // Keeps the color's RGB. ANDing the alpha with 0x33 caps it, so an opaque color gives the
        // same color at alpha 0x33.
        mRimPaint.setColor(color & 0x33FFFFFF);
        invalidate();
    }

    /**
     * progress is a percentage; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // E.g. 150 shows 100 and -5 shows 0. Any call stops the spinning until resetProgress.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Back to spinning, for a new load.
     */
    public void resetProgress() {
        mProgress = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 48dp when the layout gives no size.
        final int defaultSize = Math.round(48 * getResources().getDisplayMetrics().density);
        // An exact size from the layout wins, an at-most size caps the 48dp, and an unspecified
        // one gives the full 48dp.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the arc, so insetting by its width keeps it inside the view.
        final float inset = mBarPaint.getStrokeWidth();
        // The ring fits a square with the shorter side of the padded area, centered in it.
        final float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        final float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        if (mProgress < 0) {
            canvas.drawArc(mBounds, mSpinStart, SPIN_ARC_DEGREES, false, mBarPaint);
            // 8 degrees per frame, wrapping at 360.
            mSpinStart = (mSpinStart + SPIN_STEP_DEGREES) % 360;
            // Keeps spinning only while it is shown.
            if (isShown()) {
                // A hidden wheel schedules no more frames. The next draw, e.g. when it is shown
                // again, starts it again.
                postInvalidateOnAnimation();
            }
        } else {
            // -90 starts at the top. E.g. 25 sweeps 90 degrees clockwise.
            canvas.drawArc(mBounds, -90, 360f * mProgress / 100f, false, mBarPaint);
        }
    }
}
