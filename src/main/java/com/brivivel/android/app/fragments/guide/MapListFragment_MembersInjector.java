/*
 * Fills the injectable fields of a MapListFragment: the supertype's fields first through the
 * wrapped injector, then keenHelper and bookmarkController, each taken from its own Provider at
 * injection time. The instance keeps no state beyond the three collaborators passed to the
 * constructor.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapListFragment_MembersInjector implements MembersInjector<MapListFragment> {
  private final MembersInjector<? super MapListFragment> supertypeInjector;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public MapListFragment_MembersInjector(
      MembersInjector<? super MapListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<BookmarkController> bookmarkControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(MapListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before this class's own assignments, so fields declared higher in the hierarchy are set
    // first.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether fragments share one instance depends on
    // how the provider is bound.
    instance.keenHelper = keenHelperProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  /**
   * Static factory that just forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<MapListFragment> create(
      MembersInjector<? super MapListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<BookmarkController> bookmarkControllerProvider) {
    return new MapListFragment_MembersInjector(
        supertypeInjector,
        keenHelperProvider,
        bookmarkControllerProvider);
  }
}
