/*
 * Layout-change listener that relays the view's new and old bounds to the fragment's
 * onSlidingCardLayoutChange, keeping the left, top, right, bottom order. Android calls it whenever
 * the view's bounds change during layout, so the argument order must stay as given or the fragment
 * reads the wrong edges.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class InteractiveMapLayoutChangeListener implements View.OnLayoutChangeListener {

  private final InteractiveMapFragment fragment;

  private InteractiveMapLayoutChangeListener(InteractiveMapFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnLayoutChangeListener create(InteractiveMapFragment fragment) {
    return new InteractiveMapLayoutChangeListener(fragment);
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    fragment.onSlidingCardLayoutChange(view, left, top, right, bottom, oldLeft, oldTop,
        oldRight, oldBottom);
  }
}
