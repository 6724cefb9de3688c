/*
 * Dagger factory that builds a new AccessManager on each get() from the Context its provider
 * returns.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessManager_Factory implements Factory<AccessManager> {
  private final Provider<Context> contextProvider;

  public AccessManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessManager get() {
    // The Context is fetched anew on every call, not held by the factory.
    return new AccessManager(contextProvider.get());
  }

  public static Factory<AccessManager> create(Provider<Context> contextProvider) {
    return new AccessManager_Factory(contextProvider);
  }
}
