package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.c.b_2;

/**
 * Success callback for an image load: the Void value carries nothing, and flag and context are
 * fixed when the callback is made.
 */
final class PhotoLoadImageSuccess implements b_2 {
  private final PhotoViewHolder photoViewHolder;
  private final boolean flag;
  private final Context context;

  private PhotoLoadImageSuccess( PhotoViewHolder photoViewHolder,  boolean flag,  Context context) {
    this.photoViewHolder = photoViewHolder;
    this.flag = flag;
    this.context = context;
  }

  public static b_2 create( PhotoViewHolder photoViewHolder,  boolean flag,  Context context) {
    return new PhotoLoadImageSuccess(photoViewHolder, flag, context);
  }

  @Override public void call( Object aVoid) {
    photoViewHolder._lambda$loadImage$2(flag, context, (Void) aVoid);
  }
}
