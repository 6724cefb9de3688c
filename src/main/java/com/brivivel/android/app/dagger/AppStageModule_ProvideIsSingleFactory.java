/*
 * Supplies whether the app has a single event by handing the AppMetadataHelper from its provider
 * to AppStageModule.provideIsSingle on every get.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStageModule_ProvideIsSingleFactory implements Factory<Boolean> {
  private final AppStageModule module;
  private final Provider<AppMetadataHelper> metadataHelperProvider;

  public AppStageModule_ProvideIsSingleFactory(
      AppStageModule module,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    assert module != null;
    this.module = module;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  @Override
  public Boolean get() {
    // The boolean returned by the module is boxed into a Boolean, so it is never null and needs no
    // check.
    return module.provideIsSingle(metadataHelperProvider.get());
  }

  public static Factory<Boolean> create(
      AppStageModule module,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    return new AppStageModule_ProvideIsSingleFactory(module, metadataHelperProvider);
  }
}
