/*
 * Dagger members injector for ReactiveDataFacade that keeps one Provider per field-injected
 * member. In injectMembers it sets the two SharedPreferences fields and the three dataset fields
 * from a fresh get() on each provider. The constructor and create only store the providers.
 * Injection happens later, on a facade already built through its own constructor.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReactiveDataFacade_MembersInjector implements MembersInjector<ReactiveDataFacade> {
  private final Provider<SharedPreferences> mGlobalPrefsProvider;
  private final Provider<SharedPreferences> mEventPrefsProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;

  public ReactiveDataFacade_MembersInjector(Provider<SharedPreferences> mGlobalPrefsProvider, Provider<SharedPreferences> mEventPrefsProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {  
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, at its get() call in injectMembers.
    assert mGlobalPrefsProvider != null;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    assert mEventPrefsProvider != null;
    this.mEventPrefsProvider = mEventPrefsProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(ReactiveDataFacade instance) {
    // A null instance fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The global and event prefs come from two providers of the same type, so they must stay
    // paired with the matching constructor parameters.
    instance.globalPrefs = mGlobalPrefsProvider.get();
    instance.eventPrefs = mEventPrefsProvider.get();
    instance.myAttendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
  }

  public static MembersInjector<ReactiveDataFacade> create(Provider<SharedPreferences> mGlobalPrefsProvider, Provider<SharedPreferences> mEventPrefsProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {  
      return new ReactiveDataFacade_MembersInjector(mGlobalPrefsProvider, mEventPrefsProvider, mMyAttendeeDatasetProvider, mBadgeReactiveDatasetProvider, mProfileReactiveDatasetProvider);
  }
}
