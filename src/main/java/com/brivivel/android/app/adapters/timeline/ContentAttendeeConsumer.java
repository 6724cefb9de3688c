/*
 * Adapts an RxJava Action1 callback into a call to ContentViewHolder.onLikeAttendeeAction. When an
 * Attendee is emitted, the call gets that attendee plus the timeline entry, the content item and
 * the Context fixed at creation. The holder can then react to a like without keeping per-item
 * state in its subscription.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import rx.functions.Action1;

final class ContentAttendeeConsumer implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final AbstractTimeLineContentEntry abstractTimeLineContentEntry;
  private final AbstractTimeLineContentItem abstractTimeLineContentItem;
  private final Context context;

  private ContentAttendeeConsumer( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  AbstractTimeLineContentItem abstractTimeLineContentItem,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.abstractTimeLineContentEntry = abstractTimeLineContentEntry;
    this.abstractTimeLineContentItem = abstractTimeLineContentItem;
    this.context = context;
  }

  /**
   * The factory returns the raw Action1 type, so the compiler never checks what type the
   * subscribed stream emits.
   */
  public static Action1 create( ContentViewHolder contentViewHolder,  AbstractTimeLineContentEntry abstractTimeLineContentEntry,  AbstractTimeLineContentItem abstractTimeLineContentItem,  Context context) {
    return new ContentAttendeeConsumer(contentViewHolder, abstractTimeLineContentEntry, abstractTimeLineContentItem, context);
  }

  /**
   * The value arrives as Object because of the raw Action1. If the stream emits anything other
   * than an Attendee, the cast throws a ClassCastException inside the subscriber.
   */
  @Override public void call( Object attendee) {
    contentViewHolder.onLikeAttendeeAction(abstractTimeLineContentEntry, abstractTimeLineContentItem, context, (Attendee) attendee);
  }
}
