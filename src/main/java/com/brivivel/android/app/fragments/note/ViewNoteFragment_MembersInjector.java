/*
 * Dagger members injector for ViewNoteFragment: it holds four field providers plus the supertype
 * injector. injectMembers rejects null, injects the base classes first, then assigns each field
 * from its provider once.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewNoteFragment_MembersInjector implements MembersInjector<ViewNoteFragment> {
  private final MembersInjector<? super ViewNoteFragment> supertypeInjector;
  /**
   * eventId and appId are both Provider<String>, so only their position in the constructor and in
   * create keeps them apart; a swap would still compile.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<String> appIdProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  public ViewNoteFragment_MembersInjector(
      MembersInjector<? super ViewNoteFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<KeenHelper> keenHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(ViewNoteFragment instance) {
    // Nothing is injected for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come before this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.eventId = eventIdProvider.get();
    instance.appId = appIdProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }

  public static MembersInjector<ViewNoteFragment> create(
      MembersInjector<? super ViewNoteFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new ViewNoteFragment_MembersInjector(
        supertypeInjector,
        eventIdProvider,
        appIdProvider,
        dataFacadeProvider,
        keenHelperProvider);
  }
}
