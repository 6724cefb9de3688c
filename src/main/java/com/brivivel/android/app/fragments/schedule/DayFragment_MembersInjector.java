/*
 * Injects a DayFragment for Dagger. The supertype injector fills inherited fields first, and then
 * the personal schedules dataset, the session reminder controller and the KeenHelper are taken
 * from their Providers. The constructor arguments are held in final fields, so one injector serves
 * every DayFragment passed to it.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayFragment_MembersInjector implements MembersInjector<DayFragment> {
  private final MembersInjector<? super DayFragment> supertypeInjector;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  public DayFragment_MembersInjector(
      MembersInjector<? super DayFragment> supertypeInjector,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // These null checks take effect only when Java assertions are enabled; with them off, a null
    // provider is stored and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(DayFragment instance) {
    // A null fragment is rejected with a NullPointerException before the supertype injector sees
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the three fragment fields; keep this order so subclass
    // assignments always come last.
    supertypeInjector.injectMembers(instance);
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
    instance.sessionReminderController = sessionReminderControllerProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }

  public static MembersInjector<DayFragment> create(
      MembersInjector<? super DayFragment> supertypeInjector,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new DayFragment_MembersInjector(
        supertypeInjector,
        personalSchedulesDatasetProvider,
        sessionReminderControllerProvider,
        keenHelperProvider);
  }
}
