/*
 * Sets the one field BasePostFragment declares for injection, profileDataset, after the supertype
 * injector has filled whatever its superclasses declare.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePostFragment_MembersInjector implements MembersInjector<BasePostFragment> {
  private final MembersInjector<? super BasePostFragment> supertypeInjector;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;

  public BasePostFragment_MembersInjector(
      MembersInjector<? super BasePostFragment> supertypeInjector,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    // Asserts guard against null only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
  }

  @Override
  public void injectMembers(BasePostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // profileDataset has no access modifier, so this injector must stay in BasePostFragment's
    // package to assign it.
    instance.profileDataset = profileDatasetProvider.get();
  }

  public static MembersInjector<BasePostFragment> create(
      MembersInjector<? super BasePostFragment> supertypeInjector,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    return new BasePostFragment_MembersInjector(supertypeInjector, profileDatasetProvider);
  }
}
