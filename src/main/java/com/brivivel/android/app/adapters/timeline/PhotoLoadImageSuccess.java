/*
 * Success callback for an image-load stream that emits Void. It calls
 * PhotoViewHolder.onImageLoaded with the flag and Context bound at creation.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.functions.Action1;

final class PhotoLoadImageSuccess implements Action1 {
  private final PhotoViewHolder photoViewHolder;
  private final boolean flag;
  private final Context context;

  private PhotoLoadImageSuccess( PhotoViewHolder photoViewHolder,  boolean flag,  Context context) {
    this.photoViewHolder = photoViewHolder;
    this.flag = flag;
    this.context = context;
  }

  public static Action1 create( PhotoViewHolder photoViewHolder,  boolean flag,  Context context) {
    return new PhotoLoadImageSuccess(photoViewHolder, flag, context);
  }

  /**
   * A Void stream can only emit null, so the value that reaches onImageLoaded is always null. It
   * only signals completion.
   */
  @Override public void call( Object aVoid) {
    photoViewHolder.onImageLoaded(flag, context, (Void) aVoid);
  }
}
