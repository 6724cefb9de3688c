/*
 * Menu-item click listener that routes the click to ContentViewHolder.onHideSelected, passing the
 * Context and timeline entry captured at creation and the clicked MenuItem. One instance is
 * created per entry, so the holder knows which entry the menu belongs to.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

final class ContentMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
  private final ContentViewHolder contentViewHolder;
  private final Context context;
  private final AbstractTimeLineContentEntry abstractTimeLineContentEntry;

  private ContentMenuItemClickListener( ContentViewHolder contentViewHolder,  Context context,  AbstractTimeLineContentEntry abstractTimeLineContentEntry) {
    this.contentViewHolder = contentViewHolder;
    this.context = context;
    this.abstractTimeLineContentEntry = abstractTimeLineContentEntry;
  }

  public static MenuItem.OnMenuItemClickListener create( ContentViewHolder contentViewHolder,  Context context,  AbstractTimeLineContentEntry abstractTimeLineContentEntry) {
    return new ContentMenuItemClickListener(contentViewHolder, context, abstractTimeLineContentEntry);
  }

  /**
   * The boolean comes straight from onHideSelected. Under the Android menu contract, true marks
   * the click as consumed and false lets the default menu handling continue.
   */
  @Override
  public boolean onMenuItemClick( MenuItem item) {
    return contentViewHolder.onHideSelected(context, abstractTimeLineContentEntry, item);
  }
}
