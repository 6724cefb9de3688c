/*
 * Builds a ReactivePersistenceEngine with its no-argument constructor, then lets the members
 * injector set its preferences, ObjectMapper and Handler before returning it.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactivePersistenceEngine_Factory implements Factory<ReactivePersistenceEngine> {
  private final MembersInjector<ReactivePersistenceEngine> reactivePersistenceEngineMembersInjector;

  public ReactivePersistenceEngine_Factory(
      MembersInjector<ReactivePersistenceEngine> reactivePersistenceEngineMembersInjector) {
    assert reactivePersistenceEngineMembersInjector != null;
    this.reactivePersistenceEngineMembersInjector = reactivePersistenceEngineMembersInjector;
  }

  @Override
  public ReactivePersistenceEngine get() {
    // The constructor runs before injection, so it cannot use prefs, appPrefs, objectMapper or
    // handler.
    ReactivePersistenceEngine instance = new ReactivePersistenceEngine();
    reactivePersistenceEngineMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReactivePersistenceEngine> create(
      MembersInjector<ReactivePersistenceEngine> reactivePersistenceEngineMembersInjector) {
    return new ReactivePersistenceEngine_Factory(reactivePersistenceEngineMembersInjector);
  }
}
