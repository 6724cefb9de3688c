/*
 * Success callback for an Rx stream of String values. Each emitted String goes to
 * ContentViewHolder.onUnhideSuccess along with the timeline entry bound at creation.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

import rx.functions.Action1;

final class ContentStringConsumer implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final AbstractTimeLineContentEntry abstractTimeLineContentEntry;

  private ContentStringConsumer( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry) {
    this.contentViewHolder = contentViewHolder;
    this.abstractTimeLineContentEntry = abstractTimeLineContentEntry;
  }

  public static Action1 create( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry) {
    return new ContentStringConsumer(contentViewHolder, abstractTimeLineContentEntry);
  }

  /**
   * Casts the raw Object to String. A null emission passes through as null; an emission of another
   * type throws a ClassCastException.
   */
  @Override public void call( Object string) {
    contentViewHolder.onUnhideSuccess(abstractTimeLineContentEntry, (String) string);
  }
}
