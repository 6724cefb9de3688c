/*
 * Action1 that forwards each emitted String array to the fragment's onCheckinSuccess, together
 * with a boolean fixed at creation. One instance therefore always reports the same flag value.
 */
package com.brivivel.android.app.fragments;

final class EventCardMetaCheckinFlagCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;
    private final boolean flag;

    private EventCardMetaCheckinFlagCallback(EventCardFragment eventCardFragment, boolean flag) {
        this.fragment = eventCardFragment;
        this.flag = flag;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment, boolean flag) {
        return new EventCardMetaCheckinFlagCallback(eventCardFragment, flag);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onCheckinSuccess(this.flag, (String[]) value);
    }
}
