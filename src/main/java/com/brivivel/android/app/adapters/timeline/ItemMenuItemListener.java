/*
 * Menu item listener that binds one content item and its context, and on click lets the holder's
 * onEditSelected handle the clicked menu item.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

final class ItemMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final ContentViewHolder holder;

    private final Context context;
    private final AbstractTimeLineContentItem item;

    private ItemMenuItemListener(
            ContentViewHolder holder,
            Context context,
            AbstractTimeLineContentItem item
    ) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    public static MenuItem.OnMenuItemClickListener create(
            ContentViewHolder holder, Context context,
            AbstractTimeLineContentItem item) {
        return new ItemMenuItemListener(holder, context, item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Whatever onEditSelected returns goes back to the menu unchanged. True tells Android the
        // click was consumed, and false lets the default handling run.
        return holder.onEditSelected(context, item, menuItem);
    }
}
