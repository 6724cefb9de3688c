/*
 * Func1 that holds a BaseLoginFragment and a Boolean and maps each Attendee to
 * fragment.checkAttendee, passing the flag first.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class LoginAttendeeMapper implements Func1<Attendee, Object> {

    private final BaseLoginFragment fragment;
    /**
     * Boxed value captured once and passed unchanged to every call, null included.
     */
    private final Boolean flag;

    private LoginAttendeeMapper(BaseLoginFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Func1<Attendee, Object> create(BaseLoginFragment fragment, Boolean flag) {
        return new LoginAttendeeMapper(fragment, flag);
    }

    @Override
    public Object call(Attendee attendee) {
        // Argument order is flag, then attendee, as checkAttendee takes them.
        return fragment.checkAttendee(flag, attendee);
    }
}
