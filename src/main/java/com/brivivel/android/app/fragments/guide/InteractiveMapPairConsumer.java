/*
 * Subscriber that hands each emitted android.util.Pair to the fragment's showMaps.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import rx.functions.Action1;

final class InteractiveMapPairConsumer implements Action1 {

  private final InteractiveMapFeatureFragment fragment;

  private InteractiveMapPairConsumer(InteractiveMapFeatureFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InteractiveMapFeatureFragment fragment) {
    return new InteractiveMapPairConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The Pair is raw, so its element types are not checked here, and only the Pair cast itself
    // can fail.
    fragment.showMaps((Pair) p1);
  }
}
