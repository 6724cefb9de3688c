/*
 * Subscriber that sets the ProgressLayout's progress from each emitted Integer.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.widget.ProgressLayout;

import rx.functions.Action1;

final class ProgressLayoutProgressConsumer implements Action1 {

  private final ProgressLayout layout;

  private ProgressLayoutProgressConsumer(ProgressLayout layout) {
    this.layout = layout;
  }

  public static Action1 create(ProgressLayout layout) {
    return new ProgressLayoutProgressConsumer(layout);
  }

  @Override
  public void call(Object p1) {
    // A non-Integer emission throws ClassCastException before setProgress runs.
    layout.setProgress((Integer) p1);
  }
}
