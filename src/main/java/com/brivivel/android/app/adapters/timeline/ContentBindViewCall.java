/*
 * A Func0 that, on each call, asks the content view holder whether its content is hidden. The
 * answer is read fresh every time, not captured, and returned boxed as an Object.
 */
package com.brivivel.android.app.adapters.timeline;

import rx.functions.Func0;

final class ContentBindViewCall implements Func0 {
  private final ContentViewHolder contentViewHolder;

  private ContentBindViewCall( ContentViewHolder contentViewHolder) {
    this.contentViewHolder = contentViewHolder;
  }

  public static Func0 create( ContentViewHolder contentViewHolder) {
    return new ContentBindViewCall(contentViewHolder);
  }

  @Override public Object call() {
    return contentViewHolder.isContentHidden();
  }
}
