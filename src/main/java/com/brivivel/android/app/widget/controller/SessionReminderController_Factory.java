/*
 * Builds a SessionReminderController for Dagger from five providers: a HoustonProvider, a
 * BriefcaseHelper, an event id, a KeenHelper and a ReminderHelper. Each get call asks every
 * provider once and makes a new controller from the answers; create only wraps the constructor.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReminderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionReminderController_Factory implements Factory<SessionReminderController> {
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  /**
   * A bare String provider: which String binding it reads is set where this factory is created,
   * and its value goes in as the third constructor argument.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<ReminderHelper> reminderHelperProvider;

  public SessionReminderController_Factory(
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> eventIdProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReminderHelper> reminderHelperProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider throws a
    // NullPointerException only once get is called.
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert reminderHelperProvider != null;
    this.reminderHelperProvider = reminderHelperProvider;
  }

  @Override
  public SessionReminderController get() {
    // Arguments follow the constructor's parameter order; two controllers from two calls share a
    // dependency only if its provider returns the same object twice.
    return new SessionReminderController(
        houstonProviderProvider.get(),
        briefcaseHelperProvider.get(),
        eventIdProvider.get(),
        keenHelperProvider.get(),
        reminderHelperProvider.get());
  }

  public static Factory<SessionReminderController> create(
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> eventIdProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<ReminderHelper> reminderHelperProvider) {
    return new SessionReminderController_Factory(
        houstonProviderProvider,
        briefcaseHelperProvider,
        eventIdProvider,
        keenHelperProvider,
        reminderHelperProvider);
  }
}
