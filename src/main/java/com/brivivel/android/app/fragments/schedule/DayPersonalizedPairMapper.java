package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Pairs a personalized day's sessions with true; stateless, so one instance is shared.
 */
final class DayPersonalizedPairMapper implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final DayPersonalizedPairMapper INSTANCE = new DayPersonalizedPairMapper();

    private DayPersonalizedPairMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException if the stream carries anything other than a List.
        return DayFragment.personalizedPair((List) obj);
    }
}
