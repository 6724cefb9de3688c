/*
 * Fills the five injected fields of GcmIntentService. injectMembers first runs the injector for
 * the supertypes, then assigns each field from its provider. The providers are queried on every
 * call, so repeated injection may hand out new objects, depending on how each provider is scoped.
 * create is the factory that wires the injector to its supertype injector and providers.
 */
package com.brivivel.android.app.gcm;

import android.content.SharedPreferences;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.google.android.gms.gcm.GcmListenerService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
    /**
     * Runs before the field assignments, so superclass members are set first.
     */
    private final MembersInjector<? super GcmIntentService> supertypeInjector;
    private final Provider<ChatReactiveDataset> mChatReactiveDatasetProvider;
    private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
    private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
    private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
    private final Provider<SharedPreferences> mAppSharedPrefsProvider;

    public GcmIntentService_MembersInjector(MembersInjector<? super GcmIntentService> supertypeInjector,
            Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
            Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
            Provider<BriefcaseHelper> mBriefcaseHelperProvider,
            Provider<AppMetadataHelper> mAppMetadataHelperProvider,
            Provider<SharedPreferences> mAppSharedPrefsProvider) {  
        // These checks run only when assertions are enabled; otherwise a null provider surfaces
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mChatReactiveDatasetProvider != null;
        this.mChatReactiveDatasetProvider = mChatReactiveDatasetProvider;
        assert mReactiveDataFacadeProvider != null;
        this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
        assert mBriefcaseHelperProvider != null;
        this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
        assert mAppMetadataHelperProvider != null;
        this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
        assert mAppSharedPrefsProvider != null;
        this.mAppSharedPrefsProvider = mAppSharedPrefsProvider;
    }

    @Override
    public void injectMembers(GcmIntentService instance) {
        // Rejects a null target with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.chatReactiveDataset = mChatReactiveDatasetProvider.get();
        instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
        instance.briefcaseHelper = mBriefcaseHelperProvider.get();
        instance.appMetadataHelper = mAppMetadataHelperProvider.get();
        instance.appSharedPrefs = mAppSharedPrefsProvider.get();
    }

    public static MembersInjector<GcmIntentService> create(
            MembersInjector<? super GcmIntentService> supertypeInjector,
            Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
            Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
            Provider<BriefcaseHelper> mBriefcaseHelperProvider,
            Provider<AppMetadataHelper> mAppMetadataHelperProvider,
            Provider<SharedPreferences> mAppSharedPrefsProvider) {  
        return new GcmIntentService_MembersInjector(supertypeInjector, mChatReactiveDatasetProvider, mReactiveDataFacadeProvider, mBriefcaseHelperProvider, mAppMetadataHelperProvider, mAppSharedPrefsProvider);
    }
}
