/*
 * Subscriber that switches the SwipeRefreshLayout's refreshing indicator on or off with each
 * emitted Boolean.
 */
package com.brivivel.android.app.fragments.guide;

import android.support.v4.widget.SwipeRefreshLayout;

import rx.functions.Action1;

final class SwipeRefreshingConsumer implements Action1 {

  private final SwipeRefreshLayout layout;

  private SwipeRefreshingConsumer(SwipeRefreshLayout layout) {
    this.layout = layout;
  }

  public static Action1 create(SwipeRefreshLayout layout) {
    return new SwipeRefreshingConsumer(layout);
  }

  @Override
  public void call(Object p1) {
    // Because setRefreshing takes a primitive boolean, a null emission throws NullPointerException
    // on unboxing.
    layout.setRefreshing((Boolean) p1);
  }
}
