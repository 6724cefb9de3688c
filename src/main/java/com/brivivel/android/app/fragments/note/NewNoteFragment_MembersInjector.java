/*
 * Dagger members injector for NewNoteFragment: it holds one provider per injected field. On
 * injectMembers it first runs the supertype injector and then assigns the six fields from their
 * providers. Because the fields are assigned directly, the fragment must keep them visible in this
 * package.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewNoteFragment_MembersInjector implements MembersInjector<NewNoteFragment> {
  private final MembersInjector<? super NewNoteFragment> supertypeInjector;
  /**
   * eventId and briefcaseEventId share the type Provider<String>, so only parameter position tells
   * them apart. Swapping them in the constructor or in create would still compile and silently
   * exchange the two ids.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<String> briefcaseEventIdProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

  public NewNoteFragment_MembersInjector(
      MembersInjector<? super NewNoteFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is accepted here
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
  }

  @Override
  public void injectMembers(NewNoteFragment instance) {
    // A null fragment is refused before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so the base classes' fields are in place. Each provider is then
    // called once per injection, in the order shown.
    supertypeInjector.injectMembers(instance);
    instance.eventId = eventIdProvider.get();
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
  }

  /**
   * Forwards to the constructor with its arguments in the same order.
   */
  public static MembersInjector<NewNoteFragment> create(
      MembersInjector<? super NewNoteFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
    return new NewNoteFragment_MembersInjector(
        supertypeInjector,
        eventIdProvider,
        briefcaseEventIdProvider,
        briefcaseHelperProvider,
        houstonProviderProvider,
        appMetadataHelperProvider,
        reactiveDataFacadeProvider);
  }
}
