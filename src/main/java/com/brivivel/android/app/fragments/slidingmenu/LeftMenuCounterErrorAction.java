/*
 * RxJava error callback that casts each value it receives to Throwable and passes it to the static
 * LeftMenuFragment._lambda$updateNotificationsMessagesCounters$46.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class LeftMenuCounterErrorAction implements rx.functions.Action1 {
    /**
     * The class has no fields, so one instance, made when the class loads, serves every caller.
     */
    private static final LeftMenuCounterErrorAction instance;

    static {
        instance = new LeftMenuCounterErrorAction();
    }

    private LeftMenuCounterErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        LeftMenuFragment._lambda$updateNotificationsMessagesCounters$46((Throwable) obj);
    }
}
