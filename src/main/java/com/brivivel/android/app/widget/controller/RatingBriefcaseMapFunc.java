/*
 * Stateless RxJava mapping function, exposed as one shared instance. It casts each item to a
 * RatingBriefcase and returns what RatingPanelController.extractRate produces from it.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class RatingBriefcaseMapFunc implements Func1 {
  private static final RatingBriefcaseMapFunc instance = new RatingBriefcaseMapFunc();

  private RatingBriefcaseMapFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RatingPanelController.extractRate((RatingBriefcase) o);
  }
}
