/*
 * Injects socialProvider, reactiveDataFacade and localTimelineManager into an EditMessageFragment.
 * It first hands the instance to the supertype injector for inherited fields. Providers are stored
 * once at construction, and each injectMembers call asks every one of them for a value.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMessageFragment_MembersInjector
    implements MembersInjector<EditMessageFragment> {
  private final MembersInjector<? super EditMessageFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;

  public EditMessageFragment_MembersInjector(
      MembersInjector<? super EditMessageFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider) {
    // Null checks here run only with assertions enabled; a null provider otherwise shows up as a
    // NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
  }

  @Override
  public void injectMembers(EditMessageFragment instance) {
    // Rejects a null fragment before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields first, then the three declared ones in order.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.localTimelineManager = localTimelineManagerProvider.get();
  }

  /**
   * Same as calling the constructor; callers see only the MembersInjector interface.
   */
  public static MembersInjector<EditMessageFragment> create(
      MembersInjector<? super EditMessageFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider) {
    return new EditMessageFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        reactiveDataFacadeProvider,
        localTimelineManagerProvider);
  }
}
