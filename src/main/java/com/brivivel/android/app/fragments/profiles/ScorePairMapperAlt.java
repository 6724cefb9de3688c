/*
 * Stateless Func1, shared through one instance, that maps each emitted Pair through the static
 * AttendeeInfoController._lambda$null$10.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class ScorePairMapperAlt implements rx.functions.Func1 {
    private static final ScorePairMapperAlt INSTANCE = new ScorePairMapperAlt();

    private ScorePairMapperAlt() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The Pair is raw, so its element types are not checked at this point.
        return AttendeeInfoController._lambda$null$10((Pair) object);
    }
}
