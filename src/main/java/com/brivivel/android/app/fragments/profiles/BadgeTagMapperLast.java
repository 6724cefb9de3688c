/*
 * Singleton RxJava Func1 that casts each item to BadgeTag and returns whatever the static
 * AttendeeInfoController._lambda$null$18 produces for it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class BadgeTagMapperLast implements rx.functions.Func1 {
    private static final BadgeTagMapperLast INSTANCE = new BadgeTagMapperLast();

    private BadgeTagMapperLast() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Null items pass the cast unchanged.
        return AttendeeInfoController._lambda$null$18((BadgeTag) object);
    }
}
