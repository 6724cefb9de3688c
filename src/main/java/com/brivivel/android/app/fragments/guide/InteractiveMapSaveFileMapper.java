/*
 * Maps each emission to the result of the fragment's writeResponseToFile, with the target File
 * fixed when the mapper is created. Each create call makes a new mapper, so every target file gets
 * its own instance.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

import rx.functions.Func1;

final class InteractiveMapSaveFileMapper implements Func1 {

  private final InteractiveMapFragment fragment;
  private final File file;

  private InteractiveMapSaveFileMapper(InteractiveMapFragment fragment, File file) {
    this.fragment = fragment;
    this.file = file;
  }

  public static Func1 create(InteractiveMapFragment fragment, File file) {
    return new InteractiveMapSaveFileMapper(fragment, file);
  }

  @Override
  public Object call(Object p1) {
    // The emission is cast to okhttp3.Response; other types fail here.
    return fragment.writeResponseToFile(file, (okhttp3.Response) p1);
  }
}
