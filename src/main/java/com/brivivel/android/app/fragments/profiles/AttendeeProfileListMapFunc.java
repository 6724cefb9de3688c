/*
 * A stateless Func2 singleton that merges a List with a Map through
 * AttendeeProfileFragment.replaceBadges and returns the result. Order matters: the list comes
 * first and the map second.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;
import java.util.Map;

final class AttendeeProfileListMapFunc implements rx.functions.Func2 {
    private static final AttendeeProfileListMapFunc INSTANCE = new AttendeeProfileListMapFunc();

    private AttendeeProfileListMapFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2) {
        return AttendeeProfileFragment.replaceBadges((List) object, (Map) object2);
    }
}
