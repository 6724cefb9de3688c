/*
 * Sets a ReminderHelper's HoustonProvider, BriefcaseHelper, Context, briefcase event id and app id
 * from their providers. ReminderHelper_Factory calls it right after construction.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderHelper_MembersInjector implements MembersInjector<ReminderHelper> {
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<Context> contextProvider;
  /**
   * briefcaseEventId and appId are both plain Strings, told apart only by position in the
   * constructor and in create(), so a swap there compiles without error.
   */
  private final Provider<String> briefcaseEventIdProvider;
  private final Provider<String> appIdProvider;

  public ReminderHelper_MembersInjector(
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<Context> contextProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<String> appIdProvider) {
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(ReminderHelper instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned directly from a fresh provider call, so these fields cannot be
    // private in ReminderHelper.
    instance.houstonProvider = houstonProviderProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.context = contextProvider.get();
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
    instance.appId = appIdProvider.get();
  }

  /**
   * Static entry point for wiring code; the two String providers must come in the same order as in
   * the constructor.
   */
  public static MembersInjector<ReminderHelper> create(
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<Context> contextProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<String> appIdProvider) {
    return new ReminderHelper_MembersInjector(
        houstonProviderProvider,
        briefcaseHelperProvider,
        contextProvider,
        briefcaseEventIdProvider,
        appIdProvider);
  }
}
