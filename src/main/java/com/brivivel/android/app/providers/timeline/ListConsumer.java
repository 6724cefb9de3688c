/*
 * Action1 bound to one TimeLineAgregator that hands each received value, cast to List, to that
 * agregator's _lambda$null$2 and returns nothing, so its only effect comes through the agregator.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1 {
    private final TimeLineAgregator agregator;

    private ListConsumer(TimeLineAgregator agregator) {
        this.agregator = agregator;
    }

    public static Action1 create(TimeLineAgregator agregator) {
        return new ListConsumer(agregator);
    }

    @Override
    public void call(Object attendees) {
        agregator._lambda$null$2((List) attendees);
    }
}
