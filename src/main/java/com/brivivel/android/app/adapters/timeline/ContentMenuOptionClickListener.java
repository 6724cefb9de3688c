/*
 * Menu-item click listener that routes the click to ContentViewHolder.onInappropriateSelected. It
 * passes the flag, timeline entry and Context fixed at creation, plus the clicked MenuItem.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

final class ContentMenuOptionClickListener implements MenuItem.OnMenuItemClickListener {
  private final ContentViewHolder contentViewHolder;
  /**
   * Passed through unchanged; what it selects is decided entirely inside onInappropriateSelected.
   */
  private final boolean flag;
  private final AbstractTimeLineContentEntry abstractTimeLineContentEntry;
  private final Context context;

  private ContentMenuOptionClickListener( ContentViewHolder contentViewHolder,  boolean flag,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.flag = flag;
    this.abstractTimeLineContentEntry = abstractTimeLineContentEntry;
    this.context = context;
  }

  public static MenuItem.OnMenuItemClickListener create( ContentViewHolder contentViewHolder,  boolean flag,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  Context context) {
    return new ContentMenuOptionClickListener(contentViewHolder, flag, abstractTimeLineContentEntry, context);
  }

  /**
   * Returns onInappropriateSelected's result. Under the Android menu contract, true means the
   * click is consumed and no further handling runs.
   */
  @Override
  public boolean onMenuItemClick( MenuItem item) {
    return contentViewHolder.onInappropriateSelected(flag, abstractTimeLineContentEntry, context, item);
  }
}
