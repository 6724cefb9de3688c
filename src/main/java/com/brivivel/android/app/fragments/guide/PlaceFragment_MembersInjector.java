/*
 * Sets up a PlaceFragment by delegating inherited fields to the supertype injector and then
 * assigning actionFabController from its Provider. The injector holds only those two
 * collaborators.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.widget.controller.GuideActionFabController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceFragment_MembersInjector implements MembersInjector<PlaceFragment> {
  private final MembersInjector<? super PlaceFragment> supertypeInjector;
  private final Provider<GuideActionFabController> actionFabControllerProvider;

  public PlaceFragment_MembersInjector(
      MembersInjector<? super PlaceFragment> supertypeInjector,
      Provider<GuideActionFabController> actionFabControllerProvider) {
    // Assertions guard the constructor only when enabled at run time; without them a null argument
    // is stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert actionFabControllerProvider != null;
    this.actionFabControllerProvider = actionFabControllerProvider;
  }

  @Override
  public void injectMembers(PlaceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: the supertype is injected before actionFabController is set.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection rather than once in the constructor.
    instance.actionFabController = actionFabControllerProvider.get();
  }

  public static MembersInjector<PlaceFragment> create(
      MembersInjector<? super PlaceFragment> supertypeInjector,
      Provider<GuideActionFabController> actionFabControllerProvider) {
    return new PlaceFragment_MembersInjector(supertypeInjector, actionFabControllerProvider);
  }
}
