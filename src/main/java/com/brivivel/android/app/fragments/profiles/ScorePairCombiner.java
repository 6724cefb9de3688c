/*
 * RxJava Func2 that combines an Integer and a Score into an android.util.Pair, with the Integer as
 * first and the Score as second.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Score;

final class ScorePairCombiner implements rx.functions.Func2 {
    private static final ScorePairCombiner INSTANCE = new ScorePairCombiner();

    private ScorePairCombiner() {
    }

    public static rx.functions.Func2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2) {
        // The casts fix the argument order: swapping the sources makes the first cast throw
        // ClassCastException.
        return Pair.create((Integer) object, (Score) object2);
    }
}
