/*
 * Click listener that forwards the clicked view to
 * RecentAttendeesViewHolder._lambda$bindLastPage$2. It carries no per-click data besides the
 * holder.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

final class RecentAttendeesLastPageClick implements View.OnClickListener {
  private final RecentAttendeesViewHolder recentAttendeesViewHolder;

  private RecentAttendeesLastPageClick( RecentAttendeesViewHolder recentAttendeesViewHolder) {
    this.recentAttendeesViewHolder = recentAttendeesViewHolder;
  }

  public static View.OnClickListener create( RecentAttendeesViewHolder recentAttendeesViewHolder) {
    return new RecentAttendeesLastPageClick(recentAttendeesViewHolder);
  }

  @Override public void onClick( View view) {
    recentAttendeesViewHolder._lambda$bindLastPage$2(view);
  }
}
