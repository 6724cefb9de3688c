/*
 * Menu item listener that ties one timeline entry and its context to a menu item. When the item is
 * clicked, the holder's onUnhideSelected handles it.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

final class EntryMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final ContentViewHolder holder;

    private final Context context;
    private final AbstractTimeLineContentEntry entry;

    private EntryMenuItemListener(
            ContentViewHolder holder,
            Context context,
            AbstractTimeLineContentEntry entry
    ) {
        this.holder = holder;
        this.context = context;
        this.entry = entry;
    }

    public static MenuItem.OnMenuItemClickListener create(
            ContentViewHolder holder, Context context,
            AbstractTimeLineContentEntry entry) {
        return new EntryMenuItemListener(holder, context, entry);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The holder's boolean is returned unchanged. Under the OnMenuItemClickListener contract,
        // true marks the click as consumed, and false lets the menu's default handling go on.
        return holder.onUnhideSelected(context, entry, item);
    }
}
