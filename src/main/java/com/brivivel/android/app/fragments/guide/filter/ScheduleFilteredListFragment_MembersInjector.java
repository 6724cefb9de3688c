/*
 * Fills the injectable fields of a ScheduleFilteredListFragment. injectMembers first delegates to
 * the supertype injector, then sets keenHelper, personalSchedulesDataset and
 * sessionReminderController from a get() on each stored Provider. The providers are fixed at
 * construction and read anew on every injection, so one injector can fill any number of fragments.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFilteredListFragment_MembersInjector
    implements MembersInjector<ScheduleFilteredListFragment> {
  private final MembersInjector<? super ScheduleFilteredListFragment> supertypeInjector;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;

  public ScheduleFilteredListFragment_MembersInjector(
      MembersInjector<? super ScheduleFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null argument is
    // kept as is and only shows up when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
  }

  @Override
  public void injectMembers(ScheduleFilteredListFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection goes first, so if it also sets one of the fields below, the later
    // assignment wins.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per field per injection; whether fragments share these objects
    // depends on each Provider's binding. The fields are assigned directly, so they cannot be
    // private.
    instance.keenHelper = keenHelperProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
    instance.sessionReminderController = sessionReminderControllerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ScheduleFilteredListFragment> create(
      MembersInjector<? super ScheduleFilteredListFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    return new ScheduleFilteredListFragment_MembersInjector(
        supertypeInjector,
        keenHelperProvider,
        personalSchedulesDatasetProvider,
        sessionReminderControllerProvider);
  }
}
