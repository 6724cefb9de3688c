/*
 * Stateless RxJava Action1 that casts each received value to Throwable and hands it to
 * AttendeeInfoController._lambda$bindView$28, reused through a single shared instance.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeInfoLoadErrorAction implements rx.functions.Action1 {

    private static final AttendeeInfoLoadErrorAction INSTANCE = new AttendeeInfoLoadErrorAction();

    private AttendeeInfoLoadErrorAction() { }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object it) {
        AttendeeInfoController._lambda$bindView$28((Throwable) it);
    }
}
