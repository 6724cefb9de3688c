/*
 * Builds ChatReactiveDataset objects. get() passes shared preferences, an object mapper, a Handler
 * and a SocialProvider straight to the constructor. The BriefcaseHelper provider is wrapped in a
 * Lazy instead, so the helper is created only when the dataset first asks for it. The members
 * injector then runs on the new dataset before it is returned.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatReactiveDataset_Factory implements Factory<ChatReactiveDataset> {
  private final MembersInjector<ChatReactiveDataset> chatReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  /**
   * Kept as a provider and not resolved while building. Each get() wraps it in a new Lazy, so
   * separate datasets never share one Lazy. Whether they end up with the same helper depends on
   * how this provider is bound.
   */
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public ChatReactiveDataset_Factory(
      MembersInjector<ChatReactiveDataset> chatReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    // These asserts are active only when assertions are enabled. Without them, a null provider
    // surfaces as a NullPointerException inside get().
    assert chatReactiveDatasetMembersInjector != null;
    this.chatReactiveDatasetMembersInjector = chatReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  @Override
  public ChatReactiveDataset get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider once, on its first get(), and
    // returns the same helper on later calls. Building the dataset therefore never creates a
    // BriefcaseHelper by itself.
    ChatReactiveDataset instance = new ChatReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get(),
        socialProviderProvider.get(),
        DoubleCheck.lazy(briefcaseHelperProvider));
    // The injector receives a fully constructed dataset. Any field it sets is still empty while
    // the constructor runs.
    chatReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor. The argument order must match the
   * constructor's parameter order.
   */
  public static Factory<ChatReactiveDataset> create(
      MembersInjector<ChatReactiveDataset> chatReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new ChatReactiveDataset_Factory(
        chatReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider,
        socialProviderProvider,
        briefcaseHelperProvider);
  }
}
