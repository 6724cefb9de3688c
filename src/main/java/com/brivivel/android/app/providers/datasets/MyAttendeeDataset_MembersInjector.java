/*
 * Completes a MyAttendeeDataset in two ordered steps. The supertype injector fills inherited
 * members, then socialProvider is set from the stored provider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAttendeeDataset_MembersInjector implements MembersInjector<MyAttendeeDataset> {
  /**
   * Typed with ? super so one injector for a parent class can be reused here.
   */
  private final MembersInjector<? super MyAttendeeDataset> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public MyAttendeeDataset_MembersInjector(
      MembersInjector<? super MyAttendeeDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(MyAttendeeDataset instance) {
    // Stops on a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before socialProvider. An exception here leaves socialProvider
    // unset.
    supertypeInjector.injectMembers(instance);
    // A direct write, so the field must be visible within this package. A repeat call may replace
    // the value.
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<MyAttendeeDataset> create(
      MembersInjector<? super MyAttendeeDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new MyAttendeeDataset_MembersInjector(supertypeInjector, socialProviderProvider);
  }
}
