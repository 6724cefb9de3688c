/*
 * Error callback for an Rx subscription. It hands the received Throwable, with the Context
 * captured at creation, to ContentViewHolder.onInappropriateError.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.functions.Action1;

final class ContentErrorSubscriber implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final Context context;

  private ContentErrorSubscriber( ContentViewHolder contentViewHolder,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.context = context;
  }

  public static Action1 create( ContentViewHolder contentViewHolder,  Context context) {
    return new ContentErrorSubscriber(contentViewHolder, context);
  }

  /**
   * The cast assumes Rx delivers a Throwable, as it does for error callbacks passed to subscribe.
   */
  @Override public void call( Object throwable) {
    contentViewHolder.onInappropriateError(context, (Throwable) throwable);
  }
}
