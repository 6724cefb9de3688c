/*
 * Action1 that casts each emitted value to an android.util.Pair and passes it to the held
 * fragment's onCardLoaded. The Pair is raw, so its element types are not checked here.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

final class EventCardPairCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;

    private EventCardPairCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment) {
        return new EventCardPairCallback(eventCardFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onCardLoaded((Pair) value);
    }
}
