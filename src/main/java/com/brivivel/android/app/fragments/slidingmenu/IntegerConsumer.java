package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Shared stateless consumer that forwards a notification count to
 * LeftMenuFragment.onNotificationCount.
 */
final class IntegerConsumer implements rx.c.b_2 {

    private static final IntegerConsumer instance = new IntegerConsumer();

    private IntegerConsumer() {}

    public static rx.c.b_2 get() {
        return instance;
    }

    @Override
    public void call(Object integer) {
        LeftMenuFragment.onNotificationCount((Integer) integer);
    }

}
