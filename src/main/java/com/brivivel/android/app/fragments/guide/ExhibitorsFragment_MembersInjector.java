package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields: first all that the supertype injector sets, then
 * bookmarkController.
 */
public final class ExhibitorsFragment_MembersInjector
    implements MembersInjector<ExhibitorsFragment> {
  private final MembersInjector<? super ExhibitorsFragment> supertypeInjector;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public ExhibitorsFragment_MembersInjector(
      MembersInjector<? super ExhibitorsFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    // These asserts only run with assertions enabled. A null provider otherwise fails inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(ExhibitorsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are assigned before bookmarkController. The fragment's onCreate needs this
    // field set.
    supertypeInjector.injectMembers(instance);
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  public static MembersInjector<ExhibitorsFragment> create(
      MembersInjector<? super ExhibitorsFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    return new ExhibitorsFragment_MembersInjector(supertypeInjector, bookmarkControllerProvider);
  }
}
