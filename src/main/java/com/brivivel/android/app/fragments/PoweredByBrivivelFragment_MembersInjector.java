/*
 * Fills a PoweredByBrivivelFragment's houstonProvider and badgeDataset fields from the two
 * providers it holds. It first runs the supertype injector, so members declared higher in the
 * hierarchy are set before this class's own. The providers are stored once at construction and
 * queried on every injectMembers call, so each injection takes whatever the provider returns at
 * that moment.
 */
package com.brivivel.android.app.fragments;

import dagger.MembersInjector;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;

import javax.inject.Provider;

public final class PoweredByBrivivelFragment_MembersInjector implements MembersInjector<PoweredByBrivivelFragment> {
  private final MembersInjector<? super PoweredByBrivivelFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;

  public PoweredByBrivivelFragment_MembersInjector(
      MembersInjector<? super PoweredByBrivivelFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider) {  
    // These null checks are asserts, so they only fire when assertions are enabled. Otherwise a
    // null provider is stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(PoweredByBrivivelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so base-class members are in place before houstonProvider and
    // badgeDataset are assigned.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
  }

  /**
   * A static factory that does nothing beyond calling the constructor with the same three
   * arguments.
   */
  public static MembersInjector<PoweredByBrivivelFragment> create(
      MembersInjector<? super PoweredByBrivivelFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider) {  
    return new PoweredByBrivivelFragment_MembersInjector(supertypeInjector, mHoustonProvider, mBadgeReactiveDatasetProvider);
  }
}
