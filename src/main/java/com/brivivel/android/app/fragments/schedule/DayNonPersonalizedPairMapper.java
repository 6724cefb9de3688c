package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Pairs a plain day's sessions with false; stateless, so one instance is shared.
 */
final class DayNonPersonalizedPairMapper implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final DayNonPersonalizedPairMapper INSTANCE = new DayNonPersonalizedPairMapper();

    private DayNonPersonalizedPairMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException if the stream carries anything other than a List.
        return DayFragment.nonPersonalizedPair((List) obj);
    }
}
