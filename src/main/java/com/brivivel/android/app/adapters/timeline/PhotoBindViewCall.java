/*
 * A Func0 that returns the result of the static PhotoViewHolder.getHiddenStatus for the
 * TimeLinePhoto captured at creation. No holder instance is needed, and the status is re-read on
 * every call.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.TimeLinePhoto;

import rx.functions.Func0;

final class PhotoBindViewCall implements Func0 {
  private final TimeLinePhoto timeLinePhoto;

  private PhotoBindViewCall( TimeLinePhoto timeLinePhoto) {
    this.timeLinePhoto = timeLinePhoto;
  }

  public static Func0 create( TimeLinePhoto timeLinePhoto) {
    return new PhotoBindViewCall(timeLinePhoto);
  }

  @Override public Object call() {
    return PhotoViewHolder.getHiddenStatus(timeLinePhoto);
  }
}
