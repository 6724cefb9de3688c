/*
 * Fills the injected fields of a GuideActivity. The supertype injector runs first and sets the
 * fields its base classes declare, then this injector sets the reminder helper and the hub
 * settings dataset from their providers. Each injection calls get on both providers, so whether
 * activities share these objects depends on what the providers return.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final MembersInjector<? super GuideActivity> supertypeInjector;
  private final Provider<ReminderHelper> reminderHelperProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public GuideActivity_MembersInjector(
      MembersInjector<? super GuideActivity> supertypeInjector,
      Provider<ReminderHelper> reminderHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert reminderHelperProvider != null;
    this.reminderHelperProvider = reminderHelperProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the two assignments below. hubSettingsDataset belongs to BaseMainActivity,
    // but it is set after this call, so the value from this class's provider is the one the
    // activity keeps.
    supertypeInjector.injectMembers(instance);
    instance.reminderHelper = reminderHelperProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      MembersInjector<? super GuideActivity> supertypeInjector,
      Provider<ReminderHelper> reminderHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new GuideActivity_MembersInjector(
        supertypeInjector,
        reminderHelperProvider,
        hubSettingsDatasetProvider);
  }
}
