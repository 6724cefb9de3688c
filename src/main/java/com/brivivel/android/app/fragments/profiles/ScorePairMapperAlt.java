package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

/**
 * Shared Pair mapper that targets a different method from ScorePairMapper.
 */
final class ScorePairMapperAlt implements rx.c.e_2 {
    private static final ScorePairMapperAlt INSTANCE = new ScorePairMapperAlt();

    private ScorePairMapperAlt() {
    }

    public static rx.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$null$10((Pair) object);
    }
}
