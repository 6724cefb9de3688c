package com.brivivel.android.app.adapters.timeline;

import rx.c.d_2;

/**
 * Defers ContentViewHolder's bind step until the rx call is invoked, returning whatever that step
 * produces.
 */
final class ContentBindViewCall implements d_2 {
  private final ContentViewHolder contentViewHolder;

  private ContentBindViewCall( ContentViewHolder contentViewHolder) {
    this.contentViewHolder = contentViewHolder;
  }

  public static d_2 create( ContentViewHolder contentViewHolder) {
    return new ContentBindViewCall(contentViewHolder);
  }

  @Override public Object call() {
    return contentViewHolder._lambda$bindView$0();
  }
}
