/*
 * Action1 bound to one LeftMenuFragment: it casts each emitted item to Throwable and passes it to
 * that fragment's onAttendeeError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class ThrowableConsumer implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;

    private ThrowableConsumer(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment) {
        return new ThrowableConsumer(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onAttendeeError((Throwable) throwable);
    }
}
