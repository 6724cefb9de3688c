/*
 * Fills the injectable fields of a ProfileVerificationFragment: injectMembers first runs the
 * BaseLoginFragment injector for inherited fields, then assigns socialProvider and profileDataset
 * from their providers. create is a static factory for the same constructor.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileVerificationFragment_MembersInjector implements MembersInjector<ProfileVerificationFragment> {
  private final MembersInjector<BaseLoginFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;

  public ProfileVerificationFragment_MembersInjector(MembersInjector<BaseLoginFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {  
    // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null provider is stored and fails at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(ProfileVerificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own, and each provider is asked again on
    // every injection, so whether the fragment gets a shared or a new instance depends on the
    // provider.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = mSocialProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
  }

  public static MembersInjector<ProfileVerificationFragment> create(MembersInjector<BaseLoginFragment> supertypeInjector, Provider<SocialProvider> mSocialProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {  
      return new ProfileVerificationFragment_MembersInjector(supertypeInjector, mSocialProvider, mProfileReactiveDatasetProvider);
  }
}
