/*
 * Error subscriber that passes each Throwable to the fragment's showLoadError. It also passes the
 * image name captured at creation, so the handler receives that name alongside the error.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Action1;

final class InteractiveMapErrorConsumer implements Action1 {

  private final InteractiveMapFragment fragment;
  private final String imageName;

  private InteractiveMapErrorConsumer(InteractiveMapFragment fragment, String imageName) {
    this.fragment = fragment;
    this.imageName = imageName;
  }

  public static Action1 create(InteractiveMapFragment fragment, String imageName) {
    return new InteractiveMapErrorConsumer(fragment, imageName);
  }

  @Override
  public void call(Object p1) {
    fragment.showLoadError(imageName, (Throwable) p1);
  }
}
