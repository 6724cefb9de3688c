package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

/**
 * Stateless BadgeTag mapper, so one shared instance is used.
 */
final class BadgeTagMapper implements rx.c.e_2 {
    private static final BadgeTagMapper INSTANCE = new BadgeTagMapper();

    private BadgeTagMapper() {
    }

    public static rx.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeInfoController._lambda$null$25((BadgeTag) object);
    }
}
