/*
 * Supplies the api key by calling AppStageModule.provideApiKey on every get, with no caching here;
 * a null result throws NullPointerException because this binding is not nullable.
 */
package com.brivivel.android.app.dagger;

import dagger.internal.Factory;

public final class AppStageModule_ProvideApiKeyFactory implements Factory<String> {
  private final AppStageModule module;

  public AppStageModule_ProvideApiKeyFactory(AppStageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideApiKey();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(AppStageModule module) {
    return new AppStageModule_ProvideApiKeyFactory(module);
  }
}
