/*
 * A stateless Action1 singleton that passes each received Throwable to
 * AttendeeProfileFragment.logActivityError, for use as a subscription's error callback.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeProfileErrorAction implements rx.functions.Action1 {
    private static final AttendeeProfileErrorAction INSTANCE = new AttendeeProfileErrorAction();

    private AttendeeProfileErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        AttendeeProfileFragment.logActivityError((Throwable) object);
    }
}
