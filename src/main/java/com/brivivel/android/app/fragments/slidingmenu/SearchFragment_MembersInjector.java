/*
 * Dagger members injector for SearchFragment. Given a fragment that already exists, it first lets
 * the superclass injector fill the inherited fields, then sets the five fields SearchFragment
 * declares from their providers. create and the constructor build the same object. The injector
 * holds only providers, so it can be reused for any number of fragments.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final MembersInjector<? super SearchFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Each provider must be non-null. The checks are assert statements, so without assertions
   * enabled a null is stored and surfaces as a NullPointerException on the first injectMembers.
   */
  public SearchFragment_MembersInjector(
      MembersInjector<? super SearchFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<KeenHelper> keenHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null target is refused with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before SearchFragment's own. The five assignments then run in
    // constructor-parameter order, with one provider.get() each.
    supertypeInjector.injectMembers(instance);
    instance.dataFacade = dataFacadeProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    // bookmarkController and sessionReminderController come from separate providers, so each call
    // gets whatever instance its binding yields, which may be a new one per fragment.
    instance.sessionReminderController = sessionReminderControllerProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }

  /**
   * Equivalent to the constructor.
   */
  public static MembersInjector<SearchFragment> create(
      MembersInjector<? super SearchFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new SearchFragment_MembersInjector(
        supertypeInjector,
        dataFacadeProvider,
        bookmarkControllerProvider,
        sessionReminderControllerProvider,
        hubSettingsDatasetProvider,
        keenHelperProvider);
  }
}
