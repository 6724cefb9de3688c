/*
 * Fills the injectable fields of an AttendeeFilteredListFragment. The constructor, or create,
 * takes an injector for a supertype plus one Provider per field. injectMembers first hands the
 * instance to that supertype injector, then sets keenHelper, reactiveDataFacade,
 * bookmarkController, badgeTagsDataset and hubSettingsDataset from a get() on each provider. The
 * providers are kept in final fields and read on every call, so one injector can fill any number
 * of fragment instances.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeFilteredListFragment_MembersInjector
    implements MembersInjector<AttendeeFilteredListFragment> {
  /**
   * Fills the fields that belong to the fragment's supertypes; it runs before the five assignments
   * in injectMembers.
   */
  private final MembersInjector<? super AttendeeFilteredListFragment> supertypeInjector;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public AttendeeFilteredListFragment_MembersInjector(
      MembersInjector<? super AttendeeFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and only shows up when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(AttendeeFilteredListFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection goes first, so if it also sets one of the fields below, the assignment
    // below wins.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per field per injection; whether two fragments get the same object
    // depends on how each Provider is bound. The fields are assigned directly, so they cannot be
    // private.
    instance.keenHelper = keenHelperProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<AttendeeFilteredListFragment> create(
      MembersInjector<? super AttendeeFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new AttendeeFilteredListFragment_MembersInjector(
        supertypeInjector,
        keenHelperProvider,
        reactiveDataFacadeProvider,
        bookmarkControllerProvider,
        badgeTagsDatasetProvider,
        hubSettingsDatasetProvider);
  }
}
