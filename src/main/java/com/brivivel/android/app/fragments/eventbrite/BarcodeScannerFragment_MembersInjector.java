/*
 * Sets BarcodeScannerFragment's socialProvider, which handleResult uses to verify a scanned
 * ticket, after the supertype injector has filled the inherited fields.
 */
package com.brivivel.android.app.fragments.eventbrite;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScannerFragment_MembersInjector
    implements MembersInjector<BarcodeScannerFragment> {
  private final MembersInjector<? super BarcodeScannerFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public BarcodeScannerFragment_MembersInjector(
      MembersInjector<? super BarcodeScannerFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    // Checked only with assertions enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // handleResult calls this field without a null check, so injection must be done before a scan
    // result comes back.
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<BarcodeScannerFragment> create(
      MembersInjector<? super BarcodeScannerFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new BarcodeScannerFragment_MembersInjector(supertypeInjector, socialProviderProvider);
  }
}
