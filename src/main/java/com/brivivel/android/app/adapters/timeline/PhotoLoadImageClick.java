/*
 * Click listener that calls PhotoViewHolder.retryLoadImage when the view is clicked. It reuses the
 * Context, Uri and flag captured at creation, so each retry requests the same image with the same
 * settings as the original attempt.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.View;

final class PhotoLoadImageClick implements View.OnClickListener {
  private final PhotoViewHolder photoViewHolder;
  private final Context context;
  private final Uri uri;
  private final boolean flag;

  private PhotoLoadImageClick( PhotoViewHolder photoViewHolder,  Context context,  Uri uri,  boolean flag) {
    this.photoViewHolder = photoViewHolder;
    this.context = context;
    this.uri = uri;
    this.flag = flag;
  }

  public static View.OnClickListener create( PhotoViewHolder photoViewHolder,  Context context,  Uri uri,  boolean flag) {
    return new PhotoLoadImageClick(photoViewHolder, context, uri, flag);
  }

  @Override public void onClick( View v) {
    photoViewHolder.retryLoadImage(context, uri, flag, v);
  }
}
