/*
 * Maps a token string through SocialProvider, supplying the PersistenceManager captured at
 * creation so the provider's handler receives both together.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.persistance.PersistenceManager;


final class DeviceIdStoreMapper implements rx.functions.Func1 {
    private final SocialProvider provider;
    private final PersistenceManager manager;

    private DeviceIdStoreMapper(SocialProvider provider, PersistenceManager manager) {
        this.provider = provider;
        this.manager = manager;
    }

    public static rx.functions.Func1 create(SocialProvider provider, PersistenceManager manager) {
        return new DeviceIdStoreMapper(provider, manager);
    }

    @Override
    public Object call(Object token) {
        // The cast accepts a String or null; any other input type throws ClassCastException before
        // the provider is reached.
        return provider._lambda$null$1(manager, (String) token);
    }
}
