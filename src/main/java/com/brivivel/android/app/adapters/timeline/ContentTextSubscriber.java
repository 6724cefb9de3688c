/*
 * Success callback that forwards each emitted String, unchanged apart from the cast, to
 * ContentViewHolder.onInappropriateSuccess. It holds no state besides the holder.
 */
package com.brivivel.android.app.adapters.timeline;

import rx.functions.Action1;

final class ContentTextSubscriber implements Action1 {
  private final ContentViewHolder contentViewHolder;

  private ContentTextSubscriber( ContentViewHolder contentViewHolder) {
    this.contentViewHolder = contentViewHolder;
  }

  public static Action1 create( ContentViewHolder contentViewHolder) {
    return new ContentTextSubscriber(contentViewHolder);
  }

  @Override public void call( Object string) {
    contentViewHolder.onInappropriateSuccess((String) string);
  }
}
