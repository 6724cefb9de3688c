/*
 * Stateless singleton Func1 that casts each item to Pair and returns what the static
 * AttendeeInfoController._lambda$null$9 yields.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class ScorePairMapper implements rx.functions.Func1 {
    private static final ScorePairMapper INSTANCE = new ScorePairMapper();

    private ScorePairMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$null$9((Pair) object);
    }
}
