/*
 * Click listener that holds only a row holder and, on every click, calls that holder's
 * openOwnerProfile with the clicked view as the only argument.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

final class BadgeClickListener implements View.OnClickListener {
    private final ContentViewHolder holder;

    private BadgeClickListener(
            ContentViewHolder holder
    ) {
        this.holder = holder;
    }

    public static View.OnClickListener create(
            ContentViewHolder holder) {
        return new BadgeClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.openOwnerProfile(view);
    }
}
