package com.brivivel.android.app.providers;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Completion callback for an engine update; holds the subscription so the handler can act on it
 * once the update finishes.
 */
final class UpdateCompletionAction implements rx.c.a_2 {
    private final rx.g_2 subscription;

    private UpdateCompletionAction(rx.g_2 subscription) {
        this.subscription = subscription;
    }

    public static rx.c.a_2 create(rx.g_2 subscription) {
        return new UpdateCompletionAction(subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        // Runs on completion only, not on error, so anything done to the subscription here is
        // skipped when the update fails.
        ReactivePersistenceEngine._lambda$update$9(subscription);
    }
}
