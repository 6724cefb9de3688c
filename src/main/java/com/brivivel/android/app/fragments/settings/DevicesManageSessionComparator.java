/*
 * Stateless singleton Comparator that orders two ProfileSession values by delegating to
 * DevicesManageFragment.compareSessions. The sign convention and tie handling are that method's,
 * and non-session elements throw ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import java.util.Comparator;

final class DevicesManageSessionComparator implements Comparator {

    private static final DevicesManageSessionComparator INSTANCE = new DevicesManageSessionComparator();

    private DevicesManageSessionComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override final public int compare(Object p1, Object p2) {
        return DevicesManageFragment.compareSessions(((ProfileSession) p1), ((ProfileSession) p2));
    }
}
