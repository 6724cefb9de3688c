/*
 * Success callback for an Rx stream of String values. Each emitted String goes to
 * ContentViewHolder.onHideSuccess together with the timeline entry and Context bound at creation.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

import rx.functions.Action1;

final class ContentStringSubscriber implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final AbstractTimeLineContentEntry abstractTimeLineContentEntry;
  private final Context context;

  private ContentStringSubscriber( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.abstractTimeLineContentEntry = abstractTimeLineContentEntry;
    this.context = context;
  }

  public static Action1 create( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  Context context) {
    return new ContentStringSubscriber(contentViewHolder, abstractTimeLineContentEntry, context);
  }

  /**
   * Casts the raw Object to String. A null emission is passed on as null, while any other type
   * throws a ClassCastException.
   */
  @Override public void call( Object string) {
    contentViewHolder.onHideSuccess(abstractTimeLineContentEntry, context, (String) string);
  }
}
