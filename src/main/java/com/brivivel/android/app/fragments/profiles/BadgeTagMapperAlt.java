/*
 * Stateless shared Func1 that maps each emitted BadgeTag through the static
 * AttendeeInfoController._lambda$null$17 and returns that value.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class BadgeTagMapperAlt implements rx.functions.Func1 {
    private static final BadgeTagMapperAlt INSTANCE = new BadgeTagMapperAlt();

    private BadgeTagMapperAlt() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // A non-BadgeTag item throws ClassCastException.
        return AttendeeInfoController._lambda$null$17((BadgeTag) object);
    }
}
