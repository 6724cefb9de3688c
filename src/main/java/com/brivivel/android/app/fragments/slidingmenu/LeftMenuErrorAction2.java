package com.brivivel.android.app.fragments.slidingmenu;


/**
 * Stateless error consumer for the counter subscription that forwards the Throwable to
 * LeftMenuFragment's static handler.
 */
final /* synthetic */ class LeftMenuErrorAction2 implements rx.functions.Action1 {
    private static final LeftMenuErrorAction2 instance;

    static {
        instance = new LeftMenuErrorAction2();
    }

    private LeftMenuErrorAction2() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        LeftMenuFragment._lambda$updateNotificationsMessagesCounters$46((Throwable) obj);
    }
}
