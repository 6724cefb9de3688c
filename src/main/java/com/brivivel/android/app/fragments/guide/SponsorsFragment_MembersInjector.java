/*
 * Injects a SponsorsFragment: the supertype injector runs first, then bookmarkController is pulled
 * from its Provider each time injectMembers is called.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorsFragment_MembersInjector implements MembersInjector<SponsorsFragment> {
  private final MembersInjector<? super SponsorsFragment> supertypeInjector;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public SponsorsFragment_MembersInjector(
      MembersInjector<? super SponsorsFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    // Null checks only take effect when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(SponsorsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  /**
   * Wraps the constructor so callers can get a MembersInjector for SponsorsFragment without naming
   * this class.
   */
  public static MembersInjector<SponsorsFragment> create(
      MembersInjector<? super SponsorsFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    return new SponsorsFragment_MembersInjector(supertypeInjector, bookmarkControllerProvider);
  }
}
