/*
 * Action0 that calls the fragment's cancelBackgroundColorLoad each time it runs. It takes no
 * input, so it fits RxJava hooks that pass no value.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Action0;

final class InteractiveMapVoidAction implements Action0 {

  private final InteractiveMapFragment fragment;

  private InteractiveMapVoidAction(InteractiveMapFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(InteractiveMapFragment fragment) {
    return new InteractiveMapVoidAction(fragment);
  }

  @Override
  public void call() {
    fragment.cancelBackgroundColorLoad();
  }
}
