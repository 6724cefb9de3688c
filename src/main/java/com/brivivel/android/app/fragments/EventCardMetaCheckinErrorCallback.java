/*
 * Action1 that passes each Throwable it receives to the held EventCardFragment's onCheckinError.
 * Its only state is that fragment, set once through create.
 */
package com.brivivel.android.app.fragments;

final class EventCardMetaCheckinErrorCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;

    private EventCardMetaCheckinErrorCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment) {
        return new EventCardMetaCheckinErrorCallback(eventCardFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onCheckinError((Throwable) value);
    }
}
