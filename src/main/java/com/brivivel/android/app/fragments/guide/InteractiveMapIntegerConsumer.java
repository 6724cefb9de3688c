/*
 * Subscriber that passes each emitted Integer to the fragment's setTabBackground.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Action1;

final class InteractiveMapIntegerConsumer implements Action1 {

  private final InteractiveMapFeatureFragment fragment;

  private InteractiveMapIntegerConsumer(InteractiveMapFeatureFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InteractiveMapFeatureFragment fragment) {
    return new InteractiveMapIntegerConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The emission is cast to Integer, so a value of another type throws ClassCastException.
    fragment.setTabBackground((Integer) p1);
  }
}
