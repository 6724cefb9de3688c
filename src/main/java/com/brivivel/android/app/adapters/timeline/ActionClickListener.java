/*
 * Click listener that binds one content row's holder, entry, item and context when it is built,
 * and on each click hands all four plus the clicked view to the holder's onMoreClicked. The
 * private constructor makes create the only way to build one. The captured values stay fixed for
 * the listener's life, so a row that shows another entry needs a new listener.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

final class ActionClickListener implements View.OnClickListener {
    private final ContentViewHolder holder;

    private final AbstractTimeLineContentEntry entry;
    private final AbstractTimeLineContentItem item;
    private final Context context;

    private ActionClickListener(
            ContentViewHolder holder,
            AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item,
            Context context
    ) {
        this.holder = holder;
        this.entry = entry;
        this.item = item;
        this.context = context;
    }

    public static View.OnClickListener create(
            ContentViewHolder holder, AbstractTimeLineContentEntry entry,
            AbstractTimeLineContentItem item, Context context) {
        return new ActionClickListener(holder, entry, item, context);
    }

    @Override
    public void onClick(View view) {
        holder.onMoreClicked(entry, item, context, view);
    }
}
