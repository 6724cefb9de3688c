/*
 * Shared stateless Func1 that casts each emitted item to Score and returns the static
 * AttendeeInfoController._lambda$null$8 result.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Score;

final class ScoreMapper implements rx.functions.Func1 {
    private static final ScoreMapper INSTANCE = new ScoreMapper();

    private ScoreMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Any non-Score item fails the cast.
        return AttendeeInfoController._lambda$null$8((Score) object);
    }
}
