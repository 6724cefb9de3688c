/*
 * Shared stateless Action1 that casts each emitted item to Integer and passes it to the static
 * LeftMenuFragment.onCounter.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class BadgeCountConsumer implements rx.functions.Action1 {

    private static final BadgeCountConsumer instance = new BadgeCountConsumer();

    private BadgeCountConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object badgeCount) {
        LeftMenuFragment.onCounter((Integer) badgeCount);
    }
}
