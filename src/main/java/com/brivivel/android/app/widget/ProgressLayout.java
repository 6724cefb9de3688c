package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * Holds a screen's content (its children from the layout) and shows either that content, a
 * progress wheel, an error or an empty notice in its place.
 */
public class ProgressLayout extends FrameLayout {

    public enum State {
        CONTENT,
        PROGRESS,
        ERROR,
        EMPTY
    }

    /**
     * How the content is hidden while another state shows: GONE (the default) or INVISIBLE, for
     * content that must keep its size.
     */
    public enum HideMode {
        INVISIBLE,
        GONE
    }

    private final ProgressWheel mProgressWheel;
    private final LinearLayout mNoticeView;
    private final ImageView mNoticeImage;
    private final TextView mNoticeText;
    private final TextView mRetryButton;

    /**
     * Starts on the content. The layout's own children are added after the constructor's views,
     * and they stay visible until the first switch.
     */
    private State mState = State.CONTENT;
    private HideMode mHideMode = HideMode.GONE;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int padding = Math.round(16 * getResources().getDisplayMetrics().density);

        mProgressWheel = new ProgressWheel(context);
        // Blue instead of the wheel's white, since screens sit on a light background.
        mProgressWheel.setBarColor(getResources().getColor(R.color.brivivel_blue));
        mProgressWheel.setVisibility(GONE);
        addView(mProgressWheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mNoticeView = new LinearLayout(context);
        mNoticeView.setOrientation(LinearLayout.VERTICAL);
        mNoticeView.setGravity(Gravity.CENTER_HORIZONTAL);
        mNoticeView.setPadding(padding, padding, padding, padding);
        mNoticeView.setVisibility(GONE);

        mNoticeImage = new ImageView(context);
        mNoticeImage.setVisibility(GONE);
        mNoticeView.addView(mNoticeImage);

        mNoticeText = new TextView(context);
        mNoticeText.setGravity(Gravity.CENTER);
        mNoticeText.setTextColor(getResources().getColor(R.color.text_secondary));
        mNoticeView.addView(mNoticeText);

        mRetryButton = new TextView(context);
        mRetryButton.setText(R.string.retry);
        mRetryButton.setPadding(padding, padding, padding, padding);
        mRetryButton.setTextColor(getResources().getColor(R.color.brivivel_blue));
        mRetryButton.setVisibility(GONE);
        final TypedValue selectable = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, selectable, true)) {
            mRetryButton.setBackgroundResource(selectable.resourceId);
        }
        mNoticeView.addView(mRetryButton);

        addView(mNoticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setHideMode(HideMode hideMode) {
        mHideMode = hideMode;
        // Applies the current state again, so the new hide mode takes effect at once.
        switchState(mState);
    }

    public void switchState(State state) {
        switchState(state, null);
    }

    /**
     * message is the text of an error or empty notice; null keeps the default text.
     */
    public void switchState(State state, String message) {
        mState = state;
        final int hidden = mHideMode == HideMode.INVISIBLE ? INVISIBLE : GONE;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Every child except the wheel and the notice counts as content, including all
            // children from the layout.
            if (child != mProgressWheel && child != mNoticeView) {
                child.setVisibility(state == State.CONTENT ? VISIBLE : hidden);
            }
        }

        if (state == State.PROGRESS) {
            // Every switch into PROGRESS, even from PROGRESS, goes back to spinning, so a stale
            // percentage never shows.
            mProgressWheel.resetProgress();
        }
        mProgressWheel.setVisibility(state == State.PROGRESS ? VISIBLE : GONE);

        final boolean notice = state == State.ERROR || state == State.EMPTY;
        mNoticeView.setVisibility(notice ? VISIBLE : GONE);
        if (notice) {
            // The text is set on every switch, so a message does not carry over to the next
            // notice; an empty message also gives the default.
            if (!TextUtils.isEmpty(message)) {
                mNoticeText.setText(message);
            } else {
                mNoticeText.setText(state == State.ERROR ? R.string.unknown_error : R.string.nothing_found);
            }
        }
    }

    /**
     * Shows how far a download got, as a percentage, on the progress wheel.
     */
    public void setProgress(int progress) {
        mProgressWheel.setProgress(progress);
    }

    /**
     * The picture of the error and empty notices; null removes it.
     */
    public void setEmptyDrawable(Drawable drawable) {
        mNoticeImage.setImageDrawable(drawable);
        // The same picture is shown on both the error and the empty notice.
        mNoticeImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * A retry button is shown on the notices while there is a listener; null removes it.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryButton.setOnClickListener(listener);
        // The button shows on both the error and the empty notice.
        mRetryButton.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
