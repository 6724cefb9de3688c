/*
 * Shared stateless RxJava function that casts its input to a Throwable and returns whatever
 * RatingPanelController.nullRate yields for that error.
 */
package com.brivivel.android.app.widget.controller;

import rx.functions.Func1;

final class RatingErrorMapFunc implements Func1 {
  private static final RatingErrorMapFunc instance = new RatingErrorMapFunc();

  private RatingErrorMapFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RatingPanelController.nullRate((Throwable) o);
  }
}
