/*
 * A ButterKnife.Action applied to each view of a bound view list with that view's index. It calls
 * RecentAttendeesViewHolder.setIconVisibility with the list captured at creation.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.util.List;

final class RecentAttendeesPageBinder implements ButterKnife.Action {
  private final List list;

  private RecentAttendeesPageBinder( List list) {
    this.list = list;
  }

  public static ButterKnife.Action create( List list) {
    return new RecentAttendeesPageBinder(list);
  }

  /**
   * Every view in the target list must be an ImageView, or the cast fails.
   */
  @Override public void apply( View view,  int index) {
    RecentAttendeesViewHolder.setIconVisibility(list, (ImageView) view, index);
  }
}
