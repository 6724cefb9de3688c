/*
 * Action that passes each emitted string, together with the captured PersistenceManager, to a
 * static SocialProvider handler; it returns nothing, so it fits doOnNext or subscribe.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.persistance.PersistenceManager;


final class PersistenceStringHandler implements rx.functions.Action1 {
    private final PersistenceManager manager;

    private PersistenceStringHandler(PersistenceManager manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1 create(PersistenceManager manager) {
        return new PersistenceStringHandler(manager);
    }

    @Override
    public void call(Object token) {
        // No SocialProvider instance is needed because the handler is static.
        SocialProvider._lambda$null$0(manager, (String) token);
    }
}
