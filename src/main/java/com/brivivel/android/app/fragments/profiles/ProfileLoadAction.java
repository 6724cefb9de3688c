/*
 * Captures a controller instance and three values as a no-argument RxJava Action0, so a later
 * completion or unsubscribe callback can run controller._lambda$null$5. It is the only action here
 * that calls an instance method; the others call static methods on AttendeeInfoController. Nothing
 * is read until call runs, so the captured objects must still be usable then.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.attendee.Attendee;

final class ProfileLoadAction implements rx.functions.Action0 {

    private final AttendeeInfoController controller;

    /**
     * A CompositeSubscription, not a subject; it is passed to the controller unchanged on each
     * call.
     */
    private final rx.subscriptions.CompositeSubscription popupMenuSubject;

    private final Attendee attendee;

    private final BaseAppActivity activity;

    private ProfileLoadAction(AttendeeInfoController controller,
                              rx.subscriptions.CompositeSubscription popupMenuSubject,
                              Attendee attendee,
                              BaseAppActivity activity) {
        this.controller = controller;
        this.popupMenuSubject = popupMenuSubject;
        this.attendee = attendee;
        this.activity = activity;
    }

    static rx.functions.Action0 create(AttendeeInfoController controller,
                                   rx.subscriptions.CompositeSubscription popupMenuSubject,
                                   Attendee attendee,
                                   BaseAppActivity activity) {
        return new ProfileLoadAction(controller, popupMenuSubject, attendee, activity);
    }

    @Override
    public void call() {
        controller._lambda$null$5(popupMenuSubject, attendee, activity);
    }
}
