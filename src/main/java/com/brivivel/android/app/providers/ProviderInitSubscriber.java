package com.brivivel.android.app.providers;

import com.brivivel.android.app.persistance.PersistenceManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscription body for the provider's startup stream; the two atomic references let the inner
 * token and completion callbacks share state with this block after creation.
 */
final class ProviderInitSubscriber implements rx.Observable.OnSubscribe {
    private final SocialProvider provider;
    private final Object value;
    private final AtomicReference tokenRef;
    private final AtomicReference errorRef;
    private final PersistenceManager manager;

    private ProviderInitSubscriber(SocialProvider provider, Object value, AtomicReference tokenRef, AtomicReference errorRef, PersistenceManager manager) {
        this.provider = provider;
        this.value = value;
        this.tokenRef = tokenRef;
        this.errorRef = errorRef;
        this.manager = manager;
    }

    public static rx.Observable.OnSubscribe create(SocialProvider provider, Object value, AtomicReference tokenRef, AtomicReference errorRef, PersistenceManager manager) {
        return new ProviderInitSubscriber(provider, value, tokenRef, errorRef, manager);
    }

    @Override
    public void call(Object result) {
        // The raw subscriber is cast to rx.Subscriber before the provider's handler sees it; the captured
        // references are passed as they are, so the provider and the callbacks share them.
        provider._lambda$new$4(value, tokenRef, errorRef, manager, (rx.Subscriber) result);
    }
}
