package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Booth;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A zoomable floor plan with booths on it. A tap on a booth selects it (it is drawn highlighted)
 * and tells the listener; a tap beside the booths cancels the selection. Booth rectangles are in
 * the pixels of the map image.
 */
public class InteractiveMapView extends SubsamplingScaleImageView {

    public interface BoothSelectionListener {
        void onBoothClick(Booth booth);

        void onCancelSelection();
    }

    /**
     * A copy: later changes to the caller's list are not seen until setBooths is called again.
     */
    private final List<Booth> mBooths = new ArrayList<>();
    private final Paint mSelectionFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectionStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mViewRect = new RectF();
    private final GestureDetector mGestureDetector;

    private BoothSelectionListener mListener;
    private Booth mSelectedBooth;
    private String mFixedBoothId;
    private boolean mKeepFocusOnBooth;

    public InteractiveMapView(Context context) {
        this(context, null);
    }

    public InteractiveMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int color = getResources().getColor(R.color.brivivel_blue);
        mSelectionFill.setStyle(Paint.Style.FILL);
        mSelectionFill.setColor(color);
        // After setColor, which sets the whole ARGB value and would overwrite an earlier alpha.
        mSelectionFill.setAlpha(0x55);
        mSelectionStroke.setStyle(Paint.Style.STROKE);
        mSelectionStroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mSelectionStroke.setColor(color);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                // The detector sees every event, but onTouchEvent still passes each one to super,
                // so panning and zooming keep working.
                return true;
            }
        });
    }

    public void setBooths(List<Booth> booths) {
        mBooths.clear();
        if (booths != null) {
            mBooths.addAll(booths);
        }
        invalidate();
    }

    public void setBoothSelectionListener(BoothSelectionListener listener) {
        mListener = listener;
    }

    /**
     * Fixed mode: only this booth is shown selected, and taps do not change the selection.
     */
    public void setFixedBooth(String boothId) {
        mFixedBoothId = boothId;
        mSelectedBooth = null;
        // The booth is looked up in the current list, so setBooths must come first. With repeated
        // ids the last one wins. An unknown id selects nothing but still fixes the map; only null
        // leaves fixed mode.
        for (Booth booth : mBooths) {
            if (booth.id != null && booth.id.equals(boothId)) {
                mSelectedBooth = booth;
            }
        }
        invalidate();
    }

    /**
     * While the booth card is being dragged, taps leave the selected booth selected.
     */
    public void setKeepFocusOnBooth() {
        mKeepFocusOnBooth = true;
    }

    public void clearKeepFocusOnBooth() {
        mKeepFocusOnBooth = false;
    }

    /**
     * Clears the selection and tells the listener.
     */
    public void cancelSelection() {
        // This also runs in fixed mode and clears the fixed booth's highlight.
        mSelectedBooth = null;
        invalidate();
        if (mListener != null) {
            mListener.onCancelSelection();
        }
    }

    /**
     * Selects the booth and moves the map so that the booth sits in the middle of the part of the
     * view above visibleBottom (the top of the card that covers the rest). A null booth, or a map
     * that is not ready yet, moves nothing.
     */
    public void centerOnBooth(Booth booth, int visibleBottom) {
        if (booth == null) {
            return;
        }
        // Selected even before the map is ready; it is drawn once it is. The listener is not told.
        mSelectedBooth = booth;
        invalidate();
        if (!isReady()) {
            return;
        }
        // A visibleBottom of 0 or less means the whole view is visible. A larger one is capped at
        // the view's height.
        final int bottom = visibleBottom > 0 ? Math.min(visibleBottom, getHeight()) : getHeight();
        final float scale = getScale();
        final float boothCenterX = booth.x + booth.width / 2f;
        final float boothCenterY = booth.y + booth.height / 2f;
        // The view's center shows the source point the animation aims at; shifting that point down
        // by the distance between the view's center and the visible part's center puts the booth
        // in the visible part's center.
        final float shift = (getHeight() / 2f - bottom / 2f) / scale;
        // E.g. height 1000, visibleBottom 600, scale 2: shift is (500 - 300) / 2 = 100 source
        // pixels. The booth then sits 200 view pixels above the center, at y 300, the middle of
        // 0..600.
        animateCenter(new PointF(boothCenterX, boothCenterY + shift)).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        // Taps change nothing before the image is ready, in fixed mode, or while focus is kept on
        // a booth.
        if (!isReady() || mFixedBoothId != null || mKeepFocusOnBooth) {
            return;
        }
        final PointF source = viewToSourceCoord(x, y);
        if (source == null) {
            return;
        }
        // Edges count as inside. Where booths overlap, the first in list order wins.
        for (Booth booth : mBooths) {
            if (source.x >= booth.x && source.x <= booth.x + booth.width
                    && source.y >= booth.y && source.y <= booth.y + booth.height) {
                mSelectedBooth = booth;
                invalidate();
                if (mListener != null) {
                    mListener.onBoothClick(booth);
                }
                return;
            }
        }
        // A tap beside the booths with nothing selected does not reach the listener.
        if (mSelectedBooth != null) {
            cancelSelection();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view coordinates follow the current scale and pan, so the highlight is worked out
        // again on every draw.
        if (!isReady() || mSelectedBooth == null) {
            return;
        }
        final PointF topLeft = sourceToViewCoord(mSelectedBooth.x, mSelectedBooth.y);
        final PointF bottomRight = sourceToViewCoord(mSelectedBooth.x + mSelectedBooth.width,
                mSelectedBooth.y + mSelectedBooth.height);
        if (topLeft == null || bottomRight == null) {
            return;
        }
        mViewRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
        // Fill first, then stroke, so the outline lies on top.
        canvas.drawRect(mViewRect, mSelectionFill);
        canvas.drawRect(mViewRect, mSelectionStroke);
    }
}
