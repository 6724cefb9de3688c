/*
 * Adapts ChatFragment.isOpponent to an rx Func1: call casts each incoming value to Attendee and
 * returns the fragment's answer as an Object. A value of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class ChatAttendeeMapper implements rx.functions.Func1 {
    private final ChatFragment fragment;

    private ChatAttendeeMapper(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static rx.functions.Func1 create(ChatFragment chatFragment) {
        return new ChatAttendeeMapper(chatFragment);
    }

    @Override
    public final Object call(Object value) {
        return this.fragment.isOpponent((Attendee) value);
    }
}
