/*
 * Fills the one injectable field of an EventCodeFragment. The supertype injector runs first for
 * the inherited fields, and then dataFacade is set from its provider. create is a static factory
 * that just calls the constructor.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCodeFragment_MembersInjector implements MembersInjector<EventCodeFragment> {
  private final MembersInjector<? super EventCodeFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;

  public EventCodeFragment_MembersInjector(
      MembersInjector<? super EventCodeFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider) {
    // These assert checks run only when Java assertions are enabled. Without them a null provider
    // is stored here and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
  }

  @Override
  public void injectMembers(EventCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dataFacade = dataFacadeProvider.get();
  }

  public static MembersInjector<EventCodeFragment> create(
      MembersInjector<? super EventCodeFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider) {
    return new EventCodeFragment_MembersInjector(supertypeInjector, dataFacadeProvider);
  }
}
