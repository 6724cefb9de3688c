/*
 * Stateless RxJava Func1 that casts each item to BadgeTag and returns the result of the static
 * AttendeeInfoController._lambda$null$25.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class BadgeTagMapper implements rx.functions.Func1 {
    /**
     * It holds no fields, so one shared instance serves every caller.
     */
    private static final BadgeTagMapper INSTANCE = new BadgeTagMapper();

    private BadgeTagMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$null$25((BadgeTag) object);
    }
}
