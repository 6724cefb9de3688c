/*
 * Dagger factory that builds FlowUtils from eight providers. Each get() asks every provider for a
 * value and constructs a new FlowUtils, passing the values in the constructor's order.
 */
package com.brivivel.android.app.utils;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FlowUtils_Factory implements Factory<FlowUtils> {

    /**
     * One provider per FlowUtils constructor parameter, left unresolved until get().
     */
    private final Provider<HoustonProvider> houstonProvider;
    private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
    private final Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;
    private final Provider<BadgeReactiveDataset> badgeReactiveDatasetProvider;
    /**
     * Supplies the boxed isSingle flag that FlowUtils takes as a primitive boolean.
     */
    private final Provider<Boolean> isSingleProvider;
    private final Provider<String> eventIdProvider;
    /**
     * The preferences and mapper providers feed the Eventbrite attendee lookup in FlowUtils.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ObjectMapper> mapperProvider;

    public FlowUtils_Factory(Provider<HoustonProvider> houstonProvider,
                             Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                             Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
                             Provider<BadgeReactiveDataset> badgeReactiveDatasetProvider,
                             Provider<Boolean> isSingleProvider,
                             Provider<String> eventIdProvider,
                             Provider<SharedPreferences> sharedPreferencesProvider,
                             Provider<ObjectMapper> mapperProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails only when get() dereferences it.
        assert houstonProvider != null;
        this.houstonProvider = houstonProvider;
        assert myAttendeeDatasetProvider != null;
        this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
        assert profileReactiveDatasetProvider != null;
        this.profileReactiveDatasetProvider = profileReactiveDatasetProvider;
        assert badgeReactiveDatasetProvider != null;
        this.badgeReactiveDatasetProvider = badgeReactiveDatasetProvider;
        assert isSingleProvider != null;
        this.isSingleProvider = isSingleProvider;
        assert eventIdProvider != null;
        this.eventIdProvider = eventIdProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public FlowUtils get() {
        // Nothing is cached here, so two get() calls give two FlowUtils instances. Argument order
        // must match the FlowUtils constructor, and the Boolean from isSingleProvider is unboxed,
        // so a null value throws a NullPointerException.
        return new FlowUtils(houstonProvider.get(), myAttendeeDatasetProvider.get(),
                profileReactiveDatasetProvider.get(), badgeReactiveDatasetProvider.get(),
                isSingleProvider.get(), eventIdProvider.get(), sharedPreferencesProvider.get(),
                mapperProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, returning the factory under its
     * Factory<FlowUtils> interface.
     */
    public static Factory<FlowUtils> create(Provider<HoustonProvider> houstonProvider,
                                            Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                                            Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
                                            Provider<BadgeReactiveDataset> badgeReactiveDatasetProvider,
                                            Provider<Boolean> isSingleProvider,
                                            Provider<String> eventIdProvider,
                                            Provider<SharedPreferences> sharedPreferencesProvider,
                                            Provider<ObjectMapper> mapperProvider) {
        return new FlowUtils_Factory(houstonProvider, myAttendeeDatasetProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, isSingleProvider, eventIdProvider, sharedPreferencesProvider, mapperProvider);
    }
}
