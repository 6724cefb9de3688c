/*
 * Fills the four injected fields of a LocalTimelineManager from its providers, calling get() on
 * each provider for every injection. create builds the injector from the same four providers, and
 * injectMembers rejects a null instance.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalTimelineManager_MembersInjector implements MembersInjector<LocalTimelineManager> {
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<okhttp3.OkHttpClient> mOkClientProvider;
  private final Provider<Context> ctxProvider;

  /**
   * These asserts run only when assertions are enabled; otherwise a null provider fails later,
   * when injectMembers calls get().
   */
  public LocalTimelineManager_MembersInjector(Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<okhttp3.OkHttpClient> mOkClientProvider, Provider<Context> ctxProvider) {  
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mOkClientProvider != null;
    this.mOkClientProvider = mOkClientProvider;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public void injectMembers(LocalTimelineManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on each provider's scope.
    instance.socialProvider = mSocialProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.okClient = mOkClientProvider.get();
    instance.context = ctxProvider.get();
  }

  public static MembersInjector<LocalTimelineManager> create(Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<okhttp3.OkHttpClient> mOkClientProvider, Provider<Context> contextProvider) {  
      return new LocalTimelineManager_MembersInjector(mSocialProvider, mReactiveDataFacadeProvider, mOkClientProvider, contextProvider);
  }
}
