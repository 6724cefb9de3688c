/*
 * Rx mapping function that passes each emitted Badge, together with the name captured at creation,
 * to the static EventBadgeSettingsFragment.keepString; it holds no fragment reference.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class EventBadgeBadgeFunc implements Func1 {
    private final String name;

    private EventBadgeBadgeFunc(String name) {
        this.name = name;
    }

    public static Func1 create(String name) {
        return new EventBadgeBadgeFunc(name);
    }

    @Override
    public Object call(Object b) {
        return EventBadgeSettingsFragment.keepString(name, (Badge) b);
    }

}
