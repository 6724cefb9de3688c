/*
 * Click listener that forwards the clicked view to PostViewHolder._lambda$bindView$0. It carries
 * no data besides the holder.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

final class PostClickListener implements View.OnClickListener {
  private final PostViewHolder postViewHolder;

  private PostClickListener( PostViewHolder postViewHolder) {
    this.postViewHolder = postViewHolder;
  }

  public static View.OnClickListener create( PostViewHolder postViewHolder) {
    return new PostClickListener(postViewHolder);
  }

  @Override public void onClick( View v) {
    postViewHolder._lambda$bindView$0(v);
  }
}
