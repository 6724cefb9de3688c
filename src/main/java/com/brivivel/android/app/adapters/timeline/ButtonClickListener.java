/*
 * Click listener that captures a row's context, entry and item once and forwards every click, with
 * the clicked view, to the holder's onLikeClicked. The holder decides what the click does. This
 * class only keeps the arguments that a plain View.OnClickListener cannot receive.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

final class ButtonClickListener implements View.OnClickListener {
    private final ContentViewHolder holder;

    private final Context context;
    private final AbstractTimeLineContentEntry entry;
    private final AbstractTimeLineContentItem item;

    private ButtonClickListener(
            ContentViewHolder holder,
            Context context,
            AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item
    ) {
        this.holder = holder;
        this.context = context;
        this.entry = entry;
        this.item = item;
    }

    public static View.OnClickListener create(
            ContentViewHolder holder, Context context,
            AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item) {
        return new ButtonClickListener(holder, context, entry, item);
    }

    @Override
    public void onClick(View view) {
        // The argument order here differs from the constructor's: context, entry and item come
        // first, and the view comes last.
        holder.onLikeClicked(context, entry, item, view);
    }
}
