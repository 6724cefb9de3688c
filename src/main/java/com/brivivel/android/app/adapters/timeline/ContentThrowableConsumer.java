/*
 * Error callback for an Rx subscription. It passes the received Throwable, with the Context
 * captured at creation, to ContentViewHolder.onUnhideError.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.functions.Action1;

final class ContentThrowableConsumer implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final Context context;

  private ContentThrowableConsumer( ContentViewHolder contentViewHolder,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.context = context;
  }

  public static Action1 create( ContentViewHolder contentViewHolder,  Context context) {
    return new ContentThrowableConsumer(contentViewHolder, context);
  }

  /**
   * The cast assumes Rx delivers a Throwable, as it does for error callbacks passed to subscribe.
   */
  @Override public void call( Object throwable) {
    contentViewHolder.onUnhideError(context, (Throwable) throwable);
  }
}
