/*
 * Action1 that casts each emitted value to Throwable and forwards it to the held
 * EventCodeFragment's handleEventCodeError. It keeps only that fragment.
 */
package com.brivivel.android.app.fragments;

final class EventCodeFindErrorCallback implements rx.functions.Action1 {
    private final EventCodeFragment fragment;

    private EventCodeFindErrorCallback(EventCodeFragment eventCodeFragment) {
        this.fragment = eventCodeFragment;
    }

    public static rx.functions.Action1 create(EventCodeFragment eventCodeFragment) {
        return new EventCodeFindErrorCallback(eventCodeFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.handleEventCodeError((Throwable) value);
    }
}
