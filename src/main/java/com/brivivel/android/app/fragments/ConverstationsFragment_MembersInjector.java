/*
 * Fills the injected fields of a ConverstationsFragment from eight collaborators: an injector for
 * its supertypes, then providers of the event id, app metadata, badge tags, the reactive data
 * facade, badges, chats and flow helpers. injectMembers first lets the supertype injector fill
 * inherited fields, then assigns the fragment's own fields straight from the providers. Each call
 * asks every provider again, so what is shared between fragments depends on the providers' own
 * scopes. Because the fields are assigned directly, they must stay visible to this class in the
 * same package.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConverstationsFragment_MembersInjector
    implements MembersInjector<ConverstationsFragment> {
  private final MembersInjector<? super ConverstationsFragment> supertypeInjector;
  private final Provider<String> eventIdProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
  private final Provider<ChatReactiveDataset> chatDatasetProvider;
  private final Provider<FlowUtils> flowUtilsProvider;

  public ConverstationsFragment_MembersInjector(
      MembersInjector<? super ConverstationsFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // assert statements run only when Java assertions are enabled; otherwise a null provider is
    // stored anyway and fails only once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert badgeDatasetProvider != null;
    this.badgeDatasetProvider = badgeDatasetProvider;
    assert chatDatasetProvider != null;
    this.chatDatasetProvider = chatDatasetProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  @Override
  public void injectMembers(ConverstationsFragment instance) {
    // A null fragment fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so every field of the fragment's supertypes is set before
    // the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    // Assigned in a fixed order, one provider call per field; if any provider throws, the fields
    // after it stay unset.
    instance.eventId = eventIdProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.badgeDataset = badgeDatasetProvider.get();
    instance.chatDataset = chatDatasetProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
  }

  public static MembersInjector<ConverstationsFragment> create(
      MembersInjector<? super ConverstationsFragment> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    return new ConverstationsFragment_MembersInjector(
        supertypeInjector,
        eventIdProvider,
        appMetadataHelperProvider,
        badgeTagsDatasetProvider,
        reactiveDataFacadeProvider,
        badgeDatasetProvider,
        chatDatasetProvider,
        flowUtilsProvider);
  }
}
