/*
 * A stateless RxJava Action1 singleton that casts what it receives to Throwable and passes it to
 * AttendeeInfoController._lambda$bindView$16, so it only fits an error callback.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeInfoErrorAction implements rx.functions.Action1 {
    private static final AttendeeInfoErrorAction INSTANCE = new AttendeeInfoErrorAction();

    private AttendeeInfoErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        AttendeeInfoController._lambda$bindView$16((Throwable) object);
    }
}
