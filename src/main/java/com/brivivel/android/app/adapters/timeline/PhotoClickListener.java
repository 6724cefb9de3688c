/*
 * Click listener that calls PhotoViewHolder.onPhotoClicked with the Context bound at creation and
 * the clicked view. One holder method can then handle clicks from any of its views.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
  private final PhotoViewHolder photoViewHolder;
  private final Context context;

  private PhotoClickListener( PhotoViewHolder photoViewHolder,  Context context) {
    this.photoViewHolder = photoViewHolder;
    this.context = context;
  }

  public static View.OnClickListener create( PhotoViewHolder photoViewHolder,  Context context) {
    return new PhotoClickListener(photoViewHolder, context);
  }

  @Override public void onClick( View v) {
    photoViewHolder.onPhotoClicked(context, v);
  }
}
