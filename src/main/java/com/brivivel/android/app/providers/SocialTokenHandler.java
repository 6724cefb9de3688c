/*
 * Per-token callback: each string token goes, with a captured value and AtomicReference, to a
 * static SocialProvider handler.
 */
package com.brivivel.android.app.providers;

import java.util.concurrent.atomic.AtomicReference;

final class SocialTokenHandler implements rx.functions.Action1 {
    private final Object value;
    private final AtomicReference reference;

    private SocialTokenHandler(Object value, AtomicReference reference) {
        this.value = value;
        this.reference = reference;
    }

    public static rx.functions.Action1 create(Object value, AtomicReference reference) {
        return new SocialTokenHandler(value, reference);
    }

    @Override
    public void call(Object token) {
        // The reference is the same object given at creation, so state set through it reaches
        // other code holding it; non-String tokens fail the cast.
        SocialProvider._lambda$null$2(value, reference, (String) token);
    }
}
