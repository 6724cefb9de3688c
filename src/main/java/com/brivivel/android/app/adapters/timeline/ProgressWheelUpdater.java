/*
 * Rx callback that pushes each emitted progress value into a ProgressWheel. A stream of Integer
 * values, such as upload percentages, drives the wheel directly.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action1;

final class ProgressWheelUpdater implements Action1 {
  private final ProgressWheel progressWheel;

  private ProgressWheelUpdater( ProgressWheel progressWheel) {
    this.progressWheel = progressWheel;
  }

  public static Action1 create( ProgressWheel progressWheel) {
    return new ProgressWheelUpdater(progressWheel);
  }

  /**
   * The Integer is unboxed for setProgress, so a null emission throws a NullPointerException.
   */
  @Override public void call( Object percent) {
    progressWheel.setProgress((Integer) percent);
  }
}
