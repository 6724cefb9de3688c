/*
 * RxJava Func1 that pairs a fixed int position with each emitted Map and returns the static
 * AttendeeInfoController._lambda$null$11 result.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.Map;

final class PositionMapper implements rx.functions.Func1 {
    /**
     * Set once in create; a new mapper is needed per position.
     */
    private final int position;

    private PositionMapper(int position) {
        this.position = position;
    }

    public static rx.functions.Func1 create(int position) {
        return new PositionMapper(position);
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$null$11(position, (Map) object);
    }
}
