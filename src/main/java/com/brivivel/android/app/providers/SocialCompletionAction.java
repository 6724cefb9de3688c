/*
 * Completion callback that passes a captured value and AtomicReference to a static SocialProvider
 * handler.
 */
package com.brivivel.android.app.providers;

import java.util.concurrent.atomic.AtomicReference;

final class SocialCompletionAction implements rx.functions.Action0 {
    private final Object value;
    /**
     * Shared by reference, so any change the handler makes through it is visible to every other
     * holder of the same AtomicReference.
     */
    private final AtomicReference reference;

    private SocialCompletionAction(Object value, AtomicReference reference) {
        this.value = value;
        this.reference = reference;
    }

    public static rx.functions.Action0 create(Object value, AtomicReference reference) {
        return new SocialCompletionAction(value, reference);
    }

    @Override
    public void call() {
        SocialProvider._lambda$null$3(value, reference);
    }
}
