/*
 * Stateless RxJava mapping function shared as one instance. Each item is cast to a
 * BaseAppFragment, and the function returns what RatingPanelController.nullProfileWithFragment
 * gives for it.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

import rx.functions.Func1;

final class FragmentControllerMapFunc implements Func1 {
  private static final FragmentControllerMapFunc instance = new FragmentControllerMapFunc();

  private FragmentControllerMapFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RatingPanelController.nullProfileWithFragment((BaseAppFragment) o);
  }
}
