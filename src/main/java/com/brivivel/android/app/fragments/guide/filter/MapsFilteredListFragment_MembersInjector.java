/*
 * Fills the injectable fields of a MapsFilteredListFragment. injectMembers first runs the
 * supertype injector, then sets keenHelper, reactiveDataFacade and bookmarkController from a get()
 * on each stored Provider. The providers are fixed at construction and read on every call, so one
 * injector serves any number of fragment instances.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsFilteredListFragment_MembersInjector
    implements MembersInjector<MapsFilteredListFragment> {
  private final MembersInjector<? super MapsFilteredListFragment> supertypeInjector;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public MapsFilteredListFragment_MembersInjector(
      MembersInjector<? super MapsFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and only
    // shows up when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(MapsFilteredListFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection goes first, so any field it also sets is overwritten by the three
    // assignments that follow.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per field per injection; whether objects are shared between
    // fragments depends on each Provider's binding. The fields are assigned directly, so they
    // cannot be private.
    instance.keenHelper = keenHelperProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MapsFilteredListFragment> create(
      MembersInjector<? super MapsFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider) {
    return new MapsFilteredListFragment_MembersInjector(
        supertypeInjector,
        keenHelperProvider,
        reactiveDataFacadeProvider,
        bookmarkControllerProvider);
  }
}
