/*
 * Error callback for an Rx subscription. It hands the received Throwable, with the Context bound
 * at creation, to ContentViewHolder.onHideError.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.functions.Action1;

final class ContentLoadErrorSubscriber implements Action1 {
  private final ContentViewHolder contentViewHolder;
  private final Context context;

  private ContentLoadErrorSubscriber( ContentViewHolder contentViewHolder,  Context context) {
    this.contentViewHolder = contentViewHolder;
    this.context = context;
  }

  public static Action1 create( ContentViewHolder contentViewHolder,  Context context) {
    return new ContentLoadErrorSubscriber(contentViewHolder, context);
  }

  /**
   * The cast assumes Rx delivers a Throwable, as it does for error callbacks passed to subscribe.
   */
  @Override public void call( Object throwable) {
    contentViewHolder.onHideError(context, (Throwable) throwable);
  }
}
