/*
 * Injects a SpeakersFragment in two steps: inherited fields through the supertype injector, then
 * bookmarkController from its Provider. Nothing else is stored besides those two references.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeakersFragment_MembersInjector implements MembersInjector<SpeakersFragment> {
  private final MembersInjector<? super SpeakersFragment> supertypeInjector;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public SpeakersFragment_MembersInjector(
      MembersInjector<? super SpeakersFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    // With assertions disabled these checks are skipped and a null is accepted until injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(SpeakersFragment instance) {
    // A null target is rejected up front with a NullPointerException carrying a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so any base-class field is set before the bookmark controller.
    supertypeInjector.injectMembers(instance);
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  public static MembersInjector<SpeakersFragment> create(
      MembersInjector<? super SpeakersFragment> supertypeInjector,
      Provider<BookmarkController> bookmarkControllerProvider) {
    return new SpeakersFragment_MembersInjector(supertypeInjector, bookmarkControllerProvider);
  }
}
