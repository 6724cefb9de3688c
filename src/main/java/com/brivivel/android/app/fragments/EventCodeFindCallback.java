/*
 * Action1 that carries a String captured by create. For each emitted List, it calls the fragment's
 * handleEventCodeResults with that String and the list.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class EventCodeFindCallback implements rx.functions.Action1 {
    private final EventCodeFragment fragment;
    /**
     * Same value for every emission, so all result lists are reported against the String given at
     * creation.
     */
    private final String text;

    private EventCodeFindCallback(EventCodeFragment eventCodeFragment, String str) {
        this.fragment = eventCodeFragment;
        this.text = str;
    }

    public static rx.functions.Action1 create(EventCodeFragment eventCodeFragment, String str) {
        return new EventCodeFindCallback(eventCodeFragment, str);
    }

    @Override
    public final void call(Object value) {
        this.fragment.handleEventCodeResults(this.text, (List) value);
    }
}
