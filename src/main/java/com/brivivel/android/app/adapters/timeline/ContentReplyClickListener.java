package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

/**
 * Reply click listener of a content row that captures the context and item once and forwards
 * each click to the holder with the clicked view.
 */
final class ContentReplyClickListener implements View.OnClickListener {
    /**
     * Holder, context and item are fixed at creation, so a holder bound to a new item needs a new
     * listener.
     */
    private final ContentViewHolder holder;

    private final Context context;
    private final AbstractTimeLineContentItem item;

    private ContentReplyClickListener(
            ContentViewHolder holder,
            Context context,
            AbstractTimeLineContentItem item
    ) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    /**
     * The constructor is private; callers get a plain OnClickListener.
     */
    public static View.OnClickListener create(
            ContentViewHolder holder, Context context,
            AbstractTimeLineContentItem item) {
        return new ContentReplyClickListener(holder, context, item);
    }

    @Override
    public void onClick(View view) {
        // Argument order is context, item, view, which differs from the constructor's field order.
        holder.onReplyClicked(context, item, view);
    }
}
