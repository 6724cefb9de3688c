/*
 * Maps each emitted File through the fragment's resolveImageFile, passing the image name captured
 * at creation as the first argument. Each create call builds a new mapper, so different names get
 * separate instances.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

import rx.functions.Func1;

final class InteractiveMapImageNameMapper implements Func1 {

  private final InteractiveMapFragment fragment;
  private final String imageName;

  private InteractiveMapImageNameMapper(InteractiveMapFragment fragment, String imageName) {
    this.fragment = fragment;
    this.imageName = imageName;
  }

  public static Func1 create(InteractiveMapFragment fragment, String imageName) {
    return new InteractiveMapImageNameMapper(fragment, imageName);
  }

  @Override
  public Object call(Object p1) {
    // The emission is cast to File, so other types throw ClassCastException.
    return fragment.resolveImageFile(imageName, (File) p1);
  }
}
