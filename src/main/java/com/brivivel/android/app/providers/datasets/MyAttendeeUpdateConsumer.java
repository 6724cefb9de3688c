/*
 * Side-effect action that hands each emitted Attendee to applyAttendee on the MyAttendeeDataset
 * given at creation, fitting doOnNext or subscribe. It returns nothing and keeps no state of its
 * own.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class MyAttendeeUpdateConsumer implements Action1<Attendee> {
    private final MyAttendeeDataset dataset;

    private MyAttendeeUpdateConsumer(MyAttendeeDataset dataset) {
        this.dataset = dataset;
    }

    public static Action1<Attendee> create(MyAttendeeDataset dataset) {
        return new MyAttendeeUpdateConsumer(dataset);
    }

    @Override
    public void call(Attendee attendee) {
        dataset.applyAttendee(attendee);
    }
}
