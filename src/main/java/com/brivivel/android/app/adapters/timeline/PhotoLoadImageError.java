/*
 * Error callback for an image-load stream. It passes the Throwable to
 * PhotoViewHolder.onImageLoadFailed with the Context, Uri and flag of the failed request. The
 * holder can then report the failure or offer a retry for that same Uri.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;

import rx.functions.Action1;

final class PhotoLoadImageError implements Action1 {
  private final PhotoViewHolder photoViewHolder;
  private final Context context;
  private final Uri uri;
  private final boolean flag;

  private PhotoLoadImageError( PhotoViewHolder photoViewHolder,  Context context,  Uri uri,  boolean flag) {
    this.photoViewHolder = photoViewHolder;
    this.context = context;
    this.uri = uri;
    this.flag = flag;
  }

  public static Action1 create( PhotoViewHolder photoViewHolder,  Context context,  Uri uri,  boolean flag) {
    return new PhotoLoadImageError(photoViewHolder, context, uri, flag);
  }

  @Override public void call( Object throwable) {
    photoViewHolder.onImageLoadFailed(context, uri, flag, (Throwable) throwable);
  }
}
