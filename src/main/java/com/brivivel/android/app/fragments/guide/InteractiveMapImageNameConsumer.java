/*
 * Subscriber that hands each emitted File to the fragment's showInteractiveMap, along with the
 * image name fixed at creation. InteractiveMapImageNameMapper and InteractiveMapErrorConsumer
 * capture the same kind of fragment and name pair.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

import rx.functions.Action1;

final class InteractiveMapImageNameConsumer implements Action1 {

  private final InteractiveMapFragment fragment;
  private final String imageName;

  private InteractiveMapImageNameConsumer(InteractiveMapFragment fragment, String imageName) {
    this.fragment = fragment;
    this.imageName = imageName;
  }

  public static Action1 create(InteractiveMapFragment fragment, String imageName) {
    return new InteractiveMapImageNameConsumer(fragment, imageName);
  }

  @Override
  public void call(Object p1) {
    fragment.showInteractiveMap(imageName, (File) p1);
  }
}
