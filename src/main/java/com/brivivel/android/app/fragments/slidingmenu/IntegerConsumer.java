/*
 * Shared stateless Action1 that casts each emitted item to Integer and passes it to the static
 * LeftMenuFragment.onNotificationCount.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class IntegerConsumer implements rx.functions.Action1 {

    private static final IntegerConsumer instance = new IntegerConsumer();

    private IntegerConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object integer) {
        LeftMenuFragment.onNotificationCount((Integer) integer);
    }

}
