/*
 * Stateless singleton Func3 that packs three values into one Triple, casting them in order to
 * Badge, List and HubSettings. The argument order of call() fixes both the casts and the Triple's
 * order, so the three sources must be supplied in that order.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Triple;

import java.util.List;

import rx.functions.Func3;

final class BadgeTripleZipFunc implements Func3 {

    private static final BadgeTripleZipFunc INSTANCE = new BadgeTripleZipFunc();

    private BadgeTripleZipFunc() {}

    public static Func3 create() {
        return INSTANCE;
    }

    @Override final public Object call(Object badge, Object allTags, Object hubSettings) {
        return Triple.create(((Badge)badge), ((List)allTags), ((HubSettings)hubSettings));
    }
}
